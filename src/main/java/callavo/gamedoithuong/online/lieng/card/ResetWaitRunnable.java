/*
 * When run, it clears the table's turn flag and moves the shared static table state to
 * STATE_WAIT_READY.
 */
package callavo.gamedoithuong.online.lieng.card;

class ResetWaitRunnable implements Runnable {
	final GameTableScreen board;

	ResetWaitRunnable(GameTableScreen board) {
		this.board = board;
	}

	@Override
	public void run() {
		board.isMyTurn = false;
		GameTableScreen.state = GameState.STATE_WAIT_READY;
	}
}
