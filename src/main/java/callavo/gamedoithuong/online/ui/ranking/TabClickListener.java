/*
 * Click listener for one leaderboard tab. It first flips the tab to its selected look, then lets
 * selectTab unflip the others and swap the panel's content.
 */
package callavo.gamedoithuong.online.ui.ranking;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.FlipButton;

class TabClickListener extends ClickListener {

	final LeaderboardPanel panel;
	final FlipButton tab;

	TabClickListener(LeaderboardPanel p, FlipButton t) {
	    this.panel = p;
        this.tab = t;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		tab.setFlipped(true);
		panel.selectTab(tab);
	}
}
