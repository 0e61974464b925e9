/*
 * Click handler on the view that hides the chat bubble and gives the progress panel a short press
 * pulse. It then opens the pager's rank list with the same request ConditionalCloseListener sends,
 * but without its touchability check.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class FreeGameCloseListener extends ClickListener {
    final MiniGameView owner;

    FreeGameCloseListener(MiniGameView owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.progressPanel.getChatBubble().setActive(false, 0);
        // Scales to 0.9 over 0.02 s and back to 1 over 0.02 s, a 0.04 s pulse.
        owner.progressPanel.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f), Actions.scaleTo(1f, 1f, 0.02f)));
        owner.pager.setButtonsEnabled(false);
        owner.pager.scrollPane.setScrollPercentX(0);
        owner.pager.historyList.clear();
        owner.pager.historyList.showRank();
        NetworkSender.send(RequestFactory.buildRoomDetailText(7L, 12, 0, ""));
    }
}
