/*
 * Runs one Lieng card table: show() builds the action buttons, pot label, bet panel and seats,
 * render() advances a static GameState machine every frame, and processRound() applies server
 * messages by their "mid" to the seats, the pot and the shared GameConfig.gameRoom. The local
 * player lives in the static getSeat at position 0, and the other players live in seats at
 * positions 1–5, rotated from myIndex. handleNewGame resets the table, charges the ante and
 * switches to STATE_DEAL, so render then deals one card per tick from GameTable.seatIds.
 * handleRoundResult reveals hands, flies coins and calls clearRound, which schedules the cleanup.
 * show() must run before render or processRound, because it creates the buttons, potLabel,
 * playerPanel, chipManager and cardPool, and its refreshContent call creates getSeat.
 */
package callavo.gamedoithuong.online.lieng.card;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.card3.CardHelper;
import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.ui.BetPanel;
import callavo.gamedoithuong.online.ui.CoinEffects;
import callavo.gamedoithuong.online.ui.EffectGroup;
import callavo.gamedoithuong.online.ui.ParticleSpawner;
import callavo.gamedoithuong.online.ui.PotDisplay;
import callavo.gamedoithuong.online.ui.ScoreDisplay;
import callavo.gamedoithuong.online.ui.ToggleBetButton;
import callavo.gamedoithuong.online.response.CancelResponse;
import callavo.gamedoithuong.online.response.ChatResponse;
import callavo.gamedoithuong.online.response.EndMatchResponse;
import callavo.gamedoithuong.online.response.GetPokerResponse;
import callavo.gamedoithuong.online.response.GetUserInfoResponse;
import callavo.gamedoithuong.online.response.JoinedResponse;
import callavo.gamedoithuong.online.response.Player;
import callavo.gamedoithuong.online.response.ReadyResponse;
import callavo.gamedoithuong.online.response.RechargeResponse;
import callavo.gamedoithuong.online.response.StartResponse;
import callavo.gamedoithuong.online.response.TurnResponse;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model.GameTable;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.TableUtils;
import callavo.gamedoithuong.online.lobby.AbstractGameScreen;
import callavo.gamedoithuong.online.lobby.PlayerSeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class GameTableScreen extends AbstractGameScreen<LiengPlayer> {

	/**
	 * The local player's seat, replaced by createDealerSeat on every refreshContent. findSeat,
	 * countActivePlayers and most handlers dereference it without a null check.
	 */
	public static LiengPlayer getSeat;
	/**
	 * Static, so a new screen inherits the previous value; show() keeps STATE_WAIT_END for viewers
	 * so refreshContent can redraw a hand already in progress.
	 */
	public static GameState state = GameState.START;
	public static GameState nextState = GameState.START;
	/**
	 * Point where every dealt face card and back card starts before it slides to its seat.
	 */
	private float dealX = 830;
	private float dealY = 400;
	ToggleBetButton foldButton;
	public ToggleBetButton raiseButton;
	public ToggleBetButton callButton;
	private CoinEffects chipManager;
	private BetPanel playerPanel;
	/**
	 * Seats of the other players only; getSeat is created separately and never added here.
	 * refreshContent replaces this with a new Vector each time.
	 */
	List<LiengPlayer> seats = new ArrayList<LiengPlayer>();
	private PotDisplay potLabel;
	/**
	 * Source of face and back card actors; it is cleared and then recreated by initCardPool after
	 * each round reset.
	 */
	private CardDeck cardPool;

	/**
	 * Delegates to findSeat, so the local seat is returned for the user's own id and null for an
	 * unknown id.
	 */
	@Override
	public PlayerSeat findPlayerPanel(long userId) {

		return findSeat(userId);
	}

	public GameTableScreen(ScreenTransitionGame game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();
		// Picks the starting state. A viewer stays in STATE_WAIT_END if it is already there,
		// otherwise it enters STATE_VIEWER, which render turns into STATE_WAIT_END on the next
		// frame.
		if (GameConfig.gameRoom.isViewer) {
			if (state != GameState.STATE_WAIT_END) {
				state = GameState.STATE_VIEWER;
			}
			waitPanel.setVisible(false);
		} else if (GameConfig.gameRoom.dealerSeat > 0) {
			if (GameConfig.gameRoom.maxPlayers > GameConfig.waitTimeSec) {
				state = GameState.STATE_VIEWER;
				nextState = GameState.STATE_WAIT_READY;
			} else {
				state = GameState.STATE_WAIT_READY;
			}
		} else {

			// With no dealerSeat, only the room owner starts in START, where createRootTable shows
			// the start hint; others wait for ready.
			if (GameConfig.gameRoom.isOwner()) {
				state = GameState.START;
			} else {
				state = GameState.STATE_WAIT_READY;
			}
		}
		this.buildLayout();
		this.foldButton = new ToggleBetButton("B\u1ecf b\u00e0i", 20.0F, 0.0F);
		this.foldButton.addListener(new UpBaiClickListener(this));
		this.raiseButton = new ToggleBetButton("T\u1ed1", 0.0F, 18.0F);
		this.raiseButton.setFrameVisible(false);
		this.raiseButton.addListener(new ConfirmClickListener(this));
		this.callButton = new ToggleBetButton("Theo", 20.0F, 18.0F);
		this.callButton.addListener(new ReleaseClickListener(this));
		this.potLabel = new PotDisplay();
		this.potLabel.setPosition(805, 510.0F);
		this.raiseButton.setPosition(725.0F, 4.0F);
		this.callButton.setPosition(367, 4.0F);
		this.foldButton.setPosition(6.0F, 4.0F);
		this.potLabel.setVisible(false);
		this.mainStage.addActor(this.foldButton);
		this.mainStage.addActor(this.raiseButton);
		this.mainStage.addActor(this.callButton);
		this.mainStage.addActor(this.potLabel);
		this.playerPanel = new BetPanel(this);
		this.playerPanel.buildControls();
		// In show the first argument is GameConfig.startTime, the user's own running balance.
		// setActionButtons passes gameRoom.startTime instead, which handleBetUpdate fills with the
		// max bet.
		this.playerPanel.update(GameConfig.startTime, GameConfig.gameRoom.betAmount, GameConfig.gameRoom.potAmount,
				GameConfig.gameRoom.gameTime);
		this.playerPanel.setPosition(1095.0F, 0.0F);
		this.mainStage.addActor(this.playerPanel);
		MusicManager.playSoundForEvent(116);
		// Must exist before any handler runs, since handleBetUpdate, handleRoundResult, resetTable
		// and clearRound all use it.
		this.chipManager = new CoinEffects(this.mainStage);
		// Must precede refreshContent, which draws back cards from cardPool for viewer and
		// wait-end states.
		this.initCardPool();
		this.boardWidget.setVisible(false);
		// Creates getSeat and all seat actors; setActionButtons below needs playerPanel and the
		// buttons built above.
		this.refreshContent();
		this.createRootTable();
		// Only when rejoining a hand in progress and holding the turn (ownerId equals own id) does
		// the user get the same true call that handleBetUpdate makes when the turn reaches them.
		if (state == GameState.STATE_WAIT_END) {
			if (GameConfig.gameRoom.ownerId == GameConfig.roomDetails.userId)
				this.setActionButtons(true);
			else
				this.setActionButtons(false);
		} else {
			this.setActionButtons(false);
		}
		showBadge();
	}

	@Override
	public void render(float stepTime) {
		Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
		// 16384 is GL_COLOR_BUFFER_BIT, so only the color buffer is cleared.
		Gdx.gl.glClear(16384);
		this.update2(stepTime);
		// Timed states compare turnTime against lastTurnTime. Setting timerPaused marks a fresh
		// phase: on the next frame the phase records lastTurnTime and clears the flag, and later
		// frames measure elapsed time from that mark.
		switch (state) {

		case STATE_WAIT_READY:
			timerPaused = true; // reset time
			turnTime = 0;
			state = GameState.STATE_READY;
			break;
		case STATE_READY:
			// 准备阶段
			if (timerPaused == true) {
				lastTurnTime = turnTime;
				timerPaused = false;
				break;
			}
			// After roughly one second from the mark, for example about 61 frames at 60 fps, the
			// countdown phase begins.
			if ((turnTime - lastTurnTime) > 1f) {
				lastTurnTime = turnTime;
				state = GameState.STATE_BEGIN_15S;
			}
			break;
		// Lasts one frame. No case leaves STATE_WAIT_END, so a viewer stays there until a message
		// sets another state, such as STATE_DEAL from handleNewGame.
		case STATE_VIEWER:
			state = GameState.STATE_WAIT_END;
			break;
		case STATE_BEGIN_15S:
			// 开始阶段，计时
			timerPaused = true; // reset time
			turnTime = 0;
			state = GameState.STATE_WAIT_15S;
			break;
		case STATE_WAIT_15S:
			// 开始阶段，计时
			if (timerPaused == true) {
				refreshTimer();
				break;
			}
			// STATE_WAIT_DEAL has no case of its own; the screen holds there until handleNewGame
			// sets STATE_DEAL.
			if (roundState.isFinished()) {
				waitPanel.setVisible(false);
				state = GameState.STATE_WAIT_DEAL;
			}
			break;
		case STATE_DEAL:
			// 发牌阶段
			if ((turnTime - lastTurnTime) > 0.1) {
				this.dealCards(GameTable.seatIds, turnTime);
				lastTurnTime = turnTime;
			}
			break;
		case STATE_DEAL_WAIT_SOFT:
			// 发牌阶段
			timerPaused = true; // reset time
			turnTime = 0;
			state = GameState.STATE_DEAL_SOFT;
			break;
		case STATE_DEAL_SOFT:
			// 发牌阶段
			if (timerPaused == true) {
				lastTurnTime = turnTime;
				timerPaused = false;
				break;
			}
			// A half-second pause after the last card, then createRootTable hands the turn to
			// ownerId.
			if ((turnTime - lastTurnTime) > 0.5) {
				lastTurnTime = turnTime;
				state = GameState.STATE_DEAL_END;
				this.createRootTable();
			}
			break;

		// Set by handleRoundResult; after one frame the screen waits turnTimeSec on roundState
		// before a new game.
		case STATE_END:
			// 结束阶段
			state = GameState.STATE_WAIT_NEW;
			timerPaused = true;
			break;

		case STATE_WAIT_NEW:
			// 等待新游戏
			if (timerPaused == true) {
				timerPaused = false;
				roundState.start(GameConfig.turnTimeSec);
				break;
			}
			if (roundState.isFinished()) {
				state = GameState.STATE_START_NEWGAME;
			}
			break;
		case STATE_START_NEWGAME:
			// With one player or fewer the table returns to START, and createRootTable then shows
			// the start hint.
			if (GameConfig.gameRoom.countPlayers() > 1) {
				state = GameState.STATE_WAIT_READY;
			} else
				state = GameState.START;
			createRootTable();
			break;
		default:
			break;
		}

		// Incremented after the switch, so a state that zeroes turnTime sees exactly one stepTime
		// on the next frame.
		turnTime += stepTime;
		super.render(stepTime);
	}

	/**
	 * Called from show, resetTable and clearRound, each time after any old pool has been cleared.
	 */
	private void initCardPool() {
		this.cardPool = new CardDeck();
		this.cardPool.setOrigin(1);
	}

	@Override
	public void buildContent() {
		this.setTitles("B\u00e0n Li\u00eang : " + GameConfig.gameRoom.matchId,
				"M\u1ee9c c\u01b0\u1ee3c : " + GameConfig.gameRoom.betAmount);
		this.hintPanel.setPosition(520.0F, 155.0F);
	}

	/**
	 * Each call deals card index frameTicks: one face card for the local hand, taken from the
	 * value at that index, plus one back card flown to every non-null seat. Example: three values
	 * and two other seats give three calls that add 3 face and 6 back cards, and a fourth call
	 * switches state. An exception is printed and swallowed before frameTicks advances, so render
	 * retries the same index on its next 0.1 s tick.
	 */
	public void dealCards(Vector<Integer> seatIds, float delta) {
		try {
			int size = seatIds.size();
			if (this.frameTicks < size) {
				int cardValue = ((Integer) seatIds.get(this.frameTicks)).intValue();
				LiengCard card = this.cardPool.showCard(cardValue);
				card.fixed = true;
				// Z-index and slot equal the deal index, so later cards draw above earlier ones
				// and land in their own hand slot.
				card.setZIndex(this.frameTicks);
				card.slot = this.frameTicks;
				card.setVisible(true);
				getSeat.cardList.add(card);
				MusicManager.playSoundForEvent(138);
				card.setPosition(this.dealX, this.dealY);
				LiengCard.slideToHand(card, this.frameTicks);
				this.mainStage.addActor(card);
				Iterator seatIterator = this.seats.iterator();
				while (seatIterator.hasNext()) {
					LiengPlayer aSeats = (LiengPlayer) seatIterator.next();
					if (aSeats != null) {
						LiengCard backCard = this.cardPool.createBackCard();
						backCard.setPosition(this.dealX, this.dealY);
						this.mainStage.addActor(backCard);
						// Positions 1–5 each have their own flight path; a seat with any other
						// position keeps its back card at the deal point.
						if (aSeats.seatPosition == 1) {
							LiengCard.moveToRightSeatLow(backCard, this.frameTicks);
						} else if (aSeats.seatPosition == 2) {
							LiengCard.moveToRightSeatHigh(backCard, this.frameTicks);
						} else if (aSeats.seatPosition == 3) {
							LiengCard.moveToTopSeat(backCard, this.frameTicks);
						} else if (aSeats.seatPosition == 4) {
							LiengCard.moveToLeftSeatHigh(backCard, this.frameTicks);
						} else if (aSeats.seatPosition == 5) {
							LiengCard.moveToLeftSeatLow(backCard, this.frameTicks);
						}
						aSeats.cardList.add(backCard);
						aSeats.toFront();
					}
				}
				++this.frameTicks;
			} else {

				// createRootTable acts only on START and STATE_DEAL_END, so this call changes
				// nothing; render's STATE_DEAL_WAIT_SOFT case drives the next step.
				state = GameState.STATE_DEAL_WAIT_SOFT;
				this.createRootTable();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Holds the msgs monitor while iterating, and dispatches each message by its "mid" to a
	 * response wrapper and handler. Ids without a case hit continue and skip refreshStages.
	 * Messages are not removed here. An exception stops the remaining messages, and 1 is returned
	 * in every case.
	 */
	@Override
	public int processRound(Vector<ServerMessage> msgs) {
		try {
			synchronized (msgs) {
				Iterator messageIterator = msgs.iterator();
				while (messageIterator.hasNext()) {
					ServerMessage message = (ServerMessage) messageIterator.next();
					switch (message.getInt("mid")) {
					case 1103:
						this.handleMessage(new CancelResponse(message));
						this.createRootTable();
						break;
					case 1104:
						this.handleBetUpdate(new TurnResponse(message));
						break;
					case 1106:
						this.addPlayerSeat(new JoinedResponse(message));
						this.createRootTable();
						break;
					case 1108:
						StartResponse startResponse = new StartResponse(message);
						// Only a successful start whose countdown is below 1 jumps straight to the
						// countdown state; otherwise state is left unchanged.
						if (startResponse.getSuccess() && startResponse.getCountTime() < 1) {
							state = GameState.STATE_BEGIN_15S;
						}
						this.createRootTable();
						break;
					case 1110:
						this.setPlayerReady(new ReadyResponse(message));
						break;
					case 1112:
						this.handleNewGame(new GetPokerResponse(message));
						break;
					case 1114:
						this.handleRoundResult(new EndMatchResponse(message));
						break;
					case 1210:
						GetUserInfoResponse fdsf = new GetUserInfoResponse(message);
						// Info about the user's own id is ignored; only other users are applied to
						// room state.
						if (fdsf.getUserInfo().getUid() != GameConfig.roomDetails.userId)
							this.applyRoomState(fdsf);
						break;
					case 1300:
						this.handleEvent(new ChatResponse(message));
						break;
					case 2006:
						RechargeResponse deposit = new RechargeResponse(message);
						// Only code 1 updates the local chip count; other codes are dropped
						// silently.
						if (deposit.getCode() == 1) {
							getSeat.chips = deposit.getCash();
							getSeat.refreshChips();
						}
						break;
					default:
						continue;
					}

					// Recharge messages are the only handled id that skips refreshStages.
					if (message.getInt("mid") != 1801 && message.getInt("mid") != 2006)
						refreshStages();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 1;
	}

	/**
	 * Acts only in START and STATE_DEAL_END. After dealing, it highlights the turn holder
	 * (ownerId, taken from beginId in handleNewGame): the user gets STATE_DROP and the action call
	 * if it is them, otherwise the screen waits in STATE_WAIT_ANOTHER.
	 */
	public void createRootTable() {
		if (state == GameState.START) {
			waitPanel.setRemaining(0);
			waitPanel.showStartHint();

		} else if (state == GameState.STATE_DEAL_END) {

			Iterator seatIterator = seats.iterator();

			while (seatIterator.hasNext()) {
				LiengPlayer playerSeat = (LiengPlayer) seatIterator.next();

				// getSeat is not in seats, so the local turn holder is handled separately in the
				// try block below.
				if (playerSeat.playerId == GameConfig.gameRoom.ownerId) {
					playerSeat.setChipStackActive(true);
				}
			}

			try {

				if (GameConfig.gameRoom.ownerId == GameConfig.roomDetails.userId) {
					getSeat.setChipStackActive(true);
					state = GameState.STATE_DROP;
					this.setActionButtons(true);
				} else {
					state = GameState.STATE_WAIT_ANOTHER;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Opening pot is the bet times the number of score entries; for example a bet of 100
			// with 4 entries shows 400.
			this.potLabel.setAmount(GameConfig.gameRoom.betAmount * GameConfig.gameRoom.scores.length);

			this.potLabel.setVisible(true);

		}
	}

	/**
	 * Passing true locks all three buttons and sends fold, then call, if either toggle is already
	 * selected, so a choice made beforehand goes out at once. Both passing true and passing false
	 * refresh the bet panel from gameRoom.
	 */
	public void setActionButtons(boolean disable) {
		// 设置按钮是否可按
		if (disable == true) {
			this.foldButton.setLocked(true);
			this.callButton.setLocked(true);
			this.raiseButton.setLocked(true);
			if (this.foldButton.isSelected()) {
				this.sendFold();
			}

			if (this.callButton.isSelected()) {
				this.sendCall();
			}

		} else {
			this.foldButton.setLocked(false);
			this.callButton.setLocked(false);
			this.raiseButton.setLocked(false);
		}
		this.playerPanel.update(GameConfig.gameRoom.startTime, GameConfig.gameRoom.betAmount, GameConfig.gameRoom.potAmount,
				GameConfig.gameRoom.gameTime);
	}

	/**
	 * Every send uses buildBetWithRef(userId, matchId, amount, flag). This one sends
	 * gameRoom.startTime, which handleBetUpdate and handleNewGame set to the max bet.
	 */
	public void sendRaise() {
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetWithRef(GameConfig.roomDetails.userId,
				GameConfig.gameRoom.matchId, GameConfig.gameRoom.startTime, false));
	}

	/**
	 * Sends whatever amount the bet panel currently holds.
	 */
	public void sendBet() {
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetWithRef(GameConfig.roomDetails.userId,
				GameConfig.gameRoom.matchId, this.playerPanel.getBalance(), false));
	}

	/**
	 * The only request with the flag set, and it carries an amount of 0.
	 */
	public void sendFold() {
		ScreenTransitionGame.NetworkSender.send(
				RequestFactory.buildBetWithRef(GameConfig.roomDetails.userId, GameConfig.gameRoom.matchId, 0L, true));
	}

	/**
	 * Sends gameRoom.gameTime, which handleBetUpdate and handleNewGame set to the min bet.
	 */
	public void sendCall() {
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetWithRef(GameConfig.roomDetails.userId,
				GameConfig.gameRoom.matchId, GameConfig.gameRoom.gameTime, false));
	}

	/**
	 * Viewers skip the whole reset. Unlike clearRound, cards and effects are removed at once, and
	 * the snapshot copy lets actors be removed without disturbing the stage's own array while it
	 * is iterated. frameTicks, turnTime and lastTurnTime go back to zero so dealCards starts at
	 * index 0.
	 */
	public void resetTable() {
		if (!GameConfig.gameRoom.isViewer) {
			Iterator actorIterator = (new SnapshotArray<Actor>(this.mainStage.getActors())).iterator();

			while (actorIterator.hasNext()) {
				Actor actor = (Actor) actorIterator.next();
				if (actor instanceof LiengCard || actor instanceof ScoreDisplay || actor instanceof EffectGroup
						|| actor instanceof ParticleSpawner) {
					actor.remove();
				}
			}
			this.setActionButtons(false);

			this.chipManager.reset();
			this.hintPanel.setVisible(false);
			getSeat.cardList.clear();
			this.frameTicks = 0;
			this.turnTime = 0.0F;
			this.lastTurnTime = 0.0F;
			GameConfig.gameRoom.removeFoldedPlayers();
			this.potLabel.setAmount(0L);

			this.potLabel.setVisible(false);
			Iterator seatIterator = seats.iterator();

			while (seatIterator.hasNext()) {
				LiengPlayer seat = (LiengPlayer) seatIterator.next();
				if (seat != null) {
					seat.cardList.clear();
					seat.setWaitEffect(false);
					seat.folded = false;
					seat.showResultBadge(0L);
					seat.createSeatClickListener();
				}
			}

			PlayerState[] players = GameConfig.gameRoom.players;
			if (players != null) {
				PlayerState[] playerArray = players;
				int count = players.length;

				for (int i = 0; i < count; ++i) {
					PlayerState playerState = playerArray[i];
					if (playerState != null) {
						playerState.reset();
					}
				}
			}
			if (this.cardPool != null) {
				this.cardPool.clear();
			}
			System.gc();
			this.initCardPool();
		}
	}

	/**
	 * Returns true only when an exception is caught, for example when the uid has no seat and
	 * srcPlayer is null. The success path updates the pot and the min and max bets, charges the
	 * actor, and passes the turn to nextId. A negative money value is treated as 0, so a fold or
	 * check moves no chips.
	 */
	public boolean handleBetUpdate(TurnResponse message) {
		boolean result = false;
		try {
			if (!message.getCode()) {
				this.showToast(message.getMessage(), 0, 500, true);
				result = false;
			} else {
				long userId = message.getUid();
				long next = message.getNextId();
				boolean fold = message.getIsGiveUp();
				long chipAmount = 0;
				if (message.getMoney() > 0) {
					chipAmount = message.getMoney();
				}

				GameConfig.gameRoom.potAmount = message.getPotMoney();
				this.potLabel.setAmount(GameConfig.gameRoom.potAmount);
				GameConfig.gameRoom.gameTime = message.getMinBet();
				GameConfig.gameRoom.startTime = message.getMaxBet();
				GameConfig.gameRoom.lastActionId = next;
				LiengPlayer srcPlayer = findSeat(userId);

				srcPlayer.setChipStackActive(false);
				srcPlayer.showXito(message.getBetDes());
				srcPlayer.showResultBadge(chipAmount);

				// GameConfig.startTime is the local balance shown in the bet panel; only the
				// user's own bets reduce it here.
				if (srcPlayer.playerId == GameConfig.roomDetails.userId) {
					GameConfig.startTime -= chipAmount;
				}
				// A folding player's cards are marked and no coins fly; otherwise coins animate
				// from the seat and the seat's chips drop by the amount.
				if (fold) {
					srcPlayer.setFolded(true);
					Iterator it = srcPlayer.cardList.iterator();
					while (it.hasNext()) {
						LiengCard card = (LiengCard) it.next();
						card.setMarked(true);
					}
				} else {
					this.chipManager.spawnCoins(srcPlayer.seatPosition, chipAmount, GameConfig.gameRoom.betAmount);
					srcPlayer.addChips(-chipAmount);
				}

				LiengPlayer nextTurnPlayer = findSeat(next);

				if (nextTurnPlayer != null)
					nextTurnPlayer.setChipStack(true, GameConfig.dealTimeSec);

				getSeat.toFront();
				srcPlayer.toFront();

				// The turn state is chosen from nextId alone: STATE_DROP with buttons for the
				// user, otherwise STATE_WAIT_ANOTHER.
				if (next == GameConfig.roomDetails.userId) {
					state = GameState.STATE_DROP;
					this.setActionButtons(true);
				} else {
					this.setActionButtons(false);
					state = GameState.STATE_WAIT_ANOTHER;
				}

				result = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = true;
		}

		return result;
	}

	/**
	 * Ignored unless the match id matches. The method settles each listed player's score and
	 * balance, removes broke players after 5 s, reveals hands when a showdown happened, animates
	 * the winnings, then enters STATE_END and schedules cleanup through clearRound.
	 */
	public void handleRoundResult(EndMatchResponse message) {
		if (GameConfig.gameRoom.matchId == message.getMatchId()) {
			GameConfig.gameRoom.isViewer = false;
			this.roundCount++;
			waitPanel.setVisible(false);
			long pot = message.getPotMoney();
			this.potLabel.setAmount(pot);
			this.setActionButtons(false);
			Vector<Player> players = message.getPlayerList();
			this.updatePlayers(players);
			int foldCount = 0;
			// foldCount counts only folded players who still have a seat on this screen.
			for (Player player : players) {
				long userId = player.getId();
				LiengPlayer seat = findSeat(userId);
				if (seat != null) {
					if (player.getFold()) {
						foldCount++;
					}
					seat.setChipStackActive(false);
					seat.handCards = player.getPoint();
					seat.handLabel = player.getMoney();
					if (userId == GameConfig.roomDetails.userId) {
						GameConfig.startTime = player.getTotalMoney();
					}
					seat.chips = player.getTotalMoney();
					seat.refreshChips();
					if (player.getFold()) {
						seat.folded = true;
						seat.setFolded(true);
					}
					if (player.getNotEnoughMoney()) {
						if (userId == GameConfig.roomDetails.userId) {
							getSeat.isReady = true;
							// not enough money for the next round
							if (!GameConfig.dealing && GameConfig.roomDetails.money
									< GameConfig.gameRoom.betAmount * GameConfig.maxPlayers) {
								this.showToast(Assets.getString("game-sc-thoat"), 0, 500, true);
							}
							getSeat.addAction(Actions.sequence(Actions.delay(5.0F),
									Actions.run(new OpenBoardRunnable(this))));
							continue;
						}
						LiengPlayer leavingSeat = findSeat(userId);
						if (leavingSeat != null) {
							leavingSeat.isReady = true;
							// Another broke player's seat and cards stay for 5 s so the result is
							// visible, then they are removed from the stage.
							leavingSeat.addAction(Actions.sequence(Actions.delay(5.0F), Actions.removeActor()));
							for (LiengCard card : leavingSeat.cardList) {
								if (card != null) {
									card.addAction(Actions.sequence(Actions.delay(5.0F), Actions.removeActor()));
								}
							}
						}
					}
				}
			}
			// Seats flagged isOnline, which refreshContent sets for the local viewer, are excluded
			// here, in the reveal below and in countActivePlayers.
			if (!getSeat.isOnline) {
				getSeat.revealHand(getSeat.handCards, getSeat.handLabel);
			}
			// Other hands are shown only if at least two players stayed in; for example 4 active
			// with 3 folds gives 1, so a win by folds shows no cards.
			if (countActivePlayers() - foldCount >= 2) {
				for (LiengPlayer seat : seats) {
					if (seat != null && seat.cardList != null && seat.playerId != GameConfig.roomDetails.userId
							&& !seat.folded && !seat.isOnline) {
						seat.revealHand(seat.handCards, seat.handLabel);
						for (LiengCard card : seat.cardList) {
							card.setVisible(false);
						}
					}
				}
			}
			if (message.getNewOwner() > 0L) {
				GameConfig.gameRoom.turnUserId = message.getNewOwner();
			}
			for (int i = 0; i < GameConfig.gameRoom.players.length; i++) {
				PlayerState playerState = GameConfig.gameRoom.players[i];
				if (playerState != null && !playerState.isObserve) {
					int seatPosition = getSeatIndex(playerState.id);
					LiengPlayer seat = findSeat(playerState.id);
					if (countActivePlayers() - foldCount >= 2 && playerState.remainCard != null
							&& !playerState.remainCard.equals("") && playerState.id != GameConfig.roomDetails.userId
							&& !seat.folded) {
						// remainCard holds "#"-separated card ids, read from last to first while
						// slot counts up from length/2 - 1. For example 3 ids start at slot 0, so
						// the last id lands in slot 0 and the first id in slot 2. Each card starts
						// near its seat and then moves into place.
						String[] cards = playerState.remainCard.split("#");
						int slot = cards.length / 2 - 1;
						for (int cardIndex = cards.length - 1; cardIndex >= 0; cardIndex--) {
							String cardId = cards[cardIndex].trim();
							LiengCard card = this.cardPool.showCardById(cardId);
							card.setVisible(true);
							card.fixed = true;
							card.setScale(LiengCard.seatScale);
							this.mainStage.addActor(card);
							card.toFront();
							if (seatPosition == 1) {
								System.err.println("--------------");
								card.setPosition(1360.0F, 282.0F);
								LiengCard.moveToRightSeatLow(card, slot);
							} else if (seatPosition == 2) {
								card.setPosition(1190.0F, 525.0F);
								LiengCard.moveToRightSeatHigh(card, slot);
							} else if (seatPosition == 3) {
								card.setPosition(935.0F, 550.0F);
								LiengCard.moveToTopSeat(card, slot);
							} else if (seatPosition == 4) {
								card.setPosition(390.0F, 525.0F);
								LiengCard.moveToLeftSeatHigh(card, slot);
							} else if (seatPosition == 5) {
								card.setPosition(225.0F, 282.0F);
								LiengCard.moveToLeftSeatLow(card, slot);
							}
							slot++;
						}
					}
					// Only a positive matchMoney flies coins toward the seat.
					if (playerState.matchMoney > 0L) {
						this.chipManager.flyCoins(seatPosition, playerState.matchMoney);
					}
					// The local seat (position 0) gets a result button with last argument 0 for a
					// gain or 1 for a loss; a zero result shows none.
					if (seatPosition == 0) {
						if (playerState.matchMoney > 0L) {
							CardHelper.showActionButton(this.mainStage, 540, 185, 0, 0, 0);
						} else if (playerState.matchMoney < 0L) {
							CardHelper.showActionButton(this.mainStage, 540, 185, 0, 0, 1);
						}
					}
					ScoreEffect.showScorePopup(this.mainStage, playerState.matchMoney, seatPosition);
				}
			}
			// render moves STATE_END to STATE_WAIT_NEW on the next frame, while clearRound's 6 s
			// delays keep the result on screen.
			state = GameState.STATE_END;
			nextState = GameState.STATE_WAIT_NEW;
			this.clearRound();
		}
	}

	/**
	 * Only the block inside the match-id check resets the table and loads cards and bets. The code
	 * after it runs for any match id: it clears observe flags, rebuilds seats, charges every seat
	 * the ante and sets STATE_DEAL.
	 */
	public void handleNewGame(GetPokerResponse response) {
		// 新游戏事件处理
		if (response.getMatchId() == GameConfig.gameRoom.matchId) {
			GameConfig.gameRoom.isViewer = false;
			// 重置本次游戏
			this.resetTable();

			this.setCallButtonsVisible(true);
			try {
				waitPanel.clearActions();
				waitPanel.setVisible(false);
			} catch (Exception e) {

			}
			this.hintPanel.setVisible(false);
			waitPanel.setVisible(false);
			GameConfig.gameRoom.isViewer = true;
			GameConfig.gameRoom.lastActionId = -1L;
			GameConfig.gameRoom.ownerId = -1L;
			Vector<Long> seatList = response.getOrderList();
			// Replaces the players array, so seats must be rebuilt, which refreshContent does
			// below.
			GameConfig.gameRoom.players = TableUtils.resolvePlayers(seatList);
			if (response.getBeginId() > 0) {
				GameConfig.gameRoom.ownerId = response.getBeginId();
				this.findSeat(GameConfig.gameRoom.ownerId).setChipStack(true, GameConfig.dealTimeSec);
			} else {
				GameConfig.gameRoom.ownerId = -1L;
			}

			if (response.getCard() != null) {
				// Each "#"-separated id becomes an entry in GameTable.seatIds, which dealCards
				// reads. A non-numeric id is stored as 0 so the card count still matches; for
				// example "12#5#40" gives three entries and adds 3 to numHand.
				String[] cardSplit = response.getCard().split("#");
				GameTable.seatIds = new Vector<Integer>();

				for (String cardId : cardSplit) {
					++GameConfig.gameRoom.players[GameConfig.gameRoom.myIndex].numHand;

					try {
						GameTable.seatIds.add(Integer.valueOf(cardId));
					} catch (Exception e) {
						GameTable.seatIds.add(0);
						e.printStackTrace();
					}
				}
				GameConfig.gameRoom.dealCount = GameConfig.gameRoom.players[GameConfig.gameRoom.myIndex].numHand;
			}

			GameConfig.gameRoom.dealerSeat = response.getMatchNum();
			GameConfig.gameRoom.betAmount = response.getMinBet();

			// Arguments are max bet, bet, pot and min bet, the same order show and
			// setActionButtons use.
			playerPanel.update(response.getMaxBet(), GameConfig.gameRoom.betAmount, GameConfig.gameRoom.potAmount,
					response.getMinBet());

			GameConfig.gameRoom.gameTime = GameConfig.gameRoom.betAmount;
			GameConfig.gameRoom.startTime = response.getMaxBet();
			GameConfig.gameRoom.potAmount = response.getPotMoney();

			this.potLabel.setAmount(response.getPotMoney());

		}

		for (int i = 0; i < GameConfig.gameRoom.players.length; ++i) {
			if (GameConfig.gameRoom.players[i] != null) {
				GameConfig.gameRoom.players[i].isObserve = false;
				GameConfig.gameRoom.players[i].cardType = -1;
			}
		}
		// Rebuilds seats and recreates getSeat from the new players array, so the ante below is
		// charged to the fresh seat actors.
		this.refreshContent();
		// 重新初始化本轮用户数据

		this.getSeat.showResultBadge(GameConfig.gameRoom.betAmount);
		// The ante comes off both the seat display and the local balance; for example a bet of 100
		// takes a balance of 1000 down to 900.
		this.getSeat.addChips(-GameConfig.gameRoom.betAmount);
		GameConfig.startTime -= GameConfig.gameRoom.betAmount;
		Iterator seatIterator = seats.iterator();

		while (seatIterator.hasNext()) {
			LiengPlayer seat = (LiengPlayer) seatIterator.next();
			seat.showResultBadge(GameConfig.gameRoom.betAmount);
			seat.addChips(-GameConfig.gameRoom.betAmount);
		}
		// new cards start to play
		state = GameState.STATE_DEAL;
	}

	/**
	 * Seat k (1–5) shows players[(myIndex + k) % 6], so the user is always drawn at the bottom;
	 * for example with myIndex 2, players[3] goes to position 1 and players[1] to position 5. The
	 * array needs six entries, and a myIndex outside 0–5 creates no occupied seats.
	 */
	@Override
	protected void refreshContent() {
		PlayerState[] players = GameConfig.gameRoom.players;
		if (this.seats != null) {
			this.seats.clear();
		}
		this.seats = new Vector();
		if (players != null) {
			if (GameConfig.gameRoom.myIndex == 0) {
				this.createSeat(players[1], 1);
				this.createSeat(players[2], 2);
				this.createSeat(players[3], 3);
				this.createSeat(players[4], 4);
				this.createSeat(players[5], 5);
			}

			if (GameConfig.gameRoom.myIndex == 1) {
				this.createSeat(players[2], 1);
				this.createSeat(players[3], 2);
				this.createSeat(players[4], 3);
				this.createSeat(players[5], 4);
				this.createSeat(players[0], 5);
			}

			if (GameConfig.gameRoom.myIndex == 2) {
				this.createSeat(players[3], 1);
				this.createSeat(players[4], 2);
				this.createSeat(players[5], 3);
				this.createSeat(players[0], 4);
				this.createSeat(players[1], 5);
			}

			if (GameConfig.gameRoom.myIndex == 3) {
				this.createSeat(players[4], 1);
				this.createSeat(players[5], 2);
				this.createSeat(players[0], 3);
				this.createSeat(players[1], 4);
				this.createSeat(players[2], 5);
			}

			if (GameConfig.gameRoom.myIndex == 4) {
				this.createSeat(players[5], 1);
				this.createSeat(players[0], 2);
				this.createSeat(players[1], 3);
				this.createSeat(players[2], 4);
				this.createSeat(players[3], 5);
			}

			if (GameConfig.gameRoom.myIndex == 5) {
				this.createSeat(players[0], 1);
				this.createSeat(players[1], 2);
				this.createSeat(players[2], 3);
				this.createSeat(players[3], 4);
				this.createSeat(players[4], 5);
			}
		}
		// New seats are built first; then every LiengPlayer actor on the stage, including the old
		// getSeat, is removed before the new ones are added.
		Iterator actorIterator = (new SnapshotArray<Actor>(this.mainStage.getActors())).iterator();

		while (actorIterator.hasNext()) {
			Actor actor = (Actor) actorIterator.next();
			if (actor instanceof LiengPlayer) {
				actor.setVisible(false);
				actor.addAction(Actions.removeActor());
				actor.remove();
			}
		}
		System.gc();
		// Placeholders for positions 1–5 are created with null state, so createSeat does not add
		// them to seats. They are added before the occupied seats, which draw on top at slightly
		// offset positions.
		LiengPlayer emptySeat1 = this.createSeat((PlayerState) null, 1);
		LiengPlayer emptySeat2 = this.createSeat((PlayerState) null, 2);
		LiengPlayer emptySeat3 = this.createSeat((PlayerState) null, 3);
		LiengPlayer emptySeat4 = this.createSeat((PlayerState) null, 4);
		LiengPlayer emptySeat5 = this.createSeat((PlayerState) null, 5);

		emptySeat1.setPosition(1630.0F, 320.0F);
		emptySeat2.setPosition(1450.0F, 700.0F);
		emptySeat3.setPosition(880.0F, 800.0F);
		emptySeat4.setPosition(240.0F, 700.0F);
		emptySeat5.setPosition(55.0F, 320.0F);
		this.mainStage.addActor(emptySeat1);
		this.mainStage.addActor(emptySeat2);
		this.mainStage.addActor(emptySeat3);
		this.mainStage.addActor(emptySeat4);
		this.mainStage.addActor(emptySeat5);

		this.createDealerSeat();
		Iterator seatIterator = this.seats.iterator();

		while (seatIterator.hasNext()) {
			LiengPlayer seat = (LiengPlayer) seatIterator.next();
			if (seat != null) {
				if (seat.seatPosition == 1) {
					seat.setPosition(1650.0F, 281.0F);
				} else if (seat.seatPosition == 2) {
					seat.setPosition(1470.0F, 661.0F);
				} else if (seat.seatPosition == 3) {
					seat.setPosition(900.0F, 761.0F);
				} else if (seat.seatPosition == 4) {
					seat.setPosition(260.0F, 661.0F);
				} else if (seat.seatPosition == 5) {
					seat.setPosition(75.0F, 281.0F);
				}

				if (seat.playerId == GameConfig.gameRoom.turnUserId) {
					seat.setOwnerVisible(true);
				}
				this.mainStage.addActor(seat);
				// A viewer joining mid-hand sees three back cards dealt to each seat that is
				// neither an invite slot nor flagged isOnline.
				if ((state == GameState.STATE_WAIT_END || state == GameState.STATE_VIEWER) && !seat.isInviteSlot
						&& !seat.isOnline) {
					for (int cardIndex = 0; cardIndex < 3; ++cardIndex) {
						LiengCard backCard = this.cardPool.createBackCard();
						backCard.fixed = true;
						backCard.setVisible(true);
						LiengCard.placeAtSeat(backCard, cardIndex, seat.seatPosition);
						this.mainStage.addActor(backCard);
						seat.cardList.add(backCard);
						LiengCard.dealToSeat(backCard, cardIndex, seat.seatPosition);
					}

				}

			}
		}
		if (this.getSeat != null) {
			if (GameConfig.gameRoom.isOwner()) {
				this.getSeat.setOwnerVisible(true);
			}
			this.getSeat.setPosition(660.0F, 100.0F);
			this.mainStage.addActor(this.getSeat);
			if (state == GameState.STATE_VIEWER) {
				this.potLabel.setVisible(true);
				this.getSeat.isOnline = true;
				this.getSeat.setWaitEffect(true);
				this.hintPanel.setVisible(true);
				this.setCallButtonsVisible(false);
			}
		}

		// Restores the user's own hand from lastMessage when rejoining a hand, then empties
		// lastMessage so it is not dealt twice. findPlayer must find the local user, or the badge
		// line throws.
		if (state == GameState.STATE_WAIT_END) {
			this.potLabel.setVisible(true);
			this.setCallButtonsVisible(true);
			if (GameConfig.gameRoom.lastMessage != null && !GameConfig.gameRoom.lastMessage.equals("")) {
				String[] cardIds = GameConfig.gameRoom.lastMessage.split("#");
				int slot = 0;
				String[] cardArray = cardIds;
				int count = cardIds.length;

				for (int i = 0; i < count; ++i) {
					String cardId = cardArray[i];
					LiengCard card = this.cardPool.showCardById(cardId);
					card.fixed = true;
					card.setZIndex(slot);
					card.slot = slot;
					card.setVisible(true);
					this.getSeat.cardList.add(card);
					this.mainStage.addActor(card);
					LiengCard.dealToHand(card, slot);
					++slot;
				}
			}
			this.potLabel.setAmount(GameConfig.gameRoom.potAmount);
			this.playerPanel.update(GameConfig.gameRoom.startTime, GameConfig.gameRoom.betAmount,
					GameConfig.gameRoom.potAmount, GameConfig.gameRoom.gameTime);
			this.getSeat
					.showResultBadge(GameConfig.gameRoom.findPlayer(GameConfig.roomDetails.userId).cardsLeft);
			GameConfig.gameRoom.lastMessage = "";
		}
		// The current turn holder's timer uses bannerState, which is then zeroed so it applies
		// only once.
		if (state == GameState.STATE_WAIT_END || state == GameState.STATE_VIEWER) {
			LiengPlayer playerWaitTurnSeat = findSeat(GameConfig.gameRoom.ownerId);
			if (playerWaitTurnSeat != null)
				playerWaitTurnSeat.setChipStack(true, GameConfig.gameRoom.bannerState);
			GameConfig.gameRoom.bannerState = 0;
		}
	}

	/**
	 * Takes the lowest position from 1 to 5 that no seat holds; for example with seats at 1, 2 and
	 * 4 the new player gets 3. If all five are taken, emptyPos stays 0 and no position branch
	 * matches.
	 */
	public LiengPlayer addSeatForNewPlayer(PlayerState player) {
		// 加入新的用户
		int emptyPos = 0;

		for (int position = 1; position < 6; ++position) {
			boolean taken = false;
			Iterator seatIterator = this.seats.iterator();

			while (seatIterator.hasNext()) {
				LiengPlayer seat = (LiengPlayer) seatIterator.next();
				taken = seat != null && seat.seatPosition == position ? true : taken;
			}
			if (!taken) {
				emptyPos = position;
				break;
			}
		}
		LiengPlayer newSeat = this.createSeat(player, emptyPos);

		if (newSeat.seatPosition == 1) {
			newSeat.setPosition(1650.0F, 281.0F);
		} else if (newSeat.seatPosition == 2) {
			newSeat.setPosition(1470.0F, 661.0F);
		} else if (newSeat.seatPosition == 3) {
			newSeat.setPosition(900.0F, 761.0F);
		} else if (newSeat.seatPosition == 4) {
			newSeat.setPosition(260.0F, 661.0F);
		} else if (newSeat.seatPosition == 5) {
			newSeat.setPosition(75.0F, 281.0F);
		}
		return newSeat;
	}

	/**
	 * An active player's seat is added to seats; null or left (isOut) state gives an empty
	 * placeholder on overlayStage that is not tracked.
	 */
	protected LiengPlayer createSeat(PlayerState playerState, int position) {
		LiengPlayer seat;
		if (playerState != null && !playerState.isOut) {
			seat = new LiengPlayer(playerState.id, position, playerState.userName, playerState.preMoney,
					this.camera, playerState);
			seat.seatPosition = position;
			seat.seatIndex = playerState.numHand;
			if (state == GameState.STATE_WAIT_END) {
				seat.showResultBadge(playerState.cardsLeft);
				seat.setFolded(playerState.isFold);
			}

			if (playerState.isObserve) {
				seat.setWaitEffect(true);
			}
			this.seats.add(seat);
		} else {
			seat = new LiengPlayer(position, this.overlayStage);
			seat.seatPosition = position;
		}
		return seat;
	}

	/**
	 * Replaces the static getSeat with a new position-0 seat built from roomDetails and the local
	 * balance. It is neither added to seats nor to the stage here; refreshContent places and adds
	 * it.
	 */
	public LiengPlayer createDealerSeat() {
		PlayerState selfState = new PlayerState();
		selfState.avatar = GameConfig.roomDetails.avatar;
		this.getSeat = new LiengPlayer(GameConfig.roomDetails.userId, 0, GameConfig.roomDetails.nickname,
				GameConfig.startTime, this.camera, selfState);
		this.getSeat.messageButton.setVisible(true);
		this.getSeat.messageButton.addListener(new LeaveClickListener(this));
		getSeat.messageButton.setPosition(-650, 10);
		return this.getSeat;
	}

	/**
	 * Returns 0 for the user, the seat position of the first matching seat, or -1 when no seat
	 * matches.
	 */
	public int getSeatIndex(long playerId) {
		// 根据ID获取位置，从1开始
		if (GameConfig.roomDetails.userId != playerId) {
			Iterator seatIterator = this.seats.iterator();
			LiengPlayer seat;
			do {
				if (!seatIterator.hasNext()) {
					return -1;
				}
				seat = (LiengPlayer) seatIterator.next();
			} while (seat.playerId != playerId);

			return seat.seatPosition;
		} else {
			return 0;
		}
	}

	/**
	 * Requires getSeat to be set. It returns getSeat for the user's own id, otherwise the first
	 * seat with that id, or null.
	 */
	public LiengPlayer findSeat(long userId) {
		if (this.getSeat.playerId != userId) {
			Iterator seatIterator = this.seats.iterator();
			LiengPlayer seat;
			do {
				if (!seatIterator.hasNext()) {
					return null;
				}
				seat = (LiengPlayer) seatIterator.next();
			} while (seat.playerId != userId);
			return seat;
		} else {
			return this.getSeat;
		}

	}

	/**
	 * Action 1 toggles a pending leave request: the code picks register or cancel, sets
	 * GameConfig.dealing to match and shows the leave marker. Any other action means a player
	 * left. If it is the user, the screen switches to LiengBoardScreen; otherwise the turn and
	 * owner are reassigned and the seat is removed.
	 */
	@Override
	protected void handleMessage(CancelResponse response) {
		long userId = response.getUid();
		if (response.getAction() == 1) {
			LiengPlayer seat = findSeat(userId);
			if (response.getCode()) {
				if (userId == GameConfig.roomDetails.userId) {
					this.showToast("B\u1ea1n \u0111\u00e3 \u0111\u0103ng k\u00fd r\u1eddi b\u00e0n th\u00e0nh c\u00f4ng",
							100, 500, true);
					GameConfig.dealing = true;
					if (this.chatPanel3 != null) {
						this.chatPanel3.addAction(Actions.removeActor(this.chatPanel3));
						this.chatPanel3 = null;
						System.gc();
					}
				}

				if (seat != null) {
					seat.setLeaveVisible(true);
				}
			} else {
				if (userId == GameConfig.roomDetails.userId) {
					this.showToast(
							"B\u1ea1n h\u1ee7y \u0111\u00e3 \u0111\u0103ng k\u00fd r\u1eddi b\u00e0n th\u00e0nh c\u00f4ng",
							100, 500, true);
					GameConfig.dealing = false;
					if (this.chatPanel3 != null) {
						this.chatPanel3.addAction(Actions.removeActor(this.chatPanel3));
						this.chatPanel3 = null;
						System.gc();
					}
				}

				if (seat != null) {
					seat.setLeaveVisible(false);
				}
			}
		} else if (userId == GameConfig.roomDetails.userId) {
			this.gameApp.showScreen(new LiengBoardScreen(this.gameApp));
		} else {
			long nId;
			if (response.getNextId() > 0) {
				nId = response.getNextId();
				if (GameConfig.roomDetails.userId == nId) {
					state = GameState.STATE_DROP;
					this.setActionButtons(true);
				} else {
					// No null check here; an unknown next id throws, and processRound catches it.
					this.findSeat(nId).setChipStack(true, GameConfig.dealTimeSec);
					state = GameState.STATE_WAIT_ANOTHER;
				}
			}
			if (response.getNewOwner() > 0) {
				GameConfig.gameRoom.turnUserId = response.getNewOwner();
				if (GameConfig.roomDetails.userId == GameConfig.gameRoom.turnUserId) {
					this.waitPanel.refreshStartButton();
					this.getSeat.setOwnerVisible(true);
					this.showToast(Assets.getString("game-sc-chuphong"), 100, 500, true);
				} else {
					this.getSeat.setOwnerVisible(false);
				}
				Iterator seatIterator = this.seats.iterator();
				LiengPlayer otherSeat;
				while (seatIterator.hasNext()) {
					otherSeat = (LiengPlayer) seatIterator.next();
					if (otherSeat != null) {
						if (otherSeat.playerId == GameConfig.gameRoom.turnUserId) {
							otherSeat.setOwnerVisible(true);
						} else {
							otherSeat.setOwnerVisible(false);
						}
					}
				}
			}
			PlayerState playerState = GameConfig.gameRoom.findPlayer(userId);
			if (playerState != null) {
				playerState.isOut = true;
			}
			LiengPlayer leavingSeat = this.findSeat(userId);
			if (leavingSeat != null && leavingSeat != null) {
				Iterator cardIterator = leavingSeat.cardList.iterator();

				while (cardIterator.hasNext()) {
					Actor card = (Actor) cardIterator.next();
					if (card != null) {
						card.addAction(Actions.sequence(Actions.delay(3.0F), Actions.alpha(0.0F, 0.4F),
								Actions.removeActor()));
					}
				}
				// Removed from seats at once so findSeat stops returning it, while the actor and
				// its cards fade out after 3 s plus 0.4 s.
				this.seats.remove(leavingSeat);
				leavingSeat.addAction(
						Actions.sequence(Actions.delay(3.0F), Actions.alpha(0.0F, 0.4F), Actions.removeActor()));
			}
			GameConfig.gameRoom.removePlayer(userId);
			GameConfig.gameRoom.removeFoldedPlayers();
			System.gc();
			// A lone remaining player returns to START unless the screen is already counting down
			// to a new game.
			if (GameConfig.gameRoom.countPlayers() == 1 && !GameConfig.gameRoom.isViewer
					&& state != GameState.STATE_WAIT_NEW) {
				state = GameState.START;
			}
		}
	}

	/**
	 * Ignored unless the join succeeded for this match. The new seat is placed at the lowest free
	 * position and dimmed to 70% alpha for viewers.
	 */
	public void addPlayerSeat(JoinedResponse res) {
		if (res.isSuccess() && res.getMatchId() == GameConfig.gameRoom.matchId) {
			LiengPlayer seat = this.addSeatForNewPlayer(GameConfig.gameRoom.addPlayer(res));
			if (seat.playerId == GameConfig.gameRoom.turnUserId) {
				seat.setOwnerVisible(true);
			}
			if (GameConfig.gameRoom.isViewer) {
				seat.getColor().a = 0.7F;
				seat.setWaitEffect(true);
			} else if (GameConfig.gameRoom.maxPlayers > GameConfig.turnTimeSec) {
				seat.setWaitEffect(true);
			}
			MusicManager.playSoundForEvent(116);
			this.mainStage.addActor(seat);
			seat.toFront();
			// When the table reaches exactly two players, leftover cards and effects are removed
			// after 3 s and ResetWaitRunnable runs after 1 s.
			if (GameConfig.gameRoom.countPlayers() == 2 && !GameConfig.gameRoom.isViewer) {
				Iterator actorIterator = (new SnapshotArray<Actor>(this.mainStage.getActors())).iterator();
				while (actorIterator.hasNext()) {
					Actor actor = (Actor) actorIterator.next();
					if ((actor instanceof LiengCard || actor instanceof ScoreDisplay || actor instanceof EffectGroup)
							&& actor != null) {
						actor.addAction(Actions.sequence(Actions.delay(3.0F), Actions.removeActor()));
					}
				}
				if (this.getSeat.cardList != null) {
					this.getSeat.cardList.clear();
				}
				seat.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new ResetWaitRunnable(this))));
			}
		}
	}

	/**
	 * Counts seats not flagged isOnline, plus the user under the same rule; for example 3 such
	 * seats and a local user give 4.
	 */
	public int countActivePlayers() {
		int count = 0;

		LiengPlayer seat;
		for (Iterator seatIterator = this.seats.iterator(); seatIterator.hasNext();) {
			seat = (LiengPlayer) seatIterator.next();
			if (seat != null && !seat.isOnline) {
				count++;
			}
		}
		if (!this.getSeat.isOnline) {
			count++;
		}
		return count;
	}

	// for all players reset to prepare for next round
	public void clearRound() {
		// Removals are delayed 6 s so the round's result stays on screen, but the card lists and
		// cardPool are cleared at once.
		Iterator actorIterator = (new SnapshotArray<Actor>(this.mainStage.getActors())).iterator();

		while (actorIterator.hasNext()) {
			Actor actor = (Actor) actorIterator.next();
			if (actor instanceof ScoreDisplay || actor instanceof ParticleSpawner || actor instanceof EffectGroup
					|| actor instanceof LiengCard) {
				actor.addAction(Actions.sequence(Actions.delay(6.0F), Actions.removeActor(actor)));
			}
		}
		this.setActionButtons(false);
		this.chipManager.reset();
		this.hintPanel.setVisible(false);
		getSeat.cardList.clear();
		// Clears any pre-selected fold or call so setActionButtons(true) next round does not send
		// it.
		this.foldButton.reset();
		this.callButton.reset();
		this.frameTicks = 0;
		this.turnTime = 0.0F;
		this.lastTurnTime = 0.0F;
		GameConfig.gameRoom.removeFoldedPlayers();
		getSeat.showResultBadge(0L);
		getSeat.createSeatClickListener();
		this.potLabel.addAction(Actions.sequence(Actions.delay(6.0F), Actions.visible(false)));

		Iterator seatIterator = this.seats.iterator();
		while (seatIterator.hasNext()) {
			LiengPlayer seat = (LiengPlayer) seatIterator.next();
			if (seat != null) {
				seat.cardList.clear();
				seat.setWaitEffect(false);
				seat.getColor().a = 1.0F;
				seat.showResultBadge(0L);
				seat.setChipStackActive(false);
				seat.createSeatClickListener();
			}
		}

		PlayerState[] players = GameConfig.gameRoom.players;
		if (players != null) {
			PlayerState[] playerArray = players;
			int count = players.length;

			for (int i = 0; i < count; ++i) {
				PlayerState playerState = playerArray[i];
				if (playerState != null) {
					playerState.reset();
				}
			}
		}
		if (this.cardPool != null) {
			this.cardPool.clear();
		}
		System.gc();
		this.initCardPool();
		waitPanel.setRemaining(0);
		waitPanel.clearActions();
		// The wait panel reappears after turnTimeSec + 2 s, for example 12 s for 10, which is just
		// after render's STATE_WAIT_NEW countdown of turnTimeSec.
		waitPanel.addAction(Actions.sequence(Actions.delay(GameConfig.turnTimeSec + 2), Actions.visible(true)));
	}

	/**
	 * Fold is not affected; only the call and raise buttons change visibility.
	 */
	public void setCallButtonsVisible(boolean visible) {
		this.callButton.setVisible(visible);
		this.raiseButton.setVisible(visible);
	}
}
