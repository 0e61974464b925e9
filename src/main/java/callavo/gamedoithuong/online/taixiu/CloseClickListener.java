/*
 * Closes the dialog on tap: re-enables touch on the floating button, sends a bet-detail request
 * whose arguments are all zero, queues the dialog's removal, clears the active flag, deactivates
 * both bet panels and closes the history, leaderboard and ranking popups.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class CloseClickListener extends ClickListener {
    final TaiXiuDialog owner;

    CloseClickListener(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        BaseGameScreen.floatingButton.setTouchable(Touchable.enabled);
        NetworkSender.send(RequestFactory.buildBetDetail(0, 0, 0L, 0, 0L, 0));
        // Removal runs as an action, so the dialog leaves the stage on its next act rather than at
        // once.
        owner.addAction(Actions.removeActor(TaiXiuDialog.getInstance()));
        TaiXiuDialog.active = false;
        owner.taiPanel.setActive(false);
        owner.xiuPanel.setActive(false);
        TaiXiuHistoryPanel.close();
        LeaderboardPopup.close();
        RankingPanel.destroy();
    }
}
