/*
 * Lays out one history row as actors placed at fixed positions. It draws a 1408-pixel horizontal
 * rule, four vertical dividers at x 261, 602, 891 and 1211, and a label in each of the five
 * columns between them. The constructor arguments go straight into labels: the numbers are
 * formatted with GameUtils.formatWithDots and col1State maps to one of three localised strings.
 * Nothing is updated after construction.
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

/**
 * One row of a history table: divider lines plus a label for each column.
 */
public class ResultLineGroup extends Group {
    private Label valueLabel;

    /**
     * col2Number is shown in the column starting at x 261 and col3Number in the one starting at x
     * 600; headline changes divider height and list changes font scale.
     */
    public ResultLineGroup(int headline, int col1State, int col2Number, int col3Number, String col4Text, String col5Text, String col6Text, int list) {
        Image lineImage = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
        lineImage.setWidth(1408);
        this.addActor(lineImage);

        Image cartLineImage1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        Image cartLineImage2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        Image cartLineImage3 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        Image cartLineImage4 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));

        cartLineImage1.setHeight(60);
        cartLineImage2.setHeight(60);
        cartLineImage3.setHeight(60);
        cartLineImage4.setHeight(60);


        // A headline row stretches its dividers from 60 to 200 pixels, upward from the row's base
        // since y grows upward.
        if (headline == 1) {
            cartLineImage1.setHeight(200);
            cartLineImage2.setHeight(200);
            cartLineImage3.setHeight(200);
            cartLineImage4.setHeight(200);
        }

        Label column1Label;
        if (list == 3) {
            // The amount is grouped with dots and followed by " đ".
            this.valueLabel = new Label(GameUtils.formatWithDots(col2Number) + " đ", Assets.instance.skin, "roboto-font", new Color(0xD5C8E9FF));
        } else {
            this.valueLabel = new Label(GameUtils.formatWithDots(col2Number) + " đ", Assets.instance.skin, "roboto-font", new Color(0xD5C8E9FF));
        }
        // Starts empty and is filled from col1State at the end of the constructor.
        column1Label = new Label("", Assets.instance.skin, "roboto-font", new Color(0xD5C8E9FF));

        // Appends the lower-cased GameConfig.sessionId after the formatted number.
        Label column2Label = new Label(GameUtils.formatWithDots(col3Number) + " " + GameConfig.sessionId.toLowerCase(), Assets.instance.skin, "roboto-font", new Color(0xFFB93AFF));
        Label column3Label = new Label(col4Text, Assets.instance.skin, "roboto-font", new Color(0xD5C8E9FF));
        Label column4Label1 = new Label(col5Text, Assets.instance.skin, "roboto-font", new Color(0xD5C8E9FF));
        Label column4Label2 = new Label(col6Text, Assets.instance.skin, "roboto-font", new Color(0xD5C8E9FF));

        // The two small labels share the last column, stacked at y 20 and y 0.
        column4Label1.setFontScale(0.60f);
        column4Label2.setFontScale(0.60f);

        cartLineImage1.setPosition(261, 0);
        cartLineImage2.setPosition(602, 0);
        cartLineImage3.setPosition(891, 0);
        cartLineImage4.setPosition(1211, 0);


        // A width of 320 from x 891 reaches exactly to the divider at 1211.
        column3Label.setAlignment(Align.center);
        column3Label.setWidth(320);
        column3Label.setHeight(60);
        column3Label.setPosition(891, 0);
        if (list == 2) {
            column3Label.setFontScale(0.9f);
        }
        // Left at the default position 0,0, so this 261-wide label spans the first column up to
        // the first divider.
        column1Label.setWidth(261);
        column1Label.setHeight(60);

        valueLabel.setAlignment(Align.center);
        // From x 261, a width of 341 ends at 602, the second divider.
        valueLabel.setWidth(341);
        valueLabel.setHeight(60);

        column4Label1.setAlignment(Align.center);
        // 1211 plus 197 gives 1408, the right end of the horizontal rule.
        column4Label1.setWidth(197);

        column4Label2.setAlignment(Align.center);
        column4Label2.setWidth(197);

        column2Label.setAlignment(Align.center);
        column2Label.setWidth(289);
        // From x 600, a width of 289 ends at 889, just inside the divider at 891.
        column2Label.setHeight(60);

        column1Label.setAlignment(Align.center);


        valueLabel.setPosition(261, 0);
        column2Label.setPosition(600, 0);
        column4Label2.setPosition(1211, 0);
        column4Label1.setPosition(1211, 20);


        this.addActor(cartLineImage1);
        this.addActor(cartLineImage2);
        this.addActor(cartLineImage3);
        this.addActor(cartLineImage4);
        this.addActor(column1Label);
        this.addActor(valueLabel);
        this.addActor(column2Label);
        this.addActor(column3Label);
        this.addActor(column4Label1);
        this.addActor(column4Label2);


        // Values other than 0, 1 and 2 leave the first column blank.
        if (col1State == 1) {
            column1Label.setText(Assets.getString("wdlc-tt-tc"));
        } else if (col1State == 0) {
            column1Label.setText(Assets.getString("wdlc-tt-tb"));
        } else if (col1State == 2) {
            column1Label.setText(Assets.getString("wdlc-tt-dxl"));
        }

    }


}
