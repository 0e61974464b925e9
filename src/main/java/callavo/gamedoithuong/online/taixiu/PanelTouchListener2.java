/*
 * On touch-down, stores the grab point in panel-local coordinates in owner.touchX/touchY for
 * PanelDragListener, and raises the panel with the floating button above it.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class PanelTouchListener2 extends InputListener
{
	final TaiXiuHistoryPanel owner;
	PanelTouchListener2(TaiXiuHistoryPanel owner)
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		owner.touchX = x;
		owner.touchY = y;		
		
		owner.toFront();
		BaseGameScreen.floatingButton.toFront();
		
		// InputListener's default touchDown returns false, so this listener does not claim the
		// touch.
		return super.touchDown(event, x, y, pointer, button);
	}
	
}
