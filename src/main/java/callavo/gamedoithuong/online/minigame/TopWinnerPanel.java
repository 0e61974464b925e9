/*
 * Winner tab panel built like the rank tab: fixed art with header images and four column
 * separators, a setEntries that rebuilds a scrolling table of winner rows, and a loading indicator
 * shown by toggleHeader. Unlike the rank tab, rows carry no computed rank and a failure while
 * building them is printed. The shown and loading flags are not read here.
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

import java.util.Vector;

public class TopWinnerPanel extends Group {
    private ScrollPane scrollPane;
    private LoadingIndicator header;
    public boolean shown = true;
    public boolean loading = false;
    Table container = new Table();

    public TopWinnerPanel() {
        buildLayout();
    }

    public void buildLayout() {
        header = new LoadingIndicator();
        Image tabHeader = Assets.getImage("minigame/tab-header");
        // Centred on x = 604, the same as the rank tab header.
        tabHeader.setPosition(604 - tabHeader.getWidth() / 2, 941);
        addActor(tabHeader);

        BorderFrame background = new BorderFrame();
        background.getBackground().getColor().a = 0.5f;
        // Alpha and scale are separate properties, so setting alpha first gives the same result as
        // the rank tab's order.
        background.setScale(2f);
        background.setPosition(75, 26);
        addActor(background);

        Image winnerRankText = Assets.getImage("minigame/vinhdanh_text");
        winnerRankText.setPosition(400, 930);
        addActor(winnerRankText);

        Image timeHeader = Assets.getImage("minigame/top-time");
        timeHeader.setPosition(200, 848);
        addActor(timeHeader);

        Image nameHeader = Assets.getImage("dragon/top-nam");
        nameHeader.setPosition(435, 848);
        addActor(nameHeader);

        Image rateHeader = Assets.getImage("minigame/top-muccuoc");
        rateHeader.setPosition(595, 844);
        addActor(rateHeader);

        Image winMoneyHeader = Assets.getImage("minigame/top-win-money");
        winMoneyHeader.setPosition(740, 848);
        addActor(winMoneyHeader);

        // Separators at x 350, 572, 720 and 900 split the row into five columns; the last, right
        // of 900, has no header image here.
        Image separator1 = Assets.getImage("minigame/top-line");
        separator1.setPosition(350, 826);
        addActor(separator1);

        Image separator2 = Assets.getImage("minigame/top-line");
        separator2.setPosition(572, 826);
        addActor(separator2);

        Image separator3 = Assets.getImage("minigame/top-line");
        separator3.setPosition(720, 826);
        addActor(separator3);

        Image separator4 = Assets.getImage("minigame/top-line");
        separator4.setPosition(900, 826);
        addActor(separator4);

        Image bottomLine = Assets.getImage("minigame/line-ngang");
        bottomLine.setPosition(148, 820);
        addActor(bottomLine);
    }

    public void setEntries(Vector<MinigamePlayer> entries) {
        if (entries != null) {
            if (scrollPane != null) {
                // Removal of the previous pane is queued; clearChildren below detaches it
                // immediately.
                scrollPane.addAction(Actions.removeActor());
            }
            Table table = new Table();
            table.setHeight(735);

            try {
                // Rows follow list order; bet money feeds WinnerRow's amount parameter, win money
                // its win parameter, and the type selects the result text.
                for (MinigamePlayer minigamePlayer : entries) {
                    table.add(new WinnerRow(minigamePlayer.getBetTime(), minigamePlayer.getUsername(), minigamePlayer.getBetMoney(), minigamePlayer.getWinMoney(), minigamePlayer.getType())).width(905).height(58).align(Align.top);
                    table.row();
                }
            } catch (Exception e) {
                // A failing entry stops the loop, and the rows already added are still shown.
                e.printStackTrace();
            }

            scrollPane = new ScrollPane(table);
            scrollPane.setZIndex(1);
            scrollPane.setScrollPercentY(100);
            scrollPane.setWidth(906);
            scrollPane.setHeight(735);

            container.setWidth(906);
            container.setHeight(735);
            container.setPosition(150, 90);
            // Only the newest scroll pane stays inside the reused container.
            container.clearChildren();
            container.add(scrollPane).expand().align(Align.top);
            addActor(container);
        }
    }

    public void toggleHeader(boolean show) {
        // The indicator sits at a fixed spot and is then raised above the table and art added
        // before it.
        header.setPosition(500, 360);

        if (this != null) {
            addActor(header);
        }

        header.setLoading(show);
        header.setVisible(show);
        header.toFront();
    }
}
