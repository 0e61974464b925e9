/*
 * Click listener holding two strings fixed at construction. Each click shows a toast on the
 * sub-screen and passes both strings to the game's onMessage.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

class SendMessageClickListener extends ClickListener {

    final ChallengeScreen owner;
    final String first;
    final String second;

    SendMessageClickListener(ChallengeScreen owner, String first, String second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The toast text comes from the wdlc-mes10 string and is placed at 100, 500.
        owner.subScreen.showToast(Assets.getString("wdlc-mes10"), 100, 500, true);
        // The player's nickname is appended after a space; for example, second "Hi" with nickname
        // "An" gives "Hi An".
        owner.game.onMessage(first, second + " " + GameConfig.roomDetails.nickname);
    }
}
