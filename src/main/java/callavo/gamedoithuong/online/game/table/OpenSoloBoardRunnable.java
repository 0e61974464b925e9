/*
 * Runnable that, when run, replaces the current screen with a new TienlenSoloBoardScreen built on
 * the same game app.
 */
package callavo.gamedoithuong.online.game.table;

class OpenSoloBoardRunnable implements Runnable {
	final TableScreen board;

	OpenSoloBoardRunnable(TableScreen board) {
		this.board = board;
	}

	@Override
	public void run() {
		board.gameApp.showScreen(new TienlenSoloBoardScreen(board.gameApp));
	}
	
}
