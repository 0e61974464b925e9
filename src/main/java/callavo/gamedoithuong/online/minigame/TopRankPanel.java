/*
 * Rank tab panel: the constructor draws fixed header art, setEntries rebuilds a scrolling table of
 * rank rows from each non-null player list, and toggleHeader shows or hides a loading indicator.
 * One container table is kept for the panel's lifetime and refilled with a new scroll pane on each
 * setEntries call. The shown and loading flags are not read by this class.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.response.MinigamePlayer;
import callavo.gamedoithuong.online.ui.LoadingIndicator;

import java.util.Iterator;
import java.util.Vector;

public class TopRankPanel extends Group {
    private ScrollPane scrollPane;
    private LoadingIndicator header;
    public boolean shown = true;
    public boolean loading = false;
    Table container = new Table();

    public TopRankPanel() {
        buildLayout();
    }

    /**
     * Called from the constructor; each actor it adds is new, so a second call would stack another
     * copy of the art and replace the loading indicator.
     */
    public void buildLayout() {
        header = new LoadingIndicator();
        Image tabHeader = Assets.getImage("minigame/tab-header");
        // Centres the tab header on x = 604: an image 200 wide lands at x 504.
        tabHeader.setPosition(604 - tabHeader.getWidth() / 2, 941);
        addActor(tabHeader);

        BorderFrame background = new BorderFrame();
        // The frame is drawn at double size with its background at half alpha.
        background.setScale(2f);
        background.getBackground().getColor().a = 0.5f;
        background.setPosition(75, 26);
        addActor(background);

        Image topRankText = Assets.getImage("minigame/tab-xephang");
        topRankText.setPosition(400, 930);
        addActor(topRankText);

        Image sttHeader = Assets.getImage("dragon/dragon-stt");
        sttHeader.setPosition(230, 848);
        addActor(sttHeader);

        Image nameHeader = Assets.getImage("dragon/top-nam");
        nameHeader.setPosition(525, 848);
        addActor(nameHeader);

        Image winMoneyHeader = Assets.getImage("minigame/top-win-money");
        winMoneyHeader.setPosition(836, 848);
        addActor(winMoneyHeader);

        Image separator1 = Assets.getImage("minigame/top-line");
        separator1.setPosition(350, 826);
        addActor(separator1);

        Image separator2 = Assets.getImage("minigame/top-line");
        separator2.setPosition(720, 826);
        addActor(separator2);

        Image bottomLine = Assets.getImage("minigame/line-ngang");
        bottomLine.setPosition(148, 820);
        addActor(bottomLine);
    }

    /**
     * A null list leaves the current table untouched. The previous scroll pane is cleared from
     * the container before the new one is added.
     */
    public void setEntries(Vector<MinigamePlayer> entries) {
        if (entries != null) {
            if (scrollPane != null) {
                // Removal is queued as an action on the old pane; clearChildren below is what
                // detaches it right away.
                scrollPane.addAction(Actions.removeActor());
            }
            Table table = new Table();
            table.setHeight(735);

            try {
                Iterator<MinigamePlayer> iterator = entries.iterator();
                // Ranks start at 1 and follow list order, so the third player gets rank 3.
                int rank = 1;

                while (iterator.hasNext()) {
                    MinigamePlayer player = iterator.next();
                    table.add(new RankRow(rank, player.getWinMoney(), player.getUsername())).width(905).height(58).align(Align.top);
                    table.row();
                    rank++;
                }
            } catch (Exception ignored) {
            }

            // An exception while building rows keeps the rows added so far, and an empty list
            // still yields an empty pane that replaces the old one.
            scrollPane = new ScrollPane(table);
            scrollPane.setZIndex(1);
            scrollPane.setScrollPercentY(100);
            scrollPane.setWidth(906);
            scrollPane.setHeight(735);

            container.setWidth(906);
            container.setHeight(735);
            container.setPosition(150, 90);
            container.clearChildren();
            container.add(scrollPane).expand().align(Align.top);
            addActor(container);
        }
    }

    public void toggleHeader(boolean show) {
        // After the flags are set, toFront places the indicator above the container and rows
        // already added.
        header.setPosition(500, 360);

        if (this != null) {
            addActor(header);
        }

        header.setLoading(show);
        header.setVisible(show);
        header.toFront();
    }
}
