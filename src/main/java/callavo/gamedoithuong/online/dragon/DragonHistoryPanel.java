/*
 * Draggable, closable bet-history window held as one lazily created instance. buildLayout draws
 * the frame, close button, five column headings and divider lines once. setHistory later fills a
 * scroll pane with HistoryRow entries built from MinigamePlayer records, and setShown toggles a
 * loading indicator over them. HistoryDragListener moves the window, using the grab point it
 * stores in dragX and dragY. close queues removal and clears the instance, so the next getInstance
 * starts fresh.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.response.MinigamePlayer;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.LoadingIndicator;

import java.util.Vector;

public class DragonHistoryPanel extends Group {
    private static DragonHistoryPanel instance = null;
    float dragX;
    float dragY;
    /**
     * Created in buildLayout, which the constructor runs; setShown uses it without a null check.
     */
    private LoadingIndicator historyList = null;
    /**
     * Outer holder placed at (470, 215) and reused by every setHistory call.
     */
    private Table table = new Table();
    /**
     * Scroll pane from the latest setHistory call; null until the first call, and replaced on each
     * call after that.
     */
    private ScrollPane scrollPane;

    private DragonHistoryPanel() {
        addListener(new HistoryDragListener(this));
        buildLayout();
    }

    public static DragonHistoryPanel getInstance() {
        if (instance == null) {
            instance = new DragonHistoryPanel();
        }
        return instance;
    }

    public void buildLayout() {
        historyList = new LoadingIndicator();
        Image heading = Assets.getImage("dragon/dragon-lichsu");
        // Centres the heading horizontally on the design width, at height 860.
        heading.setPosition(AppConfig.designWidth / 2f - heading.getWidth() / 2, 860);
        Image bg = Assets.getImage("dragon/rongthieng-bg2");
        bg.setSize(1260, 854);
        bg.setPosition(345, 150);
        addActor(bg);


        addActor(heading);

        Image closeButton = ImageFactory.createImage("dragon/close");
        closeButton.setScale(1.3f);
        closeButton.addListener(new CloseHistoryListener(this));
        closeButton.setPosition(1449f, 760);
        addActor(closeButton);



        // Five column heading images run across the top, at x 515, 710, 885, 1033 and 1255.
        Image label1 = Assets.getImage("minigame/top-time");
        label1.setPosition(515, 768);
        addActor(label1);

        Image label2 = Assets.getImage("minigame/top-muccuoc");
        label2.setPosition(710, 764);
        addActor(label2);

        Image label4 = Assets.getImage("minigame/top-soline");
        label4.setPosition(885, 768);
        addActor(label4);

        Image label5 = Assets.getImage("minigame/top-linetrung");
        label5.setPosition(1033, 768);
        addActor(label5);

        Image label7 = Assets.getImage("minigame/top-win-money");
        label7.setPosition(1255, 768);
        addActor(label7);

        // Four vertical dividers, each 605 tall and starting at y 208, separate the five heading
        // columns.
        Image columnBar = Assets.getImage("dragon/table-line-1");
        columnBar.setHeight(605);
        columnBar.setPosition(686, 208);
        addActor(columnBar);

        columnBar = Assets.getImage("dragon/table-line-1");
        columnBar.setHeight(605);
        columnBar.setPosition(863, 208);
        addActor(columnBar);

        columnBar = Assets.getImage("dragon/table-line-1");
        columnBar.setPosition(1005, 208);
        columnBar.setHeight(605);
        addActor(columnBar);

        columnBar = Assets.getImage("dragon/table-line-1");
        columnBar.setPosition(1208, 208);
        columnBar.setHeight(605);
        addActor(columnBar);

        columnBar = Assets.getImage("dragon/table-line-2");
        columnBar.setPosition(471, 740);
        columnBar.setWidth(970);
        addActor(columnBar);

    }

    public static void close() {
        if (instance != null) {
            instance.addAction(Actions.removeActor());
        }
        instance = null;
    }

    /**
     * A null list leaves the current rows untouched. Otherwise the previous scroll pane is queued
     * for removal, and a new table gets one 965 by 80 row per record, in the list's order.
     */
    public void setHistory(Vector<MinigamePlayer> matches) {
        if (matches != null) {
            if (scrollPane != null) {
                scrollPane.addAction(Actions.removeActor());
            }
            Table realTable = new Table();
            realTable.setHeight(525);
            for (MinigamePlayer match : matches) {
                try {
                    // while a spin is running the first entry is left out
                    if(DragonScene.getInstance().state == GameState.STATE_ROTATE&& DragonScene.getInstance().isBusy()){
                        // The skip compares by reference with firstElement, so only that exact
                        // object is dropped; e.g. five records during a busy spin show four rows.
                        if(match==matches.firstElement()) continue;
                        realTable.add(new HistoryRow(match.getBetTime(), match.getWinMoney(), match.getBetMoney(), match.getBets(), match.getDice())).width(965).height(80).align(Align.top);
                        realTable.row();
                    }
                    else{
                        realTable.add(new HistoryRow(match.getBetTime(), match.getWinMoney(), match.getBetMoney(), match.getBets(), match.getDice())).width(965).height(80).align(Align.top);
                        realTable.row();
                    }

                } catch (Exception ex) {
                    // A record that throws while its row is built is printed and skipped, and the
                    // remaining records still render.
                    ex.printStackTrace();
                }
            }


            scrollPane = new ScrollPane(realTable);
            scrollPane.setZIndex(1);
            scrollPane.setScrollPercentY(100);
            scrollPane.setWidth(965);
            scrollPane.setHeight(525);

            table.setWidth(966);
            table.setHeight(525);
            table.setPosition(470, 215);
            // Each call replaces the cells of the same table and adds the table to this group
            // again.
            table.clearChildren();
            table.add(scrollPane).expand().align(Align.top);
            addActor(table);

        }
    }

    /**
     * Places the loading indicator at (840, 400), adds it to the current instance when there is
     * one, sets its loading state and visibility from b, and raises it above the rows. Adding it
     * again to a group that already holds it only moves it to the end of the child order.
     */
    public void setShown(boolean b) {

        historyList.setPosition(840, 400);
        if (instance != null)
            instance.addActor(historyList);
        historyList.setLoading(b);
        historyList.setVisible(b);
        historyList.toFront();

    }
}
