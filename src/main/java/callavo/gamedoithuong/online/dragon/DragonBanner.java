/*
 * Clickable event banner: a pulsing main image over a background that turns one degree each frame,
 * with the session id in gold text. Clicks go to BannerClickListener, which sends the room-limit
 * request.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.ImageFactory;

public class DragonBanner extends Group {
    private Image background;
    private float angle = 0;

    public DragonBanner(String sessionId) {
        super();
        Image mainImage = ImageFactory.createPulseImage("dragon/flexible_event", 0.9f, 0.05f);
        background = Assets.getImage("dragon/flexible_event_gb");
        // Disabled touch keeps the background from becoming the hit target, and its centred origin
        // makes act spin it in place rather than around its corner.
        background.setTouchable(Touchable.disabled);
        background.setOrigin(Align.center);
        addActor(background);
        addActor(mainImage);
        addListener(new BannerClickListener(this));
        Label idLabel = new Label(sessionId, Assets.instance.skin, "helvet-font", Color.GOLD);
        idLabel.setWidth(120);
        idLabel.setFontScale(0.75f);
        idLabel.setAlignment(Align.center);
        idLabel.setPosition(67,80);
        addActor(idLabel);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The step is per frame, not scaled by delta, so the spin speed follows the frame rate;
        // angle keeps growing negative, which turns the image clockwise.
        angle-=1;
        background.setRotation(angle);
    }
}
