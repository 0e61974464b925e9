/*
 * Run when the type 2 rank-banner sequence ends; raises messageButton above the result images.
 */
package callavo.gamedoithuong.online.card;

//rankTwoImage
class ToFrontTask3 implements Runnable {
	final ResultPanel resultPanel;

	ToFrontTask3(ResultPanel resultPanel) {
		this.resultPanel = resultPanel;
	}

	@Override
	public void run() {
		this.resultPanel.messageButton.toFront();			
	}

}
