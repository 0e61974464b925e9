/*
 * Draws one row of a results history table, 1219 px wide and 89 px tall. It holds index, name and
 * detail columns, up to five small card images parsed from a "#"-separated string, and an amount
 * column, all separated by line images. The cards sit in the gap between the vertical lines at 646
 * and 951. Parsing failures are caught and printed, so a malformed card string leaves the row with
 * only the cards added before the error.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import com.badlogic.gdx.utils.Align;

public class ResultRow extends Group {

    private Image horizontalLine;
    private Image verticalLine1;
    private Image verticalLine2;
    private Image verticalLine3;
    private Image verticalLine4;
    private Label numberLabel;
    private Label nameLabel;
    private Label detailLabel;
    private Label resultLabel;
    
    public ResultRow(int index, String name, String detail, String cardsStr, String amountStr) {
        this.horizontalLine = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
        this.verticalLine1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        this.verticalLine2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        this.verticalLine3 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        this.verticalLine4 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        // The index is shown as its decimal text; cardsStr is not shown as text but becomes card
        // images further down.
        this.numberLabel = new Label("" + index, Assets.instance.skin, "roboto-lightfont", new Color(-1718768129));
        this.nameLabel = new Label(name, Assets.instance.skin, "roboto-lightfont", new Color(-1718768129));
        this.detailLabel = new Label(detail, Assets.instance.skin, "roboto-lightfont", new Color(-1718768129));
        this.resultLabel = new Label(amountStr, Assets.instance.skin, "roboto-lightfont", new Color(-34448641));
        // Set widths
        this.numberLabel.setWidth(140.0f);
        this.nameLabel.setWidth(260.0f);
        this.detailLabel.setWidth(248.0f);
        this.resultLabel.setWidth(247.0f);
        // Set heights
        this.numberLabel.setHeight(89.0f);
        this.nameLabel.setHeight(89.0f);
        this.detailLabel.setHeight(89.0f);
        this.resultLabel.setHeight(89.0f);
        // Set positions
        this.numberLabel.setPosition(0.0f, 0.0f);
        this.nameLabel.setPosition(140.0f, 0.0f);
        this.detailLabel.setPosition(399.0f, 0.0f);
        // Columns: number 0 to 140, name 140 to 400, detail 399 to 647, card area 646 to 951,
        // amount from 951 to 1198.
        this.resultLabel.setPosition(951.0f, 0.0f);
        this.verticalLine1.setPosition(140.0f, 0.0f);
        this.verticalLine2.setPosition(399.0f, 0.0f);
        this.verticalLine3.setPosition(646.0f, 0.0f);
        this.verticalLine4.setPosition(951.0f, 0.0f);
        this.verticalLine1.setHeight(89.0f);
        this.verticalLine2.setHeight(89.0f);
        this.verticalLine3.setHeight(89.0f);
        this.verticalLine4.setHeight(89.0f);
        this.numberLabel.setFontScale(0.9f);
        // Names use scale 0.7, smaller than the 0.9 of the number and detail labels; the amount
        // label keeps its default scale.
        this.nameLabel.setFontScale(0.7f);
        this.detailLabel.setFontScale(0.9f);
        this.numberLabel.setAlignment(Align.center);
        this.nameLabel.setAlignment(Align.center);
        this.detailLabel.setAlignment(Align.center);
        this.resultLabel.setAlignment(Align.center);
        this.horizontalLine.setWidth(1219.0f);
        this.addActor(this.horizontalLine);
        this.addActor(this.nameLabel);
        this.addActor(this.detailLabel);
        this.addActor(this.numberLabel);
        this.addActor(this.resultLabel);
        this.addActor(this.verticalLine1);
        this.addActor(this.verticalLine2);
        this.addActor(this.verticalLine3);
        this.addActor(this.verticalLine4);
        try {
            // A null or empty string adds no cards.
            if (cardsStr != null && !cardsStr.equals("")) {
                // With a limit of 5, any further "#" stays inside the fifth token; "1#2#3#4#5#6"
                // then fails to parse on "5#6" after four cards are added.
                String[] cardTokens = cardsStr.split("#", 5);
                // Fewer than five tokens throws ArrayIndexOutOfBoundsException on the first
                // missing one, which the catch below absorbs.
                for (int k = 0; k < 5; ++k) {
                    MarkedIcon actor = this.createCard(Integer.parseInt(cardTokens[k]));
                    // Cards step 60 px from x 655; "1#14#27#40#52" places them at 655, 715, 775,
                    // 835 and 895.
                    actor.setPosition(655 + k * 60, 10.0f);
                    this.addActor(actor);
                }
            }
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public MarkedIcon createCard(int card) {
        Image cardImg = Assets.getImage("card_" + card);
        // Uses the same card_ image naming as CardReel, drawn at a quarter scale.
        MarkedIcon markedIcon = new MarkedIcon(cardImg, 52, 69, card);
        markedIcon.setVisible(true);
        markedIcon.setScale(0.25f);
        return markedIcon;
    }
}
