/*
 * Run two seconds after a result click; it gives interaction back to the screen unless the state
 * is STATE_ROTATE at that moment.
 */
package callavo.gamedoithuong.online.minipoker;

class ResetStateTask implements Runnable {

    final ResultClickListener owner;

    ResetStateTask(ResultClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public void run() {
        if (owner.window.state != GameState.STATE_ROTATE) {
            owner.window.setInteractive(true);
        }
    }
}
