/*
 * Starts a spin. In server play it sends code 1 with the bet selection and selected ids, locks the
 * scene, and schedules SpinEndRunnable two seconds later. In free play it spins a local DiceGame
 * and passes the response straight to handleResponse. Both branches stop the bet manager and set
 * STATE_DONOTHING.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.response.DragonResponse;

class SpinClickListener extends ClickListener {
	final DragonScene screen;

	SpinClickListener(DragonScene screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.addWin(0);
		if (!screen.isFreeGame) {
			NetworkSender
					.send(RequestFactory.buildRoomDetailThree(screen.historyPanel.getBetSelection(), 1, 0, screen.betManager.getSelectedIds()));
			// Interaction stays off until SpinEndRunnable runs, and stays off if the state is
			// STATE_ROTATE by then.
			screen.setInteractive(false);
			screen.betPanel.addAction(Actions.sequence(Actions.delay(2.0f), Actions.run(new SpinEndRunnable(this))));

			screen.betManager.stop();
			// Passes the current flag back to setAutoSpinOn, so the flag itself does not change.
			screen.timerPanel.setAutoSpinOn(screen.timerPanel.getAutoSpinOn());

			screen.state = GameState.STATE_DONOTHING;
		} else {
			screen.timerPanel.setAutoSpinOn(screen.timerPanel.getAutoSpinOn());
			screen.state = GameState.STATE_DONOTHING;

			screen.betManager.stop();

			// Free play makes no network call and does not lock interaction; the result comes from
			// DiceGame.spin.
			DiceGame game = new DiceGame();
			DragonResponse response = game.spin(screen.betManager.getSelectedIds());
			screen.handleResponse(response);
		}
	}
}
