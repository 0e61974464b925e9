/*
 * When run, clears the screen's turn flag and sets the static state field to STATE_WAIT_READY,
 * which every TienlenScreen shares.
 */
package callavo.gamedoithuong.online.tienlen;

import callavo.gamedoithuong.online.game.tienlen.GameState;

class ResetStateRunnable implements Runnable {
    final TienlenScreen screen;

    ResetStateRunnable(TienlenScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.isMyTurn = false;
        TienlenScreen.state = GameState.STATE_WAIT_READY;
    }
}
