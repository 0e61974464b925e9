/*
 * On click, sends a rank query, turns off the MainGame debug and sound flags, and mutes
 * GameConfig. It then fades over 0.2 s to a new login screen and hides the owner's banner.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.MainGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.game.render.FadeTransition;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model2.GameConfig;

class TransitionClickListener extends ClickListener {
    final BaseGameScreen owner;

    TransitionClickListener(BaseGameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        FadeTransition style = FadeTransition.create(0.2f);
        NetworkSender.send(RequestFactory.buildRankQuery());
        // These are static flags, so the silenced state carries into the login screen and later
        // screens until other code sets them again.
        MainGame.debugEnabled = false;
        MainGame.soundEnabled = false;
        GameConfig.muted = true;
        owner.gameApp.showScreenWithTransition(new LoginScreen(owner.gameApp), style);
        owner.hideBanner();
    }
}
