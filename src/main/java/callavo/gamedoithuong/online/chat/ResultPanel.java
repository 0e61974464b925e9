/*
 * Container for the DragonBallScreen's side views: it starts with a ChatPanel when
 * GameConfig.allowChat equals "1", and a GuideView otherwise. Each show method creates a fresh
 * HistoryPanel, RankingPanel or RankPanel, adds it, calls its display toggle with true and
 * re-enables the screen's buttons. The matching set method fills that panel from a BallResponse's
 * history and calls the toggle with false. clear() hides everything, keeping the chat view for
 * showMain and queueing the rest for removal.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.BallResponse;
import callavo.gamedoithuong.online.response.ChatResponse;
import callavo.gamedoithuong.online.response.HistoryChatResponse;

public class ResultPanel extends Group {

	private RankingPanel pendingView;
	private HistoryPanel winView;
	private RankPanel drawView;
	private DragonBallScreen gameControl;
	public ChatPanel mainView;
	private GuideView emptyView;

	public ResultPanel(DragonBallScreen gameControl) {
		this.gameControl = gameControl;

		if (GameConfig.allowChat.equals("1")) {
			mainView = new ChatPanel(gameControl);
			addActor(mainView);

		} else {
			emptyView = new GuideView();
			addActor(emptyView);
		}

	}

	/**
	 * The chat view is only hidden so showMain can bring it back; the other views are removed, and
	 * each show call builds a new one.
	 */
	@Override
	public void clear() {
		if (this.mainView != null) {
			this.mainView.setVisible(false);
		}

		if (this.pendingView != null) {
			this.pendingView.setVisible(false);
			this.pendingView.addAction(Actions.removeActor());
		}

		if (this.emptyView != null) {
			this.emptyView.setVisible(false);
			this.emptyView.addAction(Actions.removeActor());
		}

		if (this.drawView != null) {
			this.drawView.setVisible(false);
			this.drawView.addAction(Actions.removeActor());
		}

		if (this.winView != null) {
			this.winView.setVisible(false);
			this.winView.addAction(Actions.removeActor());
		}
	}

	public void showWin() {
		winView = new HistoryPanel();
		addActor(winView);
		winView.setResultVisible(true);
		gameControl.setButtonsTouchable(true);
	}

	/**
	 * Does nothing unless showWin created the view first; the other set methods follow the same
	 * rule.
	 */
	public void setWinResult(BallResponse res) {
		if (winView != null) {
			winView.showHistory(res.getHistory());
			winView.setResultVisible(false);
			gameControl.setButtonsTouchable(true);
		}
		
	}

	public void showPending() {
		pendingView = new RankingPanel();
		addActor(pendingView);
		pendingView.setDialogVisible(true);
		gameControl.setButtonsTouchable(true);
	}

	public void setPendingResult(BallResponse res) {
		if (pendingView != null) {
			pendingView.setRankingList(res.getHistory());
			pendingView.setDialogVisible(false);
			gameControl.setButtonsTouchable(true);
		}
	}

	public void showDraw() {
		drawView = new RankPanel();
		addActor(drawView);
		drawView.showDialog(true);
		gameControl.setButtonsTouchable(true);
	}

	public void setDrawResult(BallResponse res) {
		if (drawView != null) {
			drawView.setResults(res.getHistory());
			drawView.showDialog(false);
			gameControl.setButtonsTouchable(true);
		}
	}

	public void showEmpty() {
		emptyView = new GuideView();
		addActor(emptyView);
		gameControl.setButtonsTouchable(true);
	}

	/**
	 * Requires mainView, which exists only when chat was allowed at construction; addActor moves
	 * it to the end of the child list, so it draws above the other views.
	 */
	public void showMain() {
		mainView.setVisible(true);
		addActor(mainView);
		gameControl.setButtonsTouchable(true);
	}

	/**
	 * Chat updates are dropped when chat is off, because mainView is then null.
	 */
	public void updateMainWithHistory(HistoryChatResponse res) {
		if (mainView != null) {
			mainView.setMessages(res);
		}
	}

	public void updateMainWithChat(ChatResponse res) {
		if (mainView != null) {
			mainView.addMessage(res);
		}
	}

}
