/*
 * Run when the type 5 rank-banner sequence ends; raises messageButton above the result images.
 */
package callavo.gamedoithuong.online.card;

//momImage
class ToFrontTask6 implements Runnable {
	final ResultPanel resultPanel;

	ToFrontTask6(ResultPanel resultPanel) {
		this.resultPanel = resultPanel;
	}

	@Override
	public void run() {
		this.resultPanel.messageButton.toFront();			
	}

}
