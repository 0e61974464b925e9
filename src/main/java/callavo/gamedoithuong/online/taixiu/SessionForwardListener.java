/*
 * Steps the shown session forward, up to the last index of TaiXiuDialog.historyList, hiding the
 * left arrow that carries this listener when it gets there and showing the right arrow. The dialog
 * gets the new index through sendBet and currentRound.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SessionForwardListener extends ClickListener
{
	final TaiXiuHistoryPanel owner;
	SessionForwardListener(TaiXiuHistoryPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		if(owner.currentIndex < TaiXiuDialog.getInstance().historyList.size()-1)
		{
			owner.currentIndex = owner.currentIndex + 1;
			if(owner.currentIndex == TaiXiuDialog.getInstance().historyList.size() -1)
				owner.sessionLeftButton.setVisible(false);
			owner.sessionRightButton.setVisible(true);
			TaiXiuDialog.getInstance().sendBet(owner.currentIndex);
			TaiXiuDialog.getInstance().currentRound = owner.currentIndex;
		}
	}
	
}
