/*
 * Places a resized nine-patch backdrop and, over it, a label image named by lbl, centered
 * horizontally on the group origin at y -110.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class TableBackdrop extends Group {

	public TableBackdrop(String lbl) {
		Image background = new Image(Assets.getPatchDrawable("db-nen-chochoi"));
		// The offset uses the drawable's natural size, read before the resize to 1107 by 184.
		background.setPosition(-background.getWidth() / 2f, -background.getHeight());
		background.setWidth(1107);
		background.setHeight(184);

		addActor(background);
		Image lblImg = new Image(Assets.instance.skin.getDrawable(lbl));
		lblImg.setPosition(-lblImg.getWidth() / 2f, -110);
		addActor(lblImg);
	}
}
