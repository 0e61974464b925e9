/*
 * Builds a fixed-size ranking header from a 632 by 60 nine-patch background, a centered title
 * label and two arrow images. The two arrows sit at the same point, so only one is shown at a
 * time. The ascending flag and the arrows' visibility change together only through setAscending,
 * and isAscending reads the flag back.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public	class ArrowButton extends Group
{
		/**
		 * Starts true to match the constructor, which leaves activeArrow visible and inactiveArrow
		 * hidden.
		 */
		private boolean ascending = true;
	    private Image activeArrow;
	    private Image inactiveArrow;
	    private Label titleLabel;

	    public ArrowButton() 
	    {
	    	
	    	
	    	NinePatchDrawable patch = Assets.getPatchDrawable("bxh-title-background");
	    	Image titlePatchBg = new Image(patch);
	    	titlePatchBg.setWidth(632);
	    	titlePatchBg.setHeight(60);
	    	addActor(titlePatchBg);
	    	
	        activeArrow = new Image(Assets.instance.skin.getDrawable("arrow-bxh1"));
	        activeArrow.setPosition(570, 20);
	        this.addActor(activeArrow);

	        inactiveArrow = new Image(Assets.instance.skin.getDrawable("arrow-bxh0"));
	        inactiveArrow.setPosition(570, 20);
	        // Hidden because it sits exactly on top of activeArrow, and showing both would overlap
	        // them.
	        inactiveArrow.setVisible(false);
	        this.addActor(inactiveArrow);
	        
	        titleLabel = new Label( "TOP X\u1ebeP H\u1ea0NG NG\u01af\u1edcI CH\u01a0I", Assets.instance.skin, "basaunang-font",  new Color(0xfdfea1ff));
	        titleLabel.setFontScale(0.8f);
	        titleLabel.setAlignment(Align.center);
	        // The label spans x 61 to 567, ending just before the arrow column at x 570.
	        titleLabel.setPosition(61,12);
	        titleLabel.setWidth( 506 );
			titleLabel.setHeight(30);
			addActor(titleLabel);
	    }

	    public void setAscending(boolean ascending) {
	        this.ascending = ascending;
	        if (ascending) {
	            activeArrow.setVisible(true);
	            inactiveArrow.setVisible(false);
	        } else {
	            activeArrow.setVisible(false);
	            inactiveArrow.setVisible(true);
	        }
	    }

	    public boolean isAscending() {
	        return ascending;
	    }
	
}
