/*
 * Builds a one-line win notice: the amount, a fixed word, then a closing string chosen by currency
 * type, laid out left to right on a background sized to fit them.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;

public class WinMessage extends Group {

    public WinMessage(String winValue, int currencyType){
        Label text58 = new Label("vừa", Assets.instance.skin);
        Label price = new Label(winValue, Assets.instance.skin, "roboto-font", Color.ORANGE);
        Label textFinal = null;
        // Type -1 picks one localized string; any other type picks the other.
        if(currencyType == -1) {
            textFinal = new Label(Assets.getString("tx-lsp-nh"), Assets.instance.skin, "roboto-font", Color.ORANGE);
        }else{
            textFinal = new Label(Assets.getString("tx-lsp-tl"), Assets.instance.skin, "roboto-font", Color.ORANGE);
        }
        Image background = Assets.getImage("minigame/big_win_event");
        // Width is the three label widths plus 50: 20 before the amount, 10 between each pair and
        // 10 after. For example, widths 100, 40 and 80 give 270, with the last label ending at
        // 260.
        background.setWidth(price.getPrefWidth() + 50 + text58.getPrefWidth() + textFinal.getPrefWidth());
        addActor(background);
        price.setPosition(20, 5);
        addActor(price);
        text58.setPosition(price.getPrefWidth() + 30, 5);
        addActor(text58);
        textFinal.setPosition(price.getPrefWidth() + 40 + text58.getPrefWidth(), 5);
        addActor(textFinal);
    }
}
