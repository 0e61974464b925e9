/*
 * Runs a card-table screen for the local seat and an opponent seat. A per-frame state machine in
 * render moves through waiting, dealing, a timed sam-call window and the pause after a match.
 * processRound reads queued server messages by their "mid" id and hands each to a handler that
 * updates seats, cards and buttons. The static state and nextState fields are shared by render and
 * the handlers: a handler sets a state and render acts on it on the next frame. Cards come from a
 * DeckGroup that resetCards rebuilds; mySeat holds the local hand, players holds the opponent
 * seats, and tableCards holds played cards.
 */
package callavo.gamedoithuong.online.g.g;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.SnapshotArray;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.GameTable;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.CancelResponse;
import callavo.gamedoithuong.online.response.CashList;
import callavo.gamedoithuong.online.response.ChatResponse;
import callavo.gamedoithuong.online.response.EndMatchResponse;
import callavo.gamedoithuong.online.response.GetPokerResponse;
import callavo.gamedoithuong.online.response.IntPairResponse;
import callavo.gamedoithuong.online.response.JoinedResponse;
import callavo.gamedoithuong.online.response.OutOfMoneyResponse;
import callavo.gamedoithuong.online.response.ReadyResponse;
import callavo.gamedoithuong.online.response.RechargeResponse;
import callavo.gamedoithuong.online.response.ResultList;
import callavo.gamedoithuong.online.response.StartResponse;
import callavo.gamedoithuong.online.response.TaixiuMiniResponse;
import callavo.gamedoithuong.online.response.TurnResponse;
import callavo.gamedoithuong.online.card3.CardActor;
import callavo.gamedoithuong.online.card3.CardHelper;
import callavo.gamedoithuong.online.card3.DeckGroup;
import callavo.gamedoithuong.online.card3.GameState;
import callavo.gamedoithuong.online.card3.SpecialEffectGroup;
import callavo.gamedoithuong.online.lobby.AbstractGameScreen;
import callavo.gamedoithuong.online.lobby.PlayerSeat;
import callavo.gamedoithuong.online.ui.CardCounter;
import callavo.gamedoithuong.online.ui.CountdownTimer2;
import callavo.gamedoithuong.online.ui.EffectGroup;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.ParticleSpawner;
import callavo.gamedoithuong.online.ui.ScoreDisplay;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.actions.ActionFactory;
import callavo.gamedoithuong.online.taixiu.BetPanel;
import callavo.gamedoithuong.online.taixiu.TaiXiuDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class SamSoloScreen extends AbstractGameScreen<SpecialEffectGroup> {

   /**
    * Created in buildContent with an ExitListener and placed at the bottom right of the main
    * stage.
    */
   private Image arrangeButton;

   /**
    * Shown when the server names the local user as next to act. It is hidden by sendSkip, by
    * handleDealCards and by updateButtons in the START state.
    */
   private Image danhButton;

   /**
    * Shares the position 1306,11 with huySamButton. It is shown only when the local user acts
    * outside a new round, and hidden again by sendSkip.
    */
   private Image bobaiButton;

   /**
    * Visible only during the sam-call window. The STATE_WAIT_BAOSAM_BEGIN case opens the window,
    * and either the STATE_WAIT_BAOSAM timeout or a sam-call TurnResponse closes it.
    */
   private LabeledButton baoSamButton;

   /**
    * Countdown shown during the call window. It is started with GameConfig.betTimeSec after a
    * deal, or with the saved bannerState when a running match is restored.
    */
   private CountdownTimer2 baoSamPanel;

   /**
    * Toggled together with baoSamButton in every place that shows or hides the call window.
    */
   Image huySamButton;

   /**
    * Cards already played onto the table. resetHandCards reveals them, and a new play marks them.
    * resetMatch and resetRound replace the list with a new empty one instead of clearing it.
    */
   public List<CardActor> tableCards = new ArrayList<>();

   public List<CardActor> pendingCards = new ArrayList<>();

   /**
    * Source of every card actor on this screen: showCard takes an index, showCardByName takes a
    * name, and createBackCard makes a face-down card. resetCards replaces it, and resetRound sets
    * it to null just before resetCards rebuilds it.
    */
   private DeckGroup deckGroup;

   /**
    * Counts the cards in the opponent's hand. dealCards adds one for each back card, a play by the
    * seat at position 2 subtracts one per card, and a count of 1 shows that seat's one-card badge.
    */
   private CardCounter cardCounter;

   /**
    * Deal origin, together with baseY: every card dealt in dealCards starts at this point before
    * it moves into a hand.
    */
   private float baseX = 830;

   private float baseY = 400;

   private static String TAG = "SamSoloScreen";

   /**
    * Opponent seats only; mySeat is never added here. refreshContent replaces the list,
    * createPlayer appends real seats to it, and seats that leave are removed from it.
    */
   private List<SpecialEffectGroup> players = new ArrayList();

   /**
    * Static, so it outlives a single screen instance; the constructor nulls it and createUserInfo
    * sets it again. findPlayer reads its playerId without a null check, so refreshContent must
    * have run before any lookup.
    */
   public static SpecialEffectGroup mySeat;

   /**
    * Static, so a value set before the screen is created survives into show. STATE_WAIT_END in
    * particular makes show and refreshContent take the path that restores a running match.
    */
   public static GameState state = GameState.START;

   /**
    * Consulted by the STATE_VIEWER case: only STATE_WAIT_READY makes the viewer wait for a timed
    * switch, and any other value sends it straight to STATE_WAIT_END.
    */
   public static GameState nextState = GameState.START;

   @Override protected PlayerSeat findPlayerPanel(long uid) {
      return findPlayer(uid);
   }

   /**
    * Clearing the static seat makes sure a seat left by an earlier screen is not looked up before
    * refreshContent builds the new one.
    */
   public SamSoloScreen(ScreenTransitionGame game) {
      super(game);
      mySeat = null;
   }

   /**
    * Picks the starting state first, because refreshContent, called at the end, checks for
    * STATE_WAIT_END to restore a running match. The buttons, counter and countdown are created
    * before refreshContent because it toggles them. selectedIndex starts at 1, but
    * handleMatchStart resets it to 0 before any deal, so the first sort after a deal uses mode 1.
    */
   @Override public void show() {
      super.show();
      selectedIndex = 1;
      if (GameConfig.gameRoom.isViewer) {
         // A viewer who arrives in STATE_WAIT_END keeps that state so the restore path still runs;
         // every other viewer starts in STATE_VIEWER.
         if (state != GameState.STATE_WAIT_END) {
            state = GameState.STATE_VIEWER;
         }
         waitPanel.setVisible(false);
      } else {
         // When maxPlayers exceeds waitTimeSec, the user first waits as a viewer. For example,
         // with maxPlayers 20 and waitTimeSec 15, the STATE_VIEWER case in render switches to
         // STATE_WAIT_READY once turnTime passes 5 seconds.
         if (GameConfig.gameRoom.dealerSeat > 1) {
            if (GameConfig.gameRoom.maxPlayers > GameConfig.waitTimeSec) {
               state = GameState.STATE_VIEWER;
               nextState = GameState.STATE_WAIT_READY;
            } else {
               state = GameState.STATE_WAIT_READY;
            }
         } else {
            // The owner starts in START, and the updateButtons call below then fades in the wait
            // panel with its start hint.
            if (GameConfig.gameRoom.isOwner()) {
               state = GameState.START;
            } else {
               state = GameState.STATE_WAIT_READY;
            }
         }
      }
      // A fresh deck must exist before refreshContent, which may draw restored table and hand
      // cards from it.
      resetCards();
      buildLayout();

      danhButton = ImageFactory.createImage("db-btn-danh");
      danhButton.addListener(new LeaveTableListener(this));

      bobaiButton = ImageFactory.createImage("db-btn-bobai");
      bobaiButton.addListener(new StartGameListener(this));

      huySamButton = ImageFactory.createImage("btn-huysam");
      huySamButton.setPosition(1306, 11);
      huySamButton.addListener(new ShowCardsListener(this));
      huySamButton.setVisible(false);

      baoSamButton = new LabeledButton(Assets.getString("ig-s-bs"), "db-btn-12", 1.2F, -1);
      baoSamButton.setPosition(828, 448);
      baoSamButton.addListener(new HideCardsListener(this));
      baoSamButton.setVisible(false);

      danhButton.setPosition(848, 11);
      bobaiButton.setPosition(1306, 11);
      danhButton.setVisible(false);
      bobaiButton.setVisible(false);

      cardCounter = new CardCounter();
      cardCounter.setVisible(false);
      cardCounter.setPosition(1130, 940);
      mainStage.addActor(cardCounter);

      // This runs after danhButton and bobaiButton exist, because in the START state it hides
      // both.
      updateButtons();

      mainStage.addActor(danhButton);
      mainStage.addActor(bobaiButton);

      baoSamPanel = new CountdownTimer2(0, camera);
      baoSamPanel.setVisible(false);
      baoSamPanel.setPosition(753, 395);
      mainStage.addActor(baoSamPanel);

      mainStage.addActor(baoSamButton);
      mainStage.addActor(huySamButton);
      // The same sound id that handleJoin plays when a seat is added.
      MusicManager.INSTANCE.playSoundForEvent(116);

      // Builds the seats, and for STATE_WAIT_END restores the cards, now that every button it may
      // show exists.
      refreshContent();
      showBadge();
   }

   /**
    * Each case does one frame of work and usually moves to the next state. turnTime grows by delta
    * at the end of every frame, so the waits are measured in seconds. The timerPaused flag arms a
    * timer in two steps: one case sets the flag and zeroes turnTime, and the following case
    * records lastTurnTime on its first frame, clears the flag and then compares elapsed time from
    * there.
    */
   @Override public void render(float delta) {
      Gdx.gl.glClearColor(0, 0, 0, 0);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      update2(delta);

      switch (state) {
         case STATE_WAIT_READY:{
            timerPaused = true;
            turnTime = 0;
            state = GameState.STATE_READY;
            break;
         }
         // After more than one second in this state, two or more players move on to the 15-second
         // wait; a lone player falls back to START.
         case STATE_READY:{
            if (timerPaused == true) {
               lastTurnTime = turnTime;
               timerPaused = false;
               break;
            }
            if (turnTime - lastTurnTime > 1.0f) {
               lastTurnTime = turnTime;
               if (GameConfig.gameRoom.countPlayers() > 1) {
                  state = GameState.STATE_BEGIN_15S;
               } else {
                  state = GameState.START;
               }
            }
            break;
         }
         case STATE_VIEWER:{
            // Only a timed promotion is checked here; any other nextState sends the viewer to
            // STATE_WAIT_END on the same frame, and the isMyTurn flag is raised on promotion.
            if (nextState == GameState.STATE_WAIT_READY) {
               if (turnTime > GameConfig.gameRoom.maxPlayers - GameConfig.waitTimeSec) {
                  state = nextState;
                  isMyTurn = true;
               }
            } else {
               state = GameState.STATE_WAIT_END;
            }
            break;
         }
         case STATE_BEGIN_15S:{
            timerPaused = true;
            turnTime = 0;
            state = GameState.STATE_WAIT_15S;
            break;
         }
         // While timerPaused is set, each frame only calls refreshTimer; the roundState check
         // below runs only once timerPaused has been cleared.
         case STATE_WAIT_15S:{
            if (timerPaused == true) {
               refreshTimer();
               break;
            }
            // STATE_WAIT_DEAL has no case of its own, so render idles until message 1112 arrives
            // and processRound sets STATE_DEAL.
            if (roundState.isFinished()) {
               waitPanel.setVisible(false);
               state = GameState.STATE_WAIT_DEAL;
            }
            break;
         }
         // Deals one step every tenth of a second. dealCards itself switches to
         // STATE_DEAL_WAIT_SOFT once every id in GameTable.seatIds has been used, so ten ids take
         // about one second.
         case STATE_DEAL:{
            if (turnTime - lastTurnTime > .1) {
               dealCards(GameTable.seatIds, turnTime);
               lastTurnTime = turnTime;
            }
            break;
         }
         case STATE_DEAL_WAIT_SOFT:{
            timerPaused = true;
            turnTime = 0;
            state = GameState.STATE_DEAL_SOFT;
            cardCounter.setMessage("10");
            break;
         }
         // Half a second after the deal ends, nextRound sorts and lays out the hand and
         // showProgress plays the particle effect. The state passes through STATE_DEAL_END and
         // lands on STATE_WAIT_BAOSAM_BEGIN within this same frame.
         case STATE_DEAL_SOFT:{
            if (timerPaused == true) {
               lastTurnTime = turnTime;
               timerPaused = false;
               break;
            }
            if (turnTime - lastTurnTime > .5) {
               nextRound();
               lastTurnTime = turnTime;
               state = GameState.STATE_DEAL_END;
               showProgress();
               state = GameState.STATE_WAIT_BAOSAM_BEGIN;
            }
            break;
         }
         case STATE_WAIT_BAOSAM_BEGIN:{
            // roundState and the visible countdown both start from GameConfig.betTimeSec, so the
            // buttons close when the displayed count runs out.
            roundState.start(GameConfig.betTimeSec);
            baoSamPanel.setVisible(true);
            baoSamPanel.startCountdown(GameConfig.betTimeSec);
            baoSamButton.setVisible(true);
            huySamButton.setVisible(true);
            state = GameState.STATE_WAIT_BAOSAM;
            break;
         }
         case STATE_WAIT_BAOSAM:{
            // STATE_WAIT_BAOSAM_END has no case, so after this point render idles until a
            // TurnResponse sets the next state.
            if (roundState.isFinished()) {
               state = GameState.STATE_WAIT_BAOSAM_END;
               baoSamButton.setVisible(false);
               huySamButton.setVisible(false);
            }
            break;
         }
         // handleDealCards sets STATE_END at the end of a match. This case arms the timer for the
         // wait before a new game.
         case STATE_END:{
            state = GameState.STATE_WAIT_NEW;
            timerPaused = true;
            break;
         }
         case STATE_WAIT_NEW:{
            if (timerPaused == true) {
               turnTime = 0;
               lastTurnTime = turnTime;
               timerPaused = false;
               break;
            }
            // Waits GameConfig.turnTimeSec seconds. resetRound shows the wait panel after
            // turnTimeSec + 2 seconds, so the panel appears about two seconds after this switch.
            if (turnTime - lastTurnTime > GameConfig.turnTimeSec) {
               state = GameState.STATE_START_NEWGAME;
            }
            break;
         }
         case STATE_START_NEWGAME:{
            // A viewer goes back to STATE_WAIT_READY even when alone at the table.
            if (GameConfig.gameRoom.countPlayers() > 1 || GameConfig.gameRoom.isViewer) {
               state = GameState.STATE_WAIT_READY;
            } else {
               state = GameState.START;
            }
            updateButtons();
            break;
         }
      }
      // turnTime advances after the switch, so a case that zeroes it reads 0 in its own frame and
      // only delta on the next one.
      turnTime += delta;
      super.render(delta);
   }

   /**
    * The old deck is cleared before it is replaced, so actors it still holds do not stay attached
    * to it.
    */
   private void resetCards() {
      if (deckGroup != null) {
         deckGroup.clear();
      }
      deckGroup = null;
      deckGroup = new DeckGroup();
   }

   /**
    * The two title lines show the match id and the bet amount read from GameConfig.gameRoom.
    */
   @Override public void buildContent() {
      String text = "Bàn sâm: " + GameConfig.gameRoom.matchId;
      String text2 = "Mức cược: " + GameConfig.gameRoom.betAmount;

      arrangeButton = ImageFactory.createImage("btn-arrange");
      arrangeButton.addListener(new ExitListener(this));
      arrangeButton.setPosition(1616, 11);
      mainStage.addActor(arrangeButton);

      setTitles(text, text2);
   }

   /**
    * render calls this once per step during STATE_DEAL, and frameTicks is the index into res. Each
    * call deals the card at res[frameTicks] face up into the local hand and gives each qualifying
    * opponent one back card. When frameTicks reaches the size of res, no card is dealt; the state
    * moves to STATE_DEAL_WAIT_SOFT instead. resetMatch and resetRound set frameTicks back to 0.
    */
   public void dealCards(Vector<Integer> res, float delta) {
      int count = res.size();
      isMyTurn = true;
      if (frameTicks < count) {
         int index = res.get(frameTicks);
         CardActor actor = deckGroup.showCard(index);
         // The card stays locked until startNewRound clears the flag after the hand has been
         // sorted.
         actor.locked = true;
         actor.setZIndex(frameTicks);
         actor.position = frameTicks;
         actor.setVisible(true);
         mySeat.cards.add(actor);

         MusicManager.INSTANCE.playSoundForEvent(138);

         actor.setPosition(baseX, baseY);
         mainStage.addActor(actor);
         // The drop listeners get mySeat.cards, so dragging a card reorders the local hand list
         // itself.
         actor.bindDropListeners(mainStage, mySeat.cards, actor);
         CardActor.moveToHand(actor, frameTicks);

         for (SpecialEffectGroup player : players) {
            // Null seats, invite slots and seats flagged isOnline are skipped; only the seat at
            // position 2 among the rest gets back cards.
            if (player == null || player.isInviteSlot || player.isOnline) {
               continue;
            }
            if (player.seatPosition == 2) {
               // The back card is created with 13 + frameTicks, so the first step uses 13, the
               // second 14, and so on.
               CardActor card = deckGroup.createBackCard(13 + frameTicks);
               card.setPosition(baseX, baseY);
               player.cards.add(card);
               mainStage.addActor(card);
               if (!cardCounter.isVisible()) {
                  cardCounter.setVisible(true);
               }
               // One card per step, so after the deal the counter equals the number of back cards
               // given to the opponent.
               cardCounter.addCount(1);
               cardCounter.toFront();
               CardActor.moveToTop(card, 0);
            }

            player.toFront();
         }
         // Advances to the next id; render calls again after another tenth of a second.
         frameTicks++;
      } else {
         state = GameState.STATE_DEAL_WAIT_SOFT;
         updateButtons();
      }
   }

   /**
    * Starts a particle effect on the main stage. The only call in this class comes from render
    * right after the post-deal sort.
    */
   @Override public void showProgress() {
      ParticleSpawner spawner = new ParticleSpawner();
      spawner.start(7, 540, 30, 1000, 230, 10, 1, false);
      mainStage.addActor(spawner);
      spawner.setActive(true);
   }

   /**
    * Reads each queued message under the vector's lock, so the producer cannot change it
    * mid-batch. Known ids are parsed into their response type and handled; unknown ids are skipped
    * without refreshing the stages. An exception stops the rest of the batch and is printed. The
    * method returns 1 every time.
    */
   @Override public int processRound(Vector<ServerMessage> messages) {
      try {
         synchronized (messages) {
            for (ServerMessage msg : messages) {
               switch (msg.getInt("mid")) {
                  case 1103: {
                     handleMessage(new CancelResponse(msg));
                     updateButtons();
                     break;
                  }
                  case 1108: {
                     StartResponse res = new StartResponse(msg);
                     // Only a successful start with a count time below 1 jumps to the 15-second
                     // wait; otherwise the state is left as it is.
                     if (res.getSuccess() && res.getCountTime() < 1) {
                        state = GameState.STATE_BEGIN_15S;
                     }
                     updateButtons();
                     break;
                  }
                  case 1110: {
                     setPlayerReady(new ReadyResponse(msg));
                     updateButtons();
                     break;
                  }
                  case 1104: {
                     // The boolean that handleRoundState returns is not used here.
                     TurnResponse res = new TurnResponse(msg);
                     handleRoundState(res);
                     break;
                  }
                  case 1112: {
                     // handleMatchStart must run first, because it fills GameTable.seatIds, which
                     // the STATE_DEAL case then deals from.
                     handleMatchStart(new GetPokerResponse(msg));
                     state = GameState.STATE_DEAL;
                     updateButtons();
                     break;
                  }
                  case 1114: {
                     handleDealCards(new EndMatchResponse(msg));
                     updateButtons();
                     break;
                  }
                  case 1106: {
                     handleJoin(new JoinedResponse(msg));
                     updateButtons();
                     break;
                  }
                  case 1300: {
                     handleEvent(new ChatResponse(msg));
                     break;
                  }
                  case 1801: {
                     TaixiuMiniResponse res = new TaixiuMiniResponse(msg);
                     // Changes chips only for a successful result (code 1) that belongs to the
                     // local user, while the tai xiu dialog exists and the action is not 7, 8 or
                     // 9.
                     if (res.getAction() != 7 && res.getAction() != 8 && res.getAction() != 9
                             && TaiXiuDialog.getInstance() != null && res.getCode() == 1
                             && res.getUid() == GameConfig.roomDetails.userId) {
                        if (res.getAction() == 3) {
                           // The last bet is taken only when the chips cover it: with 500 chips
                           // and a bet of 200 the seat keeps 300, while with 100 chips the value
                           // stays 100.
                           if (mySeat.chips >= BetPanel.lastBet) {
                              mySeat.chips -= BetPanel.lastBet;
                           }

                           // GameConfig.roomDetails.money mirrors mySeat.chips after every change in
                           // this branch.
                           GameConfig.roomDetails.money = mySeat.chips;
                           mySeat.refreshChips();
                        } else if (res.getAction() == 5) {
                           // Action 5 adds the dialog's silver amount and action 6 its total
                           // amount.
                           mySeat.chips += TaiXiuDialog.getInstance().gameState.getSilverAmount();
                           GameConfig.roomDetails.money = mySeat.chips;
                           mySeat.refreshChips();
                        } else if (res.getAction() == 6) {
                           mySeat.chips += TaiXiuDialog.getInstance().gameState.getTotalAmount();
                           GameConfig.roomDetails.money = mySeat.chips;
                           mySeat.refreshChips();
                        }
                     }

                     break;
                  }
                  case 2006: {
                     RechargeResponse res = new RechargeResponse(msg);
                     if (res.getCode() == 1) {
                        // A recharge sets the chips to the absolute amount the server sends, not
                        // to a difference.
                        mySeat.chips = res.getCash();
                        mySeat.refreshChips();
                     }

                     break;
                  }
                  default:
                     continue;
               }
               // Tai xiu and recharge results change only chip labels, so the stage refresh is
               // skipped for them.
               if (msg.getInt("mid") != 1801 && msg.getInt("mid") != 2006) {
                  refreshStages();
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return 1;
   }

   /**
    * Renumbers each card in the local hand by its list index, unlocks it and moves it to its slot.
    * Adding an actor that is already on the stage moves it to the end of the child list, so the
    * cards end up drawn left to right in hand order.
    */
   public void startNewRound() {
      for (int i = 0; i < mySeat.cards.size(); i++) {
         mySeat.cards.get(i).locked = false;
         mySeat.cards.get(i).position = i;
         mySeat.cards.get(i).moveToSlot(i);
         mainStage.addActor(mySeat.cards.get(i));
      }
   }

   /**
    * Acts only in START. There it lowers isMyTurn, puts the wait panel back on the stage, fades it
    * in over one second and hides both play buttons.
    */
   public void updateButtons() {

      if (state == GameState.START) {
         isMyTurn = false;
         mainStage.addActor(waitPanel);
         waitPanel.getColor().a = 0;
         waitPanel.addAction(Actions.alpha(1, 1));
         waitPanel.setRemaining(0);
         waitPanel.showStartHint();
         danhButton.setVisible(false);
         bobaiButton.setVisible(false);
      }
   }

   /**
    * handleRoundState calls this when a new round starts.
    */
   public void resetHandCards() {
      for (CardActor card : tableCards) {
         card.reveal();
      }
   }

   /**
    * The card text comes from CardHelper.buildComboText over the local hand. An empty result shows
    * a toast and sends nothing; otherwise a named settle request is sent with the flag false.
    * sendSkip uses the same request with null cards and the flag true.
    */
   public void sendPlayCards() {
      try {

         String cards = CardHelper.buildComboText(mySeat.cards);
         if (cards.length() == 0) {
            showToast("Bạn chọn quân bài để đánh", 800, 500, true);
            Gdx.app.log(TAG, "================= danh bai " + cards + " ====================");
         } else {
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildNamedSettle(GameConfig.roomDetails.userId, GameConfig.gameRoom.matchId, cards, 1000L, false));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Only the flag differs between a call and a cancellation; the server's answer comes back as a
    * sam-call TurnResponse.
    */
   public void sendBaoSam(boolean isCancel) {
      if (isCancel) {
         Gdx.app.log(TAG, "-------------- huy bao sam --------------");
      } else {
         Gdx.app.log(TAG, "-------------  bao sam ------------");
      }

      ScreenTransitionGame.NetworkSender.send(RequestFactory.buildFlaggedSettle(GameConfig.roomDetails.userId, GameConfig.gameRoom.matchId, isCancel));
   }

   /**
    * Both buttons are hidden at once, without waiting for the server's next TurnResponse.
    */
   public void sendSkip() {

      ScreenTransitionGame.NetworkSender.send(RequestFactory.buildNamedSettle(GameConfig.roomDetails.userId, GameConfig.gameRoom.matchId, null, 1000L, true));
      bobaiButton.addAction(ActionFactory.createPulse(1));
      bobaiButton.setVisible(false);
      danhButton.setVisible(false);
   }

   final void nextRound() {
      // selectedIndex toggles the sort mode on each call. From 0 it sorts with mode 1. From 1 it
      // sorts with mode 2 and then wraps back to 0.
      selectedIndex += 1;
      CardHelper.sortByMode(mySeat.cards, selectedIndex);
      if (selectedIndex == 2) {
         selectedIndex = 0;
      }
      // Moves the sorted cards into their slots and unlocks them.
      startNewRound();
   }

   /**
    * Does nothing for a viewer. For a player it removes score displays, effects, cards and
    * particle spawners, and clears hands, timers, the per-play scores and out players. Actors are
    * listed through a SnapshotArray copy, and the removals run as actions on the next act, so the
    * loops never change the list they walk.
    */
   public void resetMatch() {
      if (!GameConfig.gameRoom.isViewer) {
         // isReady is raised for a local user who ran out of money in handleDealCards; such a user
         // is sent back to the join screen.
         if (mySeat.isReady) {
            gameApp.showScreen(new SoloJoinScreen(gameApp));
         }
         cardCounter.reset();
         cardCounter.setVisible(false);
         SnapshotArray<Actor> actors = new SnapshotArray<>(mainStage.getActors());
         for (Actor actor : actors) {
            if (actor instanceof ScoreDisplay) {
               actor.addAction(Actions.removeActor(actor));
            }
         }
         for (Actor actor : actors) {
            if (actor instanceof EffectGroup) {
               actor.addAction(Actions.removeActor(actor));
            }
         }

         for (Actor actor : actors) {
            if (actor instanceof CardActor) {
               actor.addAction(Actions.removeActor(actor));
            }
         }

         for (Actor actor : actors) {
            if (actor instanceof EffectGroup) {
               Gdx.app.log(TAG, "remove rank");
               actor.addAction(Actions.removeActor(actor));
            }
         }

         for (Actor actor : actors) {
            if (actor instanceof ParticleSpawner) {
               actor.addAction(Actions.removeActor(actor));
            }
         }
         hintPanel.setVisible(false);
         mySeat.cards.clear();
         mySeat.setWaitEffect(false);

         frameTicks = 0;
         turnTime = 0;
         lastTurnTime = 0;
         tableCards = new ArrayList<>();
         for (SpecialEffectGroup player : players) {

            if (player != null) {
               player.cards.clear();
               player.setWaitEffect(false);
            }
         }

         // Seats of users marked isOut are hidden and dropped from players before
         // removeFoldedPlayers prunes the room model.
         for (PlayerState user : GameConfig.gameRoom.players) {
            if (user != null && user.isOut) {
               SpecialEffectGroup seat = findPlayer(user.id);
               seat.setVisible(false);
               seat.addAction(Actions.removeActor());
               players.remove(seat);
            }
         }
         GameConfig.gameRoom.removeFoldedPlayers();

         // The remaining users are reset, and their observer flag is cleared so they take part in
         // the next deal.
         for (PlayerState user : GameConfig.gameRoom.players) {
            if (user != null) {
               user.reset();
               user.isObserve = false;
            }
         }

         roundCount = 0;
         // Thirteen fresh slots for the card indexes of the next play, with roundCount back at the
         // first slot.
         scores = new int[13];
         for (SpecialEffectGroup player : players) {
            if (player != null) {
               player.setWaitEffect(false);
            }
         }
         System.gc();
         // Leaves a new deck ready for the next deal.
         resetCards();
      }
   }

   /**
    * Handles one turn result for the current match; a result for another match or with a false
    * code changes nothing beyond a toast. A sam-call result returns early. Otherwise the call
    * window closes, the played cards are placed and animated, any money transfer is shown, timeout
    * counts and turn timers are updated, and the state becomes STATE_DROP when the local user acts
    * next or STATE_WAIT_ANOTHER when someone else does. It returns true for a refused call or an
    * exception and false in every other case.
    */
   public boolean handleRoundState(TurnResponse res) {
      try {
         synchronized (res) {
            if (res.getMatchId() != GameConfig.gameRoom.matchId) {
               return false;
            }

            if (!res.getCode()) {
               showToast(res.getMessage(), 800, 500, true);
               return false;
            }

            if (res.getIsSamCall()) {
               // A refusal hides the call buttons only when it is the local user who refused.
               if (res.getIsNonCall()) {
                  Gdx.app.log(TAG, "---------------- bao huy sam -----------------");
                  long uid = res.getUid();

                  if (GameConfig.roomDetails.userId == uid) {
                     Gdx.app.log(TAG, "---------------- STATE_WAIT_BAOSAM_END -----------------");
                     baoSamButton.setVisible(false);
                     huySamButton.setVisible(false);
                  }
                  return true;
               } else {
                  // An accepted call closes the window for everyone and marks only the caller's
                  // seat. A local caller gets the danh button and the first turn timer. ownerId
                  // becomes the caller, and refreshContent later uses it to decide who acts when a
                  // match is restored.
                  baoSamPanel.setVisible(false);
                  long uid = res.getUid();
                  baoSamButton.setVisible(false);
                  huySamButton.setVisible(false);
                  if (uid == GameConfig.roomDetails.userId) {
                     mySeat.setBaoSamVisible(true);
                     for (SpecialEffectGroup player : players) {
                        player.setBaoSamVisible(false);
                     }

                     Iterator<CardActor> iterator = mySeat.cards.iterator();

                     while (iterator.hasNext()) {
                        CardActor actor = iterator.next();
                        actor.locked = false;
                     }

                     mySeat.setChipStack(true, GameConfig.dealTimeSec);
                     danhButton.setVisible(true);
                     bobaiButton.setVisible(false);
                  } else {
                     for (SpecialEffectGroup player : players) {
                        if (player == null) {
                           continue;
                        }
                        if (player.playerId == uid) {
                           player.setBaoSamVisible(true);
                           player.setChipStack(true, GameConfig.dealTimeSec);
                        } else {
                           player.setBaoSamVisible(false);
                        }

                     }
                     mySeat.setBaoSamVisible(false);
                  }

                  Iterator<CardActor> iterator = mySeat.cards.iterator();

                  while (iterator.hasNext()) {
                     CardActor actor = iterator.next();
                     actor.locked = false;
                  }
                  GameConfig.gameRoom.ownerId = uid;

                  return false;
               }
            }

            baoSamButton.setVisible(false);
            huySamButton.setVisible(false);
            baoSamPanel.clearActions();
            baoSamPanel.setVisible(false);

            // Any new played card text marks the cards already on the table.
            if (res.getCard() != null && res.getCard().length() > 0) {
               for (CardActor actor : tableCards) {
                  if (actor != null) actor.setMarkVisible(true);
               }
            }

            // The per-play index buffer is reset before the new cards are recorded.
            roundCount = 0;
            scores = new int[13];
            long uid = res.getUid();
            long nextId = res.getNextId();
            String cardsText = res.getCard();

            // When getIsVisibleCard is set, no cards are placed; the acting seat only gets the
            // bobai effect, unless it is an invite slot.
            if (res.getIsVisibleCard()) {
               MusicManager.INSTANCE.playSoundForEvent(127);
               SpecialEffectGroup player = findPlayer(uid);
               if (player != null) {
                  if (!player.isInviteSlot) {
                     player.setBobaiEffect(true);
                  }
               }
            } else {
               List<CardActor> cards = new ArrayList();
               if (cardsText != null && !cardsText.equals("")) {
                  // The card names are separated by '#'. Each one becomes a face-up, locked actor
                  // on the stage, and its index goes into scores[roundCount].
                  String[] strings = cardsText.split("#");
                  CardActor card;
                  for (String text : strings) {
                     card = deckGroup.showCardByName(text);
                     card.setVisible(true);
                     card.locked = true;
                     cards.add(card);
                     mainStage.addActor(card);
                     // scores holds the indexes of the cards in one play. It is reset to 13 slots
                     // before every play, and roundCount is the next free slot.
                     scores[roundCount] = card.getIndex();
                     roundCount += 1;
                  }
               }
               if (cards.size() > 0) {
                  // Centers the play around slot 0: five cards use slots -2 to 2, and four cards
                  // use -2 to 1.
                  int startPos = -(cards.size() / 2);
                  // A single offset from 0 to 99 is shared by every card in the play, so the group
                  // lands together with a little jitter.
                  int randomY = new Random().nextInt(100);
                  // The local user's cards are sorted with mode 1, moved out of the hand list into
                  // tableCards, and brought to the front.
                  if (GameConfig.roomDetails.userId == uid) {
                     cards = CardHelper.sortByMode(cards, 1);
                     for (int i = 0; i < cards.size(); i++) {
                        CardActor card1 = cards.get(i);
                        CardActor.moveToSeatBottom(card1, startPos, randomY);
                        mySeat.cards.remove(card1);
                        startPos++;
                        tableCards.add(card1);
                        card1.toFront();
                     }
                  } else {
                     SpecialEffectGroup player = findPlayer(uid);
                     if (player == null) {
                        return false;
                     }

                     // Only the seat at position 2 has its cards animated from the top, in reverse
                     // order, with one card taken off the counter for each.
                     if (player.seatPosition == 2) {
                        for (int i = cards.size() - 1; i >= 0; i--) {
                           CardActor card2 = cards.get(i);
                           CardActor.moveToSeatTop(card2, startPos, randomY);
                           cardCounter.addCount(-1);
                           startPos++;
                           tableCards.add(card2);
                        }
                     }
                  }

                  // The loser pays the full amount, and the winner gets it minus
                  // GameConfig.chatIndex percent, using integer arithmetic. For example, 1000 with
                  // chatIndex 5 gives the winner 1000 - 5000/100 = 950.
                  long money = res.getMoney();
                  if (money > 0L) {
                     long loserId = res.getLostId();
                     long winId = res.getWinId();
                     int action = res.getAction();
                     SpecialEffectGroup loser = findPlayer(loserId);
                     SpecialEffectGroup winner = findPlayer(winId);
                     loser.addChips(-money);
                     winner.addChips(money - ((money * GameConfig.chatIndex) / 100));

                     if (loserId == GameConfig.roomDetails.userId) {
                        CardHelper.showScoreBanner(mainStage, money, false, 800, 480, 0, 40);
                     } else if (winId == GameConfig.roomDetails.userId) {
                        CardHelper.showScoreBanner(mainStage, (money - ((money * GameConfig.chatIndex) / 100)), true, 800, 480, 0, 40);
                     }

                     // getSeatIndex maps a seat to its banner spot: 1 on the right, 2 at the top
                     // and 3 on the left. The local seat has its own banner above, and an unknown
                     // id gets -1, so no extra banner is shown for it.
                     int leftIndex = getSeatIndex(loserId);

                     if (leftIndex == 1) {
                        CardHelper.showScoreBanner(mainStage, money, false, 1800, 550, 0, 40);
                     }

                     if (leftIndex == 2) {
                        CardHelper.showScoreBanner(mainStage, money, false, 1000, 970, 0, -40);
                     }

                     if (leftIndex == 3) {
                        CardHelper.showScoreBanner(mainStage, money, false, 280, 550, 0, 40);
                     }

                     int rightIndex = getSeatIndex(winId);

                     if (rightIndex == 1) {
                        CardHelper.showScoreBanner(mainStage, (money - ((money * GameConfig.chatIndex) / 100)), true, 1800, 550, 0, 40);
                     }
                     if (rightIndex == 2) {
                        CardHelper.showScoreBanner(mainStage, (money - ((money * GameConfig.chatIndex) / 100)), true, 1000, 970, 0, -40);
                     }

                     if (rightIndex == 3) {
                        CardHelper.showScoreBanner(mainStage, (money - ((money * GameConfig.chatIndex) / 100)), true, 280, 550, 0, 40);
                     }

                     if (res.getMoney() > 0) {
                        // Action 4 has its own sound and button. Otherwise the size of the play
                        // picks one: 8, 6 and 4 cards each have a sound and a button, and any
                        // other size gets sound 129 only.
                        if (action == 4) {
                           MusicManager.INSTANCE.playSoundForEvent(133);
                           CardHelper.showActionButton(mainStage, 960, 540, 0, 0, 133);
                        } else {
                           switch (cards.size()) {
                              case 8:
                                 CardHelper.showActionButton(mainStage, 960, 540, 0, 0, 131);
                                 MusicManager.INSTANCE.playSoundForEvent(131);
                                 break;
                              case 6:
                                 CardHelper.showActionButton(mainStage, 960, 540, 0, 0, 132);
                                 MusicManager.INSTANCE.playSoundForEvent(132);
                                 break;
                              case 4:
                                 MusicManager.INSTANCE.playSoundForEvent(130);
                                 CardHelper.showActionButton(mainStage, 960, 540, 0, 0, 130);
                                 break;
                              default:
                                 MusicManager.INSTANCE.playSoundForEvent(129);
                                 break;
                           }
                        }
                     } else {
                        MusicManager.INSTANCE.playSoundForEvent(129);
                     }

                     // Each card waits a quarter second, grows to 0.65 in a centered row 85 px
                     // apart and holds for 1.5 s. It then shrinks to 0.45 in a 65 px row shifted
                     // by randomY. For slot -2 that is x 730, then 750 - randomY.
                     int count = -(cards.size() / 2);
                     for (int i = 0; i < cards.size(); i++) {
                        CardActor card1 = cards.get(i);
                        mainStage.addActor(card1);
                        SequenceAction action1 = Actions.sequence(Actions.delay(.25f),
                                Actions.parallel(Actions.scaleTo(.65f, .65f, .1f),
                                        Actions.moveTo(count * 85 + 900, 460)),
                                Actions.delay(1.5f),
                                Actions.parallel(Actions.scaleTo(.45f, .45f, .1f),
                                        Actions.moveTo(count * 65 + 880 - randomY, randomY + 420)));
                        // The sequence removes action1 once it has finished, so the card no longer
                        // holds a spent action.
                        card1.addAction(Actions.sequence(action1, Actions.removeAction(action1)));
                        count = count + 1;
                     }
                  } else {
                     MusicManager.INSTANCE.playSoundForEvent(129);
                  }
               }
            }

            {
               // rank counts timeouts in a row for the acting seat and drops back to 0 after any
               // action that did not time out. Two or more in a row halve that seat's next timer,
               // for example from 20 to 10 seconds when dealTimeSec is 20.
               boolean temp = res.getIsTimeOut();
               SpecialEffectGroup player = findPlayer(uid);
               if (player != null) {
                  if (temp) {
                     player.rank += 1;
                  } else {
                     player.rank = 0;
                  }
               }
            }
            // The local timer stops once the local user has acted.
            if (mySeat != null) {
               if (mySeat.playerId == uid) {
                  mySeat.setChipStackActive(false);
               }
            }

            // Only the seat named by nextId gets a running timer; every other opponent's timer is
            // stopped.
            for (SpecialEffectGroup player : players) {
               if (player.playerId == nextId) {
                  Gdx.app.log(TAG, "-------- time out time " + player.rank);
                  if (player.rank >= 2) {
                     player.setChipStack(true, GameConfig.dealTimeSec / 2);
                  } else {
                     player.setChipStack(true, GameConfig.dealTimeSec);
                  }
               } else {
                  player.setChipStackActive(false);
               }
               // one card left in an opponent's hand
               if (player.playerId == uid) {
                  if (player.seatPosition == 2) {
                     if (cardCounter.getCount() == 1) {
                        player.setBaoMotVisible(true);
                     }
                  }
               }
            }
            // A new round clears every bobai effect, unlocks the local hand and reveals the table
            // cards. A local next actor gets only the danh button here: bobaiButton is hidden
            // whether or not tableCards holds cards.
            if (res.getIsNewRound()) {
               Gdx.app.log(TAG, "-------------------------- sam new round -------------------------");
               for (SpecialEffectGroup player : players) {
                  if (player != null) {
                     player.setBobaiEffect(false);
                  }
               }
               mySeat.setBobaiEffect(false);

               Iterator<CardActor> iterator = mySeat.cards.iterator();

               while (iterator.hasNext()) {
                  CardActor actor = iterator.next();
                  actor.locked = false;
               }
               MusicManager.INSTANCE.playSoundForEvent(134);
               resetHandCards();
               baoSamPanel.setVisible(false);
               if (nextId == GameConfig.roomDetails.userId) {
                  state = GameState.STATE_DROP;
                  if (mySeat != null) {
                     if (mySeat.rank >= 2) {
                        mySeat.setChipStack(true, GameConfig.dealTimeSec / 2);
                     } else {
                        mySeat.setChipStack(true, GameConfig.dealTimeSec);
                     }
                  }
                  danhButton.setVisible(true);
                  if (tableCards.size() > 0) {
                     bobaiButton.setVisible(false);
                  } else {
                     bobaiButton.setVisible(false);
                  }
               } else {
                  danhButton.setVisible(false);
                  bobaiButton.setVisible(false);
                  state = GameState.STATE_WAIT_ANOTHER;
               }
            } else {
               // Inside a running round, a local next actor gets both danh and bobai.
               if (nextId == GameConfig.roomDetails.userId) {
                  state = GameState.STATE_DROP;
                  if (mySeat != null) {
                     if (mySeat.rank >= 2) {
                        mySeat.setChipStack(true, GameConfig.dealTimeSec / 2);
                     } else {
                        mySeat.setChipStack(true, GameConfig.dealTimeSec);
                     }
                  }
                  danhButton.setVisible(true);
                  bobaiButton.setVisible(true);
               } else {
                  danhButton.setVisible(false);
                  bobaiButton.setVisible(false);
                  state = GameState.STATE_WAIT_ANOTHER;
               }
            }

            // After a local play, the cards left in the hand are renumbered and moved to close the
            // gaps.
            if (uid == GameConfig.roomDetails.userId) {
               startNewRound();
            }
            return false;
         }
      } catch (Exception e) {
         e.printStackTrace();
         return true;
      }
   }

   /**
    * Handles the end of the current match. It hides every control, lays out the last cards, and
    * writes the cash, order and result lists into the room model and the seats. It then handles
    * players who ran out of money, moves the owner badge, reveals the remaining cards and plays
    * result effects and banners. Finally it sets STATE_END and calls resetRound, which removes the
    * cards, banners and effects after six seconds so the results stay on screen that long.
    */
   public void handleDealCards(EndMatchResponse res) {
      pendingCount += 1;
      try {
         int id = res.getMatchId();
         if (GameConfig.gameRoom.matchId == id) {

            baoSamPanel.setVisible(false);
            baoSamButton.setVisible(false);
            huySamButton.setVisible(false);
            danhButton.setVisible(false);
            bobaiButton.setVisible(false);
            // Clearing isViewer means STATE_START_NEWGAME later decides by the number of players,
            // not by viewer status.
            GameConfig.gameRoom.isViewer = false;
            isMyTurn = true;
            mySeat.setBaoMotVisible(false);
            mySeat.setBobaiEffect(false);
            mySeat.setChipStackActive(false);
            long winId = res.getIdWin();
            int isPerfect = res.getPerfectType();

            waitPanel.setVisible(false);
            cardCounter.setVisible(false);

            String cards = res.getLastCards();

            List<CardActor> tempList = new ArrayList();
            CardActor actor;

            if (cards != null && !cards.equals("")) {
               String[] cardStrings = cards.split("#");

               for (String link : cardStrings) {
                  actor = deckGroup.showCardByName(link);
                  actor.setVisible(true);
                  actor.locked = true;
                  tempList.add(actor);
                  mainStage.addActor(actor);
               }
            }

            if (tempList.size() > 0) {
               int startPos = -(tempList.size() / 2);
               int randomY = new Random().nextInt(100);
               // A local winner's cards are sorted with mode 1 and moved from the hand to the
               // bottom; other winners' cards fly toward the seat found by getSeatIndex.
               if (GameConfig.roomDetails.userId == winId) {
                  tempList = CardHelper.sortByMode(tempList, 1);
                  for (int i = 0; i < tempList.size(); i++) {
                     actor = tempList.get(i);
                     CardActor.moveToSeatBottom(actor, startPos, randomY);
                     mySeat.cards.remove(actor);
                     startPos++;
                     tableCards.add(actor);
                  }
               } else {
                  for (CardActor card1 : tempList) {
                     tableCards.add(card1);
                     mainStage.addActor(card1);
                     int rightIndex = getSeatIndex(winId);
                     if (rightIndex == 1) {
                        CardActor.moveToSeatRight(card1, startPos, randomY);
                     }
                     if (rightIndex == 2) {
                        CardActor.moveToSeatTop(card1, startPos, randomY);
                     }
                     if (rightIndex == 3) {
                        CardActor.moveToSeatLeft(card1, startPos, randomY);
                     }
                     startPos++;
                  }
               }
            }

            // Each cash entry updates up to three copies of the same balance: roomDetails.money
            // for the local user, the room's PlayerState, and the seat's chip label.
            for (CashList list : res.getCashList()) {
               if (list != null) {
                  long uid = list.getUid();
                  if (uid == GameConfig.roomDetails.userId) {
                     GameConfig.roomDetails.money = list.getCash();
                  }

                  PlayerState user = GameConfig.gameRoom.findPlayer(list.getUid());
                  if (user != null) {
                     user.money = list.getCash();
                  }
                  SpecialEffectGroup user2 = findPlayer(uid);
                  if (user2 != null) {
                     user2.chips = list.getCash();
                     user2.refreshChips();
                  }
               }
            }

            // Each pair holds a user id first and that user's order second.
            for (IntPairResponse list2 : res.getToiList()) {
               if (list2 != null) {
                  PlayerState user = GameConfig.gameRoom.findPlayer(list2.getFirst());
                  if (user != null) {
                     user.order = list2.getSecond();
                  }
               }
            }

            for (ResultList list3 : res.getResultList()) {
               PlayerState user = GameConfig.gameRoom.findPlayer(list3.getUid());
               if (user != null) {
                  user.remainCard = list3.getCards();
                  user.matchMoney = list3.getMoney();
               }
            }

            SpecialEffectGroup user2;
            // For the local user, isReady is raised and SoloJoinRunnable runs after three seconds.
            // The low-money toast appears only when GameConfig.dealing is false, which
            // handleMessage sets after a leave registration, and when money is below betAmount ×
            // GameConfig.maxPlayers (1000 × 4 needs 4000).
            for (OutOfMoneyResponse info : res.getOutOffMoneyList()) {
               long uid = info.getId();
               if (uid == GameConfig.roomDetails.userId) {
                  mySeat.isReady = true;
                  if (!GameConfig.dealing) {
                     if (GameConfig.roomDetails.money < GameConfig.gameRoom.betAmount * GameConfig.maxPlayers) {
                        showToast(Assets.getString("game-sc-thoat"), 0, 500, true);
                     }
                  }
                  mySeat.addAction(Actions.sequence(Actions.delay(3), Actions.run(new SoloJoinRunnable(this))));
               } else {
                  user2 = findPlayer(uid);
                  if (user2 != null) {
                     user2.isReady = true;
                     // Other players who ran out have their seat and cards removed after three
                     // seconds; every listed user is also marked isOut for the next reset.
                     user2.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
                     for (CardActor card : user2.cards) {
                        if (card != null) {
                           card.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
                        }
                     }
                  }
               }
               PlayerState user = GameConfig.gameRoom.findPlayer(uid);
               if (user != null) {
                  user.isOut = true;
               }
            }

            // A positive new owner id moves the owner badge to that seat.
            if (res.getNewOwner() > 0) {
               GameConfig.gameRoom.turnUserId = res.getNewOwner();
               user2 = findPlayer(GameConfig.gameRoom.turnUserId);
               if (user2 != null) {
                  user2.setOwnerVisible(true);
               }
            }

            // Hides the opponents' face-down cards before their remaining cards are shown face up
            // below.
            for (SpecialEffectGroup player : players) {
               if (player != null) {

                  if (!player.isInviteSlot) {
                     if (player.cards != null) {
                        for (CardActor cs : player.cards) {
                           cs.setVisible(false);
                        }
                     }
                     player.setBaoMotVisible(false);
                     player.setBobaiEffect(false);
                     player.setChipStackActive(false);
                  }
               }
            }

            // For every non-observer user, shows the remaining cards, plays a result effect and
            // shows a money banner at the seat's spot. The local user's cards are shown only for
            // the listed isPerfect values, and for value 6 they are only created and made visible,
            // without being moved or added.
            for (PlayerState user : GameConfig.gameRoom.players) {

               if (user != null && !user.isObserve) {
                  int index = getSeatIndex(user.id);
                  long uid = user.id;
                  int leftIndex;
                  if (user.remainCard != null && !user.remainCard.equals("")) {
                     Gdx.app.log(TAG, "------------- remain card --------- " + user.remainCard);
                     leftIndex = 1;
                     String[] cardStrings = user.remainCard.split("#");
                     int index1 = -(cardStrings.length / 2);
                     if (uid == GameConfig.roomDetails.userId) {

                        if (isPerfect == 6 ||
                                isPerfect == 8 ||
                                isPerfect == 10 ||
                                isPerfect == 7 ||
                                isPerfect == 9 ||
                                isPerfect == 11 ||
                                isPerfect == 12 ||
                                isPerfect == 13) {
                           int icount = 0;
                           for (String link : cardStrings) {

                              actor = deckGroup.showCardByName(link);
                              actor.setVisible(true);
                              actor.locked = true;
                              if (isPerfect != 6) {
                                 actor.setPosition(baseX, baseX);
                                 mainStage.addActor(actor);
                                 CardActor.moveToHand(actor, icount);
                                 icount++;
                              }
                           }
                        }
                     } else if (index == 2) {
                        index1 = -(cardStrings.length / 2);
                        int count = 1;

                        for (String link : cardStrings) {
                           actor = deckGroup.showCardByName(link);
                           actor.setVisible(true);
                           actor.locked = true;
                           actor.setScale(0.45F);
                           actor.setPosition(1000, 710);
                           mainStage.addActor(actor);
                           CardActor.moveToCenter(actor, index1);
                           ++count;
                           ++index1;
                        }
                     } else {
                        index1 = -(cardStrings.length / 2);
                        ArrayList<CardActor> cardActor = new ArrayList<>();
                        for (String link : cardStrings) {
                           actor = deckGroup.showCardByName(link);
                           cardActor.add(actor);
                           actor.setVisible(true);
                           actor.locked = true;
                           actor.setScale(0.45F);
                           if (index == 1) {
                              actor.setPosition(1550, 400);
                              CardActor.moveToRight(actor, index1);
                           } else if (index == 3) {
                              actor.setPosition(160, 400);
                              CardActor.moveToLeft(actor, index1);
                           }
                           --leftIndex;
                           ++index1;
                        }
                        Collections.reverse(cardActor);
                        Iterator<CardActor> it = cardActor.iterator();
                        while (it.hasNext()) {
                           CardActor act = it.next();
                           mainStage.addActor(act);
                        }
                     }
                  }

                  user2 = findPlayer(user.id);
                  // The winner's effect follows isPerfect: 5 and 7 to 13 pass the value itself, 2
                  // passes 1, and all other values pass 0. Losers with a negative matchMoney under
                  // value 4, 5 or 6 get the den lang badge instead.
                  if (user.id == winId) {
                     if (isPerfect == 5 ||
                             isPerfect == 7 ||
                             isPerfect == 8 ||
                             isPerfect == 9 ||
                             isPerfect == 10 ||
                             isPerfect == 11 ||
                             isPerfect == 12 ||
                             isPerfect == 13) {
                        user2.playResultEffect(isPerfect);
                     } else if (isPerfect == 6) {
                        user2.playResultEffect(0);
                     } else if (isPerfect == 2) {
                        user2.playResultEffect(1);
                     } else {
                        user2.playResultEffect(0);
                     }
                  } else {
                     if ((isPerfect == 4 ||
                             isPerfect == 5 ||
                             isPerfect == 6) && user.matchMoney < 0) {
                        user2.setDenLangVisible(true);
                     } else if (isPerfect == 5 && user.matchMoney < 0) {
                        user2.playResultEffect(isPerfect);
                     } else if (isPerfect == 2) {
                        user2.playResultEffect(0);
                     } else {
                        user2.playResultEffect(1);
                     }
                  }

                  // The banner spot follows the seat index: 0 local, 1 right, 2 top, 3 left. For
                  // isPerfect 2 or 5, the win flag passed to showScoreBanner is the reverse of
                  // whether this user is winId.
                  if (index == 0) {
                     if (user.id == winId) {
                        if (isPerfect == 2 || isPerfect == 5) {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, false, 800, 480, 0, 40);
                        } else {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, true, 800, 480, 0, 40);
                        }
                     } else {
                        if (isPerfect == 2 || isPerfect == 5) {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, true, 800, 480, 0, 40);
                        } else {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, false, 800, 480, 0, 40);
                        }
                     }
                  }

                  if (index == 1) {
                     if (user.id == winId) {
                        if (isPerfect == 2 || isPerfect == 5) {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, false, 1800, 550, 0, 40);
                        } else {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, true, 1800, 550, 0, 40);
                        }
                     } else {
                        if (isPerfect == 2 || isPerfect == 5) {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, true, 1800, 550, 0, 40);
                        } else {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, false, 1800, 550, 0, 40);
                        }
                     }
                  }

                  if (index == 2) {
                     if (user.id == winId) {
                        if (isPerfect == 2 || isPerfect == 5) {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, false, 1000, 970, 0, -40);
                        } else {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, true, 1000, 970, 0, -40);
                        }
                     } else {
                        if (isPerfect == 2 || isPerfect == 5) {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, true, 1000, 970, 0, -40);
                        } else {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, false, 1000, 970, 0, -40);
                        }
                     }
                  }

                  if (index == 3) {
                     if (user.id == winId) {
                        if (isPerfect == 2 || isPerfect == 5) {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, false, 280, 550, 0, 40);
                        } else {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, true, 280, 550, 0, 40);
                        }
                     } else {
                        if (isPerfect == 2 || isPerfect == 5) {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, true, 280, 550, 0, 40);
                        } else {
                           CardHelper.showScoreBanner(mainStage, user.matchMoney, false, 280, 550, 0, 40);
                        }
                     }
                  }
               }
            }

            // Values 7 to 13 show their own button at the center; other values show button 1 or 0
            // lower down. A local seat flagged isOnline shows nothing when it did not win.
            if (GameConfig.roomDetails.userId == winId) {
               if (isPerfect == 7 ||
                       isPerfect == 8 ||
                       isPerfect == 9 ||
                       isPerfect == 10 ||
                       isPerfect == 11 ||
                       isPerfect == 12 ||
                       isPerfect == 13) {
                  CardHelper.showActionButton(mainStage, 960, 540, 0, 0, isPerfect);
               } else if (isPerfect == 2) {
                  CardHelper.showActionButton(mainStage, 540, 185, 0, 0, 1);
               } else {
                  CardHelper.showActionButton(mainStage, 540, 185, 0, 0, 0);
               }
            } else {
               if (!mySeat.isOnline) {
                  if (isPerfect == 7 ||
                          isPerfect == 8 ||
                          isPerfect == 9 ||
                          isPerfect == 10 ||
                          isPerfect == 11 ||
                          isPerfect == 12 ||
                          isPerfect == 13) {
                     CardHelper.showActionButton(mainStage, 960, 540, 0, 0, isPerfect);
                  } else if (isPerfect == 6 && mySeat.chips < 0L) {
                     CardHelper.showActionButton(mainStage, 540, 185, 0, 0, 1);
                  } else if (isPerfect == 2) {
                     CardHelper.showActionButton(mainStage, 540, 185, 0, 0, 0);
                  } else {
                     CardHelper.showActionButton(mainStage, 540, 185, 0, 0, 1);
                  }
               }
            }
            // render's STATE_END case arms the wait before a new game, and nextState records the
            // waiting state that follows.
            state = GameState.STATE_END;
            nextState = GameState.STATE_WAIT_NEW;
            Gdx.app.log(TAG, "================= bat dau doi van moi ==============================================");
            resetRound();

         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Handles a match start for the current match only. It clears the previous match, marks the
    * user as a viewer, resets the action and owner ids, and sets ownerId from a positive begin id.
    * It then fills GameTable.seatIds, which the deal reads next, and copies a positive match
    * number into dealerSeat.
    */
   public void handleMatchStart(GetPokerResponse res) {
      selectedIndex = 0;
      if (res.getMatchId() == GameConfig.gameRoom.matchId) {
         if (res.getMatchId() == GameConfig.gameRoom.matchId) {
            resetMatch();
            try {
               // A failure while hiding the wait panel is ignored so the rest of the setup still
               // runs.
               waitPanel.clearActions();
               waitPanel.setVisible(false);
            } catch (Exception e) {
            }
            GameConfig.gameRoom.isViewer = true;
            GameConfig.gameRoom.lastActionId = -1;
            GameConfig.gameRoom.ownerId = -1;
            cardCounter.reset();

            if (res.getBeginId() > 0) {
               GameConfig.gameRoom.ownerId = res.getBeginId();
            } else {
               GameConfig.gameRoom.ownerId = -1;
            }

            if (res.getCard() != null) {
               // The card text is a '#'-separated list of ids: empty entries are skipped and
               // unparsable ones become 0. "12#5##40" gives [12, 5, 40], and "12#x" gives [12, 0].
               String[] cards = res.getCard().split("#");
               GameTable.seatIds = new Vector<>();
               String[] components = cards;

               for (String strID : components) {
                  if (strID != null) {
                     try {
                        if (!strID.equals("")) {
                           GameTable.seatIds.add(Integer.valueOf(strID));
                        }
                     } catch (Exception e) {
                        GameTable.seatIds.add(0);
                        e.printStackTrace();
                     }
                  }
               }
            }

            if (res.getMatchNum() > 0) {
               GameConfig.gameRoom.dealerSeat = res.getMatchNum();
            }

         } else {
            Gdx.app.log(TAG, "-------------- match id not valid ------------------");
         }
      }
   }

   /**
    * Rebuilds every seat: existing seat groups are removed, the opponent is created from the other
    * entry of players (index 1 - myIndex) at position 2, an empty seat is placed at 842,854, and
    * the local seat is recreated. In STATE_WAIT_END it also restores a running match from the room
    * fields, then clears roomTitle, lastMessage and bannerState so a later refresh does not
    * restore the same data again.
    */
   @Override
   protected void refreshContent() {
      Gdx.app.log(TAG, "=============== setupPlayView ================");
      PlayerState[] users = GameConfig.gameRoom.players;
      players = new ArrayList<>();

      SnapshotArray<Actor> actors = new SnapshotArray<>(mainStage.getActors());

      for (Actor actor : actors) {
         if (actor instanceof SpecialEffectGroup) {
            actor.setVisible(false);
            actor.addAction(Actions.removeActor());
            actor.remove();
         }
      }

      System.gc();

      if (users != null) {
         if (GameConfig.gameRoom.myIndex == 0) {
            createPlayer(users[1], 2);
         }

         if (GameConfig.gameRoom.myIndex == 1) {
            createPlayer(users[0], 2);
         }
      }

      // A null user takes createPlayer's empty-seat branch, so this seat is not added to players.
      SpecialEffectGroup player = createPlayer((PlayerState) null, 2);
      player.setPosition(842, 854);
      mainStage.addActor(player);

      for (SpecialEffectGroup user : players) {
         if (user != null) {
            user.setPosition(862f, 814);
            user.setZIndex(0);
            mainStage.addActor(user);
            // When a running match is being restored, each opponent gets a single back card. The
            // counter is loaded with seatIndex, which createPlayer copies from numHand.
            if (state == GameState.STATE_WAIT_END) {
               CardActor card = deckGroup.createBackCard(15);
               card.setPosition(1052, 826);
               user.cards.add(card);
               mainStage.addActor(card);
               if (!cardCounter.isVisible()) {
                  cardCounter.setVisible(true);
               }
               cardCounter.addCount(user.seatIndex);
               mainStage.addActor(cardCounter);
            }
         }
      }

      // createUserInfo replaces the static mySeat; the old one was removed above along with the
      // other seat groups.
      createUserInfo();

      if (mySeat != null) {
         mySeat.setPosition(55, 60);
         mySeat.setZIndex(0);
         mySeat.setVisible(true);
         mainStage.addActor(mySeat);
         mySeat.toFront();
      }

      // restore a match that is already running
      if (state == GameState.STATE_WAIT_END) {
         // A positive samId means someone has called sam. Their seat gets the badge and a timer of
         // bannerState seconds, and a local owner gets the danh button, plus bobai when the room
         // is not marked isPlaying.
         if (GameConfig.gameRoom.samId > 0) {
            if (GameConfig.gameRoom.ownerId == GameConfig.roomDetails.userId) {
               danhButton.setVisible(true);
               if (!GameConfig.gameRoom.isPlaying) {
                  bobaiButton.setVisible(true);
               }
            }
            SpecialEffectGroup player2 = findPlayer(GameConfig.gameRoom.samId);
            if (player2 != null) {
               player2.setBaoSamVisible(true);
               player2.setChipStack(true, GameConfig.gameRoom.bannerState);
            }
         } else if (GameConfig.gameRoom.samCall && !GameConfig.gameRoom.nonCamCall) {
            baoSamPanel.setVisible(true);
            baoSamPanel.startCountdown(GameConfig.gameRoom.bannerState);
            baoSamButton.setVisible(true);
            huySamButton.setVisible(true);
         } else {
            if (GameConfig.gameRoom.ownerId == GameConfig.roomDetails.userId) {
               danhButton.setVisible(true);
               if (!GameConfig.gameRoom.isPlaying) {
                  bobaiButton.setVisible(true);
               }
            }
         }

         player = findPlayer(GameConfig.gameRoom.ownerId);
         if (player != null) {
            player.setChipStack(true, GameConfig.dealTimeSec);
         }

         // roomTitle holds the '#'-separated names of the cards on the table; they are dealt from
         // 1080,960 to the bottom area in reverse order.
         if (GameConfig.gameRoom.roomTitle != null && !GameConfig.gameRoom.roomTitle.equals("")) {
            String[] cards = GameConfig.gameRoom.roomTitle.split("#");
            List<CardActor> tempList = new ArrayList<>();

            for (String link : cards) {
               CardActor actor = deckGroup.showCardByName(link);
               actor.setVisible(true);
               actor.locked = true;
               tempList.add(actor);
               tableCards.add(actor);
               mainStage.addActor(actor);
            }

            if (tempList.size() > 0) {
               int startPos = -(tempList.size() / 2);
               int randomY = new Random().nextInt(100);

               for (int index = tempList.size() - 1; index >= 0; --index) {
                  CardActor cardActor = tempList.get(index);
                  cardActor.setPosition(1080, 960);
                  CardActor.dealToSeatBottom(cardActor, startPos, randomY);
                  mySeat.cards.remove(cardActor);
                  ++startPos;
                  tableCards.add(cardActor);
               }
            }
         }
         GameConfig.gameRoom.roomTitle = "";

         // lastMessage holds the local hand, rebuilt the same way dealCards builds it, after which
         // startNewRound unlocks and lays it out.
         if (GameConfig.gameRoom.lastMessage != null && !GameConfig.gameRoom.lastMessage.equals("")) {
            String[] cards = GameConfig.gameRoom.lastMessage.split("#");
            int index = 0;

            for (String link : cards) {
               CardActor actor = deckGroup.showCardByName(link);
               actor.locked = true;
               actor.setZIndex(index);
               actor.position = index;
               actor.setVisible(true);
               mySeat.cards.add(actor);
               mainStage.addActor(actor);
               actor.bindDropListeners(mainStage, mySeat.cards, actor);
               CardActor.dealToHand(actor, index);
               index++;
            }
            startNewRound();
         }
         GameConfig.gameRoom.lastMessage = "";
      }

      // Puts the owner badge on the seat named by turnUserId, if that seat exists.
      player = findPlayer(GameConfig.gameRoom.turnUserId);
      if (player != null) {
         player.setOwnerVisible(true);
      }

      // bannerState is used only for the restored countdown and timer, and is cleared once they
      // have read it.
      GameConfig.gameRoom.bannerState = 0;
   }

   /**
    * Places a new opponent at the same spot refreshContent uses (862,814); handleJoin uses this
    * for seats that join later.
    */
   public SpecialEffectGroup createPlayerAt(PlayerState user) {
      SpecialEffectGroup player = createPlayer(user, 2);
      player.setPosition(862, 814);
      return player;
   }

   /**
    * A present user who is not out gets a real seat, added to players, with seatIndex copied from
    * numHand and a wait effect if the user is observing. A null or out user gets an empty seat
    * built on overlayStage, which is not added to players.
    */
   protected SpecialEffectGroup createPlayer(PlayerState user, int index) {
      SpecialEffectGroup player;
      if (user != null && !user.isOut) {
         player = new SpecialEffectGroup(user.id, index, user.userName, user.money, camera, user);
         player.seatPosition = index;
         player.seatIndex = user.numHand;
         if (user.isObserve) {
            player.setWaitEffect(true);
         }
         players.add(player);
      } else {
         player = new SpecialEffectGroup(index, overlayStage);
         player.seatPosition = index;
      }
      return player;
   }

   /**
    * The local seat's PlayerState carries only the avatar. The name, id and money come from
    * GameConfig.roomDetails.
    */
   public SpecialEffectGroup createUserInfo() {
      // The PlayerState built here carries only the avatar; the name, id and money come from
      // GameConfig.roomDetails.
      Gdx.app.log(TAG, "------------------------- createUserInfo -------------------------");
      PlayerState user = new PlayerState();
      user.avatar = GameConfig.roomDetails.avatar;
      mySeat = new SpecialEffectGroup(GameConfig.roomDetails.userId, 0, GameConfig.roomDetails.nickname, GameConfig.roomDetails.money, camera, user);
      return mySeat;
   }

   /**
    * Returns 0 for the local user, the seat position of a matching opponent, or -1 when no seat
    * matches; callers show a banner only for 0 to 3.
    */
   public int getSeatIndex(long userId) {
      if (GameConfig.roomDetails.userId == userId) {
         return 0;
      } else {
         for (SpecialEffectGroup player : players) {
            if (player.playerId == userId) {
               return player.seatPosition;
            }
         }
         return -1;
      }
   }

   /**
    * Checks the local seat first, then the opponents in list order, and returns null when none
    * matches.
    */
   protected SpecialEffectGroup findPlayer(long userId) {
      if (mySeat.playerId == userId) {
         return mySeat;
      } else {
         for (SpecialEffectGroup player : players) {
            if (player.playerId == userId) {
               return player;
            }
         }
         return null;
      }
   }

   /**
    * Action 1 toggles the leave flag on a seat: a true code registers a leave and a false code
    * cancels it. A true code with any other action means a seat has left. The local user then goes
    * back to the join screen; for another user, the turn and owner are handed on, the seat and its
    * cards are removed, and the room falls back to START when only one player is left.
    */
   @Override
   protected void handleMessage(CancelResponse res) {
      // For action 1 the code tells a registration (true) from its cancellation (false).
      if (res.getCode() || res.getAction() == 1) {
         long uid = res.getUid();
         if (res.getAction() == 1) {
            SpecialEffectGroup player = findPlayer(uid);

            if (res.getCode()) {
               if (uid == GameConfig.roomDetails.userId) {
                  showToast("Bạn đã đăng ký rời bàn thành công", 100, 500, true);
                  // handleDealCards reads this flag to skip the low-money toast for a user who is
                  // already leaving.
                  GameConfig.dealing = true;
                  if (chatPanel3 != null) {
                     chatPanel3.addAction(Actions.removeActor(chatPanel3));
                     chatPanel3 = null;
                     System.gc();
                  }
               }
               if (player != null) {
                  player.setLeaveVisible(true);
               }
            } else {
               if (uid == GameConfig.roomDetails.userId) {
                  showToast("Bạn đã hủy đăng ký rời bàn thành công", 100, 500, true);
                  GameConfig.dealing = false;
                  if (chatPanel3 != null) {
                     chatPanel3.addAction(Actions.removeActor(chatPanel3));
                     chatPanel3 = null;
                     System.gc();
                  }
               }
               if (player != null) {
                  player.setLeaveVisible(false);
               }
            }
         } else {
            if (uid == GameConfig.roomDetails.userId) {
               gameApp.showScreen(new SoloJoinScreen(gameApp));
            } else {
               // A positive next id passes the turn at once: the local user gets both buttons, and
               // anyone else gets a timer.
               if (res.getNextId() > 0) {
                  long leftTurnId = res.getNextId();
                  if (GameConfig.roomDetails.userId == leftTurnId) {
                     state = GameState.STATE_DROP;
                     danhButton.setVisible(true);

                     bobaiButton.setVisible(true);
                  } else {
                     SpecialEffectGroup player = findPlayer(leftTurnId);
                     player.setChipStack(true, GameConfig.dealTimeSec);
                     state = GameState.STATE_WAIT_ANOTHER;
                  }
               }

               if (res.getNewOwner() > 0) {
                  Gdx.app.log(TAG, "============ has new owner ===========");
                  // A positive getNewOwner value is taken as the id of the new owner. The owner
                  // badge is moved to match it.
                  GameConfig.gameRoom.turnUserId = res.getNewOwner();
                  if (GameConfig.roomDetails.userId == GameConfig.gameRoom.turnUserId) {
                     mySeat.setOwnerVisible(true);
                     showToast(Assets.getString("game-sc-chuphong"), 100, 500, true);
                  } else {
                     mySeat.setOwnerVisible(false);
                  }

                  for (SpecialEffectGroup user : players) {
                     if (user != null) {
                        if (user.playerId == GameConfig.gameRoom.turnUserId) {
                           user.setOwnerVisible(true);
                        } else {
                           user.setOwnerVisible(false);
                        }
                     }
                  }
               }

               PlayerState thatUser = GameConfig.gameRoom.findPlayer(uid);
               if (thatUser != null) {
                  thatUser.isOut = true;
               }
               SpecialEffectGroup player = findPlayer(uid);
               if (player != null) {
                  // The counter is reset because it tracks the opponent's hand, and that seat is
                  // being removed.
                  cardCounter.reset();
                  cardCounter.setVisible(false);
                  if (player != null) {
                     for (CardActor card : player.cards) {
                        if (card != null) {
                           card.setVisible(false);
                           card.addAction(Actions.removeActor());
                        }
                     }
                  }
                  players.remove(player);
                  // The seat leaves players at once but stays visible for three seconds, then
                  // fades out over 0.4 seconds before it is removed.
                  player.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, .4f), Actions.removeActor(player)));
               }

               GameConfig.gameRoom.removePlayer(uid);
               GameConfig.gameRoom.removeFoldedPlayers();
               System.gc();

               // Only a lone non-viewer who is not already waiting for a new game falls back to
               // START.
               if (GameConfig.gameRoom.countPlayers() == 1 && !GameConfig.gameRoom.isViewer && state != GameState.STATE_WAIT_NEW) {
                  state = GameState.START;
               }
            }
         }
      }
   }

   /**
    * Adds a joining user to the room model and then creates a seat for them. For a viewer the seat
    * is drawn at 0.7 alpha with a wait effect; otherwise the wait effect depends on maxPlayers
    * exceeding turnTimeSec. When the count reaches exactly two and the user is not a viewer,
    * leftover cards, score displays and effects are removed after two seconds, and the state goes
    * to STATE_WAIT_READY so render starts the ready countdown.
    */
   public void handleJoin(final JoinedResponse res) {
      if (res.isSuccess() && res.getMatchId() == GameConfig.gameRoom.matchId) {
         SpecialEffectGroup player = createPlayerAt(GameConfig.gameRoom.addPlayer(res));
         if (player.playerId == GameConfig.gameRoom.turnUserId) {
            player.setOwnerVisible(true);
         }

         if (GameConfig.gameRoom.isViewer) {
            player.getColor().a = .7f;
            player.setWaitEffect(true);
         } else {
            if (GameConfig.gameRoom.maxPlayers > GameConfig.turnTimeSec) {
               player.setWaitEffect(true);
            }
         }

         MusicManager.INSTANCE.playSoundForEvent(116);
         player.setZIndex(0);
         mainStage.addActor(player);

         if (GameConfig.gameRoom.countPlayers() == 2 && !GameConfig.gameRoom.isViewer) {
            SnapshotArray<Actor> actors = new SnapshotArray<>(mainStage.getActors());
            for (Actor a : actors) {
               if (a instanceof CardActor && a != null) {
                  a.addAction(Actions.sequence(Actions.delay(2), Actions.removeActor()));
               }
            }

            for (Actor a : actors) {
               if (a instanceof ScoreDisplay) {
                  a.addAction(Actions.sequence(Actions.delay(2), Actions.removeActor()));
               }
            }

            for (Actor a : actors) {
               if (a instanceof EffectGroup) {
                  a.addAction(Actions.sequence(Actions.delay(2), Actions.removeActor()));
               }
            }

            isMyTurn = false;
            state = GameState.STATE_WAIT_READY;
         }
      }
   }

   /**
    * Runs at the end of handleDealCards. Leftover actors are removed only after six seconds, so
    * the results stay on screen, but the hands, timers, play buffer and room model are cleared at
    * once. The deck is rebuilt, and the wait panel reappears after turnTimeSec + 2 seconds.
    */
   public void resetRound() {
      cardCounter.reset();
      cardCounter.setVisible(false);
      SnapshotArray<Actor> actors = new SnapshotArray<>(mainStage.getActors());
      for (Actor actor : actors) {
         if (actor instanceof ScoreDisplay || actor instanceof ParticleSpawner ||
                 actor instanceof EffectGroup
                 || actor instanceof CardActor) {
            actor.addAction(Actions.sequence(Actions.delay(6), Actions.removeActor(actor)));
         }
      }
      hintPanel.setVisible(false);
      mySeat.cards.clear();
      mySeat.setWaitEffect(false);

      frameTicks = 0;
      turnTime = 0;
      lastTurnTime = 0;
      tableCards = new ArrayList<>();
      if (deckGroup != null) {
         deckGroup.clear();
      }

      deckGroup = null;
      for (SpecialEffectGroup player : players) {
         if (player != null) {
            player.cards.clear();
            player.setWaitEffect(false);
            player.setChipStackActive(false);
         }
      }

      // Seats of users who are out are removed after three seconds; the others are reset and their
      // observer flag is cleared.
      for (PlayerState user : GameConfig.gameRoom.players) {
         if (user != null) {
            if (user.isOut) {
               SpecialEffectGroup player = findPlayer(user.id);
               player.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor(player)));
               players.remove(player);
            } else {
               user.reset();
               user.isObserve = false;
            }
         }
      }

      GameConfig.gameRoom.removeFoldedPlayers();

      roundCount = 0;
      scores = new int[13];
      System.gc();
      resetCards();
      waitPanel.setRemaining(0);
      waitPanel.clearActions();
      waitPanel.addAction(Actions.sequence(Actions.delay(GameConfig.turnTimeSec + 2), Actions.visible(true)));
   }
}
