/*
 * Run when the type 6 glow sequence ends; raises messageButton above the result images.
 */
package callavo.gamedoithuong.online.card;

class ToFrontTask7 implements Runnable {
	final ResultPanel resultPanel;

	ToFrontTask7(ResultPanel resultPanel) {
		this.resultPanel = resultPanel;
	}

	@Override
	public void run() {
		this.resultPanel.messageButton.toFront();			
	}

}
