/*
 * Closes the tai-xiu history panel on click through the static TaiXiuHistoryPanel.close(), which
 * detaches the singleton and clears it; the owner field is not used.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PanelCloseListener extends ClickListener
{
	final TaiXiuHistoryPanel owner;
	PanelCloseListener(TaiXiuHistoryPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		TaiXiuHistoryPanel.close();
	}
	
}
