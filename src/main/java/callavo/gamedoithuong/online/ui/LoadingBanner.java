/*
 * Builds a blocking overlay: a black layer of full design size at 70 percent opacity, a banner
 * image, a message whose text depends on loginAction, and a CountdownTimerGroup. The countdown
 * receives the screen, its camera and this banner, and starts counting from 3 as soon as the
 * constructor runs.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;

public class LoadingBanner extends Group {
    private BaseGameScreen game;
    private Image background;
    private Label message;
    private CountdownTimerGroup seat;


    public LoadingBanner(BaseGameScreen screen, boolean loginAction) {
        game = screen;
        background = new Image(Assets.getPatchDrawable("blackbg"));
        background.setWidth(AppConfig.designWidth);
        background.setHeight(AppConfig.designHeight);
        // Setting alpha on the image's own color fades only this layer, so the screen beneath
        // stays partly visible.
        background.getColor().a = 0.7f;
        background.setPosition(0, 0);
        addActor(background);

        Image image = new Image(Assets.getPatchDrawable("db-nen-chochoi"));
        image.setWidth(1000);
        image.setHeight(140);
        image.setPosition(800, 460);
        addActor(image);

        // When loginAction is true the label uses the loading-text string, otherwise the
        // login-knls string; both share the same font, color and layout.
        if(loginAction) {
            message  = new Label(Assets.getString("loading-text"), Assets.instance.skin, "basaunang-font", new com.badlogic.gdx.graphics.Color(0xfed73cff));
        }else {
            message  = new Label(Assets.getString("login-knls"), Assets.instance.skin, "basaunang-font", new com.badlogic.gdx.graphics.Color(0xfed73cff));
        }
        message.setWidth(1000);
        message.setHeight(140);
        // The label box spans x 440 to 1440, so right alignment ends the text at x 1440.
        message.setAlignment(Align.right);
        message.setPosition(440, 460);
        message.setFontScale(1.5f);
        addActor(message);

        seat = new CountdownTimerGroup(game, 0, game.camera, this);
        seat.setVisible(true);
        seat.setPosition(1100, 520);
        addActor(seat);

        seat.startCountdown(3);
    }
}
