/*
 * Base screen for every game screen: it sets up two stages that share one camera and batch, draws
 * them in order each frame, and handles server messages from the shared batch in
 * GameConfig.messageBatch. Panels are built in show(), except infoPanel, which is built lazily by
 * showBottomPanel, so many handlers guard it against null. Every frame render() also runs two
 * timers: one sends a periodic client-info request and one watches for a closed socket. It also
 * drives the Tai Xiu dialog's countdown from the static currentState. Static members
 * (floatingButton, currentState and the mini-game singletons) outlive any one screen;
 * resetSharedState() and refreshStages() release them or move them to the current stages.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.MainGame;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.table.iap.IapManager;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.network.SocketClient;
import callavo.gamedoithuong.online.response.AfterIapResponse;
import callavo.gamedoithuong.online.response.AgentsResponse;
import callavo.gamedoithuong.online.response.BeforeIapResponse;
import callavo.gamedoithuong.online.response.BuyAvatarResponse;
import callavo.gamedoithuong.online.response.ChargingResponse;
import callavo.gamedoithuong.online.response.ChatData;
import callavo.gamedoithuong.online.response.ChatResponse;
import callavo.gamedoithuong.online.response.ConfirmInviteResponse;
import callavo.gamedoithuong.online.response.DragonResponse;
import callavo.gamedoithuong.online.response.GetAdvanceListResponse;
import callavo.gamedoithuong.online.response.GetInviteInfoResponse;
import callavo.gamedoithuong.online.response.GetOtpResponse;
import callavo.gamedoithuong.online.response.GetRechargeHistoryResponse;
import callavo.gamedoithuong.online.response.GetUserInfoResponse;
import callavo.gamedoithuong.online.response.GiftCodeResponse;
import callavo.gamedoithuong.online.response.Help;
import callavo.gamedoithuong.online.response.HistoryChatResponse;
import callavo.gamedoithuong.online.response.HistoryRefundResponse;
import callavo.gamedoithuong.online.response.IapPackagesResponse;
import callavo.gamedoithuong.online.response.MiniPokerTurn;
import callavo.gamedoithuong.online.response.OtpResponse;
import callavo.gamedoithuong.online.response.PhoneChangeResponse;
import callavo.gamedoithuong.online.response.PhoneConfirmResponse;
import callavo.gamedoithuong.online.response.CashReturnResponse;
import callavo.gamedoithuong.online.response.ReceiveGiftInviteResponse;
import callavo.gamedoithuong.online.response.RechargeResponse;
import callavo.gamedoithuong.online.response.SafeHistoryResponse;
import callavo.gamedoithuong.online.response.SafeOperatorResponse;
import callavo.gamedoithuong.online.response.SystemNoticeResponse;
import callavo.gamedoithuong.online.response.TableResponse;
import callavo.gamedoithuong.online.response.TaixiuMiniResponse;
import callavo.gamedoithuong.online.response.UpdateInfoResponse;
import callavo.gamedoithuong.online.response.UserInfo;
import callavo.gamedoithuong.online.response.VipPolicy;
import callavo.gamedoithuong.online.ui.AnimatedIconGroup2;
import callavo.gamedoithuong.online.ui.ChatBubble;
import callavo.gamedoithuong.online.ui.LoadingBanner;
import callavo.gamedoithuong.online.ui.LoadingIndicator;
import callavo.gamedoithuong.online.ui.PlayerCard;
import callavo.gamedoithuong.online.ui.ScoreDisplay;
import callavo.gamedoithuong.online.ui.TaiXiuWidget;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.chat.BallGameScene;
import callavo.gamedoithuong.online.dragon.DragonHistoryPanel;
import callavo.gamedoithuong.online.dragon.DragonScene;
import callavo.gamedoithuong.online.dragon.SessionHistoryPanel;
import callavo.gamedoithuong.online.ui.listeners.AccountScreen;
import callavo.gamedoithuong.online.ui.listeners.ChallengeScreen;
import callavo.gamedoithuong.online.ui.listeners.ConfirmDialog;
import callavo.gamedoithuong.online.ui.listeners.ContactFormDialog;
import callavo.gamedoithuong.online.ui.listeners.DialogManager;
import callavo.gamedoithuong.online.ui.listeners.GameGuideDialog;
import callavo.gamedoithuong.online.ui.listeners.HistoryDialog;
import callavo.gamedoithuong.online.ui.listeners.MessageDialog;
import callavo.gamedoithuong.online.ui.listeners.SettingsDialog;
import callavo.gamedoithuong.online.ui.listeners.WalletWindow;
import callavo.gamedoithuong.online.minigame.MiniGameView;
import callavo.gamedoithuong.online.minipoker.HistoryPanel;
import callavo.gamedoithuong.online.minipoker.MiniPokerScreen;
import callavo.gamedoithuong.online.ui.ranking.LeaderboardPanel;
import callavo.gamedoithuong.online.taixiu.GameState;
import callavo.gamedoithuong.online.taixiu.LeaderboardPopup;
import callavo.gamedoithuong.online.taixiu.RankingPanel;
import callavo.gamedoithuong.online.taixiu.TaiXiuDialog;
import callavo.gamedoithuong.online.taixiu.TaiXiuHistoryPanel;
import callavo.gamedoithuong.online.toast.Toast;

import java.util.Vector;

/**
 * Subclasses supply the input processor; the rest of the Screen lifecycle, the message dispatch
 * and the shared overlays are handled here.
 */
public abstract class BaseGameScreen implements Screen {
    /**
     * Passed to each panel built in show() and used to report recharge events in
     * dispatchGameMessages.
     */
    public ScreenTransitionGame gameApp;

    /**
     * A single camera is shared by both viewports, so each viewport must be applied before its
     * stage draws, as render() does.
     */
    public OrthographicCamera camera;
    /**
     * Holds the screen content; the player card and the top banners live here.
     */
    public Stage mainStage;
    /**
     * Drawn after mainStage, so toasts, the floating Tai Xiu widget, mini-game windows and
     * leaderboards added here appear on top.
     */
    public Stage overlayStage;

    public Image backgroundImage;
    public SettingsDialog chatPanel;
    public HistoryDialog dialogPanel;
    public WalletWindow tablePanel;
    public ChallengeScreen betPanel;
    public ConfirmDialog shopPanel;
    public ContactFormDialog rankPanel;
    public MessageDialog waitDialog;


    public AnimatedIconGroup2 topBar;
    public AnimatedIconGroup2 sideBar;
    private GameGuideDialog popupPanel;
    public LoadingIndicator toastMenu;
    AccountScreen infoPanel;
    /**
     * Static so the same widget carries over between screens; setupFloatingButton reattaches it to
     * the new overlay stage instead of building another one.
     */
    public static TaiXiuWidget floatingButton;
    /**
     * Read every frame by render() to choose how the Tai Xiu dialog updates; being static, the
     * value is shared by all screens.
     */
    public static GameState currentState = GameState.STATE_DONOTHING;
    public LoadingBanner resultView;


    float idleTime;
    boolean autoSaveEnabled = true;
    boolean visibleFlag = true;
    /**
     * Accumulates frame time for autoSaveTick and is reset to 0 after each client-info request.
     */
    float autoSaveTimer = 0;
    /**
     * Accumulates frame time for tickConnectionWarning, which checks the socket about every 3
     * seconds.
     */
    float connectionTimer = 0;
    float delayTime;
    float fadeTime;
    float elapsedTime;
    /**
     * Counts calls to showMessageDialog; only the call that brings it to 1 opens a dialog.
     */
    int dialogCount = 0;

    /**
     * The two viewports are created only here, so hide() and dispose() leave this screen without
     * usable stages.
     */
    public BaseGameScreen(ScreenTransitionGame app) {
        gameApp = app;
        camera = new OrthographicCamera();
        // The camera covers the design resolution with y pointing up, so all hard-coded positions
        // in this class are in design units.
        camera.setToOrtho(false, AppConfig.designWidth, AppConfig.designHeight);
        // Below a zoom level of 1.4 the view keeps its aspect ratio and letterboxes (FitViewport);
        // at 1.4 or more it stretches to fill the window (StretchViewport).
        if (GameConfig.zoomLevel < 1.4f) {
            FitViewport viewport = new FitViewport(AppConfig.designWidth, AppConfig.designHeight, camera);
            mainStage = new Stage(viewport);
            viewport = new FitViewport(AppConfig.designWidth, AppConfig.designHeight, camera);
            // The overlay stage is built on the main stage's batch, so one SpriteBatch serves
            // both; a Stage given a batch does not own it, so only mainStage's dispose frees it.
            overlayStage = new Stage(viewport, mainStage.getBatch());
        } else {
            StretchViewport viewport = new StretchViewport(AppConfig.designWidth, AppConfig.designHeight, camera);
            mainStage = new Stage(viewport);
            viewport = new StretchViewport(AppConfig.designWidth, AppConfig.designHeight, camera);
            overlayStage = new Stage(viewport, mainStage.getBatch());
        }
    }

    @Override
    public void show() {
        // All panels are built fresh on every show() and receive both stages, so they attach to
        // whichever stages this screen currently has.
        dialogPanel = new HistoryDialog(this.mainStage, this.overlayStage, gameApp, this);
        chatPanel = new SettingsDialog(this.mainStage, this.overlayStage, gameApp, this);
        betPanel = new ChallengeScreen(this.mainStage, this.overlayStage, gameApp, this);
        tablePanel = new WalletWindow(this.mainStage, this.overlayStage, gameApp, this);
        shopPanel = new ConfirmDialog(this.mainStage, this.overlayStage, gameApp, this);
        rankPanel = new ContactFormDialog(this.mainStage, this.overlayStage, this);
        // The player card is kept in GameConfig across screens; clearing its actions and listeners
        // first means it ends up with exactly one ShowDialogClickListener, tied to this screen.
        if (GameConfig.roomDetails != null && GameConfig.roomDetails.playerCard != null) {
            GameConfig.roomDetails.playerCard.clearActions();
            GameConfig.roomDetails.playerCard.clearListeners();
            GameConfig.roomDetails.playerCard.addListener(new ShowDialogClickListener(this));
        }
        // Built and positioned here but not added to a stage in this method; dispatchCoreMessages
        // turns its loading state off when a 1602 notice arrives.
        toastMenu = new LoadingIndicator();
        toastMenu.setPosition(811, 411);
        // The floating widget must exist before rebindStage and before any 1801 message sets its
        // countdown.
        setupFloatingButton();
        rebindStage();
    }


    /**
     * Both viewports receive the same size with centerCamera true; because they share one camera,
     * the camera ends up centered for the design size either way.
     */
    @Override
    public void resize(int width, int height) {
        this.mainStage.getViewport().update(width, height, true);
        this.overlayStage.getViewport().update(width, height, true);
    }

    /**
     * Main stage first, overlay second, so the overlay draws on top; each stage acts before it
     * draws so actions show this frame's state.
     */
    @Override
    public void render(float delta) {
        //update
        this.mainStage.act(delta);
        //draw
        this.mainStage.getViewport().apply();
        this.mainStage.draw();

        //update
        this.overlayStage.act(delta);
        //draw
        this.overlayStage.getViewport().apply();
        this.overlayStage.draw();

        // Timers run after drawing and use the same delta as the stages.
        autoSaveTick(delta);


        tickConnectionWarning(delta);
        // Every frame while the dialog exists, each listed state refreshes its countdown.
        // STATE_DONOTHING and any other value fall through the switch and do nothing.
        if (TaiXiuDialog.getInstance() != null) {
            switch (currentState) {
                // In the betting state the timer bar is also reset every frame, on top of the
                // countdown update.
                case STATE_DATCUA:
                    TaiXiuDialog.getInstance().updateCountdown();
                    TaiXiuDialog.getInstance().timerBar.reset();
                    break;
                case STATE_CANCUA:
                    TaiXiuDialog.getInstance().updateCountdown();
                    break;
                case STATE_RETURNMONEY:
                    TaiXiuDialog.getInstance().updateCountdown();
                    break;
                // In the dice-shaking state the cup is shown using the dialog's totalSeconds
                // before the countdown update.
                case STATE_DOXUCXAC:
                    TaiXiuDialog.getInstance().showCup(TaiXiuDialog.getInstance().totalSeconds * 5 / 5);
                    TaiXiuDialog.getInstance().updateCountdown();
                    break;
                case STATE_TRAKETQUA:
                    TaiXiuDialog.getInstance().updateCountdown();
                    break;
                case STATE_CHOVANMOI:
                    TaiXiuDialog.getInstance().updateCountdown();
                    break;
            }
        }
    }

    @Override
    public void pause() {
        // The value 2 marks the app as paused; resume() sets it back to 0.
        MainGame.state = 2;
    }

    @Override
    public void resume() {
        MainGame.state = 0;
    }

    /**
     * Clears and disposes both stages; the overlay does not own the shared batch, so disposing it
     * after mainStage frees nothing twice.
     */
    @Override
    public void hide() {
        this.mainStage.clear();
        this.mainStage.dispose();
        this.overlayStage.clear();
        this.overlayStage.dispose();
        System.gc();
    }


    /**
     * Does the same teardown as hide(); the stages are disposed either way.
     */
    @Override
    public void dispose() {
        this.mainStage.clear();
        this.mainStage.dispose();
        this.overlayStage.clear();
        this.overlayStage.dispose();
        System.gc();
    }

    public abstract InputProcessor getInputProcessor();

    /**
     * Drops the static floating widget and closes or destroys every static mini-game singleton and
     * popup, so the next screen starts with none of them; after this, setupFloatingButton builds a
     * new widget.
     */
    public void resetSharedState() {
        floatingButton = null;
        TaiXiuDialog.destroyInstance();
        LeaderboardPopup.close();
        RankingPanel.destroy();
        TaiXiuHistoryPanel.close();
        MiniPokerScreen.clearInstance();
        // Fully qualified because a different RankingPanel (from the taixiu package) is imported.
        callavo.gamedoithuong.online.minipoker.RankingPanel.close();
        HistoryPanel.dismiss();
        DragonScene.disposeInstance();
        DragonHistoryPanel.close();
        SessionHistoryPanel.close();
        LeaderboardPanel.dismiss();
        BallGameScene.releaseInstance();
        MiniGameView.disposeInstance();
    }

    /**
     * Both dispatchers walk the same batch: the core one handles only mid 1602 notices and the
     * game one handles the other ids, so each message is handled by at most one of them. Neither
     * removes messages from the batch.
     */
    public void processPendingMessages() {
        dispatchCoreMessages(GameConfig.messageBatch);
        dispatchGameMessages(GameConfig.messageBatch);
    }

    /**
     * Iteration is wrapped in synchronized(messages) because a Vector's iterator is not guarded by
     * the Vector's own locking; holding its monitor keeps other threads that also lock it from
     * changing it mid-loop. An exception not caught inside a case ends the loop for the rest of
     * the batch.
     */
    public void dispatchCoreMessages(Vector<ServerMessage> messages) {
        try {
            synchronized (messages) {
                for (ServerMessage msg : messages) {
                    // Only system notices (mid 1602) are handled here; every other id is left to
                    // dispatchGameMessages.
                    if (msg.getInt("mid") == 1602) {
                        // Any system notice clears the loading state of the indicator, whatever
                        // its code.
                        if (toastMenu != null)
                            toastMenu.setLoading(false);
                        SystemNoticeResponse response = new SystemNoticeResponse(msg);
                        // The notice code chooses the reaction; any code not listed goes to
                        // default, which treats the notice as a balance update.
                        switch (response.getCode()) {
                            // Codes 1003 and 1004 first close the Tai Xiu dialog, then show a
                            // message dialog with a different text for each code; the local try
                            // keeps a failure in hideBanner from skipping the dialog.
                            case 1003:
                            case 1004:
                                try {
                                    hideBanner();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (response.getCode() == 1004) {
                                    // Goes through showMessageDialog, so only the first such
                                    // dialog is opened while dialogCount stays above 1.
                                    showMessageDialog(Assets.getString("ps-bdmkn"), Assets.getString("ps-str1"), true, true);
                                } else if (response.getCode() == 1003) {
                                    showMessageDialog(Assets.getString("ps-bdmkn"), Assets.getString("ps-str2"), true, true);
                                }
                                break;
                            // Adds one to the count on the top bar's badge, only while allowBonus
                            // is "1"; otherwise the notice is ignored entirely, toast included.
                            case 1006:
                                if (GameConfig.allowBonus.equals("1")) {
                                    GameConfig.winnerIndex++;
                                    if (topBar != null) {
                                        topBar.getBadge().setCount(GameConfig.winnerIndex);
                                    }
                                    showToast(response.getMessage(), 0, 770, true);
                                }

                                break;
                            // Adds one to the count on the side bar's badge and shows a toast,
                            // only while allowInboxBtn is "1".
                            case 1007:
                                if (GameConfig.allowInboxBtn.equals("1")) {
                                    GameConfig.stageIndex++;
                                    if (sideBar != null) {
                                        sideBar.getBadge().setCount(GameConfig.stageIndex);
                                        if (!GameConfig.allowInboxBtn.equals("1"))
                                            sideBar.getBadge().setVisible(false);
                                    }
                                    showToast(response.getMessage(), 0, 770, true);
                                }
                                break;
                            // Cash transfer: the notice's realMoney is added to the balance rather
                            // than replacing it, e.g. balance 5000 plus 1200 gives 6200. Then,
                            // separately, the inbox badge count goes up if allowInboxBtn is "1".
                            case 1008:
                                if (GameConfig.allowCashTransfer.equals("1")) {
                                    GameConfig.roomDetails.balance += response.getRealMoney();
                                    // The card shows the new total, and the account panel is
                                    // refreshed when it exists.
                                    GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
                                    if (infoPanel != null)
                                        infoPanel.refreshGold();
                                    showToast(response.getMessage(), 0, 770, true);
                                }
                                if (GameConfig.allowInboxBtn.equals("1")) {
                                    GameConfig.stageIndex++;
                                    if (sideBar != null) {
                                        sideBar.getBadge().setCount(GameConfig.stageIndex);
                                        if (!GameConfig.allowInboxBtn.equals("1"))
                                            sideBar.getBadge().setVisible(false);
                                    }
                                }
                                break;
                            // The message is split on "|": "A|B" sets coinsText to "A" and
                            // moneyText to "B". A message with no "|" makes data[1] throw, and the
                            // outer catch then ends the rest of the batch.
                            case 1012:
                                String[] data = response.getMessage().split("\\|");
                                GameConfig.coinsText = data[0];
                                GameConfig.moneyText = data[1];
                                break;
                            // Phone-related notice: the account panel resets its phone field only
                            // while shown, and the toast appears either way.
                            case 1009:
                                if (infoPanel != null && infoPanel.isShown())
                                    infoPanel.resetPhone();
                                showToast(response.getMessage(), 0, 770, true);
                                break;
                            // One-time activation: showActivePopup is switched to "0" before
                            // anything else, so a later 1010 skips this block and only applies the
                            // balance.
                            case 1010:
                                if (GameConfig.showActivePopup.equals("1")) {
                                    GameConfig.showActivePopup = "0";
                                    showToast(response.getMessage(), 0, 770, true);
                                    // An open shop dialog is closed before the account window is
                                    // reopened.
                                    if (shopPanel != null && shopPanel.getShowing()) {
                                        shopPanel.show(false, true, false);
                                    }
                                    if (infoPanel != null && infoPanel.isShown()) {
                                        infoPanel.showWindow(false, true);
                                        // While the account panel is shown, it is reopened, a
                                        // friend query for the current user is sent, and the panel
                                        // waits with its loading indicator on until the reply
                                        // arrives.
                                        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildFriendQuery(GameConfig.roomDetails.userId));
                                        infoPanel.setLoadingVisible(true);
                                        showBottomPanel(true, true);

                                    }
                                }
                                // A realMoney of -1 means no change; any other value replaces the
                                // balance, e.g. 7500 sets balance to 7500.
                                if (response.getRealMoney() != -1) {
                                    GameConfig.roomDetails.balance = response.getRealMoney();
                                    GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
                                }
                                break;
                            default:
                                // Default: the notice's realMoney replaces the balance; a failure
                                // is caught here so the toast below still shows.
                                try {
                                    GameConfig.roomDetails.balance = response.getRealMoney();
                                    GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                showToast(response.getMessage(), 0, 770, true);
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Queues removal of the dialog through an action, so it leaves its stage on that stage's next
     * act(); the active flag is cleared at once so refreshStages will not re-add it.
     */
    public void hideBanner() {
        if (TaiXiuDialog.active) {
            TaiXiuDialog.getInstance().addAction(Actions.removeActor(TaiXiuDialog.getInstance()));
            TaiXiuDialog.active = false;
        }
    }

    /**
     * Same locking and failure rule as dispatchCoreMessages; each case builds a typed response
     * from the raw message and updates panels or GameConfig.roomDetails. Cases with their own
     * try/catch let the batch go on after a failure; the others end it.
     */
    public void dispatchGameMessages(Vector<ServerMessage> messages) {
        try {
            synchronized (messages) {
                for (ServerMessage msg : messages) {
                    switch (msg.getInt("mid")) {
                        // OTP request result: the toast is always shown; on success the current
                        // cash goes to the player card and to the account panel if it exists.
                        case 1995:
                            GetOtpResponse getOtpResponse = new GetOtpResponse(msg);
                            showToast(getOtpResponse.getMessage(), 100, 770, true);
                            if (getOtpResponse.getCode()) {
                                GameConfig.roomDetails.playerCard.setGold(getOtpResponse.getCurrentCash());
                                if (infoPanel != null) {
                                    infoPanel.updateGold(getOtpResponse.getCurrentCash());
                                }
                            }
                            break;
                        // Safe operation: the loading indicator is cleared first; on code 1 the
                        // account panel receives both balances, and the player card then shows
                        // roomDetails.balance as it stands after that update.
                        case 1996:
                            SafeOperatorResponse safeOperatorResponse = new SafeOperatorResponse(msg);
                            if (infoPanel != null) {
                                infoPanel.setLoadingVisible(false);
                            }
                            showToast(safeOperatorResponse.getMessage(), 100, 770, true);
                            if (safeOperatorResponse.getCode() == 1) {
                                infoPanel.updateAccount(safeOperatorResponse.getBalances(), safeOperatorResponse.getSafeBalances());
                                GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
                            }
                            break;
                        // Tai Xiu mini-game. Actions 7, 8 and 9 carry history, statistics and
                        // ranking data and only fill the dialog; every other action goes through
                        // applyResponse and the result-code handling below.
                        case 1801:
                            TaixiuMiniResponse taixiuMiniResponse = new TaixiuMiniResponse(msg);
                            if (taixiuMiniResponse.getMoneyType() == 1) {
                            }
                            switch (taixiuMiniResponse.getAction()) {
                                case 7:
                                    TaiXiuDialog.getInstance().applyHistory(taixiuMiniResponse.getItems());
                                    break;
                                case 8:
                                    TaiXiuDialog.getInstance().applyStatistics(taixiuMiniResponse.getItems());
                                    break;
                                case 9:
                                    TaiXiuDialog.getInstance().applyRanking(taixiuMiniResponse);
                                    break;
                            }
                            if (TaiXiuDialog.getInstance() != null) {
                                // This block runs only while the dialog instance exists, and its
                                // own try/catch keeps a failure here from ending the batch.
                                if (taixiuMiniResponse.getAction() != 7 && taixiuMiniResponse.getAction() != 8 && taixiuMiniResponse.getAction() != 9)
                                    try {
                                        TaiXiuDialog.getInstance().applyResponse(taixiuMiniResponse);
                                        showToast(taixiuMiniResponse.getMessage(), 100, 770, true);
                                        // Actions 1 and 3 with money type 1 copy the server's
                                        // remaining time into the floating widget and start its
                                        // countdown, so the widget matches the round even while
                                        // the dialog is closed.
                                        if ((taixiuMiniResponse.getAction() == 1 || taixiuMiniResponse.getAction() == 3) && taixiuMiniResponse.getMoneyType() == 1) {
                                            floatingButton.value = taixiuMiniResponse.getCountTime();
                                            floatingButton.started = true;
                                        }
                                        // Code 1 is success. For a bet (action 3) the balance is
                                        // refreshed only if the bet came from this user, since
                                        // other players' bets arrive on the same message id;
                                        // action 5 always refreshes the balance. The buttons are
                                        // updated after either.
                                        if (taixiuMiniResponse.getCode() == 1) {
                                            if (taixiuMiniResponse.getAction() == 3) {
                                                TaiXiuDialog.getInstance().applyBetAccepted(taixiuMiniResponse);
                                                if (taixiuMiniResponse.getUid() == GameConfig.roomDetails.userId) {
                                                    TaiXiuDialog.getInstance().refreshBalance(taixiuMiniResponse.getAction(), taixiuMiniResponse.getMoneyType());
                                                }
                                            } else if (taixiuMiniResponse.getAction() == 5) {
                                                TaiXiuDialog.getInstance().refreshBalance(taixiuMiniResponse.getAction(), taixiuMiniResponse.getMoneyType());
                                            }
                                            TaiXiuDialog.getInstance().updateButtons(taixiuMiniResponse.getAction(), 1);
                                        } else if (taixiuMiniResponse.getCode() == 0) {
                                            if (taixiuMiniResponse.getAction() == 3) {
                                                TaiXiuDialog.getInstance().applyBetRejected(taixiuMiniResponse);
                                            }
                                        } else if (taixiuMiniResponse.getCode() == 2) {
                                            if (taixiuMiniResponse.getAction() == 3) {
                                                TaiXiuDialog.getInstance().applyBetPartial(taixiuMiniResponse);
                                                TaiXiuDialog.getInstance().refreshBalance(taixiuMiniResponse.getAction(), taixiuMiniResponse.getMoneyType());
                                                TaiXiuDialog.getInstance().updateButtons(taixiuMiniResponse.getAction(), 1);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                            }
                            break;
                        // OTP toggle result: on success otpEnabled flips 1 to 0 or 0 to 1, and any
                        // other value is left as is; the toggle is made touchable again whatever
                        // the outcome.
                        case 1997:
                            OtpResponse otpResponse = new OtpResponse(msg);
                            if (infoPanel != null) {
                                infoPanel.setLoadingVisible(false);
                            }
                            if (otpResponse.getCode()) {
                                if (GameConfig.roomDetails.otpEnabled == 1) {
                                    GameConfig.roomDetails.otpEnabled = 0;
                                } else if (GameConfig.roomDetails.otpEnabled == 0) {
                                    GameConfig.roomDetails.otpEnabled = 1;
                                }
                                infoPanel.refreshOtpState();
                            }
                            showToast(otpResponse.getMessage(), 100, 770, true);
                            infoPanel.settingToggle.setTouchable(Touchable.enabled);
                            break;
                        // Profile update: the toast is always shown. On success, screenState 4
                        // sends a friend query with the loading indicator on, and screenState 5
                        // with subState 1 moves to page 2.
                        case 1123:
                            UpdateInfoResponse updateInfoResponse = new UpdateInfoResponse(msg);
                            if (infoPanel != null) {
                                infoPanel.setLoadingVisible(false);
                            }
                            showToast(updateInfoResponse.getMessage(), 100, 770, true);
                            if (updateInfoResponse.getCode()) {
                                if (infoPanel != null)
                                    switch (infoPanel.screenState) {
                                        case 4:
                                            showToast(Assets.getString("str-cntttc"), 100, 770, true);
                                            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildFriendQuery(GameConfig.roomDetails.userId));
                                            infoPanel.setLoadingVisible(true);
                                            break;
                                        case 5:
                                            if (infoPanel.subState == 1) {
                                                infoPanel.switchPage(2);
                                            }
                                            break;
                                    }
                            } else {
                                // On failure in screenState 5 with subState 1, the stored phone is
                                // cleared.
                                if (infoPanel != null)
                                    switch (infoPanel.screenState) {
                                        case 5:
                                            if (infoPanel.subState == 1) {
                                                GameConfig.roomDetails.phone = "";
                                            }
                                            break;
                                    }
                            }
                            break;
                        // The response data is parsed as a JSON array and passed whole to the
                        // account panel's history view.
                        case 2000:
                            SafeHistoryResponse safeHistoryResponse = new SafeHistoryResponse(msg);
                            if (infoPanel != null) {
                                infoPanel.setLoadingVisible(false);
                            }
                            String param = safeHistoryResponse.getData();
                            JsonArray array = new JsonArray(param);
                            infoPanel.showHistory(array);
                            break;
                        // Phone confirmation: code 1 marks the phone verified, turns OTP on and
                        // moves to page 3; code 0 clears both flags; any other code leaves them
                        // unchanged. The toast is shown in every case.
                        case 1998:
                            if (infoPanel != null) {
                                infoPanel.setLoadingVisible(false);
                            }
                            PhoneConfirmResponse phoneConfirmResponse = new PhoneConfirmResponse(msg);
                            if (phoneConfirmResponse.getCode() == 1) {
                                GameConfig.roomDetails.phoneVerified = 1;
                                GameConfig.roomDetails.otpEnabled = 1;
                                infoPanel.switchPage(3);
                            } else if (phoneConfirmResponse.getCode() == 0) {
                                GameConfig.roomDetails.phoneVerified = 0;
                                GameConfig.roomDetails.otpEnabled = 0;
                            }
                            showToast(phoneConfirmResponse.getMessage(), 100, 770, true);

                            break;
                        // Phone change: code 1 opens the management page; the message is toasted
                        // either way.
                        case 1999:
                            if (infoPanel != null) {
                                infoPanel.setLoadingVisible(false);
                            }
                            PhoneChangeResponse phoneChangeResponse = new PhoneChangeResponse(msg);
                            if (phoneChangeResponse.getCode() == 1) {
                                infoPanel.showMgtPage();
                            }
                            showToast(phoneChangeResponse.getMessage(), 100, 770, true);
                            break;
                        // Agent list: the dialog's toolbar is hidden first, and rows are filled
                        // only when the code is 1 and the dialog has a window.
                        case 2003:
                            AgentsResponse agentsResponse = new AgentsResponse(msg);
                            if (dialogPanel != null) {
                                dialogPanel.setToolbarVisible(false);
                            }
                            if (agentsResponse.getCode() == 1 && dialogPanel.window != null) {
                                dialogPanel.populateRows(agentsResponse.getAgentList());
                            }
                            break;
                        // VipPolicy responses fill the account panel's rankings view on code 1,
                        // after its loading indicator is hidden.
                        case 2029:
                            VipPolicy rankingResponse = new VipPolicy(msg);
                            if (infoPanel != null) {
                                infoPanel.setLoadingVisible(false);
                            }
                            if (rankingResponse.getCode() == 1) {
                                infoPanel.showRankings(rankingResponse.getData());
                            }
                            break;
                        // In-app purchase package list: on code 1 the packages go to the bet
                        // panel.
                        case 2015:
                            IapPackagesResponse iapPackagesResponse = new IapPackagesResponse(msg);
                            if (betPanel != null) {
                                betPanel.setPanelVisible(false);
                            }
                            if (iapPackagesResponse.getCode() == 1) {
                                betPanel.showItems(iapPackagesResponse.getPackageList());
                            }
                            IapManager.getInstance();
                            break;
                        // Before a purchase: on code 1 the audit number is stored in
                        // GameConfig.offsetX and the install starts for the returned product id;
                        // the information lookup and the toast follow whatever the code.
                        case 2016:
                            BeforeIapResponse beforeIapResponse = new BeforeIapResponse(msg);
                            if (beforeIapResponse.getCode() == 1) {
                                GameConfig.offsetX = beforeIapResponse.getAuditnumber();
                                IapManager.getInstance().install(beforeIapResponse.getProductId());
                            }
                            IapManager.getInstance().getInformation("net.ephoenix.game.block1");
                            showToast(beforeIapResponse.getMessage(), 0, 670, true);
                            break;
                        // After a purchase: on code 1 the realMoney returned replaces the balance,
                        // and the card shows it.
                        case 2017:
                            AfterIapResponse afterIapResponse = new AfterIapResponse(msg);
                            if (afterIapResponse.getCode() == 1) {
                                showToast(afterIapResponse.getMessage(), 0, 770, true);
                                GameConfig.roomDetails.balance = afterIapResponse.getRealMoney();
                                GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
                            }
                            break;
                        // Charging data is always stored and scanned, but the view is rebuilt only
                        // when the data type matches the panel's mode: type 1 in mode 2 refreshes
                        // everything, type 0 in mode 3 rebuilds the grid, and any other pair just
                        // keeps the data for later.
                        case 2018:
                            ChargingResponse chargingResponse = new ChargingResponse(msg);
                            if (betPanel != null) {
                                betPanel.setPanelVisible(false);
                            }
                            betPanel.matchEntries = chargingResponse.getData();
                            betPanel.scanEntryTypes();
                            if (chargingResponse.getType() == 1 && betPanel.mode == 2) {
                                betPanel.refreshAll();
                            } else if (chargingResponse.getType() == 0 && betPanel.mode == 3) {
                                betPanel.buildGridSection();
                            }
                            break;
                        // Advance list: on code 1 the records and the help, VIP, total,
                        // minimum-cash and remaining values are loaded, and the list is redrawn
                        // after both are set.
                        case 2020:
                            GetAdvanceListResponse getAdvanceListResponse = new GetAdvanceListResponse(msg);
                            if (tablePanel != null) {
                                tablePanel.setPanelVisible(false);
                            }
                            if (getAdvanceListResponse.getCode() == 1) {
                                tablePanel.records = getAdvanceListResponse.getData();
                                tablePanel.updateBalance(getAdvanceListResponse.getHelpContent(), getAdvanceListResponse.getMinVip(), getAdvanceListResponse.getTotalNt(), getAdvanceListResponse.getMinCash(), getAdvanceListResponse.getUtRemain());
                                tablePanel.refreshRecords();
                            }
                            break;
                        // Cash return: on code 1, type 1 applies the selection and fades the panel
                        // out, while type 2 applies it and clears the selection in place.
                        case 2021:
                            CashReturnResponse vipPolicy = new CashReturnResponse(msg);
                            if (tablePanel != null) {
                                tablePanel.setPanelVisible(false);
                            }
                            showToast(vipPolicy.getMessage(), 0, 770, true);
                            if (vipPolicy.getCode() == 1) {
                                if (vipPolicy.getType() == 1) {
                                    tablePanel.applySelection(vipPolicy);
                                    tablePanel.fadeOut();
                                } else if (vipPolicy.getType() == 2) {
                                    tablePanel.applySelectionAndClear(vipPolicy);
                                }
                            }

                            break;
                        // Refund history: on code 1 the entries and the three totals are set
                        // before the list is redrawn.
                        case 2022:
                            if (tablePanel != null) {
                                tablePanel.setPanelVisible(false);
                            }
                            HistoryRefundResponse historyRefundResponse = new HistoryRefundResponse(msg);
                            if (historyRefundResponse.getCode() == 1) {
                                tablePanel.entries = historyRefundResponse.getData();
                                tablePanel.updateStats(historyRefundResponse.getTotalUt(), historyRefundResponse.getTotalTt(), historyRefundResponse.getTotalNt());
                                tablePanel.refreshEntries();
                            }
                            break;
                        // Recharge: on success the card gets the new cash and VIP badge, and the
                        // app is told the amount with its formatted text. A non-positive amount is
                        // reported as 1000 with "1.000". On failure only the status line and the
                        // join button change.
                        case 2006:
                            RechargeResponse rechargeResponse = new RechargeResponse(msg);
                            if (betPanel != null) {
                                betPanel.setPanelVisible(false);
                            }
                            if (rechargeResponse.getCode() == 1) {
                                betPanel.showStatus(rechargeResponse.getMessage(), 1);
                                betPanel.resetJoinButton();
                                GameConfig.roomDetails.playerCard.setGold(rechargeResponse.getCash());
                                GameConfig.roomDetails.vipLevel = rechargeResponse.getVip();
                                GameConfig.roomDetails.playerCard.refreshVipBadge(GameConfig.roomDetails.vipLevel, 1f);
                                if (rechargeResponse.getAmount() > 0)
                                    gameApp.onEvent(rechargeResponse.getAmount(), GameUtils.formatWithDots(rechargeResponse.getAmount()));
                                else
                                    gameApp.onEvent(1000, "1.000");
                            } else if (rechargeResponse.getCode() != 1) {
                                betPanel.showStatus(rechargeResponse.getMessage(), 0);
                                betPanel.resetJoinButton();
                            }
                            break;
                        // Recharge history: the list is cleared before the code check, so a failed
                        // reply leaves it empty and only the toast remains.
                        case 2011:
                            GetRechargeHistoryResponse getRechargeHistoryResponse = new GetRechargeHistoryResponse(msg);
                            if (betPanel != null) {
                                betPanel.setPanelVisible(false);
                            }
                            betPanel.clearHistory();
                            if (getRechargeHistoryResponse.getCode() == 1) {
                                betPanel.showHistory(getRechargeHistoryResponse.getType(), getRechargeHistoryResponse.getData());
                            }
                            showToast(getRechargeHistoryResponse.getMessage(), 0, 770, true);
                            break;
                        // Game help text is shown through showPlayerPanel.
                        case 2010:
                            Help help = new Help(msg);
                            showPlayerPanel(help);
                            break;
                        // Avatar purchase: on success the old card is removed through an action,
                        // and a new 104x104 card is built for the new avatar at (75, 65), with a
                        // ConfirmClickListener attached.
                        case 1400:
                            BuyAvatarResponse buyAvatarResponse = new BuyAvatarResponse(msg);
                            if (infoPanel != null) {
                                infoPanel.setLoadingVisible(false);
                            }

                            if (buyAvatarResponse.getCode()) {
                                GameConfig.roomDetails.playerCard.addAction(Actions.removeActor(GameConfig.roomDetails.playerCard));
                                GameConfig.roomDetails.avatar = buyAvatarResponse.getAvatarId();
                                GameConfig.roomDetails.playerCard = new PlayerCard(GameConfig.roomDetails.avatar, 104, 104, 0, GameConfig.roomDetails.vipLevel, 1f, true, 0f, 0f, false);
                                GameConfig.roomDetails.playerCard.addListener(new ConfirmClickListener(this));
                                GameConfig.roomDetails.playerCard.setPosition(75, 65);
                                mainStage.addActor(GameConfig.roomDetails.playerCard);
                                // keep the top banners above the new player card
                                for (Actor a : mainStage.getActors()) {
                                    // addActor on an actor that is already on the stage moves it
                                    // to the end of the child list; setZIndex with a value past
                                    // the end also places it last, so each banner draws above the
                                    // new card.
                                    if (a instanceof TopBanner) {
                                        mainStage.addActor(a);
                                        a.setZIndex(mainStage.getActors().size + 1);
                                    }
                                }
                                // On the overlay, banners are moved to the top of their own stage.
                                for (Actor a : overlayStage.getActors()) {
                                    if (a instanceof TopBanner) {
                                        a.setZIndex(overlayStage.getActors().size + 1);
                                    }
                                }
                                infoPanel.refreshAvatar();
                                showToast(Assets.getString("ps-bddatc"), 0, 770, true);
                            }
                            break;
                        // User info for other players is skipped by the continue below, which
                        // moves on to the next message. For this user a level above 14 is first
                        // capped; a failure in the check is swallowed and the update goes ahead.
                        case 1210:
                            GetUserInfoResponse getUserInfoResponse = new GetUserInfoResponse(msg);
                            UserInfo userInfo = getUserInfoResponse.getUserInfo();
                            try {
                                if (userInfo.getUid() == GameConfig.roomDetails.userId) {
                                    if (userInfo.getLevel() > 14) {
                                        GameConfig.roomDetails.level = 14;
                                    }
                                } else {
                                    continue;
                                }
                            } catch (Exception e) {
                            }
                            // applyRoomState copies every field and caps the level again, so the
                            // cap holds even if the check above did not run.
                            applyRoomState(getUserInfoResponse);
                            if (infoPanel != null) {
                                infoPanel.showOtpPage();
                                infoPanel.setLoadingVisible(false);
                            }
                            if (infoPanel != null) {
                                infoPanel.updateLevelBar();
                                infoPanel.setLoadingVisible(false);
                            }
                            break;
                        // Invite info is passed to the panel's room list, info panel and history
                        // panel, only while the account panel exists.
                        case 2051:
                            GetInviteInfoResponse getInviteInfoResponse = new GetInviteInfoResponse(msg);
                            if (infoPanel != null) {
                                infoPanel.setLoadingVisible(false);
                                infoPanel.getRoomList().showResult(getInviteInfoResponse);
                                infoPanel.getInfoPanel().setMessage(getInviteInfoResponse);
                                infoPanel.getHistoryPanel().showRecords(getInviteInfoResponse);
                            }
                            break;
                        // Chat history for game id 30 replaces the whole list. The size check runs
                        // once after the loop and drops the oldest bubble when more than 30 are
                        // held.
                        case 2019:
                            HistoryChatResponse historyChatResponse = new HistoryChatResponse(msg);
                            if (historyChatResponse.getGameId() == 30) {
                                TaiXiuDialog.getInstance().extraButton.messages.clear();
                                for (ChatData data : historyChatResponse.getData()) {
                                    // A bubble is marked as this user's own when its uid matches
                                    // the current user id.
                                    ChatBubble chatBubble = new ChatBubble(data.getMessage(), data.getUsername(), data.getUid() == GameConfig.roomDetails.userId, data.getUid(), TaiXiuDialog.getInstance().extraButton.emojiNames, data.getUsernameColor(), data.getTextColor());
                                    TaiXiuDialog.getInstance().extraButton.messages.addLast(chatBubble);
                                }
                                if (TaiXiuDialog.getInstance().extraButton.messages.size() > 30) {
                                    TaiXiuDialog.getInstance().extraButton.messages.removeFirst();
                                }
                                TaiXiuDialog.getInstance().extraButton.refresh();
                            }
                            break;
                        // Live chat message: each bubble added is followed by a trim, which keeps
                        // a list that starts at 30 or fewer bubbles at no more than 30.
                        case 1300:
                            ChatResponse chatResponse = new ChatResponse(msg);
                            try {
                                // Live chat is shown only for game id 30 and while the
                                // allowChat flag is "1".
                                if (chatResponse.getGameId() == 30 && GameConfig.allowChat.equals("1")) {
                                    if (chatResponse.getCode()) {
                                        ChatBubble chatBubble = new ChatBubble(chatResponse.getMessage(), chatResponse.getSrcName(), chatResponse.getUid() == GameConfig.roomDetails.userId, chatResponse.getUid(), TaiXiuDialog.getInstance().extraButton.emojiNames, chatResponse.getUsernameColor(), chatResponse.getTextColor());
                                        TaiXiuDialog.getInstance().extraButton.messages.addLast(chatBubble);
                                        if (TaiXiuDialog.getInstance().extraButton.messages.size() > 30) {
                                            TaiXiuDialog.getInstance().extraButton.messages.removeFirst();
                                        }
                                        TaiXiuDialog.getInstance().extraButton.refresh();
                                        // flag the chat tab when the chat is not open
                                        if (!TaiXiuDialog.getInstance().extraButton.isOpen()) {
                                            TaiXiuDialog.getInstance().chatTab.setActive(true, 1);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        // Gift code: on code 1 the reward is applied and the contact form's inputs
                        // are cleared; the message is toasted in every case.
                        case 1507:
                            GiftCodeResponse giftCodeResponse = new GiftCodeResponse(msg);
                            if (giftCodeResponse.getCode() == 1) {
                                applyRewardState(giftCodeResponse);
                                if (rankPanel != null) {
                                    rankPanel.clearInputs();
                                }
                            }
                            showToast(giftCodeResponse.getMessage(), 0, 770, true);
                            break;
                        // Invite confirmation status goes to the room list; the toast is always
                        // shown.
                        case 2052:
                            ConfirmInviteResponse confirmInviteResponse = new ConfirmInviteResponse(msg);
                            showToast(confirmInviteResponse.getMessage(), 100, 770, true);
                            if (infoPanel != null) {
                                infoPanel.getRoomList().handleStatus(confirmInviteResponse);
                            }
                            break;
                        // Gift for an invite: on code 1 the card shows the new cash; id 0 requests
                        // room info 0 with the loading indicator on, and any other id opens the
                        // history list. The history overlay is hidden in every case.
                        case 2053:
                            ReceiveGiftInviteResponse receiveGiftInviteResponse = new ReceiveGiftInviteResponse(msg);
                            showToast(receiveGiftInviteResponse.getMessage(), 100, 770, true);
                            if (receiveGiftInviteResponse.getCode() == 1) {
                                GameConfig.roomDetails.playerCard.setGold(receiveGiftInviteResponse.getRealMoney());
                                if (receiveGiftInviteResponse.getId() == 0) {
                                    ScreenTransitionGame.NetworkSender.send(RequestFactory.buildGetRoomInfo(0));
                                    if (infoPanel != null) {
                                        infoPanel.setLoadingVisible(true);
                                    }
                                } else {
                                    infoPanel.getHistoryPanel().openHistory();
                                }
                            }
                            if (infoPanel != null) {
                                infoPanel.getHistoryPanel().hideOverlay();
                            }
                            break;
                        // Mini poker and dragon results are forwarded to their singleton scenes
                        // without further checks.
                        case 2046:
                            MiniPokerTurn miniPokerTurn = new MiniPokerTurn(msg);
                            MiniPokerScreen.getInstance().handleResult(miniPokerTurn);
                            break;
                        case 2049:
                            DragonResponse dragonResponse = new DragonResponse(msg);
                            DragonScene.getInstance().handleResponse(dragonResponse);
                            break;
                        // Table data for the leaderboard: on code 1 the panel is placed at the
                        // origin of the overlay stage; its own try/catch keeps a failure from
                        // ending the batch.
                        case 2054:
                            try {
                                TableResponse tableResponse = new TableResponse(msg);
                                if (tableResponse.getCode() == 1) {
                                    LeaderboardPanel panel = LeaderboardPanel.getInstance(true, tableResponse);
                                    panel.setPosition(0, 0);
                                    overlayStage.addActor(panel);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only a help response whose code is true changes anything; a false code leaves the panel as
     * it was.
     */
    public void showPlayerPanel(Help help) {
        try {
            if (help.isCode()) {
                if (popupPanel == null) {
                    popupPanel = new GameGuideDialog(mainStage, overlayStage, help.getRule());
                }
                // The first response creates the panel. A hidden panel is shown again, and each
                // response puts its own text in.
                if (!popupPanel.isVisible()) {
                    // The panel is marked shown before the text is set and before it is made
                    // visible.
                    popupPanel.setShown(true, true);
                    popupPanel.setMessage(help.getRule());
                    popupPanel.setVisible(true);
                } else {
                    popupPanel.setMessage(help.getRule());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens a DialogManager only when flag is true, and returns flag unchanged so callers can
     * chain on it; its buttons use a TransitionClickListener bound to this screen.
     */
    public boolean showDialog(String msg, boolean flag, boolean flag1) {
        TransitionClickListener listener = new TransitionClickListener(this);
        if (flag) {
            DialogManager dialog = new DialogManager(this.mainStage, this.overlayStage);
            dialog.show(msg, listener, flag, flag1);
        }
        return flag;
    }

    /**
     * Statics are reset before the exit so the mini-game singletons and the floating widget are
     * released before the app ends.
     */
    public void exitApp(String msg, boolean flag, boolean flag1) {
        this.resetSharedState();
        Gdx.app.exit();
    }

    /**
     * Each call builds a new MessageDialog and replaces waitDialog with it; flag is returned
     * unchanged.
     */
    public boolean showWaitDialog(String msg, boolean flag, boolean flag1) {
        waitDialog = new MessageDialog(this.mainStage, this.overlayStage);
        waitDialog.toggleWindow(msg, flag, flag1);
        return flag;
    }

    // only the first call opens the dialog; later calls just count
    public boolean showMessageDialog(String title, String msg, boolean flag, boolean flag1) {
        dialogCount++;
        if (dialogCount == 1) {
            waitDialog = new MessageDialog(this.mainStage, this.overlayStage);
            ScheduleClickListener listener = new ScheduleClickListener(this);
            waitDialog = new MessageDialog(this.mainStage, this.overlayStage);
            waitDialog.showConfirm(title, msg, listener, flag, flag1, true);
        }
        return flag;
    }

    /**
     * Empty or null messages are ignored. The toast is centered on the design width at height y1;
     * e.g. with a design width of 1920 and a 400-wide toast, x = 960 - 200 = 760.
     */
    public void showToast(String msg, int y, int y1, boolean flag) {
        if (msg != null && !msg.equals("")) {
            Toast toast = new Toast(msg);

            toast.setOrigin(Align.center);
            toast.setPosition((AppConfig.designWidth / 2f) - (toast.getWidth() / 2f), y1);

            // The toast starts at 75 percent height, springs back to full height in 0.2 s, stays 3
            // s and then removes itself, about 3.2 s in all.
            SequenceAction action = Actions.sequence(
                    Actions.sizeTo(toast.getWidth(), toast.getHeight() * 0.75f),
                    Actions.sizeTo(toast.getWidth(), toast.getHeight(),
                            0.2f, Interpolation.bounceOut),
                    Actions.delay(3f), Actions.removeActor(toast));

            toast.addAction(action);
            // Added to the overlay stage so it appears above the screen content.
            overlayStage.addActor(toast);
        }
    }


    /**
     * Sends a client-info request once more than 15 seconds have built up; at 60 frames per second
     * that is roughly every 901 frames. The timer is reset to 0 rather than reduced by 15, so any
     * overshoot is dropped.
     */
    public void autoSaveTick(float delta) {
        if (autoSaveEnabled) {
            autoSaveTimer += delta;
            if (autoSaveTimer > 15) {
                ScreenTransitionGame.NetworkSender.send(RequestFactory.buildClientInfo());
                autoSaveTimer = 0;
            }
        }
    }

    /**
     * Checks the socket's closed flag once about every 3 seconds, not every frame. A closed socket
     * brings up the disconnect message through showMessageDialog, whose counter keeps repeated
     * checks from opening more dialogs, and then closes the Tai Xiu dialog.
     */
    public void tickConnectionWarning(float delta) {
        connectionTimer += delta;
        if (connectionTimer > 3) {
            if (SocketClient.closed) {
                showMessageDialog(Assets.getString("ps-bdmkn"), Assets.getString("ps-str3"), true, true);
                try {
                    hideBanner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            connectionTimer = 0;
        }
    }

    /**
     * Schedules a ReconnectTask with zero delay on a new Timer, so it runs later on the
     * application thread rather than inside this call.
     */
    public void runDelayed() {
        ReconnectTask task = new ReconnectTask(this);
        Timer timer = new Timer();
        timer.scheduleTask(task, 0);
    }

    /**
     * The account screen is built on the first call and reused after that; until then infoPanel
     * stays null, which is why message handlers check it.
     */
    public void showBottomPanel(boolean flag, boolean flag1) {
        if (this.infoPanel == null) {
            infoPanel = new AccountScreen(this.mainStage, this.overlayStage, this.gameApp, this);
        }
        infoPanel.showWindow(flag, flag1);
    }

    /**
     * Copies the user info into GameConfig.roomDetails and returns it, or returns null if any step
     * throws. Fields set before the failure keep their new values.
     */
    public UserInfo applyRoomState(GetUserInfoResponse getUserInfoResponse) {
        UserInfo userInfo = null;
        try {
            userInfo = getUserInfoResponse.getUserInfo();
            GameConfig.roomDetails.avatar = userInfo.getAvatar();
            GameConfig.roomDetails.money = userInfo.getMoney();
            // The level is capped at 14: a reported 17 is stored as 14, a 9 stays 9.
            if (userInfo.getLevel() > 14) {
                GameConfig.roomDetails.level = 14;
            } else {
                GameConfig.roomDetails.level = userInfo.getLevel();
            }
            GameConfig.roomDetails.phone = userInfo.getPhone();
            GameConfig.roomDetails.email = userInfo.getEmail();
            GameConfig.roomDetails.entryFee = userInfo.getNumPlays();
            GameConfig.roomDetails.nickname = userInfo.getName();
            GameConfig.roomDetails.balance = userInfo.getRealMoney();
            GameConfig.roomDetails.updateLevelMoney = userInfo.getUpdateLevelMoney();
            GameConfig.roomDetails.currentVipRecharge = userInfo.getCurrentVipRecharge();
            GameConfig.roomDetails.nextVipRecharge = userInfo.getNextVipRecharge();
            GameConfig.roomDetails.redBalance = userInfo.getSafeCash();
            GameConfig.roomDetails.vipLevel = userInfo.getVip();
            GameConfig.roomDetails.levelProgress = userInfo.getExpPercent();
            GameConfig.lobbyName = userInfo.getSecurityRules();
            // The card is updated only if it exists, since this can run before any card is built.
            if (GameConfig.roomDetails.playerCard != null)
                GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
        } catch (Exception e) {
            e.printStackTrace();
            userInfo = null;
        }
        return userInfo;
    }

    /**
     * Returns the text before the first "|": "a|b|c" gives "a", "abc" is returned as is, and null
     * gives "".
     */
    public String beforePipe(String response) {
        if (response != null) {
            if (response.contains("|")) {
                response = response.
                        substring(0, response.
                                indexOf("|")).toString();
            }
        } else {
            response = "";
        }
        return response;
    }

    /**
     * Returns the text after the first "|", but only when the input is longer than 2 characters:
     * "a|b|c" gives "b|c", while "a|" and "|x" give "", as does null or any input with no "|".
     */
    public String afterPipe(String response) {
        String data = "";
        if (response != null) {
            if (response.contains("|") && response.length() > 2) {
                data = response.substring(response.indexOf("|") + 1).toString();
            }
        }
        return data;
    }

    /**
     * An existing widget is moved to this screen's overlay stage. Otherwise a new one is built at
     * x 1780, with a drag-touch and a drag-move listener and a looping attention animation.
     */
    public void setupFloatingButton() {
        if (floatingButton != null) {
            floatingButton.attachStage(overlayStage);
        } else {
            floatingButton = new TaiXiuWidget(this.overlayStage, this);
            floatingButton.setPosition(1780, GameConfig.boardWidth);
            floatingButton.addListener(new DragTouchListener(this));
            try {
                floatingButton.addListener(new DragMoveListener(this));
                // slide in, shake, slide back out, then wait
                RepeatAction repeat = Actions.forever(Actions.sequence(Actions.moveTo(1700, GameConfig.boardWidth, 1),
                        Actions.delay(1), Actions.sequence(Actions.moveTo(1700, GameConfig.boardWidth + 3, 0.1f),
                                Actions.moveTo(1700, GameConfig.boardWidth - 3, 0.2f),
                                Actions.moveTo(1700, GameConfig.boardWidth + 3, 0.2f),
                                Actions.moveTo(1700, GameConfig.boardWidth - 3, 0.2f)),
                        Actions.delay(3), Actions.moveTo(1780, GameConfig.boardWidth, 1), Actions.delay(10)));
                // Each cycle lasts about 16.7 s: 1 s slide in to x 1700, 1 s pause, a 0.7 s shake
                // of 3 units up and down, 3 s pause, 1 s slide back to x 1780, and 10 s pause.
                floatingButton.addAction(repeat);
                // A nonzero tableIndex starts the widget's countdown from that value when it is
                // created.
                if (GameConfig.tableIndex != 0) {
                    floatingButton.value = GameConfig.tableIndex;
                    floatingButton.started = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts the floating widget on this screen's overlay and closes the static popups. Each active
     * mini-game (Tai Xiu, mini poker, dragon) is re-added to the overlay stage and told about the
     * new stages, so it carries over to this screen.
     */
    public void refreshStages() {
        overlayStage.addActor(floatingButton);
        LeaderboardPopup.close();
        RankingPanel.destroy();
        TaiXiuHistoryPanel.close();

        callavo.gamedoithuong.online.minipoker.RankingPanel.close();
        HistoryPanel.dismiss();

        DragonHistoryPanel.close();
        SessionHistoryPanel.close();

        LeaderboardPanel.dismiss();
        // Tai Xiu gets both stages; the other two mini-games only get the overlay stage.
        if (TaiXiuDialog.active) {
            overlayStage.addActor(TaiXiuDialog.getInstance());
            TaiXiuDialog.getInstance().setStages(this.mainStage, this.overlayStage);
        }

        if (MiniPokerScreen.active) {
            overlayStage.addActor(MiniPokerScreen.getInstance());
            MiniPokerScreen.getInstance().attachToStage(overlayStage);
        }

        if (DragonScene.isActive) {
            overlayStage.addActor(DragonScene.getInstance());
            DragonScene.getInstance().attachStage(overlayStage);
        }
        System.gc();
    }

    /**
     * Points the Tai Xiu singleton at this screen's stages; show() calls it after the floating
     * widget is set up.
     */
    public void rebindStage() {
        TaiXiuDialog.getInstance().setStages(this.mainStage, this.overlayStage);
    }


    /**
     * Only money type 1 updates the card's cash and shows the gift amount floating up from (370,
     * 870); other money types change nothing here.
     */
    public void applyRewardState(GiftCodeResponse response) {
        if (response.getMoneyType() == 1) {
            GameConfig.roomDetails.playerCard.setGold(response.getCash());
            showFloatingText(overlayStage, response.getValueGiftCode(), 370, 870, 0, 50);
        }
    }

    /**
     * Negative values are shown with a minus sign: -250 becomes 250 with plus false. The text
     * fades in over 1 s and waits 0.5 s, then fades out over 1 s while moving by (z, t) over 2 s;
     * for example, applyRewardState passes 0 and 50, which moves it 50 units up.
     */
    public static void showFloatingText(Stage mainStage, long value, int x, int y, int z, int t) {
        boolean plus = true;
        if (value < 0) {
            plus = false;
            value = -value;
        }
        ScoreDisplay text = new ScoreDisplay(value, plus, x, y);
        text.addAction(Actions.sequence(
                Actions.alpha(1f, 1f), Actions.delay(0.5f),
                Actions.parallel(Actions.alpha(0f, 1f), Actions.moveBy(z, t, 2f,
                        Interpolation.swingIn))));
        mainStage.addActor(text);
    }
}
