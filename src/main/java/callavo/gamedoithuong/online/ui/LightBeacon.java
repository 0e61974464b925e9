/*
 * Builds a clickable beacon in which a beam and a radius image spin in opposite directions under a
 * pulsing icon, with the last chat text drawn on top. Clicks go to LightBeaconListener.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

public class LightBeacon extends Group {
    private float angle = 0;
    private float secondAngle = 0;
    private Image lightRadius;
    private Image lightBeam;

    public LightBeacon(){
        Image lightOff = ImageFactory.createPulseImage("icon", 0.9f, 0.05f);
        lightRadius = Assets.getImage("light_rad");
        lightRadius.setOrigin(Align.center);
        lightBeam = Assets.getImage("light");
        lightBeam.setOrigin(Align.center);
        // Children are added in the order beam, radius, icon, label, so each one draws over the
        // one added before it.
        addActor(lightBeam);
        lightRadius.setPosition(20, 20);
        addActor(lightRadius);
        lightOff.getColor().a = 0.9f;
        addActor(lightOff);
        addListener(new LightBeaconListener(this));

        // The chat text is read from GameConfig.lastChat once, when the beacon is built.
        Label chatLabel = new Label(GameConfig.lastChat, Assets.instance.skin, "helvet-font", Color.WHITE);
        chatLabel.setWidth(120);
        chatLabel.setFontScale(0.8f);
        chatLabel.setAlignment(Align.center);
        chatLabel.setPosition(22, 27);
        addActor(chatLabel);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Each image turns one degree per frame, not per second, so the spin speed follows the
        // frame rate.
        angle -= 1f;
        lightRadius.setRotation(angle);
        secondAngle += 1f;
        lightBeam.setRotation(secondAngle);
    }
}
