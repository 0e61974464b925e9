/*
 * Run when the type 7 rank-banner sequence ends; raises messageButton above the result images.
 */
package callavo.gamedoithuong.online.card;

class ToFrontTask8 implements Runnable {
	final ResultPanel resultPanel;

	ToFrontTask8(ResultPanel resultPanel) {
		this.resultPanel = resultPanel;
	}

	@Override
	public void run() {
		this.resultPanel.messageButton.toFront();			
	}

}
