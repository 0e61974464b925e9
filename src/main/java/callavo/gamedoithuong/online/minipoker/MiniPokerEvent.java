/*
 * Clickable event badge made of a pulsing image under a background. The image turns one degree
 * clockwise on each act call, and titles can be added as gold labels.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.ImageFactory;

public class MiniPokerEvent extends Group {

    /**
     * Decremented by one on each act, so the turn speed follows frame rate rather than delta, and
     * the value keeps falling without wrapping.
     */
    private float rotation = 0;
    private Image spinner;

    public MiniPokerEvent() {
        Image bg = Assets.getImage("minipoker/sukien_background");
        spinner = ImageFactory.createPulseImage("dragon/flexible_event_gb", 0.9f, 0.05f);
        spinner.setOrigin(Align.center);
        spinner.setPosition(110, -90);
        bg.setPosition(0, 0);
        this.addActor(spinner);
        // Added after the spinner, so the background draws over it.
        this.addActor(bg);

        this.addListener(new EventClickListener(this));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        rotation -= 1;
        spinner.setRotation(rotation);
    }

    /**
     * Each call adds another label, and earlier titles stay in place.
     */
    public void showTitle(String msg) {
        Label title = new Label(msg, Assets.instance.skin,
                "helvet-font", Color.GOLD);

        title.setWidth(300);
        title.setAlignment(Align.center);
        title.setPosition(103, 30);
        this.addActor(title);
    }


}
