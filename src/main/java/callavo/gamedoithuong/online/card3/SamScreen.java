/*
 * Runs one table of a four-seat card game. A static state machine, advanced once per frame in
 * render, drives the timed phases: waiting for players, dealing one card per tick, the bao sam
 * window and the pause after a match. processRound turns each queued server message into a typed
 * response and passes it to a handler, which moves cards, updates chips and badges, and picks the
 * next state. The local player's seat is kept in the static mySeat, and the other occupied seats
 * are kept in seats at positions 1 to 3, counted from GameConfig.gameRoom.myIndex. A 1112 message
 * fills GameTable.seatIds and sets STATE_DEAL to start a deal; a 1114 message shows the results,
 * and resetAfterEnd then clears the table for the next round.
 */
package callavo.gamedoithuong.online.card3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.SnapshotArray;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.model.GameTable;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.model2.TableUtils;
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
import callavo.gamedoithuong.online.lobby.AbstractGameScreen;
import callavo.gamedoithuong.online.lobby.PlayerSeat;
import callavo.gamedoithuong.online.ui.CardCounter;
import callavo.gamedoithuong.online.ui.CountdownTimer2;
import callavo.gamedoithuong.online.ui.EffectGroup;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.ParticleSpawner;
import callavo.gamedoithuong.online.ui.ScoreDisplay;
import callavo.gamedoithuong.online.ui.actions.ActionFactory;
import callavo.gamedoithuong.online.taixiu.BetPanel;
import callavo.gamedoithuong.online.taixiu.TaiXiuDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * The type argument SpecialEffectGroup is the seat widget used for the local player, for every
 * opponent and for the empty placeholder seats.
 */
public class SamScreen extends AbstractGameScreen<SpecialEffectGroup> {
	
    /**
     * state is static, so it outlives any single screen instance; show keeps STATE_WAIT_END for a
     * viewer instead of overwriting it, and the message handlers write it from outside render.
     */
    static String TAG = "SamScreen";
	public static GameState state;
	/**
	 * The state that STATE_VIEWER hands over to once its wait ends; handleNewRound sets it to
	 * STATE_WAIT_NEW.
	 */
	public static GameState viewerNextState = GameState.START;


	/**
	 * Static, cleared by the constructor and rebuilt by createOwnSeat inside refreshContent.
	 * findSeatById and most handlers dereference it, so refreshContent must have run before any
	 * message is processed.
	 */
	public static SpecialEffectGroup mySeat;
	private DeckGroup cardFactory;

	/**
	 * Cards lying face up on the table this round. A later play marks them, a new round reveals
	 * them, and the resets replace the list rather than clearing it.
	 */
	public List<CardActor> playedCards = new ArrayList<CardActor>();
	/**
	 * Back cards created for spectators in refreshContent, one per occupied opponent seat.
	 */
	public List<CardActor> viewerCards = new ArrayList<CardActor>();

	/**
	 * Card counters for the opponents at seat positions 1, 2 and 3. Dealing adds to them, plays
	 * subtract from them, and a count of 1 after a play turns on that seat's bao mot marker.
	 */
	private CardCounter seatOneBadge;
	private CardCounter seatTwoBadge;
	private CardCounter seatThreeBadge;

	/**
	 * Holds only seats of players who are present and not out; the placeholder seats that
	 * createSeatAt builds for a null player are never added here.
	 */
	private List<SpecialEffectGroup> seats = new ArrayList<SpecialEffectGroup>();

	private Image arrangeButton;
	private Image skipButton;
	private Image playButton;

	private LabeledButton baoSamButton;
	Image cancelSamButton;
	private CountdownTimer2 baoSamCountdown;

	
	/**
	 * Stage point where dealt cards and the end-of-match hand cards are placed before they animate
	 * to their slots.
	 */
	private float dropX = 830;
	private float dropY = 400;

	static {
		state = GameState.START;
	}

	@Override
	protected PlayerSeat findPlayerPanel(long id) {
		return findSeatById(id);
	}

	public SamScreen(ScreenTransitionGame gameApp) {
		super(gameApp);
		// Clears any seat left over from an earlier screen until refreshContent creates a new one.
		mySeat = null;
	}

	@Override
	public void show() {
		super.show();
		// Sort mode used by advanceTurn; handleGameStart sets it back to 0 when a deal begins.
		selectedIndex = 1;
		// Chooses the state to start in. A viewer keeps STATE_WAIT_END if it is already set and
		// otherwise watches. A player at a table whose dealerSeat is above 1 either watches first
		// or waits for ready. At any other table the owner starts in START and everyone else waits
		// for ready.
		if (GameConfig.gameRoom.isViewer) {
			if (state != GameState.STATE_WAIT_END) {
				state = GameState.STATE_VIEWER;
			}
			this.waitPanel.setVisible(false);
		} else {
			if (GameConfig.gameRoom.dealerSeat > 1) {

				// When this branch is taken, STATE_VIEWER later switches to STATE_WAIT_READY once
				// turnTime passes maxPlayers minus waitTimeSec; for example, 20 and 15 give a
				// switch after 5 seconds.
				if (GameConfig.gameRoom.maxPlayers > GameConfig.waitTimeSec) {
					state = GameState.STATE_VIEWER;
					viewerNextState = GameState.STATE_WAIT_READY;
				} 
				else {
					state = GameState.STATE_WAIT_READY;
				}
			} else {
				if (GameConfig.gameRoom.isOwner()) {
					state = GameState.START;
				} 
				else {
					state = GameState.STATE_WAIT_READY;
				}
			}
		}

		// The card factory has to exist before refreshContent runs at the end of show, because the
		// spectator and resume paths there create cards through it.
		createCardFactory();
		buildLayout();
		this.playButton = ImageFactory.createImage("db-btn-danh");
		this.playButton.addListener(new DropClickListener(this));
		
		this.skipButton = ImageFactory.createImage("db-btn-bobai");
		this.skipButton.addListener(new DealCardListener(this));
		
		this.cancelSamButton = ImageFactory.createImage("btn-huysam");
		this.cancelSamButton.setPosition(1306, 11);
		this.cancelSamButton.addListener(new DealAndHideListener(this));
		cancelSamButton.setVisible(false);
		
		
		this.baoSamButton = new LabeledButton(Assets.getString("ig-s-bs"),
				"db-btn-12", 1.2f, -1);

		
		this.baoSamButton.setPosition(828, 448);
		this.baoSamButton.addListener(new DealFalseListener(this));
		this.baoSamButton.setVisible(false);

		playButton.setPosition(848, 11);
		skipButton.setPosition(1306, 11);

		playButton.setVisible(false);
		skipButton.setVisible(false);

		seatOneBadge = new CardCounter();
		seatTwoBadge = new CardCounter();
		seatThreeBadge = new CardCounter();

		seatOneBadge.setVisible(false);
		seatTwoBadge.setVisible(false);
		seatThreeBadge.setVisible(false);

		seatOneBadge.setPosition(1555, 560);
		seatTwoBadge.setPosition(1130, 940);
		seatThreeBadge.setPosition(335, 560);

		
		mainStage.addActor(seatOneBadge);
		mainStage.addActor(seatTwoBadge);
		mainStage.addActor(seatThreeBadge);

		// resetTable uses playButton and skipButton when state is START, so it can only run after
		// both have been created above.
		resetTable();
		
		mainStage.addActor(playButton);
		mainStage.addActor(skipButton);
		
		this.baoSamCountdown = new CountdownTimer2(0, this.camera);
		this.baoSamCountdown.setVisible(false);
		this.baoSamCountdown.setPosition(753, 395);
		mainStage.addActor(this.baoSamCountdown);
		mainStage.addActor(this.baoSamButton);
		mainStage.addActor(this.cancelSamButton);
		

		// Builds the opponent seats, the placeholders and mySeat for the current
		// GameConfig.gameRoom.players, so this call must come before showBadge and before any
		// message is handled.
		refreshContent();
		MusicManager.playSoundForEvent(116);

		this.showBadge();
	}

	@Override
	public void render(float deltaTime) {
		// Every frame clears the screen, runs update2, steps the state machine once, and only then
		// adds deltaTime to turnTime, so each state's check sees the time as it stood before this
		// frame.
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		update2(deltaTime);

		switch (state) {

		// ---------- GIAI DOAN SAU KHI VAO PHONG -------------
		case STATE_WAIT_READY:
			// Resets the turn clock; STATE_READY then uses timerPaused to record its starting time
			// on its first frame.
			timerPaused = true;
			turnTime = 0;
			state = GameState.STATE_READY;
			break;
		case STATE_READY:
			if (timerPaused) {
				this.lastTurnTime = turnTime;
				timerPaused = false;
				break;
			}
			// After more than one second in STATE_READY, a table with at least two players moves
			// on to the 15 second countdown, and a lone player drops back to START.
			if (turnTime - lastTurnTime > 1f) {
				this.lastTurnTime = turnTime;

				if (GameConfig.gameRoom.countPlayers() > 1) {
					state = GameState.STATE_BEGIN_15S;
					break;
				}
				state = GameState.START;
			}
			break;
		// -------------- GIAI DOAN KHAN GIA THEO DOI --------------------
		case STATE_VIEWER:
			// With a pending STATE_WAIT_READY, the viewer waits out the computed delay and then
			// rejoins play. Any other pending state sends the viewer straight to STATE_WAIT_END.
			if (this.viewerNextState == GameState.STATE_WAIT_READY) {
				if (turnTime > GameConfig.gameRoom.maxPlayers
						- GameConfig.waitTimeSec) {
					state = viewerNextState;
					isMyTurn = true;
				}
				break;
			}
			state = GameState.STATE_WAIT_END;
			break;

		// -------------- GIAI DOAN BAT DAU VAN MOI  --------------------
		case STATE_BEGIN_15S:
			timerPaused = true;
			state = GameState.STATE_WAIT_15S;
			break;
		case STATE_WAIT_15S:
			// refreshTimer runs every frame while timerPaused is set. After that, the countdown's
			// end hides waitPanel and parks the table in STATE_WAIT_DEAL, which this switch does
			// not handle; the table stays there until a 1112 message sets STATE_DEAL.
			if (timerPaused) {
				this.refreshTimer();
				break;
			}
			if (this.roundState.isFinished()) {
				waitPanel.setVisible(false);
				state = GameState.STATE_WAIT_DEAL;
			}
			break;
		case STATE_DEAL:
			// Deals at most one card per tick spaced more than 0.1 seconds apart, so a hand of 10
			// cards takes roughly a second to lay out.
			if (turnTime - lastTurnTime > 0.1) {
				this.dealCards(GameTable.seatIds, turnTime);
				lastTurnTime = turnTime;
			}
			
			break;
		case STATE_DEAL_WAIT_SOFT:
			// Once dealing ends, the clock resets and each opponent badge is given the message
			// "10".
			timerPaused = true;
			turnTime = 0;
			state = GameState.STATE_DEAL_SOFT;
			seatOneBadge.setMessage("10");
			seatTwoBadge.setMessage("10");
			seatThreeBadge.setMessage("10");
			break;
		case STATE_DEAL_SOFT:
			if (timerPaused) {
				this.lastTurnTime = turnTime;
				timerPaused = false;
				break;
			}
			// Half a second after the deal, advanceTurn sorts and re-lays the local hand, and the
			// table moves on to the bao sam window.
			if (turnTime - lastTurnTime > 0.5) {
				advanceTurn();
				lastTurnTime = turnTime;
				state = GameState.STATE_DEAL_END;
				state = GameState.STATE_WAIT_BAOSAM_BEGIN;
			}
			break;
		case STATE_DEAL_END:
			break;
		case STATE_WAIT_BAOSAM_BEGIN:
			// The round timer and the visible countdown both start from betTimeSec, so the buttons
			// disappear in STATE_WAIT_BAOSAM at the moment the countdown runs out.
			// handleRoundResult can hide them earlier.
			this.roundState.start(GameConfig.betTimeSec);
			this.baoSamCountdown.setVisible(true);
			this.baoSamCountdown.startCountdown(GameConfig.betTimeSec);

			this.baoSamButton.setVisible(true);
			this.cancelSamButton.setVisible(true);
			state = GameState.STATE_WAIT_BAOSAM;
			break;
		case STATE_WAIT_BAOSAM:
			if (this.roundState.isFinished()) {
				state = GameState.STATE_WAIT_BAOSAM_END;
				
				this.baoSamButton.setVisible(false);
				this.cancelSamButton.setVisible(false);
			
			}
			break;
		// Nothing happens here; the next turn message from the server moves the table to
		// STATE_DROP or STATE_WAIT_ANOTHER.
		case STATE_WAIT_BAOSAM_END:

			
			break;

		case STATE_END:
			// After a match, STATE_WAIT_NEW runs a turnTimeSec timer before starting again, which
			// is close to the turnTimeSec + 2 second delay that resetAfterEnd gives waitPanel
			// before showing it.
			state = GameState.STATE_WAIT_NEW;
			timerPaused = true;
			break;
		case STATE_WAIT_NEW:
			if (timerPaused) {
				timerPaused = false;
				roundState.start(GameConfig.turnTimeSec);
				break;
			}
			if (roundState.isFinished()) {
				state = GameState.STATE_START_NEWGAME;
			}
			break;
		case STATE_START_NEWGAME:
			// A new game waits for ready when at least two players remain or the user is watching;
			// otherwise it returns to START, and resetTable then shows the start hint.
			if (GameConfig.gameRoom.countPlayers() > 1
					|| GameConfig.gameRoom.isViewer) {
				state = GameState.STATE_WAIT_READY;
			} else {
				state = GameState.START;
			}
			resetTable();
			break;
		default:
			break;
		}

		turnTime += deltaTime;
		super.render(deltaTime);
	}

	// ---------- CAC CHUC NANG GAME ----------
	private void createCardFactory() {
		// Replaces the card factory outright; the resets clear the old one first and then call
		// this.
		cardFactory = new DeckGroup();
	}

	@Override
	public void buildContent() {
		String titleText = "Bàn sâm: "
				+ GameConfig.gameRoom.matchId;
		String potText = "Mức cược: "
				+ GameConfig.gameRoom.betAmount;
		arrangeButton = ImageFactory.createImage("btn-arrange");
		arrangeButton.addListener(new ButtonClickListener(this));
		arrangeButton.setPosition(1616, 11);
		mainStage.addActor(arrangeButton);
		this.setTitles(titleText, potText);
	}

	/**
	 * Deals the card at index frameTicks of cards (the caller passes GameTable.seatIds) to the
	 * local hand, and one back card to each seated opponent. The second parameter is not read.
	 * frameTicks serves as both the deal counter and the slot number, so resets must set it back
	 * to 0.
	 */
	public void dealCards(Vector<Integer> cards, float deltaTime) {

		try {
			int cardNum = cards.size();
			isMyTurn = true;
			if (frameTicks < cardNum) {
				int index = cards.get(frameTicks);
				CardActor card = cardFactory.showCard(index);
				// Dealt cards stay locked until createRootTable unlocks them; the z-index and
				// position follow the deal order.
				card.locked = true;
				card.setZIndex(frameTicks);
				card.position = frameTicks;
				card.setVisible(true);
				mySeat.cards.add(card);
				MusicManager.playSoundForEvent(138);
				card.setPosition(dropX, dropY);
				mainStage.addActor(card);
				// Hooks the card's drag and drop handling to the stage and to the hand list, so
				// that moves can reorder mySeat.cards.
				card.bindDropListeners(mainStage, mySeat.cards, card);
				CardActor.moveToHand(card, frameTicks);

				// Each seated opponent that is neither an invite slot nor flagged isOnline gets
				// one back card per tick. The factory argument is shifted by 13 for seat 2 and by
				// 26 for seat 3; at tick 4, for example, the arguments are 4, 17 and 30.
				for (SpecialEffectGroup seat : seats) {
					if ((seat != null) && !seat.isInviteSlot && !seat.isOnline) {
						if (seat.seatPosition == 1) {
							CardActor cardActor = cardFactory
									.createBackCard(frameTicks);
							cardActor.setPosition(dropX, dropY);
							seat.cards.add(cardActor);
							mainStage.addActor(cardActor);

							if (!this.seatOneBadge.isVisible()) {
								this.seatOneBadge.setVisible(true);
							}
							this.seatOneBadge.addCount(1);
							this.seatOneBadge.toFront();
							CardActor.moveToRight(cardActor, 0);
						} else if (seat.seatPosition == 2) {
							CardActor cardActor = cardFactory
									.createBackCard(frameTicks + 13);
							cardActor.setPosition(dropX, dropY);
							seat.cards.add(cardActor);
							mainStage.addActor(cardActor);

							if (!this.seatTwoBadge.isVisible()) {
								this.seatTwoBadge.setVisible(true);
							}
							this.seatTwoBadge.addCount(1);
							this.seatTwoBadge.toFront();
							CardActor.moveToTop(cardActor, 0);
						} else if (seat.seatPosition == 3) {

							CardActor cardActor = cardFactory
									.createBackCard(frameTicks + 26);
							cardActor.setPosition(dropX, dropY);
							seat.cards.add(cardActor);
							mainStage.addActor(cardActor);
							if (!this.seatThreeBadge.isVisible()) {
								this.seatThreeBadge.setVisible(true);
							}
							this.seatThreeBadge.addCount(1);
							this.seatThreeBadge.toFront();
							CardActor.moveToLeft(cardActor, 0);
						}

						// Keeps the seat widget drawn above the back card that was just added.
						seat.toFront();
					}
				}
				// Once frameTicks reaches cards.size(), the next call switches to
				// STATE_DEAL_WAIT_SOFT instead; an empty vector switches on the first call. Any
				// exception, such as a null element in the vector, is printed and that tick is
				// skipped.
				frameTicks++;
			} else {
				// all cards dealt
				state = GameState.STATE_DEAL_WAIT_SOFT;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void showProgress() {
		// Adds a particle spawner to the stage and starts it; resetRoom removes spawners again.
		ParticleSpawner spawner = new ParticleSpawner();
		spawner.start(9, 540, 30
		, 1000, 230, 10, 1, true);
		mainStage.addActor(spawner);
		spawner.setActive(true);
	}

	@Override
	public int processRound(Vector<ServerMessage> messages) {
		try {
			synchronized (messages) {
				for (ServerMessage message : messages) {
					// The mid field selects the response type. Each handler below reads only the
					// response built from that message.
					switch (message.getInt("mid")) {
					case 1103:
						CancelResponse cancelled = new CancelResponse(message);
						
						this.handleMessage(cancelled);
						this.resetTable();

						break;
					case 1104:
						TurnResponse turn = new TurnResponse(message);
						
						handleRoundResult(turn);
						
						break;
					case 1106:
						JoinedResponse joined = new JoinedResponse(message);
						handleJoin(joined);
						this.resetTable();

						break;
					case 1108:
						StartResponse start = new StartResponse(message);

						// A successful start whose count time is under 1 sends the table straight
						// to the ready wait.
						if (start.getSuccess() && start.getCountTime() < 1) {
							state = GameState.STATE_WAIT_READY;
						}
						this.resetTable();
						break;

					case 1110:
						ReadyResponse ready = new ReadyResponse(message);
						this.setPlayerReady(ready);
						this.resetTable();
						break;

					case 1112:
						GetPokerResponse getPoker = new GetPokerResponse(
								message);
						handleGameStart(getPoker);
						// handleGameStart has already reset the room and filled GameTable.seatIds,
						// so the next frame begins dealing from tick 0.
						state = GameState.STATE_DEAL;
						this.resetTable();
						break;
					case 1114:
						EndMatchResponse endMatch = new EndMatchResponse(
								message);
						handleNewRound(endMatch);
						this.resetTable();
						break;

					case 1300:
						ChatResponse chat = new ChatResponse(message);

						handleEvent(chat);
						
						break;

					case 1801:
						TaixiuMiniResponse taixiu = new TaixiuMiniResponse(
								message);
						
						// Tai xiu updates count only with code 1, an open dialog and actions other
						// than 7, 8 and 9, and only for the local user. GameConfig.roomDetails.money
						// is kept equal to the seat's chips.
						if (taixiu.getAction() != 7 && taixiu.getAction() != 8
								&& taixiu.getAction() != 9
								&& TaiXiuDialog.getInstance() != null
								&& taixiu.getCode() == 1) {
							if (taixiu.getUid() == GameConfig.roomDetails.userId) {

								if (taixiu.getAction() == 3) {
									// Example: with 5000 chips and a lastBet of 2000, the balance
									// drops to 3000; with 1500 chips, nothing changes.
									if (mySeat.chips >= BetPanel.lastBet) {
										mySeat.chips = mySeat.chips
												- BetPanel.lastBet;
										GameConfig.roomDetails.money = mySeat.chips;
										mySeat.refreshChips();
									}
								} else if (taixiu.getAction() == 5) {
									mySeat.chips = mySeat.chips
											+ TaiXiuDialog.getInstance().gameState
													.getSilverAmount();
									GameConfig.roomDetails.money = mySeat.chips;
									mySeat.refreshChips();
								} else if (taixiu.getAction() == 6) {

									mySeat.chips = mySeat.chips
											+ TaiXiuDialog.getInstance().gameState
													.getTotalAmount();

									GameConfig.roomDetails.money = mySeat.chips;
									mySeat.refreshChips();

								}
							}
						}
						break;
					case 2006:
						RechargeResponse recharge = new RechargeResponse(
								message);

						// A successful recharge replaces the local chip count with the cash value
						// from the server rather than adding to it.
						if (recharge.getCode() == 1) {

							mySeat.chips = recharge.getCash();
							mySeat.refreshChips();
						}
						break;
					default:
						// An unknown mid skips the stage refresh below.
						continue;
					}
					// Tai xiu and recharge updates change only chip labels, so they skip the full
					// stage refresh that the other messages trigger.
					if (message.getInt("mid") != 1801
							&& message.getInt("mid") != 2006) {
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
	 * Re-lays the local hand in list order: each card gets its index as its slot and is brought to
	 * the front in turn, so later cards overlap earlier ones. It also unlocks the cards and
	 * enables touch on them. Call it after any change to the order or content of mySeat.cards.
	 */
	public void createRootTable() {

		for (int i = 0; i < mySeat.cards.size(); i++) {
			mySeat.cards.get(i).locked = false;
			mySeat.cards.get(i).position = i;
			mySeat.cards.get(i).moveToSlot(i);
			mySeat.cards.get(i).toFront();
			mySeat.cards.get(i).setTouchable(Touchable.enabled);
		}
	}

	public void resetTable() {
		// Acts only in START: it hides the turn buttons and shows waitPanel with the start hint.
		// In any other state the call does nothing.
		if (state == GameState.START) {
			isMyTurn = false;
			mainStage.addActor(waitPanel);

			this.waitPanel.setRemaining(0);
			this.waitPanel.showStartHint();
			playButton.setVisible(false);
			skipButton.setVisible(false);

		}
	}
	public void resetPlayedCards() {
		// Calls reveal on every card played this round; handleRoundResult does this when the
		// server starts a new round.
		for (CardActor cardActor : playedCards) {
			cardActor.reveal();
		}
	}

	public void playSelectedCards() {

		try {
			// Builds the play string from mySeat.cards. An empty result means no card was chosen,
			// so a toast is shown and nothing is sent.
			String cards = CardHelper.buildComboText(mySeat.cards);
			if (cards.length() == 0) {
				showToast("Bạn chọn quân bài để đánh", 800, 500, true);
			} else {
				// Sends the chosen cards with the skip flag false. sendSkipRequest sends the same
				// request with null cards and the flag true.
				ScreenTransitionGame.NetworkSender.send(RequestFactory.buildNamedSettle(GameConfig.roomDetails.userId,
						GameConfig.gameRoom.matchId, cards, 1000L, false));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public void sendBaoSamRequest(boolean isBaoSam) {
		// Sends the bao sam answer for this match; the result comes back as a 1104 turn message
		// handled by handleRoundResult.
		ScreenTransitionGame.NetworkSender
				.send(RequestFactory.buildFlaggedSettle(GameConfig.roomDetails.userId,
						GameConfig.gameRoom.matchId, isBaoSam));
	}
	
	public void sendSkipRequest() {
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildNamedSettle(GameConfig.roomDetails.userId,
				GameConfig.gameRoom.matchId, null, 1000L, true));
		skipButton.addAction(ActionFactory.createPulse(1));
		skipButton.setVisible(false);
		playButton.setVisible(false);

	}

	/**
	 * Increments selectedIndex, sorts with it and wraps 2 back to 0. Starting from 0, calls sort
	 * with modes 1, 2, 1, 2 and so on; after the sort, createRootTable re-lays and unlocks the
	 * hand.
	 */
	final void advanceTurn() {
		selectedIndex += 1;
		CardHelper.sortByMode(mySeat.cards, selectedIndex);
		// cycle between the two sort modes
		if (selectedIndex == 2) {
			selectedIndex = 0;
		}
		this.createRootTable();

	}

	public void resetRoom() {

		// Viewers keep the table untouched; only a seated player's view is wiped.
		if (!GameConfig.gameRoom.isViewer) {

			// handleNewRound sets isReady when the local player ran out of money, so the next deal
			// leaves for SamLocHandler. The rest of this method still runs afterwards.
			if (mySeat.isReady) {
				gameApp.showScreen(new SamLocHandler(gameApp));
			}

			seatThreeBadge.reset();
			seatTwoBadge.reset();
			seatOneBadge.reset();

			seatOneBadge.setVisible(false);
			seatTwoBadge.setVisible(false);
			seatThreeBadge.setVisible(false);

			// Iterates over a copy of the stage's actors. Actions.removeActor only takes effect
			// when the stage next acts, so the removals happen on the following act rather than
			// during these loops.
			SnapshotArray array = new SnapshotArray<Actor>(
					mainStage.getActors());

			for (Actor a : (SnapshotArray<Actor>) array) {
				if (a instanceof ScoreDisplay) {
					a.addAction(Actions.removeActor(a));
				}
			}

			for (Actor a : (SnapshotArray<Actor>) array) {
				if (a instanceof EffectGroup) {
					a.addAction(Actions.removeActor(a));
				}
			}

			for (Actor a : (SnapshotArray<Actor>) array) {
				if (a instanceof CardActor) {
					a.addAction(Actions.removeActor(a));
				}
			}

			for (Actor a : (SnapshotArray<Actor>) array) {
				if ((a instanceof EffectGroup)) {
					a.addAction(Actions.removeActor(a));
				}
			}

			for (Actor a : (SnapshotArray<Actor>) array) {
				if (a instanceof ParticleSpawner) {
					a.addAction(Actions.removeActor(a));
				}
			}

			hintPanel.setVisible(false);
			mySeat.cards.clear();
			mySeat.setWaitEffect(false);

			frameTicks = 0;
			turnTime = 0;
			lastTurnTime = 0;
			playedCards = new ArrayList<CardActor>();

			for (SpecialEffectGroup seat : this.seats) {
				if (seat != null) {
					seat.cards.clear();
					seat.setWaitEffect(false);
				}
			}



			// Seats of players marked out by handleNewRound are hidden and dropped from seats
			// before removeFoldedPlayers prunes them from the room.
			for (PlayerState p : GameConfig.gameRoom.players) {
				if (p != null) {
					if (p.isOut) {
						SpecialEffectGroup o = this.findSeatById(p.id);
						o.setVisible(false);
						o.addAction(Actions.removeActor());
						seats.remove(o);
					}
				}
			}

			GameConfig.gameRoom.removeFoldedPlayers();
			// clear player status
			for (PlayerState p : GameConfig.gameRoom.players) {
				if (p != null) {
					// Clears per-round data for the players that remain; isObserve is cleared so
					// they are treated as seated for the new deal.
					p.reset();
					p.isObserve = false;
				}
			}
			// Clears and recreates the card factory, so card actors from the previous round are
			// not reused.
			if (cardFactory != null)
				cardFactory.clear();

			cardFactory = null;
			roundCount = 0;
			// Thirteen slots match the largest play that handleRoundResult records in scores.
			scores = new int[13];
			for (SpecialEffectGroup seat : this.seats) {
				if (seat != null)
					seat.setWaitEffect(false);
			}

			System.gc();

			createCardFactory();
		}
		
	}

	/**
	 * Applies one turn from the server. It returns false for a stale match id, a failed code, an
	 * accepted bao sam call, an unknown seat, or a normal finish. It returns true for a non-call
	 * answer or when an exception is caught. processRound ignores the value. The whole method is
	 * synchronized on the response object.
	 */
	public boolean handleRoundResult(TurnResponse turn) {
		try {
			synchronized (turn) {
				if (turn.getMatchId() != GameConfig.gameRoom.matchId) {
					return false;
				}
				if (!turn.getCode()) {
					showToast(turn.getMessage(), 800, 500, true);
					return false;
				}

			

				// ---------- 1. TH BAO SAM ----------------
				if (turn.getIsSamCall()) {
					// A non-call answer only hides the local bao sam buttons when it is the user's
					// own answer; the window stays open for the others.
					if (turn.getIsNonCall()) {
						long uid = turn.getUid();
						if (GameConfig.roomDetails.userId == uid) {
							this.baoSamButton.setVisible(false);
							this.cancelSamButton.setVisible(false);
						}
						return true;
					} else {

						this.baoSamCountdown.setVisible(false);

						long uid = turn.getUid();
						this.baoSamButton.setVisible(false);
						this.cancelSamButton.setVisible(false);
						// When a player calls bao sam, that caller gets the marker and a turn
						// timer of dealTimeSec. If the caller is the user, markers on the other
						// seats are cleared and only the play button is shown.
						if (uid == GameConfig.roomDetails.userId) {
							mySeat.setBaoSamVisible(true);
							
							
							for (SpecialEffectGroup seat : seats) {
								seat.setBaoSamVisible(false);
							}
							for (CardActor cardActor : mySeat.cards) {
								cardActor.locked = false;
							}
							mySeat.setChipStack(true, GameConfig.dealTimeSec);
							
							playButton.setVisible(true);
							skipButton.setVisible(false);
						} else {
							SpecialEffectGroup seat = this.findSeatById(uid);
							if (seat != null) {
								seat.setBaoSamVisible(true);
								seat.setChipStack(true, GameConfig.dealTimeSec);
							}
							
						}
						for (CardActor cardActor : mySeat.cards) {
							cardActor.locked = false;
						}
						// Stores the caller as ownerId; refreshContent later reads ownerId to show
						// a resuming spectator's turn timer.
						GameConfig.gameRoom.ownerId = uid;
						return false;
					}
				}

				// Any ordinary turn closes the bao sam window at once, even if its countdown is
				// still running.
				baoSamButton.setVisible(false);
				cancelSamButton.setVisible(false);
				this.baoSamCountdown.clearActions();
				this.baoSamCountdown.setVisible(false);


				
				// A turn that plays cards marks every card already on the table before the new
				// cards join playedCards.
				if (turn.getCard() != null && turn.getCard().length() > 0) {
					for (CardActor c : playedCards) {
						if (c != null) {
							c.setMarkVisible(true);
						}
					}
				}
				
				
				// ------- for scores -------
				roundCount = 0;
				// scores collects the indices of this turn's cards only; a play of more than 13
				// cards would overrun it, and the exception would end the handling of this turn.
				scores = new int[13];

				long uid = turn.getUid();
				long nextUid = turn.getNextId();
				String cards = turn.getCard();

				// ----------- 2. TH danh bai ----------------
				if (turn.getIsVisibleCard()) {
					MusicManager.playSoundForEvent(127);
					SpecialEffectGroup seat = findSeatById(uid);
					if (seat != null) {
						if (!seat.isInviteSlot) {
							seat.setBobaiEffect(true);
						}
					}
				} else {
					List<CardActor> actors = new ArrayList<CardActor>();

					if (cards != null && !cards.equals("")) {
						// Card names arrive joined by '#'; each one becomes a locked face-up actor
						// that is added to the stage.
						String[] ts = cards.split("#");
						for (String t : ts) {
							CardActor actor = cardFactory.showCardByName(t);
							actor.setVisible(true);
							actor.locked = true;
							actors.add(actor);
							mainStage.addActor(actor);
							
							scores[roundCount] = actor.getIndex();
							roundCount++;
						}
					}

					if (actors.size() > 0) {
						// Cards are centred around slot 0: three cards take slots -1, 0 and 1, and
						// four take -2 to 1. One random offset from 0 to 99 is shared by the whole
						// play, so the cards stay together as a group.
						int xPos = -(actors.size() / 2);
						int rotation = (new Random()).nextInt(100);
						if (GameConfig.roomDetails.userId == uid) {
							actors = CardHelper.sortByMode(actors, 1);
							for (int i = 0; i < actors.size(); i++) {
								CardActor card = actors.get(i);
								CardActor.moveToSeatBottom(card, xPos, rotation);
								// Removes the matching actor from the local hand list so that
								// createRootTable later lays out only the cards still held.
								mySeat.cards.remove(card);
								xPos++;
								playedCards.add(card);
								card.toFront();
							}
						} else {
							SpecialEffectGroup seat = findSeatById(uid);
							if (seat == null) {
								return false;
							}

							if (seat.seatPosition == 2) {
								// Seat 2's cards are walked from last to first, and each card
								// played by an opponent lowers that seat's badge by one.
								for (int i = actors.size() - 1; i >= 0; i--) {
									CardActor card = actors.get(i);
									CardActor.moveToSeatTop(card, xPos, rotation);
									
									this.seatTwoBadge.addCount(-1);
									xPos++;
									playedCards.add(card);
								}
							}else {
								for (CardActor card : actors) {
									playedCards.add(card);
									if (seat.seatPosition == 1) {
										CardActor.moveToSeatRight(card,
												xPos, rotation);
									
										this.seatOneBadge.addCount(-1);
									}
									if (seat.seatPosition == 3){
										CardActor.moveToSeatLeft(card, xPos,
												rotation);
									
										this.seatThreeBadge.addCount(-1);
									}
									xPos++;
								}
							}

						}
						
						// When money changes hands, the seat from getWinId has changed subtracted,
						// and the seat from getLostId has changed added minus chatIndex percent;
						// for example, 1000 with chatIndex 5 credits 1000 - 50 = 950.
						long changed = turn.getMoney();
						if (changed > 0) {
							long winId = turn.getWinId();
							long lostId = turn.getLostId();
							int typeCards = turn.getAction();
							
							SpecialEffectGroup winSeat = this.findSeatById(winId);
							SpecialEffectGroup lostSeat = this.findSeatById(lostId);
							
							winSeat.addChips(-changed);
							lostSeat.addChips(changed - (GameConfig.chatIndex * changed / 100L) );
							
							if (winId == GameConfig.roomDetails.userId) {
								// The user's own banner appears at the centre of the screen; the
								// seat banners below appear at each seat's position, and seat 2
								// uses a negative vertical offset.
								CardHelper.showScoreBanner(mainStage, changed, false, 800, 480, 0, 40);
							} else if (lostId == GameConfig.roomDetails.userId) {
								CardHelper.showScoreBanner(mainStage, changed - (GameConfig.chatIndex * changed / 100L), true, 800, 480, 0, 40);
							}
							
							int pos = this.getSeatPosition(winId);
							if (pos == 1) {
								CardHelper.showScoreBanner(mainStage, changed, false, 1800, 550, 0, 40);
							}
							if (pos == 2){
								CardHelper.showScoreBanner(mainStage, changed, false, 1000, 970, 0, -40);
							}
							if (pos == 3) {
								CardHelper.showScoreBanner(mainStage, changed, false, 280, 550, 0, 40);
							}
							
							int pos2 =  this.getSeatPosition(lostId);
							if (pos2 == 1) {
								CardHelper.showScoreBanner(mainStage, changed - (GameConfig.chatIndex * changed / 100L), true, 1800, 550, 0, 40);
							}
							if (pos2 == 2) {
								CardHelper.showScoreBanner(mainStage, changed - (GameConfig.chatIndex * changed / 100L), true, 1000, 970, 0, -40);
							}
							if (pos2 == 3) {
								CardHelper.showScoreBanner(mainStage, changed - (GameConfig.chatIndex * changed / 100L), true, 280, 550, 0, 40);
							}
							
							if (turn.getMoney() > 0) {
								// The sound and centre effect depend on the action type 4 first,
								// and otherwise on a play size of 4, 6 or 8 cards; any other size
								// plays the default sound only.
								if (typeCards == 4) {
									MusicManager
											.playSoundForEvent(133);
									CardHelper.showActionButton(mainStage,
											960, 540, 0, 0,
											133);
								} else {
									switch (actors.size()) {
									case 4:
										MusicManager
												.playSoundForEvent(130);
										CardHelper.showActionButton(
												mainStage, 960, 540, 0, 0,
												130);
										break;
									case 6:
										CardHelper.showActionButton(
												mainStage, 960, 540, 0, 0,
												132);
										MusicManager
												.playSoundForEvent(132);
										break;
									case 8:
										CardHelper.showActionButton(
												mainStage, 960, 540, 0, 0,
												131);

										MusicManager
												.playSoundForEvent(131);
										break;
									default:

										MusicManager.playSoundForEvent(
												129);
										break;
									}
								}
							} else {
								MusicManager.playSoundForEvent(
										129);
							}
							
							

							// Replays the cards as a short showcase: after 0.25 s they enlarge to
							// scale 0.65 at x = slot*85 + 900, y 460, stay 1.5 s, then shrink to
							// 0.45. For example, slot -1 with an offset of 30 ends at (785, 450).
							int pxpos = -(actors.size() / 2);
							for (int i = 0; i < actors.size(); i++) {
								CardActor card = actors.get(i);
								mainStage.addActor(card);
								
								SequenceAction seqAction = Actions.sequence(
										Actions.delay(0.25f),
										Actions.parallel(
											Actions.scaleTo(0.65f, 0.65f, 0.1f),
											Actions.moveTo(pxpos * 85 + 900, 460)
										),
										Actions.delay(1.5f),
										Actions.parallel(
												Actions.scaleTo(0.45f, 0.45f, 0.1f),
												Actions.moveTo(pxpos * 65 + 880 - rotation, 420 + rotation)
										)
								)
								;
								// Wraps the showcase so the finished sequence action is removed
								// from the card afterwards.
								card.addAction(
										Actions.sequence(
											seqAction,
											Actions.removeAction(seqAction)
										)
								);
								
								pxpos++;
							}
						} else {
							MusicManager.playSoundForEvent(
									129);
						}
					}

				}

				{
					// rank counts consecutive timeouts: a timeout increments it and any real move
					// resets it to 0. A count of 2 or more halves that player's next turn time.
					boolean timeout = turn.getIsTimeOut();
					SpecialEffectGroup seat = findSeatById(uid);
					if (seat != null) {
						if (timeout) {
							seat.rank++;
						} else {
							seat.rank = 0;
						}
					}
				}

				if (mySeat != null) {
					if (mySeat.playerId == uid) {
						mySeat.setChipStackActive(false);
					}
				}
				
				
				// -------------- end turn --------------
				for (SpecialEffectGroup seat : this.seats) {
					if (seat.playerId == nextUid) {
						Gdx.app.log(TAG, "-------- time out time " + seat.rank);
						if (seat.rank >= 2) {
							seat.setChipStack(true, GameConfig.dealTimeSec/2);
						}else {
							seat.setChipStack(true, GameConfig.dealTimeSec);
						}
					} else {
						seat.setChipStackActive(false);
					}
					if (seat.playerId == uid) {
						if (seat.seatPosition == 1) {
							if (seatOneBadge.getCount() == 1) {
								seat.setBaoMotVisible(true);
							}
						}
						if (seat.seatPosition == 2) {
							if (seatTwoBadge.getCount() == 1) {
								seat.setBaoMotVisible(true);
							}
						}
						if (seat.seatPosition == 3) {
							if (seatThreeBadge.getCount() == 1) {
								seat.setBaoMotVisible(true);
							}
						}
					}
				}
				// new round begin
				if (turn.getIsNewRound()) {
					Gdx.app.log(TAG,"-------------------------- sam new round -------------------------");
					for (SpecialEffectGroup seat : this.seats) {
						if (seat != null) {
							seat.setBobaiEffect(false);
						}
					}
					mySeat.setBobaiEffect(false);

					for (CardActor cardActor : mySeat.cards) {
						cardActor.locked = false;
					}
					MusicManager
							.playSoundForEvent(134);

					resetPlayedCards();
					this.baoSamCountdown.setVisible(false);
					if (nextUid == GameConfig.roomDetails.userId) {
						state = GameState.STATE_DROP;
						
						
						if (mySeat != null) {
							if (mySeat.rank >= 2) {
								mySeat.setChipStack(true, GameConfig.dealTimeSec/2);
							}else {
								mySeat.setChipStack(true, GameConfig.dealTimeSec);
							}
						}

						playButton.setVisible(true);
						
						if (playedCards.size() > 0) {
							skipButton.setVisible(false);
						} else {
							skipButton.setVisible(false);
						}
					} else {

						playButton.setVisible(false);
						skipButton.setVisible(false);
						state = GameState.STATE_WAIT_ANOTHER;
					}
				} else{
					// In a round that is still running, the next player may either play or skip,
					// so both buttons are shown.
					if (nextUid == GameConfig.roomDetails.userId) {
						state = GameState.STATE_DROP;
						if (mySeat != null) {
							if (mySeat.rank >= 2) {
								mySeat.setChipStack(true, GameConfig.dealTimeSec/2);
							}else {
								mySeat.setChipStack(true, GameConfig.dealTimeSec);
							}
						}

						playButton.setVisible(true);
						skipButton.setVisible(true);
					} else {

						playButton.setVisible(false);
						skipButton.setVisible(false);
						state = GameState.STATE_WAIT_ANOTHER;
					}
				}
				
				// After the user's own play the remaining hand is closed up and unlocked again.
				if (uid == GameConfig.roomDetails.userId) {
					this.createRootTable();
				}
				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return true;
	}

	public void handleNewRound(EndMatchResponse end) {
		// pendingCount counts every end message, including ones for another match.
		this.pendingCount++;

		try {
			int round = end.getMatchId();
			
			// Results for any other match only add to pendingCount; nothing else is touched.
			if (GameConfig.gameRoom.matchId == round) {

				this.baoSamCountdown.setVisible(false);
				this.baoSamButton.setVisible(false);
				this.cancelSamButton.setVisible(false);

				playButton.setVisible(false);
				skipButton.setVisible(false);

				// Leaves spectator mode so the user takes part in the next deal.
				GameConfig.gameRoom.isViewer = false;
				isMyTurn = true;
				mySeat.setBaoMotVisible(false);
				mySeat.setBobaiEffect(false);
				mySeat.setChipStackActive(false);
				
				long idwin = end.getIdWin();
				int winType = end.getPerfectType();
				
				this.waitPanel.setVisible(false);
				
				//-----------  ENDGAME CARDS -----------
				seatOneBadge.setVisible(false);
				seatTwoBadge.setVisible(false);
				seatThreeBadge.setVisible(false);
				
				String resultCards = end.getLastCards();

				List<CardActor> actors = new ArrayList<CardActor>();

				// Lays out the last cards played: under the local seat when the id from getIdWin
				// is the user, and otherwise towards that id's seat position.
				if (resultCards != null && !resultCards.equals("")) {
					String[] ts = resultCards.split("#");
					for (String t : ts) {
						CardActor actor = cardFactory.showCardByName(t);
						actor.setVisible(true);
						actor.locked = true;
						actors.add(actor);
						mainStage.addActor(actor);
					}
				}
				if (actors.size() > 0) {
					int xPos = -(actors.size() / 2);
					int rotation = (new Random()).nextInt(100);

					if (GameConfig.roomDetails.userId == idwin) {
						
						actors = CardHelper.sortByMode(actors, 1);
						for (int i = 0; i < actors.size(); i++) {
							CardActor card = actors.get(i);
							CardActor.moveToSeatBottom(card, xPos, rotation);
							mySeat.cards.remove(card);
							xPos++;
							playedCards.add(card);
						}
					} else {
						for (CardActor card : actors) {
							playedCards.add(card);
							mainStage.addActor(card);

							int lostPos = this.getSeatPosition(idwin);
							if (lostPos == 1) {
								CardActor.moveToSeatRight(card, xPos, rotation);
							}
							if (lostPos == 2) {
								CardActor.moveToSeatTop(card, xPos, rotation);
							}
							if (lostPos == 3) {
								CardActor.moveToSeatLeft(card, xPos, rotation);
							}
							xPos++;
						}
					}

				}

				// Final balances are written to roomDetails for the user, to the matching
				// PlayerState and to the seat label, so that all three agree.
				for (CashList cl : end.getCashList()) {
					if (cl != null) {
						long cashUid = cl.getUid();
						if (cashUid == GameConfig.roomDetails.userId) {
							GameConfig.roomDetails.money = cl.getCash();
						}
						
						PlayerState p = GameConfig.gameRoom
								.findPlayer(cl.getUid());
						if (p != null) {
							p.money = cl.getCash();
						}
						SpecialEffectGroup seat = this.findSeatById(cashUid);
						if (seat != null) {
							seat.chips = cl.getCash();
							seat.refreshChips();
						}

					}
				}
				for (IntPairResponse toi : end.getToiList()) {
					if (toi != null) {
						PlayerState p = GameConfig.gameRoom.findPlayer(toi
								.getFirst());
						if (p != null) {
							p.order = toi.getSecond();
						}
					}
				}

				// remainCard, matchMoney and visibleCards stored here feed the card reveal and the
				// banners in the per-player loop below.
				for (ResultList r : end.getResultList()) {

					PlayerState p = GameConfig.gameRoom.findPlayer(r.getUid());
					if (p != null) {
						p.remainCard = r.getCards();
						p.matchMoney = r.getMoney();
						p.visibleCards = r.getNote();
					}

				}
				for (OutOfMoneyResponse o : end.getOutOffMoneyList()) {

					long uid = o.getId();
					// The user is marked ready to leave: resetRoom switches screens on the next
					// deal, and ScreenSwitchRunnable runs after 4 seconds. The toast is skipped
					// when the user has already registered to leave.
					if (uid == GameConfig.roomDetails.userId) {

						mySeat.isReady = true;

						// Example: with a betAmount of 1000 and maxPlayers 4, a balance under 4000
						// shows the toast.
						if (!GameConfig.dealing
								&& GameConfig.roomDetails.money < GameConfig.gameRoom.betAmount
										* GameConfig.maxPlayers) {
							showToast(Assets.getString("game-sc-thoat"), 0, 500, true);
						}
						mySeat.addAction(Actions.sequence(
								Actions.delay(4.0f),
								Actions.run(new ScreenSwitchRunnable(
										SamScreen.this))));
					} else {

						SpecialEffectGroup seat = this.findSeatById(uid);
						if (seat != null) {

							// Another player who ran out of money has their seat and cards removed
							// after 5 seconds.
							seat.isReady = true;
							seat.addAction(Actions.sequence(Actions.delay(5.0f),
									Actions.removeActor()));
							for (CardActor card : seat.cards) {
								if (card != null) {
									card.addAction(Actions.sequence(
											Actions.delay(5.0f),
											Actions.removeActor()));
								}
							}
						}
					}
					PlayerState p = GameConfig.gameRoom.findPlayer(uid);
					if (p != null) {
						p.isOut = true;
					}
				}

			
                // Moves the owner marker to the new owner given by the server; turnUserId is the
                // id that refreshContent and handleJoin check.
                if (end.getNewOwner() > 0) {
                    long uid = end.getNewOwner();
                    GameConfig.gameRoom.turnUserId = uid;
                    SpecialEffectGroup seat = this.findSeatById(uid);
                    if (seat != null) {
                    	seat.setOwnerVisible(true);
                    }
                }
				
				// Hides the back cards and turn markers of every seated opponent before the real
				// hands are revealed.
				for (SpecialEffectGroup seat : this.seats) {
					if (seat != null) {
						if (!seat.isInviteSlot) {

							if (seat.cards != null) {
								for (CardActor c : seat.cards) {
									c.setVisible(false);
								}
							}
							seat.setBaoMotVisible(false);
							seat.setBobaiEffect(false);
							seat.setChipStackActive(false);
						}
					}
				}
				
			
				// show the remaining cards of every player
				for (PlayerState player : GameConfig.gameRoom.players) {
					if (player != null) {
						if (!player.isObserve) {
							int seat = this.getSeatPosition(player.id);

							long pid = player.id;
							if (player.remainCard!=null && !player.remainCard.equals("")) {

								int row = 1;
								int[] excepts = null;
								if (player.visibleCards != null && player.visibleCards.length() > 0) {
									excepts = GameUtils
											.parseIntArray(player.visibleCards);
								}
								int[] indexs = GameUtils
										.parseIntArray(player.remainCard);

								if (excepts != null && excepts.length > 0) {
									indexs = GameUtils.excludeValues(excepts,
											indexs);
								}

								int xPos = -(indexs.length / 2);

								if (pid == GameConfig.roomDetails.userId) {
									// ---------- 1. MY CARDS ---------
									if (winType == 6 || winType == 8
											|| winType == 10 || winType == 7
											|| winType == 9 || winType == 11
											|| winType == 12 || winType == 13) {
										int pos = 0;
										for (int index : indexs) {
											CardActor card = cardFactory
													.showCard(index);
											card.setVisible(true);
											card.locked = true;
											if (winType != 6) {
												card.setPosition(dropX, dropY);
												mainStage.addActor(card);

												CardActor.moveToHand(card, pos);
												pos++;
											}
										}
									}
								} else {

									// ----------------POSITION TOP --------------
									if (seat == 2) {

										int pos = -(indexs.length / 2);

										for (int index : indexs) {

											CardActor card = cardFactory
													.showCardExcept(index,
															excepts);
											card.setVisible(true);
											card.locked = true;
											card.setScale(0.45f);
											card.setPosition(1000, 710);
											mainStage.addActor(card);
											CardActor.moveToCenter(card, pos);

											row++;
											pos++;
										}
									} else {

										// -------- RIGHT / LEFT -------------
										int pos = -(indexs.length / 2);
										List<CardActor> cards = new ArrayList<CardActor>();
										for (int index : indexs) {
											CardActor card = cardFactory
													.showCardExcept(index,
															excepts);
											cards.add(card);
											card.setVisible(true);
											card.locked = true;
											card.setScale(0.45f);
											if (seat == 1) {
												card.setPosition(1550, 400);
												CardActor.moveToRight(card, pos);
											} else if (seat == 3) {
												card.setPosition(160, 400);
												CardActor.moveToLeft(card, pos);
											}

											row--;
											pos++;
										}

										// The side hands are added to the stage in reverse, so the
										// first card in the list is drawn on top.
										Collections.reverse(cards);

										for (CardActor card : cards) {
											mainStage.addActor(card);
										}

									}

								}

							}
							
							
							SpecialEffectGroup player_seat = this.findSeatById(player.id);
							// The player matching getIdWin plays an effect chosen from winType;
							// everyone else gets effect 0 or 1, or the den lang marker if they
							// lost money under types 4 to 6.
							if (player.id == idwin) {

								if (winType == 5 || winType == 7 || winType == 8
										|| winType == 9 || winType == 10
										|| winType == 11 || winType == 12
										|| winType == 13) {
									player_seat.playResultEffect(winType);
								} else if (winType == 6) {
									player_seat.playResultEffect(0);
								} else if (winType == 2) {
									player_seat.playResultEffect(1);
								} else {
									player_seat.playResultEffect(0);
								}
							} else {
								if (winType == 4 || winType == 5 || winType == 6) {

									if (player.matchMoney < 0) {
										player_seat.setDenLangVisible(true);
									} else if (winType == 5) {
										if (player.matchMoney < 0) {
											player_seat.playResultEffect(winType);
										} else if (winType == 2) {
											player_seat.playResultEffect(0);
										} else {
											player_seat.playResultEffect(1);
										}
									} else if (winType == 2) {
										player_seat.playResultEffect(0);
									} else {
										player_seat.playResultEffect(1);
									}
								} else if (winType == 2) {
									player_seat.playResultEffect(0);
								} else {
									player_seat.playResultEffect(1);
								}
							}
							
							// Each player's match result banner appears at their seat. For the
							// winner the boolean argument is true unless winType is 2 or 5, and
							// for every other player that choice is inverted.
							if (seat == 0) {

								if (player.id == idwin) {
									if (winType != 2 && winType != 5) {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, true, 800,
												480, 0, 40);
									} else {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, false, 800,
												480, 0, 40);
									}
								} else {
									if (winType == 2 || winType == 5) {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, true, 800,
												480, 0, 40);
									} else {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, false, 800,
												480, 0, 40);
									}
								}
							}							
							if (seat == 1) {

								if (player.id == idwin) {
									if (winType != 2 && winType != 5) {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, true, 1800,
												550, 0, 40);
									} else {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, false, 1800,
												550, 0, 40);
									}
								} else {
									if (winType == 2 || winType == 5) {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, true, 1800,
												550, 0, 40);
									} else {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, false, 1800,
												550, 0, 40);
									}
								}
							}
							if (seat == 2) {
								if (player.id == idwin) {
									if (winType != 2 && winType != 5) {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, true, 1000,
												970, 0, -40);
									} else {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, false, 1000,
												970, 0, -40);
									}
								} else {
									if (winType == 2 || winType == 5) {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, true, 1000,
												970, 0, -40);
									} else {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, false, 1000,
												970, 0, -40);
									}
								}
							}
							if (seat == 3) {
								if (player.id == idwin) {
									if (winType != 2 && winType != 5) {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, true, 280,
												550, 0, 40);
									} else {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, false, 280,
												550, 0, 40);
									}
								} else {
									if (winType == 2 || winType == 5) {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, true, 280,
												550, 0, 40);
									} else {
										CardHelper.showScoreBanner(mainStage,
												player.matchMoney, false, 280,
												550, 0, 40);
									}
								}
							}
							
							
						}
					}
				}
				
				// The centre effect for the local view: types 7 to 13 show their own effect, and
				// the others show effect 0 or 1 lower on the screen. Nothing is shown here for a
				// local seat flagged isOnline that did not win.
				if (GameConfig.roomDetails.userId == idwin) {
					if (winType == 7 || winType == 8 || winType == 9
							|| winType == 10 || winType == 11 || winType == 12
							|| winType == 13) {
						CardHelper.showActionButton(mainStage, 960, 540, 0,
								0, winType);
					} else if (winType == 2) {
						CardHelper.showActionButton(mainStage, 540, 185, 0,
								0, 1);
					} else {
						CardHelper.showActionButton(mainStage, 540, 185, 0,
								0, 0);
					}
				} else if (!mySeat.isOnline) {
					if (winType == 7 || winType == 8 || winType == 9
							|| winType == 10 || winType == 11 || winType == 12
							|| winType == 13) {
						CardHelper.showActionButton(mainStage, 960, 540, 0,
								0, winType);
					} else if (winType == 6 && mySeat.chips < 0) {
						CardHelper.showActionButton(mainStage, 540, 185, 0,
								0, 1);
					} else if (winType == 2) {
						CardHelper.showActionButton(mainStage, 540, 185, 0,
								0, 0);
					} else {
						CardHelper.showActionButton(mainStage, 540, 185, 0,
								0, 1);
					}
				}
				// Ends the match: render then waits in STATE_WAIT_NEW, and resetAfterEnd schedules
				// the cleanup with a delay so the results stay visible for a while.
				state = GameState.STATE_END;
				viewerNextState = GameState.STATE_WAIT_NEW;
				resetAfterEnd();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void handleGameStart(GetPokerResponse poker) {
		// The sort mode is reset so that the advanceTurn after dealing sorts with mode 1.
		selectedIndex = 0;
		if (poker.getMatchId() == GameConfig.gameRoom.matchId) {
			if (poker.getMatchId() == GameConfig.gameRoom.matchId) {
				// Wipes the previous round's actors and recreates the card factory before the new
				// deal starts.
				resetRoom();
				try {
					this.waitPanel.clearActions();

					this.waitPanel.setVisible(false);
				} catch (Exception e) {
				}
				// The user is treated as a viewer from the deal until handleNewRound clears the
				// flag.
				GameConfig.gameRoom.isViewer = true;

				GameConfig.gameRoom.lastActionId = -1;
				GameConfig.gameRoom.ownerId = -1;
				
				this.seatOneBadge.reset();
				this.seatTwoBadge.reset();
				this.seatThreeBadge.reset();

				Vector<Long> players = poker.getOrderList();
				// The player array is rebuilt in the server's order, which refreshContent maps
				// onto seat positions.
				GameConfig.gameRoom.players = TableUtils.resolvePlayers(players);

				if (poker.getBeginId() > 0) {
					GameConfig.gameRoom.ownerId = poker.getBeginId();
				} else {
					GameConfig.gameRoom.ownerId = -1;
				}

				if (poker.getCard() != null) {
					// The deal list arrives as '#'-separated integers. Empty tokens are skipped
					// and tokens that cannot be parsed become 0, so "12#5##x" gives [12, 5, 0].
					String[] seats = poker.getCard().split("#");
					GameTable.seatIds = new Vector<Integer>();
					for (String se : seats) {
						if (se != null) {
							try {
								if (!se.equals("")) {
									GameTable.seatIds.add(Integer.valueOf(se));
								}
							} catch (Exception e) {
								GameTable.seatIds.add(0);
								e.printStackTrace();
							}
						}
					}
				}
				
				
				if (poker.getMatchNum() > 0) {
					GameConfig.gameRoom.dealerSeat = poker.getMatchNum();
				}
			}
			
			refreshContent();
		}
	}

	@Override
	protected void refreshContent() {
		PlayerState[] ps = GameConfig.gameRoom.players;
		if (seats != null) {
			seats.clear();
		}
		seats = new Vector<SpecialEffectGroup>();
		if (ps != null) {
			// seats 1..3 are filled clockwise starting after the local player
			if (GameConfig.gameRoom.myIndex == 0) {
				this.createSeatAt(ps[1], 1);
				this.createSeatAt(ps[2], 2);
				this.createSeatAt(ps[3], 3);
			}
			if (GameConfig.gameRoom.myIndex == 1) {
				createSeatAt(ps[2], 1);

				createSeatAt(ps[3], 2);
				createSeatAt(ps[0], 3);
			}
			if (GameConfig.gameRoom.myIndex == 2) {

				createSeatAt(ps[3], 1);
				createSeatAt(ps[0], 2);

				createSeatAt(ps[1], 3);

			}
			if (GameConfig.gameRoom.myIndex == 3) {

				createSeatAt(ps[0], 1);
				createSeatAt(ps[1], 2);

				createSeatAt(ps[2], 3);

			}
		}

		// The snapshot is taken before any of the new seats are on the stage, so only the previous
		// seat actors are removed here.
		SnapshotArray array = new SnapshotArray<Actor>(
				mainStage.getActors());
		for (Actor a : (SnapshotArray<Actor>) array) {
			if (a instanceof SpecialEffectGroup) {
				a.setVisible(false);
				a.addAction(Actions.removeActor());
				a.remove();
			}
		}
		System.gc();

		// Empty placeholder seats fill all three positions; the real seats added afterwards are
		// drawn over them, slightly offset.
		SpecialEffectGroup seat1 = createSeatAt(null, 1);

		SpecialEffectGroup seat2 = createSeatAt(null, 2);
		SpecialEffectGroup seat3 = createSeatAt(null, 3);

		seat1.setPosition(1678, 462);
		seat2.setPosition(842, 854);
		seat3.setPosition(36, 464);

		mainStage.addActor(seat1);

		mainStage.addActor(seat2);
		mainStage.addActor(seat3);

		// own seat
		createOwnSeat();

		// pos starts at 2 and goes up for every entry of seats, so the spectator back cards use
		// arguments 10, 15 and 20 in turn.
		int pos = 2;
		for (SpecialEffectGroup seat : seats) {

			if (seat != null) {
				seat.addListener(new AddActorListener(this, seat));
				
				if (seat.seatPosition == 1) {
					seat.setPosition(1698, 423);
				} else if (seat.seatPosition == 2) {
					seat.setPosition(862, 814);
				} else if (seat.seatPosition == 3) {
					seat.setPosition(56, 423);
				}
				
				if (seat.playerId == GameConfig.gameRoom.turnUserId) {
					seat.setOwnerVisible(true);
				}

				mainStage.addActor(seat);
				

				// A spectator or a resuming player sees one back card per seated opponent, and
				// that opponent's badge shows their numHand value.
				if ((state == GameState.STATE_VIEWER || state == GameState.STATE_WAIT_END)
						&& (!seat.isInviteSlot && !seat.isOnline)) {
					CardActor card = cardFactory.createBackCard(pos * 5);
					card.locked = true;
					card.setVisible(true);
					mainStage.addActor(card);
					viewerCards.add(card);
					seat.cards.add(card);

					if (seat.seatPosition == 1) {

						seatOneBadge.setVisible(true);
						seatOneBadge.addCount(seat.seatIndex);
						card.setPosition(1475, 440);
						seatOneBadge.toFront();
					} else if (seat.seatPosition == 2) {
						seatTwoBadge.setVisible(true);
						seatTwoBadge.addCount(seat.seatIndex);
						card.setPosition(1052, 846);
						seatTwoBadge.toFront();

					} else if (seat.seatPosition == 3) {
						seatThreeBadge.setVisible(true);
						seatThreeBadge.addCount(seat.seatIndex);
						card.setPosition(256, 440);
						seatThreeBadge.toFront();
					}
				}

			}
			pos++;
		}
		if (mySeat != null) {
			if (GameConfig.gameRoom.isOwner()) {
				mySeat.setOwnerVisible(true);
			}
			
			mySeat.setPosition(55, 60);
			mainStage.addActor(mySeat);

			if (state == GameState.STATE_VIEWER) {

				mySeat.isOnline = true;
				mySeat.setWaitEffect(true);
				this.hintPanel.setVisible(true);
			}
		}

		// On resume, the stored room fields restore the view: a bao sam caller in samId, an open
		// bao sam window, or the turn buttons if ownerId is the user.
		if (state == GameState.STATE_WAIT_END) {
			
			if (GameConfig.gameRoom.samId > 0) {
				if (GameConfig.gameRoom.ownerId == GameConfig.roomDetails.userId) {
					playButton.setVisible(true);
					if (!GameConfig.gameRoom.isPlaying) {
						skipButton.setVisible(true);
					}
				}
				SpecialEffectGroup seat = this.findSeatById(GameConfig.gameRoom.samId);
				if (seat != null) {
					seat.setBaoSamVisible(true);
					
					seat.setChipStack(true, GameConfig.dealTimeSec);
				}
				
			}else {
				
				if (GameConfig.gameRoom.samCall && !GameConfig.gameRoom.nonCamCall) {
					this.baoSamCountdown.setVisible(true);
					this.baoSamCountdown.startCountdown(GameConfig.gameRoom.bannerState);
					this.baoSamButton.setVisible(true);
					this.cancelSamButton.setVisible(true);
					
				}else {
					if (GameConfig.gameRoom.ownerId == GameConfig.roomDetails.userId) {
						playButton.setVisible(true);
						if (!GameConfig.gameRoom.isPlaying) {
							skipButton.setVisible(true);
						}
					}
				}
			}
			
			
			//------ hien thi cards goi ---------------------
			if (GameConfig.gameRoom.roomTitle != null && !GameConfig.gameRoom.roomTitle.equals("")) {
				List<CardActor> actors = new ArrayList<CardActor>();

				String[] cardTitle = GameConfig.gameRoom.roomTitle.split("#");
				for (String t : cardTitle) {
					CardActor actor = cardFactory.showCardByName(t);
					actor.setVisible(true);
					actor.locked = true;
					actors.add(actor);
					mainStage.addActor(actor);
				}
				
				if (actors.size() > 0) {
					int xPos = -(actors.size() / 2);
					int rotation = (new Random()).nextInt(100);
					for (int i = actors.size() - 1; i >= 0; i--) {
						CardActor card = actors.get(i);
						card.setPosition(960, 540);
						CardActor.dealToSeatBottom(card, xPos, rotation);
						mySeat.cards.remove(card);
						xPos++;
						playedCards.add(card);
					}
				}
			}
			GameConfig.gameRoom.roomTitle = "";
			
			//---- add cards minh ---------------------
			if (GameConfig.gameRoom.lastMessage != null && !GameConfig.gameRoom.lastMessage.equals("")) {
				String[] cardString = GameConfig.gameRoom.lastMessage.split("#");

				int index = 0;
				for (String t : cardString) {
					CardActor cardActor = cardFactory.showCardByName(t);
					cardActor.setZIndex(index);
					cardActor.position = index;
					cardActor.setVisible(true);
					mySeat.cards.add(cardActor);
					mainStage.addActor(cardActor);
					cardActor.bindDropListeners(mainStage, mySeat.cards,
							cardActor);
					CardActor.dealToHand(cardActor, index);
					index++;
				}
				this.createRootTable();
			}
			GameConfig.gameRoom.lastMessage = "";
			
		}

		// bannerState is used once as the remaining turn time for the current player's timer and
		// is then reset to 0.
		if (state == GameState.STATE_VIEWER || state == GameState.STATE_WAIT_END) {
			
			SpecialEffectGroup seat = this.findSeatById(GameConfig.gameRoom.ownerId);
			if (seat != null) {
				seat.setChipStack(true, GameConfig.gameRoom.bannerState);
			}
			GameConfig.gameRoom.bannerState = 0;
		}
	
	}

	/**
	 * Takes the lowest free position from 1 to 3; with seats at 1 and 3, for example, the new
	 * player gets 2. If all three are taken, index stays 0.
	 */
	public SpecialEffectGroup createSeat(PlayerState player) {
		int index = 0;
		for (int i = 1; i < 4; i++) {
			boolean have = false;
			for (SpecialEffectGroup se : seats) {
				if (se != null) {
					if (se.seatPosition == i) {
						have = true;
					}
				}
			}

			if (!have) {
				index = i;
				break;
			}
		}
		SpecialEffectGroup seat = createSeatAt(player, index);
		if (seat.seatPosition == 1) {
			seat.setPosition(1698, 423);
		} else if (seat.seatPosition == 2) {
			seat.setPosition(862, 814);
		} else if (seat.seatPosition == 3) {
			seat.setPosition(56, 423);
		}

		return seat;
	}

	/**
	 * Only a player who is present and not out gets a full seat added to seats; a null or out
	 * player gets an empty placeholder built on overlayStage.
	 */
	protected SpecialEffectGroup createSeatAt(PlayerState player, int index) {
		SpecialEffectGroup seat;
		if (player != null && !player.isOut) {
		
			seat = new SpecialEffectGroup(player.id, index, player.userName, player.money, camera, player);
			seat.seatPosition = index;
			seat.seatIndex = player.numHand;

			if (player.isObserve) {
				seat.setWaitEffect(true);
			}

			seats.add(seat);
		} 
		else {
			
			seat = new SpecialEffectGroup(index, overlayStage);
			seat.seatPosition = index;
		}

		return seat;
	}

	public SpecialEffectGroup createOwnSeat() {
		// The local seat is built from roomDetails rather than from the room's player list, and
		// only the avatar is copied into its PlayerState.
		PlayerState p = new PlayerState();
		p.avatar = GameConfig.roomDetails.avatar;
		mySeat = new SpecialEffectGroup(GameConfig.roomDetails.userId,
				0, GameConfig.roomDetails.nickname, GameConfig.roomDetails.money,
				camera, p);
		mySeat.messageButton.setVisible(true);
		mySeat.messageButton.addListener(new ShowDialogListener(this));
		return mySeat;
	}

	/**
	 * Returns 0 for the user, the seat position for a seated opponent, and -1 for anyone else, so
	 * callers comparing against 1 to 3 skip unknown ids.
	 */
	public int getSeatPosition(long idOrder) {
		if (GameConfig.roomDetails.userId == idOrder)
			return 0;
		for (SpecialEffectGroup seat : this.seats) {
			if (seat.playerId == idOrder) {
				return seat.seatPosition;
			}
		}
		return -1;
	}

	/**
	 * Checks mySeat first, then the opponent seats; returns null for an id that has no seat.
	 * mySeat must not be null here.
	 */
	protected SpecialEffectGroup findSeatById(long id) {

		if (mySeat.playerId != id) {
			for (SpecialEffectGroup seat : this.seats) {
				if (seat.playerId == id) {

					return seat;
				}
			}
		} else {
			return mySeat;
		}
		return null;
	}

	@Override
	protected void handleMessage(CancelResponse cancel) {
		
		long uid = cancel.getUid();

		// Action 1 only toggles a leave registration. Any other action means the player has
		// actually left.
		if (cancel.getAction() == 1) {
			SpecialEffectGroup seat = findSeatById(uid);
			// registered to leave after this round
			if (cancel.getCode()) {
				if (uid == GameConfig.roomDetails.userId) {
					showToast("Bạn đã đăng ký rời bàn thành công", 100, 400, true);
					// dealing records the user's leave registration; handleNewRound reads it to
					// skip the out-of-money toast.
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
			// leave registration cancelled
			} else {
				if (uid == GameConfig.roomDetails.userId) {
					showToast("Bạn hủy đã đăng ký rời bàn thành công", 100, 400, true);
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
		} else {
			if (uid == GameConfig.roomDetails.userId) {
				// The user leaving the table closes this screen and returns to SamLocHandler.
				gameApp.showScreen(new SamLocHandler(gameApp));
			} else {
				// If the leaver held the turn, the server names the next player: the user gets the
				// buttons and STATE_DROP, and anyone else gets the turn timer.
				if (cancel.getNextId() > 0) {
					long newChuong = cancel.getNextId();
					if (GameConfig.roomDetails.userId == newChuong) {
						state = GameState.STATE_DROP;
						playButton.setVisible(true);
						skipButton.setVisible(true);

					} else {
						SpecialEffectGroup seat = findSeatById(newChuong);
						seat.setChipStack(true, GameConfig.dealTimeSec);
						state = GameState.STATE_WAIT_ANOTHER;
					}
				}

				// The new room owner id comes from getNewOwner. Ownership markers on every seat
				// follow it.
				if (cancel.getNewOwner() > 0) {
					GameConfig.gameRoom.turnUserId = cancel.getNewOwner();
				
					if (GameConfig.roomDetails.userId == GameConfig.gameRoom.turnUserId) {
						this.waitPanel.refreshStartButton();
						mySeat.setOwnerVisible(true);
						showToast(Assets.getString("game-sc-chuphong"), 100, 500, true);
					}else {
						mySeat.setOwnerVisible(false);
					}
					for (SpecialEffectGroup seat : this.seats) {
						if (seat != null) {
							if (seat.playerId == GameConfig.gameRoom.turnUserId) {
								seat.setOwnerVisible(true);
							} else {
								seat.setOwnerVisible(false);
							}
						}
					}
				}

				PlayerState p = GameConfig.gameRoom.findPlayer(uid);
				if (p != null) {
					p.isOut = true;
				}
				// The leaver's badge is reset and hidden, their cards are removed, and their seat
				// fades out after 3 seconds once it has been dropped from seats.
				SpecialEffectGroup seat = findSeatById(uid);

				if (seat != null) {

					if (seat.seatPosition == 1) {
						this.seatOneBadge.reset();
						this.seatOneBadge.setVisible(false);
					}
					if (seat.seatPosition == 2) {
						this.seatTwoBadge.reset();
						this.seatTwoBadge.setVisible(false);
					}
					if (seat.seatPosition == 3) {
						this.seatThreeBadge.reset();
						this.seatThreeBadge.setVisible(false);
					}

					if (seat != null) {
						for (CardActor card : seat.cards) {
							if (card != null) {
								card.addAction(Actions.removeActor());
							}
						}
						this.seats.remove(seat);
						seat.addAction(Actions.sequence(Actions.delay(3.0f),
								Actions.alpha(0, 0.4f), Actions.removeActor(seat)));
					}

				
				}

				GameConfig.gameRoom.removePlayer(uid);
				GameConfig.gameRoom.removeFoldedPlayers();
				System.gc();
				// When only the user remains at the table, play returns to START, except during
				// the post-match wait, which runs to its end.
				if (GameConfig.gameRoom.countPlayers() == 1
						&& !GameConfig.gameRoom.isViewer) {
					// waiting new round
					if (state != GameState.STATE_WAIT_NEW) {
						state = GameState.START;
					}
					
				}
			}
		}
	}

	
	/**
	 * Seats a newly joined player at a free position. When the count reaches 2, the previous
	 * round's leftovers are cleared, because a game can now start.
	 */
	public void handleJoin(JoinedResponse join) {

		if (join.isSuccess()) {
			
			if (join.getMatchId() == GameConfig.gameRoom.matchId) {

				PlayerState player = GameConfig.gameRoom.addPlayer(join);

				SpecialEffectGroup seat = createSeat(player);

				if (seat.playerId == GameConfig.gameRoom.turnUserId) {
					seat.setOwnerVisible(true);
				}

			
				if (GameConfig.gameRoom.isViewer) {

					// A spectator sees new arrivals dimmed to 70% opacity with the wait effect on.
					seat.getColor().a = 0.7f;

					seat.setWaitEffect(true);
				} else {
					if (GameConfig.gameRoom.maxPlayers > GameConfig.turnTimeSec) {
						seat.setWaitEffect(true);
					}
				}

				MusicManager.playSoundForEvent(
						116);


				seat.setZIndex(0);

				mainStage.addActor(seat);

				if (GameConfig.gameRoom.countPlayers() == 2 && !GameConfig.gameRoom.isViewer) {
					
					
					// Cards, banners and effects from the last round are removed after 2 seconds,
					// and ResetStateRunnable runs on the new seat after 1 second.
					SnapshotArray array = new SnapshotArray<Actor>(
							mainStage.getActors());
					for (Actor a : (SnapshotArray<Actor>) array) {
						if (a instanceof CardActor) {
							if (a != null) {
								a.addAction(Actions.sequence(Actions.delay(2.0f),
										Actions.removeActor()));
							}
						}
					}
					for (Actor a : (SnapshotArray<Actor>) array) {
						if (a instanceof ScoreDisplay) {
							a.addAction(Actions.sequence(Actions.delay(2.0f),
									Actions.removeActor()));
						}
					}
					for (Actor a : (SnapshotArray<Actor>) array) {
						if (a instanceof EffectGroup) {
							a.addAction(Actions.sequence(Actions.delay(2.0f),
									Actions.removeActor()));
						}
					}
					
					if (mySeat.cards != null)
						mySeat.cards.clear();
					
					seat.addAction(Actions.sequence(Actions.delay(1.0f),
						Actions.run(new ResetStateRunnable(SamScreen.this))
					));
				}
			}
		}
	}

	/**
	 * Clears the table after a match. Unlike resetRoom, it delays actor removal by 6 seconds so
	 * the results remain visible, and it keeps the seats of players who are still present.
	 */
	public void resetAfterEnd() {
		this.seatThreeBadge.reset();
		this.seatTwoBadge.reset();
		this.seatOneBadge.reset();

		this.seatOneBadge.setVisible(false);
		this.seatTwoBadge.setVisible(false);
		this.seatThreeBadge.setVisible(false);

		SnapshotArray array = new SnapshotArray<Actor>(
				mainStage.getActors());
		for (Actor a : (SnapshotArray<Actor>) array) {
			if (a instanceof ScoreDisplay || a instanceof ParticleSpawner
					|| a instanceof EffectGroup || a instanceof CardActor) {
				a.addAction(Actions.sequence(Actions.delay(6), Actions.removeActor(a)));
			}
		}
	
		hintPanel.setVisible(false);
		mySeat.cards.clear();
		mySeat.setWaitEffect(false);

		frameTicks = 0;
		turnTime = 0;
		lastTurnTime = 0;
		playedCards = new ArrayList<CardActor>();

		for (SpecialEffectGroup seat : this.seats) {
			if (seat != null) {
				seat.cards.clear();
				seat.setWaitEffect(false);
				seat.getColor().a = 1.0f;
				seat.setChipStack(false, 0);
			}
		}
		
		for (PlayerState p : GameConfig.gameRoom.players) {
			if (p != null) {
				// Players still present, and the user in every case, are reset for the next round.
				// The seats of other players who are out are removed after 5 seconds and dropped
				// from seats.
				if (!p.isOut || p.id == GameConfig.roomDetails.userId) {
					p.reset();
					
					p.isObserve = false;
				} else {
					SpecialEffectGroup o = this.findSeatById(p.id);
					o.addAction(Actions.sequence(Actions.delay(5),Actions.removeActor(o)));
					seats.remove(o);
				}
			}
		}

		GameConfig.gameRoom.removeFoldedPlayers();
		if (cardFactory != null) {
			cardFactory.clear();
		}
		cardFactory = null;
		roundCount = 0;
		scores = new int[13];
		System.gc();
		createCardFactory();

		waitPanel.setRemaining(0);
		waitPanel.clearActions();
		// waitPanel reappears after turnTimeSec + 2 seconds; for example, a turnTimeSec of 10
		// brings it back after 12 seconds, just after STATE_WAIT_NEW ends.
		waitPanel.addAction(Actions.sequence(Actions.delay(GameConfig.turnTimeSec + 2), Actions.visible(true)));
	}
}
