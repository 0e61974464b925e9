/*
 * Runnable that clears the screen's turn flag and puts the static table state, shared by every
 * TableScreen, back to STATE_WAIT_READY.
 */
package callavo.gamedoithuong.online.game.table;

import callavo.gamedoithuong.online.game.tienlen.GameState;

class ResetReadyRunnable implements Runnable {
    final TableScreen board;

    ResetReadyRunnable(TableScreen board) {
        this.board = board;
    }

    @Override
    public void run() {
        board.isMyTurn = false;
        TableScreen.state = GameState.STATE_WAIT_READY;
    }
}
