/*
 * Runs one poker table screen: a per-frame state machine in render and handlers for batches of
 * server messages that update seats, bets, board cards and results. The handlers and render share
 * the static tableState, the static mySeat and the room data in GameConfig.gameRoom. They talk
 * through that state: onGameStart fills GameTable.seatIds and sets STATE_DEAL, render then calls
 * dealCards every 0.12 seconds until it reaches STATE_DEAL_END, and createRootTable hands the
 * first turn out. Results arrive in onDealResult, which sets STATE_END, and render then counts
 * down to the next hand. show must run first, because it builds the widgets and calls
 * refreshContent, which creates mySeat; most later methods dereference mySeat.
 */
package callavo.gamedoithuong.online.card2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.lobby.AbstractGameScreen;
import callavo.gamedoithuong.online.lobby.PlayerSeat;
import callavo.gamedoithuong.online.model.GameTable;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.CancelResponse;
import callavo.gamedoithuong.online.response.ChatResponse;
import callavo.gamedoithuong.online.response.EndMatchResponse;
import callavo.gamedoithuong.online.response.GetPokerResponse;
import callavo.gamedoithuong.online.response.JoinedResponse;
import callavo.gamedoithuong.online.response.Player;
import callavo.gamedoithuong.online.response.RechargeResponse;
import callavo.gamedoithuong.online.response.TurnResponse;
import callavo.gamedoithuong.online.ui.BetPanel;
import callavo.gamedoithuong.online.ui.CoinEffects;
import callavo.gamedoithuong.online.ui.EffectGroup;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.ParticleSpawner;
import callavo.gamedoithuong.online.ui.PokerCardRow;
import callavo.gamedoithuong.online.ui.PotDisplay;
import callavo.gamedoithuong.online.ui.ScoreDisplay;
import callavo.gamedoithuong.online.ui.ToggleBetButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Seats are SeatView actors; opponents sit in layout positions 1 to 6 and the local player sits in
 * its own seat, which is kept outside the seats list.
 */
public class PokerTableScreen extends AbstractGameScreen<SeatView> {
    /**
     * Static, so it outlives a screen instance; the constructor clears it and refreshContent
     * recreates it through createSelfSeat. findSeat, countActiveSeats and most handlers
     * dereference it without a null check.
     */
    public static SeatView mySeat;
    /**
     * Shared with render, which advances it once per frame; message handlers overwrite it to jump
     * the machine, for example to STATE_DEAL, STATE_END, START or STATE_WAIT_ANOTHER.
     */
    public static TableState tableState = TableState.START;
    /**
     * Assigned in show when a viewer is placed with a waiting state, and in onDealResult, where it
     * is set to STATE_WAIT_NEW.
     */
    public static TableState pendingState = TableState.START;
    /**
     * Every Card placed on the stage during a hand (own hand, board cards, opponents' revealed
     * cards); onDealResult marks them all at showdown, and both reset methods clear it.
     */
    public Vector<Card> dealtCards = new Vector<>();
    public ToggleBetButton callButton;
    public ToggleBetButton raiseButton;
    private CardDeck cardPool;
    private PotDisplay potDisplay;
    private PokerCardRow cardRow;
    LabeledButton dealerTip;
    ToggleBetButton passButton;
    ToggleBetButton foldButton;
    private BetPanel playerInfo;
    /**
     * Stage point from which dealt cards and board cards announced by a bet update start their
     * flight.
     */
    private float dealX = 860.0f;
    private float dealY = 590.0f;
    /**
     * Next free slot in the middle (board) row; each board card takes the current value and
     * increments it, and resetTable and resetAfterRound set it back to 0.
     */
    private int chatCardIndex = 0;
    private CoinEffects chipAnimator;
    /**
     * Counts dealCards calls in the current hand; taken modulo (number of opponents + 1) it picks
     * who gets the next card.
     */
    private int dealStep = 0;
    /**
     * Holds only seats of real players that are not out; createSeat adds them, and the empty
     * placeholder seats are never put here.
     */
    private List<SeatView> seats = new ArrayList<>();

    /**
     * Lets the base screen look up a seat by user id through the same lookup the handlers use.
     */
    @Override
    protected PlayerSeat findPlayerPanel(long userId) {
        return findSeat(userId);
    }

    public PokerTableScreen(ScreenTransitionGame screen2) {
        super(screen2);
        // mySeat is static, so a seat left by an earlier screen instance is dropped before show
        // builds a new one.
        mySeat = null;

    }

    @Override
    public void show() {
        super.show();

        // Picks the first table state: a viewer goes to STATE_VIEWER unless a hand is already
        // marked STATE_WAIT_END; a room with dealerSeat above zero starts in STATE_WAIT_READY, or
        // in STATE_VIEWER with STATE_WAIT_READY pending when maxPlayers exceeds
        // GameConfig.waitTimeSec; a room owner starts at START; everyone else starts at
        // STATE_WAIT_READY.
        if (GameConfig.gameRoom.isViewer) {
            if (tableState != TableState.STATE_WAIT_END) {
                tableState = TableState.STATE_VIEWER;
            }
            waitPanel.setVisible(false);
        } else if (GameConfig.gameRoom.dealerSeat > 0) {
            if (GameConfig.gameRoom.maxPlayers > GameConfig.waitTimeSec) {
                tableState = TableState.STATE_VIEWER;
                pendingState = TableState.STATE_WAIT_READY;
            } else {
                tableState = TableState.STATE_WAIT_READY;
            }
        } else if (GameConfig.gameRoom.isOwner()) {
            tableState = TableState.START;
        } else {
            tableState = TableState.STATE_WAIT_READY;
        }

        // The pool must exist before refreshContent, which draws card backs and the cards of a
        // hand in progress from it.
        createCardPool();
        buildLayout();

        playerInfo = new BetPanel(this);
        playerInfo.buildControls();
        playerInfo.setPosition(1095.0f, 0.0f);
        mainStage.addActor(playerInfo);

        raiseButton = new ToggleBetButton("Tố", 0, 18f);
        raiseButton.setFrameVisible(false);
        raiseButton.setZIndex(100);
        raiseButton.addListener(new FirstActionListener(this));
        foldButton = new ToggleBetButton("Bỏ bài", 20.0f, 0.0f);
        foldButton.addListener(new SecondActionListener(this));
        callButton = new ToggleBetButton("Theo", 20.0f, 18.0f);
        callButton.addListener(new ThirdActionListener(this));
        passButton = new ToggleBetButton("Nhường tố", 20.0f, 0.0f);
        passButton.addListener(new FourthActionListener(this));

        dealerTip = new LabeledButton("", "db-poker-tipdealer", 1.0f, -1);
        dealerTip.setOrigin(1);
        dealerTip.addListener(new PressScaleListener(this));
        dealerTip.setPosition(850.0f, 730.0f);
        mainStage.addActor(dealerTip);


        this.cardRow = new PokerCardRow();
        this.cardRow.setPosition(643.0f, 330.0f);

        this.cardRow.setVisible(false);
        mainStage.addActor(this.cardRow);
        // callButton and passButton share one spot; setButtonsEnabled shows only one of them at a
        // time, choosing by whether gameRoom.gameTime is zero.
        this.callButton.setPosition(367.0f, 4.0f);
        this.foldButton.setPosition(6.0f, 4.0f);
        this.raiseButton.setPosition(725.0f, 4.0f);
        this.passButton.setPosition(367.0f, 4.0f);
        this.potDisplay = new PotDisplay();
        this.potDisplay.setScale(0.8f);
        this.potDisplay.setPosition(835.0f, 630.0f);
        this.potDisplay.setVisible(false);
        mainStage.addActor(this.potDisplay);
        // In scene2d, actors added later draw above earlier ones, so the bet buttons added here
        // sit above the pot display and the card row.
        mainStage.addActor(this.inviteButton);
        mainStage.addActor(this.raiseButton);
        mainStage.addActor(this.foldButton);
        mainStage.addActor(this.callButton);
        mainStage.addActor(this.passButton);
        MusicManager.INSTANCE.playSoundForEvent(116);
        this.chipAnimator = new CoinEffects(mainStage);
        // Locks the four bet buttons and picks call or pass visibility from the current
        // gameRoom.gameTime.
        this.setButtonsEnabled(false);
        // refreshContent creates mySeat and the opponent seats; the showBet call below depends on
        // mySeat being set here.
        this.refreshContent();
        // Acts only when tableState is START or STATE_DEAL_END; in any other state it does
        // nothing.
        this.createRootTable();
        mySeat.showBet(0L);
        this.showBadge();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        Gdx.gl.glClear(16384);
        // update2 runs before the state switch, and turnTime only grows after it, so a state that
        // zeroes turnTime sees 0 for the rest of that frame.
        update2(delta);
        switch (tableState) {
            // Zeroes the clock and flags a pause; on the next frame STATE_READY reads the flag to
            // pin its start time.
            case STATE_WAIT_READY:
                timerPaused = true;
                turnTime = 0.0F;
                tableState = TableState.STATE_READY;
                break;
            // The first frame in this state records the start time and clears the pause; the state
            // changes once more than one second of turnTime has passed since then. With 60 frames
            // a second (delta about 0.0167) that takes about 61 frames.
            case STATE_READY:
                if (timerPaused) {
                    lastTurnTime = turnTime;
                    timerPaused = false;
                } else if (turnTime - lastTurnTime > 1.0F) {
                    lastTurnTime = turnTime;
                    tableState = TableState.STATE_BEGIN_15S;
                }
                break;
            // Lasts one frame; refreshContent treats STATE_VIEWER and STATE_WAIT_END alike when it
            // rebuilds a hand in progress.
            case STATE_VIEWER:
                tableState = TableState.STATE_WAIT_END;

                break;

            case STATE_BEGIN_15S:

                timerPaused = true;
                turnTime = 0.0F;
                tableState = TableState.STATE_WAIT_15S;

                break;
            // While timerPaused stays set it only refreshes the timer; only after the flag is
            // cleared does it wait for roundState to finish, then hide the wait panel.
            case STATE_WAIT_15S:
                if (timerPaused) {
                    refreshTimer();
                } else if (roundState.isFinished()) {
                    waitPanel.setVisible(false);
                    tableState = TableState.STATE_WAIT_DEAL;
                }
                break;
            // turnTime was zeroed by resetTable, so the first card goes out once turnTime exceeds
            // 0.12 s, and one more deal step follows every 0.12 s after that. dealCards itself
            // moves the state to STATE_DEAL_END.
            case STATE_DEAL:
                if (waitPanel.isVisible()) {
                    waitPanel.setVisible(false);
                }

                if (turnTime - lastTurnTime > 0.12f) {
                    dealCards(GameTable.seatIds, turnTime);
                    lastTurnTime = turnTime;
                }
                break;
            // Set by onDealResult; the pause flag makes STATE_WAIT_NEW start roundState on its
            // first frame.
            case STATE_END:
                tableState = TableState.STATE_WAIT_NEW;
                timerPaused = true;
                break;
            case STATE_WAIT_NEW:
                // Starts a countdown of GameConfig.turnTimeSec seconds; when it finishes the
                // machine moves to STATE_START_NEWGAME.
                if (timerPaused) {
                    timerPaused = false;
                    roundState.start(GameConfig.turnTimeSec);
                } else if (roundState.isFinished()) {
                    tableState = TableState.STATE_START_NEWGAME;
                }
                break;
            case STATE_START_NEWGAME:
                // With one player or none the table goes back to START, and createRootTable then
                // shows the start hint; otherwise the ready sequence begins again.
                if (GameConfig.gameRoom.countPlayers() <= 1) {
                    tableState = TableState.START;
                } else {
                    tableState = TableState.STATE_WAIT_READY;
                }
                this.createRootTable();
                break;
            default:
                break;
        }
        turnTime += delta;
        super.render(delta);
    }

    /**
     * A new deck is made for each hand; Cards from the old deck are only removed from the stage by
     * queued actions, so none of them is handed out again.
     */
    private void createCardPool() {
        cardPool = new CardDeck();
    }

    @Override
    public void buildContent() {
        setTitles("Bàn Poker : " + GameConfig.gameRoom.matchId, "Mức cược : " + GameConfig.gameRoom.betAmount);

        // The hint panel is placed here; refreshContent shows it when the local player is a
        // viewer.
        hintPanel.setPosition(520.0f, 155.0f);

    }

    /**
     * One call does one deal step. Step 0 gives the local player the card seatIds[frameTicks], and
     * steps 1 to n give a face-down back to seats.get(step - 1). With 2 opponents and 2 ids the
     * steps run: me card 0, back 0 for the first opponent, back 6 for the second, me card 1, back
     * 1, back 7, then step 6 finds frameTicks == 2 and ends the deal.
     */
    public void dealCards(Vector<Integer> seatIds, float time) {
        this.elapsedTime2 = 0;
        // Counts the cards meant for the local player, one per entry in seatIds.
        int totalCards = seatIds.size();
        int totalActors = this.seats.size() + 1;
        int mod = this.dealStep % totalActors;
        if (mod == 0) {
            // frameTicks is the local card index; it is also the slot in the left row and the
            // z-order of the card.
            if (this.frameTicks < totalCards) {
                int cardId = (int) seatIds.get(this.frameTicks);
                Card card = this.cardPool.getCard(cardId);
                card.isLock = true;
                card.setZIndex(this.frameTicks);
                card.position = this.frameTicks;
                card.setVisible(true);
                card.setPosition(this.dealX, this.dealY);
                MusicManager.INSTANCE.playSoundForEvent(138);
                mySeat.cards.add(card);
                mainStage.addActor(card);
                this.dealtCards.add(card);
                Card.moveToLeftRow(card, this.frameTicks);
                ++this.frameTicks;
            } else {
                tableState = TableState.STATE_DEAL_END;
                this.createRootTable();
                // Reverses the setIdle(true) made by onGameStart when the deal began.
                this.boardWidget.setIdle(false);
            }
        } else {
            // The list index mod - 1 is the order in seats, not seatPosition; moveToSeat is given
            // seatPosition to aim at the right place on screen.
            SeatView seat = this.seats.get(mod - 1);
            // A seat with actionPending gets no card, but dealStep still grows, so the rotation
            // over the actors stays aligned.
            if (seat != null && !seat.actionPending) {
                // frameTicks has already been raised by the local step, so frameTicks - 1 is the
                // round just dealt; the back id moves by 6 for each list position, as in back 7
                // for the second opponent in round 1.
                Card cardBack = this.cardPool.createCardBack(this.frameTicks - 1 + (mod - 1) * 6);
                seat.cards.add(cardBack);
                mainStage.addActor(cardBack);
                cardBack.setPosition(this.dealX, this.dealY);
                Card.moveToSeat(cardBack, this.frameTicks - 1, seat.seatPosition);
                seat.toFront();
            }
        }
        ++this.dealStep;
    }

    @Override
    public void showProgress() {

        // Each call adds a new spawner to the stage; resetTable and resetAfterRound remove
        // ParticleSpawner actors.
        ParticleSpawner progressEffect = new ParticleSpawner();
        progressEffect.start(7, 540.0f, 30.0f, 1000, 230, 10, 1, false);
        mainStage.addActor(progressEffect);
        progressEffect.setActive(true);

    }


    @Override
    public int processRound(Vector<ServerMessage> messages) {
        try {

            synchronized (messages) {

                for (ServerMessage message : messages) {
                    switch (message.getInt("mid")) {
                        case 1103:
                            handleMessage(new CancelResponse(message));
                            break;
                        case 1104:
                            TurnResponse turnResponse = new TurnResponse(message);
                            this.applyBetUpdate(turnResponse);
                            break;
                        case 1106:
                            JoinedResponse joinedResponse = new JoinedResponse(message);
                            this.onSeatJoin(joinedResponse);
                            break;
                        case 1112:
                            GetPokerResponse pokerResponse = new GetPokerResponse(message);
                            this.onGameStart(pokerResponse);
                            break;
                        case 1114:
                            EndMatchResponse endResponse = new EndMatchResponse(message);
                            // Only a successful end-of-match response clears isViewer before the
                            // result is shown; onGameStart sets it to true again when the next
                            // hand starts.
                            if (endResponse.isSuccess() == true) {
                                GameConfig.gameRoom.isViewer = false;
                                this.onDealResult(endResponse);
                            }
                            break;
                        case 1300:
                            ChatResponse chatResponse = new ChatResponse(message);
                            // A failed chat message is skipped, and the messages after it in
                            // this batch are still handled.
                            if (!chatResponse.getCode()) {
                                continue;
                            }
                            this.handleEvent(chatResponse);
                            break;
                        case 2006:
                            RechargeResponse rechargeResponse = new RechargeResponse(message);
                            // Only code 1 counts as a recharge; the new cash replaces the local
                            // seat's chips.
                            if (rechargeResponse.getCode() == 1) {
                                mySeat.chips = rechargeResponse.getCash();
                                mySeat.refreshChips();
                            }
                            break;
                        default:
                            continue;
                    }
                    // Chat messages do not touch the table state; every other handled message lets
                    // createRootTable pass the turn out if a deal has just ended.
                    if (1300 != message.getInt("mid")) {
                        this.createRootTable();
                    }
                    // refreshStages runs for every handled id except 2006.
                    if (message.getInt("mid") != 1801 && message.getInt("mid") != 2006) {
                        this.refreshStages();
                    }
                }

                return 1;

            }

        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Does nothing in any state other than START and STATE_DEAL_END.
     */
    public void createRootTable() {
        if (tableState == TableState.START) {
            isMyTurn = false;
            waitPanel.setRemaining(0);
            waitPanel.showStartHint();
            this.setButtonsEnabled(false);
        } else if (tableState == TableState.STATE_DEAL_END) {
            if (GameConfig.gameRoom.ownerId == GameConfig.roomDetails.userId) {
                tableState = TableState.STATE_DROP;
                setButtonsEnabled(true);
                mySeat.setChipStack(true, GameConfig.dealTimeSec);
            } else {
                tableState = TableState.STATE_WAIT_ANOTHER;
                SeatView seat = this.findSeat(GameConfig.gameRoom.ownerId);
                if (seat != null) {
                    seat.setChipStack(true, GameConfig.dealTimeSec);
                }
            }
            // Every seat then settles the blind at gameRoom.betAmount and is raised above the
            // cards that just flew in.
            Iterator iterator = seats.iterator();

            while (iterator.hasNext()) {
                SeatView seat2 = (SeatView) iterator.next();
                seat2.settleBlind(GameConfig.gameRoom.betAmount);
                seat2.toFront();
            }

            mySeat.settleBlind(GameConfig.gameRoom.betAmount);
            mySeat.toFront();
        }
    }

    /**
     * Each send below uses the same request builder with user id, match id, an amount and a flag.
     * This one sends the balance that the bet panel currently holds.
     */
    public void sendCallRequest() {
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetWithRef(GameConfig.roomDetails.userId,
                GameConfig.gameRoom.matchId, this.playerInfo.getBalance(), false));
    }

    /**
     * Sends gameRoom.startTime, which onGameStart and applyBetUpdate fill with the server's
     * maximum bet.
     */
    public void sendRaiseRequest() {
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetWithRef(GameConfig.roomDetails.userId,
                GameConfig.gameRoom.matchId, GameConfig.gameRoom.startTime, false));
    }

    /**
     * Sends gameRoom.gameTime, which holds the server's minimum bet.
     */
    public void sendBetRequest() {
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetWithRef(GameConfig.roomDetails.userId,
                GameConfig.gameRoom.matchId, GameConfig.gameRoom.gameTime, false));
    }

    /**
     * Sends amount 0 with the flag false; sendPassRequest differs from this only by sending the
     * flag true.
     */
    public void sendFoldRequest() {
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetWithRef(GameConfig.roomDetails.userId,
                GameConfig.gameRoom.matchId, 0l, false));
    }

    public void sendPassRequest() {
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetWithRef(GameConfig.roomDetails.userId,
                GameConfig.gameRoom.matchId, 0l, true));
    }

    /**
     * Clears the table before a new deal, and is called from onGameStart. isReady, set when
     * the local player lacked money, leaves for PokerBoardScreen, but the reset below still runs.
     */
    public void resetTable() {
        if (mySeat.isReady) {
            // Showing the new screen does not return from this method, so the clearing below still
            // runs on this screen.
            gameApp.showScreen(new PokerBoardScreen(gameApp));
        }

        chatCardIndex = 0;

        hintPanel.setVisible(false);
        // Iterates a copy of the stage actors; each removal is queued as an action and only takes
        // effect when the stage next acts, so the actors stay drawn until then.
        SnapshotArray<Actor> actors = new SnapshotArray<Actor>(mainStage.getActors());
        Iterator iterator = actors.iterator();

        Actor actor;
        while (iterator.hasNext()) {
            actor = (Actor) iterator.next();
            if (actor instanceof ScoreDisplay) {
                actor.addAction(Actions.removeActor(actor));
            }
        }

        iterator = actors.iterator();

        while (iterator.hasNext()) {
            actor = (Actor) iterator.next();
            if (actor instanceof EffectGroup) {
                actor.addAction(Actions.removeActor(actor));
            }
        }

        iterator = actors.iterator();

        while (iterator.hasNext()) {
            actor = (Actor) iterator.next();
            if (actor instanceof ParticleSpawner) {
                actor.addAction(Actions.removeActor(actor));
            }
        }

        iterator = actors.iterator();

        while (iterator.hasNext()) {
            actor = (Actor) iterator.next();
            if (actor instanceof Card) {
                actor.addAction(Actions.removeActor(actor));
            }
        }

        // onGameStart builds a new seatIds vector right after this method returns.
        if (GameTable.seatIds != null) {
            GameTable.seatIds.clear();
        }

        mySeat.cards.clear();
        mySeat.setWaitEffect(false);
        // Zeroing frameTicks and dealStep makes the next dealCards begin with the local player's
        // first card.
        frameTicks = 0;
        turnTime = 0.0F;
        lastTurnTime = 0.0F;
        chipAnimator.reset();
        dealStep = 0;
        mySeat.showBet(0l);
        iterator = this.seats.iterator();

        while (iterator.hasNext()) {
            SeatView seat = (SeatView) iterator.next();
            if (seat != null) {
                seat.cards.clear();
                seat.reset();
                seat.showBet(0l);
            }
        }

        this.dealtCards.clear();
        this.potDisplay.setAmount(0l);
        // The bet panel is refreshed with the old room values just before they are zeroed below;
        // onGameStart fills them again right after.
        this.playerInfo.update(GameConfig.gameRoom.startTime, GameConfig.gameRoom.betAmount, GameConfig.gameRoom.potAmount, 0l);
        this.potDisplay.setVisible(false);
        this.cardRow.setVisible(false);
        GameConfig.gameRoom.removeFoldedPlayers();
        GameConfig.gameRoom.gameTime = 0;
        GameConfig.gameRoom.betAmount = 0;
        GameConfig.gameRoom.startTime = 0;
        GameConfig.gameRoom.potAmount = 0;
        GameConfig.gameRoom.maxPlayers = 0;
        // Clears the opponent cards a second time and also removes their waiting effect.
        iterator = seats.iterator();

        while (iterator.hasNext()) {
            SeatView seat = (SeatView) iterator.next();
            if (seat != null) {
                seat.cards.clear();
                seat.setWaitEffect(false);
            }
        }

        PlayerState[] players = GameConfig.gameRoom.players;
        if (players != null && players.length > 0) {
            PlayerState[] playerArray = players;
            int count = players.length;

            for (int i = 0; i < count; ++i) {
                PlayerState player = playerArray[i];
                if (player != null) {
                    player.reset();
                }
            }
        }

        // A lone player who is not a viewer goes back to START; when this runs from onGameStart,
        // that method sets STATE_DEAL afterwards.
        if (GameConfig.gameRoom.countPlayers() == 1 && !GameConfig.gameRoom.isViewer) {
            tableState = TableState.START;
        }
        // A fresh deck follows, so Cards still fading on the stage are never handed out again.
        System.gc();
        this.createCardPool();
    }

    /**
     * Applies one player's action from the server. A failed code shows the server message; an
     * update for another match is ignored. The method returns false on every normal path and true
     * only when an exception is caught.
     */
    public boolean applyBetUpdate(TurnResponse betUpdate) {
        try {
            if (!betUpdate.getCode()) {
                showToast(betUpdate.getMessage(), 0, 500, true);
                return false;
            }
            if (betUpdate.getMatchId() != GameConfig.gameRoom.matchId) {
                return false;
            }
            // Clears isLock, which dealCards set on the local cards, once the first action of the
            // hand arrives.
            Iterator<Card> iterator = mySeat.cards.iterator();
            while (iterator.hasNext()) {
                iterator.next().isLock = false;
            }
            this.roundCount = 0;
            long uid = betUpdate.getUid();
            long nextId = betUpdate.getNextId();
            long money = betUpdate.getMoney();
            SeatView seat = this.findSeat(uid);
            if (seat != null) {
                // A fold reveals that seat's cards and marks each of them, and sets folded, which
                // onDealResult later reads.
                if (betUpdate.getIsGiveUp()) {
                    seat.animateOpenCard(true);
                    MusicManager.INSTANCE.playSoundForEvent(115);
                    seat.folded = true;
                    Iterator<Card> iterator3 = seat.cards.iterator();
                    while (iterator3.hasNext()) {
                        iterator3.next().setMarkVisible(true);
                    }
                }
                seat.showActionChoice(betUpdate.getBetDes());
                seat.showBet(money);
                // The bet is taken from the seat's chips, as in 1000 chips and a bet of 200
                // leaving 800; for the local player the global GameConfig.startTime falls by the
                // same amount.
                seat.addChips(-money);
                if (seat.playerId == GameConfig.roomDetails.userId) {
                    GameConfig.startTime -= money;
                }
            }
            long potMoney = betUpdate.getPotMoney();
            this.potDisplay.setAmount(potMoney);
            // The minimum bet goes into gameTime and the maximum into startTime; setButtonsEnabled
            // shows pass instead of call while gameTime is 0.
            GameConfig.gameRoom.gameTime = betUpdate.getMinBet();
            GameConfig.gameRoom.startTime = betUpdate.getMaxBet();
            playerInfo.update(GameConfig.gameRoom.startTime, GameConfig.gameRoom.betAmount,
                    GameConfig.gameRoom.potAmount, GameConfig.gameRoom.gameTime);
            // getSeatIndex gives 0 for the local player, the seat position for an opponent and -1
            // for an unknown id; coins fly only when money is above 0.
            int seatIndex = this.getSeatIndex(uid);
            if (money > 0L) {
                this.chipAnimator.spawnCoinsAtCenter(seatIndex, money, GameConfig.gameRoom.betAmount);
            }
            // The card field lists "#"-separated ids of new board cards; each one flies from the
            // deal point to the next middle slot, so "a#b" with chatCardIndex 3 fills slots 3 and
            // 4.
            String card = betUpdate.getCard();
            if (card != null && card.length() > 0) {
                String[] cards = card.split("#");
                for (String s : cards) {
                    Card pokerCard = this.cardPool.getCardById(s);
                    pokerCard.setPosition(this.dealX, this.dealY);
                    mainStage.addActor(pokerCard);
                    this.dealtCards.add(pokerCard);
                    Card.moveToMiddleRow(pokerCard, this.chatCardIndex);
                    ++this.chatCardIndex;
                }
                boardWidget.playVariant(true, 1);
            }
            // When the local player acts next, the buttons unlock, and setButtonsEnabled may at
            // once send a choice the player had queued with a toggle button.
            if (nextId == GameConfig.roomDetails.userId) {
                MusicManager.INSTANCE.playSoundForEvent(118);
                mySeat.setChipStackActive(true);
                this.setButtonsEnabled(true);
                boardWidget.setHighlight(true);
            } else {
                this.setButtonsEnabled(false);
                tableState = TableState.STATE_WAIT_ANOTHER;
            }
            // This runs after the next-player check, so if the same local player both acted and
            // acts next, its chip stack ends up inactive.
            if (mySeat != null && mySeat.playerId == uid) {
                mySeat.setChipStackActive(false);
            }
            // At the start of a new betting round every displayed bet goes back to 0 and the
            // toggle buttons are reset.
            if (betUpdate.getIsNewRound()) {
                Iterator<SeatView> iterator4 = seats.iterator();
                while (iterator4.hasNext()) {
                    iterator4.next().showBet(0L);
                }
                this.mySeat.showBet(0L);
                this.foldButton.reset();
                this.callButton.reset();
                this.passButton.reset();
                this.foldButton.reset();
            }

            // Only the opponent whose id equals nextId keeps an active chip stack; all others are
            // switched off.
            Iterator<SeatView> iterator4 = this.seats.iterator();
            while (iterator4.hasNext()) {
                SeatView seatView = iterator4.next();
                if (seatView.playerId == nextId) {
                    seatView.setChipStackActive(true);
                } else {
                    seatView.setChipStackActive(false);
                }
            }
            this.mySeat.toFront();
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }
    }

    /**
     * Shows the end of a hand. roundCount grows even for a result from another match, and that
     * early return also skips resetAfterRound. When an exception is caught, resetAfterRound still
     * runs.
     */
    public void onDealResult(EndMatchResponse response) {
        ++this.roundCount;
        try {
            if (response.getMatchId() != GameConfig.gameRoom.matchId) {
                return;
            }
            this.waitPanel.setVisible(false);
            if (response.getNewOwner() > 0L) {
                GameConfig.gameRoom.turnUserId = response.getNewOwner();
            }
            // Any remaining board cards fly in from a point above the table into the next middle
            // slots.
            if (response.getPoker() != null) {
                String poker = response.getPoker();
                if (poker != null && poker.length() > 0) {
                    String[] split = poker.split("#");
                    for (String s : split) {
                        Card pokerCard = this.cardPool.getCardById(s);
                        pokerCard.setPosition(762.0f, 902.0f);
                        this.mainStage.addActor(pokerCard);
                        this.dealtCards.add(pokerCard);
                        Card.moveToMiddleRow(pokerCard, this.chatCardIndex);
                        ++this.chatCardIndex;
                    }
                }
            }

            Vector<Player> playerList = response.getPlayerList();
            int fold = 0;
            this.updatePlayers(playerList);

            for (Player player : playerList) {
                long id = player.getId();
                SeatView seat = this.findSeat(id);
                if (seat != null) {
                    // chipsLabelValue takes the hand type and is later passed to playResultEffect.
                    seat.chipsLabelValue = player.getCardsType();
                    // Folds are counted so the showdown below only happens when at least two
                    // players are still in.
                    if (player.getFold()) {
                        ++fold;
                    }
                    seat.chips = player.getTotalMoney();
                    seat.folded = player.getFold();
                    seat.refreshChips();
                    if (id == GameConfig.roomDetails.userId) {
                        GameConfig.startTime = player.getTotalMoney();
                    }
                    if (seat.folded) {
                        seat.animateOpenCard(true);
                    }
                    // A player without enough money is marked isReady. For the local player,
                    // resetTable later reads that flag and leaves for PokerBoardScreen. An
                    // opponent's seat and its cards leave the stage after 5 seconds.
                    if (player.getNotEnoughMoney()) {
                        if (id == GameConfig.roomDetails.userId) {
                            this.mySeat.isReady = true;
                            // The toast needs both dealing to be false (handleMessage sets it true
                            // when the player registers to leave) and room money below betAmount
                            // times GameConfig.maxPlayers, such as 100 × 6 = 600.
                            if (!GameConfig.dealing && GameConfig.roomDetails.money < GameConfig.gameRoom.betAmount * GameConfig.maxPlayers) {
                                this.showToast(Assets.getString("game-sc-thoat"), 0, 500, true);
                            }
                            this.mySeat.addAction(Actions.sequence(Actions.delay(4.0f), Actions.run(new OpenTableRunnable(this))));
                        } else {
                            SeatView seatView = this.findSeat(id);
                            if (seatView != null) {
                                seatView.isReady = true;
                                seatView.addAction(Actions.sequence(Actions.delay(5.0f), Actions.removeActor()));
                                for (Card card2 : seatView.cards) {
                                    if (card2 != null) {
                                        card2.addAction(Actions.sequence(Actions.delay(5.0f), Actions.removeActor()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // isOnline marks a seat that was only watching, as refreshContent sets for a viewer,
            // so such a seat gets no result effect.
            if (!this.mySeat.folded && !this.mySeat.isOnline) {
                this.mySeat.playResultEffect(this.mySeat.chipsLabelValue);
            }
            Iterator<SeatView> iterator2 = this.seats.iterator();
            while (iterator2.hasNext()) {
                SeatView seatView2 = iterator2.next();
                if (seatView2 != null) {
                    seatView2.setChipStackActive(false);
                }
            }
            this.mySeat.setChipStack(false, 0);
            // Showdown test: with 4 counted seats and 2 folds, 4 − 2 = 2 shows hands; with 3 and 2
            // folds it is skipped. Face-down backs of players still in are hidden, and their
            // result effects play. Each seat's action label is then set back to "0".
            if (this.countActiveSeats() - fold >= 2) {
                for (SeatView seat : seats) {
                    if (seat != null && !seat.folded) {
                        if (seat.cards != null) {
                            for (Card card2 : seat.cards) {
                                card2.setVisible(false);
                            }
                            if (!seat.isOnline && seat.chipsLabelValue != 0) {
                                seat.playResultEffect(seat.chipsLabelValue);
                            }
                        }
                    }
                    seat.showActionChoice("0");
                }
            }

            // Each player taking part gets coins and a score popup for matchMoney. During a
            // showdown an opponent who did not fold also has the remainCard ids laid out face up
            // at 0.45 scale, and the layout routine is chosen by the seat's position.
            for (PlayerState playerState : GameConfig.gameRoom.players) {
                if (playerState != null && !playerState.isObserve) {
                    final int seatIndex = this.getSeatIndex(playerState.id);
                    final long playerId = playerState.id;
                    final SeatView seat2 = this.findSeat(playerId);
                    if (this.countActiveSeats() - fold >= 2 && playerState.remainCard != null && !playerState.remainCard.equals("") && !seat2.folded) {
                        final String[] remainCards = playerState.remainCard.split("#");
                        if (playerId != GameConfig.roomDetails.userId) {

                            int counter2 = 0;
                            for (String card3 : remainCards) {
                                Card card2 = this.cardPool.getCardById(card3);
                                card2.setZIndex(counter2);
                                card2.setVisible(true);
                                card2.isLock = true;
                                card2.setScale(0.45f);
                                this.mainStage.addActor(card2);
                                this.dealtCards.add(card2);
                                seat2.cards.add(card2);
                                if (seatIndex == 1) {
                                    Card.placeLeftHand(card2, counter2);
                                } else if (seatIndex == 2) {
                                    Card.placeTopLeft(card2, counter2);
                                } else if (seatIndex == 3) {
                                    Card.placeTop(card2, counter2);
                                } else if (seatIndex == 4) {
                                    Card.placeRightTop(card2, counter2);
                                } else if (seatIndex == 5) {
                                    Card.placeRightMiddle(card2, counter2);
                                } else if (seatIndex == 6) {
                                    Card.placeRightBottom(card2, counter2);
                                }
                                counter2++;
                            }
                            // right-side seats stack their cards in reverse order
                            if (seatIndex == 4 || seatIndex == 5 || seatIndex == 6) {
                                for (int i = seat2.cards.size() - 1; i >= 0; --i) {
                                    this.mainStage.addActor(seat2.cards.get(i));
                                }
                            }

                        }
                    }
                    this.chipAnimator.flyCoinex(seatIndex, playerState.matchMoney);
                    EffectHelper.showScorePopup(this.mainStage, playerState.matchMoney, seatIndex);
                }
            }

            // When the local player is still in, every dealt card is marked, and then the
            // focusCards of each player with matchMoney above 0 are unmarked, leaving the winning
            // cards plain.
            if (!this.mySeat.folded) {
                for (Card card2 : this.dealtCards) {
                    card2.setMarkVisible(true);
                }
                for (PlayerState player2 : GameConfig.gameRoom.players) {
                    if (player2 != null && !player2.isObserve && player2.focusCards != null && player2.focusCards.length() > 0 && player2.matchMoney > 0) {
                        String[] split4 = player2.focusCards.split("#");
                        for (String card4 : split4) {
                            final Card card2 = this.cardPool.getCardById(card4);
                            card2.setMarkVisible(false);
                        }

                    }
                }
            }

            // render turns STATE_END into STATE_WAIT_NEW on the next frame and starts the
            // countdown to the next hand.
            tableState = TableState.STATE_END;
            pendingState = TableState.STATE_WAIT_NEW;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Clearing is queued with delays, so the result stays on screen for a while before it
        // disappears.
        resetAfterRound();

    }

    @Override
    protected void refreshContent() {
        PlayerState[] playerState = GameConfig.gameRoom.players;
        if (seats != null) {
            seats.clear();
        }

        this.seats = new Vector<SeatView>();
        if (playerState != null) {
            // Seats are rotated so the local player is at the bottom: position k takes player
            // (myIndex + k) mod 7. With myIndex 2, positions 1 to 6 get players 3, 4, 5, 6, 0, 1.
            if (GameConfig.gameRoom.myIndex == 0) {
                createSeat(playerState[1], 1);
                createSeat(playerState[2], 2);
                createSeat(playerState[3], 3);
                createSeat(playerState[4], 4);
                createSeat(playerState[5], 5);
                createSeat(playerState[6], 6);
            }
            if (GameConfig.gameRoom.myIndex == 1) {
                createSeat(playerState[2], 1);
                createSeat(playerState[3], 2);
                createSeat(playerState[4], 3);
                createSeat(playerState[5], 4);
                createSeat(playerState[6], 5);
                createSeat(playerState[0], 6);
            }
            if (GameConfig.gameRoom.myIndex == 2) {
                createSeat(playerState[3], 1);
                createSeat(playerState[4], 2);
                createSeat(playerState[5], 3);
                createSeat(playerState[6], 4);
                createSeat(playerState[0], 5);
                createSeat(playerState[1], 6);
            }
            if (GameConfig.gameRoom.myIndex == 3) {
                createSeat(playerState[4], 1);
                createSeat(playerState[5], 2);
                createSeat(playerState[6], 3);
                createSeat(playerState[0], 4);
                createSeat(playerState[1], 5);
                createSeat(playerState[2], 6);
            }
            if (GameConfig.gameRoom.myIndex == 4) {
                createSeat(playerState[5], 1);
                createSeat(playerState[6], 2);
                createSeat(playerState[0], 3);
                createSeat(playerState[1], 4);
                createSeat(playerState[2], 5);
                createSeat(playerState[3], 6);
            }
            if (GameConfig.gameRoom.myIndex == 5) {
                createSeat(playerState[6], 1);
                createSeat(playerState[0], 2);
                createSeat(playerState[1], 3);
                createSeat(playerState[2], 4);
                createSeat(playerState[3], 5);
                createSeat(playerState[4], 6);
            }
            if (GameConfig.gameRoom.myIndex == 6) {
                createSeat(playerState[0], 1);
                createSeat(playerState[1], 2);
                createSeat(playerState[2], 3);
                createSeat(playerState[3], 4);
                createSeat(playerState[4], 5);
                createSeat(playerState[5], 6);
            }
        }

        // Removes every SeatView, the old mySeat included, from a copy of the stage list, then
        // lays down six empty placeholders; the placeholders are added first, so real seats drawn
        // later cover them.
        Iterator actorIterator = (new SnapshotArray<Actor>(mainStage.getActors())).iterator();

        while (actorIterator.hasNext()) {
            Actor actor = (Actor) actorIterator.next();
            if (actor instanceof SeatView) {
                actor.setVisible(false);
                actor.addAction(Actions.removeActor());
                actor.remove();
            }
        }
        System.gc();
        SeatView emptySeat1 = createSeat((PlayerState) null, 1);
        SeatView emptySeat2 = createSeat((PlayerState) null, 2);
        SeatView emptySeat3 = createSeat((PlayerState) null, 3);
        SeatView emptySeat4 = createSeat((PlayerState) null, 4);
        SeatView emptySeat5 = createSeat((PlayerState) null, 5);
        SeatView emptySeat6 = createSeat((PlayerState) null, 6);
        emptySeat1.setPosition(120.0f, 230.0f);
        emptySeat2.setPosition(100.0f, 540.0f);
        emptySeat3.setPosition(330.0f, 755.0f);
        emptySeat4.setPosition(1370.0f, 755.0f);
        emptySeat5.setPosition(1600.0f, 540.0f);
        emptySeat6.setPosition(1570.0f, 230.0f);
        mainStage.addActor(emptySeat1);
        mainStage.addActor(emptySeat2);
        mainStage.addActor(emptySeat3);
        mainStage.addActor(emptySeat4);
        mainStage.addActor(emptySeat5);
        mainStage.addActor(emptySeat6);

        // The old local seat is dropped and a new one is made; createSelfSeat takes its chips from
        // GameConfig.startTime.
        if (mySeat != null) {
            mySeat.addAction(Actions.removeActor(mySeat));
            mySeat = null;
        }

        createSelfSeat();
        // cardSlot counts listed seats from 1 in list order and sets the ids of the backs given
        // when joining a hand already in progress.
        int cardSlot = 1;
        Iterator seatIterator = this.seats.iterator();

        SeatView seat;
        while (seatIterator.hasNext()) {
            seat = (SeatView) seatIterator.next();
            if (seat != null) {
                if (seat.seatPosition == 1) {
                    seat.setPosition(140.0f, 191.0f);
                } else if (seat.seatPosition == 2) {
                    seat.setPosition(120.0f, 501.0f);
                } else if (seat.seatPosition == 3) {
                    seat.setPosition(350.0f, 716.0f);
                } else if (seat.seatPosition == 4) {
                    seat.setPosition(1390.0f, 716.0f);
                } else if (seat.seatPosition == 5) {
                    seat.setPosition(1620.0f, 501.0f);
                } else if (seat.seatPosition == 6) {
                    seat.setPosition(1590.0f, 191.0f);
                }

                if (seat.playerId == GameConfig.gameRoom.turnUserId) {
                    seat.setOwnerVisible(true);
                }

                this.mainStage.addActor(seat);
                // When the table is joined mid-hand, each opponent that is in play gets two backs
                // at once, ids cardSlot*7 and cardSlot*7+1 (21 and 22 for the third seat), and the
                // board row and pot become visible.
                if ((tableState == TableState.STATE_WAIT_END || tableState == TableState.STATE_VIEWER) && !seat.actionPending && !seat.isOnline) {
                    this.cardRow.setVisible(true);
                    this.potDisplay.setVisible(true);
                    Card card = this.cardPool.createCardBack(cardSlot * 7);
                    card.isLock = true;
                    card.setVisible(true);
                    Card.setSeatPosition(card, 0, seat.seatPosition);
                    this.mainStage.addActor(card);
                    seat.cards.add(card);
                    Card.moveToSeat(card, 0, seat.seatPosition);
                    Card card2 = this.cardPool.createCardBack(cardSlot * 7 + 1);
                    card2.isLock = true;
                    card2.setVisible(true);
                    Card.setSeatPosition(card2, 1, seat.seatPosition);
                    this.mainStage.addActor(card2);
                    seat.cards.add(card2);
                    Card.moveToSeat(card2, 1, seat.seatPosition);

                }
                ++cardSlot;
            }
        }
        if (mySeat != null) {
            if (GameConfig.gameRoom.isOwner()) {
                mySeat.setOwnerVisible(true);
            }
            mySeat.setPosition(660.0f, 90.0f);
            mainStage.addActor(mySeat);
            // A viewer sees the hint panel, and its seat is flagged isOnline, so countActiveSeats
            // and the result code skip it.
            if (tableState == TableState.STATE_VIEWER) {
                mainStage.addActor(hintPanel);
                hintPanel.setVisible(true);
                mySeat.isOnline = true;
                mySeat.setWaitEffect(true);
            }
        }
        // Restores a hand in progress: the local cards come from "#"-separated ids in lastMessage
        // and go to the bottom row. lastMessage is then emptied so a later refresh does not add
        // them again.
        if (tableState == TableState.STATE_WAIT_END) {
            if (GameConfig.gameRoom.ownerId == GameConfig.roomDetails.userId) {
                setButtonsEnabled(true);
                boardWidget.setHighlight(true);
            }

            if (GameConfig.gameRoom.lastMessage != null && !GameConfig.gameRoom.lastMessage.equals("")) {
                String[] tableCards = GameConfig.gameRoom.lastMessage.split("#");
                int cardPos = 0;

                for (String cardId : tableCards) {
                    Card handCard = this.cardPool.getCardById(cardId);
                    handCard.isLock = true;
                    handCard.setZIndex(cardPos);
                    handCard.position = cardPos;
                    handCard.setVisible(true);
                    mySeat.cards.add(handCard);
                    this.mainStage.addActor(handCard);
                    Card.moveToBottomRow(handCard, cardPos);
                    ++cardPos;
                }
            }

            this.playerInfo.update(GameConfig.gameRoom.startTime, GameConfig.gameRoom.betAmount, GameConfig.gameRoom.potAmount, GameConfig.gameRoom.gameTime);
            GameConfig.gameRoom.lastMessage = "";
        }

        // Board cards come from "#"-separated ids in roomTitle, which is emptied afterwards. Blind
        // markers 0 to 2 go to the seats of the first three ids in orderList; the list is read at
        // those three indexes whenever it is not empty.
        if (tableState == TableState.STATE_WAIT_END || tableState == TableState.STATE_VIEWER) {
            this.potDisplay.setAmount(GameConfig.gameRoom.potAmount);
            this.playerInfo.update(GameConfig.gameRoom.startTime, GameConfig.gameRoom.betAmount, GameConfig.gameRoom.potAmount, GameConfig.gameRoom.gameTime);
            if (GameConfig.gameRoom.roomTitle != null && !GameConfig.gameRoom.roomTitle.equals("")) {
                String[] tableCards = GameConfig.gameRoom.roomTitle.split("#");

                String[] boardCards = tableCards;
                int cardCount = tableCards.length;

                for (int i = 0; i < cardCount; ++i) {
                    String cardId = boardCards[i];
                    Card boardCard = this.cardPool.getCardById(cardId);
                    this.mainStage.addActor(boardCard);
                    boardCard.setPosition(960.0f, 540.0f);
                    Card.moveToMiddleRow(boardCard, this.chatCardIndex);
                    boardCard.isLock = true;
                    boardCard.position = this.chatCardIndex;
                    boardCard.setVisible(true);
                    ++this.chatCardIndex;
                }
            }

            GameConfig.gameRoom.roomTitle = "";
            Vector<Long> topPlayerIds = GameConfig.gameRoom.orderList;
            if (topPlayerIds != null && topPlayerIds.size() > 0) {
                long id0 = topPlayerIds.get(0);
                long id1 = topPlayerIds.get(1);
                long id2 = topPlayerIds.get(2);
                this.findSeat(id0).showBlind(0);
                this.findSeat(id1).showBlind(1);
                this.findSeat(id2).showBlind(2);
            }

            // The seat of gameRoom.ownerId gets its timer started with bannerState, which is
            // zeroed afterwards so it is applied once.
            SeatView bankerSeat = this.findSeat(GameConfig.gameRoom.ownerId);
            if (bankerSeat != null) {
                bankerSeat.setChipStack(true, GameConfig.gameRoom.bannerState);
            }

            GameConfig.gameRoom.bannerState = 0;

        }
    }

    /**
     * Takes the lowest position from 1 to 6 that no listed seat uses, as position 3 when 1, 2 and
     * 4 are taken. If all six are taken the position stays 0, and the seat gets no layout
     * coordinates.
     */
    public SeatView assignSeat(PlayerState playerState) {
        int seatPosition = 0;
        for (int i = 1; i < 7; ++i) {
            boolean found = false;
            for (SeatView seatView : this.seats) {
                if (seatView != null && seatView.seatPosition == i) {
                    found = true;
                }
            }
            if (!found) {
                seatPosition = i;
                break;
            }
        }
        SeatView seat = this.createSeat(playerState, seatPosition);

        if (seat.seatPosition == 1) {
            seat.setPosition(140.0f, 191.0f);
        } else if (seat.seatPosition == 2) {
            seat.setPosition(120.0f, 501.0f);
        } else if (seat.seatPosition == 3) {
            seat.setPosition(350.0f, 716.0f);
        } else if (seat.seatPosition == 4) {
            seat.setPosition(1390.0f, 716.0f);
        } else if (seat.seatPosition == 5) {
            seat.setPosition(1620.0f, 501.0f);
        } else if (seat.seatPosition == 6) {
            seat.setPosition(1590.0f, 191.0f);
        }
        return seat;
    }

    /**
     * A real player who is not out gets a full seat that is also added to seats. Its seatIndex
     * field takes playerState.numHand, and the screen slot goes into seatPosition. A null or out
     * player gets a placeholder on the overlay stage, which is not added to seats.
     */
    protected SeatView createSeat(PlayerState playerState, int seatIndex) {
        SeatView seat;
        if (playerState != null && !playerState.isOut) {
            seat = new SeatView(playerState.id, seatIndex, playerState.userName, playerState.preMoney, camera, playerState);
            seat.seatPosition = seatIndex;
            seat.seatIndex = playerState.numHand;
            if (playerState.isObserve) {
                seat.setWaitEffect(true);
            }
            seats.add(seat);
        } else {
            seat = new SeatView(seatIndex, overlayStage);
            seat.seatPosition = seatIndex;
        }

        return seat;
    }

    /**
     * The local seat gets a new PlayerState that carries only the avatar, has position 0 and is
     * not added to seats. refreshContent places it on the stage.
     */
    public SeatView createSelfSeat() {
        PlayerState playerState = new PlayerState();
        playerState.avatar = GameConfig.roomDetails.avatar;
        mySeat = new SeatView(GameConfig.roomDetails.userId, 0, GameConfig.roomDetails.nickname, GameConfig.startTime, camera, playerState);
        mySeat.messageButton.setVisible(true);
        mySeat.messageButton.addListener(new ShowPanelListener(this));
        mySeat.messageButton.setPosition(-650.0f, 10.0f);
        return mySeat;
    }


    /**
     * Returns 0 for the local user, the seatPosition of a listed opponent, or -1 when no listed
     * seat has that id.
     */
    public int getSeatIndex(long playerId) {
        if (GameConfig.roomDetails.userId != playerId) {
            Iterator iterator = seats.iterator();

            SeatView seat;
            do {
                if (!iterator.hasNext()) {
                    return -1;
                }

                seat = (SeatView) iterator.next();
            } while (seat.playerId != playerId);

            return seat.seatPosition;
        } else {
            return 0;
        }
    }

    /**
     * Starts a new hand for the current match. It clears the table, stores the bets, pot, blinds
     * and first player, and parses the local card ids into GameTable.seatIds. It then sets
     * STATE_DEAL so render deals them out.
     */
    public void onGameStart(GetPokerResponse pokerResponse) {
        this.elapsedTime2 = 0;
        if (pokerResponse.getMatchId() == GameConfig.gameRoom.matchId) {
            if (pokerResponse.getMatchId() == GameConfig.gameRoom.matchId) {
                // resetTable runs first; if the local player had run out of money it switches to
                // the board screen, but this hand setup still completes.
                this.resetTable();

                // Clearing the actions is best effort; an exception here is swallowed so the setup
                // below still runs.
                try {
                    this.waitPanel.clearActions();
                    this.waitPanel.setVisible(false);
                    this.cardRow.clearActions();
                    this.potDisplay.clearActions();
                } catch (Exception e) {
                }

                GameConfig.gameRoom.isViewer = true;
                GameConfig.gameRoom.lastActionId = -1l;
                GameConfig.gameRoom.ownerId = -1l;

                long potMoney = pokerResponse.getPotMoney();
                this.potDisplay.setVisible(true);
                this.potDisplay.setAmount(potMoney);
                this.cardRow.setVisible(true);
                // gameTime and betAmount both take the minimum bet and startTime the maximum, and
                // the pot is stored in potAmount.
                GameConfig.gameRoom.gameTime = pokerResponse.getMinBet();
                GameConfig.gameRoom.betAmount = pokerResponse.getMinBet();
                GameConfig.gameRoom.startTime = pokerResponse.getMaxBet();
                Vector<Long> orderList = pokerResponse.getOrderList();
                if (pokerResponse.getMatchNum() > 0l) {
                    GameConfig.gameRoom.dealerSeat = pokerResponse.getMatchNum();
                }
                GameConfig.gameRoom.betAmount = pokerResponse.getMinBet();
                GameConfig.gameRoom.startTime = pokerResponse.getMaxBet();
                this.playerInfo.update(GameConfig.gameRoom.startTime, GameConfig.gameRoom.betAmount, GameConfig.gameRoom.potAmount,
                        GameConfig.gameRoom.betAmount);

                GameConfig.gameRoom.potAmount = pokerResponse.getPotMoney();
                this.potDisplay.setAmount(pokerResponse.getPotMoney());

                // Blind markers 0 to 2 go to the seats of the first three ids; the list is read at
                // indexes 0 to 2 whenever it is not empty.
                if (orderList != null && orderList.size() > 0) {

                    long id0 = orderList.get(0);
                    long id1 = orderList.get(1);
                    long id2 = orderList.get(2);

                    this.findSeat(id0).showBlind(0);
                    this.findSeat(id1).showBlind(1);
                    this.findSeat(id2).showBlind(2);

                }

                // ownerId holds the first player to act; createRootTable reads it at
                // STATE_DEAL_END and otherwise finds no seat for -1.
                if (pokerResponse.getBeginId() > 0l) {
                    GameConfig.gameRoom.ownerId = pokerResponse.getBeginId();
                } else {
                    GameConfig.gameRoom.ownerId = -1l;
                }

                String cardList = pokerResponse.getCard();
                if (cardList != null) {
                    // Each "#"-separated id becomes an Integer; one that does not parse is stored
                    // as 0, so the number of cards dealt still matches the number of ids.
                    String[] cardIds = cardList.split("#");


                    GameTable.seatIds = new Vector<Integer>();
                    String[] parts = cardIds;
                    int count = cardIds.length;

                    for (int i = 0; i < count; ++i) {
                        String cardId = parts[i];

                        try {
                            GameTable.seatIds.add(Integer.valueOf(cardId));
                        } catch (Exception e) {
                            GameTable.seatIds.add(0);
                            e.printStackTrace();
                        }
                    }
                }

                GameConfig.gameRoom.dealerSeat = pokerResponse.getMatchNum();
            }

            // Every player is taken out of observing mode for the new hand.
            for (int i = 0; i < GameConfig.gameRoom.players.length; ++i) {
                if (GameConfig.gameRoom.players[i] != null) {
                    GameConfig.gameRoom.players[i].isObserve = false;
                }
            }

            tableState = TableState.STATE_DEAL;
            boardWidget.setIdle(true);

        }

    }

    public void setButtonsEnabled(boolean enable) {
        // Enabling calls setLocked(true) on the four buttons and disabling calls setLocked(false).
        // When enabling, a fold toggle that is selected sends sendPassRequest and a call toggle
        // that is selected sends sendBetRequest.
        if (enable) {
            foldButton.setLocked(true);
            passButton.setLocked(true);
            callButton.setLocked(true);
            raiseButton.setLocked(true);
            if (foldButton.isSelected()) {
                sendPassRequest();
            }
            if (callButton.isSelected()) {
                sendBetRequest();
            }
        } else {
            foldButton.setLocked(false);
            passButton.setLocked(false);
            callButton.setLocked(false);
            raiseButton.setLocked(false);
        }

        // A gameTime of 0 shows pass instead of call, and a selected pass toggle sends
        // sendFoldRequest. Otherwise call is shown and the pass toggle is reset before its
        // selected state is checked. This part runs on both enable and disable calls.
        if (GameConfig.gameRoom.gameTime == 0) {
            callButton.setVisible(false);
            passButton.setVisible(true);
            if (passButton.isSelected()) {
                sendFoldRequest();
            }
        } else {
            callButton.setVisible(true);
            passButton.setVisible(false);
            passButton.reset();
            if (passButton.isSelected()) {
                sendBetRequest();
            }
        }
    }

    /**
     * Returns mySeat when the id is the local player's, otherwise the first listed seat with that
     * id, or null.
     */
    protected SeatView findSeat(long id) {
        SeatView seat;
        if (mySeat.playerId != id) {
            Iterator<SeatView> it = this.seats.iterator();
            do {
                if (!it.hasNext()) {
                    return null;
                }
                seat = it.next();
            } while (seat.playerId != id);
            return seat;
        } else {
            seat = mySeat;
        }
        return seat;
    }

    @Override
    protected void handleMessage(CancelResponse cancelResponse) {
        long playerId = cancelResponse.getUid();
        if (cancelResponse.getAction() == 1) {
            SeatView seatView = this.findSeat(playerId);
            if (cancelResponse.getCode()) {
                if (playerId == GameConfig.roomDetails.userId) {
                    this.showToast("Bạn đã đăng ký rời bàn thành công", 100, 500, true);
                    // dealing is read by onDealResult, which skips its not-enough-money toast
                    // while it is set.
                    GameConfig.dealing = true;
                    if (chatPanel3 != null) {
                        chatPanel3.addAction(Actions.removeActor(chatPanel3));
                        chatPanel3 = null;
                        System.gc();
                    }
                }
                if (seatView != null) {
                    seatView.setLeaveVisible(true);
                }
            } else {
                if (playerId == GameConfig.roomDetails.userId) {
                    this.showToast("Bạn đã hủy đăng ký rời bàn thành công", 100, 500, true);
                    GameConfig.dealing = false;
                    if (chatPanel3 != null) {
                        chatPanel3.addAction(Actions.removeActor(chatPanel3));
                        chatPanel3 = null;
                        System.gc();
                    }
                }
                if (seatView != null) {
                    seatView.setLeaveVisible(false);
                }
            }
        } else {
            if (playerId == GameConfig.roomDetails.userId) {
                this.gameApp.showScreen(new PokerBoardScreen(gameApp));
            } else {
                long nextId;
                // A positive nextId hands the turn on; the seat of nextId is used without a null
                // check when it is not the local player.
                if (cancelResponse.getNextId() > 0L) {
                    nextId = cancelResponse.getNextId();
                    if (GameConfig.roomDetails.userId == nextId) {
                        tableState = TableState.STATE_DROP;
                        this.setButtonsEnabled(true);
                    } else {
                        this.findSeat(nextId).setChipStack(true, GameConfig.dealTimeSec);
                        tableState = TableState.STATE_WAIT_ANOTHER;
                    }
                }

                // A new owner moves the owner badge to that seat, and the local player is told
                // when it receives the role.
                if (cancelResponse.getNewOwner() > 0L) {
                    GameConfig.gameRoom.turnUserId = cancelResponse.getNewOwner();
                    Iterator iterator = this.seats.iterator();

                    while (iterator.hasNext()) {
                        SeatView seatView = (SeatView) iterator.next();
                        if (seatView != null) {
                            if (seatView.playerId == GameConfig.gameRoom.turnUserId) {
                                seatView.setOwnerVisible(true);
                            } else {
                                seatView.setOwnerVisible(false);
                            }
                        }
                    }

                    if (GameConfig.roomDetails.userId == GameConfig.gameRoom.turnUserId) {
                        this.waitPanel.refreshStartButton();
                        mySeat.setOwnerVisible(true);
                        this.showToast(Assets.getString("game-sc-chuphong"), 100, 500, true);
                    } else {
                        mySeat.setOwnerVisible(false);
                    }
                }

                PlayerState playerState = GameConfig.gameRoom.findPlayer(playerId);
                if (playerState != null) {
                    playerState.isOut = true;
                }

                SeatView seatView = this.findSeat(playerId);
                if (seatView != null && seatView != null) {

                    Iterator cardIterator = seatView.cards.iterator();

                    while (cardIterator.hasNext()) {
                        Card card = (Card) cardIterator.next();
                        if (card != null) {
                            card.addAction(Actions.sequence(Actions.delay(3.0F), Actions.removeActor()));
                        }
                    }

                    // The seat leaves the list at once, so findSeat and countActiveSeats stop
                    // seeing it, while its actor and cards stay on screen for 3 seconds.
                    this.seats.remove(seatView);
                    seatView.addAction(Actions.sequence(Actions.delay(3.0F), Actions.removeActor()));
                }
                GameConfig.gameRoom.removePlayer(playerId);
                GameConfig.gameRoom.removeFoldedPlayers();
                System.gc();
                // With a single non-viewer player left the table goes back to START, unless it is
                // already counting down to the next hand.
                if (GameConfig.gameRoom.countPlayers() == 1 && !GameConfig.gameRoom.isViewer) {
                    if (tableState != TableState.STATE_WAIT_NEW) {
                        tableState = TableState.START;
                    }
                }
            }
        }
    }

    public void onSeatJoin(JoinedResponse joinedResponse) {
        // Adds the new player to the room and gives it the lowest free seat position. A viewer
        // sees the newcomer at 0.7 alpha with a waiting effect, and resetAfterRound later sets
        // alpha back to 1. Otherwise the waiting effect is shown only when maxPlayers is above
        // turnTimeSec.
        if (joinedResponse.isSuccess() && joinedResponse.getMatchId() == GameConfig.gameRoom.matchId) {
            SeatView seatView = this.assignSeat(GameConfig.gameRoom.addPlayer(joinedResponse));
            if (seatView.playerId == GameConfig.gameRoom.turnUserId) {
                seatView.setOwnerVisible(true);
            }

            if (GameConfig.gameRoom.isViewer) {
                seatView.getColor().a = 0.7f;
                seatView.setWaitEffect(true);
            } else if (GameConfig.gameRoom.maxPlayers > GameConfig.turnTimeSec) {
                seatView.setWaitEffect(true);
            }
            MusicManager.INSTANCE.playSoundForEvent(116);
            seatView.setZIndex(0);
            this.mainStage.addActor(seatView);
            // When the join makes two players and the local player is not a viewer, leftover
            // cards, score displays and particles fade out after 2 seconds. The local hand is
            // cleared, and ResetStateRunnable runs after 1 second.
            if (GameConfig.gameRoom.countPlayers() == 2 && !GameConfig.gameRoom.isViewer) {
                SnapshotArray<Actor> actors = new SnapshotArray<Actor>(this.mainStage.getActors());
                Iterator iterator = actors.iterator();

                Actor actor;
                while (iterator.hasNext()) {
                    actor = (Actor) iterator.next();
                    if (actor instanceof Card && actor != null) {
                        actor.addAction(Actions.sequence(Actions.delay(2.0f), Actions.removeActor()));
                    }
                }
                iterator = actors.iterator();

                while (iterator.hasNext()) {
                    actor = (Actor) iterator.next();
                    if (actor instanceof ScoreDisplay) {
                        actor.addAction(Actions.sequence(Actions.delay(2.0F), Actions.removeActor()));
                    }
                }

                iterator = actors.iterator();
                while (iterator.hasNext()) {
                    actor = (Actor) iterator.next();
                    if (actor instanceof ParticleSpawner) {
                        actor.addAction(Actions.sequence(Actions.delay(2.0F), Actions.removeActor()));
                    }
                }

                if (mySeat.cards != null) {
                    mySeat.cards.clear();
                }
                seatView.addAction(Actions.sequence(Actions.delay(1.0f), Actions.run(new ResetStateRunnable(this))));
            }
        }
    }

    /**
     * Counts tracked seats that are not watching, plus the local seat if it is not.
     */
    public int countActiveSeats() {
        int count = 0;
        Iterator<SeatView> iterator = this.seats.iterator();
        while (iterator.hasNext()) {
            SeatView seatView = iterator.next();
            if (seatView != null && !seatView.isOnline) {
                ++count;
            }
        }
        // mySeat is not in seats, so it is counted here on its own.
        if (!this.mySeat.isOnline) {
            ++count;
        }
        return count;
    }

    /**
     * Clears the table after a result, as resetTable does, but delays the visible removals by 6
     * seconds so the showdown stays on screen. It also resets the local seat and the toggle
     * buttons and restores full alpha on every opponent seat. It leaves tableState alone and does
     * not read isReady. The wait panel reappears after turnTimeSec + 2 seconds, as in 12 seconds
     * for a turnTimeSec of 10.
     */
    public void resetAfterRound() {
        this.chatCardIndex = 0;
        this.hintPanel.setVisible(false);
        for (Actor actor : new SnapshotArray<Actor>(this.mainStage.getActors())) {
            if (actor instanceof ScoreDisplay || actor instanceof ParticleSpawner || actor instanceof EffectGroup || actor instanceof Card) {
                actor.addAction(Actions.sequence(Actions.delay(6f), Actions.removeActor(actor)));
            }
        }
        if (GameTable.seatIds != null) {
            GameTable.seatIds.clear();
        }
        // This runs before gameTime is zeroed below, so the call or pass choice inside
        // setButtonsEnabled still uses the finished hand's minimum bet.
        this.setButtonsEnabled(false);

        this.callButton.reset();
        this.passButton.reset();
        this.foldButton.reset();
        this.mySeat.cards.clear();
        this.mySeat.setWaitEffect(false);
        this.frameTicks = 0;
        this.turnTime = 0.0f;
        this.lastTurnTime = 0.0f;
        this.chipAnimator.reset();
        this.dealStep = 0;
        this.mySeat.reset();
        this.mySeat.showBet(0L);
        Iterator<SeatView> iterator2 = this.seats.iterator();
        while (iterator2.hasNext()) {
            SeatView seatView2 = iterator2.next();
            if (seatView2 != null) {
                seatView2.cards.clear();
                seatView2.reset();
                seatView2.setWaitEffect(false);
                // Every opponent chip stack is switched off here, where resetTable leaves them as
                // they are.
                seatView2.setChipStackActive(false);
                seatView2.showBet(0L);
                seatView2.getColor().a = 1.0f;
            }
        }
        this.dealtCards.clear();
        this.potDisplay.setAmount(0L);
        this.playerInfo.update(GameConfig.gameRoom.startTime, GameConfig.gameRoom.betAmount, GameConfig.gameRoom.potAmount, 0L);
        this.potDisplay.addAction(Actions.sequence(Actions.delay(6f), Actions.visible(false)));
        this.cardRow.addAction(Actions.sequence(Actions.delay(6f), Actions.visible(false)));
        GameConfig.gameRoom.removeFoldedPlayers();
        GameConfig.gameRoom.gameTime = 0;
        GameConfig.gameRoom.betAmount = 0;
        GameConfig.gameRoom.startTime = 0;
        GameConfig.gameRoom.potAmount = 0;
        GameConfig.gameRoom.maxPlayers = 0;
        PlayerState[] players = GameConfig.gameRoom.players;
        if (players != null) {
            int length = players.length;
            for (int i = 0; i < length; ++i) {
                PlayerState playerState = players[i];
                if (playerState != null) {
                    playerState.reset();
                }
            }
        }
        System.gc();
        // A new deck is made now, while the old cards are still fading out, so none of them is
        // handed out again.
        this.createCardPool();
        this.waitPanel.setRemaining(0);
        this.waitPanel.clearActions();
        this.waitPanel.addAction(Actions.sequence(Actions.delay(GameConfig.turnTimeSec + 2), Actions.visible(true)));

    }
}
