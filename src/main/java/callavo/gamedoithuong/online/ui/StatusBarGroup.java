/*
 * Draws a 1299 by 170 patch background with one status image on top, placed at (340,10) and scaled
 * by 1.4368.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class StatusBarGroup extends Group{
    public StatusBarGroup(){
        Image b=new Image(Assets.getPatchDrawable("db-nen-chochoi"));
        b.setWidth(1299);
        b.setHeight(170);
        addActor(b);
        Image im=new Image(Assets.instance.skin.getDrawable("status-dangchoi"));
        im.setScale(1.4368f);
        im.setPosition(340,10);
        addActor(im);
    }
}
