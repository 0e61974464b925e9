/*
 * Click handler that, only while the owner's honor button accepts touches, switches the history
 * list to its rank view and requests the data with 12 as second argument.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class ConditionalCloseListener extends ClickListener {
    final MiniGameScreen owner;

    ConditionalCloseListener(MiniGameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (owner.honorButton.isTouchable()) {
            owner.scrollPane.setScrollPercentX(0);
            owner.historyList.clear();
            owner.historyList.showRank();
            NetworkSender.send(RequestFactory.buildRoomDetailText(7L, 12, 0, ""));
        }
        // Buttons are disabled whether or not the rank view was opened.
        owner.setButtonsEnabled(false);
        super.clicked(event, x, y);
    }
}
