/*
 * Handles a click on the result view. Both reels are dismissed, pendingAuto is copied from
 * autoEnabled and the state becomes STATE_DONOTHING. A room-detail request with second argument 1
 * is sent for the selected option, and the screen stops responding to input.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class ResultClickListener extends ClickListener {

    final MiniPokerScreen window;

    ResultClickListener(MiniPokerScreen clickListener) {
        this.window = clickListener;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        window.dismissActor(window.leftReel);
        window.dismissActor(window.rightReel);
        window.autoPanel.setPendingAuto(window.autoPanel.isAutoEnabled());
        window.state = GameState.STATE_DONOTHING;
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetail(window.playerPanel.getSelectedOption(), 1, 0));
        window.setInteractive(false);
        // The delay sits on the spin button's action queue. After 2 s, ResetStateTask re-enables
        // the screen unless the state has become STATE_ROTATE by then.
        window.spinButton.addAction(Actions.sequence(Actions.delay(2.0f), Actions.run(new ResetStateTask(this))));
    }
}
