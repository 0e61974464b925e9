/*
 * When run, clears the screen's turn flag and sets the static tableState, shared by every
 * PokerTableScreen, to STATE_WAIT_READY.
 */
package callavo.gamedoithuong.online.card2;

class ResetStateRunnable implements Runnable {
    final PokerTableScreen screen;

    ResetStateRunnable(PokerTableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.isMyTurn = false;
        PokerTableScreen.tableState = TableState.STATE_WAIT_READY;
    }
}
