/*
 * Opens the top-players ranking from the home screen and counts the rank cards it draws, first for
 * the default tab and then for another tab. cards() walks the whole actor tree from the stage
 * root, so the waits succeed only once cards have been built and added.
 */
package callavo.gamedoithuong.online.listeners;

import static callavo.gamedoithuong.online.GameRun.await;
import static callavo.gamedoithuong.online.GameRun.awaitScreen;
import static callavo.gamedoithuong.online.GameRun.click;
import static callavo.gamedoithuong.online.GameRun.fireTap;
import static callavo.gamedoithuong.online.GameRun.find;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.ui.RankCard;

/** The ranking of top players from the home screen, by each top tab. */
public class RankingTest {

    static int cards(Actor a) {
        // The actor counts only if it is a RankCard still attached to a stage, so cards removed by
        // a tab switch drop out of the count.
        int n = a instanceof RankCard && a.getStage() != null ? 1 : 0;
        // Groups are walked recursively, adding the counts of all their children.
        if (a instanceof Group)
            for (Actor c : ((Group) a).getChildren())
                n += cards(c);
        return n;
    }

    @Test
    public void rankingListsTopPlayersByTab() throws Exception {
        GameRun.newPlayer();
        click("btn-top-mainscreen");
        LobbyScreen ranking = awaitScreen(LobbyScreen.class);
        await("richest players", () -> cards(ranking.mainStage.getRoot()) > 0, 10);
        fireTap(find("b-tb-cn")); // blank art: the side panel, sized by its texture, lies over the top tabs
        // currentMode 1 shows that the tab switch took effect, and cards must be present for it.
        await("list by the other tab", () -> ranking.currentMode == 1 && cards(ranking.mainStage.getRoot()) > 0, 10);
    }
}
