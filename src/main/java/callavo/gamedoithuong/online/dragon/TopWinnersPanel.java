/*
 * Shows a draggable, closable table of top winners as one lazily created singleton. The
 * constructor builds the frame once: background, title, headers for time, name, bet and win, and
 * divider lines. setWinners swaps in a new scrolling list of TopWinnerRow rows, and
 * setPanelVisible toggles a loading indicator on top. close detaches the current panel and forgets
 * it, so the next getInstance builds a new one.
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

public class TopWinnersPanel extends Group {

    /**
     * Cleared only by close.
     */
    private static TopWinnersPanel instance = null;
    private ScrollPane scrollPane;
    private LoadingIndicator infoPanel;

    /**
     * Grab point in the panel's coordinates, set and read by TopWinnersDragListener.
     */
    float dragOffsetX;
    float dragOffsetY;

    /**
     * Holder placed at (470, 215) with size 966 by 525, reused by every setWinners call.
     */
    private Table table = new Table();

    private TopWinnersPanel() {
        this.addListener(new TopWinnersDragListener(this));
        build();
    }

    public static TopWinnersPanel getInstance() {
        if (instance == null) {
            instance = new TopWinnersPanel();
        }
        return instance;
    }

    public void build() {

        infoPanel = new LoadingIndicator();

        Image top = Assets.getImage("dragon/dragon_vinhdanh");
        // The title is centred using half the design width minus half the image width.
        top.setPosition(AppConfig.designWidth / 2.0f - top.getWidth()/2, 860);

        Image bg = Assets.getImage("dragon/rongthieng-bg2");
        bg.setSize(1260, 854);
        bg.setPosition(345, 150);

        // Background first, so the title draws over it.
        addActor(bg);
        addActor(top);

        Image close = ImageFactory.createImage("dragon/close");
        close.addListener(new TopWinnersCloseListener(this));
        close.setScale(1.3f);
        close.setPosition(1449, 760);
        addActor(close);

        // ve
        Image ve = Assets.getImage("minigame/top-time");
        ve.setPosition(500, 768);
        addActor(ve);

        // tên
        Image name = Assets.getImage("dragon/top-nam");
        name.setPosition(780, 768);
        addActor(name);

//         Đặt tiền
        Image money = Assets.getImage("dragon/dragon-tiendat");
        money.setPosition(950, 764);
        addActor(money);

//        Tiền thắng
        Image win = Assets.getImage("minigame/top-win-money");
        win.setPosition(1130, 768);
        addActor(win);

        // Four dividers at x 670, 925, 1090 and 1300 split the five columns of TopWinnerRow; the
        // last column, the result text, has no header image here.
        Image line1 = Assets.getImage("dragon/table-line-1");
        line1.setHeight(605);
        line1.setPosition(670, 208);
        addActor(line1);

        Image line2 = Assets.getImage("dragon/table-line-1");
        line2.setHeight(605);
        line2.setPosition(925, 208);
        addActor(line2);

        Image line3 = Assets.getImage("dragon/table-line-1");
        line3.setPosition(1090, 208);
        line3.setHeight(605);
        addActor(line3);

        Image line4 = Assets.getImage("dragon/table-line-1");
        line4.setPosition(1300, 208);
        line4.setHeight(605);
        addActor(line4);

        Image line5 = Assets.getImage("dragon/table-line-2");
        line5.setPosition(471, 740);
        line5.setWidth(970);
        addActor(line5);

    }

    /**
     * Removal is deferred as a stage action while the reference is cleared immediately, so a
     * getInstance in between gets a fresh panel.
     */
    public static void close() {
        if (instance != null)
            instance.addAction(Actions.removeActor());
        instance = null;
    }


    public void setWinners(Vector<MinigamePlayer> rp) {

        // A null list keeps the rows already shown.
        if (rp != null) {
            if (scrollPane != null)
                scrollPane.addAction(Actions.removeActor());
            // The local table holds the rows and shadows the field that frames the scroll pane.
            Table table = new Table();
            table.setHeight(525);
            // Rows follow list order and carry no index, unlike the session history.
            for (MinigamePlayer s : rp) {
                TopWinnerRow row = new TopWinnerRow(s.getBetTime(), s.getWinMoney(), s.getBetMoney(), s.getUsername(), s.getType());
                table.add(row).width(965).height(80).align(Align.top);
                table.row();
            }

            scrollPane = new ScrollPane(table);
            scrollPane.setZIndex(1);
            scrollPane.setScrollPercentY(100);
            scrollPane.setWidth(965);
            scrollPane.setHeight(525);

            // Detaches the previous scroll pane from the holder before the new one is added and
            // the holder is re-added.
            this.table.clearChildren();
            this.table.setWidth(966);
            this.table.setHeight(525);
            this.table.setPosition(470, 215);
            this.table.add(scrollPane).expand().align(Align.top);
            addActor(this.table);

        }
    }

    public void setPanelVisible(boolean v) {
        // The indicator joins the current singleton, not necessarily this object. After close it
        // is attached nowhere, though its loading and visibility flags are still set.
        infoPanel.setPosition(840, 400);

        if (instance != null)
            instance.addActor(infoPanel);
        infoPanel.setLoading(v);
        infoPanel.setVisible(v);
        infoPanel.toFront();

    }
}
