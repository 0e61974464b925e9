/*
 * Builds and runs the lobby screen, from which the player picks a game and which reacts to server
 * messages. show() resets a few GameConfig counters, creates the mail, mission, event and link
 * dialogs, and calls buildUi. buildUi lays out the background, the top and bottom buttons (each
 * one gated by a GameConfig flag) and a horizontally scrolling row of news, jackpot and game-list
 * panels. Each frame, render calls processPendingMessages, which moves queued messages into a
 * batch and dispatches them by their "mid" value in handleServerMessages. A 1107 response then
 * switches to the board screen picked by GameConfig.seatIndex. State is shared through static
 * GameConfig fields, and the scroll position is saved to GameConfig.animScale whenever the screen
 * is left, so the next build restores it.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.BetInfo;
import callavo.gamedoithuong.online.model.LobbyEntry;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.input.ExitConfirmKeyListener;
import callavo.gamedoithuong.online.card2.PokerBoardScreen;
import callavo.gamedoithuong.online.card2.PokerTableScreen;
import callavo.gamedoithuong.online.card2.TableState;
import callavo.gamedoithuong.online.game.render.FadeTransition;
import callavo.gamedoithuong.online.lieng.card.LiengBoardScreen;
import callavo.gamedoithuong.online.card.PhomResponseHandler;
import callavo.gamedoithuong.online.card.PhomScreen;
import callavo.gamedoithuong.online.card.PhomState;
import callavo.gamedoithuong.online.card3.SamLocHandler;
import callavo.gamedoithuong.online.card3.SamScreen;
import callavo.gamedoithuong.online.g.g.SoloJoinScreen;
import callavo.gamedoithuong.online.g.g.SamSoloScreen;
import callavo.gamedoithuong.online.table.BacayBoardScreen;
import callavo.gamedoithuong.online.table.BacayTableScreen;
import callavo.gamedoithuong.online.table2.GameTableScreen;
import callavo.gamedoithuong.online.table2.XitoBoardScreen;
import callavo.gamedoithuong.online.tienlen.TienlenBoardScreen;
import callavo.gamedoithuong.online.tienlen.TienlenScreen;
import callavo.gamedoithuong.online.game.table.TableScreen;
import callavo.gamedoithuong.online.game.table.TienlenSoloBoardScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.model2.TableUtils;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.response.ActivityExchangeResponse;
import callavo.gamedoithuong.online.response.AnnouncementInfo;
import callavo.gamedoithuong.online.response.AnnouncementResponse;
import callavo.gamedoithuong.online.response.BallResponse;
import callavo.gamedoithuong.online.response.CheckInInfoResponse;
import callavo.gamedoithuong.online.response.DailyTaskInfoResponse;
import callavo.gamedoithuong.online.response.DeleteInboxResponse;
import callavo.gamedoithuong.online.response.DragonResponse;
import callavo.gamedoithuong.online.response.EnterZoneResponse;
import callavo.gamedoithuong.online.response.EventResponse;
import callavo.gamedoithuong.online.response.ExchangeResponse;
import callavo.gamedoithuong.online.response.FacebookLinkResponse;
import callavo.gamedoithuong.online.response.FiveReelsResponse;
import callavo.gamedoithuong.online.response.GetMissionInfoResponse;
import callavo.gamedoithuong.online.response.GetTableListResponse;
import callavo.gamedoithuong.online.response.GiftCodeResponse;
import callavo.gamedoithuong.online.response.InboxResponse;
import callavo.gamedoithuong.online.response.JoinResponse;
import callavo.gamedoithuong.online.response.MiniPokerTurn;
import callavo.gamedoithuong.online.response.Room;
import callavo.gamedoithuong.online.response.SystemNoticeResponse;
import callavo.gamedoithuong.online.response.UpdateFullNameResponse;
import callavo.gamedoithuong.online.ui.AnimatedIconGroup2;
import callavo.gamedoithuong.online.ui.BottomBarSparkle;
import callavo.gamedoithuong.online.ui.CoinButton;
import callavo.gamedoithuong.online.ui.GameIcon;
import callavo.gamedoithuong.online.ui.HighlightGroup;
import callavo.gamedoithuong.online.ui.InputDialog;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.MarqueeLabel;
import callavo.gamedoithuong.online.ui.PlayerCard;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.minigame.MiniGameScreen;
import callavo.gamedoithuong.online.chat.DragonBallScreen;
import callavo.gamedoithuong.online.ui.listeners.EventDialog;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Fields such as mainStage, overlayStage, gameApp, floatingButton, shopPanel, topBar, sideBar and
 * backgroundImage are used here without being declared, so they are inherited from BaseGameScreen
 * or its ancestors.
 */
public class HomeScreen extends BaseGameScreen {
    /**
     * Used only as the log tag when a delete-inbox response is printed.
     */
    private static String TAG = "HomeScreen";
    /**
     * The three spotlight images are created in buildBackground and animated only through
     * setLightsActive.
     */
    private Image lightLeft;
    private Image lightMiddle;
    private Image lightRight;
    /**
     * Records which light mode was last applied, so render calls setLightsActive only when
     * GameConfig.soundOn changes, not on every frame.
     */
    private boolean lightsOn = false;
    /**
     * Seconds of rendering since this screen object was created; show() does not reset it.
     */
    protected float elapsedTime = 0;
    /**
     * Stays true until the delayed user-info request has been sent; it also gates the
     * messagesWaiting check in render.
     */
    protected boolean firstFrame = true;
    /**
     * Game icons are created in buildGameButtons each time the UI is built; the number given to
     * each one comes from GameConfig.dealtCards or GameConfig.minPlayers/minPlayersToStart.
     */
    private GameIcon bacayButton;
    private GameIcon tienlenButton;
    private GameIcon samlocButton;
    private GameIcon xitoButton;
    private GameIcon tienlenSoloButton;
    private GameIcon samlocSoloButton;
    private GameIcon phomButton;
    private GameIcon pokerButton;
    private GameIcon liengButton;
    private GameIcon maubinhButton;
    private GameIcon daoHaiTacButton;
    private GameIcon dragonBallButton;
    private GameIcon hoaQua777Button;
    private GameIcon aiCapButton;
    /**
     * Filled with inbox entries when a 2002 response succeeds; its overlay is hidden on 2001 and
     * 2002 responses.
     */
    callavo.gamedoithuong.online.ui.listeners.MailDialog listPanel;
    /**
     * Receives the data from the 2023, 2024, 2025, 2026 and 2028 responses; refreshState also
     * opens it at tab 3 when turnIndex is 1.
     */
    public callavo.gamedoithuong.online.ui.listeners.MissionScreen tableView;
    /**
     * Updated by 2027 responses.
     */
    callavo.gamedoithuong.online.ui.listeners.FacebookLinkDialog infoPanel3;
    /**
     * Receives banner data from successful 2039 responses.
     */
    public EventDialog chatView;
    /**
     * Holds only the icons whose count is non-zero (see addGameButton); the list is passed to
     * HomeTabPanel in buildGameList.
     */
    private ArrayList<GameIcon> gameButtons;
    private Image homeIcon;
    public AnimatedIconGroup2 noticeButton;
    /**
     * Replaced by a new MarqueeLabel whenever a 1602 response with code 1012 brings new text.
     */
    private MarqueeLabel noticeBanner;

    /**
     * Hidden when GameConfig.allowGiftcode is "0" and shown for any other value.
     */
    private callavo.gamedoithuong.online.ui.GiftCodeBox settingButton;
    /**
     * Its newsCategories are replaced, and its list rebuilt, by successful 2030 responses.
     */
    private callavo.gamedoithuong.online.ui.NewsPanel newsView;
    /**
     * Jackpot panel whose rows are updated by 2046, 2048, 2049 and 2070 responses.
     */
    callavo.gamedoithuong.online.ui.JackpotPanel roomView;
    /**
     * A single row holding the news, jackpot and game-list panels; it scrolls inside gameScroll.
     */
    private Table contentTable;
    private callavo.gamedoithuong.online.ui.HomeTabPanel gameList;
    /**
     * Its horizontal scroll percent is copied to GameConfig.animScale before every switch to a
     * game screen, and buildGameList applies that value again.
     */
    ScrollPane gameScroll;
    /**
     * Created only in show() when the stored nickname is empty; its text becomes the nickname when
     * a 2004 response succeeds.
     */
    private InputDialog nameDialog;
    /**
     * Only passes the game to the base class; all UI is built later in show().
     */
    public HomeScreen(ScreenTransitionGame gam) {
        super(gam);
    }

    @Override
    public InputProcessor getInputProcessor() {
        // The multiplexer offers each event to the overlay stage first, then the main stage, then
        // the key listener, so open dialogs get input before the lobby behind them.
        ExitConfirmKeyListener keyInputProcessor = new ExitConfirmKeyListener(gameApp, this);

        return new InputMultiplexer(overlayStage, mainStage, keyInputProcessor);
    }

    @Override
    public void show() {
        // Base setup runs first; the panels below take mainStage and overlayStage as constructor
        // arguments.
        super.show();

        // pendingCount 1 sets dealCount to 4 and pendingCount 0 sets it to 1, both clearing score;
        // any other value leaves both unchanged.
        if (GameConfig.pendingCount == 1){
            GameConfig.dealCount = 4;
            GameConfig.score = 0;
        }else if (GameConfig.pendingCount == 0){
            GameConfig.dealCount = 1;
            GameConfig.score = 0;
        }
        // The dialogs are created again on each show(), so every visit to the lobby gets fresh
        // instances.
        listPanel = new callavo.gamedoithuong.online.ui.listeners.MailDialog(this, "", "", mainStage, overlayStage);
        tableView = new callavo.gamedoithuong.online.ui.listeners.MissionScreen(mainStage, overlayStage, gameApp, this);
        chatView = new EventDialog(mainStage, overlayStage, gameApp, this);
        infoPanel3 = new callavo.gamedoithuong.online.ui.listeners.FacebookLinkDialog(mainStage, overlayStage);

        // buildUi clears mainStage before adding anything, so a repeated show() does not leave
        // duplicate actors behind.
        buildUi();
        refreshStages();

    // With no nickname the player must enter one first: the input dialog is shown and
    // floatingButton stays untouchable until a successful 2004 response enables it again.
    if (GameConfig.roomDetails.nickname.equals(""))
        {
        nameDialog = new InputDialog(mainStage, overlayStage);
            mainStage.addActor(nameDialog);
            floatingButton.setTouchable(Touchable.disabled);
        }


    }

    @Override
    public void render(float delta) {

        // Clears the screen to opaque black before anything is drawn.
        Gdx.gl.glClearColor(0, 0, 0, 1);

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Queued server messages are handled before the stages are drawn, so screen switches or
        // panel updates take effect on this frame.
        processPendingMessages();
        super.render(delta);
        if (firstFrame == true) {

            // After more than five seconds a user-info request for the stored user id is sent
            // exactly once. Turning off firstFrame also ends the messagesWaiting check below.
            if (elapsedTime > 5) {
                ScreenTransitionGame.NetworkSender.send(RequestFactory.buildFriendQuery(
                        GameConfig.roomDetails.userId));
                firstFrame = false;
            }
            // This is the only place this method sets messagesWaiting, and it stops once firstFrame
            // turns off. It needs more than half a second since the screen was created and at least
            // one queued message. Because this runs after processPendingMessages, those messages
            // are handled on the next frame.
            if (elapsedTime > 0.5f && GameConfig.resumedJoins != null && GameConfig.resumedJoins.size() > 0) {
                GameConfig.messagesWaiting = true;
            }
        }
        // The time is added after the checks above, so on the very first frame elapsedTime is
        // still 0 and neither threshold is met.
        elapsedTime += delta;



        // The lights follow the sound setting: they animate while sound is on and settle when it
        // is off, and lightsOn limits the call to actual changes.
        if (GameConfig.soundOn){
            if (!lightsOn) {
                setLightsActive(true);
                lightsOn = true;
            }
        }else{
            if (lightsOn) {
                setLightsActive(false);
                lightsOn = false;
            }
        }
    }



    /**
     * Builds the whole lobby on mainStage. Actors draw in the order they are added, so the
     * background stack comes first, the scroll pane with the game icons next, and the top and
     * bottom buttons after it so they stay on top.
     */
    private void buildUi() {
        // A new list on each build; buildGameButtons fills it with the icons that should be
        // listed.
        gameButtons = new ArrayList<GameIcon>();
        mainStage.clear();
        // The Stack is sized to the design resolution and holds only the background table, which
        // fills it.
        Stack stack = new Stack();

        mainStage.addActor(stack);
        stack.setSize(AppConfig.designWidth, AppConfig.designHeight);
        stack.add(buildBackground());

         settingButton = new callavo.gamedoithuong.online.ui.GiftCodeBox();
        settingButton.addListener(new PanelOpenClickListener(this));
        // Only the exact string "0" hides the gift-code box.
        if (GameConfig.allowGiftcode.equals("0")){
            settingButton .setVisible(false);
        }else{
            settingButton .setVisible(true);
        }

        // Fixed coordinates in design units, like the other positions set in this method.
        settingButton.setPosition(900, 969);

        // The settings image sits at the far right of the top row (1813, 969).
        backgroundImage = ImageFactory.createImage("btn-setting-nomal2");
        backgroundImage.addListener(new OpenPanelClickListener(this));


         homeIcon = ImageFactory.createImage("db-home-icon");
        homeIcon.addListener(new ScrollToEndClick(this));

        // The badge count comes from GameConfig.stageIndex, but the badge stays hidden unless the
        // flag check below turns it on.
        topBar = new AnimatedIconGroup2("offline-message");
        topBar.addListener(new RoomEntryClick(this));
        topBar.getBadge().setCount(GameConfig.stageIndex);
        topBar.getBadge().setVisible(false);
        // When allowInboxBtn is "1" and allowInboxBtnMessage is empty, the badge is shown. When
        // allowInboxBtn is "0", the button is hidden and a label with allowInboxBtnMessage is
        // placed at (1584, 969). The allowNotification, allowBonus, allowAdvanceCash,
        // allowCashTransfer and allowRecharge checks below follow the same pattern with their own
        // positions.
        if (GameConfig.allowInboxBtn.equals("1") && GameConfig.allowInboxBtnMessage.equals("")){
            topBar.getBadge().setVisible(true);
        }
        if (GameConfig.allowInboxBtn.equals("0")){
            topBar.setVisible(false);
            Label lbvip = new Label(GameConfig.allowInboxBtnMessage, Assets.instance.skin, "avobold-font", new Color(0xffc200ff));
            lbvip.setFontScale(1.0f);
            lbvip.setWidth(85);
            lbvip.setWrap(true);
            lbvip.setHeight(60);
            lbvip.setAlignment(Align.center);
            lbvip.setPosition(1584, 969);
            mainStage.addActor(lbvip);
        }


        // The event button sits at (380, 940) on the left of the top row.
        Image roomIcon = ImageFactory.createImage("btn-sukien");
         roomIcon.addListener(new FileCheckClick(this));

       // The notice button's badge count comes from GameConfig.dealerIndex and is shown only when
       // allowNotification is "1" and its message is empty.
       noticeButton = new AnimatedIconGroup2("home-btn-notice");
        noticeButton.setPosition(1700, 969);
       noticeButton.addListener(new ScrollToStartClick(this));
        noticeButton.getBadge().setCount(GameConfig.dealerIndex);
        noticeButton.getBadge().setVisible(false);
        if (GameConfig.allowNotification.equals("1") && GameConfig.allowNotificationMessage.equals("")){
            noticeButton.getBadge().setVisible(true);
        }
        if (GameConfig.allowNotification.equals("0")){
            noticeButton.setVisible(false);
            Label lbvip = new Label(GameConfig.allowNotificationMessage, Assets.instance.skin, "avobold-font", new Color(0xffc200ff));
            lbvip.setFontScale(1.0f);
            lbvip.setWidth(85);
            lbvip.setHeight(60);
            lbvip.setWrap(true);
            lbvip.setAlignment(Align.center);
            lbvip.setPosition(1700, 969);
            mainStage.addActor(lbvip);
        }

            // The mission button's badge shows GameConfig.winnerIndex; the count is set after the
            // visibility checks, which does not change whether the badge is shown.
            sideBar = new AnimatedIconGroup2("db-icon-nhiemvu");
         sideBar.addListener(new ModeSelectClick(this));
        sideBar.getBadge().setVisible(false);

        if (GameConfig.allowBonus.equals("1") && GameConfig.allowBonusMessage.equals("")){
            sideBar.getBadge().setVisible(true);
        }
        if (GameConfig.allowBonus.equals("0")){
            sideBar.setVisible(false);
            Label lbvip = new Label(GameConfig.allowBonusMessage, Assets.instance.skin, "avobold-font", new Color(0xffc200ff));
            lbvip.setFontScale(1.0f);
            lbvip.setWidth(85);
            lbvip.setHeight(60);
            lbvip.setWrap(true);
            lbvip.setAlignment(Align.center);
            lbvip.setPosition(1473, 969);
            mainStage.addActor(lbvip);
        }
        sideBar.getBadge().setCount(GameConfig.winnerIndex);

        // The advance-cash button is placed at (603, 7); when allowAdvanceCash is "0", a label
        // with the message takes its spot at (595, 20).
        Image rankButton = ImageFactory.createImage("ungtienbtn");
        rankButton.addListener(new LobbyClick(this));

        if (GameConfig.allowAdvanceCash.equals("0")){
            rankButton.setVisible(false);
            Label lbvip = new Label(GameConfig.allowAdvanceCashMessage, Assets.instance.skin, "avobold-font", new Color(0xffc200ff));
            lbvip.setFontScale(1.0f);
            lbvip.setWidth(85);
            lbvip.setHeight(60);
            lbvip.setWrap(true);
            lbvip.setAlignment(Align.center);
            lbvip.setPosition(595, 20);
            mainStage.addActor(lbvip);
        }
        // The transfer button is placed at (1230, 5); when disabled, its label is placed at (1300,
        // 20).
        Image friendsButton = ImageFactory.createImage("btn-chuyentien");
        friendsButton.addListener(new ShowDialogClick(this));
        if (GameConfig.allowCashTransfer.equals("0")){
            friendsButton.setVisible(false);
            Label lbvip = new Label(GameConfig.allowCashTransferMessage, Assets.instance.skin, "avobold-font", new Color(0xffc200ff));
            lbvip.setFontScale(1.0f);
            lbvip.setWidth(85);
            lbvip.setHeight(60);
            lbvip.setWrap(true);
            lbvip.setAlignment(Align.center);
            lbvip.setPosition(1300, 20);
            mainStage.addActor(lbvip);
        }

        friendsButton.setPosition(1230, 5);
        // The shop button sits at (1430, 5), and the guide image that can replace it is placed
        // just beside it.
        Image shopButton = ImageFactory.createImage("btn-top-mainscreen");
        shopButton.addListener(new ImageScaleClickListener(this,shopButton));

        // showRanking "0" hides the shop button and adds a guide image with its own listener at
        // (1425, 5) in its place.
        if (GameConfig.showRanking.equals("0")){
            shopButton.setVisible(false);
            Image vipImg = ImageFactory.createImage("btn-huongdan");
            vipImg.addListener(new ModeThirtyClickListener(this));
            vipImg.setPosition(1425, 5);
            mainStage.addActor(vipImg);
        }
        // Starts below the screen at y = -300; the action added near the end of buildUi slides it
        // up to y = 0.
        HighlightGroup highlightGroup = new HighlightGroup(GameConfig.allowAward);
        highlightGroup.addListener(new CardClickListener(this, highlightGroup));
        // Origin 1 is Align.center, so any scaling done by its click listener happens around the
        // button's centre.
        CoinButton coinButton = new CoinButton(true);
        coinButton.setOrigin(1);
        coinButton.addListener(new ItemScaleClickListener(this, coinButton));
        // The recharge button is hidden when allowRecharge is "0"; its label is the only one of
        // these not set to wrap.
        if (GameConfig.allowRecharge.equals("0")){
            coinButton.setVisible(false);
            Label lbvip = new Label(GameConfig.allowRechargeMessage, Assets.instance.skin, "avobold-font", new Color(0xffc200ff));
            lbvip.setFontScale(1.0f);
            lbvip.setWidth(85);
            lbvip.setHeight(60);
            lbvip.setAlignment(Align.center);
            lbvip.setPosition(1690, 20);
            mainStage.addActor(lbvip);
        }
        coinButton.setPosition(1620, 10);
        rankButton.setPosition(603,7);

        // Positions are set after the listeners and visibility flags; placement does not depend on
        // them.
        highlightGroup.setPosition(753, -300);
        roomIcon.setPosition(380, 940);
        topBar.setPosition(1584, 969);
        homeIcon.setPosition(1473, 969);
        sideBar.setPosition(1363, 969);
        backgroundImage.setPosition(1813,969);
        shopButton.setPosition(1430, 5);

        // Any exception while building the game icons is printed, and the rest of the top and
        // bottom actors are still added.
        try{
            buildGameButtons();
        } catch (Exception ex){ex.printStackTrace();}


        // These are added after the scroll pane created in buildGameButtons, so they draw above it
        // and get touch events first.
        mainStage.addActor(roomIcon);
        mainStage.addActor(sideBar);
        mainStage.addActor(noticeButton);

        mainStage.addActor(topBar);
        mainStage.addActor(homeIcon);
        mainStage.addActor(backgroundImage);

        mainStage.addActor(shopButton);
        mainStage.addActor(coinButton);
        mainStage.addActor(rankButton);
        mainStage.addActor(friendsButton);
        mainStage.addActor(highlightGroup);

        // Shown only for a positive lastPingTime; the label is "+" followed by the amount with dot
        // separators, placed at (1049, 969).
        if (GameConfig.lastPingTime > 0) {
            LabeledButton emActor4 = new LabeledButton("+" + GameUtils.formatWithDots(GameConfig.lastPingTime), "home-facebook", 135, "helvet-font", 1.2f, 0xfff5cdff, 7f, 0f);
            emActor4.setPosition(1049, 969);
            emActor4.addListener(new GroupOpenClickListener(this));
            mainStage.addActor(emActor4);
        }

        // The player card lives in GameConfig.roomDetails and is shared across screens; each build
        // attaches it to this stage at (75, 65).
        GameConfig.roomDetails.playerCard.setPosition(75, 65);
        mainStage.addActor(GameConfig.roomDetails.playerCard);

        // The scrolling banner starts with GameConfig.coinsText; a 1602 response with code 1012
        // replaces it.
        noticeBanner = new MarqueeLabel(GameConfig.coinsText, 1);
        noticeBanner.setPosition(20,980);
        mainStage.addActor(noticeBanner);
        // Added last, so the gift-code box draws above everything else on the main stage.
        mainStage.addActor(settingButton);

        // Slides the highlight group up over 1.2 seconds with swing easing, then runs
        // ScrollRestoreTask.
        highlightGroup.addAction(Actions.sequence(Actions.moveTo(753, 0, 1.2f, Interpolation.swing),
                Actions.run(new ScrollRestoreTask(this))));
        // With no nickname, refreshState waits until the 2004 response saves one.
        if (!GameConfig.roomDetails.nickname.equals(""))
        refreshState();
    }

    /**
     * Opens shopPanel when there are no spectators and showActivePopup is "1". If turnIndex is 1,
     * it opens tableView at tab 3. Otherwise a set hasRoomLock is cleared, so floatingButton is
     * attached once per time the flag is set.
     */
    public void refreshState(){
        if(!GameConfig.hasSpectators && GameConfig.showActivePopup.equals("1") ){
            shopPanel.show(true, true, false);
        }
        // turnIndex 1 takes priority: the hasRoomLock branch is skipped, so that flag stays set
        // for a later call.
        if(GameConfig.turnIndex == 1) {
            tableView.currentTab = 3;
            tableView.showWindow(true, true);
        }else{
            if (GameConfig.hasRoomLock) {
                GameConfig.hasRoomLock = false;
                floatingButton.openPanel(overlayStage);
            }
        }
    }

    /**
     * Builds the background table: the background texture, three spotlights, the bottom bar and
     * the top strip.
     */
    private Table buildBackground() {
        Table bgTable = new Table();
        bgTable.setFillParent(true);
        bgTable.setBackground(new TextureRegionDrawable(Assets.instance.textures.background));

        // The three lights share one drawable, scaled 2.6 times around their top edge at alpha
        // 0.2, and are spaced 500 units apart at x = 500, 1000 and 1500.
        lightLeft = new Image(Assets.instance.skin.getDrawable("mini/login-light"));
        lightLeft.setOrigin(Align.top);
        lightLeft.setScale(2.6f);
        lightLeft.getColor().a = 0.2f;
        lightLeft.setPosition(500, 600);
        bgTable.addActor(lightLeft);

        lightMiddle = new Image(Assets.instance.skin.getDrawable("mini/login-light"));
        lightMiddle.setOrigin(Align.top);
        lightMiddle.setScale(2.6f);
        lightMiddle.setPosition(1000, 600);
        lightMiddle.getColor().a = 0.2f;
        bgTable.addActor(lightMiddle);

        lightRight = new Image(Assets.instance.skin.getDrawable("mini/login-light"));
        lightRight.setOrigin(Align.top);
        lightRight.setScale(2.6f);
        lightRight.getColor().a = 0.2f;
        lightRight.setPosition(1500, 600);
        bgTable.addActor(lightRight);
        // Sets the off-state pose at once (middle light turned to 45 degrees, right to -30) so the
        // lights start settled until sound is on.
        setLightsActive(false);
        Image bottomBar = new Image(Assets.getPatchDrawable("bottom-bar-background"));
        // Stretched to the full 1920-unit design width along the bottom edge.
        bottomBar.setWidth(1920);
        bottomBar.setPosition(0,0);
        bgTable.addActor(bottomBar);
        Image remImg = new Image(Assets.instance.skin.getDrawable("login-rem-ngang"));
        remImg.setPosition(0, 1035);
        bgTable.addActor(remImg);
        // The sparkle is added straight to mainStage rather than to the table; buildUi has already
        // added the stack, so the sparkle draws above the background.
        BottomBarSparkle sparkle = new BottomBarSparkle();


        mainStage.addActor(sparkle);


        return bgTable;
    }

    /**
     * Switches the lights between a looping show and a resting pose. Both branches clear existing
     * actions first, so the forever loops never stack. Each rotation cycle ends where it began:
     * the left light turns +30, -50, +20 (net 0) over 31 s, the middle -30, +60, -30 over 39 s,
     * and the right +30, -60, +30 over 31 s. Exceptions are caught and printed.
     */
    public void setLightsActive(boolean on) {
        try{
        if (on) {
            lightLeft.clearActions();
            lightMiddle.clearActions();
            lightRight.clearActions();
            // Straightens to 0 degrees in 0.2 s and sets alpha to 0.3 at once; then a rotation
            // loop and a fade loop between 0.2 and 0.6 run in parallel.
            lightLeft.addAction(Actions.sequence(
                    Actions.rotateTo(0.0f, 0.2f),
                    Actions.alpha(0.3f),
                    Actions.parallel(
                            Actions.forever(Actions.sequence(
                                    Actions.rotateBy(30.0f, 8.0f),
                                    Actions.rotateBy(-50.0f, 15.0f),
                                    Actions.rotateBy(20.0f, 8.0f)
                            )),
                            Actions.forever(Actions.sequence(
                                    Actions.alpha(0.2f, 6.0f),
                                    Actions.alpha(0.6f, 7.0f)
                            ))
                    )
            ));
            lightMiddle.addAction(Actions.sequence(
                    Actions.rotateTo(0.0f, 0.2f),
                    Actions.alpha(0.3f),
                    Actions.parallel(
                            Actions.forever(Actions.sequence(
                                    Actions.rotateBy(-30.0f, 13.0f),
                                    Actions.rotateBy(60.0f, 13.0f),
                                    Actions.rotateBy(-30.0f, 13.0f)
                            )),
                            Actions.forever(Actions.sequence(
                                    Actions.alpha(0.3f, 8.0f),
                                    Actions.alpha(0.6f, 5.0f),
                                    Actions.alpha(0.0f, 0.05f),
                                    Actions.alpha(0.6f, 0.05f),
                                    Actions.alpha(0.0f, 0.05f),
                                    Actions.alpha(0.6f, 0.05f)
                            ))
                    )
            ));
            lightRight.addAction(Actions.sequence(
                    Actions.rotateTo(0.0f, 0.2f),
                    Actions.alpha(0.3f),
                    Actions.parallel(
                            Actions.forever(Actions.sequence(
                                    Actions.rotateBy(30.0f, 8.0f),
                                    Actions.rotateBy(-60.0f, 15.0f),
                                    Actions.rotateBy(30.0f, 8.0f)
                            )),
                            Actions.forever(Actions.sequence(
                                    Actions.alpha(0.2f, 6.0f),
                                    Actions.alpha(0.6f, 7.0f)
                            ))
                    )
            ));
        } else {
            lightLeft.clearActions();
            lightMiddle.clearActions();
            lightRight.clearActions();
            // Off mode fades all three lights to 0.2 over 0.2 s and turns the middle and right
            // lights back to their resting angles (45 and -30 degrees).
            lightLeft.addAction(Actions.alpha(0.2f, 0.2f));
            lightMiddle.addAction(Actions.parallel(
                    Actions.alpha(0.2f, 0.2f),
                    Actions.rotateTo(45.0f, 0.2f)
            ));
            lightRight.addAction(Actions.parallel(
                    Actions.alpha(0.2f, 0.2f),
                    Actions.rotateTo(-30.0f, 0.2f)
            ));
        }

    } catch (Exception ex){ex.printStackTrace();}
}

    /**
     * Runs every frame from render but does work only after messagesWaiting has been set. The flag
     * is cleared first, so one set causes exactly one pass.
     */
    @Override
    public void processPendingMessages() {
        if (GameConfig.messagesWaiting) {
            GameConfig.messagesWaiting = false;
            // move the queued messages into a batch and handle them
            synchronized (GameConfig.resumedJoins) {
                GameConfig.messageBatch.addAll(GameConfig.resumedJoins);
                GameConfig.resumedJoins.clear();
            }
            // The batch is locked while it is handled and cleared, so nothing else using that lock
            // can add to it mid-pass; the base class processing also sees the same batch before it
            // is emptied.
            synchronized (GameConfig.messageBatch) {
                handleServerMessages(GameConfig.messageBatch);
                super.processPendingMessages();
                GameConfig.messageBatch.clear();
            }
            // A 1107 response in this batch set gameType; it is reset to -1 so the switch runs
            // once, and seatIndex picks the board screen. For example, sendGameRequest(7) stores
            // 7, and the later 1107 reply opens TienlenBoardScreen. Zones not listed, such as 14,
            // open nothing.
            if (GameConfig.gameType == 1107) {
                GameConfig.gameType = -1;
                switch (GameConfig.seatIndex) {
                    case 1:
                        enterBacayRoom();
                        break;
                    case 2:
                        enterXitoRoom();
                        break;
                    case 3:
                        enterPokerRoom();
                        break;
                    case 4:
                        enterPhomRoom();
                        break;
                    case 7:
                        enterTienlenRoom();
                        break;
                    case 12:
                        enterSamlocRoom();
                        break;
                    case 13:
                        enterLiengRoom();
                        break;
                    case 17:
                        enterSamlocSoloRoom();
                        break;
                    case 19:
                        enterTienlenSoloRoom();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Creates the game icons, collects the ones with a non-zero count into gameButtons in a fixed
     * order (32, 34, 3, 7, 12, the two minPlayers entries, 4, 13, 2, 1, 17, 19, 14), attaches a
     * listener to each of the twelve dealtCards icons, and builds the scrolling list.
     */
    private void buildGameButtons() {
        // Clearing keeps the list free of duplicates if the icons are built again on the same
        // list.
        if (gameButtons != null) gameButtons.clear();

        // Each dealtCards key is a zone id, and getName() supplies the number shown on the icon,
        // which also decides whether the icon is listed.
        bacayButton = new GameIcon("bacay-game", GameConfig.dealtCards.get(1).getName());
        xitoButton = new GameIcon("xito-game", GameConfig.dealtCards.get(2).getName());
        samlocButton = new GameIcon("samloc-game", GameConfig.dealtCards.get(12).getName());
        samlocSoloButton = new GameIcon("samlocsolo-game", GameConfig.dealtCards.get(17).getName());
        tienlenButton = new GameIcon("tienlen-game", GameConfig.dealtCards.get(7).getName());
        pokerButton = new GameIcon("poker", GameConfig.dealtCards.get(3).getName());
        maubinhButton = new GameIcon("maubinh-game", GameConfig.dealtCards.get(14).getName());
        phomButton = new GameIcon("phom-game", GameConfig.dealtCards.get(4).getName());
        liengButton = new GameIcon("lieng-game", GameConfig.dealtCards.get(13).getName());
        tienlenSoloButton = new GameIcon("tienlensolo-game", GameConfig.dealtCards.get(19).getName());
        daoHaiTacButton = new GameIcon("daohaitac-game", GameConfig.dealtCards.get(32).getName());
        dragonBallButton = new GameIcon("dragonball-game", GameConfig.dealtCards.get(34).getName());
        hoaQua777Button = new GameIcon("hoaqua777", GameConfig.minPlayers);
        aiCapButton = new GameIcon("aicap", GameConfig.minPlayersToStart);
        addGameButton(GameConfig.dealtCards.get(32).getName(),daoHaiTacButton);
        addGameButton(GameConfig.dealtCards.get(34).getName(),dragonBallButton);
        addGameButton(GameConfig.dealtCards.get(3).getName(),pokerButton);
        addGameButton(GameConfig.dealtCards.get(7).getName(),tienlenButton);
        addGameButton(GameConfig.dealtCards.get(12).getName(),samlocButton);
        addGameButton(GameConfig.minPlayers,hoaQua777Button);
        addGameButton(GameConfig.minPlayersToStart,aiCapButton);
        addGameButton(GameConfig.dealtCards.get(4).getName(),phomButton);
        addGameButton(GameConfig.dealtCards.get(13).getName(),liengButton);
        addGameButton(GameConfig.dealtCards.get(2).getName(),xitoButton);

        addGameButton(GameConfig.dealtCards.get(1).getName(),bacayButton);
        addGameButton(GameConfig.dealtCards.get(17).getName(),samlocSoloButton);
        addGameButton(GameConfig.dealtCards.get(19).getName(),tienlenSoloButton);
        addGameButton(GameConfig.dealtCards.get(14).getName(),maubinhButton);


        bacayButton.addListener(new SlotOneClickListener(this));
        xitoButton.addListener(new SlotTwoClickListener(this));
        samlocButton.addListener(new Option12ClickListener(this));
        samlocSoloButton.addListener(new Option17ClickListener(this));
        tienlenButton.addListener(new Option7ClickListener(this));
        pokerButton.addListener(new Option3ClickListener(this));
        maubinhButton.addListener(new Item14Click(this));
        phomButton.addListener(new Item4Click(this));
        liengButton.addListener(new Item13Click(this));
        tienlenSoloButton.addListener(new Item19Click(this));
        daoHaiTacButton.addListener(new Item32Click(this));
        dragonBallButton.addListener(new Item34Click(this));


        mainStage.addActor(bacayButton);
        mainStage.addActor(xitoButton);
        mainStage.addActor(samlocButton);
        mainStage.addActor(samlocSoloButton);
        mainStage.addActor(tienlenButton);
        mainStage.addActor(pokerButton);
        mainStage.addActor(maubinhButton);
        mainStage.addActor(phomButton);
        mainStage.addActor(liengButton);
        mainStage.addActor(tienlenSoloButton);
        mainStage.addActor(daoHaiTacButton);
        mainStage.addActor(dragonBallButton);

        buildGameList();
    }

    /**
     * A count of zero keeps the icon out of the list: if dealtCards.get(14).getName() is 0, the
     * maubinh icon is not passed to HomeTabPanel.
     */
    public void addGameButton(int numberIndex, GameIcon x){
        if (numberIndex != 0){
            gameButtons.add(x);
        }
    }

    /**
     * Builds the scrolling content. In the row, the news panel is 1825 wide, the jackpot panel 410
     * and the game list 1417, with 30-unit gaps and 25 units of left padding: 25 + 1825 + 30 + 410
     * + 30 + 1417 = 3737 units in a pane as wide as the design width.
     */
    private void buildGameList() {
        contentTable = new Table();
        contentTable.setHeight(750f);
        contentTable.padLeft(25).padTop(40);

        newsView = new callavo.gamedoithuong.online.ui.NewsPanel();
         roomView = new callavo.gamedoithuong.online.ui.JackpotPanel();
        gameList = new callavo.gamedoithuong.online.ui.HomeTabPanel(gameButtons);
        contentTable.add(newsView).width(1825).height(700f);
        contentTable.add(roomView).width(410).height(700f).padLeft(30f);
        contentTable.add(gameList).width(1417).height(700f).padLeft(30f);

        mainStage.addActor(contentTable);

        gameScroll = new ScrollPane(contentTable, Assets.instance.skin);
        // Restores the horizontal position saved in animScale when the screen was last left for a
        // game.
        gameScroll.setScrollPercentX(GameConfig.animScale);
        gameScroll.setWidth(AppConfig.designWidth);
        gameScroll.setHeight(800);
        gameScroll.setPosition(0, 150);
        // Origin 1 centres the pane's scale origin, so the zoom-in below shrinks toward the
        // middle.
        gameScroll.setOrigin(1);

        mainStage.addActor(gameScroll);

        refreshStages();
        Interpolation scale = Interpolation.swingOut;
        // Fades from alpha 0.3 to 1 while scaling from 2 to 1 over 0.8 s with swingOut easing;
        // PreloadTask runs only after the scale finishes.
        gameScroll.addAction(Actions.parallel(
                Actions.sequence(Actions.alpha(0.3f), Actions.alpha(1.0f, 0.8f)),
                Actions.sequence(Actions.scaleTo(2.0f, 2.0f), Actions.scaleTo(1.0f, 1.0f, 0.8f, scale),
                        Actions.run(new PreloadTask(this))
                )));

    }

    /**
     * Dispatches each message by its "mid" value. Because the switch is the last statement in the
     * loop, continue and break both move on to the next message. The try covers the whole loop, so
     * an exception stops the rest of the batch; those messages are then lost when
     * processPendingMessages clears the batch.
     */
    public void handleServerMessages(final Vector<ServerMessage> pendingMessages) {

        try {
            synchronized (pendingMessages) {
                for (final ServerMessage msg : pendingMessages) {
                    switch (msg.get("mid")) {
                        // Join response. A refused join only shows its message. A successful one
                        // records the zone in seatIndex and sends the table request; if
                        // GameConfig.gameRoom is then set, the matching table screen opens.
                        case 1105:
                            final JoinResponse joinR = new JoinResponse(msg);
                            if (!joinR.isSuccess()) {//join not permitted

                                showToast(joinR.getMessage(), 100, 500, true);
                                continue;
                            }
                            GameConfig.seatIndex = joinR.getZoneId();

                            TableUtils.sendTableRequest(joinR);
                            if (GameConfig.gameRoom !=null){
                                if (joinR.getZoneId() ==1){//enter bacay
                                    BacayTableScreen aTableScreen = new BacayTableScreen(gameApp);
                                    // Each table screen's static state is set to STATE_WAIT_END
                                    // before it is shown, and the scroll position is saved for the
                                    // next lobby build.
                                    BacayTableScreen.state = callavo.gamedoithuong.online.table.GameState.STATE_WAIT_END;
                                    gameApp.showScreen(aTableScreen);
                                    GameConfig.animScale = gameScroll.getScrollPercentX();
                                }
                                if (joinR.getZoneId() ==2){//enter xito
                                    GameTableScreen aTableScreen = new GameTableScreen(gameApp);
                                    GameTableScreen.state = callavo.gamedoithuong.online.table2.GameState.STATE_WAIT_END;
                                    gameApp.showScreen(aTableScreen);
                                    GameConfig.animScale = gameScroll.getScrollPercentX();
                                }
                                if (joinR.getZoneId() ==3){//enter poker
                                    PokerTableScreen aTableScreen = new PokerTableScreen(gameApp);
                                    PokerTableScreen.tableState = TableState.STATE_WAIT_END;
                                    gameApp.showScreen(aTableScreen);
                                    GameConfig.animScale = gameScroll.getScrollPercentX();
                                }
                                if (joinR.getZoneId() ==4){//enter phom
                                    PhomScreen aTableScreen = new PhomScreen(gameApp);
                                    PhomScreen.state = PhomState.STATE_WAIT_END;
                                    gameApp.showScreen(aTableScreen);
                                    GameConfig.animScale = gameScroll.getScrollPercentX();
                                }
                                if (joinR.getZoneId() ==7){//enter Tienlen
                                    TienlenScreen aTableScreen = new TienlenScreen(gameApp);
                                    TienlenScreen.state = callavo.gamedoithuong.online.game.tienlen.GameState.STATE_WAIT_END;
                                    gameApp.showScreen(aTableScreen);
                                    GameConfig.animScale = gameScroll.getScrollPercentX();
                                }
                                if (joinR.getZoneId() ==19){//enter tienlen solo
                                    TableScreen aTableScreen = new TableScreen(gameApp);
                                    TableScreen.state = callavo.gamedoithuong.online.game.tienlen.GameState.STATE_WAIT_END;
                                    gameApp.showScreen(aTableScreen);
                                    GameConfig.animScale = gameScroll.getScrollPercentX();
                                }
                                if (joinR.getZoneId() ==13){//enter lieng
                                    callavo.gamedoithuong.online.lieng.card.GameTableScreen aTableScreen = new callavo.gamedoithuong.online.lieng.card.GameTableScreen(gameApp);
                                    callavo.gamedoithuong.online.lieng.card.GameTableScreen.state = callavo.gamedoithuong.online.lieng.card.GameState.STATE_WAIT_END;
                                    gameApp.showScreen(aTableScreen);
                                    GameConfig.animScale = gameScroll.getScrollPercentX();
                                }
                                if (joinR.getZoneId() ==12){//enter sam loc
                                   SamScreen aTableScreen = new SamScreen(gameApp);
                                    SamScreen.state = callavo.gamedoithuong.online.card3.GameState.STATE_WAIT_END;
                                    gameApp.showScreen(aTableScreen);
                                    GameConfig.animScale = gameScroll.getScrollPercentX();
                                }
                                if (joinR.getZoneId() ==17){//enter sam loc solo
                                    SamSoloScreen aTableScreen = new SamSoloScreen(gameApp);
                                    SamSoloScreen.state = callavo.gamedoithuong.online.card3.GameState.STATE_WAIT_END;
                                    gameApp.showScreen(aTableScreen);
                                    GameConfig.animScale = gameScroll.getScrollPercentX();
                                }


                            }
                            // Zones other than 1, 2, 3, 4, 7, 12, 13, 17 and 19, or a null
                            // gameRoom, leave the lobby in place.
                            continue;

                        // Enter-zone response. It only records the 1107 marker and the channel
                        // list; processPendingMessages opens the board screen after the whole
                        // batch is handled.
                        case 1107:

                            final EnterZoneResponse zoneResponse = new EnterZoneResponse(msg);
                            GameConfig.gameType = 1107;
                            GameConfig.pendingEvents = toPlayerList(zoneResponse);
                            continue;
                        // Table-list response. gameType and the player stats change only when
                        // getCode() is true.
                        case 1201:
                            final GetTableListResponse rpr = new GetTableListResponse(msg);
                            if (rpr.getCode()) {
                                GameConfig.gameType = 1201;
                                GameConfig.playerStats.update(rpr);
                            }
                            continue;
                        // System notice. Only code 1012 is handled, and only after noticeBanner
                        // exists.
                        case 1602:
                            final SystemNoticeResponse nr = new SystemNoticeResponse(msg);

                            if (nr.getCode() == 1012 && noticeBanner != null) {
                                // The pipe is escaped because split takes a regex; "A|B" gives
                                // coinsText "A" and moneyText "B", and the new banner at (20, 980)
                                // replaces the old one.
                                String[] vals = nr.getMessage().split("\\|");
                                GameConfig.coinsText = vals[0];
                                GameConfig.moneyText = vals[1];
                              noticeBanner.addAction(Actions.removeActor());
                              noticeBanner = new MarqueeLabel(GameConfig.coinsText, 1);
                              noticeBanner.setPosition(20,980);
                                mainStage.addActor(noticeBanner);
                            }
                            continue;




                        // Delete-inbox response. It hides the mail overlay and logs the response;
                        // on code 1 it sends a set-status request with 0.
                        case 2001:
                            final DeleteInboxResponse irpr = new DeleteInboxResponse(msg);

                            if (listPanel != null) listPanel.setOverlayVisible(false);

                            Gdx.app.log(TAG, irpr.toString());
                            if (irpr.getCode() == 1) {
                                ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSetStatus(0));
                            }

                            break;
                        // Inbox response. On code 1 the mail list is rebuilt: id goes to count,
                        // content to description, date to value, subject to title, read flag to
                        // enabled, sender name to name.
                        case 2002:
                            final InboxResponse inrpr = new InboxResponse(msg);

                            if (listPanel != null) listPanel.setOverlayVisible(false);
                            if (inrpr.getCode() == 1) {

                                final Vector<AnnouncementInfo> sInboxes = inrpr.getListInbox();
                                listPanel.messages.removeAllElements();

                                for (int cli = 0; cli < sInboxes.size(); cli++) {
                                    final AnnouncementInfo elem = sInboxes.get(cli);
                                    final LobbyEntry dto = new LobbyEntry();
                                    dto.count = elem.getId();
                                    dto.description = elem.getContent();
                                    dto.value = elem.getDate();
                                    dto.title = elem.getSubject();
                                    dto.enabled = elem.getIsRead();
                                    dto.name = elem.getFromUserName();
                                    listPanel.messages.add(dto);
                                }
                                listPanel.refresh();
                                break;
                            }
                            // a failed inbox response falls through to the nickname update handling
                        case 2004://nickname update
                            // On success the lowercased dialog text becomes the nickname. The
                            // shared player card is replaced by a new 104 by 104 card with a click
                            // listener at (75, 65), the dialog is removed, floatingButton becomes
                            // touchable, and refreshState runs because buildUi skipped it.
                            final UpdateFullNameResponse up = new UpdateFullNameResponse(msg);
                            if (up.getCode() == 1) {
                                GameConfig.roomDetails.nickname = nameDialog.getText().toLowerCase();

                                GameConfig.roomDetails.playerCard.addAction(Actions.removeActor(GameConfig.roomDetails.playerCard));
                                GameConfig.roomDetails.playerCard = new PlayerCard(GameConfig.roomDetails.avatar, 104, 104, 0,
                                        GameConfig.roomDetails.vipLevel, 1f,true,0,0,false);
                                GameConfig.roomDetails.playerCard.addListener(new ConfirmRoomClick(this));
                                GameConfig.roomDetails.playerCard.setPosition(75, 65);
                                mainStage.addActor(GameConfig.roomDetails.playerCard);

                                nameDialog.addAction(Actions.removeActor());
                                floatingButton.setTouchable(Touchable.enabled);
                                refreshState();
                            }
                            // The server message is shown whether or not the update succeeded.
                            showToast(up.getMessage(), 0,770, true);

                            break;
                        case 2023: //mission screen

                            // The mission screen's HUD is hidden before the result is checked, so
                            // it goes away on failure as well; the other mission responses below
                            // do the same.
                            final ActivityExchangeResponse exchangeResponse = new ActivityExchangeResponse(msg);
                            if (tableView != null) tableView.setHudVisible(false);

                            if (exchangeResponse.getCode() == 1) {
                                tableView.setTotal(exchangeResponse.getCurrentPoint());
                                tableView.rewardItems = exchangeResponse.getData();
                                tableView.buildRewardGrid();
                            }
                            break;
                        case 2024: //mission screen

                            // The exchange result message is always shown; the choice is applied
                            // and the background faded only on code 1.
                            final ExchangeResponse exchange1Response = new ExchangeResponse(msg);
                            if (tableView != null) tableView.setHudVisible(false);
                            showToast(exchange1Response.getMessage(), 0 ,770, true);
                            if (exchange1Response.getCode() == 1) {
                                tableView.applyChoice(exchange1Response);
                                tableView.fadeBackground();
                            }
                            break;
                        case 2025: //mission screen
                            final GetMissionInfoResponse infoResponse = new GetMissionInfoResponse(msg);
                            if (tableView != null) tableView.setHudVisible(false);
                              if (infoResponse.getCode() == 1) {
                                  tableView.listItems = infoResponse.getData();
                                  tableView.buildItemList();
                            }
                            break;
                        case 2026: //mission screen check-in
                            // Check-in data: on code 1 the current point and minimum VIP level go
                            // to updateStats, then the level list is rebuilt from the same
                            // response.
                            final CheckInInfoResponse inRes = new CheckInInfoResponse(msg);
                            if (tableView != null) tableView.setHudVisible(false);

                            if (inRes.getCode() == 1) {
                                tableView.updateStats(inRes.getCurrentPoint(), inRes.getMinVip());
                                tableView.levelItems = inRes.getData();
                                tableView.buildLevelList(inRes,inRes.getMinVip());
                            }
                            break;

                        case 2027://facebook link

                            final FacebookLinkResponse facebookLinkResponse = new FacebookLinkResponse(msg);
                            // The link dialog's leaveRoom is called and the message is shown for
                            // every 2027 response; the result is applied only on code 1.
                            infoPanel3.leaveRoom();
                            showToast(facebookLinkResponse.getMessage(), 0 ,770, true);
                            if (facebookLinkResponse.getCode() == 1) {
                                infoPanel3.applyResult(facebookLinkResponse);
                            }
                            break;
                        case 2028: //daily mission info
                            // Daily task info: on code 1 the task items, current point and rule
                            // are set before buildTaskList runs.
                            final DailyTaskInfoResponse infoResponse2 = new DailyTaskInfoResponse(msg);
                            if (tableView != null) tableView.setHudVisible(false);
                            if (infoResponse2.getCode() == 1) {
                                tableView.taskItems = infoResponse2.getData();
                                tableView.setStatus(infoResponse2.getCurrentPoint(), infoResponse2.getRule());
                                tableView.buildTaskList();
                            }
                            break;

                        case 2030:
                            // Announcements: on code 1 the news panel's categories are replaced
                            // and its list rebuilt.
                            final AnnouncementResponse sResponse = new AnnouncementResponse(msg);

                            if (sResponse.getCode() == 1) {
                                newsView.newsCategories = sResponse.getData();
                                newsView.rebuildList();
                            }
                            break;

                        case 2039:
                            // Events: on code 1 the event dialog loads the returned banners.
                            final EventResponse eventResponse = new EventResponse(msg);
                            if (eventResponse.getCode() == 1) {
                                chatView.loadBanners(eventResponse.getData());
                            }
                            break;



                        // Jackpot update for the panel entry with second argument 3. betMoney is
                        // cast to int, which drops any fraction. 0 with action 0 updates the row
                        // from the whole response, 1 to 3 set row 1 to 3 to the jackpot, and any
                        // other value is ignored.
                        case 2046:
                            final MiniPokerTurn mpackRespose = new MiniPokerTurn(msg);

                            switch ((int) mpackRespose.getBetMoney()) {
                                case 0:
                                    if (mpackRespose.getAction() == 0)
                                        roomView.updateRow(mpackRespose, 3);
                                    break;
                                case 1:
                                    roomView.setRowValue(1, 3, mpackRespose.getJackpot(), (int) mpackRespose.getBetMoney() );
                                    break;
                                case 2:
                                    roomView.setRowValue(2, 3, mpackRespose.getJackpot(),(int) mpackRespose.getBetMoney());
                                    break;
                                case 3:
                                    roomView.setRowValue(3, 3, mpackRespose.getJackpot(),(int) mpackRespose.getBetMoney());
                                    break;
                            }
                            break;

                        case 2048:
                            // Same scheme with second argument 0 and bet tiers 7, 8 and 9 for rows
                            // 1 to 3; betMoney 8 calls setRowValue(2, 0, jackpot, 8).
                            final FiveReelsResponse fivepackRespose = new FiveReelsResponse(msg);

                            switch ((int) fivepackRespose.getBetMoney()) {
                                case 0:
                                    if (fivepackRespose.getAction() == 0)
                                        roomView.updateRow(fivepackRespose, 0);
                                    break;
                                case 7:
                                    roomView.setRowValue(1, 0, fivepackRespose.getJackpot(),(int) fivepackRespose.getBetMoney());
                                    break;
                                case 8:
                                    roomView.setRowValue(2, 0, fivepackRespose.getJackpot(),(int) fivepackRespose.getBetMoney());
                                    break;
                                case 9:
                                    roomView.setRowValue(3, 0, fivepackRespose.getJackpot(),(int) fivepackRespose.getBetMoney());
                                    break;
                            }
                            break;
                       //dragon
                        case 2049:
                            // Same scheme with second argument 2 and tiers 10, 11 and 12; only
                            // here is roomView checked for null before updateRow.
                            final DragonResponse dragonResponse = new DragonResponse(msg);
                            switch ((int) dragonResponse.getBetMoney()) {
                                case 0:
                                    if (dragonResponse.getAction() == 0 && roomView != null)
                                        roomView.updateRow(dragonResponse, 2);
                                    break;
                                case 10:
                                    roomView.setRowValue(1, 2, dragonResponse.getJackpot(),(int) dragonResponse.getBetMoney());
                                    break;
                                case 11:
                                    roomView.setRowValue(2, 2, dragonResponse.getJackpot(),(int) dragonResponse.getBetMoney());
                                    break;
                                case 12:
                                    roomView.setRowValue(3, 2, dragonResponse.getJackpot(),(int) dragonResponse.getBetMoney());
                                    break;
                            }
                            break;


                        case 2070:
                            // Same scheme with second argument 1 and tiers 14, 15 and 16; the 0
                            // case also calls updateTotals before updating the row.
                            final BallResponse dragonballRespose = new BallResponse(msg);

                            switch ((int) dragonballRespose.getBetMoney()) {
                                case 0:
                                    if (dragonballRespose.getAction() == 0) {
                                        roomView.updateTotals(dragonballRespose);
                                        roomView.updateRow(dragonballRespose, 1);
                                    }
                                    break;
                                case 14:
                                    roomView.setRowValue(1, 1, dragonballRespose.getJackpot(),(int) dragonballRespose.getBetMoney());
                                    break;
                                case 15:
                                    roomView.setRowValue(2, 1, dragonballRespose.getJackpot(),(int) dragonballRespose.getBetMoney());
                                    break;
                                case 16:
                                    roomView.setRowValue(3, 1, dragonballRespose.getJackpot(),(int) dragonballRespose.getBetMoney());
                                    break;
                            }
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies id, status, bet and name from each channel into a new BetInfo. An empty channel list
     * gives an empty list; an exception is printed and the entries built so far are returned.
     */
    public ArrayList<BetInfo> toPlayerList(EnterZoneResponse ezp) {
        ArrayList<BetInfo> val = new ArrayList<>();
        try {
            for (Room ch : ezp.getChannelList()) {
                BetInfo imp = new BetInfo();
                imp.id = ch.getId();
                imp.status = ch.getStatus();
                imp.bet = ch.getBet();
                imp.name = ch.getName();
                val.add(imp);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return val;
    }

    /**
     * The zone id is stored in seatIndex before the request is sent, so the later 1107 reply can
     * open the matching board screen in processPendingMessages.
     */
    public void sendGameRequest(int zoneId) {

        ServerMessage protocolMessage = RequestFactory.buildTaskReward(zoneId);
        GameConfig.seatIndex = zoneId;
        ScreenTransitionGame.NetworkSender.send(protocolMessage);
    }

    /**
     * Each enter method starts a 0.35 s fade, shows the board screen, then saves the scroll
     * percent to animScale so buildGameList restores it when the lobby is built again.
     */
    private void enterBacayRoom(){
        FadeTransition.create(0.35f);
        gameApp.showScreen(new BacayBoardScreen(gameApp));
        GameConfig.animScale = gameScroll.getScrollPercentX();
    }
    private void enterXitoRoom(){
        FadeTransition.create(0.35f);
        gameApp.showScreen(new XitoBoardScreen(gameApp));
        GameConfig.animScale = gameScroll.getScrollPercentX();
    }
    private void enterSamlocRoom(){
        FadeTransition.create(0.35f);
        gameApp.showScreen(new SamLocHandler(gameApp));
        GameConfig.animScale = gameScroll.getScrollPercentX();
    }
    private void enterSamlocSoloRoom(){
        FadeTransition.create(0.35f);
        gameApp.showScreen(new SoloJoinScreen(gameApp));
        GameConfig.animScale = gameScroll.getScrollPercentX();
    }
    private void enterPokerRoom(){
        FadeTransition.create(0.35f);
        gameApp.showScreen(new PokerBoardScreen(gameApp));
        GameConfig.animScale = gameScroll.getScrollPercentX();
    }
    private void enterPhomRoom(){
        FadeTransition.create(0.35f);
        gameApp.showScreen(new PhomResponseHandler(gameApp));
        GameConfig.animScale = gameScroll.getScrollPercentX();
    }
    private void enterTienlenRoom(){
        FadeTransition.create(0.35f);
        gameApp.showScreen(new TienlenBoardScreen(gameApp));
        GameConfig.animScale = gameScroll.getScrollPercentX();
    }
    private void enterTienlenSoloRoom(){
        FadeTransition.create(0.35f);
        gameApp.showScreen(new TienlenSoloBoardScreen(gameApp));
        GameConfig.animScale = gameScroll.getScrollPercentX();
    }
    private void enterLiengRoom(){
        FadeTransition.create(0.35f);
        gameApp.showScreen(new LiengBoardScreen(gameApp));
        GameConfig.animScale = gameScroll.getScrollPercentX();
    }

    /**
     * Same pattern for MiniGameScreen; it is not one of the seatIndex cases in
     * processPendingMessages.
     */
    final void enterDaoHaiTacRoom(){
        FadeTransition.create(0.35f);
        gameApp.showScreen(new MiniGameScreen(gameApp));
        GameConfig.animScale = gameScroll.getScrollPercentX();
    }

    /**
     * Same pattern for DragonBallScreen, also outside the seatIndex switch.
     */
    final void enterDragonBallRoom(){
        FadeTransition.create(0.35f);
        gameApp.showScreen(new DragonBallScreen(gameApp));
        GameConfig.animScale = gameScroll.getScrollPercentX();
    }

    /**
     * Money type 1 sets the player card's gold to the returned cash and floats the gift-code value
     * at (370, 870) on the overlay. Type 2 floats the value only, and any other type does nothing.
     */
    @Override
    public void applyRewardState(GiftCodeResponse giftCodeResponse) {
        if (giftCodeResponse.getMoneyType() == 1){//cash

            GameConfig.roomDetails.playerCard.setGold(giftCodeResponse.getCash());
            showFloatingText(overlayStage, giftCodeResponse.getValueGiftCode(), 370, 870, 0, 50);
        }else if(giftCodeResponse.getMoneyType() == 2){
                    showFloatingText(overlayStage, giftCodeResponse.getValueGiftCode(), 370, 870, 0, 50);
        }

    }
}
