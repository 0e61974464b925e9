/*
 * On click, schedules a ConnectTask to fetch server configuration, shows the wait dialog, then
 * switches the app to a new login screen.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;

class ScheduleClickListener extends ClickListener {
    final BaseGameScreen owner;

    ScheduleClickListener(BaseGameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Timer.Task task = new ConnectTask(this);
        Timer timer = new Timer();
        // A delay of 0 runs the task on the timer's next update, not inside this click.
        timer.scheduleTask(task, 0);
        owner.waitDialog.showConfirm("", "", null, false, false, true);
        owner.gameApp.showScreen(new LoginScreen(owner.gameApp));
    }
}
