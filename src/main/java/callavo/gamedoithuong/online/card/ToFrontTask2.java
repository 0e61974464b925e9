/*
 * Run when the type 8 rank-banner sequence ends; raises messageButton above the result images.
 */
package callavo.gamedoithuong.online.card;

//denLang
class ToFrontTask2 implements Runnable {
	final ResultPanel resultPanel;

	ToFrontTask2(ResultPanel resultPanel) {
		this.resultPanel = resultPanel;
	}

	@Override
	public void run() {
		this.resultPanel.messageButton.toFront();			
	}

}
