/*
 * Singleton scene2d group that shows one tai-xiu session's result (three dice, total, tai or xiu
 * badge, session number, date) next to a paged table of bets and footer totals. getInstance
 * creates it lazily; the constructor adds the touch and drag listeners, then buildUi places every
 * actor at fixed panel-local coordinates. Server data comes in through setData, which sorts bets
 * into two vectors by money type, rebuilds the table through buildHistory, and rebuilds the page
 * buttons through setSessionCount only when the match number changes. The listener classes share
 * the package fields currentIndex, sessionCount, sessionButtons, sessionScroll, lastSessionId and
 * touchX/touchY, and close() detaches the instance and drops it.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model.HistoryEntry;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.response.MinigamePlayer;
import callavo.gamedoithuong.online.response.TaixiuMiniResponse;
import callavo.gamedoithuong.online.ui.MoneyBadge;
import callavo.gamedoithuong.online.ui.ImageFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

public class TaiXiuHistoryPanel extends Group {
    /**
     * Reset to false by close(); nothing in this class sets it to true.
     */
    public static boolean open = false;

    /**
     * Giao dien lich su phien tai xiu, singleton
     */
    private static TaiXiuHistoryPanel instance = null;

    /**
     * (session) Lich su phien choi
     */

    private ScrollPane historyScroll;
    /**
     * Package-visible so that PreviousRowsListener can scroll it. It stays null until
     * setSessionCount first runs with a count above zero, and a new pane replaces it on each later
     * rebuild.
     */
    ScrollPane sessionScroll;

    /**
     * (session) lich su phien choi (trong mot panel)
     */
    private Table historyTable;

    /**
     * (session) phan trang cac phien
     */
    private Table sessionTable;

    /**
     * (session) chuoi <phien : ket qua x-t-x>
     */
    public Vector<HistoryEntry> firstHistory;

    /**
     * (session2) chuoi <phien : ket qua x-t-x>
     */
    public Vector<HistoryEntry> secondHistory;


    /**
     * (session) chuoi phan trang cac phien
     */
    public ArrayList<PageButton> sessionButtons;

    /**
     * (session) lich su phien choi hien tai
     */
    int currentIndex = 0;

    /**
     * (session) tong so trang
     */
    int sessionCount = 0;

    /**
     * (session & session2) <----- session
     */
    Image sessionLeftButton;

    /**
     * (session & session2) -----> session
     */
    Image sessionRightButton;

    /**
     * taiImage and xiuImage share one position; showSession makes exactly one of them visible, and
     * before that call both are visible.
     */
    private Image taiImage;
    private Image xiuImage;
    private DiceView diceOne;
    private DiceView diceTwo;
    private DiceView diceThree;
    /**
     * Shows the best bet amount from setData; setData also controls its visibility, together with
     * timeTitle.
     */
    private MoneyBadge timeDisplay;

    private Label timeTitle;
    private Label userNameValue;
    /**
     * Holds the dice total written by showSession.
     */
    private Label resultPoints;
    private Label periodLabel;
    private Label dateLabel;
    private Label countHeader;

    private Label timeHeader;
    private Label nameHeader;
    private Label taiHeader;
    private Label xiuHeader;
    private Label pointHeader;

    /**
     * valueLabel1 keeps its caption, while setData writes the tai total to valueLabel2, the xiu
     * total to valueLabel3 and the total returned money to countHeader.
     */
    private Label valueLabel1;
    private Label valueLabel2;
    private Label valueLabel3;

    private Image sessionBackground;
    private Image resultImage;
    private Image diceBackground;
    private Image previousButton;
    private Image nextButton;

    public boolean loaded = false;


    /**
     * Match number of the last response that rebuilt the page buttons, also sent by
     * PreviousRowsListener in its page request. It starts at 1, so a first response whose matchNum
     * is 1 does not build page buttons.
     */
    long lastSessionId = 1;


    /**
     * Grab point in panel-local coordinates: PanelTouchListener2 writes it on touch-down and
     * PanelDragListener subtracts it on each drag.
     */
    float touchX;

    float touchY;

    /**
     * Lay giao dien, tao moi neu chua co
     *
     * @return
     */
    public static TaiXiuHistoryPanel getInstance() {
        // Created on first call; after close() the next call builds a fresh panel with empty
        // histories and page buttons.
        if (instance == null) {
            instance = new TaiXiuHistoryPanel();
        }
        return instance;
    }

    public static void close() {
        if (instance != null) {
            // removeActor runs as an action, so the panel leaves its parent on the next act(), not
            // right away.
            instance.addAction(Actions.removeActor());
        }
        // The reference is cleared at once, so a getInstance call made before that act() already
        // returns a new panel.
        instance = null;
        open = false;
    }

    public TaiXiuHistoryPanel() {
        // The touch listener records the grab point, and the drag listener then moves the panel
        // relative to it.
        this.addListener(new PanelTouchListener2(this));
        this.addListener(new PanelDragListener(this));
        // The collections must exist before setData or setSessionCount runs; buildUi does not use
        // them.
        firstHistory = new Vector<>();
        secondHistory = new Vector<>();
        sessionButtons = new ArrayList<PageButton>();
        buildUi();
    }

    /**
     * Places all actors in panel-local coordinates: the main background is 1282x680 at (311,205).
     * Actors added later draw above earlier ones, so backgrounds go in first and the controls go
     * in at the end.
     */
    public void buildUi() {
        Image background = new Image(Assets.getPatchDrawable("home-background-slide-tintuc"));
        background.setWidth(1282);
        background.setHeight(680);
        background.setPosition(311, 205);
        addActor(background);

        Image backgroundSmall = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
        backgroundSmall.setScale(2.11f);
        backgroundSmall.setPosition(316, 538);
        addActor(backgroundSmall);

        // closeButton and title are created here but added after the backgrounds, so they draw on
        // top of them.
        Image closeButton = ImageFactory.createImage("db-ic-close");
        closeButton.addListener(new PanelCloseListener(this));
        closeButton.setPosition(1550, 840);

        Label title = new Label(Assets.getString("mini-lsptitle-tx"), Assets.instance.skin,
                "avobold-font", new Color(0xf3d74dff));
        title.setWidth(1224);
        title.setHeight(85);
        title.setAlignment(Align.center);
        title.setFontScale(1.3f);
        title.setPosition(339, 774);


        sessionBackground = new Image(Assets.getPatchDrawable("db-tx-background-sophien"));
        periodLabel = new Label(Assets.getString("tx-lsp-p"), Assets.instance.skin, "basaunang-font",
                new Color(0xffda89ff));
        dateLabel = new Label("--/--/----", Assets.instance.skin,
                "roboto-font", new Color(0xb7a8cfff));

        // The left arrow runs SessionForwardListener, which raises currentIndex toward the end of
        // TaiXiuDialog's history list; the right arrow runs SessionBackListener, which lowers it
        // toward 0.
        sessionLeftButton = ImageFactory.createPulseImage("taixiu-phien-left-btn", 0.8f, 0.01f);
        sessionLeftButton.addListener(new SessionForwardListener(this));

        sessionRightButton = ImageFactory.createPulseImage("taixiu-phien-right-btn", 0.8f, 0.01f);
        sessionRightButton.addListener(new SessionBackListener(this));

        taiImage = new Image(Assets.instance.skin.getDrawable("db-tx-tai"));
        xiuImage = new Image(Assets.instance.skin.getDrawable("db-tx-xiu"));
        resultImage = new Image(Assets.instance.skin.getDrawable("taixiu-ketqua"));
        resultPoints = new Label("17", Assets.instance.skin, "basaunang-font",
                new Color(0xfee45bff));
        diceBackground = new Image(Assets.instance.skin.getDrawable("taixiu-phien-dice-bg"));
        diceOne = new DiceView(0, 1);
        diceTwo = new DiceView(0, 1);
        diceThree = new DiceView(0, 1);

        timeTitle = new Label(Assets.getString("tx-lsp-tnn"), Assets.instance.skin, "helvet-font",
                new Color(0xb7a7ceff));
        userNameValue = new Label("username", Assets.instance.skin, "helvet-font",
                new Color(0xfff06fff));

        // Frames the bet table: buildHistory puts its 771x293 pane at (787,363) inside this
        // 769x430 area, and the footer strip below it holds the totals.
        Image innerBackground = new Image(Assets.getPatchDrawable("db-tx-background-bxh"));
        innerBackground.setWidth(769);
        innerBackground.setHeight(430);
        innerBackground.setPosition(788, 329);
        addActor(innerBackground);

        Image detailsHeader = new Image(Assets.instance.skin.getDrawable("db-tx-bar-lichsuphien"));
        Image detailsLine1 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        Image detailsLine2 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        Image detailsLine3 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        Image detailsLine4 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));

        timeHeader = new Label(Assets.getString("tx-lsp-tg"), Assets.instance.skin, "roboto-font",
                new Color(0xe1d2f2ff));
        nameHeader = new Label(Assets.getString("tx-lsp-ten"), Assets.instance.skin, "roboto-font",
                new Color(0xe1d2f2ff));
        taiHeader = new Label(Assets.getString("tx-lsp-t"), Assets.instance.skin, "roboto-font",
                new Color(0xe1d2f2ff));
        xiuHeader = new Label(Assets.getString("tx-lsp-x"), Assets.instance.skin, "roboto-font",
                new Color(0xe1d2f2ff));
        pointHeader = new Label(Assets.getString("tx-lsp-h"), Assets.instance.skin, "roboto-font",
                new Color(0xe1d2f2ff));

        Image separator = new Image(Assets.getPatchDrawable("db-tx-tong-footer"));
        separator.setWidth(769);
        separator.setHeight(58);
        separator.setPosition(788, 306);
        addActor(separator);


        Image separatorRow1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        Image separatorRow2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        Image separatorRow3 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        // previousButton and nextButton page through the bet list; setSessionCount shows them only
        // when there are more than 7 pages.
        previousButton = ImageFactory.createImage("taixiu-privious");
        previousButton.addListener(new PreviousRowsListener(this));

        nextButton = ImageFactory.createImage("taixiu-next");
        nextButton.addListener(new PageListListener(this));

        timeDisplay = new MoneyBadge();
        timeDisplay.setPosition(360, 262);
        valueLabel1 = new Label(Assets.getString("tx-lsp-tc"), Assets.instance.skin, "roboto-font",
                new Color(0xb3a7cdff));
        valueLabel2 = new Label("0", Assets.instance.skin, "roboto-font",
                new Color(0xb3a7cdff));
        valueLabel3 = new Label("0", Assets.instance.skin, "roboto-font",
                new Color(0xb3a7cdff));
        countHeader = new Label("0", Assets.instance.skin, "roboto-font",
                new Color(0xb3a7cdff));

        sessionBackground.setWidth(372);
        sessionBackground.setPosition(363, 667);

        periodLabel.setPosition(441, 702);
        dateLabel.setPosition(441, 675);

        sessionLeftButton.setPosition(371, 676);
        sessionRightButton.setPosition(660, 676);

        taiImage.setPosition(457, 534);
        xiuImage.setPosition(457, 534);
        resultImage.setPosition(398, 514);
        resultPoints.setPosition(408, 533);

        diceBackground.setPosition(358, 381);
        diceOne.setPosition(380, 390);
        diceTwo.setPosition(502, 390);
        diceThree.setPosition(624, 390);

        timeTitle.setPosition(354, 324);
        userNameValue.setPosition(551, 319);

        // The line bars at x 942, 1094, 1245 and 1395 split the header bar into five columns, and
        // each header label starts a few pixels right of its divider.
        detailsHeader.setPosition(787, 655);
        detailsLine1.setPosition(942, 655);
        detailsLine2.setPosition(1094, 655);
        detailsLine3.setPosition(1245, 655);
        detailsLine4.setPosition(1395, 655);

        timeHeader.setPosition(795, 695);
        nameHeader.setPosition(950, 695);
        taiHeader.setPosition(1100, 695);
        xiuHeader.setPosition(1255, 695);
        pointHeader.setPosition(1405, 695);

        separatorRow1.setHeight(58);
        separatorRow2.setHeight(58);
        separatorRow3.setHeight(58);


        // The footer dividers use the same x values as the header lines, so the tai, xiu and
        // return totals line up under their columns.
        separatorRow1.setPosition(1094, 306);
        separatorRow2.setPosition(1245, 306);
        separatorRow3.setPosition(1395, 306);


        previousButton.setScale(1.2f);
        nextButton.setScale(1.2f);
        previousButton.setPosition(961, 251);
        nextButton.setPosition(1405, 251);

        userNameValue.setAlignment(Align.left);
        resultPoints.setAlignment(Align.center);
        periodLabel.setAlignment(Align.center);
        dateLabel.setAlignment(Align.center);

        valueLabel1.setAlignment(Align.center);
        valueLabel2.setAlignment(Align.center);
        valueLabel3.setAlignment(Align.center);
        countHeader.setAlignment(Align.center);

        valueLabel1.setWidth(150);
        valueLabel2.setWidth(150);
        valueLabel3.setWidth(150);
        countHeader.setWidth(150);


        valueLabel1.setHeight(30);
        valueLabel2.setHeight(30);
        valueLabel3.setHeight(30);
        countHeader.setHeight(30);


        // Each total label is 150 wide and starts at a column divider, for example valueLabel2 at
        // 1094 under taiHeader at 1100.
        valueLabel1.setPosition(850, 319);
        valueLabel2.setPosition(1094, 319);
        valueLabel3.setPosition(1245, 319);
        countHeader.setPosition(1395, 319);

        periodLabel.setWidth(215);
        periodLabel.setHeight(35);

        dateLabel.setWidth(215);
        dateLabel.setHeight(28);

        resultPoints.setWidth(52);
        resultPoints.setHeight(32);

        timeTitle.setWidth(189);
        timeTitle.setHeight(23);

        userNameValue.setWidth(212);
        userNameValue.setHeight(32);

        timeTitle.setFontScale(0.8f);
        userNameValue.setFontScale(0.8f);
        resultPoints.setFontScale(1);
        periodLabel.setFontScale(0.9f);
        dateLabel.setFontScale(0.8f);
        valueLabel1.setFontScale(1);
        valueLabel2.setFontScale(0.8f);
        valueLabel3.setFontScale(0.8f);
        countHeader.setFontScale(0.8f);

        timeHeader.setFontScale(1);
        nameHeader.setFontScale(1);
        taiHeader.setFontScale(1);
        xiuHeader.setFontScale(1);
        pointHeader.setFontScale(1);

        timeHeader.setAlignment(Align.center);
        nameHeader.setAlignment(Align.center);
        taiHeader.setAlignment(Align.center);
        xiuHeader.setAlignment(Align.center);
        pointHeader.setAlignment(Align.center);

        timeHeader.setWidth(140);
        nameHeader.setWidth(136);
        taiHeader.setWidth(140);
        xiuHeader.setWidth(140);
        pointHeader.setWidth(145);

        timeHeader.setHeight(33);
        nameHeader.setHeight(33);
        taiHeader.setHeight(33);
        xiuHeader.setHeight(33);
        pointHeader.setHeight(33);

        // The order of these addActor calls is the drawing order, from back to front.
        addActor(closeButton);
        addActor(title);
        addActor(sessionBackground);

        addActor(periodLabel);
        addActor(dateLabel);
        addActor(sessionLeftButton);
        addActor(sessionRightButton);

        addActor(taiImage);
        addActor(xiuImage);
        addActor(resultImage);
        addActor(resultPoints);
        addActor(diceBackground);
        addActor(diceOne);
        addActor(diceTwo);
        addActor(diceThree);
        addActor(timeTitle);
        addActor(userNameValue);

        addActor(detailsHeader);
        addActor(detailsLine1);
        addActor(detailsLine2);
        addActor(detailsLine3);
        addActor(detailsLine4);
        addActor(timeHeader);
        addActor(nameHeader);
        addActor(taiHeader);
        addActor(xiuHeader);
        addActor(pointHeader);
        addActor(separatorRow1);
        addActor(separatorRow2);
        addActor(separatorRow3);

        addActor(timeDisplay);
        addActor(valueLabel1);
        addActor(valueLabel2);
        addActor(valueLabel3);
        addActor(countHeader);

        addActor(previousButton);
        addActor(nextButton);
    }

    /**
     * Rebuilds the page selector for count pages, with button i holding page i and button 1
     * selected. Each button gets a PageChoiceListener that knows the total count. sessionButtons
     * is always cleared, so with count 0 it stays empty.
     */
    public void setSessionCount(int count) {
        sessionCount = count;
        sessionButtons.clear();
        // Each button takes 34 px plus 12 px padding on each side, 58 px in all, so the 415 px
        // pane shows about seven; above that, the arrow buttons are shown.
        if (count <= 7) {
            previousButton.setVisible(false);
            nextButton.setVisible(false);
        } else {
            previousButton.setVisible(true);
            nextButton.setVisible(true);
        }
        // With zero pages, the old pane is only hidden; the next non-zero count removes it and
        // adds a new, visible one.
        if (count == 0) {
            try {
                if (sessionScroll != null)
                    sessionScroll.setVisible(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (sessionScroll != null) {
                // The old pane and table leave the group through actions on their next act(),
                // while the new ones are added at once.
                sessionScroll.addAction(Actions.removeActor(sessionScroll));
                sessionTable.addAction(Actions.removeActor(sessionTable));
            }

            sessionTable = new Table();
            sessionTable.setHeight(537);
            sessionTable.defaults().expandY();

            for (int i = 1; i <= count; i++) {
                PageButton seBtn = new PageButton();
                if (i == 1)
                    seBtn.setSelected(true, i);
                else
                    seBtn.setSelected(false, i);
                // The listener gets the count at build time; a later rebuild creates new listeners
                // with the new count.
                seBtn.addListener(new PageChoiceListener(this, count, seBtn));
                sessionTable.add(seBtn).width(34).height(40).padLeft(12).padRight(12);
                sessionButtons.add(seBtn);
            }
            //wrap indicator with a scrollpanel
            sessionScroll = new ScrollPane(sessionTable, Assets.instance.skin);
            sessionScroll.setZIndex(1);
            sessionScroll.setWidth(415);
            sessionScroll.setHeight(40);
            // Sits between previousButton (x 961) and nextButton (x 1405) in the footer row.
            sessionScroll.setPosition(984, 242);
            addActor(sessionScroll);
        }
    }

    //lich su
    private ScrollPane buildHistory(int moneyType) {
        // Rebuilds the bet table for moneyType: 1 reads firstHistory and any other value reads
        // secondHistory. The previous pane and table are detached through actions before the new
        // ones are built.
        if (historyScroll != null) {
            historyScroll.addAction(Actions.removeActor(historyScroll));
            historyTable.addAction(Actions.removeActor(historyTable));
        }

        historyTable = new Table();
        historyTable.setHeight(293);

        historyTable.defaults().expandX();
        if (moneyType == 1) {
            for (HistoryEntry his : firstHistory) {
                // indexOf(his) % 2 alternates the row style: rows 0, 1, 2 get 0, 1, 0.
                TransactionRow row = new TransactionRow(firstHistory.indexOf(his) % 2, his.betTime, his.username, his.type, his.betMoney, his.betMoney, his.returnMoney);
                historyTable.add(row).width(771).height(50).align(Align.top);
                historyTable.row();
            }
        } else {
            for (HistoryEntry his : secondHistory) {
                TransactionRow row = new TransactionRow(secondHistory.indexOf(his) % 2, his.betTime, his.username, his.type, his.betMoney, his.betMoney, his.returnMoney);
                historyTable.add(row).width(771).height(50).align(Align.top);
                historyTable.row();
            }
        }
        //wrap indicator with a scrollpanel
        historyScroll = new ScrollPane(historyTable, Assets.instance.skin);
        historyScroll.setZIndex(1);
        // Lays the pane out first so its scroll limits are known, then sets the scroll to the top
        // for the new rows.
        historyScroll.layout();
        historyScroll.setScrollPercentY(0);
        historyScroll.setWidth(771);
        historyScroll.setHeight(293);
        // A 771x293 wrapper at (787,363) places the pane inside innerBackground;
        // expand().align(Align.top) keeps short lists at the top.
        Table temp = new Table();
        temp.setWidth(771);
        temp.setHeight(293);
        temp.setPosition(787, 363);
        temp.add(historyScroll).expand().align(Align.top);

        addActor(temp);

        // setData assigns this return value back to historyScroll, which already holds the same
        // pane.
        return historyScroll;
    }

    /**
     * Hien thi ket qua cua phien o vi tri selected trong historyList
     *
     * @param selected
     * @param historyList
     */
    public void showSession(int selected, Vector<HistoryEntry> historyList) {
        // Sets currentIndex even when selected is outside historyList; in that case nothing else
        // changes.
        currentIndex = selected;
        for (HistoryEntry entry : historyList)
            if (historyList.indexOf(entry) == selected) {
                // dinh dang: xuc xac 1#xuc xac 2#xuc xac 3#tong diem
                String values[] = entry.dice.split("#", 4);
                resultPoints.setText(values[3]);
                // Totals above 10 show the tai image and the rest show xiu: "3#4#5#12" gives tai,
                // "1#2#3#6" gives xiu, and exactly 10 gives xiu.
                if (Integer.parseInt(values[3]) > 10) {
                    taiImage.setVisible(true);
                    xiuImage.setVisible(false);
                } else {
                    taiImage.setVisible(false);
                    xiuImage.setVisible(true);
                }
                diceOne.setFace(Integer.parseInt(values[0]));
                diceTwo.setFace(Integer.parseInt(values[1]));
                diceThree.setFace(Integer.parseInt(values[2]));
                periodLabel.setText(Assets.getString("tx-lsp-p") + entry.matchNum);

                // The date label shows the time of this call, not a time taken from the entry.
                Date currentTime = new Date();
                dateLabel.setText(GameUtils.formatDate(currentTime));
            }
    }

    /**
     * Cap nhat bang tu du lieu server
     *
     * @param response
     */
    public void setData(TaixiuMiniResponse response) {

        // A non-zero best amount shows the formatted value, and zero hides it along with its
        // title.
        try {
            if (response.getBestMoney() != 0) {
                timeDisplay.setAmount(GameUtils.formatWithDots(response.getBestMoney()));
                timeDisplay.setVisible(true);
                timeTitle.setVisible(true);
            } else {
                timeDisplay.setAmount("");
                timeDisplay.setVisible(false);
                timeTitle.setVisible(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // This block runs after the one above and sets the same visibility, so the best player's
        // name decides it. For example, a best amount of 5000 with player "" ends hidden, and an
        // exception from getBestPlayer hides both labels as well.
        try {
            if (!response.getBestPlayer().equals("")) {
                userNameValue.setText(response.getBestPlayer());
                timeDisplay.setVisible(true);
                timeTitle.setVisible(true);
            } else {
                userNameValue.setText("");
                timeDisplay.setVisible(false);
                timeTitle.setVisible(false);
            }
        } catch (Exception ex) {
            userNameValue.setText("");
            timeDisplay.setVisible(false);
            timeTitle.setVisible(false);
        }

        // Both vectors are emptied on every response, but only the one matching moneyType is
        // refilled. Any money type other than 1 or 2 leaves both empty, and buildHistory then
        // shows an empty secondHistory.
        Vector<MinigamePlayer> minigameListTemp = response.getItems();
        firstHistory.removeAllElements();
        secondHistory.removeAllElements();
        for (int i = 0; i < minigameListTemp.size(); i++) {
            MinigamePlayer temp = minigameListTemp.get(i);
            HistoryEntry his = new HistoryEntry();
            his.betTime = temp.getBetTime();
            his.username = temp.getUsername();
            his.type = temp.getType();
            his.betMoney = temp.getBetMoney();
            his.returnMoney = temp.getReturnMoney();
            his.winMoney = temp.getWinMoney();
            if (response.getMoneyType() == 1)
                firstHistory.add(his);
            else
            if (response.getMoneyType() == 2)
                secondHistory.add(his);
        }

        // Footer totals under the tai, xiu and return-money columns, formatted by
        // GameUtils.formatWithDots.
        valueLabel2.setText(GameUtils.formatWithDots(response.getTotalTaiMoney()));
        valueLabel3.setText(GameUtils.formatWithDots(response.getTotalXiuMoney()));
        countHeader.setText(GameUtils.formatWithDots(response.getTotalReturnMoney()));

        // buildHistory chooses the vector by the same moneyType that filled it above.
        historyScroll = buildHistory(response.getMoneyType());


        // The pager is rebuilt only when a new match arrives, so repeated responses for one match,
        // such as page changes, keep the current page selection and scroll.
        if (response.getMatchNum() != lastSessionId) {//session must clear old list
            setSessionCount(response.getTotalPages());
            lastSessionId = response.getMatchNum();
        }
    }

}
