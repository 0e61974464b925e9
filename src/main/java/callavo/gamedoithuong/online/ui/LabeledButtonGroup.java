/*
 * Builds a 274×74 button face from a nine-patch frame, an icon at caller-given coordinates and a
 * label centered in a 180×40 box that starts 73 pixels from the left. No listener is added, so
 * click handling has to be attached by the caller.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import com.badlogic.gdx.utils.Align;

public class LabeledButtonGroup extends Group {
    public LabeledButtonGroup(String frame, String icon, float iconX, float iconY, String text) {
        Image frameImage = new Image(Assets.getPatchDrawable(frame));
        frameImage.setWidth(274.0f);
        frameImage.setHeight(74.0f);
        addActor(frameImage);
        Image iconImage = new Image(Assets.instance.skin.getDrawable(icon));
        iconImage.setPosition(iconX, iconY);
        addActor(iconImage);
        // The text is drawn at 0.8 scale in a muted color. Wrapping is not turned on, so long text
        // runs past the box.
        Label label = new Label(text, Assets.instance.skin, "roboto-font", new Color(0xa49eb7ff));
        label.setWidth(180.0f);
        label.setHeight(40.0f);
        label.setAlignment(Align.center);
        label.setFontScale(0.8f);
        label.setPosition(73.0f, 17.0f);
        addActor(label);
    }
}
