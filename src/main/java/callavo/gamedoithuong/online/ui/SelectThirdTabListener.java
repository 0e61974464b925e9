/*
 * Selects the third tab and flips the others off; percent 1 scrolls to the end of the range, x
 * 700, where the rightmost 350-wide column fills the viewport.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectThirdTabListener extends ClickListener {
	final JackpotPanel panel;

	SelectThirdTabListener(JackpotPanel panel) {
		this.panel = panel;
	}

	public void clicked(InputEvent inputEvent, float f, float f2) {
		super.clicked(inputEvent, f, f2);
		this.panel.tabFirst.setFlipped(false);
		this.panel.tabSecond.setFlipped(false);
		this.panel.tabThird.setFlipped(true);
		this.panel.scrollPane.setScrollPercentX(1);
	}
}
