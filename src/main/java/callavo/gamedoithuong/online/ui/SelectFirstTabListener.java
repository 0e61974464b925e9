/*
 * Selects the first jackpot tab: it flips that tab on, flips the other two off and scrolls the
 * panel's strip to x percent 0, which shows the leftmost column.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectFirstTabListener extends ClickListener {
	final JackpotPanel panel;

	SelectFirstTabListener(JackpotPanel panel) {
		this.panel = panel;
	}

	public void clicked(InputEvent inputEvent, float f, float f2) {
		super.clicked(inputEvent, f, f2);
		this.panel.tabFirst.setFlipped(true);
		this.panel.tabSecond.setFlipped(false);
		this.panel.tabThird.setFlipped(false);
		this.panel.scrollPane.setScrollPercentX(0);
	}
}
