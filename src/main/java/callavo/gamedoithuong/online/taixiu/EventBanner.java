/*
 * Builds a clickable banner from a background image with a gold description label centred across a
 * 300-wide area. Each click anywhere on the banner goes to EventBannerClickListener, which sends a
 * request to the server.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import com.badlogic.gdx.utils.Align;

public class EventBanner extends Group {
    public EventBanner(String description) {
        Image imgBackground = Assets.getImage("minipoker/sukien_background");
        imgBackground.setPosition(0.0f, 0.0f);
        this.addActor(imgBackground);

        // The listener is on the whole group, so clicks on the label or the background both
        // trigger it.
        addListener(new EventBannerClickListener(this));

        Label lbDescription = new Label(description, Assets.instance.skin, "helvet-font", Color.GOLD);
        lbDescription.setWidth(300.0f);
        lbDescription.setAlignment(Align.center);
        lbDescription.setPosition(103.0f, 30.0f);
        this.addActor(lbDescription);
    }
}
