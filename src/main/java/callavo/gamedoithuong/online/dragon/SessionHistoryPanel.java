/*
 * Shows a draggable, closable table of past spins as one lazily created singleton. The constructor
 * builds the frame once: background, title, column headers and divider lines. setHistory replaces
 * the scrolling list of SessionHistoryRow rows whenever a new list arrives, and setPanelVisible
 * toggles a loading indicator over it. close removes the current panel from the stage and clears
 * the reference, so the next getInstance builds a fresh one.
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
import callavo.gamedoithuong.online.ui.LoadingIndicator;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.response.MinigamePlayer;

import java.util.Vector;

public class SessionHistoryPanel extends Group {

    /**
     * Only close sets this back to null.
     */
    private static SessionHistoryPanel instance = null;
    private ScrollPane scrollPane;
    private LoadingIndicator infoPanel;

    /**
     * Touch point in the panel's own coordinates, written on touchDown by
     * SessionHistoryDragListener and read while dragging.
     */
    float dragOffsetX;
    float dragOffsetY;

    /**
     * Fixed holder at (470, 215) that hosts the current scroll pane; setHistory refills it instead
     * of replacing it.
     */
    private Table table = new Table();

    private SessionHistoryPanel() {
        this.addListener(new SessionHistoryDragListener(this));
        build();
    }

    public static SessionHistoryPanel getInstance() {
        if (instance == null) {
            instance = new SessionHistoryPanel();
        }
        return instance;
    }

    public void build() {

        infoPanel = new LoadingIndicator();

        Image top = Assets.getImage("dragon/dragon-top");
        // Centring the title: half the design width minus half the image width.
        top.setPosition(AppConfig.designWidth / 2.0f - top.getWidth()/2, 860);

        Image bg = Assets.getImage("dragon/rongthieng-bg2");
        bg.setSize(1260, 854);
        bg.setPosition(345, 150);

        // The background is added first so the title draws over it.
        addActor(bg);
        addActor(top);

        Image close = ImageFactory.createImage("dragon/close");
        close.addListener(new SessionHistoryCloseListener(this));
        close.setScale(1.3f);
        close.setPosition(1449, 760);
        addActor(close);

        Image stt = Assets.getImage("dragon/dragon-stt");
        stt.setPosition(580, 768);
        addActor(stt);

        Image name = Assets.getImage("dragon/top-nam");
        name.setPosition(820, 768);
        addActor(name);

        Image money = Assets.getImage("dragon/dragon-tiendat");
        money.setPosition(1020, 764);
        addActor(money);

        Image winMoney = Assets.getImage("minigame/top-win-money");
        winMoney.setPosition(1250, 768);
        addActor(winMoney);


        // Dividers at x 710, 965 and 1190 separate the four columns whose headers sit at 580, 820,
        // 1020 and 1250.
        Image line1 = Assets.getImage("dragon/table-line-1");
        line1.setHeight(605);
        line1.setPosition(710, 208);
        addActor(line1);

        Image line2 = Assets.getImage("dragon/table-line-1");
        line2.setHeight(605);
        line2.setPosition(965, 208);
        addActor(line2);

        Image line3 = Assets.getImage("dragon/table-line-1");
        line3.setPosition(1190, 208);
        line3.setHeight(605);
        addActor(line3);

        Image line4 = Assets.getImage("dragon/table-line-2");
        line4.setPosition(471, 740);
        line4.setWidth(970);
        addActor(line4);

    }

    /**
     * Removal runs later as a stage action, while the reference is cleared at once, so a
     * getInstance in between returns a new panel.
     */
    public static void close() {
        if (instance != null)
            instance.addAction(Actions.removeActor());
        instance = null;
    }

    public void setHistory(Vector<MinigamePlayer> rp) {

        // A null list leaves the current rows on screen.
        if (rp != null) {
            if (scrollPane != null)
                scrollPane.addAction(Actions.removeActor());
            // This local table holds the rows and shadows the field, which only frames the scroll
            // pane.
            Table table = new Table();
            table.setHeight(525);
            // Rows are numbered from 1 in list order.
            int i = 1;
            for (MinigamePlayer s : rp) {
                SessionHistoryRow row = new SessionHistoryRow(i, s.getWinMoney(), s.getBetMoney(), s.getUsername());
                table.add(row).width(965).height(80).align(Align.top);
                table.row();
                i++;
            }

            scrollPane = new ScrollPane(table);
            scrollPane.setZIndex(1);
            scrollPane.setScrollPercentY(100);
            scrollPane.setWidth(965);
            scrollPane.setHeight(525);

            this.table.setWidth(966);
            this.table.setHeight(525);
            this.table.setPosition(470, 215);
            // Drops the previous scroll pane from the holder before the new one goes in.
            this.table.clearChildren();
            this.table.add(scrollPane).expand().align(Align.top);
            addActor(this.table);

        }
    }

    public void setPanelVisible(boolean v) {
        // The indicator is attached to the current singleton, not necessarily to this object.
        // After close it is attached nowhere, but its flags are still set.
        infoPanel.setPosition(840, 400);

        if (instance != null)
            instance.addActor(infoPanel);
        infoPanel.setLoading(v);
        infoPanel.setVisible(v);
        infoPanel.toFront();

    }
}
