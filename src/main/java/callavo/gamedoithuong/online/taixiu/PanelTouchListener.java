/*
 * On each touch down, records where the touch landed on a RankingPanel, raises that panel, and
 * then raises the shared floating button above it.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class PanelTouchListener extends InputListener {
	final RankingPanel owner;

	PanelTouchListener(RankingPanel miniGameRankingPanel) {
		super();
		this.owner = miniGameRankingPanel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		this.owner.touchX = x;
		this.owner.touchY = y;
		this.owner.toFront();
		BaseGameScreen.floatingButton.toFront();
		// The default InputListener touchDown returns false, so this listener does not claim the
		// touch for itself.
		return super.touchDown(event, x, y, pointer, button);
	}
}
