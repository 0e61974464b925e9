/*
 * Starts a spin when the view's spin control is clicked. Online, it sends the spin request with
 * the jackpot bar's selected index and the current line string, disables the controls, and
 * schedules an AutoRotateTask on spinButton after five seconds. In practice mode it sends nothing
 * and instead builds a result locally with ResultBuilder and applies it at once.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class SpinClickListener2 extends ClickListener {
    final MiniGameView view;

    SpinClickListener2(MiniGameView view) {
        this.view = view;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.view.addWin(0);
        if (!this.view.practiceMode) {
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailText(this.view.getJackpotBar().getSelectedIndex(), 1, 0, this.view.winTracker.getLineString()));
            this.view.setControlsEnabled(false);
            view.spinButton.addAction(Actions.sequence(new Action[]{Actions.delay(5.0f), Actions.run(new AutoRotateTask(SpinClickListener2.this))}));
            // The bet is read before winTracker.refresh(), so it reflects the tracker as it stood
            // at the click.
            this.view.bet = this.view.winTracker.getTotalBet();
            this.view.winTracker.refresh();
            this.view.getFreeSpinPanel().setRotating(this.view.getFreeSpinPanel().getRotating());
            this.view.state = RotateState.STATE_DONOTHING;
            return;
        }
        this.view.getFreeSpinPanel().setRotating(this.view.getFreeSpinPanel().getRotating());
        this.view.state = RotateState.STATE_DONOTHING;
        this.view.winTracker.refresh();
        this.view.applyResponse(new ResultBuilder().build(this.view.winTracker.getLineString()));
    }
}
