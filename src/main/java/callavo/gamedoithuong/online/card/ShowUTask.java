/*
 * Run first in the U image's action sequence: makes it fully opaque and starts its pulsing.
 */
package callavo.gamedoithuong.online.card;

class ShowUTask implements Runnable {
	final ResultPanel resultPanel;

	ShowUTask(ResultPanel resultPanel) {
		this.resultPanel = resultPanel;
	}

	@Override
	public void run() {
		this.resultPanel.uEffect.getColor().a = 1;
		this.resultPanel.uEffect.setPulsing(true);					
	}

}
