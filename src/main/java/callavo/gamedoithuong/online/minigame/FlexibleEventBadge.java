/*
 * Shows a pulsing event image over a background that keeps turning, with a gold caption. A click
 * sends a request through FlexibleEventClickListener.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.ImageFactory;
import com.badlogic.gdx.utils.Align;

public class FlexibleEventBadge extends Group {
    private float rotation = 0.0F;
    private Image background;

    public FlexibleEventBadge(String message) {
        Image event = ImageFactory.createPulseImage("minigame/flexible_event", 0.9F, 0.05F);
        this.background = Assets.getImage("minigame/flexible_event_bg");
        // Centres the origin so the background turns about its middle.
        this.background.setOrigin(1);
        this.addActor(this.background);
        this.addActor(event);
        this.addListener(new FlexibleEventClickListener(this));
        Label label = new Label(message, Assets.instance.skin, "helvet-font", Color.GOLD);
        label.setWidth(120.0F);
        label.setHeight(30.0F);
        label.setFontScale(0.75F);
        label.setAlignment(Align.center);
        label.setPosition(67.0F, 90.0F);
        this.addActor(label);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Turns one degree per act call rather than per unit of time, so the speed follows the
        // frame rate: 60 frames give 60 degrees.
        --this.rotation;
        this.background.setRotation(this.rotation);
    }
}
