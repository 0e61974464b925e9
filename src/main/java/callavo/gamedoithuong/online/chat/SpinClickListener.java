/*
 * Handles the spin button for BallGameScene: it calls addWin(0), then either asks the server for a
 * result or, in free play, builds one locally. A paid spin sends a room-detail request with the
 * selected type and bet, locks input, and runs RotateTimerTask after a 2-second delay on the bet
 * panel. Both paths reset the payout table and put the scene into STATE_DONOTHING.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.response.BallResponse;

class SpinClickListener extends ClickListener {
    final BallGameScene scene;

    SpinClickListener(BallGameScene scene) {
        this.scene = scene;
    }


    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        scene.addWin(0);
        if (!scene.isPlayFree) {
            ScreenTransitionGame.NetworkSender.send(RequestFactory
                    .buildRoomDetailTwo(scene.turnPanel.getSelectedType(), 1, 0,
                            scene.getPayoutTable().getBetAmount()));


            scene.setInputEnabled(false);
            scene.betPanel.addAction(Actions.sequence(Actions.delay(2), Actions.run(new RotateTimerTask(this))));
            // The next bet is read before reset() runs below, so it reflects the table's state for
            // this spin.
            scene.betMoney = scene.getPayoutTable().getNextBet();
            scene.getPayoutTable().reset();
            scene.getFreeSpinControl().setAutoSpinOn(scene.getFreeSpinControl().getAutoSpinOn());
            scene.state = SpinState.STATE_DONOTHING;

        } else {

            scene.getFreeSpinControl().setAutoSpinOn(scene.getFreeSpinControl().getAutoSpinOn());
            scene.state = SpinState.STATE_DONOTHING;
            scene.getPayoutTable().reset();
            // Free play skips the network: the locally built response goes straight to
            // handleResult within this click.
            BallResponse mockRes = new ResultBuilder().build(scene.getPayoutTable().getBetAmount());
            scene.handleResult(mockRes);
        }
    }
}
