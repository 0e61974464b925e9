/*
 * Builds a delete-confirmation popup with the same layout and coordinates as ConfirmDialog2: a
 * panel, a glass decoration, a centred localized message, a yes button and a close icon. Clicks go
 * to the MailDialog passed in: yes calls goBack through DeleteOkListener, and close calls
 * hideDimmer through DeleteCloseListener.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.listeners.MailDialog;

public class DeleteDialog extends Group {

    public DeleteDialog(MailDialog delegate) {

        Image bg = new Image(Assets.getPatchDrawable("db-pp-xn1"));
        bg.setWidth(696);
        bg.setHeight(286);
        bg.setPosition(625, 420);
        addActor(bg);

        Image glass = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
        glass.setScale(1.1f);
        glass.setPosition(643, 510);
        addActor(glass);

        Label desc = new Label(Assets.getString("dele-t"), Assets.instance.skin, "roboto-font", new Color(0xe3cfffff));
        desc.setAlignment(Align.center);
        desc.setWidth(595);
        desc.setHeight(114);
        desc.setPosition(673, 548);
        addActor(desc);

        // Colour -1 is 0xffffffff as RGBA8888, which gives opaque white text; this constructor
        // also attaches the press-shrink animation.
        LabeledButton yesBtn = new LabeledButton(Assets.getString("wdp-dy"), "db-btn-5", 1f, -1);
        yesBtn.addListener(new DeleteOkListener(this, delegate));
        yesBtn.setPosition(860, 460);
        addActor(yesBtn);

        Image closeBtn = ImageFactory.createImage("db-ic-close");
        closeBtn.addListener(new DeleteCloseListener(this, delegate));
        closeBtn.setScale(0.9f);
        closeBtn.setPosition(1267, 647);
        addActor(closeBtn);

    }

}
