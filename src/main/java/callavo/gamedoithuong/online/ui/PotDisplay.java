/*
 * Shows the pot as dot-formatted text on a 310 by 82 backdrop. The label is empty until setAmount
 * is first called and sits from x 80, to the right of the backdrop's left part, with its text
 * centred and scaled to 1.2.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

/**
 * Shows the pot amount.
 *
 */
public class PotDisplay extends Group {

    private Image potBackground;
    private Label potLabel;

    public PotDisplay () {

        potBackground = new Image(Assets.getPatchDrawable("db-xito-pot"));
        potBackground.setWidth(310);
        potBackground.setHeight(82);
        addActor(potBackground);

        potLabel = new Label("", Assets.instance.skin, "helvet-font", new Color(0xE1E7E6FF));
        potLabel.setWidth(205);
        potLabel.setHeight(50);
        potLabel.setPosition(80,14);
        potLabel.setFontScale(1.2f);
        potLabel.setAlignment(Align.center);
        addActor(potLabel);

    }
    /**
     * Each call replaces the whole text; the number itself is not kept.
     */
    public void setAmount (long amount){
        potLabel.setText(GameUtils.formatWithDots(amount));
    }

}
