/*
 * Drags the history panel by the pointer's offset from the grab point that PanelTouchListener2
 * stored, then raises the panel with the shared floating button kept above it.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class PanelDragListener extends DragListener
{
	final TaiXiuHistoryPanel owner;
	PanelDragListener(TaiXiuHistoryPanel owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void drag(InputEvent event, float x, float y, int pointer)
	{
		owner.setOrigin(Align.center);
		// A grab at (100,50) and a drag event at (110,48) give moveBy(10,-2); x and y are
		// panel-local, so the offset is measured again after every move.
		float moveByX = x - owner.touchX;
		float moveByY = y - owner.touchY;		
		owner.moveBy(moveByX, moveByY);
		
		owner.toFront();
		
		BaseGameScreen.floatingButton.toFront();
	}
	
}
