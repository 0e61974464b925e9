/*
 * Runs a four-seat card table screen. Each frame, render clears the screen and advances the static
 * PhomState machine by at most one step: the ready countdown, dealing one card per tick, a pause
 * and hand sort, and the wait between rounds. processRound dispatches batches of server messages
 * by their "mid" field to handlers that create and move CardActor sprites between seat panels,
 * adjust chips and switch state. Both paths share the static state, currentSeat, seats, seatMelds
 * and GameConfig.gameRoom, and handlers call updateButtons after changing state. refreshContent
 * rebuilds every panel from gameRoom.players, and resetTable or resetRound clears the table
 * between rounds.
 */
package callavo.gamedoithuong.online.card;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.SnapshotArray;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.lobby.AbstractGameScreen;
import callavo.gamedoithuong.online.lobby.PlayerSeat;
import callavo.gamedoithuong.online.model.GameTable;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.TableUtils;
import callavo.gamedoithuong.online.response.AnPhomResponse;
import callavo.gamedoithuong.online.response.BocPhomResponse;
import callavo.gamedoithuong.online.response.CancelResponse;
import callavo.gamedoithuong.online.response.ChatResponse;
import callavo.gamedoithuong.online.response.EndMatchResponse;
import callavo.gamedoithuong.online.response.GetPokerResponse;
import callavo.gamedoithuong.online.response.GetUserInfoResponse;
import callavo.gamedoithuong.online.response.GuiBai;
import callavo.gamedoithuong.online.response.GuiPhomResponse;
import callavo.gamedoithuong.online.response.HaPhomResponse;
import callavo.gamedoithuong.online.response.JoinedResponse;
import callavo.gamedoithuong.online.response.Player;
import callavo.gamedoithuong.online.response.ReadyResponse;
import callavo.gamedoithuong.online.response.StartResponse;
import callavo.gamedoithuong.online.response.TaixiuMiniResponse;
import callavo.gamedoithuong.online.response.TurnResponse;
import callavo.gamedoithuong.online.taixiu.BetPanel;
import callavo.gamedoithuong.online.taixiu.TaiXiuDialog;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.ui.CardCounterGroup;
import callavo.gamedoithuong.online.ui.EffectGroup;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.ParticleSpawner;
import callavo.gamedoithuong.online.ui.ScoreDisplay;
import callavo.gamedoithuong.online.ui.TopBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Screen whose opponent panels live in seats at positions 1 to 3 and whose own panel is
 * currentSeat at position 0; every handler branches on seatPosition to pick the bottom, right, top
 * or left layout call.
 */
public class PhomScreen extends AbstractGameScreen<ResultPanel> {

    /**
     * The local player's panel. setupOwnSeat replaces it on every refreshContent. The constructor
     * sets it to null, so findSeat, sendCards and the handlers that dereference it can only run
     * after show has called refreshContent. Being public static, it is reachable without a screen
     * reference.
     */
    public static ResultPanel currentSeat;

    private static String logTag = "PhomScreen";
    /**
     * Index of the card the local player may take, or -1 when there is none. onPlayerTurn and
     * refreshContent set it when a takeable card is highlighted, and onPickupCards clears it back
     * to -1.
     */
    public static int selectedCardId = -1;
    /**
     * Static, so the value outlives a screen instance; show keeps STATE_WAIT_END for viewers so
     * that refreshContent restores a hand already in progress.
     */
    public static PhomState state = PhomState.START;
    /**
     * Written by show, onRoundEnd and onCardPlayed; the render switch branches only on state.
     */
    public static PhomState nextState = PhomState.START;

    /**
     * Source of every CardActor on the table. It is replaced by a new CardDeck in resetTable and
     * resetRound, so cards of a finished round are never drawn from the new deck.
     */
    private CardDeck cardFactory;
    private Image arrangeButton;
    private Image submitButton;
    private Image dropButton;
    private Image playButton;
    private Image phomButton;
    private CardCounterGroup actionPanel;
    /**
     * Cards the server offers to add to melds (GuiBai entries), each carrying dstUid and handSlot.
     * onTableCards and onPickupCards rebuild it, both resets set it to null, and onMeldAdded
     * removes sent cards from it.
     */
    public Vector<CardActor> pickedCards;
    public List<CardActor> dealtCards = new ArrayList<>();

    /**
     * Screen point where dealt and revealed cards start before their slide actions move them out.
     */
    private float centerX = 900;
    private float centerY = 480;

    /**
     * Counts draws in this round; onPickupCards adds it to frameTicks for the drawn card's
     * z-index, so each later draw is stacked above the dealt cards and earlier draws.
     */
    private int extraCardCount = 0;
    /**
     * Running z-index used by onRoundEnd while revealing opponents' remaining cards: it counts up
     * for the top seat and down for the side seats.
     */
    private int zCounter = 0;

    /**
     * Panels of real opponents only. createSeat adds a panel just when it has a present user, so
     * the empty placeholder panels and currentSeat are never in this list, and findSeat cannot
     * return a placeholder.
     */
    private List<ResultPanel> seats = new ArrayList<>();
    /**
     * Meld groups per player, keyed by user id. setupOwnSeat and onTableCards store the local
     * player's melds under the negated id, while setMelds and onNewRoom store them under the
     * positive id, and sendDiscard, sendMeld and onPickupCards read the positive key.
     */
    private HashMap<Long, CardGroups> seatMelds = new HashMap<>();
    @Override
    protected PlayerSeat findPlayerPanel(long userId) {
        return findSeat(userId);
    }


    /**
     * currentSeat is cleared here and stays null until show reaches setupOwnSeat through
     * refreshContent.
     */
    public PhomScreen(ScreenTransitionGame game) {
        super(game);
        currentSeat = null;
    }

    @Override
    public void show() {
        super.show();
        selectedIndex = 1;
        if (GameConfig.gameRoom.isViewer) {
            // STATE_WAIT_END is kept because refreshContent only restores the in-progress hand and
            // buttons in that state; render then leaves it unchanged.
            if (state != PhomState.STATE_WAIT_END) {
                state = PhomState.STATE_VIEWER;
            }
            waitPanel.setVisible(false);
        } else {
            if (GameConfig.gameRoom.dealerSeat > 0) {
                // When this holds, the local player first sits out as a viewer: render moves
                // STATE_VIEWER on to STATE_WAIT_END on the next frame.
                if (GameConfig.gameRoom.maxPlayers > GameConfig.waitTimeSec) {
                    state = PhomState.STATE_VIEWER;
                    nextState = PhomState.STATE_WAIT_READY;
                    // The own seat is built in refreshContent below, which shows its wait effect
                    // for a viewer, as SamScreen does.
                } else state = PhomState.STATE_WAIT_READY;
            } else {
                // The owner stays at START, where updateButtons shows the start hint; anyone else
                // gets STATE_WAIT_READY, which render turns into STATE_READY on the first frame.
                if (GameConfig.gameRoom.isOwner()) {
                    state = PhomState.START;
                } else state = PhomState.STATE_WAIT_READY;
            }
        }

        // All four action buttons start hidden. Each listener receives this screen so that it can
        // call back into it when tapped.
        submitButton = ImageFactory.createImage("db-guibai");
        submitButton.setVisible(false);
        submitButton.addListener(new SendCardsListener(this));

        dropButton = ImageFactory.createImage("db-hau");
        dropButton.setVisible(false);
        dropButton.addListener(new SendMeldListener(this));

        playButton = ImageFactory.createImage("db-btn-danh");
        playButton.setZIndex(100);
        playButton.addListener(new PlayCardListener(this));

        phomButton = ImageFactory.createImage("db-haphom");
        phomButton.setZIndex(100);
        phomButton.addListener(new DiscardListener(this));

        // The card factory has to exist before refreshContent, which creates card actors while
        // restoring discards, melds and hands.
        this.createCardFactory();
        this.buildLayout();
        // Draw-pile counter. Handlers set its count and decrement it on each draw, and it is made
        // touchable and glowing only while the local player may draw.
        this.actionPanel = new CardCounterGroup(4);
        this.actionPanel.addListener(new ExitListener(this));
        this.actionPanel.setPosition(900, 500);
        this.actionPanel.setVisible(false);
        mainStage.addActor(actionPanel);

        // arrangeButton, dropButton and phomButton share the bottom-right spot, so the state
        // handlers hide arrangeButton whenever they show either of the other two.
        playButton.setPosition(1616, 140);
        playButton.setVisible(false);
        submitButton.setPosition(1616, 270);
        submitButton.setVisible(false);
        dropButton.setPosition(1616, 11);
        dropButton.setVisible(false);
        phomButton.setVisible(false);
        phomButton.setPosition(1616, 11);

        mainStage.addActor(playButton);
        mainStage.addActor(phomButton);
        mainStage.addActor(dropButton);
        mainStage.addActor(submitButton);
        MusicManager.INSTANCE.playSoundForEvent(116);
        // Buttons are synced to the state chosen above before refreshContent builds the seats; the
        // only branch that touches currentSeat is STATE_DEAL_END, which show never sets.
        this.updateButtons();
        refreshContent();
        showBadge();
    }

    @Override
    public void render(float delta) {
        // Each frame clears to transparent black, runs the base update, advances the state machine
        // by at most one step, adds delta to turnTime and then draws the stage. turnTime counts
        // seconds since the last reset, and lastTurnTime marks the start of the current wait.
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        super.update2(delta);
        switch (state) {
            // timerPaused signals to the next state that it must take turnTime as its baseline on
            // its first frame before it starts measuring.
            case STATE_WAIT_READY:
                timerPaused = true;
                turnTime = 0;
                state = PhomState.STATE_READY;
                break;
            case STATE_READY:
                if (timerPaused) {
                    lastTurnTime = turnTime;
                    timerPaused = false;
                } else if (turnTime - lastTurnTime > 1) {
                    lastTurnTime = turnTime;
                    if (GameConfig.gameRoom.countPlayers() > 1) {
                        state = PhomState.STATE_BEGIN_15S;
                    } else state = PhomState.START;
                }
                break;

            case STATE_VIEWER:
                // A viewer is moved to STATE_WAIT_END one frame after show, so refreshContent has
                // already built the seats in STATE_VIEWER.
                state = PhomState.STATE_WAIT_END;
                break;

            case STATE_BEGIN_15S:
                timerPaused = true;
                turnTime = 0;
                state = PhomState.STATE_WAIT_15S;
                break;

            case STATE_WAIT_15S:
                // While timerPaused stays true, refreshTimer from the base screen runs each frame;
                // this case never clears the flag itself, so reaching STATE_WAIT_DEAL depends on
                // that method. STATE_WAIT_DEAL has no case, and it holds until a deal message sets
                // STATE_DEAL.
                if (timerPaused) {
                    refreshTimer();
                } else {
                    if (roundState.isFinished()) {
                        waitPanel.setVisible(false);
                        state = PhomState.STATE_WAIT_DEAL;
                    }
                }
                break;

            case STATE_DEAL:

                // The wait panel may still be visible when the deal begins, so it is hidden here
                // on every deal frame.
                if (waitPanel.isVisible()) {
                    waitPanel.setVisible(false);
                }

                // One card goes out each time more than 0.1 s has passed. For ten card ids the
                // hand takes ten calls, about a second, and the eleventh call switches to
                // STATE_DEAL_WAIT_SOFT. onNewRoom's resetTable set both timers to 0, so the first
                // card goes out once turnTime passes 0.1.
                if (turnTime - lastTurnTime > 0.1d) {
                    dealCards(GameTable.seatIds, turnTime);
                    lastTurnTime = turnTime;
                }
                break;
            case STATE_DEAL_WAIT_SOFT:
                // Resets the timer so that STATE_DEAL_SOFT can wait half a second after the last
                // card before sorting the hand.
                timerPaused = true;
                turnTime = 0;
                state = PhomState.STATE_DEAL_SOFT;
                break;
            case STATE_DEAL_SOFT:
                if (timerPaused) {
                    lastTurnTime = turnTime;
                    timerPaused = false;
                } else if (turnTime - lastTurnTime > 0.5d) {
                    // After the 0.5 s pause the hand is sorted and laid out, and the switch to
                    // STATE_DEAL_END lets updateButtons unlock the cards and show the play button
                    // to the starting player.
                    sortHand();
                    lastTurnTime = turnTime;
                    state = PhomState.STATE_DEAL_END;
                    this.updateButtons();
                }

                break;
            case STATE_END:
                // Set by onRoundEnd. timerPaused makes STATE_WAIT_NEW start the roundState
                // countdown of turnTimeSec on its first frame.
                state = PhomState.STATE_WAIT_NEW;
                timerPaused = true;
                break;
            case STATE_WAIT_NEW:
                if (timerPaused) {
                    timerPaused = false;
                    roundState.start(GameConfig.turnTimeSec);
                } else {
                    if (roundState.isFinished()) {
                        state = PhomState.STATE_START_NEWGAME;
                    }
                }
                break;
            case STATE_START_NEWGAME:
                // Once the countdown finishes, a seated player who is alone returns to START;
                // anyone else, including a viewer, re-enters the ready cycle.
                if (GameConfig.gameRoom.countPlayers() <= 1 && !GameConfig.gameRoom.isViewer) {
                    state = PhomState.START;
                } else state = PhomState.STATE_WAIT_READY;
                this.updateButtons();
                break;

            default:
                break;
        }
        // turnTime advances after the switch, so a case that zeroes it this frame still ends the
        // frame at delta.
        this.turnTime += delta;
        super.render(delta);
    }

    /**
     * Called by show and both resets; every card actor of a round comes from the deck made here.
     */
    private void createCardFactory() {
        this.cardFactory = new CardDeck();
    }

    @Override
    public void buildContent() {
        String title = "Bàn Phỏm : "+GameConfig.gameRoom.matchId;
        String subtitle = "Mức cược : "+GameConfig.gameRoom.betAmount;
        this.arrangeButton = ImageFactory.createImage("btn-arrange");
        this.arrangeButton.addListener(new SortHandListener(this));
        this.arrangeButton.setPosition(1616, 11);
        mainStage.addActor(this.arrangeButton);
        this.setTitles(title, subtitle);
    }

    /**
     * frameTicks is the deal cursor. Each call takes ids[frameTicks], shows it face up in the
     * local hand sliding into slot frameTicks, and sends one card back to each occupied opponent
     * panel, then increments the cursor. Once the cursor reaches ids.size(), the call switches
     * state instead of dealing. The argument passed to createCardBack is frameTicks for position
     * 1, plus 13 for position 2 and plus 26 for position 3.
     */
    public void dealCards(Vector<Integer> ids, float time) {
        int cards = ids.size();
        if (this.frameTicks < cards) {
            int index = ids.get(this.frameTicks);
            CardActor card = this.cardFactory.showCard(index, 0.42F);
            // Dealt cards stay locked until updateButtons reaches STATE_DEAL_END and unlocks the
            // whole hand.
            card.locked = true;
            card.setZIndex(this.frameTicks);
            card.position = this.frameTicks;
            card.setVisible(true);
            MusicManager.INSTANCE.playSoundForEvent(138);
            card.setPosition(centerX, centerY);
            currentSeat.cardList.add(card);
            mainStage.addActor(card);
            // The drag listeners receive cardList, so dragging reorders the same list that
            // sendCards later lays out.
            card.bindDragListeners(mainStage, currentSeat.cardList, card);
            CardActor.slideToSlot(card, this.frameTicks);
            for (ResultPanel panel : seats) {
                if (panel != null && !panel.isInviteSlot) {
                    if (panel.seatPosition == 1) {
                        CardActor c = this.cardFactory.createCardBack(this.frameTicks);
                        panel.cardList.add(c);
                        c.setPosition(centerX, centerY);
                        mainStage.addActor(c);
                        CardActor.sendRightPile(c, 0, this.frameTicks);
                    } else if (panel.seatPosition == 2) {
                        CardActor c = this.cardFactory.createCardBack(this.frameTicks + 13);
                        panel.cardList.add(c);
                        c.setPosition(centerX, centerY);
                        mainStage.addActor(c);
                        CardActor.sendTopPile(c, 0, this.frameTicks);
                    } else if (panel.seatPosition == 3) {
                        CardActor c = this.cardFactory.createCardBack(this.frameTicks + 26);
                        panel.cardList.add(c);
                        c.setPosition(centerX, centerY);
                        mainStage.addActor(c);
                        CardActor.sendLeftPile(c, 0, this.frameTicks);
                    }
                    // Brings each opponent panel in front of the card back that was just added on
                    // top of it.
                    panel.toFront();
                }
            }
            ++this.frameTicks;
        } else {
            state = PhomState.STATE_DEAL_WAIT_SOFT;
            updateButtons();
        }
    }

    @Override
    public void showProgress() {
        ParticleSpawner pt = new ParticleSpawner();
        pt.start(7, 540, 30, 1000, 230, 10, 1, false);
        mainStage.addActor(pt);
        pt.setActive(true);
    }

    @Override
    public int processRound(Vector<ServerMessage> messages) {
        try {
            synchronized (messages) {
                for (ServerMessage message : messages) {
                    int mid = message.getInt("mid");
                    switch (mid) {
                        case 1106: {
                            JoinedResponse cmd = new JoinedResponse(message);
                            this.onPlayerJoin(cmd);
                            this.updateButtons();
                            break;
                        }
                        case 1108: {
                            StartResponse startResponse = new StartResponse(message);
                            if (startResponse.getSuccess()) {
                                // A start response with a count time below 1 jumps straight to the
                                // countdown; otherwise the state is left as it is.
                                if (startResponse.getCountTime() < 1)
                                    this.state = PhomState.STATE_BEGIN_15S;
                            }
                            this.updateButtons();
                            break;
                        }
                        case 1112: {
                            GetPokerResponse response = new GetPokerResponse(message);
                            this.onNewRoom(response);
                            // onNewRoom first runs resetTable, which zeroes frameTicks and the
                            // timers, so setting STATE_DEAL afterwards makes render deal from the
                            // first card.
                            this.state = PhomState.STATE_DEAL;
                            this.updateButtons();
                            break;
                        }
                        case 1110: {
                            ReadyResponse cmd = new ReadyResponse(message);
                            setPlayerReady(cmd);
                            this.updateButtons();
                            break;
                        }
                        case 1104: {
                            TurnResponse cmd = new TurnResponse(message);
                            // No updateButtons here, because onPlayerTurn syncs the buttons and
                            // the hand itself.
                            this.onPlayerTurn(cmd);
                            break;
                        }
                        case 1103: {
                            CancelResponse response = new CancelResponse(message);
                            this.handleMessage(response);
                            this.updateButtons();
                            break;
                        }
                        case 1127: {
                            HaPhomResponse response = new HaPhomResponse(message);
                            this.onTableCards(response);
                            break;
                        }
                        case 1128: {
                            GuiPhomResponse response = new GuiPhomResponse(message);
                            onMeldAdded(response);
                            break;
                        }
                        case 1126: {
                            AnPhomResponse response = new AnPhomResponse(message);
                            if (response.getCode())
                                this.onCardPlayed(response);
                            break;
                        }
                        case 1125: {
                            BocPhomResponse response = new BocPhomResponse(message);
                            if (response.getCode()) {
                                this.onPickupCards(response);
                            }
                            break;
                        }
                        case 1210: {
                            GetUserInfoResponse response = new GetUserInfoResponse(message);
                            if (response.getUserInfo().getUid() != GameConfig.roomDetails.userId) {
                                // User info about the local player is ignored; only other players'
                                // info reaches applyRoomState.
                                applyRoomState(response);
                            }
                            break;
                        }
                        case 1114: {
                            EndMatchResponse response = new EndMatchResponse(message);
                            if (response.isSuccess()) {
                                this.onRoundEnd(response);
                                this.updateButtons();
                            }
                            break;
                        }
                        case 1300: {
                            ChatResponse response = new ChatResponse(message);
                            if (!response.getCode()) {
                                // A chat message with a false code is skipped, and the rest of
                                // this batch is still processed.
                                continue;
                            }
                            handleEvent(response);
                            break;
                        }
                        case 1801:
                            TaixiuMiniResponse response = new TaixiuMiniResponse(message);
                            // Adjusts the local chips for this client's own side-game results
                            // while its dialog exists; actions 7, 8 and 9 are ignored. With action
                            // 3, chips of 500 and lastBet 200 become 300, but if lastBet were 600
                            // the chips stay 500. GameConfig money is synced to the chips either
                            // way.
                            if (response.getAction() != 7 && response.getAction() != 8 && response.getAction() != 9) {
                                if (TaiXiuDialog.getInstance() != null && response.getCode() == 1 && response.getUid() == GameConfig.roomDetails.userId) {
                                    if (response.getAction() == 3) {
                                        if ((currentSeat.chips >= BetPanel.lastBet))
                                            currentSeat.chips = currentSeat.chips - BetPanel.lastBet;
                                        GameConfig.roomDetails.money = currentSeat.chips;
                                        currentSeat.refreshChips();
                                    } else if (response.getAction() == 5) {
                                        currentSeat.chips = currentSeat.chips + TaiXiuDialog.getInstance().gameState.getSilverAmount();
                                        GameConfig.roomDetails.money = currentSeat.chips;
                                        currentSeat.refreshChips();
                                    } else if (response.getAction() == 6) {
                                        currentSeat.chips = currentSeat.chips + TaiXiuDialog.getInstance().gameState.getTotalAmount();
                                        GameConfig.roomDetails.money = currentSeat.chips;
                                        currentSeat.refreshChips();
                                    }
                                }
                            }
                            break;
                        default:
                            // Unrecognised messages skip refreshStages.
                            continue;
                    }

                    if (message.getInt("mid") == 1801 || message.getInt("mid") == 2006)
                        continue;

                    this.refreshStages();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 1;
    }


    @Override
    public void setPlayerReady(ReadyResponse response) {
        long userId = response.getUid();
        if (GameConfig.roomDetails.userId != userId) {
            PlayerState user = GameConfig.gameRoom.findPlayer(userId);
            if (user != null) {
                user.isReady = true;
            }
        }
    }

    /**
     * Makes no network call. It re-indexes the local hand: each card is unlocked, touchable, given
     * position i and moved with arrangeAt(i), and brought to the front in list order, so a later
     * card overlaps the one before it. Any visible TopBanner is then raised above the cards.
     */
    public void sendCards() {
        try {
            for (int i = 0; i < currentSeat.cardList.size(); i++) {
                CardActor c = currentSeat.cardList.get(i);
                c.locked = false;
                c.position = i;
                c.arrangeAt(i);
                c.setTouchable(Touchable.enabled);
                c.toFront();
            }

            for (Actor actor : mainStage.getActors()) {
                if (actor instanceof TopBanner && actor.isVisible()) {
                    actor.toFront();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps the current state to button visibility. States without a branch, such as STATE_PICK or
     * STATE_WAIT_ANOTHER, leave every button as it is, so callers must set state before calling
     * this.
     */
    public void updateButtons() {
        if (state == PhomState.START) {
            // Starting at alpha 0 makes the wait panel fade in over one second, with its remaining
            // time cleared and the start hint shown.
            waitPanel.getColor().a = 0.0f;
            waitPanel.addAction(Actions.alpha(1f, 1f));
            waitPanel.setRemaining(0);
            waitPanel.showStartHint();
            playButton.setVisible(false);
        } else if (state == PhomState.STATE_START_NEWGAME) {
            playButton.setVisible(false);
        } else if (state == PhomState.STATE_DEAL_END) {
            showProgress();
            // Right after the deal, ownerId holds the deal response's begin id (set in onNewRoom),
            // so only that player gets the play button.
            if (GameConfig.gameRoom.ownerId == GameConfig.roomDetails.userId) {
                playButton.setVisible(true);
            } else playButton.setVisible(false);

            for (CardActor actor : currentSeat.cardList) {
                actor.locked = false;
            }

        } else if (state == PhomState.STATE_HAPHOM) {
            this.arrangeButton.setVisible(false);
            this.playButton.setVisible(true);
            this.phomButton.setVisible(true);
        } else if (state == PhomState.STATE_U) {
            this.arrangeButton.setVisible(false);
            this.playButton.setVisible(true);
            this.dropButton.setVisible(true);
        } else if (state == PhomState.STATE_WAIT_END) {
            playButton.setVisible(false);
        } else if (state == PhomState.STATE_DROP) {
            playButton.setVisible(true);
        } else if (state == PhomState.STATE_END) {
            playButton.setVisible(false);
        } else if (state == PhomState.STATE_WAIT_NEW) {
            playButton.setVisible(false);
        }
    }

    /**
     * Needs exactly one selected card; zero or several selected cards show a toast. The settle
     * request is sent only when CardUtils.isMeldable accepts that card's index against
     * GameTable.seatIds, and a rejected card produces no feedback.
     */
    public void playSelectedCard() {
        try {
            if (CardUtils.countSelected(currentSeat.cardList) == 1) {

                CardActor c = CardUtils.firstSelected(currentSeat.cardList);

                int cardID;
                if (c != null) {
                    cardID = c.getIndex();
                } else cardID = -1;

                if (cardID != -1) {
                    if (CardUtils.isMeldable(GameTable.seatIds, cardID)) {
                        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSettleRequest(GameConfig.roomDetails.userId, GameConfig.gameRoom.matchId, cardID, 1000L));
                    }
                }
            } else {
                showToast("Bạn vui lòng chọn quân bài để đánh.", 500, 500, true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void sendDiscard() {
        // If no card is selected, the payload falls back to the local melds stored under the
        // positive id, which setMelds and onNewRoom write. With neither, an empty string is sent.
        // The last argument is 0, where sendMeld passes 1.
        String cards = CardUtils.joinSelected(currentSeat.cardList);
        if (cards.length() == 0) {
            CardGroups melds = seatMelds.get(currentSeat.playerId);
            if (melds != null) {
                cards = melds.serialize();
            }
        }
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildPlayCards(GameConfig.gameRoom.matchId, cards, "0", 0));
    }

    public void requestExit() {
        // The match id is widened to long for the request builder.
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildCollectReward((long) GameConfig.gameRoom.matchId));
    }

    final void sortHand() {
        if (currentSeat.cardList != null) {
            // Sorting reorders cardList, and sendCards then moves each card to the slot of its new
            // index.
            CardUtils.arrangeCards(currentSeat.cardList);
            this.sendCards();
        }
    }

    final void sendMeld() {
        // Reads the melds under the positive local id and sends them with serializeGroups; nothing
        // is sent when no group is stored there.
        CardGroups groups = seatMelds.get(currentSeat.playerId);
        if (groups != null) {
            String content = groups.serializeGroups();
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildPlayCards(GameConfig.gameRoom.matchId, content, "0", 1));
        }
    }

    final void sendCardsToServer() {
        // With no card selected a toast is shown; otherwise one request is sent per selected card,
        // carrying its index and the dstUid and handSlot fields that onTableCards and
        // onPickupCards copy from the server's GuiBai entries.
        if (CardUtils.countSelected(currentSeat.cardList) < 1) {
            this.showToast("Bạn vui lòng chọn quân bài để gửi.", 500, 500, true);
        } else {
            for (CardActor cardActor : CardUtils.selectedCards(currentSeat.cardList)) {
                if (CardUtils.isMeldable(GameTable.seatIds, -1)) {
                    ScreenTransitionGame.NetworkSender.send(RequestFactory.buildDiscardCard(GameConfig.gameRoom.matchId, "" + cardActor.getIndex(), cardActor.dstUid, cardActor.handSlot));
                    Gdx.app.log(logTag, "================= gui bai " + -1 + " ====================");
                } else {
                    Gdx.app.log(logTag, "================= khong danh duoc bai " + -1 + " ====================");
                }
            }
        }
    }

    /**
     * Immediate cleanup before a new deal, called from onNewRoom. If the local seat was flagged in
     * onRoundEnd, the app switches to a PhomResponseHandler screen, but the cleanup still runs.
     * Score, card, effect and particle actors get removal actions that run on the next stage act.
     * Melds, the hand and the deal counters are cleared, panels are reset, panels of players
     * marked out are dropped, and a fresh card deck is created.
     */
    public void resetTable() {
        if (currentSeat.isReady) {
            gameApp.showScreen(new PhomResponseHandler(gameApp));
        }
        this.submitButton.setVisible(false);
        this.phomButton.setVisible(false);
        this.actionPanel.setVisible(false);
        this.dropButton.setVisible(false);
        this.pickedCards = null;
        hintPanel.setVisible(false);

        // Iterates a snapshot of the stage children so the loop is unaffected by changes to the
        // children while it runs.
        for (Actor actor : new SnapshotArray<Actor>(mainStage.getActors())) {
            if ((actor instanceof ScoreDisplay || actor instanceof CardActor || actor instanceof EffectGroup || actor instanceof ParticleSpawner)) {
                actor.addAction(Actions.removeActor(actor));
            }
        }
        seatMelds.clear();
        currentSeat.cardList.clear();
        this.frameTicks = 0;
        turnTime = 0;
        lastTurnTime = 0;
        dealtCards = new ArrayList<>();
        extraCardCount = 0;
        for (ResultPanel p : seats) {
            if (p != null) {
                p.resetResult();
                p.setWaitEffect(false);
            }
        }

        GameConfig.gameRoom.removeFoldedPlayers();
        PlayerState[] players = GameConfig.gameRoom.players;
        for (PlayerState player : players) {
            if (player != null) {
                player.reset();
                if (player.isOut) {
                    // findSeat must find a panel for every player still marked out; a null here
                    // throws, the remaining reset steps are skipped, and processRound's catch ends
                    // the batch.
                    ResultPanel p = this.findSeat(player.id);
                    p.setVisible(false);
                    p.addAction(Actions.removeActor());
                    player.isObserve = false;
                    seats.remove(p);
                }
            }
        }

        for (ResultPanel p : seats) {
            if (p != null) {
                p.setWaitEffect(false);
            }
        }

        currentSeat.isOnline = false;
        GameConfig.gameRoom.removeFoldedPlayers();
        roundCount = 0;
        scores = new int[13];
        // The old deck is dropped before createCardFactory so that the next round's cards all come
        // from a new CardDeck.
        cardFactory = null;
        System.gc();
        this.createCardFactory();
    }

    /**
     * Handles a played card. It ignores other matches, shows the server's message on failure,
     * updates the pile counter, and moves the played card into the player's discard row for their
     * seat. It tracks timeouts, starts the next player's timer and, when that player is local,
     * enables drawing and chooses between STATE_PICK_OR_PHOM and STATE_PICK. Every return value is
     * false.
     */
    public boolean onPlayerTurn(TurnResponse turn) {
        try {
            if (turn.getMatchId() != GameConfig.gameRoom.matchId) return false;

            if (!turn.getCode()) {
                showToast(turn.getMessage(), 800, 500, true);
                return false;
            }

            phomButton.setVisible(false);
            arrangeButton.setVisible(true);
            // Remaining cards in the draw pile; a takeable card is offered only while this is
            // above zero.
            int size = turn.getDeck();

            actionPanel.setCount(size);
            dropButton.setVisible(false);
            submitButton.setVisible(false);

            long uid = turn.getUid();
            long nextUid = turn.getNextId();

            String cardId = turn.getCard();
            CardActor card = cardFactory.showCardById(cardId, 0.42F);
            card.setVisible(true);
            card.locked = true;
            mainStage.addActor(card);

            ResultPanel panel = this.findSeat(uid);
            if (panel == null)
                return false;

            if (GameConfig.roomDetails.userId == uid) {
                // For the local player, the card leaves cardList before it moves, so the next
                // sendCards no longer lays it out in the hand.
                currentSeat.cardList.remove(card);
                playButton.setVisible(false);
            }

            panel.setChipStackActive(false);
            // cardQueue is the seat's discard row, and its new size is the slot passed to the
            // move; a player's third discard goes to slot 3.
            panel.cardQueue.add(card);

            if(panel.seatPosition == 0){
                CardActor.moveToBottomPile(card, panel.cardQueue.size());
            }

            if (panel.seatPosition == 1) {
                CardActor.dealRight(card, panel.cardQueue.size());
            }
            if (panel.seatPosition == 2) {
                CardActor.dealTop(card, panel.cardQueue.size());
            }
            if (panel.seatPosition == 3) {
                CardActor.dealLeft(card, panel.cardQueue.size());
            }

            {
                // rank counts consecutive timeouts for the player who just played: a timed-out
                // play adds 1 and a normal play resets it to 0.
                boolean isTimeOut = turn.getIsTimeOut();
                ResultPanel p = findSeat(uid);

                if(p != null){
                    if(isTimeOut) p.rank ++;
                    else p.rank = 0;
                }
            }

            for (ResultPanel panel2 : seats) {

                if (panel2.playerId == nextUid) {
                    Gdx.app.log(logTag, "-------- time out time " + panel2.rank);
                    // A player with two or more consecutive timeouts gets half of dealTimeSec on
                    // their next turn; everyone else in seats has their timer turned off. seats
                    // holds only opponents, so the local timer is set separately below.
                    if (panel2.rank >= 2) {
                        panel2.setChipStack(true, GameConfig.dealTimeSec / 2);
                    } else
                        panel2.setChipStack(true, GameConfig.dealTimeSec);
                } else panel2.setChipStackActive(false);
            }
            panel.toFront();
            if (GameConfig.roomDetails.userId == nextUid) {

                if (currentSeat != null) {
                    if (currentSeat.rank >= 2) {
                        currentSeat.setChipStack(true, GameConfig.dealTimeSec / 2);
                    } else
                        currentSeat.setChipStack(true, GameConfig.dealTimeSec);
                }
                actionPanel.setTouchable(Touchable.enabled);
                actionPanel.setGlow(true);

                if (turn.getIsShow()) {
                    state = PhomState.STATE_U;
                }

                // A takeable card is offered only when the server allows it and the pile is not
                // empty; the card is marked dropped, remembered in selectedCardId and highlighted.
                // This choice runs after the STATE_U check, so the state ends as either
                // STATE_PICK_OR_PHOM or STATE_PICK.
                if (turn.getCanEat() && size > 0) {
                    state = PhomState.STATE_PICK_OR_PHOM;
                    card.dropped = true;
                    selectedCardId = card.getIndex();
                    card.setHighlight(true);
                    card.toFront();
                } else {
                    state = PhomState.STATE_PICK;
                }
            } else {
                // On anyone else's turn the draw pile is made untouchable.
                actionPanel.setTouchable(Touchable.disabled);
                state = PhomState.STATE_WAIT_ANOTHER;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        // Only the success path reaches this; an early return or an exception skips both the
        // button sync and the hand layout.
        this.updateButtons();
        this.sendCards();
        return false;
    }

    /**
     * Ends a round. It ignores other matches, removes the card backs held by opponent panels, and
     * applies each player's final cash and flags. Players who left or lack money are scheduled for
     * removal after 5 s, or for a follow-up task in the local case. Remaining cards are revealed,
     * a result effect plays on each panel, and the state becomes STATE_END. resetRound runs after
     * the try even when an exception was caught, but the match-id return skips it.
     */
    public void onRoundEnd(EndMatchResponse end) {
        try {
            int matchId = end.getMatchId();
            if (matchId != GameConfig.gameRoom.matchId) {
                Gdx.app.log(logTag, "match id khong chinh xac " + matchId);
                return;
            }
            ++pendingCount;
            long winnerId = end.getIdWin();
            // The client counts as a player again after the round, undoing the viewer flag that
            // onNewRoom sets at the deal.
            GameConfig.gameRoom.isViewer = false;
            int perfectType = end.getPerfectType();
            waitPanel.setVisible(false);
            actionPanel.setGlow(false);
            submitButton.setVisible(false);
            for (ResultPanel panel : seats) {
                if (panel.cardList != null) {
                    for (CardActor cardActor : panel.cardList) {
                        cardActor.setVisible(false);
                        cardActor.addAction(Actions.removeActor(cardActor));
                    }
                }
            }
            Vector<Player> players = end.getPlayerList();
            updatePlayers(players);

            for (Player player2 : players) {
                long playerId = player2.getId();
                ResultPanel panel = this.findSeat(playerId);

                if (panel == null) continue;

                // A U-turn flag on any player turns a plain end (0) into type 1, which later picks
                // effect 6 for the winner and effect 7 for everyone else.
                if (player2.getUTurn() && player2.getUTurn() && perfectType == 0) {
                    perfectType = 1;
                }
                if (GameConfig.roomDetails.userId == playerId) {
                    GameConfig.roomDetails.money = player2.getCash();
                }

                panel.chips = player2.getCash();
                panel.refreshChips();
                panel.seatIndex = player2.getNumHand();
                // isReady here carries the server's out-of-game flag. A point value of 1000 sets
                // resultShown, which later gives a loser effect 5.
                panel.isReady = player2.getOutGame();
                panel.slot = player2.getWinOrder();
                if (player2.getPoint() == 1000)
                    panel.resultShown = true;
                panel.seatCount = player2.getPoint();
                // Players who have enough money and are staying need no further handling; the rest
                // are flagged and handled below.
                if (!player2.getNotEnoughMoney() && !player2.getOutGame()) continue;

                panel.isReady = true;
                if (playerId == GameConfig.roomDetails.userId &&
                        panel.isReady) {
                    currentSeat.isReady = true;

                    // The toast appears only if the player has not already registered to leave
                    // (dealing) and holds less than betAmount times maxBet; with a bet of 1000 and
                    // a maxBet of 4, any balance under 4000 shows it.
                    if (!GameConfig.dealing &&
                            GameConfig.roomDetails.money < GameConfig.gameRoom.betAmount * GameConfig.maxBet) {
                        this.showToast(Assets.getString("game-sc-thoat"), 0, 500, true);
                    }
                    // SendRequestTask runs five seconds later on the local panel, so the
                    // end-of-round display stays visible until then.
                    currentSeat.addAction(
                            Actions.sequence(Actions.delay(5.0F), Actions.run(new SendRequestTask(this))));

                } else {
                    panel.addAction(
                            Actions.sequence(Actions.delay(5.0F), Actions.removeActor()));
                }
            }

            if (end.getNewOwner() > 0) {
                GameConfig.gameRoom.turnUserId = end.getNewOwner();
            }

            for (int i = 0; i < GameConfig.gameRoom.players.length; ++i) {
                PlayerState player = GameConfig.gameRoom.players[i];
                if (player == null) continue;
                if (player.isObserve) continue;

                // 0 for the local player, 1 to 3 for an opponent's position, -1 when no panel
                // matches.
                int slotId = this.getSeatPosition(player.id);
                if (player.remainCard != null && !player.remainCard.equals("")) {
                    int j = 0;
                    // remainCard is a '#'-separated list of card ids.
                    String[] remainCards = player.remainCard.split("#");

                    // The local player's remaining cards are shown, at 0.7 scale in hand slots 0,
                    // 1, ..., only when perfectType is 2.
                    if (GameConfig.roomDetails.userId == player.id && perfectType == 2) {

                        Gdx.app.log(logTag, "-------------------- an them bai khi ket thuc ------------");

                        for (String cardId : remainCards) {
                            CardActor c = this.cardFactory.showCardById(cardId, 0.7F);
                            c.setPosition(centerX, centerY);
                            currentSeat.cardList.add(c);
                            c.setZIndex(j);
                            c.locked = true;
                            c.setVisible(true);
                            mainStage.addActor(c);
                            CardActor.slideToSlot(c, j);
                            ++j;
                        }
                    }

                    if (GameConfig.roomDetails.userId != player.id) {
                        if (slotId == 2) {
                            // Cards are centred on the seat: nine cards get offsets -4 through 4.
                            // The top seat raises the z value per card and adds the cards in
                            // order, so the last card in the string is drawn on top.
                            int offset = -(remainCards.length / 2);
                            zCounter = 1;

                            Vector<CardActor> temp = new Vector<>();
                            for (String cardId : remainCards) {
                                CardActor back = this.cardFactory.showCardById(cardId, 0.42F);
                                back.setZIndex(this.zCounter);
                                back.setVisible(true);
                                back.locked = true;
                                back.setPosition(1050, 910);
                                temp.add(back);
                                CardActor.moveToTopPile(back, offset);
                                ++this.zCounter;
                                ++offset;
                            }
                            for (CardActor cardActorx : temp) {
                                mainStage.addActor(cardActorx);
                            }
                        } else {
                            int offset = -(remainCards.length / 2);

                            if (remainCards != null) zCounter = remainCards.length;
                            Vector<CardActor> temp = new Vector<CardActor>();
                            for (String cardId : remainCards) {
                                CardActor back = this.cardFactory.showCardById(cardId, 0.42F);
                                back.setZIndex(zCounter);
                                back.setVisible(true);
                                back.locked = true;
                                temp.add(back);
                                if (slotId == 1) {
                                    back.setPosition(1620, 510);
                                    CardActor.sendRightPile(back, offset, 0);
                                } else if (slotId == 3) {
                                    back.setPosition(218, 510);
                                    CardActor.sendLeftPile(back, offset, 0);
                                }
                                --zCounter;
                                ++offset;
                            }

                            // Side seats count z downward and add the cards last to first, so the
                            // first card in the string is added last and drawn on top.
                            for (int l = temp.size() - 1; l >= 0; --l) {
                                mainStage.addActor(temp.get(l));
                            }
                        }
                    }
                }

                // Every non-observer player needs a panel; a null here throws, so the remaining
                // players and the state change are skipped, and resetRound still runs after the
                // catch.
                ResultPanel panel = findSeat(player.id);
                panel.hideHighlight();

                // The winner gets effect 6 on a special end and 1 otherwise. For the others, types
                // 3 to 5 choose by the sign of matchMoney, types 1 and 2 give 7, resultShown gives
                // 5, and the last place (slot equal to seatLimit) gives 4. Any other loser gets
                // their slot number, so slot 2 at a four-seat table plays effect 2.
                if (player.id == winnerId) {
                    if (perfectType > 0) {
                        panel.playResultEffect(6);
                    } else {
                        panel.playResultEffect(1);
                    }
                } else {
                    if (perfectType == 3 || perfectType == 4 || perfectType == 5) {
                        if (player.matchMoney < 0) {
                            panel.playResultEffect(8);
                        } else if (player.matchMoney == 0) {
                            panel.playResultEffect(4);
                        } else {
                            panel.playResultEffect(7);
                        }
                    } else if (perfectType == 1 || perfectType == 2) {
                        panel.playResultEffect(7);
                    } else if (panel.resultShown) {
                        panel.playResultEffect(5);
                    } else if (panel.slot == GameConfig.gameRoom.seatLimit()) {
                        panel.playResultEffect(4);
                    } else {
                        panel.playResultEffect(panel.slot);
                    }
                }
                CardUtils.showPopupFor(mainStage, player.matchMoney, panel);
            }

            // The centre banner is skipped for a client whose own seat was marked isOnline while
            // viewing. It shows perfectType when that is above zero, otherwise 135 for the winner
            // and 117 for everyone else.
            if (!currentSeat.isOnline) {
                if (GameConfig.roomDetails.userId == winnerId) {
                    if (perfectType > 0)
                        CardUtils.showEffectAt(mainStage, 540, 185,
                                0, 0, perfectType);
                    else CardUtils.showEffectAt(mainStage, 540, 185,
                            0, 0, 135);
                } else {
                    if (perfectType > 0)
                        CardUtils.showEffectAt(mainStage, 540, 185,
                                0, 0, perfectType);
                    else CardUtils.showEffectAt(mainStage, 540, 185,
                            0, 0, 117);
                }
            }
            if (end.getNewOwner() > 0)
                GameConfig.gameRoom.turnUserId = end.getNewOwner();
            // render turns STATE_END into STATE_WAIT_NEW, which counts down turnTimeSec before
            // starting a new game.
            state = PhomState.STATE_END;
            nextState = PhomState.STATE_WAIT_NEW;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        resetRound();
    }

    @Override
    protected void refreshContent() {
        PlayerState[] players = GameConfig.gameRoom.players;
        if (this.seats != null) {
            this.seats.clear();
        }

        this.seats = new ArrayList<>();
        if (players != null) {
            // Positions are (player index - myIndex) mod 4: with myIndex 2, players[3] sits at
            // position 1, players[0] at 2 and players[1] at 3.
            if (GameConfig.gameRoom.myIndex == 0) {
                this.createSeat(players[1], 1);
                this.createSeat(players[2], 2);
                this.createSeat(players[3], 3);
            }

            if (GameConfig.gameRoom.myIndex == 1) {
                this.createSeat(players[2], 1);
                this.createSeat(players[3], 2);
                this.createSeat(players[0], 3);
            }
            if (GameConfig.gameRoom.myIndex == 2) {
                this.createSeat(players[3], 1);
                this.createSeat(players[0], 2);
                this.createSeat(players[1], 3);
            }
            if (GameConfig.gameRoom.myIndex == 3) {
                this.createSeat(players[0], 1);
                this.createSeat(players[1], 2);
                this.createSeat(players[2], 3);
            }

        }

        // Removes every ResultPanel already on the stage, including the previous currentSeat; the
        // panels created just above are not on the stage yet, so they survive.
        for (Actor actor : new SnapshotArray<Actor>(mainStage.getActors())) {
            if (actor instanceof ResultPanel) {
                actor.setVisible(false);
                actor.addAction(Actions.removeActor());
                actor.remove();
            }
        }

        System.gc();
        // Empty placeholders sit under every position 1 to 3. createSeat does not add them to
        // seats, and they are placed slightly off the real panels (1660,465 against 1680,426 on
        // the right).
        ResultPanel seat1 = this.createSeat(null, 1);
        ResultPanel seat2 = this.createSeat(null, 2);
        ResultPanel seat3 = this.createSeat(null, 3);

        seat1.setPosition(1660, 465);
        seat2.setPosition(855, 850);
        seat3.setPosition(41, 465);

        mainStage.addActor(seat1);
        mainStage.addActor(seat2);
        mainStage.addActor(seat3);

        for (ResultPanel panel : seats) {
            if (panel != null) {
                if (panel.seatPosition == 1) {
                    panel.setPosition(1680, 426);
                } else if (panel.seatPosition == 2) {
                    panel.setPosition(875, 811);
                } else if (panel.seatPosition == 3) {
                    panel.setPosition(61, 426);
                }
                // turnUserId marks which panel shows the owner badge.
                if (panel.playerId == GameConfig.gameRoom.turnUserId) {
                    panel.setOwnerVisible(true);
                }
                panel.setZIndex(0);
                mainStage.addActor(panel);
            }

            // The restoration below runs only while viewing or rejoining a running hand; otherwise
            // the panel is just placed.
            if (state != PhomState.STATE_WAIT_END && state != PhomState.STATE_VIEWER) {
                continue;
            }

            if (panel.isInviteSlot || panel.isOnline) {
                continue;
            }

            // A single card back stands in for the opponent's hidden hand; createCardBack is given
            // the seat position.
            CardActor back = this.cardFactory.createCardBack(panel.seatPosition);
            back.locked = true;
            back.setVisible(true);
            mainStage.addActor(back);
            panel.cardList.add(back);
            CardActor.dispatchMove(back, 0, panel.seatPosition, 0);

            if (panel.seatPosition == 1)
                back.setPosition(1620, 510);
            if (panel.seatPosition == 2)
                back.setPosition(1050, 910);
            if (panel.seatPosition == 3)
                back.setPosition(218, 510);
            // Discards are laid out in a row that steps by overlapStep from a base point for each
            // seat; the first discard of the top seat lands at x = 830 + overlapStep, y = 700.
            if (panel.cardQueue != null && panel.cardQueue.size() > 0) {
                for (int j = 0; j < panel.cardQueue.size(); j++) {
                    CardActor look = panel.cardQueue.get(j);
                    if (panel.seatPosition == 1)
                        look.setPosition(1250 + (j + 1) * CardActor.overlapStep, 510);
                    if (panel.seatPosition == 2)
                        look.setPosition(830 + (j + 1) * CardActor.overlapStep, 700);
                    if (panel.seatPosition == 3)
                        look.setPosition(320 + (j + 1) * CardActor.overlapStep, 510);
                }
            }

            // Taken cards (pendingCards, rebuilt from eatCards in createSeat) get their own row
            // per seat.
            if (panel.pendingCards != null && panel.pendingCards.size() > 0) {
                for (int j = 0; j < panel.pendingCards.size(); j++) {
                    CardActor look = panel.pendingCards.get(j);
                    if (panel.seatPosition == 1)
                        look.setPosition(1565 + (j + 1) * CardActor.overlapStep, 630);
                    if (panel.seatPosition == 2)
                        look.setPosition(750 + (j + 1) * CardActor.overlapStep, 910);
                    if (panel.seatPosition == 3)
                        look.setPosition(215 + (j + 1) * CardActor.overlapStep, 420);
                }
            }
            if (seatMelds != null && seatMelds.size() > 0) {
                if (seatMelds.containsKey(panel.playerId)) {
                    CardGroups info = seatMelds.get(panel.playerId);
                    // The top and left seats stack meld rows with the row index counting down from
                    // hands.size() - 1. The right seat lays each meld from its highest sorted card
                    // with k going 0, -1, ..., raises the row index per meld, and adds the cards
                    // in reverse.
                    if (panel.seatPosition != 1) {
                        Vector<CardActor> temp = new Vector<CardActor>();
                        int j = info.hands.size() - 1;
                        for (Map.Entry<Integer, Vector<CardActor>> entry : info.hands.entrySet()) {
                            Vector<CardActor> cp = entry.getValue();
                            CardUtils.sortByRank(cp);
                            for (int k = 0; k < cp.size(); ++k) {
                                CardActor cardAc = cp.get(k);
                                cardAc.locked = true;
                                cardAc.setVisible(true);
                                temp.add(cardAc);
                                if (panel.seatPosition == 2) {
                                    cardAc.setPosition(1050, 910);
                                    CardActor.arrangeTopRow(cardAc, k, j);
                                } else if (panel.seatPosition == 3) {
                                    cardAc.setPosition(218, 510);
                                    CardActor.arrangeLeftRow(cardAc, k, j);
                                }
                            }
                            --j;
                        }
                        for (CardActor cardActor : temp) {
                            mainStage.addActor(cardActor);
                        }
                        temp.clear();
                    } else {
                        Vector<CardActor> temp = new Vector<CardActor>();
                        int i1 = 0;
                        for (Map.Entry<Integer, Vector<CardActor>> entry : info.hands.entrySet()) {
                            Vector<CardActor> cp2 = entry.getValue();
                            CardUtils.sortByRank(cp2);
                            int j = cp2.size() - 1;
                            int k = 0;
                            while (j >= 0) {
                                CardActor cardAc2 = cp2.get(j);
                                cardAc2.locked = true;
                                cardAc2.setVisible(true);
                                cardAc2.setPosition(1620, 490);
                                temp.add(cardAc2);
                                CardActor.arrangeRightRow(cardAc2, k, i1);
                                --k;
                                --j;
                            }
                            ++i1;
                        }
                        for (int j = temp.size() - 1; j >= 0; --j) {
                            mainStage.addActor(temp.get(j));
                        }
                        temp.clear();
                    }
                }
            }
        }

        // The own seat is rebuilt after the opponents, so setupOwnSeat's melds go under the
        // negated local id.
        this.setupOwnSeat();
        if (currentSeat != null) {
            if (GameConfig.gameRoom.isOwner()) {
                currentSeat.setOwnerVisible(true);
            }
            currentSeat.setPosition(55, 0);
            mainStage.addActor(currentSeat);
            // A viewer's own seat is marked online with a wait effect, and the hint panel and the
            // draw counter (set to roomLevel) are shown.
            if (state == PhomState.STATE_VIEWER) {
                currentSeat.isOnline = true;
                currentSeat.setWaitEffect(true);
                hintPanel.setVisible(true);
                actionPanel.setCount(GameConfig.gameRoom.roomLevel);
                actionPanel.setVisible(true);
            }
        }

        if (state == PhomState.STATE_WAIT_END) {
            // Rebuilds the positive-key local melds from the room's extraText before deciding
            // which buttons the restored turn needs.
            setMelds(GameConfig.gameRoom.extraText);

            PlayerState mb = GameConfig.gameRoom.findPlayer(currentSeat.playerId);

            actionPanel.setCount(GameConfig.gameRoom.roomLevel);
            actionPanel.setVisible(true);

            // Only when this client holds the current turn (ownerId) are the U, lay-down, take and
            // draw choices restored from the room flags.
            if (GameConfig.gameRoom.ownerId == GameConfig.roomDetails.userId) {

                if (GameConfig.gameRoom.canU) {
                    state = PhomState.STATE_U;
                    this.arrangeButton.setVisible(false);
                    this.playButton.setVisible(true);
                    this.dropButton.setVisible(true);
                } else if (GameConfig.gameRoom.haBai) {
                    state = PhomState.STATE_HAPHOM;
                    this.arrangeButton.setVisible(false);
                    this.playButton.setVisible(true);
                    this.phomButton.setVisible(true);
                }

                if (GameConfig.gameRoom.an) {
                    if (GameConfig.gameRoom.myName != null && GameConfig.gameRoom.myName.length() > 0) {
                        // myName is passed as a card id; the matching card is highlighted as the
                        // one this player may take.
                        CardActor look = this.cardFactory.showCardById(GameConfig.gameRoom.myName, 0.42F);
                        if (look != null) {
                            look.locked = false;
                            look.dropped = true;
                            selectedCardId = look.getIndex();
                            look.setHighlight(true);
                            look.toFront();
                            state = PhomState.STATE_PICK_OR_PHOM;
                        }
                    }
                }

                if (GameConfig.gameRoom.boc) {
                    actionPanel.setGlow(true);
                    actionPanel.setTouchable(Touchable.enabled);
                } else {
                    playButton.setVisible(true);
                    // addActor moves playButton to the end of the stage's children, and toFront
                    // keeps it above the restored cards.
                    mainStage.addActor(playButton);
                    playButton.toFront();
                }
            }

            // The local player's earlier discards are rebuilt in a row at y 270, one overlapStep
            // apart.
            if (mb != null && mb.id == GameConfig.roomDetails.userId) {
                if (mb.cardRemoveds != null && mb.cardRemoveds.size() > 0) {
                    int j = 0;
                    for (Integer cardId : mb.cardRemoveds) {
                        CardActor c = this.cardFactory.showCard(cardId, 0.42F);
                        c.setVisible(true);
                        c.locked = true;
                        mainStage.addActor(c);
                        currentSeat.cardQueue.add(c);
                        c.setPosition(780 + (j + 1) * CardActor.overlapStep, 270);
                        ++j;
                    }
                }
            }

            // lastMessage holds the local hand as '#'-separated card ids. The cards deal in with a
            // bounce, and sendCards then lays them out. Clearing it afterwards keeps a later
            // refresh from dealing the hand twice.
            if (GameConfig.gameRoom.lastMessage != null && !GameConfig.gameRoom.lastMessage.equals("")) {
                String[] temp = GameConfig.gameRoom.lastMessage.split("#");
                int j = 0;

                for (String temp2 : temp) {
                    CardActor cardActor = this.cardFactory.showCardById(temp2, 0.42F);
                    cardActor.setZIndex(j);
                    cardActor.position = j;
                    cardActor.setVisible(true);
                    currentSeat.cardList.add(cardActor);
                    mainStage.addActor(cardActor);
                    cardActor.bindDragListeners(mainStage, currentSeat.cardList, cardActor);
                    CardActor.dealWithBounce(cardActor, j);
                    ++j;
                }

                this.sendCards();
            }

            GameConfig.gameRoom.lastMessage = "";
        }

        if (state == PhomState.STATE_WAIT_END || state == PhomState.STATE_VIEWER) {
            ResultPanel panel = this.findSeat(GameConfig.gameRoom.ownerId);
            if (panel != null) {
                // The turn holder's timer resumes with bannerState seconds; zeroing bannerState
                // afterwards means a later refresh does not restart it.
                panel.setChipStack(true, GameConfig.gameRoom.bannerState);
            }

            GameConfig.gameRoom.bannerState = 0;
        }

    }

    /**
     * Gives a newly joined player the lowest position from 1 to 3 that no panel in seats uses;
     * with panels at 1 and 3, the new one takes 2. If all three are taken, the position stays 0.
     * createSeat adds the panel to seats only for a present user.
     */
    public ResultPanel createSeatFor(PlayerState slot) {
        int seatPosition = 0;
        int i = 1;
        while (i < 4) {
            boolean z = false;
            for (ResultPanel seat : this.seats) {
                if ((seat != null) && (seat.seatPosition == i)) {
                    z = true;
                }
            }
            if (!z) {
                seatPosition = i;
                break;
            }
            i++;
        }

        ResultPanel newSeat = createSeat(slot, seatPosition);
        if (newSeat != null) {
            if (newSeat.seatPosition == 1) {
                newSeat.setPosition(1680, 426);
            } else if (newSeat.seatPosition == 2) {
                newSeat.setPosition(875, 811);
            } else if (newSeat.seatPosition == 3) {
                newSeat.setPosition(61, 426);
            }
        }
        return newSeat;
    }

    /**
     * A null or departed user gets an empty placeholder that is not added to seats. Otherwise a
     * real panel is created, and its discards (cardRemoveds) are put on the stage in cardQueue,
     * its taken cards (eatCards) go into pendingCards, and its laid melds (downCard) are stored in
     * seatMelds under the positive id. Those meld cards are not put on the stage here;
     * refreshContent positions them. Only real panels join seats.
     */
    protected ResultPanel createSeat(PlayerState user, int slotIndex) {
        ResultPanel seat;
        if ((user == null) || (user.isOut)) {
            seat = new ResultPanel(slotIndex, this.overlayStage);
            seat.seatPosition = slotIndex;
        } else {
            seat = new ResultPanel(user.id, slotIndex, user.userName, user.money, this.camera, user);
            seat.seatIndex = user.numHand;
            if (user.isObserve) {
                seat.setWaitEffect(true);
            }
            if ((user.cardRemoveds != null) && (user.cardRemoveds.size() > 0)) {
                Iterator<Integer> removedIterator = user.cardRemoveds.iterator();
                while (removedIterator.hasNext()) {
                    Integer i = removedIterator.next();
                    CardActor card = this.cardFactory.showCard(i.intValue(), 0.42F);
                    card.setVisible(true);
                    card.locked = true;
                    mainStage.addActor(card);
                    seat.cardQueue.add(card);
                }
            }
            if ((user.eatCards != null) && (user.eatCards.size() > 0)) {
                Iterator<Integer> eatenIterator = user.eatCards.iterator();
                while (eatenIterator.hasNext()) {
                    Integer j = eatenIterator.next();
                    CardActor card = this.cardFactory.showCard(j.intValue(), 0.42F);
                    card.setVisible(true);
                    card.locked = true;
                    mainStage.addActor(card);
                    seat.pendingCards.add(card);
                }
            }
            if ((user.downCard != null) && (user.downCard.size() > 0)) {
                CardGroups hand = new CardGroups();
                int slot = 0;
                Iterator<Vector<Integer>> meldIterator = user.downCard.iterator();
                while (meldIterator.hasNext()) {
                    Vector<Integer> temp = meldIterator.next();
                    Vector<CardActor> g = new Vector<CardActor>();
                    Iterator<Integer> cardIterator = temp.iterator();
                    while (cardIterator.hasNext()) {
                        Integer k = cardIterator.next();
                        CardActor card = this.cardFactory.showCard(k.intValue(), 0.42F);
                        card.setVisible(true);
                        card.locked = true;
                        g.add(card);
                    }
                    hand.setHand(g, slot);
                    slot++;
                }
                seatMelds.put(Long.valueOf(seat.playerId), hand);
            }
            seats.add(seat);
        }
        return seat;
    }

    /**
     * Builds a new own panel on every call, from the room's player entry (or a blank PlayerState)
     * and the account's name and money, and wires the message button. Laid melds are stored under
     * the negated local id, sorted, moved to the bottom rows with the row index counting down, and
     * taken out of the hand list.
     */
    public ResultPanel setupOwnSeat() {
        PlayerState user = GameConfig.gameRoom.findPlayer(GameConfig.roomDetails.userId);
        if (user == null) user = new PlayerState();
        user.avatar = GameConfig.roomDetails.avatar;
        currentSeat = new ResultPanel(GameConfig.roomDetails.userId, 0, GameConfig.roomDetails.nickname, GameConfig.roomDetails.money, camera, user);

        currentSeat.messageButton.setVisible(true);
        currentSeat.messageButton.addListener(new ActionClickListener(this));

        if ((user != null) && (user.downCard != null) && (user.downCard.size() > 0)) {
            CardGroups hand = new CardGroups();
            int slot = 0;
            for (Vector<Integer> vectors : user.downCard) {
                Vector<CardActor> cg = new Vector<CardActor>();
                for (Integer k : vectors) {
                    CardActor card = this.cardFactory.showCard(k.intValue(), 0.42F);
                    card.setVisible(true);
                    card.locked = true;
                    cg.add(card);
                }
                hand.setHand(cg, slot);
                slot++;
            }
            // own melds are stored under the negated user id
            seatMelds.put(-GameConfig.roomDetails.userId, hand);
            Vector<CardActor> g = new Vector<CardActor>();
            int k = hand.hands.size() - 1;
            for (Map.Entry<Integer, Vector<CardActor>> entry : hand.hands.entrySet()) {
                Vector<CardActor> cp = entry.getValue();
                CardUtils.sortByRank(cp);
                for (int i2 = 0; i2 < cp.size(); ++i2) {
                    CardActor cp2 = cp.get(i2);
                    cp2.locked = true;
                    cp2.setVisible(true);
                    g.add(cp2);
                    CardActor.moveToBottomRow(cp2, i2, k);
                    currentSeat.cardList.remove(cp2);
                }
                --k;
            }
            for (CardActor cardx : g) {
                mainStage.addActor(cardx);
            }
            g.clear();
        }
        return currentSeat;
    }

    /**
     * Another player (srcUid) has added cards to meld number phomId of meldUid. In this method
     * srcPanel holds the meld owner's panel and dstPanel the sender's. Each sent card moves from
     * the sender to an anchor card of the target meld and is appended to it. The owner's melds are
     * then re-sorted and laid out again for the owner's seat, and the submit button is hidden once
     * no offered cards are left.
     */
    public void onMeldAdded(GuiPhomResponse response) {
        if (response.getMatchId() != GameConfig.gameRoom.matchId) return;
        if (response.getCards() == null || response.getCards().length() == 0) return;

        long srcUid = response.getUid();
        long meldUid = response.getDstUid();
        String cards = response.getCards();

        String[] lists = cards.split("#");
        // This requires the meld owner to already have an entry for meldUid (negated for the
        // local player) holding hand getPhomId(). A missing entry throws before anything is moved.
        CardGroups g = seatMelds.get(meldUid == GameConfig.roomDetails.userId ? -meldUid : meldUid);
        Vector<CardActor> cg = g.getHand(response.getPhomId());
        ResultPanel srcPanel = findSeat(meldUid);
        ResultPanel dstPanel = findSeat(srcUid);

        CardActor lastCard = cg.get(0);
        CardActor tempCard;

        // The right seat anchors on the meld's last card, matching the reversed offsets used for
        // it below; other seats anchor on the first card.
        if (srcPanel != null && srcPanel.seatPosition == 1) {
            tempCard = cg.get(cg.size() - 1);
        } else
            tempCard = cg.get(0);

        float tx = tempCard.getX();
        float ty = tempCard.getY();

        for (String k : lists) {
            CardActor cardActor = this.cardFactory.showCardById(k, 0.42F);
            cardActor.locked = true;
            cardActor.setVisible(true);

            // A local sender's card leaves the hand and the offered list; anyone else's card is
            // added to the stage and started from the sender's panel.
            if (srcUid == GameConfig.roomDetails.userId) {
                currentSeat.cardList.remove(cardActor);
                pickedCards.remove(cardActor);
            } else {
                mainStage.addActor(cardActor);
                cardActor.placeForSeat(dstPanel);
            }

            cardActor.setBlink(false);
            cardActor.showMark(true);
            cardActor.addAction(Actions.moveTo(tx, ty, 0.2f));
            cg.add(cardActor);

        }

        if (srcPanel != null && srcPanel.seatPosition == 1) {
            // Positions are assigned before sortByRank runs, so position reflects the order after
            // appending, not the rank order.
            for (int i2 = 0; i2 < cg.size(); i2++) {
                cg.get(i2).position = i2;
                cg.get(i2).moveToOffsetReversed(tx, ty, i2);
            }
        } else {
            for (int i2 = 0; i2 < cg.size(); i2++) {
                cg.get(i2).position = i2;
                cg.get(i2).moveToOffset(tx, ty, i2);
            }
        }
        CardUtils.sortByRank(cg);

        // Lays out again every meld of the owner in the same scheme as onTableCards; for the local
        // owner (position 0) the cards are also taken out of the hand list.
        if (srcPanel.seatPosition != 1) {
            Vector<CardActor> temp = new Vector();
            int i1 = g.hands.size() - 1;
            for (Map.Entry<Integer, Vector<CardActor>> entry : g.hands.entrySet()) {
                Vector<CardActor> cp = (Vector) entry.getValue();
                CardUtils.sortByRank(cp);
                for(int j = 0; j < cp.size(); ++j) {
                    CardActor cardAc2 = (CardActor)cp.get(j);
                    temp.add(cardAc2);
                    if (srcPanel.seatPosition == 0) {
                        CardActor.moveToBottomRow(cardAc2, j, i1);
                        currentSeat.cardList.remove(cardAc2);
                    } else if (srcPanel.seatPosition == 2) {
                        CardActor.arrangeTopRow(cardAc2, j, i1);
                    } else if (srcPanel.seatPosition == 3) {
                        CardActor.arrangeLeftRow(cardAc2, j, i1);
                    }
                }
                --i1;
            }
            for (CardActor cardActor : temp) {
                mainStage.addActor(cardActor);
            }
            temp.clear();
        }else{
            Vector<CardActor> temp = new Vector();
            int i1 = 0;
            for (Map.Entry<Integer, Vector<CardActor>> entry : g.hands.entrySet()){
                Vector<CardActor> cp2 = (Vector)entry.getValue();
                CardUtils.sortByRank(cp2);
                int j = cp2.size() - 1;
                int k = 0;
                while (j >= 0) {
                    CardActor cardAc2 = cp2.get(j);
                    temp.add(cardAc2);
                    CardActor.arrangeRightRow(cardAc2, k, i1);
                    --k;
                    --j;
                }
                ++i1;
            }
            int j = temp.size() - 1;
            while (j >= 0) {
                mainStage.addActor(temp.get(j));
                --j;
            }
            temp.clear();
        }
        System.gc();

        // Once every offered card has been sent, the submit button goes away.
        if (pickedCards == null || pickedCards.size() == 0) {
            submitButton.setVisible(false);
        }
    }

    /**
     * Handles a lay-down. A failure shows the server's message. On success it stores offered cards
     * from the GuiBai list, shows the submit and play buttons to the local player or switches
     * others' state, and appends the new melds to the player's stored groups and lays all of them
     * out for their seat. Panels are then raised, and the buttons and hand are synced. An
     * exception inside is printed, and the final syncing still runs.
     */
    public void onTableCards(HaPhomResponse response) {
        if (!response.isCode()) {
            showToast(response.getMessage(), 800, 500, true);
        } else {
            try {
                CardActor cardActor2;

                if (response.getPhoms() != null && response.getPhoms().length() > 0) {

                    String phoms = response.getPhoms();
                    long uid = response.getUid();
                    Vector<GuiBai> guibai = response.getGuiBai();

                    if (guibai != null && guibai.size() > 0) {
                        pickedCards = new Vector<CardActor>();
                        for (int i = 0; i < guibai.size(); ++i) {
                            GuiBai gui = guibai.get(i);
                            cardActor2 = this.cardFactory.showCard(gui.getCard(), 0.7F);
                            cardActor2.dstUid = gui.getDstUid();
                            cardActor2.handSlot = gui.getPhomId();
                            pickedCards.add(cardActor2);
                        }
                    }

                    if (phoms == null || phoms.length() == 0) {
                        if (uid == GameConfig.roomDetails.userId) {
                            playButton.setVisible(true);
                        } else state = PhomState.STATE_WAIT_ANOTHER;
                    } else {
                        // A missing panel for uid throws at the layout step; the catch skips the
                        // layout, but the raising of panels and the syncing below still run.
                        ResultPanel seat = this.findSeat(uid);
                        if (uid == GameConfig.roomDetails.userId) {
                            if (pickedCards != null && pickedCards.size() > 0) {
                                for (CardActor cardx : pickedCards) {
                                    cardx.setBlink(true);
                                }
                                submitButton.setVisible(true);
                            }
                            playButton.setVisible(true);
                        } else state = PhomState.STATE_WAIT_ANOTHER_HAPHOM;

                        // Melds are separated by ';' and cards by '#'; each meld's cards are read
                        // from last to first, and sortByRank reorders them during layout.
                        String[] lists = phoms.split(";");
                        CardGroups g;
                        if (uid == GameConfig.roomDetails.userId) {
                            g = seatMelds.get(-uid);
                        } else g = seatMelds.get(uid);

                        if (g == null)
                            g = new CardGroups();

                        // New melds are appended after existing ones: a player who already has one
                        // meld and lays down two more fills slots 1 and 2.
                        int index = g.size();
                        for (String k : lists) {
                            String[] content = k.split("#");
                            Vector<CardActor> cg = new Vector<CardActor>();

                            for (int i2 = content.length - 1; i2 >= 0; i2--) {
                                String j = content[i2];
                                CardActor card = this.cardFactory.showCardById(j, 0.42F);
                                cg.add(card);
                            }

                            g.setHand(cg, index);
                            index++;
                        }

                        if (uid == GameConfig.roomDetails.userId) {
                            seatMelds.put(-uid, g);
                        } else seatMelds.put(uid, g);

                        Vector<CardActor> gp;
                        if (seat.seatPosition != 1) {
                            gp = new Vector<CardActor>();
                            int k = g.hands.size() - 1;
                            for (Map.Entry<Integer, Vector<CardActor>> entry : g.hands.entrySet()) {
                                Vector<CardActor> cp = entry.getValue();
                                CardUtils.sortByRank(cp);
                                for (int i2 = 0; i2 < cp.size(); ++i2) {
                                    cardActor2 = cp.get(i2);
                                    cardActor2.locked = true;
                                    cardActor2.setVisible(true);
                                    gp.add(cardActor2);
                                    if (seat.seatPosition == 0) {
                                        CardActor.moveToBottomRow(cardActor2, i2, k);
                                        currentSeat.cardList.remove(cardActor2);
                                    } else if (seat.seatPosition == 2) {
                                        cardActor2.setPosition(1050, 910);
                                        CardActor.arrangeTopRow(cardActor2, i2, k);
                                    } else if (seat.seatPosition == 3) {
                                        cardActor2.setPosition(218, 510);
                                        CardActor.arrangeLeftRow(cardActor2, i2, k);
                                    }
                                }
                                --k;
                            }
                            for (CardActor cardActor : gp) {
                                mainStage.addActor(cardActor);
                            }
                            gp.clear();
                        } else {
                            Vector<CardActor> temp = new Vector<CardActor>();
                            int i1 = 0;
                            for (Map.Entry<Integer, Vector<CardActor>> entry : g.hands.entrySet()) {
                                Vector<CardActor> cg2 = entry.getValue();
                                CardUtils.sortByRank(cg2);
                                int j = cg2.size() - 1;
                                int k = 0;
                                while (j >= 0) {
                                    cardActor2 = cg2.get(j);
                                    cardActor2.locked = true;
                                    cardActor2.setVisible(true);
                                    cardActor2.setPosition(1620, 490);
                                    temp.add(cardActor2);
                                    CardActor.arrangeRightRow(cardActor2, k, i1);
                                    --k;
                                    --j;
                                }
                                ++i1;
                            }
                            for (int j = temp.size() - 1; j >= 0; --j) {
                                mainStage.addActor(temp.get(j));
                            }
                            temp.clear();
                        }
                        System.gc();
                    }
                } else if (-1L == GameConfig.roomDetails.userId) {
                    playButton.setVisible(true);
                } else state = PhomState.STATE_WAIT_ANOTHER;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            for (ResultPanel seat : seats) {
                if (seat != null) {
                    seat.toFront();
                }
            }
            this.updateButtons();
            this.sendCards();
        }
    }

    /**
     * A player takes the last discard of the previous player (preUid) and money moves between
     * them, with an optional move of a discard from swapOne's row to swapTwo's. The card joins the
     * taker's pendingCards. For the local taker it goes into the hand and the melds are refreshed
     * from the response, and the state becomes U, lay-down or drop. preSeat must be found with a
     * discard to take; otherwise the catch ends the handler.
     */
    public void onCardPlayed(AnPhomResponse response) {
        try {
            actionPanel.setGlow(false);
            long playerId = response.getUid();
            int preUid = response.getPreUid();
            long money = response.getMoney();
            int swapOne = response.getSwapOne();
            int swapTwo = response.getSwapTwo();
            ResultPanel seat = this.findSeat(playerId);
            ResultPanel preSeat = this.findSeat(preUid);
            ResultPanel swapOneSeat = this.findSeat(swapOne);
            ResultPanel swapTwoSeat = this.findSeat(swapTwo);
            CardActor etacks = preSeat.cardQueue.removeLast();
            // A payment of exactly four times the bet shows a badge for the taken card and plays a
            // different sound.
            if (money == GameConfig.gameRoom.betAmount * 4L) {
                CardUtils.showBadge(mainStage, etacks.getIndex(), 960, 540);
                MusicManager.INSTANCE.playSoundForEvent(140);
            } else MusicManager.INSTANCE.playSoundForEvent(120);

            preSeat.addChips(-money);
            // The taker receives money less chatIndex percent in integer arithmetic: 1000 with a
            // chatIndex of 5 gives 1000 - 5000 / 100 = 950, while the previous player loses the
            // full 1000.
            seat.addChips(money - GameConfig.chatIndex * money / 100L);
            CardUtils.showPopupFor(overlayStage, -(money), preSeat);
            CardUtils.showPopupFor(overlayStage, money - GameConfig.chatIndex * money / 100L, seat);

            if (swapOneSeat != null && swapTwoSeat != null) {
                CardActor addCard = swapOneSeat.cardQueue.removeLast();
                if (addCard != null) {
                    swapTwoSeat.cardQueue.add(addCard);
                    if (swapTwoSeat.seatPosition == 0) {
                        CardActor.moveToBottomStack(addCard, swapTwoSeat.cardQueue.size());
                    } else if (swapTwoSeat.seatPosition == 1) {
                        CardActor.moveToRightRow(addCard, swapTwoSeat.cardQueue.size());
                    } else if (swapTwoSeat.seatPosition == 2) {
                        CardActor.moveToTopRow(addCard, swapTwoSeat.cardQueue.size());
                    } else if (swapTwoSeat.seatPosition == 3) {
                        CardActor.moveToLeftRow(addCard, swapTwoSeat.cardQueue.size());
                    }
                }
            }

            seat.pendingCards.add(etacks);
            if (GameConfig.roomDetails.userId != playerId) {
                if (seat.seatPosition == 1)
                    etacks.moveToSlot(seat.pendingCards.size() - 1, 1);
                if (seat.seatPosition == 2)
                    etacks.moveToSlot(seat.pendingCards.size() - 1, 2);
                if (seat.seatPosition == 3)
                    etacks.moveToSlot(seat.pendingCards.size() - 1, 3);

                nextState = PhomState.STATE_WAIT_ANOTHER;
            } else {
                etacks.locked = false;
                etacks.selected = false;
                // The card is sent to slot cardList.size() before it is added, so it lands at the
                // end of the hand.
                etacks.moveToSlot(currentSeat.cardList.size(), 0);

                currentSeat.cardList.add(etacks);
                etacks.bindDragListeners(mainStage, currentSeat.cardList, etacks);
                etacks.setHighlight(false);
                etacks.showGlow(true);

                this.setMelds(response.getPhom());
                if (response.getCanU()) {
                    // With perfectType 4 only the drop button appears and the state is left
                    // unchanged; any other U case switches to STATE_U.
                    if (response.getPerfectType() == 4)
                        this.dropButton.setVisible(true);
                    else {
                        state = PhomState.STATE_U;
                        this.updateButtons();
                    }
                } else if (response.getHaBai()) {
                    state = PhomState.STATE_HAPHOM;
                    this.updateButtons();
                } else {
                    state = PhomState.STATE_DROP;
                    this.updateButtons();
                }
                this.sendCards();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles a draw. It counts the draw, clears the takeable card, hides the drop button and
     * decrements the pile. For the local player it offers GuiBai cards, adds the drawn card to the
     * hand, refreshes the melds and picks the next state. For others a card back flies from the
     * centre to their panel. All highlights are then cleared and the hand and buttons synced.
     */
    public void onPickupCards(BocPhomResponse response) {
        extraCardCount++;
        selectedCardId = -1;
        try {
            int cardId;
            CardActor actor;
            this.dropButton.setVisible(false);
            this.actionPanel.setGlow(false);

            long userId = response.getUid();
            this.actionPanel.decrementCount();
            if (GameConfig.roomDetails.userId == userId) {
                Vector<GuiBai> guibai = response.getGuiBai();
                if (guibai != null && guibai.size() > 0) {
                    this.pickedCards = new Vector<CardActor>();
                    for (int i = 0; i < guibai.size(); ++i) {
                        GuiBai gbi2 = guibai.get(i);
                        CardActor card = this.cardFactory.showCard(gbi2.getCard(), 0.7F);
                        card.setHighlight(true);
                        card.dstUid = gbi2.getDstUid();
                        card.handSlot = gbi2.getPhomId();
                        pickedCards.add(card);
                    }
                    if (pickedCards != null && pickedCards.size() > 0) {
                        for (CardActor cardActor : pickedCards) {
                            cardActor.setBlink(true);
                        }
                        submitButton.setVisible(true);
                    }
                }


                // A card id of 0 or less means no card is added to the hand.
                if (response.getCard() > 0) {
                    cardId = response.getCard();
                    actor = this.cardFactory.showCard(cardId, 0.42F);
                    actor.setPosition(960, 540);
                    actor.locked = false;
                    actor.setZIndex(this.frameTicks + extraCardCount);
                    // position 9 is temporary; sendCards below sets every position from list
                    // order.
                    actor.position = 9;
                    currentSeat.cardList.add(actor);
                    mainStage.addActor(actor);
                    actor.bindDragListeners(mainStage, currentSeat.cardList, actor);
                    CardActor.slideToSlot(actor, currentSeat.cardList.size() - 1);
                }

                if (response.getPhom() != null && response.getPhom().length() > 0) {
                    setMelds(response.getPhom());
                }

                if (response.getCanU()) {
                    state = PhomState.STATE_U;
                } else if (response.getHaBai()) {
                    // The lay-down state needs at least one meld stored under the positive local
                    // id, which setMelds above writes when the response carries melds; otherwise
                    // the player goes to STATE_DROP.
                    if (seatMelds.get(currentSeat.playerId) != null && seatMelds.get(currentSeat.playerId).hands.size() > 0) {
                        state = PhomState.STATE_HAPHOM;
                    } else state = PhomState.STATE_DROP;
                } else {
                    state = PhomState.STATE_DROP;
                }

            } else {
                PlayerState[] arr = GameConfig.gameRoom.players;
                actor = this.cardFactory.createCardBack(-1);
                actor.setPosition(960, 540);
                mainStage.addActor(actor);
                for (PlayerState user : arr) {
                    if (user != null && userId == user.id) {
                        ResultPanel user1 = this.findSeat(user.id);
                        user1.cardList.add(actor);
                        if (user1.seatPosition == 1) {
                            CardActor.sendRightPile(actor, 0, 2);
                        }
                        if (user1.seatPosition == 2) {
                            CardActor.sendTopPile(actor, 0, 2);
                        }
                        if (user1.seatPosition == 3) {
                            CardActor.sendLeftPile(actor, 0, 2);
                        }
                    }
                }
                state = PhomState.STATE_WAIT_ANOTHER;
            }
            for (Actor actor2 : new SnapshotArray<Actor>(mainStage.getActors())) {
                if (actor2 instanceof CardActor) {
                    ((CardActor) actor2).setHighlight(false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.sendCards();
        this.updateButtons();
    }


    /**
     * The local id returns currentSeat, so currentSeat must not be null; any other id is searched
     * in seats, and null comes back when none matches. Placeholders are never found because they
     * are not in seats.
     */
    protected ResultPanel findSeat(long userId) {
        if (currentSeat.playerId != userId) {
            Iterator<ResultPanel> iterator = this.seats.iterator();
            while (iterator.hasNext()) {
                ResultPanel slot = iterator.next();
                if (slot.playerId == userId) {
                    return slot;
                }
            }
            return null;
        }
        return currentSeat;
    }

    /**
     * Returns 0 for the local user and the panel's position for an opponent, or -1 when no panel
     * matches. The local check uses the account's user id rather than currentSeat.
     */
    public int getSeatPosition(long userId) {
        if (GameConfig.roomDetails.userId != userId) {
            Iterator<ResultPanel> iterator = this.seats.iterator();
            while (iterator.hasNext()) {
                ResultPanel slot = iterator.next();
                if (slot.playerId == userId) {
                    return slot.seatPosition;
                }
            }
            return -1;
        }
        return 0;
    }


    /**
     * Starts a new deal. resetTable runs first for any match id. For this match the wait panel is
     * hidden, the turn fields are reset, and the draw counter is set to seatLimit * 4 - 1 (15 at
     * four seats). Players are reordered by the server's order list, the card ids for dealing are
     * parsed, and the seats are rebuilt. The first player is then recorded, with preset melds
     * stored for the local player when isRandomResult is set.
     */
    public void onNewRoom(GetPokerResponse response) {
        selectedIndex = 0;
        resetTable();

        if (response.getMatchId() == GameConfig.gameRoom.matchId) {
            try {
                waitPanel.clearActions();
                waitPanel.setVisible(false);
            } catch (Exception ignored) {
            }
            // The client is treated as a viewer during the deal; onRoundEnd clears this again.
            GameConfig.gameRoom.isViewer = true;
            GameConfig.gameRoom.lastActionId = -1;
            GameConfig.gameRoom.ownerId = -1;
            actionPanel.setVisible(true);
            arrangeButton.setVisible(true);
            actionPanel.setCount(GameConfig.gameRoom.seatLimit() * 4 - 1);
            Vector<Long> order = response.getOrderList();
            GameConfig.gameRoom.players = TableUtils.resolvePlayers(order);
            if (response.getCard() != null && response.getCard().length() > 0) {
                String[] cards = response.getCard().split("#");
                // seatIds is replaced only when the card string is non-empty; otherwise the
                // previous vector stays for dealCards.
                GameTable.seatIds = new Vector<Integer>();

                for (String i : cards) {
                    if (i != null && !i.equals("")) {
                        try {
                            GameTable.seatIds.add(Integer.valueOf(i));
                        } catch (Exception e) {
                            // An entry that does not parse becomes 0, so the list keeps one entry
                            // per non-empty field.
                            GameTable.seatIds.add(0);
                            e.printStackTrace();
                        }
                    }
                }
            }

            if (response.getMatchNum() > 0) {
                GameConfig.gameRoom.dealerSeat = response.getMatchNum();
            }
            refreshContent();
            if (response.getBeginId() > 0) {
                GameConfig.gameRoom.ownerId = response.getBeginId();
                if ((GameConfig.gameRoom.ownerId == GameConfig.roomDetails.userId) && (response.isRandomResult())) {
                    this.arrangeButton.setVisible(false);
                    this.dropButton.setVisible(true);
                    // The note uses the same format as setMelds, ';' between melds and '#' between
                    // card ids, and the result is stored under the positive local id.
                    String[] arr = response.getNote().split(";");
                    CardGroups hand = new CardGroups();
                    int slot = 0;
                    for (String meld : arr) {
                        Vector<CardActor> g = new Vector<CardActor>();
                        String[] temp = meld.split("#");
                        if ((temp != null) && (temp.length > 0)) {
                            for (int j = 0; j < temp.length; j++) {
                                g.add(this.cardFactory.showCardById(temp[j], 0.7F));
                            }
                        }
                        hand.setHand(g, slot);
                        slot++;
                    }
                    seatMelds.put(currentSeat.playerId, hand);
                }

                ResultPanel declarer = findSeat(GameConfig.gameRoom.ownerId);
                if (declarer != null) {
                    declarer.setChipStack(true, GameConfig.dealTimeSec);
                }
            } else
                GameConfig.gameRoom.ownerId = -1;
        }
    }

    @Override
    protected void handleMessage(CancelResponse response) {
        long uid = response.getUid();
        if (response.getAction() == 1) {
            ResultPanel seat = findSeat(uid);
            if (response.isRegister()) {
                if (uid == GameConfig.roomDetails.userId) {
                    showToast("Bạn đã đăng ký rời bàn thành công", 100, 500,
                            true);
                    GameConfig.dealing = true;
                    if (chatPanel3 != null) {
                        chatPanel3.addAction(Actions.removeActor(chatPanel3));
                        chatPanel3 = null;
                        System.gc();
                    }
                }
                if (seat != null) {
                    seat.setLeaveVisible(true);
                }
            } else {
                if (uid == GameConfig.roomDetails.userId) {
                    showToast("Bạn hủy đã đăng ký rời bàn thành công",
                            100, 500, true);
                    GameConfig.dealing = false;
                    if (chatPanel3 != null) {
                        chatPanel3.addAction(Actions.removeActor(chatPanel3));
                        chatPanel3 = null;
                        System.gc();
                    }
                }
                if (seat != null) {
                    seat.setLeaveVisible(false);
                }
            }
        } else if (uid == GameConfig.roomDetails.userId) {
            gameApp.showScreen(new PhomResponseHandler(gameApp));
        } else {
            if (response.getNextId() > 0) {
                long nextUid = response.getNextId();
                if (GameConfig.roomDetails.userId == nextUid) {
                    state = PhomState.STATE_DROP;
                } else {
                    // findSeat must find the next player's panel; a null here throws, ends this
                    // handler and stops the processRound batch.
                    findSeat(nextUid).setChipStack(true, GameConfig.dealTimeSec);
                    state = PhomState.STATE_WAIT_ANOTHER;
                }
            }
            if (response.getNewOwner() > 0) {
                GameConfig.gameRoom.turnUserId = response.getNewOwner();
                if (GameConfig.roomDetails.userId == GameConfig.gameRoom.turnUserId) {
                    waitPanel.refreshStartButton();
                    currentSeat.setOwnerVisible(true);
                    showToast(Assets.getString("game-sc-chuphong"), 100, 500, true);
                } else {
                    currentSeat.setOwnerVisible(false);
                }
                for (ResultPanel seat : seats) {
                    if (seat != null) {
                        if (seat.playerId == GameConfig.gameRoom.turnUserId) {
                            seat.setOwnerVisible(true);
                            continue;
                        }
                        seat.setOwnerVisible(false);
                    }
                }
            }
            PlayerState player = GameConfig.gameRoom.findPlayer(uid);
            if (player != null) {
                player.isOut = true;
            }
            ResultPanel seat = findSeat(uid);
            if (seat != null && seat != null) {
                for (CardActor card : seat.cardList) {
                    if (card != null) {
                        card.setVisible(false);
                        card.addAction(Actions.removeActor());
                    }
                }
                // The panel leaves seats at once so later findSeat calls stop matching it, while
                // the removal action takes it off the stage.
                seats.remove(seat);
                seat.getColor().a = 0.0F;
                seat.setVisible(false);
                seat.addAction(Actions.removeActor(seat));
            }
            GameConfig.gameRoom.removePlayer(uid);
            GameConfig.gameRoom.removeFoldedPlayers();
            System.gc();
            // A seated player left alone returns to START, except while STATE_WAIT_NEW is already
            // counting down to a new game.
            if (GameConfig.gameRoom.countPlayers() == 1 && !GameConfig.gameRoom.isViewer
                    && state != PhomState.STATE_WAIT_NEW) {
                state = PhomState.START;
            }
        }
    }

    /**
     * Adds the joining player to the room model and gives them a panel at the lowest free
     * position, with the owner badge, a wait effect for viewers (at 0.7 alpha) and a join sound.
     * When the table reaches exactly two players and this client is seated, leftover cards, scores
     * and effects are removed after 2 s, the hand is cleared, and ResetRoundTask runs after 1 s.
     */
    public void onPlayerJoin(JoinedResponse response) {
        if (response.isSuccess()) {
            if (response.getMatchId() == GameConfig.gameRoom.matchId) {
                ResultPanel seat = this.createSeatFor(GameConfig.gameRoom.addPlayer(response));
                if (seat.playerId == GameConfig.gameRoom.turnUserId) {
                    seat.setOwnerVisible(true);
                }
                if (GameConfig.gameRoom.isViewer) {

                    seat.getColor().a = 0.7f;
                    seat.setWaitEffect(true);

                } else if (GameConfig.gameRoom.maxPlayers > GameConfig.turnTimeSec) {
                    seat.setWaitEffect(true);
                }
                MusicManager.INSTANCE.playSoundForEvent(116);
                mainStage.addActor(seat);
                seat.toFront();

                if ((GameConfig.gameRoom.countPlayers() == 2) && (!GameConfig.gameRoom.isViewer)) {
                    for (Actor actor : new SnapshotArray<Actor>(mainStage.getActors())) {
                        if (((actor instanceof CardActor)
                                || (actor instanceof ScoreDisplay) || (actor instanceof EffectGroup)) && (actor != null)) {
                            actor.addAction(Actions.sequence(Actions.delay(2.0F), Actions.removeActor(actor)));
                        }
                    }
                    if (currentSeat.cardList != null) {
                        currentSeat.cardList.clear();
                    }
                    seat.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new ResetRoundTask(this))));
                }
            }
        }
    }

    /**
     * Delayed form of resetTable used at the end of a round. Cards, scores, effects and particles
     * are removed after 6 s so the reveal stays visible, and panels of departed players go after 3
     * s. No screen switch happens here. The card deck is null until createCardFactory near the
     * end, so nothing in between may create cards.
     */
    public void resetRound() {
        this.submitButton.setVisible(false);
        this.phomButton.setVisible(false);
        this.actionPanel.setVisible(false);
        this.dropButton.setVisible(false);
        this.pickedCards = null;
        this.cardFactory = null;
        hintPanel.setVisible(false);

        for (Actor actor : new SnapshotArray<Actor>(mainStage.getActors())) {
            if ((actor instanceof ScoreDisplay || actor instanceof ParticleSpawner || actor instanceof EffectGroup || actor instanceof CardActor)) {
                actor.addAction(Actions.sequence(Actions.delay(6f), Actions.removeActor(actor)));
            }
        }
        seatMelds.clear();
        currentSeat.cardList.clear();
        this.frameTicks = 0;
        turnTime = 0;
        lastTurnTime = 0;
        dealtCards = new ArrayList<CardActor>();
        extraCardCount = 0;

        for (ResultPanel p : seats) {
            if (p != null) {
                p.resetResult();
                p.setWaitEffect(false);
            }
        }

        GameConfig.gameRoom.removeFoldedPlayers();
        PlayerState[] players = GameConfig.gameRoom.players;
        for (PlayerState player : players) {
            if (player != null) {
                player.reset();
                if (player.isOut) {
                    ResultPanel p = this.findSeat(player.id);
                    p.addAction(Actions.sequence(Actions.delay(3f), Actions.removeActor(p)));
                    player.isObserve = false;
                    seats.remove(p);
                }
            }
        }

        this.currentSeat.isOnline = false;
        GameConfig.gameRoom.removeFoldedPlayers();
        roundCount = 0;
        scores = new int[13];
        System.gc();
        this.createCardFactory();
        waitPanel.setRemaining(0);
        waitPanel.clearActions();
        // The wait panel becomes visible turnTimeSec + 2 seconds later; with a turnTimeSec of 10
        // that is 12 s, two seconds longer than the turnTimeSec wait that render's STATE_WAIT_NEW
        // starts on roundState.
        waitPanel.addAction(Actions.sequence(Actions.delay(GameConfig.turnTimeSec + 2), Actions.visible(true)));
    }

    /**
     * Parses a meld string, ';' between melds and '#' between card ids, into groups numbered from
     * slot 0, with cards at 0.7 scale, and stores them under the positive local id, replacing any
     * earlier entry. "a#b#c;d#e#f" gives slot 0 = [a,b,c] and slot 1 = [d,e,f]. A null or empty
     * string leaves seatMelds unchanged.
     */
    public void setMelds(String melds) {
        if (melds == null || melds.length() == 0) return;
        String[] arr = melds.split(";");
        CardGroups hand = new CardGroups();
        int slot = 0;
        for (String i : arr) {
            Vector<CardActor> cards = new Vector<>();
            String[] temp = i.split("#");
            if (temp != null && temp.length > 0) {
                for (int j = 0; j < temp.length; j++) {
                    cards.add(this.cardFactory.showCardById(temp[j], 0.7f));
                }
            }
            hand.setHand(cards, slot);
            slot++;
        }
        seatMelds.put(currentSeat.playerId, hand);

    }

}
