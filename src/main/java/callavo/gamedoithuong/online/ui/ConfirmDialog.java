/*
 * Lays out a confirmation popup at fixed screen coordinates: a nine-patch background, a glass
 * overlay, a centered message, an agree button and a close icon. The two constructors build the
 * same layout. They differ only in the default message key and in which listeners they attach. A
 * WalletWindow gets DialogConfirmListener and DialogCloseListener, which call reload and fadeOut.
 * A MissionScreen gets DialogActionListener and DialogCancelListener, which call refreshPage and
 * fadeBackground. setMessage can replace the text afterwards.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.listeners.MissionScreen;
import callavo.gamedoithuong.online.ui.listeners.WalletWindow;

/**
 * Hộp thoại xác nhận mới
 */
public class ConfirmDialog extends Group {
    /**
     * This is the only field, kept so that setMessage can change the text set by either
     * constructor.
     */
    private Label messageLabel;
    public ConfirmDialog(WalletWindow callback){
        // The nine-patch stretches to 696x286. Every child uses absolute positions, so moving one
        // piece means moving the rest with it, or moving the whole group.
        Image confirmBg = new Image(Assets.getPatchDrawable("db-pp-xn1"));
        confirmBg.setWidth(696);
        confirmBg.setHeight(286);
        confirmBg.setPosition(625, 420);
        addActor(confirmBg);

        Image glassEffect = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
        glassEffect.setScale(1.1f);
        glassEffect.setPosition(643, 510);
        addActor(glassEffect);

        messageLabel = new Label(Assets.getString("cfa-bccc"), Assets.instance.skin, "roboto-font",
                new Color(0xe3cfffff));
        messageLabel.setAlignment(Align.center);
        messageLabel.setWidth(595);
        messageLabel.setHeight(114);
        messageLabel.setPosition(673, 548);
        addActor(messageLabel);

        LabeledButton dongyButton = new LabeledButton(Assets.getString("wdp-dy"),
                "db-btn-5", 1, -1);
        // The listener also receives this dialog, but the shown handler only calls back into the
        // window.
        dongyButton.addListener(new DialogConfirmListener(this, callback));
        dongyButton.setPosition(860, 460);
        addActor(dongyButton);

        Image closeImage = ImageFactory.createImage("db-ic-close");
        closeImage.addListener(new DialogCloseListener(this, callback));
        closeImage.setScale(0.9f);
        closeImage.setPosition(1267, 647);
        addActor(closeImage);
    }

    /**
     * This constructor gives the same layout with the "cfa-bcccmd" message and wires the buttons
     * to the MissionScreen.
     */
    public ConfirmDialog(MissionScreen callback){
        Image confirmBg = new Image(Assets.getPatchDrawable("db-pp-xn1"));
        confirmBg.setWidth(696);
        confirmBg.setHeight(286);
        confirmBg.setPosition(625, 420);
        addActor(confirmBg);

        Image glassEffect = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
        glassEffect.setScale(1.1f);
        glassEffect.setPosition(643, 510);
        addActor(glassEffect);

        messageLabel = new Label(Assets.getString("cfa-bcccmd"), Assets.instance.skin, "roboto-font",
                new Color(0xe3cfffff));
        messageLabel.setAlignment(Align.center);
        messageLabel.setWidth(595);
        messageLabel.setHeight(114);
        messageLabel.setPosition(673, 548);
        addActor(messageLabel);

        LabeledButton dongyButton = new LabeledButton(Assets.getString("wdp-dy"),
                "db-btn-5", 1, -1);
        dongyButton.addListener(new DialogActionListener(this, callback));
        dongyButton.setPosition(860, 460);
        addActor(dongyButton);

        Image closeImage = ImageFactory.createImage("db-ic-close");
        closeImage.addListener(new DialogCancelListener(this, callback));
        closeImage.setScale(0.9f);
        closeImage.setPosition(1267, 647);
        addActor(closeImage);
    }

    /**
     * Đặt nội dung cho message label
     * @param message Nội dung thông báo.
     */
    public void setMessage(String message){
        // This replaces the constructor's default text, and the label keeps its 595-wide box and
        // centered alignment.
        messageLabel.setText(message);
    }
}
