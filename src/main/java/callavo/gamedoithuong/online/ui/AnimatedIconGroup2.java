/*
 * Builds a group that lays a CountBadge over a skin image. Clicks on the image go to
 * IconClickListener, which gives the image a short shrink-and-return pulse, while the badge throbs
 * between scale 1.0 and 0.9 for as long as the group lives.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class AnimatedIconGroup2 extends Group {
    /**
     * Package-private so IconClickListener can set its origin and animate it through the owner
     * reference.
     */
    Image icon;
    private CountBadge badge;

    public AnimatedIconGroup2(String regionName) {
        this.icon = new Image(Assets.instance.skin.getDrawable(regionName));
        this.icon.addListener(new IconClickListener(this));
        // Alignment 1 is Align.center, so the pulse scales around the image's middle.
        this.icon.setOrigin(1);
        addActor(this.icon);

        this.badge = new CountBadge();
        this.badge.setPosition(50.0f, 45.0f);
        this.badge.setOrigin(1);
        // One cycle lasts 0.5 + 0.1 + 0.5 + 0.1 = 1.2 seconds and then repeats with no end.
        this.badge.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(1.0f, 1.0f, 0.5f),
                Actions.delay(0.1f),
                Actions.scaleTo(0.9f, 0.9f, 0.5f),
                Actions.delay(0.1f))));
        addActor(this.badge);
    }

    public CountBadge getBadge() {
        return this.badge;
    }
}
