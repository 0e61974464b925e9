/*
 * Walks each card game's lobby from the home screen, for one account signed up once for the class.
 * desks() reads the lobby's grid and keys each desk by the minimum bet of its DeskJoinClick
 * listener, so tests compare the set of bets shown and tap a desk by its bet. The @Before step
 * brings every test back to the home screen. Tests that sit at a table leave through the table's
 * menu to the lobby, so that step can finish.
 */
package callavo.gamedoithuong.online.lobby;

import static callavo.gamedoithuong.online.GameRun.*;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.card.PhomResponseHandler;
import callavo.gamedoithuong.online.card2.PokerBoardScreen;
import callavo.gamedoithuong.online.card3.SamLocHandler;
import callavo.gamedoithuong.online.g.g.SoloJoinScreen;
import callavo.gamedoithuong.online.game.table.TienlenSoloBoardScreen;
import callavo.gamedoithuong.online.lieng.card.LiengBoardScreen;
import callavo.gamedoithuong.online.listeners.HomeScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.table.BacayBoardScreen;
import callavo.gamedoithuong.online.table2.XitoBoardScreen;
import callavo.gamedoithuong.online.tienlen.TienlenBoardScreen;
import callavo.gamedoithuong.online.tienlen.TienlenScreen;

/** Each card game's table lobby from home: its desks by level, play now, a desk by a tap, leaving. */
public class TableLobbyTest {

    @BeforeClass
    public static void signUp() throws Exception {
        GameRun.newPlayer();
    }

    /** The desks that the lobby's grid shows, by their bets. */
    static Map<Integer, Actor> desks(LobbyScreen lobby) {
        // Desks without a DeskJoinClick listener are skipped, and of two desks with the same
        // minimum bet only the later one stays in the map.
        Map<Integer, Actor> desks = new HashMap<>();
        // Before the lobby builds its grid, playerScroll is null and the map comes back empty; the
        // waits below poll against that.
        for (Actor desk : lobby.playerScroll == null ? new Actor[0] : ((Table) lobby.playerScroll.getActor()).getChildren().toArray())
            for (EventListener l : desk.getListeners())
                if (l instanceof DeskJoinClick)
                    desks.put(((DeskJoinClick) l).deskSlot.minBet, desk);
        return desks;
    }

    /** Each test starts at home; the lobby's back button leads there. */
    @Before
    public void home() throws Exception {
        // A test left on a lobby goes home through the back button; one already home just waits.
        if (screen() instanceof LobbyScreen)
            click("quaylai-btn");
        awaitScreen(HomeScreen.class);
    }

    static TienlenBoardScreen tienlenLobby() throws Exception {
        click("tienlen-game");
        TienlenBoardScreen lobby = awaitScreen(TienlenBoardScreen.class);
        // Returns only once the first desks have arrived, so callers switch tabs after the initial
        // list is in place.
        await("the desks", () -> !desks(lobby).isEmpty(), 10);
        return lobby;
    }

    @Test
    public void eachGameOpensItsLobbyAndTheBackButtonLeadsHome() throws Exception {
        // Icons and lobby classes are paired by index.
        String[] icons = { "bacay-game", "xito-game", "poker", "phom-game", "tienlen-game", "samloc-game", "lieng-game",
                "samlocsolo-game", "tienlensolo-game" };
        Class<?>[] lobbies = { BacayBoardScreen.class, XitoBoardScreen.class, PokerBoardScreen.class,
                PhomResponseHandler.class, TienlenBoardScreen.class, SamLocHandler.class, LiengBoardScreen.class,
                SoloJoinScreen.class, TienlenSoloBoardScreen.class };
        for (int i = 0; i < icons.length; i++) {
            click(icons[i]);
            // asSubclass throws at once if a listed class is not a LobbyScreen.
            LobbyScreen lobby = (LobbyScreen) awaitScreen(lobbies[i].asSubclass(LobbyScreen.class));
            // Every game's default level shows desks at exactly 100, 200, 500 and 1000.
            await(icons[i] + " desks", () -> desks(lobby).keySet().equals(Set.of(100, 200, 500, 1000)), 10);
            click("quaylai-btn");
            awaitScreen(HomeScreen.class);
        }
    }

    @Test
    public void levelTabsAndBetsRefreshTheDesksAndPlayNowLeadsToATableAndBack() throws Exception {
        TienlenBoardScreen lobby = tienlenLobby();
        // This level tab replaces the desks with 2000, 5000, 10000 and 20000.
        click("b-tb-ct");
        await("the experts' desks", () -> desks(lobby).keySet().equals(Set.of(2000, 5000, 10000, 20000)), 10);
        // The second bet option narrows the grid to the single 5000 desk.
        tap(((LobbyScreen) lobby).bettingOptions.second);
        await("the desks at the second bet", () -> desks(lobby).keySet().equals(Set.of(5000)), 5);
        click("phongcho-btn-choingay");
        awaitScreen(TienlenScreen.class);
        // The table's back button opens its menu, and ig-tn there returns to the lobby rather than
        // home.
        click("quaylai-btn");
        click("ig-tn");
        awaitScreen(TienlenBoardScreen.class);
    }

    @Test
    public void tappingADeskSitsThereAndARefusedSeatShowsWhy() throws Exception {
        TienlenBoardScreen lobby = tienlenLobby();
        click("b-tb-dg");
        // This level tab brings a desk at 50000.
        await("the tycoons' desks", () -> desks(lobby).containsKey(50000), 10);
        tap(desks(lobby).get(50000));
        // Entry is refused with a message asking for 500000, ten times that desk's bet.
        find("Bạn cần ít nhất 500000 để vào bàn này");
        click("b-tb-ts");
        await("the beginners' desks", () -> desks(lobby).containsKey(200), 10);
        // A new account can afford the 200 desk, so the tap seats the player.
        tap(desks(lobby).get(200));
        awaitScreen(TienlenScreen.class);
        // The room's bet confirms that the tapped desk is the one joined.
        await("seated at 200", () -> GameConfig.gameRoom.betAmount == 200, 5);
        click("quaylai-btn");
        click("ig-tn");
        awaitScreen(TienlenBoardScreen.class);
    }
}
