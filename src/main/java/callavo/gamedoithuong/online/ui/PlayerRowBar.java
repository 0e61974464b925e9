/*
 * Builds one fixed list row: a bar image, the profit text, the coin amount formatted by GameUtils,
 * a coin icon chosen by amount, and on the right either a button or a progress box. All values are
 * set at construction; the group keeps no way to update them later.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

public class PlayerRowBar extends Group {

    private Label profitText, moneyText;
    private Image profitIcon, phantramBackground;
    private Label phantramText;


    public PlayerRowBar(String profitString, int nvCurrent, int totalCurrent, int coinCurrent, int userId, int nvType) {
        addActor(new Image(Assets.instance.skin.getDrawable("db-nv-bar")));

        profitText = new Label(profitString, Assets.instance.skin, "roboto-font", new Color(0xD4CAE5FF));
        profitText.setFontScale(1.2f);
        profitText.setWrap(true);
        profitText.setWidth(711f);
        profitText.setHeight(70f);
        profitText.setAlignment(Align.left);
        profitText.setPosition(404f, 29f);
        addActor(profitText);

        moneyText = new Label(GameUtils.formatWithDots(coinCurrent), Assets.instance.skin, "helvet-font", new Color(0xF2DD4EFF));
        moneyText.setFontScale(1.6f);
        moneyText.setWrap(true);
        moneyText.setWidth(210f);
        moneyText.setHeight(70f);
        moneyText.setAlignment(Align.left);
        moneyText.setPosition(195f, 30f);
        addActor(moneyText);

        // Coin tiers pick the icon and its fit: 1 to 999 uses coin03, 1000 to 4999 coin04, and
        // 5000 or more coin06, each with its own scale and offset to sit inside the bar; 2500, for
        // example, lands in the middle tier.
        if (coinCurrent > 0 && coinCurrent < 1000) {
            profitIcon = new Image(Assets.instance.skin.getDrawable("coin03"));
            profitIcon.setScale(0.8f);
            profitIcon.setPosition(65, 22);
        } else if (coinCurrent >= 1000 && coinCurrent < 5000) {
            profitIcon = new Image(Assets.instance.skin.getDrawable("coin04"));
            profitIcon.setScale(0.87f);
            profitIcon.setPosition(58, 17);
        } else if (coinCurrent >= 5000) {
            profitIcon = new Image(Assets.instance.skin.getDrawable("coin06"));
            profitIcon.setScale(0.87f);
            profitIcon.setPosition(27, 5);

        }

        addActor(profitIcon);

        // Exactly one right-hand variant is built, checked in order: a finished count wins over
        // nvType, so 10 of 10 with nvType 1 still shows the nv-dn button, and only unfinished rows
        // with another nvType get the progress box.
        if (nvCurrent == totalCurrent) {
            LabeledButton nhanThuong = new LabeledButton(Assets.getString("nv-dn"), "db-btn-5", 1f, -1);
            nhanThuong.setPosition(1136, 34);
            addActor(nhanThuong);
            Image background = new Image(Assets.getPatchDrawable("db-nv-background-cover"));
            background.setWidth(1405);
            background.setHeight(140);
            // Added after the button, so as a later child the cover draws over the whole 1405 by
            // 140 row, button included.
            addActor(background);
        } else if(nvType == 1) {
            LabeledButton nhanThuong = new LabeledButton(Assets.getString("nv-lk"), "db-btn-5", 1f, -1);
            nhanThuong.setPosition(1136, 34);
            addActor(nhanThuong);
        }else {
            phantramBackground = new Image(Assets.getPatchDrawable("db-nv-background-phantram"));
            phantramBackground.setWidth(230);
            phantramBackground.setHeight(50);
            phantramBackground.setPosition(1136, 43);
            addActor(phantramBackground);

            // Shows the raw count, such as 3/10, in a label with the same position and size as the
            // box behind it, so the text centres inside the box.
            phantramText = new Label(nvCurrent+"/"+totalCurrent, Assets.instance.skin, "roboto-font", new Color(0xD4C9E9FF));
            phantramText.setFontScale(1f);
            phantramText.setWrap(true);
            phantramText.setWidth(230f);
            phantramText.setHeight(50f);
            phantramText.setAlignment(Align.center);
            phantramText.setPosition(1136f, 43f);
            addActor(phantramText);

        }

    }


}
