/*
 * Shows a background card with an image, a localised title and an amount label. The amount is
 * taken from GameConfig.roomDetails.redBalance and formatted with dots once, when the group is
 * built. After that it changes only through setAmountText.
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

public class SecurityInfoGroup extends Group {
    private Label amountLabel;

    public SecurityInfoGroup() {
        Image bgImage = new Image(Assets.getPatchDrawable("db-ib-bg2"));
        bgImage.setWidth(317);
        bgImage.setHeight(85);
        this.addActor(bgImage);

        Image icon = new Image(Assets.instance.skin.getDrawable("db-baomat-ks-img"));
        // The negative offsets let the image extend past the card's left and bottom edges.
        icon.setPosition(-28, -11);
        this.addActor(icon);

        //Title
        Label titleLabel = new Label(Assets.getString("wdp-ctk"), Assets.instance.skin, "roboto-font", new Color(0xA195B2FF));
        titleLabel.setWidth(184);
        titleLabel.setHeight(31);
        titleLabel.setPosition(118, 50);
        titleLabel.setFontScale(0.90f);
        titleLabel.setAlignment(Align.center);

        this.addActor(titleLabel);

        //Amount
        amountLabel = new Label(GameUtils.formatWithDots(GameConfig.roomDetails.redBalance), Assets.instance.skin, "avobold-font", new Color(0xFFF25AFF));
        amountLabel.setWidth(192);
        amountLabel.setHeight(36);
        amountLabel.setPosition(121, 12);
        amountLabel.setAlignment(Align.center);

        this.addActor(amountLabel);
    }

    /**
     * Takes ready-made text, so callers must apply the dot formatting themselves to match the
     * initial value.
     */
    public void setAmountText(String amountText) {
        this.amountLabel.setText(amountText);
    }
}
