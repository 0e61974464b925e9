/*
 * Handles a tap on the question tab: plays a short press animation, stores 30 as the round number
 * in the shared game config and sends a sign-in request built with that same value.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model.RequestFactory;

class BetValueClickListener extends ClickListener {
    final TaiXiuDialog owner;

    BetValueClickListener(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.questionTab.setOrigin(65.0f, 30.0f);
        // The pivot (65,30) is set first; a shrink to 90% over 0.05 s runs alongside a 0.05 s wait
        // and restore, so the press lasts 0.1 s.
        owner.questionTab.addAction(Actions.parallel(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        GameConfig.roundNumber = 30;
        NetworkSender.send(RequestFactory.buildSignIn(30));
    }
}
