/*
 * Closes the ranking panel on click through the static RankingPanel.destroy(); the stored window
 * and the click position are not used.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GameWindowCloseListener extends ClickListener
{
	final RankingPanel window;
	
	GameWindowCloseListener(RankingPanel window)
	{
		this.window = window;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		RankingPanel.destroy();
	}
	
}
