/*
 * Builds a confirmation popup from a panel, a glass decoration, a centred localized message, a yes
 * button and a close icon. Both controls send clicks back to the RecordPanel given to the
 * constructor: yes reaches openLobby through ConfirmOkListener, and close reaches hideOverlay
 * through ConfirmCloseListener.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import callavo.gamedoithuong.online.Assets;

public class ConfirmDialog2 extends Group {

    /**
     * Every child uses absolute coordinates, so the group itself is meant to sit at the origin;
     * the 696x286 panel spans x 625 to 1321 and y 420 to 706, with the close icon at (1267, 647)
     * near its top-right corner.
     */
    public ConfirmDialog2(RecordPanel delegate) {

        Image bg = new Image(Assets.getPatchDrawable("db-pp-xn1"));
        bg.setWidth(696);
        bg.setHeight(286);
        bg.setPosition(625, 420);
        addActor(bg);

        Image glass = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
        glass.setScale(1.1f);
        glass.setPosition(643, 510);
        addActor(glass);

        Label desc = new Label(Assets.getString("p-tb-cf"), Assets.instance.skin, "roboto-font", new Color(0xe3cfffff));
        desc.setAlignment(Align.center);
        desc.setWidth(595);
        desc.setHeight(114);
        desc.setPosition(673, 548);
        addActor(desc);

        LabeledButton yesBtn = new LabeledButton(Assets.getString("wdp-dy"), "db-btn-5", 1f, -1);
        yesBtn.addListener(new ConfirmOkListener(this, delegate));
        yesBtn.setPosition(860, 460);
        addActor(yesBtn);

        Image closeBtn = ImageFactory.createImage("db-ic-close");
        closeBtn.addListener(new ConfirmCloseListener(this, delegate));
        closeBtn.setScale(0.9f);
        closeBtn.setPosition(1267, 647);
        addActor(closeBtn);

    }

}
