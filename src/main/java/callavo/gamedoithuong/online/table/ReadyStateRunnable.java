/*
 * Ends the local player's turn on the held screen and sets the shared static table state to
 * waiting for ready.
 */
package callavo.gamedoithuong.online.table;

class ReadyStateRunnable implements Runnable {
    final BacayTableScreen screen;

    ReadyStateRunnable(BacayTableScreen bacaytablescreen) {
        this.screen = bacaytablescreen;
    }

    @Override
    public void run() {
        screen.isMyTurn = false;
        BacayTableScreen.state = GameState.STATE_WAIT_READY;
    }
}
