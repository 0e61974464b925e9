/*
 * Draws a tab with two stacked looks, active and inactive, each an image plus a label; setActive
 * shows exactly one pair and hides the other. The constructor's isVisible argument sets the
 * starting state.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class TabButton extends Group {
	private Image tab1;
	private Image tab2;

	private Label label1;
	private Label label2;

	public TabButton(boolean isVisible, String text) {
		tab1 = new Image(Assets.instance.skin.getDrawable("home-tab-active"));
		tab1.setOrigin(Align.center);
		addActor(tab1);
		tab2 = new Image(Assets.instance.skin.getDrawable("home-tab-unactive"));
		// The inactive image sits 11 units to the right of the active one.
		tab2.setPosition(11, 0);
		tab2.setOrigin(Align.center);
		addActor(tab2);

		// The active label shows the text uppercased, in a different font at 1.15 scale; the
		// inactive label keeps the text as given.
		label1 = new Label(text.toUpperCase(), Assets.instance.skin, "helvet-font", new Color(0xfff6cfff));
		label1.setWidth(213);
		label1.setHeight(50);
		label1.setAlignment(Align.center);
		label1.setWrap(true);
		label1.setFontScale(1.15F);

		label1.setPosition(28, 5);
		addActor(label1);

		label2 = new Label(text, Assets.instance.skin, "roboto-font", new Color(0x8676a3ff));
		label2.setWidth(213);
		label2.setHeight(50);
		label2.setAlignment(Align.center);
		label2.setWrap(true);
		label2.setPosition(28, 2);
		addActor(label2);

		setActive(isVisible);
	}

	public void setActive(boolean isActive) {
		if (isActive) {
			tab1.setVisible(true);
			tab2.setVisible(false);
			label1.setVisible(true);
			label2.setVisible(false);
		} else {
			tab1.setVisible(false);
			tab2.setVisible(true);
			label1.setVisible(false);
			label2.setVisible(true);
		}
	}
}
