/*
 * Handles a click on the first bet tab: stops the free-spin panel's rotation and auto rotation,
 * moves the highlight to x 0 with the tab's current label text, sets selectedIndex to 7 and sends
 * a room-detail request carrying 7.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class FirstOptionListener extends ClickListener {
    final BetPanel betPanel;

    FirstOptionListener(BetPanel betPanel) {
        super();
        this.betPanel = betPanel;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        MiniGameView.getInstance().getFreeSpinPanel().setRotating(false);
        MiniGameView.getInstance().getFreeSpinPanel().setAutoRotate(false);
        betPanel.firstOption.setFlipped(true);
        betPanel.thirdOption.setFlipped(true);
        betPanel.secondOption.setFlipped(true);
        betPanel.selectedDisplay.setPosition(0.0F, 0.0F);
        // The text comes from the tab's label rather than firstValue, so the highlight shows what
        // refreshLabels last wrote.
        betPanel.selectedDisplay.getBackActor().getLabel().setText(betPanel.firstOption.getBackActor().getLabel().getText());
        betPanel.selectedDisplay.getFrontActor().getLabel().setText(betPanel.firstOption.getBackActor().getLabel().getText());
        betPanel.selectedIndex = 7;
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailText(7L, 2, 0, ""));
    }
}
