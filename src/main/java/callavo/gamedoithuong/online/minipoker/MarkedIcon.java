/*
 * Centres an icon in a fixed-size group with two mark overlays stacked above it, both hidden at
 * the start; setMarkVisible only ever toggles markOn.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class MarkedIcon extends Group {

	private Image icon;
	private Image markOn, markOff;
	private int type;
	
	public MarkedIcon(Image icon, int w, int h, int type) {
		this.setWidth(w);
		this.setHeight(h);
		// This is integer division, so odd sizes round down, e.g. w=75 gives an origin x of 37.
		this.setOrigin(w/2, h/2);
		
		this.icon = icon;
		markOn = new Image(Assets.instance.skin, "mini/mark-big");
		markOn.setPosition(getWidth()/2 - markOn.getWidth()/2, getHeight()/2 - markOn.getHeight()/2);

		markOff = new Image(Assets.instance.skin.getDrawable("mini/mark-big"));
		markOff.setPosition(getWidth()/2 - markOff.getWidth()/2, getHeight()/2 - markOff.getHeight()/2);
		
		this.icon.setPosition(getWidth()/2 - this.icon.getWidth()/2, getHeight()/2 - this.icon.getHeight()/2);
		
		markOff.setVisible(false);
		markOn.setVisible(false);
		
		this.addActor(this.icon);
		this.addActor(markOff);
		this.type = type;
		// Added last, so markOn draws above both the icon and markOff.
		this.addActor(markOn);
	}
	
	public void setMarkVisible(boolean mk) {
		if (markOn != null) {
			markOn.setVisible(mk);
		}
	}
}
