/*
 * Click handler that starts a 30-round session. It records the round count in GameConfig and sends
 * a sign-in request for 30.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model.RequestFactory;

class ModeThirtyClickListener extends ClickListener {
    final HomeScreen screen;

    ModeThirtyClickListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        // Set before sending, so GameConfig already holds 30 when any reply to this request is
        // handled.
        GameConfig.roundNumber = 30;
        NetworkSender.send(RequestFactory.buildSignIn(30));
    }
}
