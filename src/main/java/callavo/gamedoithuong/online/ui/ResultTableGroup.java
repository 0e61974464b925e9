/*
 * Lays out a results table of seven columns. The no-argument constructor builds the header row of
 * titles and vertical separators at y 620. The varargs constructor builds one data row 60 high at
 * y 0. Row columns match the header's, shifted about 421 to the left: header separator 518 lines
 * up with row separator 97, and header title x 422 with row x 0.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

public class ResultTableGroup extends Group{


    /**
     *
     * Creates header
     */
    public ResultTableGroup(){
        // Separators sit at each column's left edge from the second column on: 518 = 422 + 97,
        // then 729, 902, 1061, 1222 and 1384.
        Image line = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        line.setPosition(518,620);
        addActor(line);
        line = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        line.setPosition(729,620);
        addActor(line);
        line = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        line.setPosition(902,620);
        addActor(line);
        line = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        line.setPosition(1061,620);
        addActor(line);
        line = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        line.setPosition(1222,620);
        addActor(line);

        line = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        line.setPosition(1384,620);
        addActor(line);

        // Title labels share the same font, color, 0.8 scale and wrapping; each width is about the
        // gap to the next separator, for example 97 for the column from 422 to 518.
        Label label=new Label(Assets.getString("p-tb-v"), Assets.instance.skin, "roboto-font", new Color(0xd2c6ecff));
        label.setFontScale(0.8f);
        label.setWrap(true);
        label.setWidth(97);
        label.setHeight(99);
        label.setAlignment(Align.center);
        label.setPosition(422,620);
        addActor(label);

        label=new Label(Assets.getString("tbv-a-dkn"), Assets.instance.skin, "roboto-font", new Color(0xd2c6ecff));
        label.setFontScale(0.8f);
        label.setWrap(true);
        label.setWidth(212);
        label.setHeight(99);
        label.setAlignment(Align.center);
        label.setPosition(518,620);
        addActor(label);

        label=new Label(Assets.getString("tbv-a-rtd"), Assets.instance.skin, "roboto-font", new Color(0xd2c6ecff));
        label.setFontScale(0.8f);
        label.setWrap(true);
        label.setWidth(174);
        label.setHeight(99);
        label.setAlignment(Align.center);
        label.setPosition(729,620);
        addActor(label);

        label=new Label("  "+Assets.getString("tbv-a-scsr"), Assets.instance.skin, "roboto-font", new Color(0xd2c6ecff));
        label.setFontScale(0.8f);
        label.setWrap(true);
        label.setWidth(162);
        label.setHeight(99);
        label.setAlignment(Align.center);
        label.setPosition(902,620);
        addActor(label);

        label=new Label(Assets.getString("lsut-u"), Assets.instance.skin, "roboto-font", new Color(0xd2c6ecff));
        label.setFontScale(0.8f);
        label.setWrap(true);
        label.setWidth(162);
        label.setHeight(99);
        label.setAlignment(Align.center);
        label.setPosition(1061,620);
        addActor(label);

        label=new Label(Assets.getString("tbv-a-lsuc"), Assets.instance.skin, "roboto-font", new Color(0xd2c6ecff));
        label.setFontScale(0.8f);
        label.setWrap(true);
        label.setWidth(163);
        label.setHeight(99);
        label.setAlignment(Align.center);
        label.setPosition(1222,620);
        addActor(label);

        label=new Label(Assets.getString("tbv-a-pcc"), Assets.instance.skin, "roboto-font", new Color(0xd2c6ecff));
        label.setFontScale(0.8f);
        label.setWrap(true);
        label.setWidth(180);
        label.setHeight(99);
        label.setAlignment(Align.center);
        label.setPosition(1384,620);
        addActor(label);
    }
    /**
     * Creates a row of values
     */
    public ResultTableGroup(String type,int... fields){
        // Row separators at 97, 308, 481, 640, 800 and 963 are the data columns' left edges, each
        // stretched to the 60-unit row height.
        Image line = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        line.setPosition(97,0);
        addActor(line);
        Image line1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        line1.setPosition(308,0);
        addActor(line1);
        Image line2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        line2.setPosition(481,0);
        addActor(line2);
        Image line3 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        line3.setPosition(640,0);
        addActor(line3);
        Image line4 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        line4.setPosition(800,0);
        addActor(line4);

        Image line5 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        line5.setPosition(963,0);
        addActor(line5);
        line.setHeight(60);
        line1.setHeight(60);
        line2.setHeight(60);
        line3.setHeight(60);
        line4.setHeight(60);
        line5.setHeight(60);
        // A horizontal rule along the row's bottom, 1145 wide, reaching past the last column's
        // right edge at 963 + 180 = 1143.
        line = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
        line.setWidth(1145);
        line.setPosition(0,0);
        addActor(line);
        // Reads fields[1] through fields[6], so fields must hold at least seven values or an
        // ArrayIndexOutOfBoundsException is thrown. Columns in order are fields[1], fields[2],
        // type, fields[3], fields[4], fields[5] and fields[6].
        Label label=new Label(GameUtils.formatShortAmount(fields[1],0), Assets.instance.skin, "roboto-font", new Color(0xd2c6ecff));
        label.setFontScale(0.8f);
        label.setWrap(true);
        label.setWidth(97);
        label.setHeight(60);
        label.setAlignment(Align.center);
        label.setPosition(0,0);
        addActor(label);

        label=new Label(GameUtils.formatShortAmount(fields[2],0), Assets.instance.skin, "roboto-font", new Color(0xd2c6ecff));
        label.setFontScale(0.8f);
        label.setWrap(true);
        label.setWidth(212);
        label.setHeight(60);
        label.setAlignment(Align.center);
        label.setPosition(97,0);
        addActor(label);

        // type must be non-null, since equals is called on it; the exact text "0K" is shown as
        // dashes instead.
        if(type.equals("0K")){
            type="- - -";
        }
        // Only the type column uses the 0xfee775ff color; every other cell uses the header color.
        label=new Label(type, Assets.instance.skin, "roboto-font", new Color(0xfee775ff));
        label.setFontScale(0.8f);
        label.setWrap(true);
        label.setWidth(174);
        label.setHeight(60);
        label.setAlignment(Align.center);
        label.setPosition(308,0);
        addActor(label);

        label=new Label(GameUtils.formatShortAmount(fields[3],0), Assets.instance.skin, "roboto-font", new Color(0xd2c6ecff));
        label.setFontScale(0.8f);
        label.setWrap(true);
        label.setWidth(160);
        label.setHeight(60);
        label.setAlignment(Align.center);
        label.setPosition(481,0);
        addActor(label);

        label=new Label(GameUtils.formatShortAmount(fields[4],0), Assets.instance.skin, "roboto-font", new Color(0xd2c6ecff));
        label.setFontScale(0.8f);
        label.setWrap(true);
        label.setWidth(162);
        label.setHeight(60);
        label.setAlignment(Align.center);
        label.setPosition(640,0);
        addActor(label);

        // fields[5] and fields[6] get a percent suffix after formatting.
        label=new Label(GameUtils.formatShortAmount(fields[5],0)+" %", Assets.instance.skin, "roboto-font", new Color(0xd2c6ecff));
        label.setFontScale(0.8f);
        label.setWrap(true);
        label.setWidth(163);
        label.setHeight(60);
        label.setAlignment(Align.center);
        label.setPosition(800,0);

        addActor(label);

        label=new Label(GameUtils.formatShortAmount(fields[6],0)+" %", Assets.instance.skin, "roboto-font", new Color(0xd2c6ecff));
        label.setFontScale(0.8f);
        label.setWrap(true);
        label.setWidth(180);
        label.setHeight(60);
        label.setAlignment(Align.center);
        label.setPosition(963,0);
        addActor(label);
    }
}
