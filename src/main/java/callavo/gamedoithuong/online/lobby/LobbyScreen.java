/*
 * Drives the table-selection lobby: it builds a layout from the feature switches in GameConfig,
 * polls the server for tables, and turns incoming server messages into table tiles, chat bubbles,
 * invitations and marquee text. Screen code puts requests on ScreenTransitionGame.NetworkSender,
 * and replies arrive through GameConfig.messageBatch. Each render drains that batch through
 * processRound, which fills shared state such as GameConfig.playerStats and then redraws the
 * affected widgets. The first render waits just over 0.1 s before requesting a table level. After
 * that it repeats the request every 15 s. buildLayout must run before any message handling,
 * because the handlers reach into panels, labels and scroll panes that it creates.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.input.ScreenBackKeyListener;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.listeners.HomeScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.response.ChatData;
import callavo.gamedoithuong.online.response.ChatResponse;
import callavo.gamedoithuong.online.response.GetTableListResponse;
import callavo.gamedoithuong.online.response.HistoryChatResponse;
import callavo.gamedoithuong.online.response.InviteResponse;
import callavo.gamedoithuong.online.response.SystemNoticeResponse;
import callavo.gamedoithuong.online.response.TopResponse;
import callavo.gamedoithuong.online.ui.ArrowButton;
import callavo.gamedoithuong.online.ui.BettingOptions;
import callavo.gamedoithuong.online.ui.BottomBarSparkle;
import callavo.gamedoithuong.online.ui.ChatBubble;
import callavo.gamedoithuong.online.ui.ChatPanel;
import callavo.gamedoithuong.online.ui.CoinButton;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.HighlightGroup;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.LevelButton;
import callavo.gamedoithuong.online.ui.ListPanel;
import callavo.gamedoithuong.online.ui.MarqueeLabel;
import callavo.gamedoithuong.online.ui.PlayerSeat2;
import callavo.gamedoithuong.online.ui.ScrollContainer;
import callavo.gamedoithuong.online.ui.SparkleLabel;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.dragon.DragonScene;
import callavo.gamedoithuong.online.ui.listeners.BetDialog;
import callavo.gamedoithuong.online.ui.listeners.ChatDialog;
import callavo.gamedoithuong.online.ui.listeners.InviteDialog;
import callavo.gamedoithuong.online.minipoker.MiniPokerScreen;
import callavo.gamedoithuong.online.taixiu.TaiXiuDialog;

import java.util.LinkedList;
import java.util.Vector;
import com.badlogic.gdx.utils.Align;

/**
 * Abstract base for lobby screens; the only member left for subclasses to fill is the empty
 * enterRoom hook, while title and the protected widgets are set or read by subclasses.
 */
public abstract class LobbyScreen extends BaseGameScreen {
   protected Image lightMiddle;
   protected Image lightRight;
   protected HighlightGroup highlightGroup;
   protected ChatDialog chatDialog;
   protected ScrollPane playerScroll;
   protected ScrollContainer chatScroll;
   protected Table chatTable;
   private Label chatInputLabel;
   private ListPanel listPanel;
   MarqueeLabel marquee;
   /**
    * Pieces of distinctBets after splitting on "#", read as the first three button values by
    * refreshBettingOptions.
    */
   private String[] betParts;
   private ChatPanel chatPanel;
   ScrollPane contentScroll;
   private Table leftPanel;
   private Table rightPanel;
   protected Label tabTs;
   /**
    * Only created in buildLeftPanel; buildPlayerList reads its direction to decide whether to
    * scroll the content back to the right.
    */
   ArrowButton arrowButton;
   /**
    * Non-null only when GameConfig.pendingCount was 1 at header build time; several methods test
    * or assume this.
    */
   BettingOptions bettingOptions;
   SparkleLabel sparkleLabel;
   LevelButton levelButton2;
   /**
    * Mirrors the light animation state last applied, so render only calls setLightsActive when
    * GameConfig.soundOn changes rather than restarting the loops every frame.
    */
   private boolean lightsActive;
   protected Label tabCt;
   protected Label tabDg;
   protected Image playButton;
   protected Image lightLeft;
   protected String title = "";
   /**
    * True until the first delayed table request is sent from render.
    */
   protected boolean firstFrame = true;
   /**
    * Seconds accumulated since the last request or refresh in render, reset to zero after each
    * one.
    */
   protected float elapsedTime = 0.0F;
   protected Table middlePanel = new Table();
   /**
    * Number of distinct minimum bets found by collectDistinctBets; used as the split limit in
    * refreshBettingOptions.
    */
   private int distinctCount = 0;
   private String distinctBets = "";
   /**
    * Newest chat bubbles in arrival order; the live chat handler keeps at most 30 by dropping the
    * oldest.
    */
   protected LinkedList<ChatBubble> chatBubbles = new LinkedList<>();
   /**
    * Wide row holding the left, middle and right panels side by side inside contentScroll; 744 +
    * 1298 + 542 = 2584 units across.
    */
   private Table contentTable = new Table();

   public LobbyScreen(ScreenTransitionGame game) {
      super(game);
   }

   @Override
   public InputProcessor getInputProcessor() {
      // A fresh HomeScreen is built on each call and handed to the back-key listener as its
      // target.
      ScreenBackKeyListener backKeyListener = new ScreenBackKeyListener(this.gameApp, new HomeScreen(this.gameApp));
      // Order matters: the overlay stage sees input first so dialogs take taps before the lobby
      // widgets beneath, and the back-key listener only gets events both stages leave unhandled.
      return new InputMultiplexer(this.overlayStage, this.mainStage, backKeyListener);
   }

   @Override
   public void show() {
      // Created before super.show() and before the layout, so the dialog exists by the time any
      // chat message is handled.
      this.chatDialog = new ChatDialog(this.mainStage, this.overlayStage);
      super.show();
      this.buildLayout();
      // Both flags are reset on every entry to the lobby so that state left over from an earlier
      // screen does not carry over.
      GameConfig.dealing = false;
      GameConfig.connected = false;
      this.refreshStages();
      // Added after buildLayout, which clears mainStage, so the loading toast is not wiped and
      // sits above the layout actors added before it.
      this.toastMenu.setPosition(562.0F, 354.0F);
      this.toastMenu.setLoading(true);
      this.mainStage.addActor(this.toastMenu);
   }

   @Override
   public void render(float delta) {
      Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      // 16384 is the GL color-buffer bit, so only the color buffer is cleared to the opaque black
      // set on the line above.
      Gdx.gl.glClear(16384);
      if(this.firstFrame) {
         // The small delay lets the first frames draw before the friend query and table request go
         // out; requestLevel reuses the last level stored in GameConfig.dealCount.
         if(this.elapsedTime > 0.1F) {
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildFriendQuery(GameConfig.roomDetails.userId));
            this.toastMenu.setLoading(true);
            this.firstFrame = false;
            this.requestLevel(GameConfig.dealCount);
            this.elapsedTime = 0.0F;
         }
      } else if(this.elapsedTime > 15.0F) {
         // periodic refresh of the table list
         if(GameConfig.pendingCount == 1) {
            // In pendingCount 1 mode the table list is fetched again from the server; in mode 0
            // the already stored desks are redrawn with no filter.
            this.requestLevel(GameConfig.dealCount);
         } else if(GameConfig.pendingCount == 0) {
            this.buildPlayerList(0);
         }

         this.elapsedTime = 0.0F;
      }

      // Time is added after the checks, so the first request goes out on the first frame whose
      // accumulated time exceeds 0.1 s.
      this.elapsedTime += delta;
      // Messages are handled before super.render draws, so widgets changed by this batch appear in
      // the same frame.
      this.processPendingMessages();
      super.render(delta);
      if(GameConfig.soundOn) {
         if(!this.lightsActive) {
            this.setLightsActive(true);
            this.lightsActive = true;
         }
      } else if(this.lightsActive) {
         this.setLightsActive(false);
         this.lightsActive = false;
      }

   }

   @Override
   public void processPendingMessages() {
      if(GameConfig.messagesWaiting) {
         // GameConfig.messagesWaiting is lowered before handling starts.
         GameConfig.messagesWaiting = false;
         // Locking messageBatch keeps other threads from adding to it while both handlers read it;
         // anything already in the batch is cleared only after processRound and the base handler
         // have both seen it.
         synchronized (GameConfig.messageBatch) {
            this.processRound(GameConfig.messageBatch);
            super.processPendingMessages();
            GameConfig.messageBatch.clear();
         }
      }

   }

   /**
    * Builds the whole screen in a fixed order: background first, then header, bottom bar, the two
    * side panels, and finally the scroll pane that holds them. buildContentScroll must come last
    * because it places leftPanel, rightPanel, marquee and arrowButton, which the earlier calls
    * create.
    */
   private void buildLayout() {
      Table background = this.buildBackground();
      // Clearing here removes every actor from an earlier build, so the stack added next starts
      // the new layout at the back.
      this.mainStage.clear();
      Stack stack = new Stack();
      this.mainStage.addActor(stack);
      stack.setSize(AppConfig.designWidth, AppConfig.designHeight);
      stack.add(background);
      this.buildHeader(this.title);
      this.buildBottomBar();
      this.buildLeftPanel();
      this.buildRightPanel();
      this.buildContentScroll();
      Interpolation.SwingOut swingOut = Interpolation.swingOut;

      try {
         // levelButton2 exists only in pendingCount 1 mode. GameConfig.score picks the tab it
         // slides under: 0 moves it to x 157 under the first tab, 2 to x 403 under the second, 3
         // to x 653 under the third. Any other score leaves it where buildHeader put it.
         if(this.levelButton2 != null) {
            if(GameConfig.score == 0) {
               this.levelButton2.addAction(Actions.moveTo(157.0F, 968.0F, 0.5F, swingOut));
               this.levelButton2.setLevelText(Assets.getString("b-tb-ts"));
               // Setting enabled makes the next table-list reply run refreshBettingOptions'
               // selection branch once, which selects the fourth option and redraws the tiles.
               this.bettingOptions.enabled = true;
               this.bettingOptions.setSelectedLevel(0);
               this.sparkleLabel.showLabel("ALL", 0.6F, 0.0F, -1206703617);
               // Betting mode true is used only for the score 0 tab; it hides the option buttons
               // and makes onFlipSelected read the front labels and use the 0.85 sparkle scale.
               this.bettingOptions.setBettingMode(true);
               this.bettingOptions.setOptionsVisible(false);
               this.sparkleLabel.setSparkleScale(0.85F);
               this.sparkleLabel.addAction(Actions.sequence(Actions.alpha(0.0F, 0.2F), Actions.moveTo(1652.0F, 947.0F), Actions.alpha(1.0F, 0.2F)));
               this.toastMenu.setLoading(true);
            } else if(GameConfig.score == 2) {
               this.levelButton2.addAction(Actions.moveTo(403.0F, 968.0F, 0.5F, swingOut));
               this.levelButton2.setLevelText(Assets.getString("b-tb-ct"));
               this.bettingOptions.enabled = true;
               this.bettingOptions.setSelectedLevel(0);
               this.sparkleLabel.showLabel("ALL", 0.8F, 0.0F, -2472705);
               this.bettingOptions.setBettingMode(false);
               this.bettingOptions.setOptionsVisible(true);
               this.sparkleLabel.setSparkleScale(1.0F);
               this.sparkleLabel.addAction(Actions.sequence(Actions.alpha(0.0F, 0.2F), Actions.moveTo(1657.0F, 955.0F), Actions.alpha(1.0F, 0.2F)));
               this.toastMenu.setLoading(true);
            } else if(GameConfig.score == 3) {
               this.levelButton2.addAction(Actions.moveTo(653.0F, 968.0F, 0.5F, swingOut));
               this.levelButton2.setLevelText(Assets.getString("b-tb-dg"));
               this.bettingOptions.enabled = true;
               this.bettingOptions.setSelectedLevel(0);
               this.sparkleLabel.showLabel("ALL", 0.8F, 0.0F, -2472705);
               this.bettingOptions.setBettingMode(false);
               this.bettingOptions.setOptionsVisible(true);
               this.sparkleLabel.setSparkleScale(1.0F);
               this.sparkleLabel.addAction(Actions.sequence(Actions.alpha(0.0F, 0.2F), Actions.moveTo(1657.0F, 955.0F), Actions.alpha(1.0F, 0.2F)));
               this.toastMenu.setLoading(true);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Puts the three panels in one wide row inside a 1920-wide scroll pane at y 111, so 2584 − 1920
    * = 664 units are off-screen at any time. Scrolling fully right shows the middle tiles and the
    * right column and hides most of the left list panel.
    */
   public void buildContentScroll() {
      this.contentTable.setWidth(2584.0F);
      this.contentTable.setHeight(832.0F);
      this.middlePanel.clear();
      this.middlePanel.padLeft(18.0F).padRight(18.0F).padTop(72.0F);
      this.middlePanel.setWidth(1298.0F);
      this.middlePanel.setHeight(835.0F);
      // Any existing player list is re-added here; buildPlayerList later replaces it with a fresh
      // one in the same slot.
      this.middlePanel.add(this.playerScroll).expand().align(Align.topLeft);
      this.contentTable.add(this.leftPanel).width(744.0F).height(832.0F);
      this.contentTable.add(this.middlePanel).width(1298.0F).height(832.0F);
      this.contentTable.add(this.rightPanel).width(542.0F).height(832.0F);
      this.contentScroll = new ScrollPane(this.contentTable, Assets.instance.skin);
      this.contentScroll.setWidth(1920.0F);
      this.contentScroll.setHeight(832.0F);
      this.contentScroll.setPosition(0.0F, 111.0F);
      // layout() has to run first so the pane knows its scroll extent; otherwise
      // setScrollPercentX(1) would have no width to scroll over.
      this.contentScroll.layout();
      this.contentScroll.setScrollPercentX(1.0F);
      this.mainStage.addActor(this.contentScroll);
      // A new ScrollEndListener is added to the stage on every call, so each layout build adds one
      // more.
      this.mainStage.addListener(new ScrollEndListener(this));
      // Brought forward so the marquee and arrow, added earlier, draw above the newly added scroll
      // pane rather than under it.
      this.marquee.toFront();
      this.arrowButton.toFront();
      // Sent once per layout build with the current seat index; the reply is handled in the next
      // batch.
      ScreenTransitionGame.NetworkSender.send(RequestFactory.buildTargetClear(GameConfig.seatIndex, 1));
      // The loading indicator stays up until processRound runs for the next batch.
      this.toastMenu.setLoading(true);
   }

   /**
    * Builds the off-screen left column: the list panel, with 57 units of right padding, and the
    * arrow button pinned at x 744, the column's right edge, so the arrow stays next to the visible
    * area when the content is scrolled right.
    */
   public void buildLeftPanel() {
      this.leftPanel = new Table();
      this.leftPanel.setWidth(744.0F);
      this.leftPanel.setHeight(832.0F);
      this.arrowButton = new ArrowButton();
      // Starts turned 90 degrees; ScrollToggleClick handles its taps, and buildPlayerList reads
      // its isAscending state.
      this.arrowButton.addAction(Actions.rotateTo(90.0F));
      this.arrowButton.addListener(new ScrollToggleClick(this));
      this.listPanel = new ListPanel(this, this.title, GameConfig.seatIndex);
      this.leftPanel.add(this.listPanel).width(687.0F).height(670.0F).padTop(72.0F).padBottom(91.0F).padRight(57.0F);
      this.arrowButton.setPosition(744.0F, 91.0F);
      this.leftPanel.addActor(this.arrowButton);
   }

   /**
    * Fills the right column according to GameConfig.allowChat. "0" gives a bare chat panel and a
    * play button wired to ReturnClick. "1" gives a title, a chat area, a tappable input label and
    * a play button wired to ReturnAltClick, and also sends a user status request.
    */
   public void buildRightPanel() {
      this.rightPanel = new Table();
      this.rightPanel.padRight(20.0F);
      this.rightPanel.setWidth(523.0F);
      this.rightPanel.setHeight(832.0F);
      // "1" shows the chat column, "0" only the play button
      if(GameConfig.allowChat.equals("0")) {
         // Chat messages (mid 1300) are handled only when allowChat is "1". In this branch the
         // chat panel gets no incoming messages from this screen.
         this.chatPanel = new ChatPanel();
         // Placed with addActor at fixed coordinates rather than as a table cell, so the chat
         // panel ignores the table layout and may extend 114 units past the column's left side.
         this.chatPanel.setPosition(-114.0F, 100.0F);
         this.rightPanel.addActor(this.chatPanel);
         this.playButton = ImageFactory.createImage("phongcho-btn-choingay");
         this.playButton.addListener(new ReturnClick(this));
         this.playButton.setPosition(0.0F, 33.0F);
         this.rightPanel.addActor(this.playButton);
      } else if(GameConfig.allowChat.equals("1")) {
         // Title label and play button are table cells stacked in three rows; the input background
         // and label are placed absolutely at y 197 over the chat area.
         Label titleLabel = new Label(this.title, Assets.instance.skin, "basaunang-font", new Color(-757399553));
         titleLabel.setFontScale(1.4F);
         titleLabel.setAlignment(Align.center);
         titleLabel.setWidth(523.0F);
         titleLabel.setHeight(40.0F);
         Image chatBackground = new Image(Assets.getPatchDrawable("chat-background"));
         chatBackground.setWidth(523.0F);
         chatBackground.setHeight(545.0F);
         Image inputBackground = new Image(Assets.getPatchDrawable("chat-input-background"));
         inputBackground.setWidth(518.0F);
         inputBackground.setHeight(80.0F);
         inputBackground.setPosition(2.0F, 197.0F);
         this.chatInputLabel = new Label(Assets.getString("str-nc"), Assets.instance.skin, "roboto-font", new Color(-1701339393));
         // Tapping the hint text opens the chat dialog through DialogShowClick rather than taking
         // text input here.
         this.chatInputLabel.addListener(new DialogShowClick(this));
         this.chatInputLabel.setWidth(500.0F);
         this.chatInputLabel.setHeight(80.0F);
         this.chatInputLabel.setFontScale(0.7F);
         this.chatInputLabel.setAlignment(Align.left);
         this.chatInputLabel.setPosition(20.0F, 197.0F);
         this.playButton = ImageFactory.createImage("phongcho-btn-choingay");
         this.playButton.addListener(new ReturnAltClick(this));
         this.rightPanel.add(titleLabel).width(523.0F).height(80.0F).padTop(15.0F);
         this.rightPanel.row();
         this.rightPanel.add(chatBackground).width(523.0F).height(545.0F);
         this.rightPanel.addActor(inputBackground);
         this.rightPanel.addActor(this.chatInputLabel);
         this.rightPanel.row();
         this.rightPanel.add(this.playButton).width(523.0F).height(130.0F).padTop(32.0F).padBottom(32.0F);
         // When allowChat is neither "0" nor "1", the right column stays empty and playButton
         // stays null.
         ScreenTransitionGame.NetworkSender.send(RequestFactory.buildUserStatus((long)GameConfig.seatIndex));
         this.toastMenu.setLoading(true);
      }

   }

   /**
    * Shows an invitation popup only when no Window sits on the overlay stage, the reply's code
    * flag is set, enough time has passed, and none of the listed dialogs or mini-game screens is
    * active.
    */
   public void handleInvite(InviteResponse invite) {
      System.err.println(invite.toString());

      // an open dialog blocks new invitations
      for(Actor actor : this.overlayStage.getActors()) {
         // Any Window on the overlay stage counts, including ones not opened by this class.
         if(actor instanceof Window) {
            return;
         }
      }

      // isCode is false for failed or empty invitations, which are dropped silently apart from the
      // printed dump.
      if(invite.isCode()) {
         // Seconds since the epoch; lastUpdateTime is seeded with this value on the first call so
         // the comparison below has a start point.
         long now = System.currentTimeMillis() / 1000L;
         if(GameConfig.lastUpdateTime == 0L) {
            GameConfig.lastUpdateTime = now;
         }

         // getType acts as a wait in seconds after lastUpdateTime: with lastUpdateTime 1000 and
         // type 30, invitations show only once now reaches 1030. This method never moves
         // lastUpdateTime forward.
         if(invite.getType() + GameConfig.lastUpdateTime <= now && !InviteDialog.isShowing && !ChatDialog.chatOpen && !BetDialog.isShowing && !TaiXiuDialog.active && !DragonScene.isActive && !MiniPokerScreen.active) {
            (new InviteDialog(this.mainStage, this.overlayStage, invite.getSrcName(), invite.getSrcMoney(), invite.getMinBet(), invite.getAvatar())).setShown(true, true);
         }
      }

   }

   /**
    * Does nothing here; subclasses can override it to react to a desk being chosen.
    */
   public void enterRoom(DeskInfo desk) {
   }

   // builds a "#"-separated list of the distinct minimum bets
   protected void collectDistinctBets() {
      // Assumes playerStats and its deskInfo array are present; it is called only right after a
      // table-list reply updates them.
      DeskInfo[] desks = GameConfig.playerStats.deskInfo;
      this.distinctBets = "";
      this.distinctCount = 0;

      for(DeskInfo desk : desks) {
         // Wrapping both sides in "#" makes a match exact: after desks of 100, 200 and 100 the
         // string is "100#200#" with a count of 2, and a bet of 10 would not match inside "100#".
         if(!("#" + this.distinctBets).contains("#" + String.valueOf(desk.minBet) + "#")) {
            this.distinctBets += desk.minBet + "#";
            ++this.distinctCount;
         }
      }

   }

   /**
    * Turns the distinct-bet string into the three option values plus a fixed "ALL" fourth option.
    */
   private void refreshBettingOptions() {
      // The limit of count + 1 keeps the empty piece after the trailing "#": "100#200#500#" with a
      // count of 3 gives ["100", "200", "500", ""].
      this.betParts = this.distinctBets.split("#", this.distinctCount + 1);

      try {
         if(this.bettingOptions != null) {
            this.bettingOptions.setValues(this.betParts[0], this.betParts[1], this.betParts[2], "ALL");
            // Runs only when a tab click or layout build has set enabled. It selects "ALL",
            // redraws the tiles for the selected level, then clears the flag so later table-list
            // replies only update the values.
            if(this.bettingOptions.enabled) {
               this.bettingOptions.selectOption(this.bettingOptions.fourth, 0.3F);
               if(this.bettingOptions.getBettingMode()) {
                  this.sparkleLabel.showLabel("ALL", 0.6F, 0.0F, -1206703617);
               }

               this.buildPlayerList(this.bettingOptions.getSelectedLevel());
               this.bettingOptions.enabled = false;
            }
         } else if(this.bettingOptions == null && GameConfig.pendingCount == 0) {
            this.buildPlayerList(0);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Moves the sparkle label over whichever of the four flip buttons was chosen and shows that
    * button's text. Betting mode reads the front label, uses scale 0.85 and positions from x 1277
    * to 1652. The other mode reads the back label, uses scale 1.0 and positions from x 1281 to
    * 1657.
    */
   public void onFlipSelected(FlipButton flipButton) {
      if(this.bettingOptions.getBettingMode()) {
         this.sparkleLabel.setSparkleScale(0.85F);
         if(flipButton == this.bettingOptions.first) {
            // Each move dims the label to 0.4 over 0.1 s, jumps it to the new spot while dim, then
            // brings it back to full opacity over 0.1 s.
            this.sparkleLabel.addAction(Actions.sequence(Actions.alpha(0.4F, 0.1F), Actions.moveTo(1277.0F, 937.0F), Actions.alpha(1.0F, 0.1F)));
            this.sparkleLabel.showLabel(this.bettingOptions.selected.getFrontActor().label.getText().toString(), 0.6F, 0.0F, 330801663);
         } else if(flipButton == this.bettingOptions.second) {
            this.sparkleLabel.addAction(Actions.sequence(Actions.alpha(0.4F, 0.1F), Actions.moveTo(1406.0F, 942.0F), Actions.alpha(1.0F, 0.1F)));
            this.sparkleLabel.showLabel(this.bettingOptions.selected.getFrontActor().label.getText().toString(), 0.6F, 0.0F, 325499391);
         } else if(flipButton == this.bettingOptions.third) {
            this.sparkleLabel.addAction(Actions.sequence(Actions.alpha(0.4F, 0.1F), Actions.moveTo(1527.0F, 946.0F), Actions.alpha(1.0F, 0.1F)));
            this.sparkleLabel.showLabel(this.bettingOptions.selected.getFrontActor().label.getText().toString(), 0.6F, 0.0F, 1765772543);
         } else if(flipButton == this.bettingOptions.fourth) {
            this.sparkleLabel.addAction(Actions.sequence(Actions.alpha(0.4F, 0.1F), Actions.moveTo(1652.0F, 947.0F), Actions.alpha(1.0F, 0.1F)));
            this.sparkleLabel.showLabel(this.bettingOptions.selected.getFrontActor().label.getText().toString(), 0.64F, 0.0F, -1206703617);
         }
      } else {
         this.sparkleLabel.setSparkleScale(1.0F);
         // In this mode the text is set once before the move; only the fourth button sets it
         // again, at a larger scale of 1.0.
         this.sparkleLabel.showLabel(this.bettingOptions.selected.getBackActor().label.getText().toString(), 0.8F, 0.0F, -2472705);
         if(flipButton == this.bettingOptions.first) {
            this.sparkleLabel.addAction(Actions.sequence(Actions.alpha(0.4F, 0.1F), Actions.moveTo(1281.0F, 947.0F), Actions.alpha(1.0F, 0.1F)));
         } else if(flipButton == this.bettingOptions.second) {
            this.sparkleLabel.addAction(Actions.sequence(Actions.alpha(0.4F, 0.1F), Actions.moveTo(1405.0F, 950.0F), Actions.alpha(1.0F, 0.1F)));
         } else if(flipButton == this.bettingOptions.third) {
            this.sparkleLabel.addAction(Actions.sequence(Actions.alpha(0.4F, 0.1F), Actions.moveTo(1530.0F, 952.0F), Actions.alpha(1.0F, 0.1F)));
         } else if(flipButton == this.bettingOptions.fourth) {
            this.sparkleLabel.addAction(Actions.sequence(Actions.alpha(0.4F, 0.1F), Actions.moveTo(1657.0F, 955.0F), Actions.alpha(1.0F, 0.1F)));
            this.sparkleLabel.showLabel(this.bettingOptions.selected.getBackActor().label.getText().toString(), 1.0F, 0.0F, -2472705);
         }
      }

   }

   // a threshold of 0 lists every table
   protected ScrollPane buildPlayerList(int minBetThreshold) {
      // Rebuilds the tile grid from GameConfig.playerStats, laid out three tiles to a row. If
      // there are no stats yet, an empty grid still replaces the old list.
      Table container = new Table();
      if(GameConfig.playerStats != null && GameConfig.playerStats.deskInfo != null) {
         DeskInfo[] desks = GameConfig.playerStats.deskInfo;
         // Counts the tiles actually added, starting at 1; it drives both the row breaks and the
         // number passed to each tile.
         int seatIndex = 1;

         for(DeskInfo desk : desks) {
            // A threshold equal to a desk's minimum bet keeps only those desks; for example, a
            // threshold of 200 shows just the 200 tables.
            if(desk.minBet == minBetThreshold || minBetThreshold == 0) {
               int layoutIndex = 0;
               // The tile layout follows GameConfig.seatIndex: 1 and 13 give 6, 2 gives 5, 3 gives
               // 7, 17 and 19 give 2, and every other value gives 4.
               switch(GameConfig.seatIndex) {
               case 1:
                  layoutIndex = 6;
                  break;
               case 2:
                  layoutIndex = 5;
                  break;
               case 3:
                  layoutIndex = 7;
                  break;
               default:
                  switch(GameConfig.seatIndex) {
                  case 13:
                     layoutIndex = 6;
                     break;
                  case 17:
                  case 19:
                     layoutIndex = 2;
                     break;
                  default:
                     layoutIndex = 4;
                  }
               }

               PlayerSeat2 playerSeat = new PlayerSeat2(desk, layoutIndex, seatIndex);
               playerSeat.setScale(0.9F);
               playerSeat.addListener(new DeskJoinClick(this, playerSeat, desk));
               container.add(playerSeat).width(365.0F).height(220.0F).padLeft(25.0F).padRight(25.0F).padTop(14.0F).padBottom(14.0F);
               // A new row starts after tiles 3, 6, 9 and so on; with 7 matching desks the grid
               // has rows of 3, 3 and 1.
               if(seatIndex % 3 == 0 && seatIndex > 1) {
                  container.row();
               }

               ++seatIndex;
            }
         }
      }

      if(this.playerScroll != null) {
         // Removal happens through an action, so the old pane leaves its parent the next time the
         // stage acts rather than at once.
         this.playerScroll.addAction(Actions.removeActor(this.playerScroll));
      }

      this.playerScroll = new ScrollPane(container, Assets.instance.skin);
      this.playerScroll.setWidth(1298.0F);
      this.playerScroll.setHeight(645.0F);
      // Needs contentScroll and arrowButton, which buildLayout creates, so this method must not
      // run before the layout is built.
      this.playerScroll.setZIndex(1);
      this.middlePanel.clear();
      this.middlePanel.add(this.playerScroll).expand().align(Align.topLeft);
      // If the user has scrolled the content all the way left and the arrow says ascending, the
      // view snaps back to the right so the new tiles are visible.
      if(this.contentScroll.getScrollPercentX() == 0.0F && this.arrowButton.isAscending()) {
         this.contentScroll.setScrollPercentX(1.0F);
      }

      // These calls restore the overlay order after the list swap: highlight group, player card
      // and toast on top.
      this.highlightGroup.toFront();
      GameConfig.roomDetails.playerCard.toFront();
      this.toastMenu.toFront();

      for(Actor actor : this.mainStage.getActors()) {
         if(actor instanceof TopBanner) {
            // Re-adding the first TopBanner moves it to the end of the stage's actors; the z-index
            // past the last index is then clamped, so the banner draws above everything else.
            this.mainStage.addActor(actor);
            actor.setZIndex(this.mainStage.getActors().size + 1);
            break;
         }
      }

      return this.playerScroll;
   }

   /**
    * Builds the fixed backdrop: full-screen texture, three light beams, bottom bar, an optional
    * top header and a strip at y 1035. It also assigns the three light fields that setLightsActive
    * needs.
    */
   private Table buildBackground() {
      Table table = new Table();
      table.setFillParent(true);
      table.setBackground(new TextureRegionDrawable(Assets.instance.textures.background));
      this.lightLeft = new Image(Assets.instance.skin.getDrawable("mini/login-light"));
      // Origin alignment 2 is the top edge, so the 2.6× scale and later rotations pivot each beam
      // from its top.
      this.lightLeft.setOrigin(2);
      this.lightLeft.setScale(2.6F);
      this.lightLeft.getColor().a = 0.2F;
      this.lightLeft.setPosition(300.0F, 600.0F);
      table.addActor(this.lightLeft);
      this.lightMiddle = new Image(Assets.instance.skin.getDrawable("mini/login-light"));
      this.lightMiddle.setOrigin(2);
      this.lightMiddle.setScale(2.6F);
      this.lightMiddle.getColor().a = 0.2F;
      this.lightMiddle.setPosition(900.0F, 600.0F);
      table.addActor(this.lightMiddle);
      this.lightRight = new Image(Assets.instance.skin.getDrawable("mini/login-light"));
      this.lightRight.setOrigin(2);
      this.lightRight.setScale(2.6F);
      this.lightRight.getColor().a = 0.2F;
      this.lightRight.setPosition(1500.0F, 600.0F);
      table.addActor(this.lightRight);
      // Called only once all three lights exist, since it clears and animates every one of them.
      this.setLightsActive(false);
      Image bottomBar = new Image(Assets.getPatchDrawable("bottom-bar-background"));
      bottomBar.setWidth(1920.0F);
      bottomBar.setPosition(0.0F, 0.0F);
      table.addActor(bottomBar);
      // The top header backing is drawn only in pendingCount 1 mode, which is also the mode where
      // buildHeader adds the tab row.
      if(GameConfig.pendingCount == 1) {
         Image topHeader = new Image(Assets.getPatchDrawable("background-topheader"));
         topHeader.setWidth(1920.0F);
         topHeader.setHeight(139.0F);
         topHeader.setPosition(0.0F, 942.0F);
         table.addActor(topHeader);
      }

      Image topStrip = new Image(Assets.instance.skin.getDrawable("login-rem-ngang"));
      topStrip.setPosition(0.0F, 1035.0F);
      table.addActor(topStrip);
      return table;
   }

   /**
    * Switches the three background lights between endless animation and a dim resting pose. Old
    * actions are cleared first each time so loops never stack.
    */
   public void setLightsActive(boolean active) {
      if(active) {
         this.lightLeft.clearActions();
         this.lightMiddle.clearActions();
         this.lightRight.clearActions();
         // Each beam jumps to 0.3 alpha and then runs two endless loops at once, one for rotation
         // and one for alpha. Left swings +30, −50 and +20, a net of 0 over 31 s, so it never
         // drifts.
         this.lightLeft.addAction(Actions.sequence(Actions.alpha(0.3F), Actions.parallel(Actions.forever(Actions.sequence(Actions.rotateBy(30.0F, 8.0F), Actions.rotateBy(-50.0F, 15.0F), Actions.rotateBy(20.0F, 8.0F))), Actions.forever(Actions.sequence(Actions.alpha(0.2F, 6.0F), Actions.alpha(0.6F, 7.0F))))));
         // Middle rotates −30, +60 and −30 over 39 s. Its alpha cycle ends with four 0.05 s steps
         // that make a quick flicker.
         this.lightMiddle.addAction(Actions.sequence(Actions.alpha(0.3F), Actions.parallel(Actions.forever(Actions.sequence(Actions.rotateBy(-30.0F, 13.0F), Actions.rotateBy(60.0F, 13.0F), Actions.rotateBy(-30.0F, 13.0F))), Actions.forever(Actions.sequence(Actions.alpha(0.3F, 8.0F), Actions.alpha(0.6F, 5.0F), Actions.alpha(0.0F, 0.05F), Actions.alpha(0.6F, 0.05F), Actions.alpha(0.0F, 0.05F), Actions.alpha(0.6F, 0.05F))))));
         this.lightRight.addAction(Actions.sequence(Actions.alpha(0.3F), Actions.parallel(Actions.forever(Actions.sequence(Actions.rotateBy(30.0F, 8.0F), Actions.rotateBy(-60.0F, 15.0F), Actions.rotateBy(30.0F, 8.0F))), Actions.forever(Actions.sequence(Actions.alpha(0.2F, 6.0F), Actions.alpha(0.6F, 7.0F))))));
      } else {
         this.lightLeft.clearActions();
         this.lightMiddle.clearActions();
         this.lightRight.clearActions();
         this.lightLeft.addAction(Actions.alpha(0.2F, 0.2F));
         // Off state fades all three beams to 0.2 over 0.2 s. Middle and right also settle at
         // fixed angles of −20 and −30, while left keeps whatever angle it had.
         this.lightMiddle.addAction(Actions.parallel(Actions.alpha(0.2F, 0.2F), Actions.rotateTo(-20.0F, 0.2F)));
         this.lightRight.addAction(Actions.parallel(Actions.alpha(0.2F, 0.2F), Actions.rotateTo(-30.0F, 0.2F)));
      }

   }

   /**
    * Adds the back and settings buttons. The rest depends on GameConfig.pendingCount: mode 1
    * builds the betting options, sparkle label, level button, three category tabs and a type-2
    * marquee. Mode 0 builds a type-3 marquee and a centered title. Other values add neither, which
    * leaves marquee unset.
    */
   protected void buildHeader(String title) {
      Image exitBtn = new Image(Assets.instance.skin.getDrawable("quaylai-btn"));
      exitBtn.addListener(new OpenPanelClick(this));
      exitBtn.setPosition(27.0F, 960.0F);
      this.mainStage.addActor(exitBtn);
      // The settings button is stored in the inherited backgroundImage field rather than in a
      // local variable.
      this.backgroundImage = ImageFactory.createImage("btn-setting-nomal2");
      this.backgroundImage.addListener(new ShowDialogClick(this));
      this.backgroundImage.setPosition(1813.0F, 960.0F);
      this.mainStage.addActor(this.backgroundImage);
      if(GameConfig.pendingCount == 1) {
         // One RefreshClick instance is shared by all option buttons.
         this.bettingOptions = new BettingOptions();
         RefreshClick clickListener = new RefreshClick(this);
         this.bettingOptions.addClickListenerToAll(clickListener);
         this.bettingOptions.setOptionsVisible(false);
         this.bettingOptions.setPosition(1295.0F, 950.0F);
         this.mainStage.addActor(this.bettingOptions);
         this.sparkleLabel = new SparkleLabel();
         this.sparkleLabel.setPosition(1652.0F, 947.0F);
         this.sparkleLabel.setSparkleScale(0.85F);
         this.mainStage.addActor(this.sparkleLabel);
         // Each tab gets the same swing-out easing used by buildLayout to slide levelButton2
         // beneath it.
         Interpolation.SwingOut swingOut = Interpolation.swingOut;
         this.levelButton2 = new LevelButton();
         this.levelButton2.setPosition(157.0F, 968.0F);
         this.tabDg = new Label(Assets.getString("b-tb-dg"), Assets.instance.skin, "roboto-font", new Color(-2038720001));
         this.tabDg.addListener(new CategoryThirdClick(this, swingOut));
         this.tabCt = new Label(Assets.getString("b-tb-ct"), Assets.instance.skin, "roboto-font", new Color(-2038720001));
         this.tabCt.addListener(new CategorySecondClick(this, swingOut));
         this.tabTs = new Label(Assets.getString("b-tb-ts"), Assets.instance.skin, "roboto-font", new Color(-2038720001));
         this.tabTs.addListener(new CategoryFirstClick(this, swingOut));
         this.tabTs.setPosition(228.0F, 970.0F);
         this.tabCt.setPosition(476.0F, 970.0F);
         this.tabDg.setPosition(722.0F, 970.0F);
         this.tabTs.setWidth(144.0F);
         this.tabCt.setWidth(144.0F);
         this.tabDg.setWidth(144.0F);
         this.tabTs.setHeight(70.0F);
         this.tabCt.setHeight(70.0F);
         this.tabDg.setHeight(70.0F);
         this.tabTs.setAlignment(Align.center);
         this.tabCt.setAlignment(Align.center);
         this.tabDg.setAlignment(Align.center);
         // The three tab labels exist either way but reach the stage only when allowTableMoney is
         // "1". levelButton2 is still non-null when it isn't, and buildLayout animates it
         // regardless.
         if(GameConfig.allowTableMoney.equals("1")) {
            Image tabImage = new Image(Assets.getPatchDrawable("tab-capdo-background"));
            tabImage.setWidth(760.0F);
            tabImage.setHeight(103.0F);
            tabImage.setPosition(145.0F, 954.0F);
            this.mainStage.addActor(tabImage);
            this.mainStage.addActor(this.tabTs);
            this.mainStage.addActor(this.tabCt);
            this.mainStage.addActor(this.tabDg);
            this.mainStage.addActor(this.levelButton2);
         } else if(GameConfig.allowTableMoney.equals("0")) {
            // Without table tabs, the screen title takes their place at the top left.
            Label titleLabel = new Label(title, Assets.instance.skin, "basaunang-font", new Color(-757399553));
            titleLabel.setFontScale(1.4F);
            titleLabel.setAlignment(Align.left);
            titleLabel.setWidth(400.0F);
            titleLabel.setHeight(60.0F);
            titleLabel.setPosition(135.0F, 970.0F);
            this.mainStage.addActor(titleLabel);
         }

         // The marquee position and type are repeated in the 1602 handler of processRound, which
         // rebuilds the marquee with new text; both places must stay in step.
         this.marquee = new MarqueeLabel(GameConfig.moneyText, 2);
         this.mainStage.addActor(this.marquee);
         this.marquee.setPosition(32.0F, 870.0F);
      } else if(GameConfig.pendingCount == 0) {
         this.marquee = new MarqueeLabel(GameConfig.moneyText, 3);
         this.mainStage.addActor(this.marquee);
         this.marquee.setPosition(200.0F, 980.0F);
         Label titleLabel = new Label(Assets.getString("gbsr-hcmc"), Assets.instance.skin, "avobold-font", new Color(-22017));
         titleLabel.setWidth(558.0F);
         titleLabel.setHeight(66.0F);
         titleLabel.setAlignment(Align.center);
         titleLabel.setFontScale(1.2F);
         titleLabel.setPosition(450.0F, 890.0F);
         this.mainStage.addActor(titleLabel);
      }

   }

   protected void buildBottomBar() {
      // roomDetails.playerCard is shared through GameConfig and is added again on each build. Adding it
      // moves it from any earlier parent.
      GameConfig.roomDetails.playerCard.setPosition(75.0F, 65.0F);
      // Positioned at (75, 65) before being added so it lands in the bottom bar.
      this.mainStage.addActor(GameConfig.roomDetails.playerCard);
      Image topButton = ImageFactory.createImage("btn-top-mainscreen");
      topButton.addListener(new ImageScaleClick(this, topButton));
      // With ranking off, the top button stays on stage but hidden, and a guide button takes
      // nearly the same spot at x 1425.
      if(GameConfig.showRanking.equals("0")) {
         topButton.setVisible(false);
         Image guideBtn = ImageFactory.createImage("btn-huongdan");
         guideBtn.addListener(new Refill30Click(this));
         guideBtn.setPosition(1425.0F, 5.0F);
         this.mainStage.addActor(guideBtn);
      }

      topButton.setPosition(1430.0F, 5.0F);
      this.mainStage.addActor(topButton);
      // Built from GameConfig.allowAward, and fronted again by buildPlayerList after each tile
      // rebuild.
      this.highlightGroup = new HighlightGroup(GameConfig.allowAward);
      this.highlightGroup.setPosition(753.0F, 0.0F);
      this.highlightGroup.addListener(new ButtonBounceClick(this));
      this.mainStage.addActor(this.highlightGroup);
      CoinButton rankingImage = new CoinButton(true);
      rankingImage.setOrigin(1);
      rankingImage.addListener(new RoomEntryClick(this, rankingImage));
      // Each of the next three switches follows one pattern: "0" hides the button and shows the
      // configured message in a small 85 × 60 label in its place; any other value leaves the
      // button visible.
      if(GameConfig.allowRecharge.equals("0")) {
         rankingImage.setVisible(false);
         Label rankingLabel = new Label(GameConfig.allowRechargeMessage, Assets.instance.skin, "avobold-font", new Color(-4062977));
         rankingLabel.setFontScale(1.0F);
         rankingLabel.setWidth(85.0F);
         rankingLabel.setHeight(60.0F);
         rankingLabel.setAlignment(Align.center);
         rankingLabel.setPosition(1690.0F, 20.0F);
         this.mainStage.addActor(rankingLabel);
      }

      Image advanceButton = ImageFactory.createImage("ungtienbtn");
      advanceButton.addListener(new PopupClick(this));
      if(GameConfig.allowAdvanceCash.equals("0")) {
         advanceButton.setVisible(false);
         Label advanceLabel = new Label(GameConfig.allowAdvanceCashMessage, Assets.instance.skin, "avobold-font", new Color(-4062977));
         advanceLabel.setFontScale(1.0F);
         advanceLabel.setWidth(85.0F);
         advanceLabel.setHeight(60.0F);
         advanceLabel.setWrap(true);
         advanceLabel.setAlignment(Align.center);
         advanceLabel.setPosition(595.0F, 20.0F);
         this.mainStage.addActor(advanceLabel);
      }

      Image transferButton = ImageFactory.createImage("btn-chuyentien");
      transferButton.addListener(new CardPopupClick(this));
      if(GameConfig.allowCashTransfer.equals("0")) {
         transferButton.setVisible(false);
         Label transferLabel = new Label(GameConfig.allowCashTransferMessage, Assets.instance.skin, "avobold-font", new Color(-4062977));
         transferLabel.setFontScale(1.0F);
         transferLabel.setWidth(85.0F);
         transferLabel.setHeight(60.0F);
         transferLabel.setWrap(true);
         transferLabel.setAlignment(Align.center);
         transferLabel.setPosition(1300.0F, 20.0F);
         this.mainStage.addActor(transferLabel);
      }

      // Positions are set after the switch blocks, so hidden buttons keep their layout spots even
      // though they are not visible.
      transferButton.setPosition(1230.0F, 5.0F);
      rankingImage.setPosition(1620.0F, 10.0F);
      advanceButton.setPosition(603.0F, 7.0F);
      this.mainStage.addActor(rankingImage);
      this.mainStage.addActor(advanceButton);
      this.mainStage.addActor(transferButton);
      BottomBarSparkle bottomSparkle = new BottomBarSparkle();
      this.mainStage.addActor(bottomSparkle);
   }

   /**
    * Handles one batch in order, keyed by each message's "mid" value; ids other than 1101, 1201,
    * 1208, 1300, 1602 and 2019 are ignored. An exception outside the chat case ends handling of
    * the rest of the batch, since the outer catch sits outside the loop.
    */
   public void processRound(Vector<ServerMessage> messages) {
      // Any batch, even one holding only ignored ids, hides the loading indicator that requests
      // turned on.
      this.toastMenu.setLoading(false);

      try {
         // The caller already holds this lock, and Java monitors are reentrant, so locking again
         // here does not block.
         synchronized(messages) {
            for(ServerMessage msg : messages) {
               switch(msg.getInt("mid")) {
               case 1101:
                  InviteResponse inviteResponse = new InviteResponse(msg);
                  // Invitations are built from every 1101 message but only acted on when
                  // GameConfig.isEnabled() is true.
                  if(GameConfig.isEnabled()) {
                     this.handleInvite(inviteResponse);
                  }
                  break;
               case 1201:
                  GetTableListResponse tableList = new GetTableListResponse(msg);
                  GameConfig.gameType = 1201;
                  // Stats are updated before collectDistinctBets runs, and refreshBettingOptions
                  // needs the string that call builds, so the three steps must stay in this order.
                  GameConfig.playerStats.update(tableList);
                  this.collectDistinctBets();
                  this.refreshBettingOptions();
                  break;
               case 1208:
                  TopResponse topResponse = new TopResponse(msg);
                  this.listPanel.load(topResponse);
                  if(this.listPanel.entries != null) {
                     this.listPanel.refresh();
                  }
                  break;
               case 1300:
                  ChatResponse chatResponse = new ChatResponse(msg);

                  try {
                     // Chat is accepted only for this screen's game, only when chat is enabled,
                     // and only for replies whose code flag is set.
                     if(chatResponse.getGameId() == GameConfig.seatIndex && GameConfig.allowChat.equals("1") && chatResponse.getCode()) {
                        this.chatDialog.addMessage(chatResponse.getAvata(), chatResponse.getMessage(), chatResponse.getSrcName(), chatResponse.getUid(), chatResponse.getUsernameColor(), chatResponse.getTextColor());
                        // The bubble is marked as the player's own when the sender uid equals the
                        // logged-in user id.
                        ChatBubble bubble = new ChatBubble(chatResponse.getMessage(), chatResponse.getSrcName(), chatResponse.getUid() == GameConfig.roomDetails.userId, chatResponse.getUid(), chatResponse.getUsernameColor(), chatResponse.getTextColor());
                        this.chatBubbles.addLast(bubble);
                        if(this.chatBubbles.size() > 30) {
                           this.chatBubbles.removeFirst();
                        }

                        // Has its own try so a bad chat message is printed and skipped without
                        // dropping the rest of the batch.
                        this.refreshChat();

                        for(Actor actor : this.mainStage.getActors()) {
                           if(actor instanceof Window) {
                              // Re-adding each Window to mainStage moves it to the top of the draw
                              // order, keeping open dialogs above the chat column just redrawn.
                              this.mainStage.addActor(actor);
                           }
                        }
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
                  break;
               case 1602:
                  SystemNoticeResponse notice = new SystemNoticeResponse(msg);
                  if(notice.getCode() == 1012 && this.marquee != null) {
                     // The old marquee is removed by action, and a new one is built in the same
                     // mode-dependent spot as in buildHeader.
                     this.marquee.addAction(Actions.removeActor());
                     // The notice text is split on "|": "A|B" sets coinsText to "A" and
                     // moveyText-free moneyText to "B". Text with no "|" throws at parts[1], which
                     // the outer catch handles.
                     String[] parts = notice.getMessage().split("\\|");
                     GameConfig.coinsText = parts[0];
                     GameConfig.moneyText = parts[1];
                     if(GameConfig.pendingCount == 1) {
                        this.marquee = new MarqueeLabel(GameConfig.moneyText, 2);
                        this.mainStage.addActor(this.marquee);
                        this.marquee.setPosition(32.0F, 870.0F);
                     } else if(GameConfig.pendingCount == 0) {
                        this.marquee = new MarqueeLabel(GameConfig.moneyText, 3);
                        this.mainStage.addActor(this.marquee);
                        this.marquee.setPosition(200.0F, 980.0F);
                     }
                  }
                  break;
               case 2019:
                  HistoryChatResponse history = new HistoryChatResponse(msg);
                  if(history.getGameId() == GameConfig.seatIndex) {
                     // A history reply replaces all current bubbles with the server's list, but
                     // only for the current game.
                     this.chatBubbles.clear();

                     for(ChatData chatData : history.getData()) {
                        ChatBubble historyBubble = new ChatBubble(chatData.getMessage(), chatData.getUsername(), chatData.getUid() == GameConfig.roomDetails.userId, chatData.getUid(), chatData.getUsernameColor(), chatData.getTextColor());
                        this.chatBubbles.addLast(historyBubble);
                     }

                     if(this.chatBubbles.size() > 30) {
                        this.chatBubbles.removeFirst();
                     }

                     this.refreshChat();

                     for(Actor actor : this.mainStage.getActors()) {
                        if(actor instanceof Window) {
                           this.mainStage.addActor(actor);
                        }
                     }
                  }
                  break;
               default:
                  break;
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Rebuilds the chat list from chatBubbles and scrolls it to the newest message. The scroll pane
    * is created lazily on first use and attached to rightPanel.
    */
   public void refreshChat() {
      if(this.chatTable == null) {
         this.chatTable = new Table();
      }

      // Both clear calls empty the table before it is refilled, so bubbles are never listed twice.
      this.chatTable.clear();
      this.chatTable.clearChildren();

      for(ChatBubble bubble : this.chatBubbles) {
         // Each row is the bubble height plus 20, but at least 60: a 30-unit bubble gets a 60 row,
         // and a 55-unit bubble gets 75.
         this.chatTable.add(bubble).height(bubble.getBubble().getHeight() + 20.0F > 60.0F?bubble.getBubble().getHeight() + 20.0F:60.0F).width(488.0F).padTop(10.0F);
         this.chatTable.row();
      }

      // two empty rows keep the last messages above the input field
      this.chatTable.add(new Label("", Assets.instance.skin, "roboto-font", new Color(-1))).height(60.0F).width(488.0F);
      this.chatTable.row();
      this.chatTable.add(new Label("", Assets.instance.skin, "roboto-font", new Color(-1))).height(60.0F).width(488.0F);
      this.chatTable.row();
      // Created only once; later calls reuse it with the refilled table. It is placed at (18, 270)
      // inside rightPanel, which must already exist.
      if(this.chatScroll == null) {
         this.chatScroll = new ScrollContainer(this.chatTable, Assets.instance.skin);
         this.chatScroll.setZIndex(1);
         this.chatScroll.setWidth(488.0F);
         this.chatScroll.setHeight(450.0F);
         this.chatScroll.setPosition(18.0F, 270.0F);
         this.rightPanel.addActor(this.chatScroll);
      }

      // layout() first sizes the pane to the new rows, so that scrolling to 1.0 reaches the true
      // bottom where the latest message sits.
      this.chatScroll.layout();
      this.chatScroll.setScrollPercentY(1.0F);
   }

   /**
    * Sends a bet request for the given amount on the current seat as the logged-in user and shows
    * the loading indicator until the next batch.
    */
   public void showSection(int amount) {
      try {
         ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetRequest(GameConfig.seatIndex, GameConfig.roomDetails.userId, amount, 0, true));
         this.toastMenu.setLoading(true);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Stores the level in GameConfig.dealCount before sending, so the 15-second refresh in render
    * repeats the latest level chosen.
    */
   public void requestLevel(int level) {
      this.toastMenu.setLoading(true);
      GameConfig.dealCount = level;
      ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSeatRequest(level));
   }
}
