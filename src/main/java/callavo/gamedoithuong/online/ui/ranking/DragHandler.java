/*
 * Lets the user drag a LeaderboardPanel. touchDown stores the grab point in the panel and raises
 * it, and drag moves the panel by the pointer's distance from that point. dragStop slides the
 * panel back when it was left too far out.
 */
package callavo.gamedoithuong.online.ui.ranking;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class DragHandler extends DragListener {

	final LeaderboardPanel panel;

	DragHandler(LeaderboardPanel d) {
	    this.panel = d;
	}
	
	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
        // Past these bounds, further dragging is frozen; dragStop's tighter 1300/700 limits then
        // pull the panel back inside.
        if (panel.getX() < -1400f || panel.getX() > 1400f || panel.getY() > 800 || panel.getY() < -900) {
           return;
        }

        panel.moveBy(x - panel.dragOffsetX, y - panel.dragOffsetY);
	}
	
	@Override
	public void dragStop(InputEvent event, float x, float y, int pointer) {
		float targetX = panel.getX();
		float targetY = panel.getY();
		// For example, a panel dropped at x=-1350 slides to -1000 over one second, while a panel
		// inside the limits stays where it is.
		if (panel.getX() < -1300) {
			targetX = -1000;
		}
		if (panel.getX() > 1300) {
			targetX = 1000;
		}
		
		if (panel.getY() > 700) {
			targetY = 330;
		}
		
		if (panel.getY() < -700) {
			targetY = -400;
		}
		if (targetX != panel.getX() || targetY != panel.getY()) {
			panel.addAction(Actions.moveTo(targetX, targetY, 1));
		}
		super.dragStop(event, x, y, pointer);
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		panel.dragOffsetX = x;
		panel.dragOffsetY = y;
		panel.toFront();
		// The floating button is raised after the panel, so it stays on top of it.
		BaseGameScreen.floatingButton.toFront();
		return super.touchDown(event, x, y, pointer, button);
	}
}
