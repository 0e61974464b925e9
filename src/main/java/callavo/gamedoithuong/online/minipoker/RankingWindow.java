/*
 * Draggable singleton panel that lists minigame players, one RankingRow per entry, in a scroll
 * pane over a fixed backdrop and column header. getInstance builds the window once, and the
 * constructor attaches the touch and drag listeners and then lays out the static artwork.
 * setRankings swaps in a freshly built list each time data arrives, and setPanelVisible toggles a
 * loading indicator above it. dispose schedules removal and clears the singleton, and dragOffsetX
 * and dragOffsetY are state shared with the two listeners.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.response.MinigamePlayer;
import callavo.gamedoithuong.online.ui.LoadingIndicator;
import callavo.gamedoithuong.online.ui.ImageFactory;

import java.util.Vector;

public class RankingWindow extends Group {
    /**
     * Holder placed over the board background; each setRankings call empties it and puts the new
     * scroll pane inside.
     */
    private Table table = new Table();

    private static RankingWindow instance = null;


    /**
     * Private so windows come only from getInstance; both listeners receive this window as their
     * owner.
     */
    private RankingWindow() {

        addListener(new WindowTouchListener(this));
        addListener(new WindowDragListener2(this));
        buildUi();
    }

    private Image closeButton;
    private ScrollPane scrollPane;
    private LoadingIndicator sidePanel;
    /**
     * Creates the window on the first call and returns that same object until dispose clears the
     * field.
     */
    public static RankingWindow getInstance() {
        if (instance == null) {
            instance = new RankingWindow();
        }
        return instance;
    }

    /**
     * removeActor runs as an action, so the old window leaves its parent only when it next acts;
     * the field is cleared at once, so a getInstance in between already builds a new window.
     */
    public static void dispose(){
        if (instance != null){
            instance.addAction(Actions.removeActor());
        }
        instance = null;

    }
    private Image headerBar;
    private Image divider1;
    private Image divider2;
    private Image divider3;
    private Image divider4;
    private Image shadow;
    private Label labelColumn1;
    private Label labelColumn2;
    private Label labelColumn3;
    private Label labelColumn4;
    private Label labelColumn5;
    /**
     * Coordinates are absolute within the group: the background spans x 311 to 1593 and y 205 to
     * 885, and moving the group moves everything together.
     */
    public void buildUi(){
        sidePanel = new LoadingIndicator();
        Image background  = new Image(Assets.getPatchDrawable("home-background-slide-tintuc"));
        background.setWidth(1282);
        background.setHeight(680);
        background.setPosition(311, 205);
        addActor(background);

        Image glass  = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
        // The glass is scaled rather than sized, so it keeps its drawable's proportions, enlarged
        // 2.11 times.
        float scale = 2.11f;

        glass.setScale(scale);
        glass.setPosition(316,538);
        addActor(glass);

        Image boardBg  = new Image(Assets.getPatchDrawable("db-tx-background-bxh"));
        boardBg.setWidth(1219);
        boardBg.setHeight(542);
        boardBg.setPosition(342,223);
        addActor(boardBg);


        closeButton = ImageFactory.createImage("db-ic-close");
        closeButton.addListener(new CloseClickListener2(this));

        Label label = new Label(Assets.getString("mini-xhtitle-vd"), Assets.instance.skin, "avobold-font", new Color(0xF3D74DFF));
        label.setWidth(1224);
        label.setHeight(85);
        label.setAlignment(Align.center);
        float fontScale = 1.3f;
        label.setFontScale(fontScale);
       label.setPosition(339,774);

        headerBar = new Image(Assets.instance.skin.getDrawable("db-tx-bar"));
        divider1 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        divider2 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        divider3 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        divider4 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        labelColumn1 = new Label(Assets.getString("str-tg"), Assets.instance.skin, "roboto-font", new Color(0xE1D2F2FF));
        labelColumn2 = new Label(Assets.getString("txxh-tk"), Assets.instance.skin, "roboto-font", new Color(0xE1D2F2FF));
        labelColumn3 = new Label(Assets.getString("pk-ls-ac-mc"), Assets.instance.skin, "roboto-font", new Color(0xE1D2F2FF));
        labelColumn4 = new Label(Assets.getString("txxh-ct"), Assets.instance.skin, "roboto-font", new Color(0xE1D2F2FF));
        labelColumn5 = new Label(Assets.getString("txxh-l"), Assets.instance.skin, "roboto-font", new Color(0xE1D2F2FF));

        // Header labels sit at y 694 over the bar at y 663; only columns 1, 2 and 4 get widths and
        // centered alignment, while columns 3 and 5 keep their preferred size and start at their
        // x.
        closeButton.setPosition(1550,840);
        headerBar.setPosition(342,663);
        divider1.setPosition(542,670);
        divider2.setPosition(1012,670);
        divider3.setPosition(842,670);
        divider4.setPosition(1305,670);
        labelColumn1.setPosition(355,694);
        labelColumn2.setPosition(500,694);
        labelColumn3.setPosition(860,694);
        labelColumn4.setPosition(960,694);
        labelColumn5.setPosition(1400 ,694);
        labelColumn1.setWidth(174);
        labelColumn2.setWidth(350);
        labelColumn4.setWidth(403);
        labelColumn1.setHeight(34);
        labelColumn2.setHeight(34);
        labelColumn4.setHeight(34);
        labelColumn1.setAlignment(Align.center);
        labelColumn2.setAlignment(Align.center);
        labelColumn4.setAlignment(Align.center);


        addActor(closeButton);
        addActor(headerBar);
        addActor(label);
        addActor(divider1);
        addActor(divider2);
        addActor(divider3);
        addActor(divider4);
        addActor(labelColumn1);
        addActor(labelColumn2);
        addActor(labelColumn4);
        addActor(labelColumn3);
        addActor(labelColumn5);
        // The shadow strip lies over the lower edge of the list; with touch disabled, hits pass
        // through it to the rows and scroll pane beneath.
        shadow = new Image(Assets.getPatchDrawable("db-tx-shadow"));
        shadow.setWidth(1272);
        shadow.setHeight(82);
        shadow.setTouchable(Touchable.disabled);
        shadow.setPosition(316,210);
        addActor(shadow);

    }
    /**
     * Rebuilds the whole list from data. A null argument leaves the current list in place, while
     * an empty vector produces an empty scroll pane.
     */
    public void setRankings(Vector<MinigamePlayer> data) {
        if (data != null) {
            if (scrollPane != null) {
                scrollPane.addAction(Actions.removeActor());
            }
            // This local table shadows the field: it holds the rows and becomes the scroll pane's
            // content, whereas the field holds the pane itself.
            Table table = new Table();
            table.setHeight(437);
            table.defaults().expandX();
            for (MinigamePlayer v : data) {
                // Each player yields one 1219 by 90 row, with bet and win amounts formatted by
                // formatWithDots and type choosing the last column's text. Five players already
                // give 450 pixels of rows, more than the 437-pixel viewport.
                table.add(new RankingRow(v.getBetTime(), GameUtils.formatWithDots(v.getBetMoney()), GameUtils.formatWithDots(v.getWinMoney()), v.getUsername(), v.getType())).width(1219).height(90).align(Align.top);
                table.row();
            }

            scrollPane = new ScrollPane(table, Assets.instance.skin);
            // layout runs before setScrollPercentY so the pane has measured its content; a percent
            // of 0 shows the first row at the top.
            scrollPane.setZIndex(1);
            scrollPane.layout();
            scrollPane.setScrollPercentY(0);
            scrollPane.setWidth(1219);
            scrollPane.setHeight(437);
            this.table.setWidth(1219);
            this.table.setHeight(437);
            this.table.setPosition(342,228);
            // clearChildren detaches the previous scroll pane from the holder at once, before the
            // new pane is added.
            this.table.clearChildren();
            this.table.add(scrollPane).expand().align(Align.top);
            addActor(this.table);
            // Keeps the shadow strip drawn above the newly added list holder.
            shadow.toFront();
        }

    }
    /**
     * Local coordinates of the latest touch-down, written by WindowTouchListener and read by
     * WindowDragListener2 to work out each drag step.
     */
    float dragOffsetX, dragOffsetY;





    /**
     * show drives both the indicator's loading state and its visibility, and toFront lifts it
     * above the list. The indicator is attached to whichever window the singleton field currently
     * holds.
     */
    public void setPanelVisible(boolean show){
        sidePanel.setPosition(840,400);
        if (instance != null){
            instance.addActor(sidePanel);}
        sidePanel.setLoading(show);
        sidePanel.setVisible(show);
        sidePanel.toFront();
    }
    public boolean shown = false;

}
