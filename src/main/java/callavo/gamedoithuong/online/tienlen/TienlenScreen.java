/*
 * Runs a four-seat card table screen in which the local player sits at seat 0 and the other
 * players sit at seats 1 (right), 2 (top) and 3 (left). processRound turns each server message
 * into a handler call; the handlers change the static state and nextState fields, the player
 * panels, the card lists and the three card counters, and render then moves state forward on
 * turnTime timers. A match runs in this order: onMatchStart fills GameTable.seatIds and sets
 * STATE_DEAL, and render then calls dealCards once per tick. DEAL_WAIT_SOFT and DEAL_SOFT sort the
 * hand, and updateButtons at DEAL_END picks who plays first. handlePlayResponse then handles each
 * play or pass. onNewRound shows the results, and resetRound removes them after a delay.
 */
package callavo.gamedoithuong.online.tienlen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.SnapshotArray;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.game.tienlen.GameState;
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
import callavo.gamedoithuong.online.response.GetUserInfoResponse;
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
import callavo.gamedoithuong.online.ui.EffectGroup;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.ParticleSpawner;
import callavo.gamedoithuong.online.ui.ScoreDisplay;
import callavo.gamedoithuong.online.ui.actions.ActionFactory;
import callavo.gamedoithuong.online.taixiu.BetPanel;
import callavo.gamedoithuong.online.taixiu.TaiXiuDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * The generic argument makes the inherited player-panel logic work with CardEffectActor. All table
 * positions below are given in mainStage coordinates.
 */
public class TienlenScreen extends AbstractGameScreen<CardEffectActor> {
	static String logTag = "TienlenScreen";
	private Image skipButton, playButton, arrangeButton;
	/**
	 * The local player's panel. Because the field is static, all instances share one value. The
	 * constructor sets it to null, and createMyPlayer builds a new one on each refreshContent.
	 */
	public static CardEffectActor selfPlayer;

	/**
	 * These show how many face-down cards the right (seat 1), top (seat 2) and left (seat 3)
	 * opponents hold. They count up while cards are dealt and down on each card played.
	 */
	private CardCounter rightCounter, topCounter, leftCounter;
	/**
	 * Static, so all instances read and write the same state. nextState is only consulted by the
	 * STATE_VIEWER case in render, and onNewRound also sets it.
	 */
	public static GameState state = GameState.START, nextState = GameState.START;
	/**
	 * Every face card and back card on the table comes from this deck. The resets set it to null
	 * and then rebuild it through initDeck.
	 */
	private CardDeck cardFactory;
	/**
	 * Holds panels of occupied seats other than the local one. createPlayer adds to it only for a
	 * non-null user who is not out, so empty-seat placeholders never appear here.
	 */
	private Vector<CardEffectActor> players = new Vector<CardEffectActor>();
	/**
	 * Collects the cards played onto the table during a match. resetPlayedCards walks this list at
	 * each new round, and both resets replace it with an empty list.
	 */
	public List<TienlenCard> playedCards = new ArrayList<TienlenCard>();
	/**
	 * Holds the single back card that refreshContent places beside each opponent while the local
	 * player watches a running match. onNewRound hides these cards.
	 */
	public List<TienlenCard> dealtCards = new ArrayList<TienlenCard>();

	/**
	 * The static selfPlayer is cleared here so that the panel of an earlier screen is not found by
	 * getPlayerById before createMyPlayer runs.
	 */
	public TienlenScreen(ScreenTransitionGame content) {
		super(content);
		
		selfPlayer = null;
	}

	/**
	 * Delegates to getPlayerById, so the local player's own id resolves to selfPlayer.
	 */
	@Override
	public PlayerSeat findPlayerPanel(long id) {
		return getPlayerById(id);
	}

	/**
	 * Picks the starting state from the room and then builds the screen. A viewer starts in
	 * STATE_VIEWER unless a match end is already pending. A seated player in a room with
	 * dealerSeat > 0 starts as a viewer and waits for a ready state when maxPlayers exceeds
	 * waitTimeSec; otherwise that player waits to be ready at once. With no dealerSeat, the owner
	 * sees the start hint and everyone else waits to be ready.
	 */
	@Override
	public void show() {
		super.show();
		this.selectedIndex = 1;

		if (GameConfig.gameRoom.isViewer) {
			if (state != GameState.STATE_WAIT_END)
				state = GameState.STATE_VIEWER;
			waitPanel.setVisible(false);
		}
		else
		{
			if (GameConfig.gameRoom.dealerSeat > 0)
			{
				if ((GameConfig.gameRoom.maxPlayers > GameConfig.waitTimeSec)){
					state = GameState.STATE_VIEWER;
					nextState = GameState.STATE_WAIT_READY;
				}
				else
					state = GameState.STATE_WAIT_READY;
			}
			else
			{
				if (GameConfig.gameRoom.isOwner())
					state = GameState.START;
				else
					state = GameState.STATE_WAIT_READY;
			}
		}

		// The deck must exist before refreshContent runs, because refreshContent draws back cards
		// from cardFactory.
		initDeck();

		buildLayout();
 
		playButton = ImageFactory.createImage("db-btn-danh");
		playButton.addListener(playListener());
		skipButton = ImageFactory.createImage("db-btn-bobai");
		skipButton.addListener(skipListener());

		playButton.setPosition(848, 11);
		skipButton.setPosition(1306 , 11);
		playButton.setVisible(false);
		skipButton.setVisible(false);

		rightCounter = new CardCounter();
		topCounter = new CardCounter();
		leftCounter = new CardCounter();
		rightCounter.setVisible(false);
		topCounter.setVisible(false);
		leftCounter.setVisible(false);

		rightCounter.setPosition(1555, 560);
		topCounter.setPosition(1130, 940);
		leftCounter.setPosition(335, 560);

		mainStage.addActor(rightCounter);
		mainStage.addActor(topCounter);
		mainStage.addActor(leftCounter);

		mainStage.addActor(playButton);
		mainStage.addActor(skipButton);
		MusicManager.playSoundForEvent(116);
		// updateButtons needs the buttons and refreshContent needs the counters, so both calls
		// have to come after these are created.
		updateButtons();
		refreshContent();
		
		this.showBadge();
	}

	/**
	 * Calls update2, advances the state machine one step, adds deltaTime to turnTime, and then
	 * draws the stage. Several states follow one pattern: one state sets timerPaused and zeroes
	 * turnTime, and the following state copies turnTime into lastTurnTime on its first frame and
	 * afterwards measures the elapsed time against it.
	 */
	@Override
	public void render(float deltaTime) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// custom update here
		update2(deltaTime);

		switch (state) {
		// Resets the timer and moves to STATE_READY in the same frame, so this state lasts only
		// one frame.
		case STATE_WAIT_READY: // wait for ready to play
			timerPaused = true;
			turnTime = 0;
			state = GameState.STATE_READY;

			break;
		// Waits just over one second after the first frame. With two or more players the match
		// countdown begins; a lone player falls back to START, where the start hint is shown.
		case STATE_READY: // wait for ready to play
			if (timerPaused) {
				lastTurnTime = turnTime;
				timerPaused = false;
			} else {
				if (turnTime - lastTurnTime > 1) {
					lastTurnTime = turnTime;
					if (GameConfig.gameRoom.countPlayers() > 1) {
						state = GameState.STATE_BEGIN_15S;
					} else {
						state = GameState.START;
					}
				}
			}

			break;
		// Counts turnTime from the last reset. For example, with maxPlayers 20 and waitTimeSec 15,
		// the waiting viewer becomes STATE_WAIT_READY once turnTime passes 5 seconds. Any other
		// nextState sends the screen straight to STATE_WAIT_END.
		case STATE_VIEWER:

			if (nextState == GameState.STATE_WAIT_READY) {
				if (turnTime > (GameConfig.gameRoom.maxPlayers - GameConfig.waitTimeSec)) {
					state = nextState;
					isMyTurn = true;
				}
			} else {
				state = GameState.STATE_WAIT_END;
			}
			break;
		// Starts the countdown wait by resetting the timer.
		case STATE_BEGIN_15S:
			timerPaused = true;
			turnTime = 0;
			state = GameState.STATE_WAIT_15S;
			break;
		// refreshTimer is called every frame while timerPaused stays set. Only once that flag is
		// cleared does the end of roundState hide the wait panel and move to STATE_WAIT_DEAL.
		case STATE_WAIT_15S:
			if (timerPaused) {
				refreshTimer();
			} else {
				if (roundState.isFinished()) {
					waitPanel.setVisible(false);
					state = GameState.STATE_WAIT_DEAL;
				}
			}

			break;
		// Deals one card each time more than 0.1 s has passed since the last deal. dealCards
		// switches to STATE_DEAL_WAIT_SOFT after the last card.
		case STATE_DEAL: // start dealing cards

			if (waitPanel.isVisible())
				waitPanel.setVisible(false);
			if (turnTime - lastTurnTime > 0.1) {
				dealCards(GameTable.seatIds, turnTime);
				lastTurnTime = turnTime;
			}
			break;
		// Sets each opponent counter's message to 13, the full hand size dealt in dealCards, and
		// restarts the timer for the sort step.
		case STATE_DEAL_WAIT_SOFT:
			timerPaused = true;
			turnTime = 0;
			state = GameState.STATE_DEAL_SOFT;

			rightCounter.setMessage("13");
			topCounter.setMessage("13");
			leftCounter.setMessage("13");

			break;
		// Half a second after dealing ends, advanceTurn sorts and lays out the hand. updateButtons
		// at STATE_DEAL_END then decides whether the local player opens the play.
		case STATE_DEAL_SOFT:

			if (timerPaused) {
				lastTurnTime = turnTime;
				timerPaused = false;
			}
			else {
				if (turnTime - lastTurnTime > 0.5) {
					advanceTurn();
					lastTurnTime = turnTime;

					state = GameState.STATE_DEAL_END;
					updateButtons();
				}
			}
			break;
		// onNewRound sets STATE_END. This step arms the timer so that the first frame of
		// STATE_WAIT_NEW starts roundState for turnTimeSec.
		case STATE_END:
			state = GameState.STATE_WAIT_NEW;
			timerPaused = true;
			
			break;
		case STATE_WAIT_NEW:
			if (timerPaused) {
				timerPaused = false;
				roundState.start(GameConfig.turnTimeSec);
			}
			else
			{
				if (roundState.isFinished())
				{
					state = GameState.STATE_START_NEWGAME;
				}
			}
			break;
		// Waits for the next match when two or more players remain or the local player is a
		// viewer; otherwise the lone player returns to START.
		case STATE_START_NEWGAME:
			
			if (GameConfig.gameRoom.countPlayers() > 1 || GameConfig.gameRoom.isViewer)
				state = GameState.STATE_WAIT_READY;
			else
				state = GameState.START;
			updateButtons();

			break;
		default:
			break;
		}
		

		// The time is added after the switch, so each state transition above sees the turnTime of
		// the previous frame.
		turnTime += deltaTime;

		super.render(deltaTime);
	}

	/**
	 * A new CardDeck is made on every call. Both resets clear the old deck and set it to null
	 * before calling here.
	 */
	private void initDeck() {
		cardFactory = new CardDeck();
	}

	/**
	 * The titles read "Tien len table: <matchId>" and "Bet level: <betAmount>". The arrange button
	 * is added to mainStage at the bottom right.
	 */
	@Override
	public void buildContent() {
		String title1 = "Bàn tiến lên : " + GameConfig.gameRoom.matchId;
		String title2 = "Mức cược : " + GameConfig.gameRoom.betAmount;
		arrangeButton = ImageFactory.createImage("btn-arrange");
		arrangeButton.addListener(arrangeListener());
		arrangeButton.setPosition(1616, 11);
		mainStage.addActor(arrangeButton);
		setTitles(title1, title2);
	}

	/**
	 * Every dealt card starts at this point before its animation moves it to a hand.
	 */
	private float cardX = 830, cardY = 400;

	/**
	 * Deals one step per call. frameTicks counts the cards dealt so far. The local player receives
	 * card cardSet[frameTicks], and each other seat that is neither an invite slot nor marked
	 * isOnline receives one back card. Back card ids are offset by seat: on the fourth call
	 * (frameTicks 3), seat 1 gets id 3, seat 2 gets 16 and seat 3 gets 29. Once frameTicks reaches
	 * cardSet.size(), the next call ends the deal.
	 */
	public void dealCards(Vector<Integer> cardSet, float deltaTime) {
		try {
			int count = cardSet.size();
			isMyTurn = true;

			if (frameTicks < count) {
				int realKey = cardSet.get(frameTicks);

				// deal to me
				TienlenCard card = cardFactory.getCard(realKey);
				card.isLock = true;
				// The z-index and pos follow the deal order, so each later card draws above the
				// earlier ones and keeps its slot in the hand.
				card.setZIndex(frameTicks);
				card.pos = frameTicks;
				card.setVisible(true);
				selfPlayer.hand.add(card);
				MusicManager.playSoundForEvent(138);

				card.setPosition(cardX, cardY);
				mainStage.addActor(card);
				// Makes the card draggable within the local hand list.
				card.bindDrag(mainStage, selfPlayer.hand, card);

				TienlenCard.animateToHand(card, frameTicks);

				// deal to other
				for (CardEffectActor player : players) {
					if (player != null && !player.isInviteSlot && !player.isOnline) {

						if (player.seatPosition == 1) {
							TienlenCard card1 = cardFactory.addBackCard(frameTicks);
							card1.setPosition(cardX, cardY);
							player.hand.add(card1);
							mainStage.addActor(card1);

							if (!rightCounter.isVisible())
								rightCounter.setVisible(true);
							rightCounter.addCount(1);
							rightCounter.toFront();
							TienlenCard.moveToRightSide(card1, 0);

						} else if (player.seatPosition == 2) {

							TienlenCard card1 = cardFactory.addBackCard(frameTicks + 13);
							card1.setPosition(cardX, cardY);
							player.hand.add(card1);
							mainStage.addActor(card1);

							if (!topCounter.isVisible())
								topCounter.setVisible(true);
							topCounter.addCount(1);
							topCounter.toFront();
							TienlenCard.moveToTop(card1, 0);

						} else if (player.seatPosition == 3) {

							TienlenCard card1 = cardFactory.addBackCard(frameTicks + 26);
							card1.setPosition(cardX, cardY);
							player.hand.add(card1);
							mainStage.addActor(card1);

							if (!leftCounter.isVisible())
								leftCounter.setVisible(true);
							leftCounter.addCount(1);
							leftCounter.toFront();

							TienlenCard.moveToLeftSide(card1, 0);

						}
						player.toFront();

					}
				}
				// frameTicks is only incremented here, at the end. If an exception is thrown
				// earlier in the step, the catch below prints it and the next tick deals the same
				// index again.
				frameTicks++;
			} else {
				// All cards are dealt. updateButtons has no branch for this state, so the buttons
				// keep their current visibility.
				state = GameState.STATE_DEAL_WAIT_SOFT;
				updateButtons();

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Adds a particle effect to mainStage. Both resets later find it by its ParticleSpawner type
	 * and remove it.
	 */
	@Override
	public void showProgress() {
		ParticleSpawner spawner = new ParticleSpawner();
		spawner.start(7, 540, 30, 1000, 230, 10, 1, false);
		mainStage.addActor(spawner);
		spawner.setActive(true);
	}

	/**
	 * Handles one batch of server messages while holding the batch's lock. A failed chat reply is
	 * skipped and the rest of the batch is still handled. It returns -1, even if a handler threw.
	 */
	@Override
	public int processRound(Vector<ServerMessage> messages) {

		try {
			// Locks the batch so that no other code that synchronizes on the same vector can
			// change it during the loop.
			synchronized (messages) {
				for (ServerMessage userInfo : messages) {
					// Dispatches on the message id in the "mid" field. Most handled cases end with
					// updateButtons, so the buttons follow any state change the handler made.
					switch (userInfo.getInt("mid")) {
					case 1104: // play or skip turn
						handlePlayResponse(new TurnResponse(userInfo));
						break;

					case 1103:
						handleMessage(new CancelResponse(userInfo));
						updateButtons();
						break;
					case 1106: // join user
						onPlayerJoin(new JoinedResponse(userInfo));
						updateButtons();
						break;
					// Returns to the ready wait only when the reply succeeded and its count time
					// is below 1.
					case 1108: {
						StartResponse waitRes = new StartResponse(userInfo);
						if (waitRes.getSuccess() && waitRes.getCountTime() < 1) {
							state = GameState.STATE_WAIT_READY;
						}
						updateButtons();
						break;
					}
					case 1110:
						setPlayerReady(new ReadyResponse(userInfo));
						updateButtons();
						break;
					case 1112: // start match
						onMatchStart(
								new GetPokerResponse(userInfo));
						updateButtons();
						break;
					case 1114: // end match
						onNewRound(
								new EndMatchResponse(userInfo));
						updateButtons();
						break;

					// Applies room info only for other users. Info about the local user is
					// ignored.
					case 1210: // join user info
						GetUserInfoResponse response = new GetUserInfoResponse(userInfo);

						// ignore own info
						if (response.getUserInfo().getUid() != GameConfig.roomDetails.userId) {
							applyRoomState(response);
						}

						break;
					case 1300: // chat
						ChatResponse chatMsg = new ChatResponse(userInfo);
						if (!chatMsg.getCode())
							continue;
						handleEvent(chatMsg);
						break;
					// Handles mini-game messages. Actions 7, 8 and 9 are ignored, as are all
					// messages when no TaiXiuDialog exists. For the local user's successful
					// events, action 3 deducts BetPanel.lastBet only if the chips cover it, action
					// 5 adds the silver amount, and action 6 adds the total amount. Each change is
					// copied into roomDetails.money.
					case 1801:
						TaixiuMiniResponse miniEvent = new TaixiuMiniResponse(userInfo);

						if (miniEvent.getAction() == 7
								|| miniEvent.getAction() == 8
								|| miniEvent.getAction() == 9 || TaiXiuDialog.getInstance() == null) {

						} else {
							if (miniEvent.getCode() == 1 && miniEvent.getUid() == GameConfig.roomDetails.userId) {
								if (miniEvent.getAction() == 3) {
									if (selfPlayer.chips >= BetPanel.lastBet) {
										selfPlayer.chips = selfPlayer.chips - BetPanel.lastBet;
									}
									GameConfig.roomDetails.money = selfPlayer.chips;
									selfPlayer.refreshChips();

								} else if (miniEvent.getAction() == 5) {
									selfPlayer.chips = selfPlayer.chips + TaiXiuDialog.getInstance().gameState.getSilverAmount();
									GameConfig.roomDetails.money = selfPlayer.chips;
									selfPlayer.refreshChips();

								} else if (miniEvent.getAction() == 6) {
									selfPlayer.chips = selfPlayer.chips + TaiXiuDialog.getInstance().gameState.getTotalAmount();
									GameConfig.roomDetails.money = selfPlayer.chips;
									selfPlayer.refreshChips();
								}
							}
						}

						break;

					// On code 1, replaces the local chip count with the cash value sent by the
					// server.
					case 2006: // change money
						RechargeResponse rechargeRes = new RechargeResponse(userInfo);
						if (rechargeRes.getCode() == 1) {
							selfPlayer.chips = rechargeRes.getCash();
							selfPlayer.refreshChips();
						}
						break;
					default:
						// Unknown ids skip the refreshStages call below.
						continue;
					}
					// Stages are refreshed after each handled message except mini-game and money
					// messages.
					if (!(userInfo.getInt("mid") == 1801 || userInfo.getInt("mid") == 2006))
						refreshStages();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return -1;
	}

	/**
	 * lays out the cards in hand
	 */
	public void createRootTable() {
		// Renumbers pos to the current list order so that it matches each card's index after cards
		// are removed. Bringing the cards to the front in list order makes each card overlap the
		// one before it. The cards are also unlocked and made touchable for selection and
		// dragging.
		for (int i = 0; i < selfPlayer.hand.size(); i++) {
			selfPlayer.hand.get(i).isLock = false;
			selfPlayer.hand.get(i).pos = i;
			selfPlayer.hand.get(i).moveToHandSlot(i);
			selfPlayer.hand.get(i).toFront();
			selfPlayer.hand.get(i).setTouchable(Touchable.enabled);
		}
	}

	/**
	 * Sets button visibility for the current state. START adds the wait panel with its start hint.
	 * DEAL_END starts the opener's turn timer and gives the local player STATE_DROP with only the
	 * play button when that player's id equals ownerId; otherwise the state becomes
	 * STATE_WAIT_ANOTHER.
	 */
	public void updateButtons() {

		if (state == GameState.START) {

			isMyTurn = false;

			mainStage.addActor(waitPanel);
			waitPanel.setRemaining(0);
			waitPanel.showStartHint();
			playButton.setVisible(false);
			skipButton.setVisible(false);
		} else if (state == GameState.STATE_START_NEWGAME) {
			playButton.setVisible(false);
			skipButton.setVisible(false);
			
			
		}
		else if (state == GameState.STATE_DEAL_END) {
			showProgress();
			for (CardEffectActor player : players) {
				if (player.playerId == GameConfig.gameRoom.ownerId) {
					player.setChipStack(true, GameConfig.dealTimeSec);
				}
			}
			if (GameConfig.gameRoom.ownerId == GameConfig.roomDetails.userId) {
				state = GameState.STATE_DROP;

				selfPlayer.setChipStack(true, GameConfig.dealTimeSec);
				playButton.setVisible(true);
				skipButton.setVisible(false);

			} else {
				state = GameState.STATE_WAIT_ANOTHER;
			}

			for(TienlenCard card:selfPlayer.hand){
				card.isLock = false;
			}
			// State is now STATE_DROP or STATE_WAIT_ANOTHER, so this second call does not recurse
			// again. STATE_DROP has no branch and keeps the play button, and STATE_WAIT_ANOTHER
			// hides both buttons.
			updateButtons();
		} else if (state == GameState.STATE_WAIT_ANOTHER) {
			playButton.setVisible(false);
			skipButton.setVisible(false);
		}

		else if (state == GameState.STATE_WAIT_END) {
			playButton.setVisible(false);
			skipButton.setVisible(false);

		}

		else if (state == GameState.STATE_END) {
			playButton.setVisible(false);
			skipButton.setVisible(false);
		} else if (state == GameState.STATE_WAIT_NEW) {
			playButton.setVisible(false);
			skipButton.setVisible(false);
		}

	}

	/**
	 * Called when a new round begins, so that cards marked during the round are reset to their
	 * revealed look.
	 */
	public void resetPlayedCards() {

		for (TienlenCard card : playedCards) {
			card.reveal();
		}
	}

	/**
	 * Encodes the selected cards of the hand and sends them to the server. The hand is not changed
	 * here; the cards move only when the 1104 reply reaches handlePlayResponse. An empty selection
	 * shows the toast "Choose cards to play" instead of sending a request.
	 */
	public void playSelectedCards() {

		try {
			String playedCards = CardUtil.encodeSelected(selfPlayer.hand);

			if (playedCards.length() == 0) {
				showToast("Bạn chọn quân bài để đánh", 800, 500, true);

				Gdx.app.log(logTag, "================= danh bai " + playedCards + " ====================");
			} else {
				Gdx.app.log(logTag, "================= danh bai " + playedCards + " ====================");
				ScreenTransitionGame.NetworkSender.send(RequestFactory.buildNamedSettle(
						GameConfig.roomDetails.userId,
						GameConfig.gameRoom.matchId, playedCards, 1000L, false));
			}
		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	/**
	 * Sends the same request as a play but with null cards and the pass flag set. Both buttons are
	 * hidden at once, while the state changes only when the 1104 reply arrives.
	 */
	public void skipTurn() {

		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildNamedSettle(GameConfig.roomDetails.userId,
				GameConfig.gameRoom.matchId, null, 1000L, true));
		skipButton.addAction(ActionFactory.createPulse(1f));
		skipButton.setVisible(false);
		playButton.setVisible(false);
	}

	/**
	 * Raises selectedIndex, sorts the hand with that mode, and wraps to 0 when the index reaches
	 * 2. show sets the index to 1, so a call right after show sorts with mode 2; onMatchStart sets
	 * it to 0, so the sort after dealing uses mode 1.
	 */
	protected final void advanceTurn() {
		selectedIndex++;
		CardUtil.arrangeCards(selfPlayer.hand, selectedIndex);

		if (selectedIndex == 2) {
			selectedIndex = 0;
		}
		createRootTable();
	}

	/**
	 * Listeners and runnables of this table's buttons and delayed steps. The solo table
	 * (game.table.TableScreen) gives its own, which lead back to its own lobby.
	 */
	protected EventListener playListener() {
		// Playing the selected cards is wired through DropClickListener.
		return new DropClickListener(this);
	}

	protected EventListener skipListener() {
		return new DealClickListener(this);
	}

	protected EventListener arrangeListener() {
		return new ConfirmClickListener(this);
	}

	/**
	 * Used whenever the local player must leave the table: a ready player during resetTable, a
	 * leave message for self, and running out of money.
	 */
	protected Runnable leaveRunnable() {
		return new DealCardRunnable(this);
	}

	protected Runnable resetRunnable() {
		return new ResetStateRunnable(this);
	}

	/**
	 * Clears the table at once before a new match; this applies only to a non-viewer. Unlike
	 * resetRound, the removals take effect on the next stage act without a delay. The actor list
	 * is copied into a snapshot so that scheduling removals does not disturb the loops. Panels of
	 * players marked isOut are dropped from both the stage and players. The remaining room players
	 * are reset, and the deck, roundCount and scores start fresh.
	 */
	public void resetTable() {
		if (!GameConfig.gameRoom.isViewer) {

			// isReady is set by onNewRound for a local player who ran out of money, so that player
			// leaves before the new match is built.
			if (selfPlayer.isReady) {
				leaveRunnable().run();
			}
			leftCounter.reset();
			topCounter.reset();
			rightCounter.reset();
			rightCounter.setVisible(false);
			topCounter.setVisible(false);
			leftCounter.setVisible(false);

			SnapshotArray<Actor> actors = new SnapshotArray<Actor>(mainStage.getActors());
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
				if (actor instanceof TienlenCard) {
					actor.addAction(Actions.removeActor(actor));
				}
			}
			for (Actor actor : actors) {
				if (actor instanceof EffectGroup) {
					Gdx.app.log(logTag, "remove rank");
					actor.addAction(Actions.removeActor(actor));
				}
			}
			for (Actor actor : actors) {
				if (actor instanceof ParticleSpawner) {
					actor.addAction(Actions.removeActor(actor));
				}
			}
			hintPanel.setVisible(false);
			selfPlayer.hand.clear();
			selfPlayer.setWaitEffect(false);
			frameTicks = 0;
			turnTime = 0;
			lastTurnTime = 0;
			playedCards = new ArrayList<TienlenCard>();
			for (CardEffectActor player : players) {
				if (player != null) {
					player.hand.clear();
					player.setWaitEffect(false);
				}
			}
			for (PlayerState player : GameConfig.gameRoom.players) {
				if (player != null && player.isOut) {
					CardEffectActor panel = getPlayerById(player.id);
					panel.setVisible(false);
					panel.addAction(Actions.removeActor());
					players.remove(panel);
				}
			}
			GameConfig.gameRoom.removeFoldedPlayers();
			for (PlayerState player : GameConfig.gameRoom.players) {
				if (player != null) {
					player.reset();
					player.isObserve = false;
				}
			}
			if (cardFactory != null) {
				cardFactory.clear();
			}
			cardFactory = null;
			roundCount = 0;
			scores = new int[13];
			for (CardEffectActor player : players) {
				if (player != null) {
					player.setWaitEffect(false);
				}
			}
			System.gc();
			initDeck();
		}
	}

	/**
	 * Applies one play or pass. It returns false when the reply is handled or ignored, and true
	 * only when an exception was caught. Replies for another match or with a failing code change
	 * nothing beyond the error toast.
	 */
	public boolean handlePlayResponse(TurnResponse turnRes) {

		try {

			if (turnRes.getMatchId() != GameConfig.gameRoom.matchId) // invalid
																		// play
																		// card
				return false;

			/*
			 * check valid respond first
			 */
			if (!turnRes.getCode()) {
				showToast(turnRes.getMessage(), 800, 500, true);
				return false;
			}

			for (TienlenCard card : selfPlayer.hand) {
				card.isLock = false;
			}

			// When this reply carries cards, every earlier card on the table is marked before the
			// new cards land.
			if (turnRes.getCard() != null && turnRes.getCard().length() > 0) {
				for (TienlenCard card : playedCards) {
					if (card != null)
						card.setMarkVisible(true);
				}
			}

			// scores holds the card indices of this play, so the array has room for at most 13
			// cards. A longer play throws an exception, which is caught below and makes the method
			// return true.
			roundCount = 0;
			scores = new int[13];

			long userId = turnRes.getUid();
			long nextId = turnRes.getNextId();
			String cardKeys = turnRes.getCard();

			if (turnRes.getIsGiveUp()) {
				MusicManager.playSoundForEvent(127); // bo luot sound
				CardEffectActor player = getPlayerById(userId);
				if (player != null && !player.isInviteSlot)
					player.setBobaiEffect(true);
			} else {

				List<TienlenCard> playCards = new ArrayList<TienlenCard>();
				// convert to list of card
				if (cardKeys != null && !cardKeys.equals("")) {

					// Card keys arrive as one "#"-separated string, and each key is resolved
					// through the current deck.
					String[] cardArr = cardKeys.split("#");

					for (String key : cardArr) {
						TienlenCard card = cardFactory.getCardByKey(key);
						card.setVisible(true);
						card.isLock = true;
						playCards.add(card);
						mainStage.addActor(card);
						scores[roundCount] = card.getIndex();
						roundCount++;
					}
				}

				if (playCards.size() > 0) {

					// Centres the play on its seat. With 5 cards the x offsets run from -2 to 2,
					// and with 4 cards from -2 to 1. One random y offset between 0 and 99 is
					// shared by every card of the play.
					int cardPosX = -(playCards.size() / 2);
					int randomY = (new Random()).nextInt(100);
					if (GameConfig.roomDetails.userId == userId) {
						playCards = CardUtil.arrangeCards(playCards, 1);
						for (int i = 0; i < playCards.size(); i++) {
							TienlenCard card = playCards.get(i);
							TienlenCard.moveToBottomSeat(card, cardPosX, randomY);

							// put to play list
							selfPlayer.hand.remove(card);
							cardPosX++;
							playedCards.add(card);
							card.toFront();
						}
					} else {
						CardEffectActor player = getPlayerById(userId);
						if (player == null) {
							return false;
						}

						if (player.seatPosition == 2) {

							// The top seat walks the cards in reverse, so its cards appear
							// mirrored compared with the local and side seats.
							for (int i = playCards.size() - 1; i >= 0; i--) {
								TienlenCard card = playCards.get(i);

								TienlenCard.moveToTopSeat(card, cardPosX, randomY);
								topCounter.addCount(-1);
								cardPosX++;
								playedCards.add(card);
							}
						} else {
							for (TienlenCard card : playCards) {
								playedCards.add(card);

								if (player.seatPosition == 1) {
									TienlenCard.moveToRightSeat(card, cardPosX, randomY);
									rightCounter.addCount(-1);
								}
								if (player.seatPosition == 3) {
									TienlenCard.moveToLeftSeat(card, cardPosX, randomY);
									leftCounter.addCount(-1);
								}
								cardPosX++;
							}
						}
					}

					// A play that wins money stores the payout, which showPayout applies when the
					// next new-round reply arrives. The sound and centre effect are chosen by play
					// size: 4, 6 or 8 cards each have their own, and any other size gets the
					// default sound.
					long moneyWined = turnRes.getMoney();
					if (moneyWined > 0) {
						pendingPayout = moneyWined;
						this.loserId = turnRes.getLostId();
						this.winnerId = turnRes.getWinId();

						if (turnRes.getMoney() > 0) {
							switch (playCards.size()) {
							case 4:
								MusicManager.playSoundForEvent(133);
								CardUtil.showEffectByType(mainStage, 960, 540, 0, 0, 133);
								break;

							case 6:
								CardUtil.showEffectByType(mainStage, 960, 540, 0, 0, 132);
								MusicManager.playSoundForEvent(132);
								break;
							case 8:
								CardUtil.showEffectByType(mainStage, 960, 540, 0, 0, 128);
								MusicManager.playSoundForEvent(128);
								break;

							default:
								MusicManager.playSoundForEvent(129);
								break;
							}
						} else {
							MusicManager.playSoundForEvent(129);
						}

						cardPosX = -(playCards.size() / 2);
						for (int i = 0; i < playCards.size(); i++) {
							TienlenCard card = playCards.get(i);
							mainStage.addActor(card);

							// After 0.25 s each card grows to 0.65 scale in a centred row, holds
							// for 1.5 s, and then shrinks onto a jittered pile. With 4 cards and
							// randomY 30, the first card (offset -2) goes to (730, 460) and then
							// to (720, 450).
							SequenceAction binder = Actions
									.sequence(Actions.delay(0.25f),
											Actions.parallel(Actions.scaleTo(0.65f, 0.65f, 0.1f),
													Actions.moveTo(cardPosX * 85 + 900, 460f)), Actions.delay(1.5f),
											Actions.parallel(Actions.scaleTo(0.45f, 0.45f, 0.1f),
													Actions.moveTo(cardPosX * 65 + 880 + -randomY, randomY + 420)));
							// The finished sequence is removed from the card so that it does not
							// stay attached.
							card.addAction(Actions.sequence(binder, Actions.removeAction(binder)));
							cardPosX++;
						}
					} else
						MusicManager.playSoundForEvent(129);
				}
			}

			// A new round applies any pending payout, clears the pass marks and resets the table
			// cards. The player who acts next gets only the play button, because a pass is not
			// offered when a round opens.
			if (turnRes.getIsNewRound()) {// new round

				showPayout();
				for (CardEffectActor player : players) {
					if (player != null)
						player.setBobaiEffect(false);
				}

				selfPlayer.setBobaiEffect(false);
				MusicManager.playSoundForEvent(134);
				resetPlayedCards();
				if (nextId == GameConfig.roomDetails.userId) {
					state = GameState.STATE_DROP;
					if (selfPlayer != null) {
						// Once a player's rank reaches 2, that player's turn timer runs for half
						// of dealTimeSec; for example, 20 seconds becomes 10.
						if (selfPlayer.rank >= 2) {
							selfPlayer.setChipStack(true, GameConfig.dealTimeSec / 2);
						} else
							selfPlayer.setChipStack(true, GameConfig.dealTimeSec);
					}

					playButton.setVisible(true);
				} else {

					playButton.setVisible(false);
					skipButton.setVisible(false);
					state = GameState.STATE_WAIT_ANOTHER;
				}
			} else {

				if (nextId == GameConfig.roomDetails.userId) { // then i play
					state = GameState.STATE_DROP;
					if (selfPlayer != null) {
						if (selfPlayer.rank >= 2) {
							selfPlayer.setChipStack(true, GameConfig.dealTimeSec / 2);
						} else
							selfPlayer.setChipStack(true, GameConfig.dealTimeSec);
					}
					playButton.setVisible(true);
					skipButton.setVisible(true);
				} else {

					playButton.setVisible(false);
					skipButton.setVisible(false);
					state = GameState.STATE_WAIT_ANOTHER;
				}

			}

			// Each reply with the flag set raises the acting player's rank by one, and rank
			// controls the halved timers above and below.
			if (turnRes.getIsSamCall()) {
				boolean isTime = turnRes.getIsSamCall();
				CardEffectActor panel = getPlayerById(userId);
				if (panel != null) {
					if (isTime) {
						panel.rank++;
					} else
						panel.rank = 0;
				}
			}

			// Stops the timer of the player who just acted, starts it for the next player, and
			// stops it for every other panel.
			if (selfPlayer != null && selfPlayer.playerId == userId)
				selfPlayer.setChipStackActive(false);
			for (CardEffectActor panel : players) {
				if (panel.playerId == nextId) {
					Gdx.app.log(logTag, "-------- time out time " + panel.rank);
					if (panel.rank >= 2)
						panel.setChipStack(true, GameConfig.dealTimeSec / 2);
					else
						panel.setChipStack(true, GameConfig.dealTimeSec);
				} else {
					panel.setChipStackActive(false);
				}
			}

			if (userId == GameConfig.roomDetails.userId) {
				createRootTable();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return true;
		}
		return false;
	}

	/**
	 * Set by handlePlayResponse when a play carries money, and consumed and cleared by showPayout
	 * at the next new round.
	 */
	private long pendingPayout = 0;
	private int loserId = 0, winnerId = 0;

	/**
	 * Takes the full payout from the loser and gives the winner the payout minus
	 * GameConfig.chatIndex percent. For example, 1000 with chatIndex 5 gives the winner 1000 - 50
	 * = 950. Floating amounts are shown at the local spot or at the seat found through getSeatOf;
	 * a seat of -1 gets none. Exceptions are ignored, and the pending fields are cleared after any
	 * call with a positive payout.
	 */
	public void showPayout() {
		if (pendingPayout > 0) {
			try {
				CardEffectActor looser = getPlayerById(loserId);
				CardEffectActor winner = getPlayerById(winnerId);

				if (looser != null) {
					looser.addChips(-pendingPayout);
				}

				if (winner != null) {
					winner.addChips(pendingPayout - pendingPayout * GameConfig.chatIndex / 100);
				}
				if (loserId == GameConfig.roomDetails.userId) {
					CardUtil.showFloatingItem(mainStage, pendingPayout, false, 800, 470, 0, 40);
				} else if (winnerId == GameConfig.roomDetails.userId) {
					CardUtil.showFloatingItem(mainStage, pendingPayout - pendingPayout * GameConfig.chatIndex / 100,
							true, 800, 470, 0, 40);
				}

				int seatLost = getSeatOf(loserId);
				if (seatLost == 1) {
					CardUtil.showFloatingItem(mainStage, pendingPayout, false, 1800, 550, 0, 40);
				}
				if (seatLost == 2) {
					CardUtil.showFloatingItem(mainStage, pendingPayout, false, 1000, 970, 0, -40);
				}
				if (seatLost == 3) {
					CardUtil.showFloatingItem(mainStage, pendingPayout, false, 280, 550, 0, 40);
				}

				int seatWin = getSeatOf(winnerId);
				if (seatWin == 1) {
					CardUtil.showFloatingItem(mainStage,
							pendingPayout - pendingPayout * GameConfig.chatIndex / 100, true, 1800,
							550, 0, 40);
				}
				if (seatWin == 2) {
					CardUtil.showFloatingItem(mainStage,
							pendingPayout - pendingPayout * GameConfig.chatIndex / 100, true, 1000,
							970, 0, -40);
				}
				if (seatWin == 3) {
					CardUtil.showFloatingItem(mainStage,
							pendingPayout - pendingPayout * GameConfig.chatIndex / 100, true,
							280, 550, 0, 40);
				}
			} catch (Exception ex) {
				// do nothing
			}
			pendingPayout = 0;
			winnerId = 0;
			loserId = 0;
		}
	}

	/**
	 * Shows a match result that belongs to the current match and succeeded. It places the winner's
	 * last cards, copies the new cash to the room details, room players and panels, and stores
	 * each player's remaining cards. It marks out-of-money players, reveals the hands, plays the
	 * win and lose effects, and then sets STATE_END before calling resetRound.
	 */
	public void onNewRound(EndMatchResponse nextRound) {
		pendingCount++;
		try {

			if (nextRound.getMatchId() == GameConfig.gameRoom.matchId && nextRound.isSuccess()) {
				// The match is over, so the local player stops being a viewer. onMatchStart set
				// this flag for the match.
				GameConfig.gameRoom.isViewer = false; // end room state

				isMyTurn = true;
				long winId = nextRound.getIdWin();
				int perfectType = nextRound.getPerfectType();
				waitPanel.setVisible(false);
				rightCounter.setVisible(false);
				topCounter.setVisible(false);
				leftCounter.setVisible(false);
				for (TienlenCard card : dealtCards) {
					card.setVisible(false);
				}

				// parse to real card
				String cardKeys = nextRound.getLastCards();
				List<TienlenCard> playCards = new ArrayList<TienlenCard>();
				// convert to list of card
				if (cardKeys != null && !cardKeys.equals("")) {

					String[] cardArr = cardKeys.split("#");

					for (String key : cardArr) {
						TienlenCard card = cardFactory.getCardByKey(key);
						card.setVisible(true);
						card.isLock = true;
						playCards.add(card);
						mainStage.addActor(card);
					}
				}

				if (playCards.size() > 0) {
					int cardPosX = -(playCards.size() / 2);
					int randomY = (new Random()).nextInt(100);

					if (GameConfig.roomDetails.userId == winId) {
						playCards = CardUtil.arrangeCards(playCards, 1);
						for (int i = 0; i < playCards.size(); i++) {
							TienlenCard card = playCards.get(i);
							mainStage.addActor(card);
							TienlenCard.moveToBottomSeat(card, cardPosX, randomY);

							// put to play list
							selfPlayer.hand.remove(card);
							cardPosX++;
							playedCards.add(card);
						}
					} else {
						for (TienlenCard card : playCards) {
							playedCards.add(card);
							mainStage.addActor(card);
							int seatWin = getSeatOf(winId);
							if (seatWin == 1) {
								TienlenCard.moveToRightSeat(card, cardPosX, randomY);
							}
							if (seatWin == 2) {
								TienlenCard.moveToTopSeat(card, cardPosX, randomY);
							}

							if (seatWin == 3) {
								TienlenCard.moveToLeftSeat(card, cardPosX, randomY);
							}

							cardPosX++;
						}
					}
				}

				// Copies each new cash value to three places: roomDetails for the local user, the
				// room's PlayerState, and the panel on screen.
				for (CashList res : nextRound.getCashList()) {
					if (res != null) {
						long userId = res.getUid();
						if (userId == GameConfig.roomDetails.userId) {
							GameConfig.roomDetails.money = res.getCash();
						}

						PlayerState player = GameConfig.gameRoom.findPlayer(res.getUid());
						if (player != null)
							player.money = res.getCash();

						CardEffectActor panel = getPlayerById(userId);
						// update new money
						if (panel != null) {
							panel.chips = res.getCash();
							panel.refreshChips();

						}

					}
				}

				for (ResultList res : nextRound.getResultList()) {
					PlayerState player = GameConfig.gameRoom.findPlayer(res.getUid());
					if (player != null) {
						player.remainCard = res.getCards();
						player.matchMoney = res.getMoney();
						player.visibleCards = res.getNote();
					}
				}

				// A broke local player is flagged isReady, so a later resetTable also leaves. That
				// player sees the "game-sc-thoat" toast only when not registered to leave and
				// holding less than betAmount times maxPlayers, and then leaves after 3 seconds.
				// Other broke players lose their panel after 5 s and their cards after 4 s.
				for (OutOfMoneyResponse mon : nextRound.getOutOffMoneyList()) {
					long id = mon.getId();
					if (id == GameConfig.roomDetails.userId) {
						Gdx.app.log(logTag, "-------------- i am out --------------------------");

						selfPlayer.isReady = true;
						if (!GameConfig.dealing)
							if (GameConfig.roomDetails.money < GameConfig.gameRoom.betAmount * GameConfig.maxPlayers) {
								showToast(Assets.getString("game-sc-thoat"), 0, 500, true);
							}

						selfPlayer.addAction(Actions.sequence(Actions.delay(3f),
								Actions.run(leaveRunnable())));
					} else {
						CardEffectActor panel = getPlayerById(id);
						if (panel != null) {
							panel.isReady = true;

							panel.addAction(Actions.sequence(Actions.delay(5f),
									Actions.removeActor()));
							for (TienlenCard card : panel.hand) {
								if (card != null) {
									card.addAction(Actions.sequence(Actions.delay(4f), Actions.removeActor()));
								}

							}
						}

					}
					PlayerState player = GameConfig.gameRoom.findPlayer(id);
					if (player != null)
						player.isOut = true; // out of money
				}

				// change owner first
				if (nextRound.getNewOwner() > 0) {
					GameConfig.gameRoom.turnUserId = nextRound.getNewOwner();
					CardEffectActor newOwner = getPlayerById(GameConfig.gameRoom.turnUserId);
					if (newOwner != null)
						newOwner.setOwnerVisible(true);
				}

				// Hides the opponents' face-down cards before their real remaining cards are
				// revealed below.
				for (CardEffectActor player : players) {
					if (player != null && player.hand != null) {
						for (TienlenCard card : player.hand) {
							card.setVisible(false);
						}
					}
				}

				for (PlayerState player : GameConfig.gameRoom.players) {
					if (player == null || player.isObserve) // whether observer
						continue;

					int pos = getSeatOf(player.id);
					if (player.remainCard != null && !player.remainCard.equals("")) {
						int[] revealCards = null;
						if (player.visibleCards != null && player.visibleCards.length() > 0)
							revealCards = GameUtils.parseIntArray(player.visibleCards);

						int[] cardIntList = GameUtils.parseIntArray(player.remainCard);

						// Cards listed in the note are left out of the remaining list and passed
						// separately to getCardWithReveal.
						if (revealCards != null && revealCards.length > 0)
							cardIntList = GameUtils.excludeValues(revealCards, cardIntList);

						int cardPosX = -(cardIntList.length / 2);
						int pointZ = 1;

						if (player.id == GameConfig.roomDetails.userId) {

							// The local player's leftover cards are animated back into the hand
							// only for perfect types 6 to 13.
							if (perfectType == 6 || perfectType == 8 || perfectType == 10 || perfectType == 7
									|| perfectType == 9 || perfectType == 11 || perfectType == 12 || perfectType == 13) {
								int z = 0;
								for (int key : cardIntList) {
									TienlenCard card = cardFactory.getCard(key);
									card.setZIndex(z);
									card.setVisible(true);
									card.isLock = true;
									card.setPosition(cardX, cardX);
									mainStage.addActor(card);
									TienlenCard.animateToHand(card, z);
									z++;
								}
							}

						} else if (pos == 2) {
							cardPosX = -(cardIntList.length / 2);
							pointZ = 1;
							for (int key : cardIntList) {
								TienlenCard card = cardFactory.getCardWithReveal(key, revealCards);
								card.setZIndex(pointZ);
								card.setVisible(true);
								card.isLock = true;
								card.setScale(0.45f);
								card.setPosition(1000, 710);
								mainStage.addActor(card);
								TienlenCard.moveToCenter(card, cardPosX);
								pointZ++;
								cardPosX++;
							}
						} else {
							cardPosX = -(cardIntList.length / 2);
							pointZ = 1;
							List<TienlenCard> list = new ArrayList<TienlenCard>();
							for (int key : cardIntList) {
								TienlenCard card = cardFactory.getCardWithReveal(key, revealCards);
								list.add(card);
								card.setVisible(true);
								card.isLock = true;
								card.setScale(0.45f);
								if (pos == 1) {
									card.setPosition(1550, 400);
									TienlenCard.moveToRightSide(card, cardPosX);
								} else if (pos == 3) {
									card.setPosition(160, 400);
									TienlenCard.moveToLeftSide(card, cardPosX);

								}
								mainStage.addActor(card);

								pointZ--;
								cardPosX++;
							}
							// The side seats stack their cards in reverse. For 3 cards c1, c2 and
							// c3, c3 gets z 5, c2 gets 6 and c1 gets 7, so the first card is on
							// top.
							Collections.reverse(list);
							pointZ = 5;
							for (TienlenCard card : list) {
								card.setZIndex(pointZ);
								pointZ++;
							}
						}
					}

					CardEffectActor panel = getPlayerById(player.id);
					// The winner gets the perfect-type effect for types 5 to 13 and the plain win
					// effect 0 otherwise, and every other player gets effect 1. The floating money
					// below uses the same spot for each seat as showPayout.
					if (player.id == winId) {
						if (perfectType == 5 || perfectType == 6 || perfectType == 7 || perfectType == 8
								|| perfectType == 9 || perfectType == 10 || perfectType == 11 || perfectType == 12
								|| perfectType == 13) {
							panel.playResultEffect(perfectType);
						} else
							panel.playResultEffect(0);
					} else {
						panel.playResultEffect(1);
					}

					if (pos == 0) {

						if (player.id == winId) {
							CardUtil.showFloatingItem(mainStage, player.matchMoney, true, 800, 470, 0, 40);
						} else {
							CardUtil.showFloatingItem(mainStage, player.matchMoney, false, 800, 470, 0, 40);
						}
					}

					if (pos == 1) {

						if (player.id == winId) {
							CardUtil.showFloatingItem(mainStage, player.matchMoney, true, 1800, 550, 0, 40);
						} else {
							CardUtil.showFloatingItem(mainStage, player.matchMoney, false, 1800, 550,
									0, 40);
						}
					}

					if (pos == 2) {

						if (player.id == winId) {
							CardUtil.showFloatingItem(mainStage, player.matchMoney, true, 1000, 970, 0, -40);
						} else {
							CardUtil.showFloatingItem(mainStage, player.matchMoney, false, 1000, 970, 0,
									-40);
						}
					}
					if (pos == 3) {

						if (player.id == winId) {
							CardUtil.showFloatingItem(mainStage, player.matchMoney, true, 280, 550, 0, 40);
						} else {
							CardUtil.showFloatingItem(mainStage, player.matchMoney, false, 280, 550, 0, 40);
						}
					}

				}

				// A centred effect appears for the winner's perfect types 5 to 13 and for a
				// non-watching loser on types 6 to 13. Any other case shows the small effect at
				// (540, 185).
				if (GameConfig.roomDetails.userId == winId) {

					if (perfectType == 5 || perfectType == 6 || perfectType == 7 || perfectType == 8 || perfectType == 9
							|| perfectType == 10 || perfectType == 11 || perfectType == 12 || perfectType == 13) {
						CardUtil.showEffectByType(mainStage, 960, 540, 0, 0, perfectType);
					}

					else {
						CardUtil.showEffectByType(mainStage, 540, 185, 0, 0, 0);
					}

				}

				else if (!selfPlayer.isOnline) {
					if (perfectType == 6 || perfectType == 7 || perfectType == 8 || perfectType == 9
							|| perfectType == 10 || perfectType == 11 || perfectType == 12 || perfectType == 13) {

						CardUtil.showEffectByType(mainStage, 960, 540, 0, 0, perfectType);
					} else
					{
						Gdx.app.log(logTag,
								"--------------------------- fefectType null ---------------------");
						CardUtil.showEffectByType(mainStage, 540, 185, 0, 0, 1);
					}

				}

				// render turns STATE_END into STATE_WAIT_NEW. resetRound delays its removals by 6
				// seconds, so the results stay on screen for that time.
				state = GameState.STATE_END;
				nextState = GameState.STATE_WAIT_NEW;
				Gdx.app.log(logTag,
						"================= bat dau doi van moi ==============================================");
				resetRound();

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Starts a match that belongs to the current match. selectedIndex is set to 0 so that the sort
	 * after dealing uses mode 1. The room is marked as viewing until onNewRound clears the flag.
	 * beginId becomes ownerId, the player who opens play, or -1 when it is not positive. The
	 * players are reordered by the order list, and the "#"-separated card ids fill
	 * GameTable.seatIds for dealCards. refreshContent and STATE_DEAL follow even when the match id
	 * does not match.
	 */
	public void onMatchStart(GetPokerResponse getPokerRes) {

		this.selectedIndex = 0;
		if (getPokerRes.getMatchId() == GameConfig.gameRoom.matchId) {
			resetTable();

			try{
				waitPanel.clearActions();
				waitPanel.setVisible(false);
			}
			catch (Exception e){
				
			}

			GameConfig.gameRoom.isViewer = true;
			GameConfig.gameRoom.lastActionId = -1;
			GameConfig.gameRoom.ownerId = -1;

			rightCounter.reset();
			topCounter.reset();
			leftCounter.reset();
			Vector<Long> orders = getPokerRes.getOrderList();
			GameConfig.gameRoom.players = TableUtils.resolvePlayers(orders);

			if (getPokerRes.getBeginId() > 0) {
				GameConfig.gameRoom.ownerId = getPokerRes.getBeginId();
			} else {
				GameConfig.gameRoom.ownerId = -1;
			}
			// set owned card
			if (getPokerRes.getCard() != null) {
				String ownedCards[] = getPokerRes.getCard().split("#");

				GameTable.seatIds = new Vector<Integer>();

				for (String s : ownedCards) {

					try {
						// Empty ids are skipped and ids that fail to parse become 0, so the deal
						// still has an entry at that position.
						if (s != null && !s.equals(""))
							GameTable.seatIds.add(Integer.valueOf(s));
					} catch (Exception e) {
						GameTable.seatIds.add(Integer.valueOf(0));
						e.printStackTrace();
					}
				}
			}

			// A positive match number is stored as dealerSeat, which show consults when the screen
			// opens again.
			if (getPokerRes.getMatchNum() > 0) {
				GameConfig.gameRoom.dealerSeat = getPokerRes.getMatchNum();
			}

		} else {
			Gdx.app.log(logTag, "-------------- match id not valid ------------------");
		}

		refreshContent();
		state = GameState.STATE_DEAL;
	}

	/**
	 * Rebuilds every seat panel. It clears players, lets seatPlayers create the new panels, and
	 * then removes every CardEffectActor on the stage. The new panels are not yet on the stage, so
	 * only the old ones are removed. Empty placeholders go into all three seats, and each real
	 * panel is placed over them slightly offset.
	 */
	@Override
	protected void refreshContent() {

		PlayerState[] players = GameConfig.gameRoom.players;

		if (this.players != null) {
			this.players.clear();
		}

		this.players = new Vector<CardEffectActor>();

		if (players != null) {
			seatPlayers(players);
		}

		// clean all player panels belonging to this scene

		for (Actor actor : new SnapshotArray<Actor>(mainStage.getActors())) {
			if (actor instanceof CardEffectActor) {
				actor.setVisible(false);
				actor.addAction(Actions.removeActor());
				actor.remove();
				
			}
		}
		
		System.gc();

		// add empty player
		CardEffectActor ramPlayer1 = createPlayer(null, 1);
		CardEffectActor ramPlayer2 = createPlayer(null, 2);
		CardEffectActor ramPlayer3 = createPlayer(null, 3);

		ramPlayer1.setPosition(1678, 462);
		ramPlayer2.setPosition(842, 854);
		ramPlayer3.setPosition(36, 464);

		mainStage.addActor(ramPlayer1);
		mainStage.addActor(ramPlayer2);
		mainStage.addActor(ramPlayer3);

		createMyPlayer();

		int idx = 2;
		for (final CardEffectActor panel : this.players) {
			
			if (panel != null) {

				panel.addListener(new ShowActorClickListener(this, panel));
				if (panel.seatPosition == 1) {
					panel.setPosition(1698, 423);
				} else if (panel.seatPosition == 2) {
					panel.setPosition(862, 814);
				} else if (panel.seatPosition == 3) {
					panel.setPosition(56, 423);
				}
				panel.setZIndex(0);
				mainStage.addActor(panel);

				/*
				 * side card counter
				 */
				if (state == GameState.STATE_WAIT_END || state == GameState.STATE_VIEWER) {
					if (!panel.isInviteSlot && !panel.isOnline) {
						TienlenCard card1 = cardFactory.addBackCard(idx * 5);
						card1.isLock = true;
						card1.setVisible(true);
						mainStage.addActor(card1);
						this.dealtCards.add(card1);

						if (panel.seatPosition == 1) {
							rightCounter.setVisible(true);
							rightCounter.addCount(panel.seatIndex);

							card1.setPosition(1475, 440);
							rightCounter.toFront();
						} else if (panel.seatPosition == 2) {
							topCounter.setVisible(true);
							topCounter.addCount(panel.seatIndex);

							card1.setPosition(1052, 846);
							topCounter.toFront();
						} else if (panel.seatPosition == 3) {
							leftCounter.setVisible(true);
							leftCounter.addCount(panel.seatIndex);
							card1.setPosition(256, 440);

							leftCounter.toFront();
						}

					}
				}
	
			}
			idx++;

		}
		if (selfPlayer != null) {

			selfPlayer.setPosition(55, 60);
			selfPlayer.setZIndex(0);

			mainStage.addActor(selfPlayer);

			// A viewer's own panel is set to isOnline with the wait effect, and the hint panel is
			// shown.
			if (state == GameState.STATE_VIEWER) {
				selfPlayer.isOnline = true;
				selfPlayer.setWaitEffect(true);
				hintPanel.setVisible(true);
			}
		}
		// For STATE_WAIT_END, the table is restored from the room. roomTitle holds the "#" keys of
		// the cards on the table and lastMessage holds the keys of the local hand; each is shown
		// once and then cleared. The play button appears when the local id equals ownerId, and the
		// pass button appears too when the room is not playing.
		if (state == GameState.STATE_WAIT_END) {

			if (GameConfig.gameRoom.ownerId == GameConfig.roomDetails.userId) {
				playButton.setVisible(true);
				mainStage.addActor(playButton);
				playButton.toFront();
				if (!GameConfig.gameRoom.isPlaying)
					skipButton.setVisible(true);

			}

			if (GameConfig.gameRoom.roomTitle != null && !GameConfig.gameRoom.roomTitle.equals("")) {
				List<TienlenCard> playCards = new ArrayList<TienlenCard>();
				String[] cardArr = GameConfig.gameRoom.roomTitle.split("#");

				for (String key : cardArr) {
					TienlenCard card = cardFactory.getCardByKey(key);
					card.setVisible(true);
					card.isLock = true;
					playCards.add(card);
					mainStage.addActor(card);
				}

				if (playCards.size() > 0) {
					int cardPosX = -(playCards.size() / 2);
					int randomY = (new Random()).nextInt(100);

					for (int i = playCards.size() - 1; i >= 0; i--) {
						TienlenCard card = playCards.get(i);
						
						card.setPosition(960, 540);
						TienlenCard.popInBottomSeat(card, cardPosX, randomY);

						// put to play list
						selfPlayer.hand.remove(card);
						cardPosX++;
						playedCards.add(card);
					}
				}
			}
			GameConfig.gameRoom.roomTitle = "";

			// add you current cards
			if (GameConfig.gameRoom.lastMessage != null && !GameConfig.gameRoom.lastMessage.equals("")) {
				String[] cards = GameConfig.gameRoom.lastMessage.split("#");

				int pointZ = 0;
				for (String key : cards) {

					TienlenCard card = cardFactory.getCardByKey(key);

					card.setZIndex(pointZ);
					card.pos = pointZ;
					card.setVisible(true);
					selfPlayer.hand.add(card);
					mainStage.addActor(card);
					card.bindDrag(mainStage, selfPlayer.hand, card);

					TienlenCard.popIn(card, pointZ);
					pointZ++;
				}

				createRootTable();
			}

			GameConfig.gameRoom.lastMessage = "";

			if (getPlayerById(GameConfig.gameRoom.turnUserId) != null) {
				getPlayerById(GameConfig.gameRoom.turnUserId).setOwnerVisible(true);
			}
		}

		// The opener's timer resumes from bannerState, which is then set to 0 so that it is used
		// only once.
		if (state == GameState.STATE_WAIT_END || state == GameState.STATE_VIEWER) {
			CardEffectActor player = getPlayerById(GameConfig.gameRoom.ownerId);

			if (player != null)
				player.setChipStack(true, GameConfig.gameRoom.bannerState);
			GameConfig.gameRoom.bannerState = 0;
		}

	}

	/**
	 * Seats the other players clockwise from the local player's seat 0. The solo table seats its
	 * one opponent its own way.
	 */
	protected void seatPlayers(PlayerState[] players) {
		// offset 0
		if (GameConfig.gameRoom.myIndex == 0) {
			// Seat s gets players[(myIndex + s) % 4]. For example, with myIndex 2, seats 1, 2 and
			// 3 get players 3, 0 and 1. The array must hold four entries, and any other myIndex
			// creates no panels.
			createPlayer(players[1], 1);
			createPlayer(players[2], 2);
			createPlayer(players[3], 3);
		}
		// offset 1
		if (GameConfig.gameRoom.myIndex == 1) {
			createPlayer(players[2], 1);
			createPlayer(players[3], 2);
			createPlayer(players[0], 3);
		}
		// offset 2
		if (GameConfig.gameRoom.myIndex == 2) {
			createPlayer(players[3], 1);
			createPlayer(players[0], 2);
			createPlayer(players[1], 3);
		}
		if (GameConfig.gameRoom.myIndex == 3) {
			createPlayer(players[0], 1);
			createPlayer(players[1], 2);
			createPlayer(players[2], 3);
		}
	}

	/**
	 * Picks the lowest seat from 1 to 3 that no panel in players holds. If all three are taken,
	 * objPos stays 0, and no position is set because none of the branches below match.
	 */
	public CardEffectActor addPlayer(PlayerState user) {
		int objPos = 0;
		for (int i = 1; i < 4; i++) {
			boolean isOK = false;
			for (CardEffectActor panel : players) {
				if (panel != null && panel.seatPosition == i) {
					isOK = true;
				}
			}

			if (!isOK) {
				objPos = i;
				break;
			}
		}

		CardEffectActor panel = createPlayer(user, objPos);

		if (panel.seatPosition == 1) {
			panel.setPosition(1698, 423);
		} else if (panel.seatPosition == 2) {
			panel.setPosition(862, 814);
		} else if (panel.seatPosition == 3) {
			panel.setPosition(56, 423);
		}
		return panel;
	}

	/**
	 * A present user who is not out gets a full panel with seatIndex taken from numHand and is
	 * added to players; observers also get the wait effect. A null or out user gets an empty-seat
	 * panel on overlayStage that is returned but not tracked.
	 */
	protected CardEffectActor createPlayer(PlayerState user, int objPos) {
		CardEffectActor panel = null;
		if (user != null && !user.isOut) {
			panel = new CardEffectActor(user.id, objPos, user.userName, user.money, camera, user);
			panel.seatPosition = objPos;
			panel.seatIndex = user.numHand;
			if (user.isObserve) {

				panel.setWaitEffect(true);
			}
			players.add(panel);
		} else {
			panel = new CardEffectActor(objPos, overlayStage);
			panel.seatPosition = objPos;
		}

		return panel;

	}

	/**
	 * Builds a new local panel at seat 0 from roomDetails. Its PlayerState carries only the
	 * avatar. The message button opens results through ShowResultClickListener.
	 */
	public CardEffectActor createMyPlayer() {

		Gdx.app.log(logTag, "------------------------- createUserInfo -------------------------");

		PlayerState user = new PlayerState();
		user.avatar = GameConfig.roomDetails.avatar;

		selfPlayer = new CardEffectActor(
				GameConfig.roomDetails.userId, 0,
				GameConfig.roomDetails.nickname, GameConfig.roomDetails.money,
				camera, user);

		selfPlayer.messageButton.setVisible(true);
		selfPlayer.messageButton.addListener(new ShowResultClickListener(this));

		return selfPlayer;
	}

	/**
	 * Returns 0 for the local player and the seat of a tracked panel for any other id. Unknown ids
	 * return -1, which matches none of the seat branches in callers.
	 */
	public int getSeatOf(long playerId) {
		if (GameConfig.roomDetails.userId == playerId) {
			return 0;
		}

		for (CardEffectActor actor : players) {
			if (actor.playerId == playerId)
				return actor.seatPosition;
		}

		// not found
		return -1;
	}

	/**
	 * Handles two kinds of cancel message. Action 1 toggles a leave registration: code true
	 * registers and false cancels, GameConfig.dealing follows for the local user, and the panel's
	 * leave mark is updated. Any other action means a player left: the local user leaves at once,
	 * while for another player the turn passes, ownership moves, and that player's counter, cards
	 * and panel are removed.
	 */
	@Override
	public void handleMessage(CancelResponse cancel) {
	
		long id = cancel.getUid();
		if (cancel.getAction() == 1) {
			CardEffectActor panel = getPlayerById(id);
			if (cancel.getCode()) // register to leave
			{
				if (id == GameConfig.roomDetails.userId) {
					showToast("Bạn đã đăng ký rời bàn thành công", 100, 400, true);
					GameConfig.dealing = true;
					if (chatPanel3 != null) {
						chatPanel3.addAction(Actions.removeActor(chatPanel3));
						chatPanel3 = null;
						System.gc();
					}
				}

				if (panel != null) {
					panel.setLeaveVisible(true);
				}

			} else // cancel leave registration
			{
				if (id == GameConfig.roomDetails.userId) {
					showToast("Bạn đã hủy đăng ký rời bàn thành công", 100, 400, true);
					GameConfig.dealing = false;

					if (chatPanel3 != null) {
						chatPanel3.addAction(Actions.removeActor(chatPanel3));
						chatPanel3 = null;
						System.gc();
					}

				}
				if (panel != null) {
					panel.setLeaveVisible(false);
				}
			}

		} else // user leave
		{

			if (id == GameConfig.roomDetails.userId)
			{
				leaveRunnable().run();
			} else {
				if (cancel.getNextId() > 0) {
					long newId = cancel.getNextId();
					if (GameConfig.roomDetails.userId == newId) {
						state = GameState.STATE_DROP;
						selfPlayer.setChipStackActive(true);
						playButton.setVisible(true);
						// On a new round the next player must lead, so the pass button stays
						// hidden.
						if (!cancel.getIsNewRound())
							skipButton.setVisible(true);
					} else {
						CardEffectActor newPlayer = getPlayerById(newId);
						newPlayer.setChipStack(true, GameConfig.dealTimeSec);
						state = GameState.STATE_WAIT_ANOTHER;
						

					}

				}

				if (cancel.getNewOwner() > 0) {
					Gdx.app.log(logTag, "============ has new owner ===========");
					GameConfig.gameRoom.turnUserId = cancel.getNewOwner();

					if (GameConfig.roomDetails.userId == GameConfig.gameRoom.turnUserId){
						waitPanel.refreshStartButton();
						selfPlayer.setOwnerVisible(true);
						showToast(Assets.getString("game-sc-chuphong"), 100, 500, true);
					}
					else
						selfPlayer.setOwnerVisible(false);

					for (CardEffectActor player : players) {
						if (player != null) {
							if (player.playerId == GameConfig.gameRoom.turnUserId)
								player.setOwnerVisible(true);
							else
								player.setOwnerVisible(false);
						}
					}
				}

				PlayerState user = GameConfig.gameRoom.findPlayer(id);
				if (user != null) {
					user.isOut = true;
				}

				CardEffectActor player = getPlayerById(id);
				if (player != null) {
					// hide card
					if (player.seatPosition == 1) {
						this.rightCounter.reset();
						rightCounter.setVisible(false);
					}

					if (player.seatPosition == 2) {
						this.topCounter.reset();
						topCounter.setVisible(false);
					}

					if (player.seatPosition == 3) {
						this.leftCounter.reset();
						leftCounter.setVisible(false);
					}

					if (player != null) {
						for (TienlenCard card : player.hand) {
							if (card != null) {
								card.setVisible(false);
								card.addAction(Actions.removeActor());
							}

						}

						this.players.remove(player);
						player.getColor().a = 0;
						player.setVisible(false);
						player.addAction(Actions.removeActor(player));
					}

				}

				GameConfig.gameRoom.removePlayer(id);
				GameConfig.gameRoom.removeFoldedPlayers();
				System.gc();
				// only me left
				if (GameConfig.gameRoom.countPlayers() == 1 && !GameConfig.gameRoom.isViewer
						&& state != GameState.STATE_WAIT_NEW){
					state = GameState.START;

				}

			}
		}
	}

	/**
	 * When player joined
	 * 
	 * @param joinRes
	 */
	public void onPlayerJoin(JoinedResponse joinRes) {
		// Adds the joiner to the room and to the first free seat. A viewer sees the newcomer at
		// 0.7 alpha with the wait effect. When the room reaches two players and the local player
		// is not viewing, leftover cards and effects are removed after 2 s and the reset runnable
		// runs after 5 s.
		if (joinRes.isSuccess() && joinRes.getMatchId() == GameConfig.gameRoom.matchId) {

			CardEffectActor panel = this.addPlayer(GameConfig.gameRoom.addPlayer(joinRes));
			if (panel.playerId == GameConfig.gameRoom.turnUserId) {
				panel.setOwnerVisible(true);
			}
			if (GameConfig.gameRoom.isViewer) {
				panel.getColor().a = 0.7f;
				panel.setWaitEffect(true);
			} else {
				if (GameConfig.gameRoom.maxPlayers > GameConfig.turnTimeSec)
					panel.setWaitEffect(true);
			}
			MusicManager.playSoundForEvent(116);

			panel.setZIndex(0);
			mainStage.addActor(panel);

			if (GameConfig.gameRoom.countPlayers() == 2 && !GameConfig.gameRoom.isViewer) {

				SnapshotArray<Actor> actors = new SnapshotArray<Actor>(mainStage.getActors());
				for (Actor actor : actors) {
					if (actor instanceof TienlenCard) {
						if (actor != null) {
							actor.addAction(Actions.sequence(Actions.delay(2f), Actions.removeActor(actor)));
						}

					}
				}
				for (Actor actor : actors) {
					if (actor instanceof ScoreDisplay) {
						actor.addAction(Actions.sequence(Actions.delay(2f), Actions.removeActor(actor)));
					}
				}

				for (Actor actor : actors) {
					if (actor instanceof EffectGroup) {
						actor.addAction(Actions.sequence(Actions.delay(2f), Actions.removeActor(actor)));
					}
				}

				if (selfPlayer.hand != null)
					selfPlayer.hand.clear();
				panel.addAction(Actions.sequence(Actions.delay(5), Actions.run(resetRunnable())));
			}
		}
	}

	/**
	 * Checks selfPlayer first and then players, and returns null when the id matches neither.
	 * selfPlayer must be set before this is called.
	 */
	public CardEffectActor getPlayerById(long id) {

		if (selfPlayer.playerId == id)
			return selfPlayer;
		for (CardEffectActor panel : players) {
			if (panel.playerId == id)
				return panel;
		}
		return null;
	}

	/**
	 * Clears the finished match. Cards, effects and particles are removed after 6 seconds, so the
	 * results stay visible. Out-of-money opponents are dropped from players, while their panels go
	 * through the actions set in onNewRound; the local player is never dropped. The wait panel
	 * becomes visible again turnTimeSec + 2 seconds after this call, about two seconds after the
	 * STATE_WAIT_NEW countdown would end.
	 */
	public void resetRound() {

		rightCounter.reset();
		topCounter.reset();
		leftCounter.reset();
		
		rightCounter.setVisible(false);
		topCounter.setVisible(false);
		leftCounter.setVisible(false);
		// remove all card
		for (Actor a : new SnapshotArray<Actor>(mainStage.getActors())) {
			if (a instanceof ScoreDisplay || a instanceof EffectGroup || a instanceof TienlenCard
					|| a instanceof ParticleSpawner) {
				a.addAction(Actions.sequence(Actions.delay(6), Actions.removeActor(a)));

			}
		}
		hintPanel.setVisible(false);

		selfPlayer.hand.clear();
		selfPlayer.setWaitEffect(false);
		selfPlayer.setChipStackActive(false);

		frameTicks = 0;
		turnTime = 0;
		lastTurnTime = 0;
		playedCards = new ArrayList<TienlenCard>();
		for (CardEffectActor player : players) {
			if (player != null) {
				player.hand.clear();
				player.setWaitEffect(false);
				player.setChipStackActive(false);
				player.getColor().a = 1;
			}
		}

		for (PlayerState player : GameConfig.gameRoom.players) {
			if (player != null) {
				if (player.isOut && player.id != GameConfig.roomDetails.userId) {

					CardEffectActor effect = getPlayerById(player.id);
					players.remove(effect);
				} else {
					player.reset();
					player.isObserve = false;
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
		initDeck();

		waitPanel.setRemaining(0);
		waitPanel.clearActions();
		waitPanel.addAction(Actions.sequence(Actions.delay(GameConfig.turnTimeSec + 2), Actions.visible(true)));
	}

}
