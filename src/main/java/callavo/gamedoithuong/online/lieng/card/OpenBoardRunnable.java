/*
 * When run, it replaces the current screen with a new lobby screen for this game, built on the
 * table's game app.
 */
package callavo.gamedoithuong.online.lieng.card;

class OpenBoardRunnable implements Runnable {
	final GameTableScreen board;

	OpenBoardRunnable(GameTableScreen board) {
		this.board = board;
	}

	@Override
	public void run() {
		board.gameApp.showScreen(new LiengBoardScreen(board.gameApp));
	}
}
