/*
 * Run when the type 4 rank-banner sequence ends; raises messageButton above the result images.
 */
package callavo.gamedoithuong.online.card;

//rankBetImage
class ToFrontTask5 implements Runnable {
	final ResultPanel resultPanel;

	ToFrontTask5(ResultPanel resultPanel) {
		this.resultPanel = resultPanel;
	}

	@Override
	public void run() {
		this.resultPanel.messageButton.toFront();			
	}

}
