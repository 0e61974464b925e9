/*
 * Builds a row of four FlipButtons and a status image for display only; callers change the
 * controls through the getters. Two thin LabeledButton bars, 200 and 190 wide, sit at y 17 beside
 * images at x 0, 200 and 390.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class ProgressBarGroup extends Group{

    private FlipButton leftBar,rightBar,bar2,bar3;
    private Image  statusImage;
    public ProgressBarGroup(int level) {
        float size=7;

        leftBar = new FlipButton(
                new LabeledButton("db-p-line2",200, size,"",0, "roboto-font", 1, 0xa195b2ff,0,0),
                new LabeledButton("db-p-line1",200, size,"",0, "roboto-font", 1, 0xa195b2ff,0,0),true);
        // The bars start 23 in from each image, so the left bar runs from 23 to 223, where the
        // right bar begins.
        leftBar.setPosition(23,17);
        rightBar = new FlipButton(
                new LabeledButton("db-p-line2",190, size,"",0, "roboto-font", 1, 0xa195b2ff,0,0),
                new LabeledButton("db-p-line1",190, size,"",0, "roboto-font", 1,0xa195b2ff,0,0),true);
        rightBar.setPosition(223,17);
        addActor(leftBar);
        addActor(rightBar);
        // Levels 1 and 2 choose between two drawables for the status image, which stays at the
        // group's origin.
        if (level == 1) {
            statusImage = new Image(Assets.instance.skin.getDrawable("db-baomat-b1"));
        } else  if (level == 2) {
            statusImage = new Image(Assets.instance.skin.getDrawable("db-baomat-b1-active"));
        }
        addActor(statusImage);
        bar2=new FlipButton("db-baomat-b2-unactive","db-baomat-b2-active",true);
        bar2.setPosition(200,0);
        addActor(bar2);
        bar3=new FlipButton("db-baomat-b3-unactive","db-baomat-b3-active",true);
        bar3.setPosition(390,0);
        addActor(bar3);
        // Each control starts not flipped and with touch disabled, so a tap never changes it; only
        // code using the getters can.
        bar2.setImagesFlipped(false);
        bar3.setImagesFlipped(false);
        leftBar.setFlipped(false);
        rightBar.setFlipped(false);
        bar2.setTouchable(Touchable.disabled);
        bar3.setTouchable(Touchable.disabled);
        leftBar.setTouchable(Touchable.disabled);
        rightBar.setTouchable(Touchable.disabled);
    }

    public FlipButton getBar2() {
        return bar2;
    }

    public FlipButton getBar3() {
        return bar3;
    }

    public FlipButton getLeftBar() {
        return leftBar;
    }

    public FlipButton getRightBar() {
        return rightBar;
    }
}
