/*
 * Click listener on the leaderboard close icon; each click calls LeaderboardPanel.dismiss, which
 * acts on the shared instance and not on the stored panel.
 */
package callavo.gamedoithuong.online.ui.ranking;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener extends ClickListener {

	final LeaderboardPanel panel;

	CloseClickListener(LeaderboardPanel leaderboardPanel) {
	    this.panel = leaderboardPanel;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		LeaderboardPanel.dismiss();
	}
}
