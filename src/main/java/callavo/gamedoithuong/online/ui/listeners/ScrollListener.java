/*
 * Input listener on the dialog's window that snaps the banner pane after a drag. Touch down
 * records the scroll percent, and touch up schedules ScrollSnapRunnable if the percent has moved.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class ScrollListener extends InputListener {
    final EventDialog owner;

    ScrollListener(EventDialog eventsWindow) {
        owner = eventsWindow;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.scrollStartPercent = owner.bannerPane.getScrollPercentX();
        // Returning true claims the touch, so touchUp is delivered.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (owner.bannerPane.getScrollPercentX() != owner.scrollStartPercent) {
            // Taps leave the percent unchanged and schedule nothing; after a drag, the snap runs
            // 1.1 s later from the pane's own action queue.
            owner.bannerPane.addAction(Actions.sequence(Actions.delay(1.1f), Actions.run(new ScrollSnapRunnable(this))));
        }
    }
}
