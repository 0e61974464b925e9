/*
 * Assembles a decorative frame from skin regions at fixed design coordinates, placing most pieces
 * twice: once as-is and once mirrored horizontally. The no-arg constructor lays out clouds, a dark
 * 1060x840 panel (returned by getBackdrop), side pillars and top and bottom bars. The boolean
 * constructor lays out a different set on a background image drawn at 3x scale. Children draw in
 * the order they are added, so later pieces cover earlier ones.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class CloudBackdrop extends Group {
    private Image backdrop;

    public CloudBackdrop(){
        TextureRegion a = null;
        Image i,j;
        a = Assets.instance.skin.getRegion("dragonball/cloud");
        i = new Image(a);
        // Flips a copy of the region, so the image i built from the skin's region stays unflipped.
        TextureRegion b = new TextureRegion(a);
        b.flip(true,false);
        j = new Image(b);
        i.setPosition(640,880);
        j.setPosition(323,880);
        addActor(i);
        addActor(j);

        // The panel is added after the clouds and before the pillars and bars, so those draw over
        // its edges.
        backdrop = new Image(Assets.getPatchDrawable("blackbg"));
        backdrop.setWidth(1060);
        backdrop.setHeight(840);
        backdrop.setPosition(38,28);
        addActor(backdrop);

        a = Assets.instance.skin.getRegion("dragonball/left2");
        i = new Image(a);
        b = new TextureRegion(a);
        b.flip(true,false);
        j = new Image(b);
        i.setPosition(10,37);
        j.setPosition(1080,37);
        addActor(i);
        addActor(j);

        a = Assets.instance.skin.getRegion("dragonball/db-bot2");
        i = new Image(a);
        b = new TextureRegion(a);
        b.flip(true,false);
        j = new Image(b);
        // The mirrored bar is stretched to 1150x55 and placed near the top; the unflipped one
        // stays at the origin as the bottom bar.
        j.setWidth(1150);
        j.setHeight(55);
        j.setPosition(-8,851);
        i.setPosition(0,0);
        addActor(j);
        addActor(i);
    }

    public CloudBackdrop(boolean winlose){
        TextureRegion a = null;
        Image i,j;
        i = new Image(Assets.instance.skin.getDrawable("dragonball/nen"));
        // Scaling changes only how large the image draws; its reported width and height stay
        // unscaled.
        i.setScale(3f);
        addActor(i);

        a = Assets.instance.skin.getRegion("dragonball/left1");
        i = new Image(a);
        TextureRegion b = new TextureRegion(a);
        b.flip(true,false);
        j = new Image(b);
        i.setPosition(5,45);
        j.setPosition(1407,58);
        addActor(i);
        addActor(j);

        a = Assets.instance.skin.getRegion("dragonball/db-bot1");
        i = new Image(a);
        b = new TextureRegion(a);
        b.flip(true,false);
        j = new Image(b);
        j.setRotation(1);
        i.setPosition(0,0);
        j.setPosition(-3,717);
        addActor(j);
        addActor(i);
    }

    /**
     * Returns null for an instance built with the boolean constructor, because only the no-arg
     * constructor assigns backdrop.
     */
    public Image getBackdrop() {
        return backdrop;
    }

}
