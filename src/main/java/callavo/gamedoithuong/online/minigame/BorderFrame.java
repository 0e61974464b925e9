/*
 * Builds a decorative frame from top, bottom, left and right edge images. The no-arg form also
 * places a black patch background inside the edges, while the boolean form builds a wider frame
 * with no background.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class BorderFrame extends Group {

    private Image background;

    public BorderFrame() {
        background = new Image(Assets.getPatchDrawable("blackbg"));
        background.setWidth(490);
        background.setHeight(420);
        // The background is inset 14 to the right and 19 up so the edge images overlap its
        // borders.
        background.setPosition(14, 19);
        addActor(background);
        Image image = Assets.getImage("minigame/db-top1");
        image.setPosition(0, 424 + 8);
        addActor(image);
        image = Assets.getImage("minigame/db-bot1");
        image.setPosition(0, 0);
        addActor(image);
        image = Assets.getImage("minigame/db-left1");
        image.setPosition(0, 37);
        addActor(image);
        image = Assets.getImage("minigame/db-right1");
        image.setPosition(490, 37);
        addActor(image);
    }

    /**
     * The sides are stretched to 334 high starting at y 34, with the right edge at x 726, making
     * this frame wider than the no-arg one; background stays null here, so getBackground returns
     * null.
     */
    public BorderFrame( boolean isHorizontal) {

        Image image = Assets.getImage("minigame/db-top2");
        image.setPosition(0, 359+8);
        addActor(image);
        image = Assets.getImage("minigame/db-bot2");
        image.setPosition(0, 0);
        addActor(image);
        image = Assets.getImage("minigame/db-left1");
        image.setHeight(334);
        image.setWidth(36.5f);
        image.setPosition(0, 34);
        addActor(image);
        image = Assets.getImage("minigame/db-right1");
        image.setHeight(334);
        image.setWidth(36f);
        image.setPosition(726, 34);
        addActor(image);
    }

    public Image getBackground() {
        return background;
    }
}
