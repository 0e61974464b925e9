/*
 * Runnable, run at the end of the U image's action sequence, that stops that ResultPanel image
 * from pulsing.
 */
package callavo.gamedoithuong.online.card;

class HideUTask implements Runnable {
	final ResultPanel resultPanel;

	HideUTask(ResultPanel resultPanel) {
		this.resultPanel = resultPanel;
	}

	@Override
	public void run() {
		this.resultPanel.uEffect.setPulsing(false);
				
	}

}
