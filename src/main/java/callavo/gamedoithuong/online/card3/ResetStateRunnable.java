/*
 * Runnable that clears the screen's turn flag and sets the shared static game state back to
 * STATE_WAIT_READY.
 */
package callavo.gamedoithuong.online.card3;

class ResetStateRunnable implements Runnable {
    final SamScreen screen;

    ResetStateRunnable(SamScreen samScreen) {
        screen = samScreen;
    }

    @Override
    public void run() {
        screen.isMyTurn = false;
        SamScreen.state = GameState.STATE_WAIT_READY;
    }
}
