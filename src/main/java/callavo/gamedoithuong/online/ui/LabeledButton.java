/*
 * A button-like group: a background image with one or more labels laid over it. Each constructor
 * builds a different layout: a skin icon with a centred label, a sized nine-patch, an offset
 * label, two stacked labels, a selection card, an on/off pair or a small name tile. Only the
 * four-argument text constructor attaches the press animation. Constructors that do not set icon,
 * label or secondLabel leave them null, so the getters and setText depend on which constructor was
 * used.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import callavo.gamedoithuong.online.Assets;

public class LabeledButton extends Group {

    /**
     * Public and mutable; PressFeedbackListener reads it through getIcon for the shrink animation.
     */
    public Image icon;

    public Label label;

    public Label secondLabel;

    /**
     * Leaves every field null; the caller must fill icon and label before using the getters,
     * setText or addPressFeedback.
     */
    public LabeledButton() {

    }

    public LabeledButton(String text, String iconFileName, float fontScale, int color) {

        icon = new Image(Assets.instance.skin.getDrawable(iconFileName));
        addActor(icon);

        label = new Label(text, Assets.instance.skin, "helvet-font", new Color(color));
        label.setAlignment(Align.center);
        label.setFontScale(fontScale);
        label.setWidth(240);
        label.setHeight(50);
        label.setWrap(true);
        // Centres the 240x50 label on the icon, e.g. a 300x80 icon gives (30, 15); an icon
        // narrower than 240 gives a negative x, so the label overhangs both edges equally.
        label.setPosition((icon.getWidth() - label.getWidth()) / 2, (icon.getHeight() - label.getHeight()) / 2);
        addActor(label);

        addPressFeedback();

    }

    /**
     * The width argument replaces the fixed 240, and y moves the label up or down from centre; no
     * press feedback is attached.
     */
    public LabeledButton(String text, String iconFileName, float width, String font, float fontScale, int color, float y) {

        icon = new Image(Assets.instance.skin.getDrawable(iconFileName));
        addActor(icon);

        label = new Label(text, Assets.instance.skin, font, new Color(color));
        label.setFontScale(fontScale);
        label.setAlignment(Align.center);
        label.setWidth(width);
        label.setHeight(50);
        label.setWrap(true);
        label.setPosition((icon.getWidth() - label.getWidth()) / 2, (icon.getHeight() - label.getHeight()) / 2 + y);
        addActor(label);

    }

    public LabeledButton(String patch, float patchWidth, float patchHeight, String text, float width, String font, float fontScale, int color, float x, float y) {

        // The patch is sized before the label is placed, so the centring uses the stretched size.
        icon = new Image(Assets.getPatchDrawable(patch));
        icon.setWidth(patchWidth);
        icon.setHeight(patchHeight);
        addActor(icon);

        label = new Label(text, Assets.instance.skin, font, new Color(color));
        label.setFontScale(fontScale);
        label.setAlignment(Align.center);
        label.setWidth(width);
        label.setHeight(50);
        label.setWrap(true);

        label.setPosition((icon.getWidth() - label.getWidth()) / 2, (icon.getHeight() - label.getHeight()) / 2 + y);
        addActor(label);

    }

    /**
     * Like the previous skin-icon variant, but x also moves the label sideways from the centred
     * position.
     */
    public LabeledButton(String text, String iconFileName, float width, String font, float fontScale, int color, float x, float y) {

        icon = new Image(Assets.instance.skin.getDrawable(iconFileName));
        addActor(icon);

        label = new Label(text, Assets.instance.skin, font, new Color(color));
        label.setFontScale(fontScale);
        label.setAlignment(Align.center);
        label.setWidth(width);
        label.setHeight(50);
        label.setWrap(true);

        label.setPosition(x + (icon.getWidth() - label.getWidth()) / 2, (icon.getHeight() - label.getHeight()) / 2 + y);
        addActor(label);

    }

    public LabeledButton(String text, String secondText, String iconFileName, float width, String font, float fontScale, int color, float x, float y) {

        icon = new Image(Assets.instance.skin.getDrawable(iconFileName));
        addActor(icon);

        label = new Label(text, Assets.instance.skin, font, new Color(color));
        label.setFontScale(fontScale);
        label.setAlignment(Align.center);
        label.setWidth(width);
        label.setHeight(50);
        label.setWrap(true);

        label.setPosition(x + (icon.getWidth() - label.getWidth()) / 2, (icon.getHeight() - label.getHeight()) / 2 + y);
        addActor(label);

        // The second label shares the first one's font, colour and width. It is pinned at y 10
        // near the bottom, so only the first label follows the y offset.
        secondLabel = new Label(secondText, Assets.instance.skin, font, new Color(color));
        secondLabel.setFontScale(fontScale);
        secondLabel.setAlignment(Align.center);
        secondLabel.setWidth(width);
        secondLabel.setHeight(50);
        secondLabel.setWrap(true);
        secondLabel.setPosition(x + (icon.getWidth() - label.getWidth()) / 2, 10);
        addActor(secondLabel);

    }

    /**
     * Active shows the db-cc art; inactive uses a 236x151 nine-patch instead.
     */
    public LabeledButton(String text, boolean active) {

        if (active) {

            icon = new Image(Assets.instance.skin.getDrawable("db-cc"));
            addActor(icon);

        } else {

            icon = new Image(Assets.getPatchDrawable("tranferent"));
            icon.setWidth(236);
            icon.setHeight(151);
            addActor(icon);

        }

        Label ownerName = new Label(text, Assets.instance.skin, "avobold-font", new Color(0xaba0c6ff));
        ownerName.setFontScale(.85f);
        ownerName.setAlignment(Align.center);
        ownerName.setWidth(230);
        ownerName.setHeight(30);
        ownerName.setWrap(true);

        // Horizontally centred, with the label's middle at one third of the icon height, e.g.
        // 151/3 − 15 ≈ 35.3. The label is local, so the label field stays null and setText and
        // getLabel do not reach it.
        ownerName.setPosition((icon.getWidth() / 2) - (ownerName.getWidth() / 2), (icon.getHeight() / 3) - (ownerName.getHeight() / 2));
        addActor(ownerName);

    }

    /**
     * Both icons get centred origins so scale or rotation actions pivot on their middles. The off
     * icon sits 12 px from the left, vertically centred on the on icon; the icon field is not set.
     */
    public LabeledButton(String onFileName, String offFileName) {

        Image onIcon = new Image(Assets.instance.skin.getDrawable(onFileName));
        onIcon.setOrigin(Align.center);
        addActor(onIcon);

        Image offIcon = new Image(Assets.instance.skin.getDrawable(offFileName));
        offIcon.setOrigin(Align.center);
        offIcon.setPosition(12, (onIcon.getHeight() / 2) - (offIcon.getHeight() / 2));
        addActor(offIcon);

    }

    public LabeledButton(boolean empty, String name) {

        icon = new Image(Assets.instance.skin.getDrawable("db-sl-btn"));
        addActor(icon);

        // Fixed 80x75 wrapped name area at (16, 14) inside the db-sl-btn art.
        Label ownerName = new Label(name, Assets.instance.skin, "helvet-font", new Color(0x896e2bff));
        ownerName.setAlignment(Align.center);
        ownerName.setWidth(80);
        ownerName.setHeight(75);
        ownerName.setWrap(true);

        ownerName.setPosition(16, 14);
        addActor(ownerName);

    }

    public Image getIcon() {
        return icon;
    }

    public Label getLabel() {
        return label;
    }

    public Label getSecondLabel() {
        return secondLabel;
    }

    /**
     * Needs icon and label both non-null; one listener instance is shared, so a click on either
     * one animates both.
     */
    public void addPressFeedback() {

        PressFeedbackListener listener = new PressFeedbackListener(this);
        getIcon().addListener(listener);
        getLabel().addListener(listener);

    }

    /**
     * Only the label field is updated; secondLabel and the local labels of other constructors are
     * untouched.
     */
    public void setText(String text) {
        label.setText(text);
    }

}
