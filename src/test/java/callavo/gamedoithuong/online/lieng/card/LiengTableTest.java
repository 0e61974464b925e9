/*
 * Plays one Liêng hand through the UI. It joins, waits for three players, starts, then waits for
 * three cards and my turn. It raises with the quarter preset and checks the raise in the pot
 * before waiting for the balance to change.
 */
package callavo.gamedoithuong.online.lieng.card;

import static callavo.gamedoithuong.online.GameRun.*;

import org.junit.Test;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.model2.GameConfig;

/** The Liêng table from home: play now, the owner's start, three cards, a raise of a quarter, the result. */
public class LiengTableTest {

    @Test
    public void playNowStartDealRaiseAndEnd() throws Exception {
        GameRun.newPlayer();
        click("lieng-game");
        awaitScreen(LiengBoardScreen.class);
        click("phongcho-btn-choingay");
        GameTableScreen table = awaitScreen(GameTableScreen.class);
        long before = onGame(() -> GameConfig.roomDetails.money);
        await("the stand-in's players", () -> GameConfig.gameRoom.countPlayers() == 3, 10);
        click("ig-bgd");
        await("the deal", () -> GameTableScreen.getSeat.cardList.size() == 3, 20);
        await("my turn", () -> table.raiseButton.isLocked(), 20);
        // The expected raise is startTime / 4 with integer division, e.g. 2000 gives 500 and 2001
        // also gives 500.
        long pot = onGame(() -> GameConfig.gameRoom.potAmount), quarter = onGame(() -> GameConfig.gameRoom.startTime / 4);
        fireTap(find("1/4")); // blank art: the bet panel's background lies over its presets
        tap(table.raiseButton.getButton());
        // The pot must grow by exactly that quarter within 5 s.
        await("the raise in the pot", () -> GameConfig.gameRoom.potAmount == pot + quarter, 5);
        find("db-xito-to");
        await("the result", () -> GameConfig.roomDetails.money != before, 30);
    }
}
