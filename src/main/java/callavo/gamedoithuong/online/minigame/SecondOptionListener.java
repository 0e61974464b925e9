/*
 * Handles a click on the second bet tab: moves the highlight to x 210 with that tab's current
 * label text, sets selectedIndex to 8, sends a room-detail request carrying 8, then stops the
 * free-spin panel's rotation and auto rotation.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class SecondOptionListener extends ClickListener {
    final BetPanel betPanel;

    SecondOptionListener(BetPanel betPanel) {
        super();
        this.betPanel = betPanel;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        betPanel.secondOption.setFlipped(true);
        betPanel.thirdOption.setFlipped(true);
        betPanel.firstOption.setFlipped(true);
        betPanel.selectedDisplay.setPosition(210F, 0.0F);
        // Copying from the tab's label rather than secondValue keeps the highlight matching what
        // refreshLabels last wrote.
        betPanel.selectedDisplay.getBackActor().getLabel().setText(betPanel.secondOption.getBackActor().getLabel().getText());
        betPanel.selectedDisplay.getFrontActor().getLabel().setText(betPanel.secondOption.getBackActor().getLabel().getText());
        betPanel.selectedIndex = 8;
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailText(8L, 2, 0, ""));
        MiniGameView.getInstance().getFreeSpinPanel().setRotating(false);
        MiniGameView.getInstance().getFreeSpinPanel().setAutoRotate(false);
    }
}
