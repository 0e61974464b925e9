package callavo.gamedoithuong.online.tienlen;

/**
 * Clears the turn flag and puts the static shared state back to waiting for ready.
 */
class ResetStateRunnable implements Runnable {
    final TienlenGameScreen screen;

    ResetStateRunnable(TienlenGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.isMyTurn = false;
        TienlenGameScreen.state = GameState.STATE_WAIT_READY;
    }
}
