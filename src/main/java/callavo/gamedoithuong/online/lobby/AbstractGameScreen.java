/*
 * Base for a game-table screen, built on the shared GameConfig state and left to subclasses for
 * round handling and seat lookup. show creates the bet, chat-log and countdown panels, setTitles
 * adds the header labels and buttons, and buildLayout picks a table frame by GameConfig.seatIndex
 * and then calls buildContent. Each frame, update2 hands queued server messages to processRound
 * while holding a lock on the batch. The chat, ready, roster and timer methods update seat panels
 * and GameConfig.gameRoom players.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.ScreenshotUtil;
import callavo.gamedoithuong.online.input.GameInputProcessor;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.model2.ElapsedTimer;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.CancelResponse;
import callavo.gamedoithuong.online.response.ChatResponse;
import callavo.gamedoithuong.online.response.Player;
import callavo.gamedoithuong.online.response.ReadyResponse;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.ui.DealerActor;
import callavo.gamedoithuong.online.ui.GameWaitPanel;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.LightBeacon;
import callavo.gamedoithuong.online.ui.MainMenu;
import callavo.gamedoithuong.online.ui.OrbitingSprite;
import callavo.gamedoithuong.online.ui.ParticleSpawner;
import callavo.gamedoithuong.online.ui.StatusBarGroup;
import callavo.gamedoithuong.online.ui.listeners.ChallengeScreen;
import callavo.gamedoithuong.online.ui.listeners.ChatDialog;

import java.util.Vector;
import com.badlogic.gdx.utils.Align;

public abstract class AbstractGameScreen<T> extends BaseGameScreen
{
    /**
     * Static, so every screen of this type shares the count and the 13 score slots.
     */
    public static int roundCount = 0;
    public static int[] scores = new int[13];
    /**
     * Static flag that show clears each time a screen of this type is shown.
     */
    public static boolean sceneReady = false;
    protected Image backButton;
    protected Image cameraButton;
    protected LabeledButton inviteButton;
    protected StatusBarGroup hintPanel;
    public ChatDialog resultPanel;
    protected GameWaitPanel waitPanel;
    public DealerActor boardWidget;
    public MainMenu chatPanel3;
    protected Label topLabel;
    protected Label bottomLabel;
    private OrbitingSprite sparkleEffect;
    protected int frameTicks = 0;
    protected int pendingCount = 0;
    /**
     * Seconds added up by update2; message processing waits until it passes 1.0.
     */
    protected float elapsedTime2 = 0.0F;
    protected float turnTime = 0.0F;
    protected float lastTurnTime = 0.0F;
    public boolean isMyTurn = false;
    protected boolean timerPaused = false;
    protected int selectedIndex = 0;
    /**
     * Countdown that refreshTimer restarts with the chosen number of seconds.
     */
    protected ElapsedTimer roundState = new ElapsedTimer();


    public AbstractGameScreen(ScreenTransitionGame gameApp)
    {
        super(gameApp);
    }

    @Override
    public InputProcessor getInputProcessor()
    {
        // A new GameInputProcessor is made on each call. InputMultiplexer offers each event to
        // overlayStage, then mainStage, then the touch handler, moving on only when the earlier
        // one does not handle it.
        GameInputProcessor touchHandler = new GameInputProcessor(gameApp);
        return new InputMultiplexer(this.overlayStage, this.mainStage, touchHandler);
    }

    @Override
    public void show()
    {
        super.show();
        // Cleared on every show. Because the field is static, this also resets it for other
        // screens of this type.
        sceneReady = false;
        this.betPanel = new ChallengeScreen(this.mainStage, this.overlayStage, this.gameApp, this);
        this.resultPanel = new ChatDialog(this.mainStage, this.overlayStage);
        // The countdown panel starts visible with 0 remaining and the start hint, until
        // refreshTimer sets a real countdown.
        this.waitPanel = new GameWaitPanel(0, this.camera);
        this.waitPanel.setPosition(693.0F, 455.0F);
        this.waitPanel.setVisible(true);
        this.waitPanel.setRemaining(0);
        this.waitPanel.showStartHint();
        GameConfig.connected = true;
        this.refreshStages();
    }

    public void setTitles(String titleA, String titleB)
    {
        // If waitPanel already has a parent, scene2d moves it, which puts it on top of mainStage's
        // draw order.
        this.mainStage.addActor(this.waitPanel);
        // The Color int constructor takes a packed RGBA8888 value.
        this.topLabel = new Label(titleA, Assets.instance.skin, "helvet-font", new Color(-1));
        this.bottomLabel = new Label(titleB, Assets.instance.skin, "helvet-font", new Color(-1744129));
        this.topLabel.setAlignment(Align.left);
        this.topLabel.setPosition(129.0F, 1014.0F);
        this.topLabel.setWidth(329.0F);
        this.topLabel.setFontScale(0.8F);
        this.topLabel.setHeight(42.0F);
        this.mainStage.addActor(this.topLabel);
        this.bottomLabel.setAlignment(Align.left);
        this.bottomLabel.setPosition(129.0F, 972.0F);
        this.bottomLabel.setFontScale(0.8F);
        this.bottomLabel.setWidth(329.0F);
        this.bottomLabel.setHeight(42.0F);
        this.mainStage.addActor(this.bottomLabel);
        Image settingsButton = new Image(Assets.instance.skin.getDrawable("btn-setting-nomal2"));
        // The settings button opens the inherited chatPanel (see OpenSettingsListener).
        settingsButton.addListener(new OpenSettingsListener(this));
        settingsButton.setPosition(1818.0F, 973.0F);
        this.mainStage.addActor(settingsButton);
        this.backButton = ImageFactory.createImage("quaylai-btn");
        // The back button shows or hides chatPanel3 through toggleChat.
        this.backButton.addListener(new ToggleChatListener(this));
        this.cameraButton = ImageFactory.createImage("btn-camera");
        // The camera button reads the image setting and starts ShotEffectStarter on a new thread.
        this.cameraButton.addListener(new CameraClickListener(this));

        // The invite button and its sparkle exist only when allowRecharge is "1" and
        // allowRechargeMessage is empty. Otherwise inviteButton stays null.
        if (GameConfig.allowRecharge.equals("1") && GameConfig.allowRechargeMessage.equals("")){
            this.inviteButton = new LabeledButton(Assets.getString("ntig"), "db-nc-ig", 200.0F, "helvet-font",  1.0F, -1812481, 30.0F, 0.0F);
            inviteButton.addPressFeedback();
            inviteButton.addListener(new ScreenClickListener(this));
            this.inviteButton.setPosition(1434.0F, 974.0F);
            this.mainStage.addActor(this.inviteButton);

            this.sparkleEffect = new OrbitingSprite(234.0F, 80.0F, 8.0F, 1.0F, "home-sparkle", 2, 3);
            this.sparkleEffect.setPosition(1545.0F, 1010.0F);
            this.mainStage.addActor(this.sparkleEffect);
        }

        this.cameraButton.setPosition(1702.0F, 973.0F);
        this.backButton.setPosition(26.0F, 973.0F);
        this.hintPanel = new StatusBarGroup();
        this.hintPanel.setPosition(310.0F, 10.0F);
        // The hint panel starts hidden.
        this.hintPanel.setVisible(false);
        this.mainStage.addActor(this.hintPanel);
        // These two buttons go on overlayStage, which gets input before mainStage, so they are
        // hit-tested ahead of any table actor under them.
        this.overlayStage.addActor(this.cameraButton);
        this.overlayStage.addActor(this.backButton);
    }

    public void showNotice(String msg)
    {
        // A toast appears only for a non-null, non-empty path. A null or "" result shows nothing.
        String imgPath = ScreenshotUtil.saveScreenshot(msg);
        if (imgPath != null && !imgPath.equals("")) {
            this.showToast("" + imgPath, 100, 700, true);
        }
    }

    public void showChatBackground()
    {
        Image bg = new Image(Assets.getPatchDrawable("db-chatingame-bg"));
        // The image is 100 units larger than the design size and sits at -50,-50, so it reaches 50
        // units past every screen edge.
        bg.setWidth(AppConfig.designWidth + 100.0F);
        bg.setHeight(AppConfig.designHeight + 100.0F);
        bg.setPosition(-50.0F, -50.0F);
        this.overlayStage.addActor(bg);
        // It fades to 0.8 alpha in 0.05 s and back to 0 in 0.05 s, a flash of about 0.1 s, and
        // then HideImageRunnable receives the image.
        bg.addAction(Actions.sequence(Actions.alpha(0.8F, 0.05F), Actions.visible(true), Actions.alpha(0.0F, 0.05F), Actions.run(new HideImageRunnable(this, bg))));
    }

    public void update2(float deltaTime)
    {
        // Example with a delta of 0.25 s from 0: after four calls the total is 1.0, and 1.0 > 1.0
        // is false, so the first batch runs on the sixth call, at 1.25.
        if(this.elapsedTime2 > 1.0F && GameConfig.messagesWaiting) {
            super.processPendingMessages();
            // resumedJoins are added to messageBatch and the flag is cleared before processRound
            // runs, so messages flagged during processing wait for a later frame.
            GameConfig.messageBatch.addAll(GameConfig.resumedJoins);
            GameConfig.messagesWaiting = false;
            // Holding the batch's monitor makes other code that synchronizes on messageBatch wait
            // until processing and both clears have finished.
            synchronized (GameConfig.messageBatch) {
                this.processRound(GameConfig.messageBatch);
                // Both lists are emptied only after processRound returns. resumedJoins were merged
                // into messageBatch beforehand.
                GameConfig.resumedJoins.clear();
                GameConfig.messageBatch.clear();
            }
        }
        this.elapsedTime2 += deltaTime;
    }

    public void toggleChat()
    {
        // chatPanel3 is created on the first toggle and starts hidden, so that first call takes
        // the opening branch.
        if(this.chatPanel3 == null) {
            this.chatPanel3 = new MainMenu(this);
            this.chatPanel3.setVisible(false);
        }
        if(!this.chatPanel3.isVisible()) {
            // Seat index 4 places the panel 100 units higher (748 instead of 648).
            if(GameConfig.seatIndex == 4) {
                this.chatPanel3.setPosition(26.0F, 748.0F);
            } else {
                this.chatPanel3.setPosition(26.0F, 648.0F);
            }
            // It is re-added on every open, which puts it on top of overlayStage.
            this.overlayStage.addActor(this.chatPanel3);
            this.chatPanel3.setTouchable(Touchable.enabled);
            this.chatPanel3.addAction(Actions.scaleTo(1.0F, 1.0F));
            // Alpha is set to 0 before the panel is made visible, so the 0.2 s fade-in starts from
            // fully transparent.
            this.chatPanel3.getColor().a = 0.0F;
            this.chatPanel3.setVisible(true);
            this.chatPanel3.addAction(Actions.alpha(1.0F, 0.2F));
        } else {
            this.chatPanel3.setOrigin(1);
            this.chatPanel3.addAction(Actions.alpha(0.0F, 0.2F));
            // A closed panel stops taking touch input.
            this.chatPanel3.setTouchable(Touchable.disabled);
            this.chatPanel3.setVisible(false);
        }
    }

    protected void buildLayout()
    {
        // The root table is built first. clear then removes every actor already on mainStage,
        // including waitPanel and the title labels if setTitles has run.
        Table rootTable = this.createRootTable();
        this.mainStage.clear();
        Stack root = new Stack();
        root.setSize((float)AppConfig.designWidth, (float)AppConfig.designHeight);
        root.add(rootTable);
        Image border;
        // Seat indexes 1, 2, 3 and 13 use cardTableFrame, and every other value uses tableFrame.
        if(GameConfig.seatIndex == 2 || GameConfig.seatIndex == 3 || GameConfig.seatIndex == 13 || GameConfig.seatIndex == 1) {
            border = new Image(Assets.instance.textures.cardTableFrame);
            // Centred as half the design size minus half the frame size. For example, a 1920 by
            // 1080 design with a 1600 by 900 frame gives 160, 90.
            border.setPosition((float)AppConfig.designWidth / 2.0F - border.getWidth() / 2.0F, (float)AppConfig.designHeight / 2.0F - border.getHeight() / 2.0F);
            this.mainStage.addActor(root);
            this.mainStage.addActor(border);
            // Only seats 2, 3 and 13 get the dealer actor and the 1105 by 110 strip at -7,-7. For
            // seat 1, boardWidget keeps whatever value it had.
            if(GameConfig.seatIndex != 1) {
                boardWidget = new DealerActor();
                boardWidget.setPosition(760.0F, 673.0F);
                this.mainStage.addActor(boardWidget);
                Image bg = new Image(Assets.getPatchDrawable("db-xito-bg1"));
                bg.setWidth(1105.0F);
                bg.setHeight(110.0F);
                bg.setPosition(-7.0F, -7.0F);
                this.mainStage.addActor(bg);
            }
        } else {
            border = new Image(Assets.instance.textures.tableFrame);
            border.setPosition((float)AppConfig.designWidth / 2.0F - border.getWidth() / 2.0F, (float)AppConfig.designHeight / 2.0F - border.getHeight() / 2.0F);
            this.mainStage.addActor(root);
            this.mainStage.addActor(border);
        }
        // The background and the frame both take touches and hide messages when clicked.
        root.setTouchable(Touchable.enabled);
        root.addListener(new HideMessagesClickListener(this));
        border.setTouchable(Touchable.enabled);
        border.addListener(new HideMessagesAltClickListener(this));
        // Called last, so subclass actors draw above the background, frame and dealer.
        this.buildContent();
    }

    private Table createRootTable()
    {
        Table table = new Table();
        // Fills the Stack that holds it, so it spans the full design size.
        table.setFillParent(true);
        TextureRegionDrawable background = new TextureRegionDrawable(Assets.instance.textures.background);
        table.setBackground(background);
        return table;
    }

    public void showProgress()
    {
        // Each call adds a new spawner to mainStage.
        ParticleSpawner particleSpawner = new ParticleSpawner();
        particleSpawner.start(7, 540.0F, 30.0F, 1000, 230, 10, 1, false);
        this.mainStage.addActor(particleSpawner);
        particleSpawner.setActive(true);
    }

    public void setPlayerReady(ReadyResponse readyResponse)
    {
        long uid = readyResponse.getUid();
        // A uid that is not in gameRoom is ignored.
        PlayerState player2 = GameConfig.gameRoom.findPlayer(uid);
        if(player2 != null) {
            player2.isReady = true;
        }
    }

    public void handleEvent(ChatResponse chatResponse)
    {
        // Any exception here is printed and swallowed. If showing the bubble throws, the message
        // is not added to resultPanel's log.
        try {
            PlayerSeat panel = this.findPlayerPanel(chatResponse.getUid());
            // The bubble needs a seat panel, but a null panel still lets the message reach the
            // log.
            if(panel != null) {
                panel.showChatBubble(chatResponse.getMessage(), chatResponse.getUsernameColor(), chatResponse.getTextColor());
                // Brings the seat panel to the top of its parent so the bubble draws above
                // neighbouring actors.
                panel.toFront();
            }
            this.resultPanel.addMessage(chatResponse.getAvata(), chatResponse.getMessage(), chatResponse.getSrcName(), chatResponse.getUid(), chatResponse.getUsernameColor(), chatResponse.getTextColor());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshTimer()
    {
        // The turn timers are zeroed and unpaused on each refresh.
        this.turnTime = 0.0F;
        this.lastTurnTime = this.turnTime;
        this.timerPaused = false;
        this.waitPanel.setVisible(true);
        this.mainStage.addActor(this.waitPanel);
        // A positive bannerState takes priority and is used once. It is reset to 0, so the next
        // call falls back to waitTimeSec (own turn) or readyTimeSec. For example, bannerState 5
        // counts down 5 seconds and leaves bannerState at 0.
        if(GameConfig.gameRoom.bannerState > 0) {
            this.waitPanel.showReady();
            this.waitPanel.setRemaining(GameConfig.gameRoom.bannerState);
            this.roundState.start(GameConfig.gameRoom.bannerState);
            GameConfig.gameRoom.bannerState = 0;
        } else if(this.isMyTurn) {
            this.waitPanel.showQueued();
            this.waitPanel.setRemaining(GameConfig.waitTimeSec);
            this.roundState.start(GameConfig.waitTimeSec);
        } else {
            this.waitPanel.showReady();
            this.waitPanel.setRemaining(GameConfig.readyTimeSec);
            this.roundState.start(GameConfig.readyTimeSec);
        }
        this.mainStage.addActor(this.waitPanel);
    }

    public void updatePlayers(Vector<Player> rosterPlayers)
    {
        for (Player rosterPlayer : rosterPlayers) {
            long uid = rosterPlayer.getId();
            PlayerState player2 = GameConfig.gameRoom.findPlayer(uid);
            // Roster entries with no matching player in gameRoom are skipped.
            if(player2 == null) {
                continue;
            }
            player2.money = rosterPlayer.getCash();

            // For the local user, the cash is also copied to roomDetails.money.
            if (GameConfig.roomDetails.userId == uid) {
                GameConfig.roomDetails.money = rosterPlayer.getCash();
            }


            player2.remainCard = rosterPlayer.getCards();

            player2.point = rosterPlayer.getPoint();
            if(rosterPlayer.getNotEnoughMoney()) {
                player2.isOut = true;
            }

            player2.matchMoney = rosterPlayer.getMoney();
            player2.cardType = rosterPlayer.getCardsType();
            player2.preMoney = rosterPlayer.getTotalMoney();
            // The final isOut is outGame OR notEnoughMoney, overwriting the value set above. If
            // both are false, a previous true is cleared.
            player2.isOut = rosterPlayer.getOutGame() || rosterPlayer.getNotEnoughMoney();
            player2.order = rosterPlayer.getWinOrder();
            player2.focusCards = rosterPlayer.getFocusCards();
        }
    }

    public void showBadge()
    {
        // The beacon is added only when clickCount is exactly 1.
        if(GameConfig.clickCount == 1) {
            LightBeacon beaconImage = new LightBeacon();
            beaconImage.setPosition(1250.0F, 940.0F);
            this.mainStage.addActor(beaconImage);
        }
    }

    /**
     * update2 calls this with the merged batch while holding its lock and ignores the return
     * value.
     */
    public abstract int processRound(Vector<ServerMessage> messageList);

    protected abstract void handleMessage(CancelResponse cancelResponse);

    /**
     * May return null. handleEvent checks for null before using the result.
     */
    protected abstract PlayerSeat findPlayerPanel(long uid);

    /**
     * Called at the end of buildLayout, after mainStage has been cleared and the frame added.
     */
    public abstract void buildContent();

    protected abstract void refreshContent();
}
