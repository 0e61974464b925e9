/*
 * Builds a one-line announcement strip: the money text, a fixed header word and a footer string
 * chosen by line, laid out left to right over a background image stretched to fit all three.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;

public class BigWinBanner extends Group {
    public BigWinBanner(String money, int line) {
        Label header = new Label("vừa", Assets.instance.skin);
        Label goldText = new Label(money, Assets.instance.skin, "roboto-font", Color.ORANGE);
        Label footerText;
        // A line of -1 picks the tx-lsp-nh string; any other value picks tx-lsp-tl.
        if(line == -1){
            footerText = new Label(Assets.getString("tx-lsp-nh"), Assets.instance.skin, "roboto-font", Color.ORANGE);

        }
        else{
            footerText = new Label(Assets.getString("tx-lsp-tl"), Assets.instance.skin, "roboto-font", Color.ORANGE);

        }
        Image bg = Assets.getImage("minigame/big_win_event");

        // Width is the three preferred widths plus 50: a 20 left margin, two 10 gaps and 10 spare
        // on the right; e.g. widths 100, 30 and 80 give 260, with the footer ending at 250.
        bg.setWidth(goldText.getPrefWidth()+50+header.getPrefWidth()+footerText.getPrefWidth());
        addActor(bg);
        goldText.setPosition(20,5);
        addActor(goldText);

        // The header starts 10 past the end of the money text (20 + its width), and the footer
        // starts 10 past the end of the header.
        header.setPosition(goldText.getPrefWidth()+30,5);
        addActor(header);
        footerText.setPosition(goldText.getPrefWidth()+40+header.getPrefWidth(),5);
        addActor(footerText);
    }
}
