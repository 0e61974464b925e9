/*
 * Click handler that disables the owner's buttons, resets the scroll, refills the history list in
 * its history view, then sends a request built by buildRoomDetailText.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class CloseAndRefreshListener extends ClickListener {
    final MiniGameScreen owner;

    CloseAndRefreshListener(MiniGameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.setButtonsEnabled(false);
        owner.scrollPane.setScrollPercentX(0);
        owner.historyList.clear();
        owner.historyList.showHistory();
        // Only the second argument differs from the requests of the sibling tab listeners, which
        // send 8 and 12.
        NetworkSender.send(RequestFactory.buildRoomDetailText(7L, 7, 0, ""));
    }
}
