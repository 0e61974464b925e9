/*
 * Builds a small offer panel for one seat: a background, the player's name, the offered amount
 * formatted with dots, and accept and decline buttons. The two buttons get listeners holding this
 * dialog, the seat and the amount, and on click those listeners send the response for that amount.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.table.SeatView;

public class BetDialog extends Group {


    public BetDialog(SeatView room,long bet){


        Image main = new Image(Assets.instance.skin.getDrawable("bacay-slot"));
        Image accept  = ImageFactory.createImage("bacay-accept");
        accept.addListener(new AcceptListener(this,room,bet));
        Image decline  = ImageFactory.createImage("btn-cacel2");
        decline.addListener(new DeclineListener(this,room,bet));
        // Names longer than 10 characters are cut to their first 10; a null name passes through as
        // null.
        String name =  room.playerName != null && room.playerName.length() > 10 ? room.playerName.substring(0,10): room.playerName;
        Label nameLable = new Label(name,Assets.instance.skin,"roboto-font", Color.GOLDENROD);
        Label betLable = new Label(" biên " + GameUtils.formatWithDots(bet),Assets.instance.skin,"roboto-font", Color.SKY);
        nameLable.setFontScale(0.7f);
        betLable.setFontScale(0.7f);

        accept.setPosition(310,10);
        decline.setPosition(250,10);
        nameLable.setPosition(10,15);
        // The amount label starts after the name at 12 units per character plus 10, so a
        // 10-character name puts it at 130 and a null or empty name at 10.
        betLable.setPosition((name != null ? name.length() : 0) * 12 + 10,15);
        addActor(main);
        addActor(nameLable);
        addActor(betLable);
        addActor(accept);
        addActor(decline);


    }



}
