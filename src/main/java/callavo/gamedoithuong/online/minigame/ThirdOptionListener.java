/*
 * Handles a click on the third bet tab: moves the highlight to x 420 with that tab's label text,
 * sends a room-detail request carrying 9, sets selectedIndex to 9, then stops the free-spin
 * panel's rotation and auto rotation.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class ThirdOptionListener extends ClickListener {
    final BetPanel betPanel;

    ThirdOptionListener(BetPanel betPanel) {
        super();
        this.betPanel = betPanel;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        betPanel.thirdOption.setFlipped(true);
        betPanel.firstOption.setFlipped(true);
        betPanel.secondOption.setFlipped(true);
        betPanel.selectedDisplay.setPosition(420F, 0.0F);
        // The text is taken from the tab's label, so the highlight shows what refreshLabels last
        // put on the third tab.
        betPanel.selectedDisplay.getBackActor().getLabel().setText(betPanel.thirdOption.getBackActor().getLabel().getText());
        betPanel.selectedDisplay.getFrontActor().getLabel().setText(betPanel.thirdOption.getBackActor().getLabel().getText());
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailText(9L, 2, 0, ""));
        betPanel.selectedIndex = 9;
        MiniGameView.getInstance().getFreeSpinPanel().setRotating(false);
        MiniGameView.getInstance().getFreeSpinPanel().setAutoRotate(false);
    }
}
