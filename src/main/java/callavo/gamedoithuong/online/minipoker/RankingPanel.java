/*
 * Builds the draggable ranking window as a lazily created singleton. buildUi lays out fixed
 * backgrounds, a title, column headers and a shadow; setRankings fills a scrolling table of
 * RankRow entries; showRankings toggles a loading indicator. close queues removal from the stage
 * and drops the instance, so the next getInstance builds a fresh panel. The drag listeners read
 * and write touchX and touchY, and the close listener calls back into the screen with the
 * singleton.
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

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.response.MinigamePlayer;
import callavo.gamedoithuong.online.taixiu.RankRow;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.LoadingIndicator;

import java.util.Vector;
import com.badlogic.gdx.utils.Align;

public class RankingPanel extends Group {

    private static RankingPanel instance;
    private Image closeButton;
    private Image barImage;
    private Image lineImage1;
    private Image lineImage2;
    private Image shadowImage;
    /**
     * Grab point in panel coordinates, written on touch down and read while dragging.
     */
    float touchX;
    float touchY;
    private ScrollPane scrollPane;
    private Label rankHeaderLabel;
    private Label nameHeaderLabel;
    private Label detailHeaderLabel;
    /**
     * Loading spinner; showRankings adds it to the panel and shows it only while loading.
     */
    private LoadingIndicator rankingList;
    /**
     * Container for the current scroll pane, reused across setRankings calls.
     */
    private Table contentTable;
    public boolean active;
    
    private RankingPanel() {
        this.contentTable = new Table();
        this.active = false;
        this.addListener(new RankingDragStartListener(this));
        this.addListener(new RankingDragMoveListener(this));
        this.buildUi();
    }
    
    public static RankingPanel getInstance() {
        if (RankingPanel.instance == null) {
            RankingPanel.instance = new RankingPanel();
        }
        return RankingPanel.instance;
    }
    
    /**
     * Removal is an action, so the old panel leaves on its next act; instance is cleared at once,
     * so a getInstance call in between already returns a new panel.
     */
    public static void close() {
        if (RankingPanel.instance != null) {
            RankingPanel.instance.addAction(Actions.removeActor());
        }
        RankingPanel.instance = null;
    }
    
    public void buildUi() {
        this.rankingList = new LoadingIndicator();
        final Image background = new Image(Assets.getPatchDrawable("home-background-slide-tintuc"));
        background.setWidth(1282.0f);
        background.setHeight(680.0f);
        background.setPosition(311.0f, 205.0f);
        this.addActor(background);
        final Image bg = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
        // Scaled by 2.11 instead of sized, so the glass drawable's own size sets its area.
        bg.setScale(2.11f);
        bg.setPosition(316.0f, 538.0f);
        this.addActor(bg);
        final Image bg2 = new Image(Assets.getPatchDrawable("db-tx-background-bxh"));
        bg2.setWidth(1219.0f);
        bg2.setHeight(542.0f);
        bg2.setPosition(342.0f, 223.0f);
        this.addActor(bg2);
        this.closeButton = ImageFactory.createImage("db-ic-close");
        this.closeButton.addListener(new RankingCloseListener(this));
        final Label title = new Label(Assets.getString("mini-xhtitle-pk"), Assets.instance.skin, "avobold-font", new Color(-203993601));
        title.setWidth(1224.0f);
        title.setHeight(85.0f);
        title.setAlignment(Align.center);
        title.setFontScale(1.3f);
        title.setPosition(339.0f, 774.0f);
        this.barImage = new Image(Assets.instance.skin.getDrawable("db-tx-bar"));
        this.lineImage1 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        this.lineImage2 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        this.rankHeaderLabel = new Label(Assets.getString("txxh-h"), Assets.instance.skin, "roboto-font", new Color(-506268929));
        this.nameHeaderLabel = new Label(Assets.getString("txxh-tk"), Assets.instance.skin, "roboto-font", new Color(-506268929));
        this.detailHeaderLabel = new Label(Assets.getString("txxh-ct"), Assets.instance.skin, "roboto-font", new Color(-506268929));
        // Header cells: rank spans 365 to 539, name 633 to 983 and details 1114 to 1517, with
        // dividers at 562 and 1047.
        this.closeButton.setPosition(1550.0f, 840.0f);
        this.barImage.setPosition(342.0f, 663.0f);
        this.lineImage1.setPosition(562.0f, 670.0f);
        this.lineImage2.setPosition(1047.0f, 670.0f);
        this.rankHeaderLabel.setPosition(365.0f, 694.0f);
        this.nameHeaderLabel.setPosition(633.0f, 694.0f);
        this.detailHeaderLabel.setPosition(1114.0f, 694.0f);
        this.rankHeaderLabel.setWidth(174.0f);
        this.nameHeaderLabel.setWidth(350.0f);
        this.detailHeaderLabel.setWidth(403.0f);
        this.rankHeaderLabel.setHeight(34.0f);
        this.nameHeaderLabel.setHeight(34.0f);
        this.detailHeaderLabel.setHeight(34.0f);
        this.rankHeaderLabel.setAlignment(Align.center);
        this.nameHeaderLabel.setAlignment(Align.center);
        this.detailHeaderLabel.setAlignment(Align.center);
        this.addActor(this.closeButton);
        this.addActor(this.barImage);
        this.addActor(title);
        this.addActor(this.lineImage1);
        this.addActor(this.lineImage2);
        this.addActor(this.rankHeaderLabel);
        this.addActor(this.nameHeaderLabel);
        this.addActor(this.detailHeaderLabel);
        // Added last and not touchable, so it draws over the bottom of the list without blocking
        // scrolling or taps.
        this.shadowImage = new Image(Assets.getPatchDrawable("db-tx-shadow"));
        this.shadowImage.setWidth(1272.0f);
        this.shadowImage.setHeight(82.0f);
        this.shadowImage.setPosition(316.0f, 210.0f);
        this.shadowImage.setTouchable(Touchable.disabled);
        this.addActor(this.shadowImage);
    }
    
    public void setRankings(final Vector<MinigamePlayer> rankings) {
        // A null list leaves the current contents as they are.
        if (rankings != null) {
            if (this.scrollPane != null) {
                // The previous pane is removed through an action before the new one is built.
                this.scrollPane.addAction(Actions.removeActor());
            }
            final Table rankingTable = new Table();
            rankingTable.setHeight(437.0f);
            rankingTable.defaults().expandX();
            for (final MinigamePlayer player : rankings) {
                // indexOf gives the row's position, used as the rank index and, modulo 2, to
                // alternate row style; the fourth player gets index 3 and style 1.
                rankingTable.add(new RankRow(rankings.indexOf(player) % 2, rankings.indexOf(player), player.getWinMoney(), player.getUsername())).width(1219.0f).height(90.0f).align(Align.top);
                rankingTable.row();
            }
            this.scrollPane = new ScrollPane(rankingTable, Assets.instance.skin);
            this.scrollPane.setZIndex(1);
            // layout runs before the scroll position is set, so the pane knows its content size.
            this.scrollPane.layout();
            this.scrollPane.setScrollPercentY(0.0f);
            this.scrollPane.setWidth(1219.0f);
            this.scrollPane.setHeight(437.0f);
            this.contentTable.setWidth(1219.0f);
            this.contentTable.setHeight(437.0f);
            this.contentTable.setPosition(342.0f, 228.0f);
            // Clearing before re-adding avoids stacking panes; adding the table again moves it to
            // the top of the child order.
            this.contentTable.clearChildren();
            this.contentTable.add(this.scrollPane).expand().align(Align.top);
            this.addActor(this.contentTable);
            // The table was just re-added above the shadow, so the shadow is raised again.
            this.shadowImage.toFront();
        }
    }
    
    public void showRankings(final boolean loading) {
        this.rankingList.setPosition(840.0f, 400.0f);
        // Adds to the singleton rather than to this, which is the same panel unless close has run.
        if (RankingPanel.instance != null) {
            RankingPanel.instance.addActor(this.rankingList);
        }
        this.rankingList.setLoading(loading);
        // Visibility follows the loading flag, so passing false hides the indicator.
        this.rankingList.setVisible(loading);
        this.rankingList.toFront();
    }
}
