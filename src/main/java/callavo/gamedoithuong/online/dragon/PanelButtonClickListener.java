/*
 * Plays a press pulse on the question tab, opens the help panel, and blocks further taps on the
 * tab for one second.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PanelButtonClickListener extends ClickListener {
	final DragonScene screen;

	PanelButtonClickListener(DragonScene screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.questionTab.setOrigin(65, 30);
		// The shrink to 0.9 over 0.05 s runs in parallel with a 0.05 s delay followed by a 0.05 s
		// return, so the pulse lasts 0.1 s around origin (65, 30).
		screen.questionTab.addAction(Actions.parallel(Actions.scaleTo(0.9f, 0.9f, 0.05f),
				Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1, 1, 0.05f))));
		screen.showHelpPanel();
		// While touch is disabled, further taps within that second do not call showHelpPanel
		// again.
		screen.questionTab.addAction(
				Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1), Actions.touchable(Touchable.enabled)));
	}
}
