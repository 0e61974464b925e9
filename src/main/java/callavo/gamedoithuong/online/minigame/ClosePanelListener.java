/*
 * Click handler that disables the owner's buttons and scrolls to the start. It then sends a
 * buildRoomDetailText request with 8 as second argument, and only after that clears the history
 * list and switches it to its stats view.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class ClosePanelListener extends ClickListener {
    final MiniGameScreen owner;

    ClosePanelListener(MiniGameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.setButtonsEnabled(false);
        owner.scrollPane.setScrollPercentX(0);
        NetworkSender.send(RequestFactory.buildRoomDetailText(7L, 8, 0, ""));
        owner.historyList.clear();
        owner.historyList.showStats();
    }
}
