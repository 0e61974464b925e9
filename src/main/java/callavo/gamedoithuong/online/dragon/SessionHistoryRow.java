/*
 * Builds one row of the session history list as four centred labels, each 200 wide and wrapping:
 * row number and username in white, bet and win amounts in orange formatted by
 * GameUtils.formatWithDots.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

public class SessionHistoryRow extends Group {

    private Label nLabel;
    private Label wMoneyLabel;
    private Label fMoneyLabel;
    private Label uLabel;

    /**
     * SessionHistoryPanel passes win money as wMoney and bet money as fMoney, so fMoney fills the
     * bet column.
     */
    public SessionHistoryRow(int n, long wMoney, long fMoney, String u) {
        nLabel = new Label("" + n, Assets.instance.skin, "roboto-font", Color.WHITE);
        nLabel.setFontScale(.8f);
        nLabel.setWidth(200);
        nLabel.setHeight(30);
        nLabel.setAlignment(Align.center);
        nLabel.setWrap(true);

        uLabel = new Label(u, Assets.instance.skin, "roboto-font", Color.WHITE);
        uLabel.setFontScale(.8f);
        uLabel.setWidth(200);
        uLabel.setHeight(30);
        uLabel.setAlignment(Align.center);
        uLabel.setWrap(true);

        fMoneyLabel = new Label(GameUtils.formatWithDots(fMoney), Assets.instance.skin, "roboto-font", Color.ORANGE);
        fMoneyLabel.setFontScale(.8f);
        fMoneyLabel.setWidth(200);
        fMoneyLabel.setHeight(30);
        fMoneyLabel.setAlignment(Align.center);
        fMoneyLabel.setWrap(true);

        wMoneyLabel = new Label(GameUtils.formatWithDots(wMoney), Assets.instance.skin, "roboto-font", Color.ORANGE);
        wMoneyLabel.setFontScale(.8f);
        wMoneyLabel.setWidth(200);
        wMoneyLabel.setHeight(30);
        wMoneyLabel.setAlignment(Align.center);
        wMoneyLabel.setWrap(true);


        // These positions are in the row's own coordinates. Each 200-wide label centres its text,
        // so column centres fall at 120, 370, 610 and 840.
        nLabel.setPosition(20, 12);
        uLabel.setPosition(270, 12);
        fMoneyLabel.setPosition(510, 12);
        wMoneyLabel.setPosition(740, 12);

        addActor(nLabel);
        addActor(uLabel);
        addActor(fMoneyLabel);
        addActor(wMoneyLabel);
    }
}
