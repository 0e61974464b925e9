/*
 * Shows one image from the shared texture set inside a group, so it can be placed and added like
 * any other actor.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class BottomBanner extends Group {

	public BottomBanner() {
		Image background = new Image(Assets.instance.textures.bottomBanner);
		addActor(background);
	}

}
