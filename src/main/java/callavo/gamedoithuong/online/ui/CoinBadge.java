/*
 * Shows one skin image chosen by name and keeps the gold amount given to the constructor, which
 * getAmount returns.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class CoinBadge extends Group {

    private long amount;

    /**
     * No code here changes slot from 0.
     */
    private int slot = 0;

    public CoinBadge(String drawableName, long amount){

        this.amount = 0;

        this.amount = amount;

        Image img = new Image(Assets.instance.skin.getDrawable(drawableName));

        this.addActor(img);
    }

    public long getAmount() {
        return amount;
    }
}
