/*
 * Moves the ranking panel while it is dragged: each drag event shifts it by the pointer's offset
 * from its recorded touchX/touchY, then raises the panel and puts the shared floating button above
 * it.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class GameWindowDragListener extends DragListener
{
	final RankingPanel window;
	
	GameWindowDragListener(RankingPanel window)
	{
		this.window = window;
	}
	
	@Override
	public void drag(InputEvent event, float x, float y, int pointer)
	{
		window.setOrigin(Align.center);
		float moveByX = x - window.touchX;
		float moveByY = y - window.touchY;		
		window.moveBy(moveByX, moveByY);
		
		window.toFront();
		
		BaseGameScreen.floatingButton.toFront();
	}
	
}
