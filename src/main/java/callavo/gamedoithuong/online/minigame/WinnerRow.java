/*
 * One row of the winner table: five labels for time, player, bet amount, win amount and result
 * text, split by four separators over a bottom line. TopWinnerPanel builds one per player and
 * places it in a 905 by 58 cell.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import com.badlogic.gdx.utils.Align;

public class WinnerRow extends Group {
    private Label timeLabel;
    private Label winLabel;
    private Label playerLabel;
    private Label resultLabel;
    private Label amountLabel;

    public WinnerRow(String time, String player, long amount, long win, int resultType) {
        Image separator1 = Assets.getImage("minigame/top-line-1");
        Image separator2 = Assets.getImage("minigame/top-line-1");
        Image separator3 = Assets.getImage("minigame/top-line-1");
        Image separator4 = Assets.getImage("minigame/top-line-1");

        // Separators sit at x 198, 420, 569 and 749, each just left of the label column it opens.
        separator1.setPosition(198, 0);
        separator2.setPosition(420, 0);
        separator3.setPosition(569, 0);
        separator4.setPosition(749, 0);

        timeLabel = new Label(time, Assets.instance.skin, "roboto-font", Color.WHITE);
        // Time uses the smallest scale, 0.77; every other label uses 0.9.
        timeLabel.setFontScale(0.77f);

        winLabel = new Label(GameUtils.formatWithDots(win), Assets.instance.skin, "roboto-font", Color.ORANGE);
        winLabel.setFontScale(0.9f);

        // player names are cut to 11 characters to fit the column
        String truncatedPlayer = player != null && player.length() > 11 ? player.substring(0, 11) : player;
        // A 15-character name keeps its first 11 characters; a null name skips the length check
        // and is passed on as is.
        playerLabel = new Label(truncatedPlayer, Assets.instance.skin, "roboto-font", Color.WHITE);
        playerLabel.setFontScale(0.9f);

        // Only -1 selects the first result text; any other type, including 0, gets the second.
        if (resultType == -1) {
            resultLabel = new Label("Nổ Hũ", Assets.instance.skin, "roboto-font", Color.WHITE);
        } else {
            resultLabel = new Label("Thắng Lớn", Assets.instance.skin, "roboto-font", Color.WHITE);
        }

        // Width 150 with centred alignment puts the text in the middle of the last column, x 755
        // to 905.
        resultLabel.setAlignment(Align.center);
        resultLabel.setWidth(150);
        resultLabel.setFontScale(0.9f);

        amountLabel = new Label(GameUtils.formatWithDots(amount), Assets.instance.skin, "roboto-font", Color.ORANGE);
        amountLabel.setFontScale(0.9f);

        timeLabel.setPosition(2, 12);
        playerLabel.setPosition(230, 12);
        amountLabel.setPosition(450, 12);
        winLabel.setPosition(585, 12);
        resultLabel.setPosition(755, 12);

        // Labels are added before the separators and line, so those draw over the labels.
        addActor(timeLabel);
        addActor(winLabel);
        addActor(playerLabel);
        addActor(resultLabel);
        addActor(amountLabel);
        addActor(separator1);
        addActor(separator2);
        addActor(separator3);
        addActor(separator4);

        Image bottomLine = Assets.getImage("minigame/line-ngang");
        bottomLine.setPosition(0, 0);
        addActor(bottomLine);
    }
}
