/*
 * Run when the type 1 glow sequence ends; raises messageButton above the result images.
 */
package callavo.gamedoithuong.online.card;

//winBanner
class ToFrontTask1 implements Runnable {
	final ResultPanel resultPanel;

	ToFrontTask1(ResultPanel resultPanel) {
		this.resultPanel = resultPanel;
	}

	@Override
	public void run() {
		this.resultPanel.messageButton.toFront();			
	}

}
