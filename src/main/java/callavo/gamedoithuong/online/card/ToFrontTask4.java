/*
 * Run when the type 3 rank-banner sequence ends; raises messageButton back above the result
 * images.
 */
package callavo.gamedoithuong.online.card;

//rankThreeImage
class ToFrontTask4 implements Runnable {
	final ResultPanel resultPanel;

	ToFrontTask4(ResultPanel resultPanel) {
		this.resultPanel = resultPanel;
	}

	@Override
	public void run() {
		this.resultPanel.messageButton.toFront();			
	}

}
