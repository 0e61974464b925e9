/*
 * Builds a one-line banner over a stretched background image, with three labels in a row: the
 * given text, a fixed connector word, and a localized result string chosen by loseWin. Each
 * label's x position and the background width come from the labels' preferred widths, so the
 * background grows with the text.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;

public class BigWinBanner extends Group {
    public BigWinBanner(String won, int loseWin) {
        Image i;
        Label l2,l,l3;
        l3 = new Label("vừa",Assets.instance.skin);
        l = new Label(won,Assets.instance.skin,"roboto-font", Color.ORANGE);
        // Only -1 selects the "tx-lsp-nh" string; any other value, including 0, selects
        // "tx-lsp-tl".
        if(loseWin==-1){
            l2 = new Label(Assets.getString("tx-lsp-nh"),Assets.instance.skin,"roboto-font",Color.ORANGE);
        }else{
            l2 = new Label(Assets.getString("tx-lsp-tl"),Assets.instance.skin,"roboto-font",Color.ORANGE);
        }
        i = Assets.getImage("minigame/big_win_event");
        // Adds 50 to the three widths: a 20 left margin, two 10 gaps and a 10 right margin. For
        // example, widths 100, 30 and 80 give 260.
        i.setWidth(l.getPrefWidth()+50+l3.getPrefWidth()+l2.getPrefWidth());
        addActor(i);
        l.setPosition(20,5);
        addActor(l);
        l3.setPosition(l.getPrefWidth()+30,5);
        addActor(l3);
        l2.setPosition(l.getPrefWidth()+40+l3.getPrefWidth(),5);
        addActor(l2);
    }
}
