/*
 * Builds one row of the top winners list: bet time, username, bet amount, win amount and a result
 * text, each a centred label at a fixed x. The result text comes from Assets under one of two
 * keys, chosen by v.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

public class TopWinnerRow extends Group {

    private Label wMoneyLabel;
    private Label fMoneyLabel;
    private Label uLabel;
    private Label tMoneyLabel;
    private Label vLabel;

    /**
     * TopWinnersPanel passes bet time, win money, bet money, username and type, so fMoney is the
     * bet shown by tMoneyLabel. fMoneyLabel holds the result text.
     */
    public TopWinnerRow(String time, long wMoney, long fMoney, String u, int v) {
        vLabel = new Label(time, Assets.instance.skin, "roboto-font", Color.WHITE);
        // Time uses a smaller 0.6 scale than the 0.8 or 0.75 of the others.
        vLabel.setFontScale(.6f);
        vLabel.setWidth(200);
        vLabel.setHeight(30);
        vLabel.setAlignment(Align.center);
        vLabel.setWrap(true);

        tMoneyLabel = new Label(GameUtils.formatWithDots(fMoney), Assets.instance.skin, "roboto-font", Color.ORANGE);
        tMoneyLabel.setFontScale(.8f);
        tMoneyLabel.setWidth(150);
        tMoneyLabel.setHeight(30);
        tMoneyLabel.setAlignment(Align.center);
        tMoneyLabel.setWrap(true);

        // Unlike the other labels this one does not wrap, so a long name stays on one line.
        uLabel = new Label(u, Assets.instance.skin, "roboto-font", Color.WHITE);
        uLabel.setFontScale(.8f);
        uLabel.setWidth(200);
        uLabel.setHeight(30);
        uLabel.setAlignment(Align.center);

        // A v of -1 selects one string key, and every other value selects the other.
        if (v == -1) {
            fMoneyLabel = new Label(Assets.getString("tx-lsp-nh"), Assets.instance.skin, "roboto-font", Color.WHITE);
        } else {
            fMoneyLabel = new Label(Assets.getString("tx-lsp-tl"), Assets.instance.skin, "roboto-font", Color.WHITE);
        }
        fMoneyLabel.setFontScale(.75f);
        fMoneyLabel.setWidth(150);
        fMoneyLabel.setHeight(30);
        fMoneyLabel.setAlignment(Align.center);
        fMoneyLabel.setWrap(true);

        wMoneyLabel = new Label(GameUtils.formatWithDots(wMoney), Assets.instance.skin, "roboto-font", Color.ORANGE);
        wMoneyLabel.setFontScale(.8f);
        wMoneyLabel.setWidth(200);
        wMoneyLabel.setHeight(30);
        wMoneyLabel.setAlignment(Align.center);
        wMoneyLabel.setWrap(true);

        // Column centres come from position plus half the label width: time 100, name 330, bet
        // 540, win 730, result 900.
        vLabel.setPosition(0, 12); // Vé
        uLabel.setPosition(230, 12); // Tên
        tMoneyLabel.setPosition(465, 12); // Tiền đặt
        wMoneyLabel.setPosition(630, 12); // Tiền thắng
        fMoneyLabel.setPosition(825, 12); // Kết quả

        addActor(vLabel);
        addActor(tMoneyLabel);
        addActor(uLabel);
        addActor(fMoneyLabel);
        addActor(wMoneyLabel);
    }
}
