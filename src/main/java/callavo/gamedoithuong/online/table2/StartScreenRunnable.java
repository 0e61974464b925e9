/*
 * Runnable that switches the app to a newly built XitoBoardScreen through the table's gameApp.
 */
package callavo.gamedoithuong.online.table2;

class StartScreenRunnable implements Runnable{
	
	final GameTableScreen table;

	StartScreenRunnable(GameTableScreen table) {
		this.table = table;
	}

	@Override
	public void run() {
		this.table.gameApp.showScreen(new XitoBoardScreen(this.table.gameApp));
	}
}
