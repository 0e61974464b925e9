/*
 * One history-list row: five wrapped, centred labels side by side at y 12. The two long values go
 * through GameUtils.formatWithDots and are shown in orange; the other three are shown in white.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import com.badlogic.gdx.utils.Align;

public class HistoryRow extends Group {
    private Label titleLabel;
    private Label moneyLabel1;
    private Label statusLabel;
    private Label detailLabel;
    private Label moneyLabel2;

    /**
     * The labels show the parameters out of their declared order: left to right title, status,
     * details, money2, money1. DragonHistoryPanel passes bet time, win money, bet money, bets and
     * dice, so the columns read bet time, bet money, bets, dice and win money.
     */
    public HistoryRow(String title, long money1, long status, String details, String money2) {
        titleLabel = new Label(title, Assets.instance.skin, "roboto-font", Color.WHITE);
        titleLabel.setFontScale(0.6f);
        titleLabel.setWidth(200);
        titleLabel.setHeight(30);
        titleLabel.setAlignment(Align.center);
        titleLabel.setWrap(true);

        moneyLabel1 = new Label(GameUtils.formatWithDots(status), Assets.instance.skin, "roboto-font", Color.ORANGE);
        moneyLabel1.setFontScale(0.8f);
        moneyLabel1.setWidth(150);
        moneyLabel1.setHeight(30);
        moneyLabel1.setAlignment(Align.center);
        moneyLabel1.setWrap(true);

        statusLabel = new Label(details, Assets.instance.skin, "roboto-font", Color.WHITE);
        statusLabel.setFontScale(0.8f);
        statusLabel.setWidth(100);
        statusLabel.setHeight(30);
        statusLabel.setAlignment(Align.center);
        statusLabel.setWrap(true);

        detailLabel = new Label(money2, Assets.instance.skin, "roboto-font", Color.WHITE);
        detailLabel.setFontScale(0.8f);
        detailLabel.setWidth(150);
        detailLabel.setHeight(30);
        detailLabel.setAlignment(Align.center);
        detailLabel.setWrap(true);

        moneyLabel2 = new Label(GameUtils.formatWithDots(money1), Assets.instance.skin, "roboto-font", Color.ORANGE);
        moneyLabel2.setFontScale(0.8f);
        moneyLabel2.setWidth(200);
        moneyLabel2.setHeight(30);
        moneyLabel2.setAlignment(Align.center);
        moneyLabel2.setWrap(true);

        // Offsets 0, 230, 410, 560 and 750 with widths 200, 150, 100, 150 and 200 leave gaps of
        // 30, 30, 50 and 40, and the last column ends at 950.
        titleLabel.setPosition(0,12);
        moneyLabel1.setPosition(230,12);
        statusLabel.setPosition(410,12);
        detailLabel.setPosition(560,12);
        moneyLabel2.setPosition(750,12);

        addActor(titleLabel);
        addActor(moneyLabel1);
        addActor(statusLabel);
        addActor(detailLabel);
        addActor(moneyLabel2);

    }
}
