/*
 * Builds one fixed-layout row of a transaction history table as a scene2d Group, with all work
 * done in the constructor. Children sit at hard-coded x offsets: the title column spans 0 to 557,
 * the dot-formatted amount starts at 557, and the two space-separated parts of dtRel start at 1018
 * and 1208. A status image and, when cancelable is true, a cancel button fill the area past 1397.
 * One horizontal line and three vertical lines mark out the columns.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

public class HistoryRow extends Group {

    private Label secondLabel;
    private Label firstLabel;
    private Image statusImage;
    private Image divider;

    /**
     * Creates a new HistoryRow.
     *
     * @param historyType The history type
     * @param rowType The row type
     * @param amount The amount
     * @param status The status
     * @param dtRel The date and time text
     * @param title The title
     * @param cancelable {@code true} if the transaction is cancelable,
     * {@code false} otherwise
     */
    public HistoryRow(int historyType, int rowType, int amount, int status, String dtRel, String title, boolean cancelable) {
        // Horizontal separator 1800 units wide, added first so every later child draws over it.
        divider = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
        divider.setWidth(1800);
        addActor(divider);

        Image divider1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        Image divider2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        Image divider3 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));

        divider1.setHeight(85);
        divider2.setHeight(85);
        divider3.setHeight(85);

        // History type 0 stretches the vertical lines from 85 to 200 units, well past the 88-unit
        // label height.
        if (historyType == 0) {
            divider1.setHeight(200);
            divider2.setHeight(200);
            divider3.setHeight(200);
        }

        // The vertical lines sit on the column edges: amount from 557, date parts from 1018,
        // status area from 1397.
        divider1.setPosition(557, 0);
        divider2.setPosition(1018, 0);
        divider3.setPosition(1397, 0);

        addActor(divider1);
        addActor(divider2);
        addActor(divider3);

        String amountStr = GameUtils.formatWithDots(amount);

        // Titles over 50 characters are cut to their first 8 plus "...", so a 60-character title
        // shows 11 characters. A null title skips this check.
        if (title != null && title.length() > 50) {
            title = title.substring(0, 8) + "...";
        }

        Label titleLabel = new Label(title, Assets.instance.skin, "roboto-font", new Color(0xD5C8E9FF));
        titleLabel.setAlignment(Align.center);
        titleLabel.setWidth(557);
        titleLabel.setHeight(88);

        addActor(titleLabel);

        Label value2 = new Label(amountStr, Assets.instance.skin, "roboto-font", new Color(0xE1CB51FF));

        value2.setAlignment(Align.center);
        value2.setPosition(557, 0);
        value2.setWidth(462);
        value2.setHeight(88);

        // After trimming, dtRel must hold at least two space-separated parts or index 1 throws.
        // For "A B" the label at 1018 shows "B" and the one at 1208 shows "A". A double space
        // yields an empty middle part.
        String[] dateParts = dtRel.trim().split(" ");

        secondLabel = new Label(dateParts[1], Assets.instance.skin, "roboto-font", new Color(0xD5C8E9FF));

        secondLabel.setWidth(190);
        secondLabel.setHeight(88);
        secondLabel.setPosition(1018, 0);
        secondLabel.setAlignment(Align.center);
        secondLabel.setFontScale(0.75f);

        firstLabel = new Label(dateParts[0], Assets.instance.skin, "roboto-font", new Color(0xD5C8E9FF));

        firstLabel.setWidth(190);
        firstLabel.setHeight(88);
        firstLabel.setPosition(1208, 0);
        firstLabel.setAlignment(Align.center);
        firstLabel.setFontScale(0.9f);

        addActor(secondLabel);
        addActor(firstLabel);

        // Cancelable rows add a line at 1596 and a cancel button at 1620 with a RowClickListener,
        // and move the status image left to 1483.
        if (cancelable) {
            Image line4 = new Image(Assets.instance.skin.getDrawable("lichsu-line"));
            line4.setHeight(83);

            line4.setPosition(1596, 10);
            addActor(line4);

            LabeledButton cancelButton = new LabeledButton("HUY", "bd-btn-6", 0.7f, -1);
            cancelButton.addListener(new RowClickListener(this));

            // Status 0 shows statusnaptien2 and leaves the button touchable. Any other status
            // shows statusnaptien1 and turns touch off.
            if (status == 0) {
                statusImage = new Image(Assets.instance.skin.getDrawable("statusnaptien2"));
                cancelButton.setTouchable(Touchable.enabled);
            } else {
                statusImage = new Image(Assets.instance.skin.getDrawable("statusnaptien1"));
                cancelButton.setTouchable(Touchable.disabled);

                // Half alpha marks the untouchable button.
                cancelButton.addAction(Actions.alpha(0.5f));
            }

            statusImage.setPosition(1483, 33);
            cancelButton.setPosition(1620, 13);

            addActor(cancelButton);
        } else {
            if (status == 0) {
                statusImage = new Image(Assets.instance.skin.getDrawable("statusnaptien2"));
            } else {
                statusImage = new Image(Assets.instance.skin.getDrawable("statusnaptien1"));
            }

            // With no cancel button the status image sits further right, at 1600.
            statusImage.setPosition(1600, 33);
            divider3.setPosition(1397, 0);
        }

        // Added last so the amount and status image draw above the lines.
        addActor(value2);
        addActor(statusImage);
    }
}
