/*
 * Steps the shown session back by one in TaiXiuDialog's history list, stopping at index 0, where
 * the right arrow that carries this listener is hidden. The left arrow is shown again, and the
 * dialog gets the new index through sendBet and currentRound.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SessionBackListener extends ClickListener
{	
	final TaiXiuHistoryPanel owner;
	SessionBackListener(TaiXiuHistoryPanel owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		if(owner.currentIndex>0)
		{
			owner.currentIndex = owner.currentIndex - 1;
			if(owner.currentIndex == 0)
				owner.sessionRightButton.setVisible(false);
			owner.sessionLeftButton.setVisible(true);
			TaiXiuDialog.getInstance().sendBet(owner.currentIndex);
			TaiXiuDialog.getInstance().currentRound = owner.currentIndex;
		}
	}
}
