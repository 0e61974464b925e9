/*
 * Builds a fixed 328 by 57 button from a background, a label centered over it in the given color,
 * and a ButtonClickListener that plays the press animation.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import com.badlogic.gdx.utils.Align;

public class TextButton extends Group {
	private String text = "";

	public TextButton(String text, String imgName, int color) {
		this.text = text;
		Image background = new Image(Assets.getPatchDrawable(imgName));
		background.setWidth(328);
		background.setHeight(57);

		// The int goes to Color's RGBA8888 constructor, so callers pack alpha into the lowest
		// byte.
		Label lbl = new Label(text, Assets.instance.skin , "roboto-font", new Color(color));
		lbl.setWidth(328);
		lbl.setHeight(57);
		lbl.setFontScale(1f);
		lbl.setAlignment(Align.center);

		// The background is added before the label so the text draws on top of it.
		addActor(background);
		addActor(lbl);
		addListener(new ButtonClickListener(this));
	}

	/**
	 * Returns the text given at construction; nothing here changes it or the label afterwards.
	 */
	public String getText() {
		return this.text;
	}

}
