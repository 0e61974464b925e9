/*
 * Builds a bar for a BetDialog from three images: a visible 712 × 55 bar, a transparent strip of
 * the same size to its left, and a handle image at the origin. Releasing a touch on the bar sends
 * direction 1 to the owner's nudgeSlider, and releasing one on the strip sends direction 2. The
 * constructor only stores the owner, and nothing appears until buildLayout is called.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.listeners.BetDialog;

public class MoneyBar extends Group {

    private Image moneyBarImage;

    private Image touchImage;

    private Image transparentImage;

    BetDialog owner;

    public MoneyBar(BetDialog o)
    {
        super();

        owner = o;
    }


    public void buildLayout()
    {
        moneyBarImage = new Image(Assets.getPatchDrawable("db-xito-money-bar"));
        moneyBarImage.addListener(new MoneyBarLeftTouchListener(this));
        moneyBarImage.setWidth(712);
        moneyBarImage.setHeight(55);
        moneyBarImage.setPosition(15, 0);
        this.addActor(moneyBarImage);

        transparentImage = new Image(Assets.getPatchDrawable("tranferent"));
        transparentImage.addListener(new MoneyBarRightTouchListener(this));
        transparentImage.setWidth(712);
        transparentImage.setHeight(55);
        // x = −712 − 15 + 32 = −695, so the strip covers −695 to 17 and overlaps the bar, which
        // starts at 15, by 2 px.
        transparentImage.setPosition(-712 - 15 + 32, 0);
        this.addActor(transparentImage);

        // Added last, so the handle is drawn above both the bar and the strip.
        touchImage = new Image(Assets.instance.skin.getDrawable("db-xito-touch"));
        touchImage.setPosition(0, 0);
        this.addActor(touchImage);
    }

}
