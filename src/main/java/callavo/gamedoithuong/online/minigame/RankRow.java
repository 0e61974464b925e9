/*
 * One row of the rank table: three centred labels for rank, name and money, divided by two
 * separators and underlined by a horizontal line. TopRankPanel builds one per player with a
 * 1-based rank and places it in a 905 by 58 cell.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import com.badlogic.gdx.utils.Align;

public class RankRow extends Group {
    private Label indexLabel;
    private Label nameLabel;
    private Label moneyLabel;

    public RankRow(int index, long money, String name) {
        Image separator1 = Assets.getImage("minigame/top-line-1");
        Image separator2 = Assets.getImage("minigame/top-line-1");
        separator1.setPosition(199, 5);
        separator2.setPosition(569, 5);

        // Columns: rank spans x 0 to 200, name 210 to 600, money 600 to 900, all 30 high at y 20;
        // the separators at x 199 and 569 sit between them.
        indexLabel = new Label(index + "", Assets.instance.skin, "roboto-font", Color.WHITE);
        indexLabel.setPosition(0, 20);
        indexLabel.setWidth(200);
        indexLabel.setHeight(30);
        indexLabel.setAlignment(Align.center);
        addActor(indexLabel);

        nameLabel = new Label(name, Assets.instance.skin, "roboto-font", Color.WHITE);
        nameLabel.setPosition(210, 20);
        nameLabel.setWidth(390);
        nameLabel.setHeight(30);
        nameLabel.setAlignment(Align.center);
        addActor(nameLabel);

        // Money is formatted through GameUtils.formatWithDots and drawn in orange, unlike the
        // white rank and name.
        moneyLabel = new Label(GameUtils.formatWithDots(money), Assets.instance.skin, "roboto-font", Color.ORANGE);
        moneyLabel.setPosition(600, 20);
        moneyLabel.setWidth(300);
        moneyLabel.setHeight(30);
        moneyLabel.setAlignment(Align.center);
        addActor(moneyLabel);

        // Separators are added after the labels, so they draw above them.
        addActor(separator1);
        addActor(separator2);

        Image bottomLine = Assets.getImage("minigame/line-ngang");
        bottomLine.setPosition(0, 0);
        addActor(bottomLine);
    }
}
