/*
 * Builds a group of two skin drawables, each scaled 1.2 about its own centre, with the second
 * placed to the right of the first.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

/**
 *  Two images side by side, the second one vertically centered on the first.
 */
public class ImagePairGroup extends Group {
	public ImagePairGroup(String tag1, String tag2, float crossOffset) {
		
		Image image1 =  new Image(Assets.instance.skin.getDrawable(tag1));
		image1.setScale(1.2f);
		image1.setOrigin(Align.center);
		this.addActor(image1);
		
		Image image2 =  new Image(Assets.instance.skin.getDrawable(tag2));
		image2.setScale(1.2f);
		image2.setOrigin(Align.center);
		// The x gap is 65 plus crossOffset, and y uses unscaled heights; for example, heights 100
		// and 40 give y = 50 - 20 = 30.
		image2.setPosition(65 + crossOffset, image1.getHeight() / 2 - image2.getHeight() / 2);
		this.addActor(image2);		
	}
}
