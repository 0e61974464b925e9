package callavo.gamedoithuong.online.g.g;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.card3.SamTableTest;
import callavo.gamedoithuong.online.model2.GameConfig;

/** The Sâm solo table from home: play now, the owner's start, the deal, moves, the result, the table menu's leave registration. */
public class SamSoloTableTest {

    @Test
    public void playNowStartDealPlayAndEnd() throws Exception {
        GameRun.newPlayer();
        click("samlocsolo-game");
        awaitScreen(SoloJoinScreen.class);
        click("phongcho-btn-choingay");
        awaitScreen(SamSoloScreen.class);
        click("ig-bgd");
        await("the deal", () -> SamSoloScreen.mySeat.cards.size() == 10, 30);
        click("btn-huysam");
        SamTableTest.playToTheEnd(() -> SamSoloScreen.mySeat.cards);
        assertTrue(onGame(() -> SamSoloScreen.mySeat.chips == GameConfig.roomDetails.money));
        // the table menu registers leaving after the match, and cancels it again
        click("quaylai-btn");
        click("ig-dkt");
        await("the leave registration", () -> GameConfig.dealing, 10);
        click("quaylai-btn");
        click("ig-hdkt");
        await("the cancelled registration", () -> !GameConfig.dealing, 10);
    }
}
