/*
 * Handles a click on the help tab. It plays the same 0.1 s press pulse the other tabs use and
 * blocks taps on the tab for one second. It then sets GameConfig.roundNumber to 31 and sends a
 * sign-in request for 31.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

class Mode31ClickListener extends ClickListener {

    final MiniPokerScreen window;

    Mode31ClickListener(MiniPokerScreen clickListener) {
        this.window = clickListener;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        window.helpTab.setOrigin(65, 30);
        window.helpTab.addAction(Actions.parallel(Actions.scaleTo(0.9f, 0.9f, 0.05f),
                Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // The touchable actions run in sequence, so a second tap within the one-second delay is
        // ignored.
        window.helpTab.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1.0f), Actions.touchable(Touchable.enabled)));
        GameConfig.roundNumber = 31;
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSignIn(31));
    }
}
