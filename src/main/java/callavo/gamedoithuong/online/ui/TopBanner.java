/*
 * Shows one image from the shared texture set inside a group, so it can be positioned and added
 * like other actors.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class TopBanner extends Group {

	public TopBanner() {
		Image background = new Image(Assets.instance.textures.topBanner);
		addActor(background);
	}

}
