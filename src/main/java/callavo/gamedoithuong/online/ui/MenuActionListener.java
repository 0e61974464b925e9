/*
 * Handles the leave button of MainMenu by picking a path from GameConfig.seatIndex. The seat-based
 * branches read a static seat field of the table screen that matches that seatIndex, so that field
 * must be set while that table is active, or the click throws NullPointerException.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.card2.PokerTableScreen;
import callavo.gamedoithuong.online.lobby.AbstractGameScreen;
import callavo.gamedoithuong.online.table.BacayTableScreen;
import callavo.gamedoithuong.online.table2.GameTableScreen;
import callavo.gamedoithuong.online.model.RequestFactory;

/**
 *  su kien menu
 */
class MenuActionListener extends ClickListener {
    final MainMenu menu;
    final AbstractGameScreen screen;

    MenuActionListener(MainMenu owner, AbstractGameScreen screen) {
        this.menu = owner;
        this.screen = screen;
    }

    /**
     * Routes by seatIndex. Values 3, 2, 13 and 1 call confirmLeave with that table's own seat isOnline (watching).
     * Values 7, 19, 12 and 17 call confirmSurrender. Value 4 and any other value send a record
     * request with code 0 directly. toggleChat runs after every branch.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (callavo.gamedoithuong.online.model2.GameConfig.seatIndex==3) {
            menu.confirmLeave(PokerTableScreen.mySeat.isOnline);
        }else if (callavo.gamedoithuong.online.model2.GameConfig.seatIndex==7 || callavo.gamedoithuong.online.model2.GameConfig.seatIndex==19 || callavo.gamedoithuong.online.model2.GameConfig.seatIndex==12 || callavo.gamedoithuong.online.model2.GameConfig.seatIndex==17) {
            // confirmSurrender takes no seat flag and decides from gameRoom.isViewer and the local
            // player's fold state instead.
            menu.confirmSurrender();
        } else if (callavo.gamedoithuong.online.model2.GameConfig.seatIndex==4) {
            NetworkSender.send(RequestFactory.buildRecordRequest(callavo.gamedoithuong.online.model2.GameConfig.roomDetails.userId, callavo.gamedoithuong.online.model2.GameConfig.gameRoom.matchId, 0));
        }else if (callavo.gamedoithuong.online.model2.GameConfig.seatIndex==2) {
            // Prints the seat's isOnline flag to standard error before passing the same value on.
            System.err.println(GameTableScreen.mySeat.isOnline);
            menu.confirmLeave(GameTableScreen.mySeat.isOnline);
        } else if (callavo.gamedoithuong.online.model2.GameConfig.seatIndex==13) {
            menu.confirmLeave(callavo.gamedoithuong.online.lieng.card.GameTableScreen.getSeat.isOnline);
        }else if (callavo.gamedoithuong.online.model2.GameConfig.seatIndex==1) {
            menu.confirmLeave(BacayTableScreen.localPlayer.isOnline);
        }else {
            NetworkSender.send(RequestFactory.buildRecordRequest(callavo.gamedoithuong.online.model2.GameConfig.roomDetails.userId, callavo.gamedoithuong.online.model2.GameConfig.gameRoom.matchId, 0));
        }
        screen.toggleChat();
    }
}
