/*
 * Runnable that turns the view's controls back on, unless the view is still in STATE_ROTATE at the
 * moment it runs.
 */
package callavo.gamedoithuong.online.minigame;

class AutoRotateTask implements Runnable {
    final SpinClickListener2 listener;

    AutoRotateTask(SpinClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.view.state != RotateState.STATE_ROTATE) {
            listener.view.setControlsEnabled(true);
        }
    }
}
