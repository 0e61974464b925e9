/*
 * Fixed panel for an empty result: two centred localized lines stacked from the bottom, with an
 * icon above them.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class NotFoundPanel extends Group {
	public NotFoundPanel() {
		Label label = new Label(Assets.getString("db-topssen1"), Assets.instance.skin, "roboto-font", new Color(0x4a3b75ff));
		label.setWidth(754);
		label.setHeight(39);
		label.setAlignment(Align.center);
		addActor(label);
		// The second line sits directly on the first (y 39, height 64, top at 103). The icon,
		// scaled by 1.3, starts at y 119 above it.
		label = new Label(Assets.getString("db-topssen2"), Assets.instance.skin, "helvet-font", new Color(0x695d8aff));
		label.setWidth(754);
		label.setHeight(64);
		label.setAlignment(Align.center);
		label.setPosition(0, 39);
		addActor(label);
		Image avahead = new Image(Assets.instance.skin.getDrawable("db-icondbnotfound"));
		avahead.setScale(1.3f);
		avahead.setPosition(275, 119);
		addActor(avahead);
	}
}
