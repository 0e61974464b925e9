/*
 * Lays out one in-app purchase row: a 1044x87 background, the price with a dollar sign, an arrow,
 * the coin amount followed by a chip icon, and a flip button at x 1068. The button's click sends
 * the row index through IapRowClickListener. A caption above the row at y 99 repeats the price and
 * coins with the lowercased GameConfig.sessionId. The constructor stores name, coins, code, index
 * and price; name is exposed through the overridden getName and setName.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;

public class IapPriceRow extends Group {

    private int index;
    private int price;

    private String name;
    private int coins;
    private String code;


    private Image imageResetTable;
    private Label labelPrice, labelAgainst, labelResetTable;

    public IapPriceRow(int index, int price, String name, int coins, String code) {
        this.index = index;
        this.price = price;
        this.name = name;
        this.coins = coins;
        this.code = code;

        Image image = new Image(Assets.getPatchDrawable("db-form-input"));
        image.setWidth(1044);
        image.setHeight(87);
        addActor(image);

        // The price is dot-grouped by GameUtils.formatWithDots and right-aligned in an 86-wide box
        // at x 12, so its end sits just left of the arrow at x 115.
        labelPrice = new Label(GameUtils.formatWithDots(price) + "$", Assets.instance.skin, "avobold-font", new Color(0x7E7092FF));
        labelPrice.setAlignment (Align.right);

        labelPrice.setFontScale(1.3f);
        labelPrice.setWidth(86);
        labelPrice.setHeight(56);
        labelPrice.setPosition(12, 12);
        addActor(labelPrice);

        Image imageRight = new Image(Assets.instance.skin.getDrawable("img-muiten"));
        imageRight.setPosition(115,25);
        addActor(imageRight);

        labelAgainst = new Label(GameUtils.formatWithDots(coins), Assets.instance.skin, "avobold-font", new Color(0x7E7092FF));
        labelAgainst.setHeight(56);
        labelAgainst.setFontScale(1.3f);

        // Width is estimated at 25 px per character rather than measured, e.g. a 9-character
        // amount gives 225 px. The chip at the next step is placed 13 px after this width, so it
        // follows the amount's length.
        labelAgainst.setWidth(labelAgainst.getText().length * 25);
        labelAgainst.setAlignment (Align.left);
        labelAgainst.setPosition(155, 12);
        addActor(labelAgainst);


        imageResetTable = new Image(Assets.instance.skin.getDrawable("db-iap-chip"));

        imageResetTable.setPosition(labelAgainst.getX() + labelAgainst.getWidth() + 13, 25);
        addActor(imageResetTable);

        // Both faces show the same "wdlc-iap-nn" text and differ only in drawable ("db-btn-2" or
        // "db-btn-1") and text color.
        FlipButton flipButton = new FlipButton(
                new LabeledButton(Assets.getString("wdlc-iap-nn"),"db-btn-2",233,"helvet-font", 1.2f,0x8C80A4FF, 0f),
                new LabeledButton(Assets.getString("wdlc-iap-nn"),"db-btn-1",233,"helvet-font", 1.2f,0xffffffff, 0f),
                true);
        flipButton.addListener(new IapRowClickListener(this, index));
        flipButton.setFlipped(true);
        flipButton.setPosition(1068, 0);

        addActor(flipButton);

        Image imageCn = new Image(Assets.instance.skin.getDrawable("db-img-cn"));
        imageCn.setPosition(5, 105);
        addActor(imageCn);

        // GameConfig.sessionId must be non-null when a row is built, since toLowerCase is called
        // on it.
        labelResetTable = new Label(Assets.getString("iap-a-str1") + " " + GameUtils.formatWithDots(price) + " " + Assets.getString("iap-a-str2") + " " + GameUtils.formatWithDots(coins) + " " + GameConfig.sessionId.toLowerCase() , Assets.instance.skin, "roboto-font", new Color(0xFFB93AFF));
        labelResetTable.setWidth(640);
        labelResetTable.setHeight(43);
        labelResetTable.setPosition(63,99);

        addActor(labelResetTable);

    }

    /**
     * The name lives in this class's own field, so setName here does not change the name stored by
     * Actor.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

}
