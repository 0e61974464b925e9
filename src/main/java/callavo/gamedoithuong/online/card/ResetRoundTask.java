/*
 * Runnable that clears the screen's turn flag and sets the static, screen-wide PhomScreen.state
 * back to STATE_WAIT_READY.
 */
package callavo.gamedoithuong.online.card;

class ResetRoundTask implements Runnable {
    final PhomScreen screen;

    ResetRoundTask(PhomScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.isMyTurn = false;
        PhomScreen.state = PhomState.STATE_WAIT_READY;
    }
}
