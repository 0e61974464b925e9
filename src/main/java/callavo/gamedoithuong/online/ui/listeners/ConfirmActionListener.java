/*
 * Handles a click on a PlayerCard. It resets the account screen to state 1, clears and rebuilds
 * the info panel and tabs, sends a mail request and shows the loading indicator.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.ui.PlayerCard;

class ConfirmActionListener extends ClickListener {
    final AccountScreen screen;
    final PlayerCard source;

    ConfirmActionListener(AccountScreen screen, PlayerCard playerCard) {
        this.screen = screen;
        this.source = playerCard;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        this.screen.screenState = 1;
        this.screen.clearContent();
        this.screen.clearTabButtons();
        this.screen.buildInfoPanel();
        this.screen.buildTabs();
        // The request carries GameConfig.roomDetails.userId and the avatar id of the card captured
        // at construction.
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildMailRequest(GameConfig.roomDetails.userId, this.source.getAvatarId()));
        this.screen.setLoadingVisible(true);
    }
}
