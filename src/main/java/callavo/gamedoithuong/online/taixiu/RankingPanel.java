/*
 * Shows a list of MinigamePlayer entries as rows in a scrolling table inside a framed window.
 * buildLayout draws the frame, title, seven column headers and the six separators between them
 * once. setHistory replaces all rows each time it gets a list. One shared instance comes from
 * getInstance and lives until destroy, which queues its removal from the stage and clears the
 * reference so the next getInstance builds a fresh panel. After each refresh the shadow strip is
 * raised above the list.
 */
package callavo.gamedoithuong.online.taixiu;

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
import callavo.gamedoithuong.online.ui.ImageFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class RankingPanel extends Group {
    /**
     * Null until getInstance first runs, and null again after destroy.
     */
    private static RankingPanel instance = null;

    private Image lineBar1;
    private Image lineBar2;
    private Image lineBar3;
    private Image lineBar4;
    private Image lineBar5;
    private Image lineBar6;
    private Image shadowImage;

    /**
     * Set by PanelTouchListener to where the last touch landed, in this panel's own coordinates.
     */
    float touchX;
    float touchY;

    private ScrollPane scrollPane;
    private Label column0Label;
    private Label column1Label;
    private Label column2Label;
    private Label column3Label;
    private Label column4Label;
    private Label column5Label;
    private Label column6Label;

    /**
     * Lives as long as the panel. setHistory empties and refills it instead of creating a new one.
     */
    private Table tableHolder = new Table();

    private RankingPanel() {
        // The touch listener is added first, so it records the touch and raises the panel before
        // GameWindowDragListener sees the same event.
        this.addListener(new PanelTouchListener(this));
        this.addListener(new GameWindowDragListener(this));
        this.buildLayout();
    }

    public static RankingPanel getInstance() {
        if (instance == null) {
            instance = new RankingPanel();
        }

        return instance;
    }

    public static void destroy() {
        if (instance != null) {
            // The action removes the panel on its next act step, so the panel can stay on the
            // stage for a moment after the reference is cleared.
            instance.addAction(Actions.removeActor());
        }
        instance = null;
    }

    public void buildLayout() {
        Image image = new Image(Assets.getPatchDrawable("home-background-slide-tintuc"));
        image.setWidth(1282.0F);
        image.setHeight(680.0F);
        image.setPosition(311.0F, 205.0F);

        this.addActor(image);

        Image imgGlass = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
        imgGlass.setScale(2.11f);
        imgGlass.setPosition(316f, 538f);
        this.addActor(imgGlass);

        Image imgTableBackground = new Image(Assets.getPatchDrawable("db-tx-background-bxh"));
        imgTableBackground.setWidth(1219.0F);
        imgTableBackground.setHeight(542.0F);
        imgTableBackground.setPosition(342.0F, 223.0F);
        this.addActor(imgTableBackground);

        Image btnCloseImage = ImageFactory.createImage("db-ic-close");
        btnCloseImage.addListener(new GameWindowCloseListener(this));
        // Added to the panel later, after the header bar, so it draws above it.
        btnCloseImage.setPosition(1550.0F, 840.0F);

        Label lbTitle = new Label(Assets.getString("mini-lstitle-tx"), Assets.instance.skin, "avobold-font", new Color(-203993601));
        lbTitle.setWidth(1224.0F);
        lbTitle.setHeight(85.0F);
        lbTitle.setAlignment(Align.center);
        lbTitle.setFontScale(1.3F);
        lbTitle.setPosition(339.0F, 774.0F);
        this.addActor(lbTitle);

        Image imgLogDescriptionBar = new Image(Assets.instance.skin.getDrawable("db-tx-bar"));
        imgLogDescriptionBar.setPosition(342.0F, 665.0F);
        this.addActor(imgLogDescriptionBar);

        this.lineBar1 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        this.lineBar2 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        this.lineBar3 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        this.lineBar4 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        this.lineBar5 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        this.lineBar6 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        this.column0Label = new Label(Assets.getString("tx-ls-ac-ph"), Assets.instance.skin, "roboto-font", new Color(-506268929));
        this.column1Label = new Label(Assets.getString("str-tg"), Assets.instance.skin, "roboto-font", new Color(-506268929));
        this.column2Label = new Label(Assets.getString("tx-ls-ac-c"), Assets.instance.skin, "roboto-font", new Color(-506268929));
        this.column3Label = new Label(Assets.getString("tx-ls-ac-kq"), Assets.instance.skin, "roboto-font", new Color(-506268929));
        this.column4Label = new Label(Assets.getString("tx-ls-ac-d"), Assets.instance.skin, "roboto-font", new Color(-506268929));
        this.column5Label = new Label(Assets.getString("tx-ls-ac-tl"), Assets.instance.skin, "roboto-font", new Color(-506268929));
        this.column6Label = new Label(Assets.getString("tx-ls-ac-n"), Assets.instance.skin, "roboto-font", new Color(-506268929));
        // Each separator sits in the gap between two headers. For example, header 0 spans 330 to
        // 471 and bar 1 is at 478; header 1 spans 494 to 726 and bar 2 is at 740.
        this.lineBar1.setPosition(478.0F, 670.0F);
        this.lineBar2.setPosition(740.0F, 670.0F);
        this.lineBar3.setPosition(871.0F, 670.0F);
        this.lineBar4.setPosition(1046.0F, 670.0F);
        this.lineBar5.setPosition(1213.0F, 670.0F);
        this.lineBar6.setPosition(1369.0F, 670.0F);
        this.column0Label.setPosition(330.0F, 694.0F);
        this.column1Label.setPosition(494.0F, 694.0F);
        this.column2Label.setPosition(759.0F, 694.0F);
        this.column3Label.setPosition(882.0F, 694.0F);
        this.column4Label.setPosition(1068.0F, 694.0F);
        this.column5Label.setPosition(1233.0F, 694.0F);
        this.column6Label.setPosition(1393.0F, 694.0F);
        this.column0Label.setWidth(141.0F);
        this.column1Label.setWidth(232.0F);
        this.column2Label.setWidth(97.0F);
        this.column3Label.setWidth(154.0F);
        this.column4Label.setWidth(129.0F);
        this.column5Label.setWidth(126.0F);
        this.column6Label.setWidth(124.0F);
        this.column0Label.setHeight(34.0F);
        this.column1Label.setHeight(34.0F);
        this.column2Label.setHeight(34.0F);
        this.column3Label.setHeight(34.0F);
        this.column4Label.setHeight(34.0F);
        this.column5Label.setHeight(34.0F);
        this.column6Label.setHeight(34.0F);
        this.column0Label.setAlignment(Align.center);
        this.column1Label.setAlignment(Align.center);
        this.column2Label.setAlignment(Align.center);
        this.column3Label.setAlignment(Align.center);
        this.column4Label.setAlignment(Align.center);
        this.column5Label.setAlignment(Align.center);
        this.column6Label.setAlignment(Align.center);
        this.addActor(btnCloseImage);
        this.addActor(this.lineBar1);
        this.addActor(this.lineBar2);
        this.addActor(this.lineBar3);
        this.addActor(this.lineBar4);
        this.addActor(this.lineBar5);
        this.addActor(this.lineBar6);
        this.addActor(this.column0Label);
        this.addActor(this.column1Label);
        this.addActor(this.column2Label);
        this.addActor(this.column3Label);
        this.addActor(this.column4Label);
        this.addActor(this.column5Label);
        this.addActor(this.column6Label);

        shadowImage = new Image(Assets.getPatchDrawable("db-tx-shadow"));
        shadowImage.setWidth(1272f);
        shadowImage.setHeight(82f);
        // Untouchable, so touches on the strip reach the rows beneath it.
        shadowImage.setTouchable(Touchable.disabled);
        // The strip overlaps the bottom edge of the list area, which starts at y 228.
        shadowImage.setPosition(316f, 210f);

        this.addActor(shadowImage);
    }

    public void setHistory(Vector<MinigamePlayer> race) {
        if (scrollPane != null) {
            // The old pane is detached only on the next act step. scrollPane is reassigned below,
            // so the new pane is not affected.
            scrollPane.addAction(Actions.removeActor(scrollPane));
        }

        Table history = new Table();
        history.setHeight(437.0F);
        // By default every cell grows to fill the table width.
        history.defaults().expandX();
        new Date();

        try {
            for (MinigamePlayer player : race) {
                // Entries whose bet time cannot be parsed are skipped
                try {
                    // The bet time must match this pattern: year-month-day, then
                    // hours:minutes:seconds and a fraction.
                    Date betDate = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S")).parse(player.getBetTime());
                    // indexOf returns the entry's position in the list, so row styles alternate 0,
                    // 1, 0… by list order even when an earlier entry was skipped. An entry equal
                    // to an earlier one gets the earlier entry's parity. Each row is 90 high, so
                    // the 437-high pane shows just under five rows at a time (437 / 90 ≈ 4.9).
                    history.add(new SessionHistoryRow(race.indexOf(player) % 2, player.getMatchNum(), GameUtils.formatTime(betDate), GameUtils.formatDate(betDate), player.getType(), player.getDice(), player.getBetMoney(), player.getReturnMoney(), player.getWinMoney())).width(1219.0F).height(90.0F).align(Align.top);
                    history.row();
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Any other failure, such as a null list, ends the loop; the table is still shown with
            // whatever rows were added.
            e.printStackTrace();
        }

        this.scrollPane = new ScrollPane(history, Assets.instance.skin);
        this.scrollPane.setZIndex(1);
        // Layout runs before the scroll position is set, so 0 puts the view at the first row.
        this.scrollPane.layout();
        this.scrollPane.setScrollPercentY(0.0F);
        this.scrollPane.setWidth(1219.0F);
        this.scrollPane.setHeight(437.0F);
        this.tableHolder.setWidth(1219.0F);
        this.tableHolder.setHeight(437.0F);
        this.tableHolder.setPosition(342.0F, 228.0F);
        // Removes the previous pane's cell, so only the new pane is laid out.
        this.tableHolder.clearChildren();
        this.tableHolder.add(this.scrollPane).expand().align(Align.top);
        this.addActor(this.tableHolder);
        // Keeps the shadow strip above the list, which was just added after it.
        shadowImage.toFront();
    }
}
