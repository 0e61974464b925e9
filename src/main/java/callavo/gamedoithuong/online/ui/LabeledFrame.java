/*
 * Builds a framed text badge: a skin image scaled by 1.05 with a wrapped, centred gold label laid
 * over it. The two constructors differ only in frame image and label box, and setText and
 * setFontScale change that one label afterwards.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class LabeledFrame extends Group {

    private Label textLabel;

    public LabeledFrame(String text) {
        Image icon = new Image(Assets.instance.skin.getDrawable("home-money-khung"));
        icon.setScale(1.05f);
        addActor(icon);

        textLabel = new Label(text, Assets.instance.skin, "avobold-font", new Color(0xFDE14FFF));
        textLabel.setWidth(208f);
        textLabel.setHeight(38f);
        textLabel.setWrap(true);
        textLabel.setAlignment(Align.center);
        textLabel.setPosition(63, 13);
        textLabel.setFontScale(1.1f);
        addActor(textLabel);
    }

    /**
     * The pot flag is never read; passing any boolean selects this smaller pot frame layout, with
     * a 148 by 35 label box and 0.9 font scale.
     */
    public LabeledFrame(String text, boolean pot) {
        Image icon = new Image(Assets.instance.skin.getDrawable("home-pot-frame"));
        icon.setScale(1.05f);
        addActor(icon);

        textLabel = new Label(text, Assets.instance.skin, "avobold-font", new Color(0xFDE14FFF));
        textLabel.setWidth(148f);
        textLabel.setHeight(35f);
        textLabel.setWrap(true);
        textLabel.setAlignment(Align.center);
        textLabel.setPosition(51, 11);
        textLabel.setFontScale(.9f);
        addActor(textLabel);
    }

    public void setText(String text) {
        textLabel.setText(text);
    }

    public void setFontScale(float i) {
        textLabel.setFontScale(i);
    }
}
