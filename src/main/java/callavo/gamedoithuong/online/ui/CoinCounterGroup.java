/*
 * Builds a counter panel whose large number moves towards a target a step at a time instead of
 * jumping to it. The constructor picks the game icon and title from the game argument and adds the
 * actors in draw order. act runs once per frame: it spins the ring image while GameConfig.soundOn
 * is set and moves value towards target through setValue, which also rewrites the label. Callers
 * use setTarget for an animated change and setValue for an immediate one.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.Assets;

public class CoinCounterGroup extends Group {
    private Image icon;
    private Image spinIcon;
    private Label titleLabel;
    private Label valueLabel;

    /**
     * Number currently shown; act moves it one step per frame until it equals target.
     */
    private long value = 0;
    private long target = 0;
    private float rotation;

    public CoinCounterGroup(int game) {
        this.active = false;
        this.rotation = 0;

        Image bgImage = new Image(Assets.getPatchDrawable("db_bg_hu"));
        bgImage.setWidth(310);
        bgImage.setHeight(90);
        bgImage.setPosition(30, 15);
        this.addActor(bgImage);

        // Only 1 to 4 assign icon and titleLabel; any other value leaves both null, and titleLabel
        // is dereferenced below, so callers must pass one of these four.
        switch (game) {
            case 1:
                icon = Assets.getImage("db_icon_haitac_hu");
                icon.setPosition(-4, -3);

                titleLabel = new Label(Assets.getString("bg-mini-dht"), Assets.instance.skin, "helvet-font", new Color(0xEAEAEAFF));
                break;

            case 2:
                icon = Assets.getImage("db_icon_dball_hu");
                icon.setPosition(-4, -3);

                titleLabel = new Label(Assets.getString("bg-mini-dball"), Assets.instance.skin, "helvet-font", new Color(0xEAEAEAFF));
                break;

            case 3:
                icon = Assets.getImage("dragon/db-dragon-icon");
                icon.setScale(0.58f);
                icon.setPosition(1, 6);

                titleLabel = new Label(Assets.getString("bg-mini-dragon"), Assets.instance.skin, "helvet-font", new Color(0xEAEAEAFF));
                break;

            case 4:
                icon = Assets.getImage("db-poker-icon");
                icon.setScale(0.58f);
                icon.setPosition(1, -1);

                titleLabel = new Label(Assets.getString("bg-mini-mmpk"), Assets.instance.skin, "helvet-font", new Color(0xEAEAEAFF));
                break;
        }
        // Actors draw in the order they are added, so the ring added next covers the game icon,
        // and the labels and coin image sit over the background.
        this.addActor(icon);

        spinIcon = new Image(Assets.instance.skin.getDrawable("mini/db-taixiu-round"));
        spinIcon.setScale(1.13f);
        // Centring the origin makes setRotation turn the ring about its middle rather than its
        // lower-left corner.
        spinIcon.setOrigin(Align.center);
        spinIcon.setPosition(-4, 0);
        this.addActor(spinIcon);

        titleLabel.setWidth(195);
        titleLabel.setHeight(34);
        titleLabel.setFontScale(0.80f);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(122, 60);

        this.addActor(titleLabel);

        // This local shadows the icon field, so the field still refers to the game icon while this
        // one is the coin image beside the value.
        Image icon = Assets.getImage("db-coindb40x");
        icon.setScale(0.95f);
        icon.setPosition(115, 27);
        this.addActor(icon);

        // Starts at "0" to agree with the initial value field.
        valueLabel = new Label("0", Assets.instance.skin, "avobold-font", new Color(0xF6DF4BFF));
        valueLabel.setWidth(169);
        valueLabel.setHeight(34);
        valueLabel.setFontScale(0.80f);
        valueLabel.setAlignment(Align.left);
        valueLabel.setPosition(160, 30);
        this.addActor(valueLabel);
    }

    public Label getValueLabel() {
        return valueLabel;
    }

    @Override
    public void act(float delta) {
        // With sound off the field returns to 0, but spinIcon keeps the angle it was last given,
        // so the ring stays still until sound is on again.
        if (GameConfig.soundOn) {
            rotation = rotation + 2;
            spinIcon.setRotation(rotation);
            if (rotation > 360) {
                rotation = 0;
            }
        } else {
            rotation = 0;
        }

        // Step the shown value towards the target, in bigger steps the farther away it is
        if (value > target) {
            // Each step is smaller than the gap that selects it, so the value never overshoots and
            // lands exactly on target; from 1,500,000 above target it drops 100,000 for five
            // frames, then 30,000 once the gap is no longer above 1,000,000.
            if (value - target > 1000000) {
                value = value - 100000;
            } else if (value - target > 300000) {
                value = value - 30000;
            } else if (value - target > 30000) {
                value = value - 3000;
            } else if (value - target > 3000) {
                value = value - 300;
            } else if (value - target > 300) {
                value = value - 30;
            } else if (value - target > 100) {
                value = value - 3;
            } else {
                value = value - 1;
            }
            setValue(value);
        } else if (value < target) {
            if (target - value > 1000000) {
                value = value + 100000;
            } else if (target - value > 300000) {
                value = value + 30000;
            } else if (target - value > 30000) {
                value = value + 3000;
            } else if (target - value > 3000) {
                value = value + 300;
            } else if (target - value > 300) {
                value = value + 30;
            } else if (target - value > 100) {
                value = value + 3;
            } else {
                value = value + 1;
            }
            setValue(value);
        }

        super.act(delta);
    }

    private boolean active;

    /**
     * Sets both the field and the text, so a direct call jumps the display; act also sends every
     * step through here.
     */
    public void setValue(long val) {
        this.value = val;
        this.getValueLabel().setText(GameUtils.formatWithDots(val));
    }

    /**
     * Only records the goal; the shown number reaches it over later act calls.
     */
    public void setTarget(long tgt) {
        this.target = tgt;
    }
}
