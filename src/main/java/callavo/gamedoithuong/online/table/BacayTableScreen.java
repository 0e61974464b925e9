/*
 * Runs a six-seat card table screen. render drives a state machine in the static state field,
 * using elapsed time, timerPaused and roundState to move through ready, betting, dealing and
 * end-of-round phases. processRound dispatches queued server messages by their "mid" field to
 * handlers. Those handlers update seat views, GameConfig.gameRoom and often state itself, so the
 * next frame continues from the new phase. refreshContent rebuilds every seat around the local
 * player's index, and dealCards lays out one card index per call while state is STATE_DEAL.
 */
package callavo.gamedoithuong.online.table;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.model.GameTable;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.response.EndMatchResponse;
import callavo.gamedoithuong.online.response.GetPokerResponse;
import callavo.gamedoithuong.online.response.GetUserInfoResponse;
import callavo.gamedoithuong.online.response.JoinedResponse;
import callavo.gamedoithuong.online.response.KecuaEntry;
import callavo.gamedoithuong.online.response.Player;
import callavo.gamedoithuong.online.response.ReadyResponse;
import callavo.gamedoithuong.online.response.RechargeResponse;
import callavo.gamedoithuong.online.response.StartResponse;
import callavo.gamedoithuong.online.response.TaixiuMiniResponse;
import callavo.gamedoithuong.online.response.TurnResponse;
import callavo.gamedoithuong.online.response.IdemMoneyData;
import callavo.gamedoithuong.online.response.ChuongCard;
import callavo.gamedoithuong.online.response.CancelResponse;
import callavo.gamedoithuong.online.response.ChatResponse;
import callavo.gamedoithuong.online.ui.CountdownTimer;
import callavo.gamedoithuong.online.ui.StatsTable;
import callavo.gamedoithuong.online.ui.ScoreDisplay;
import callavo.gamedoithuong.online.ui.ParticleSpawner;
import callavo.gamedoithuong.online.ui.EffectGroup;
import callavo.gamedoithuong.online.taixiu.TaiXiuDialog;
import callavo.gamedoithuong.online.taixiu.BetPanel;
import callavo.gamedoithuong.online.lobby.PlayerSeat;
import callavo.gamedoithuong.online.lobby.AbstractGameScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * A table screen whose seats are SeatView actors. Remote seats live in players and the local seat
 * in the static localPlayer, and both are rebuilt together by refreshContent.
 */
public class BacayTableScreen extends AbstractGameScreen<SeatView> {
	/**
	 * Static, so it is shared across screen instances. The constructor nulls it, and
	 * refreshContent replaces it via createLocalPlayer.
	 */
	public static SeatView localPlayer;

	private static String logTag = "BacayCard";

	/**
	 * Static and read by show to keep STATE_WAIT_END for a viewer. render checks it every frame,
	 * and the message handlers overwrite it.
	 */
	public static GameState state = GameState.START;
	/**
	 * The state that STATE_DATCUA moves to when its round timer finishes. handleRoundEnd sets it
	 * to STATE_WAIT_NEW.
	 */
	public static GameState nextState = GameState.STATE_VIEWER;
	private CardDeck cardFactory;

	/**
	 * Empty placeholder seats at positions 1 to 5, built from a null PlayerState in refreshContent
	 * and drawn beneath the real seats.
	 */
	private SeatView seatRight;
	private SeatView seatTopRight;
	private SeatView seatTop;
	private SeatView seatTopLeft;
	private SeatView seatLeft;
	/**
	 * elapsed grows by dt after each render switch. lastElapsed marks the last step, so the 1 s
	 * ready delay and the 0.1 s deal interval are measured as differences.
	 */
	private float elapsed, lastElapsed;
	/**
	 * Holds StartResponse.getCountTime from handleTableStatus and is passed as the duration to
	 * roundState.start and dealBanner.start in STATE_DATCUA. resetTable returns it to 0.
	 */
	private int dealerId;
	StatsTable scoreBoard;
	private CountdownTimer dealBanner;
	/**
	 * Lists seats whose offers to the local player are pending (action 3). Cards dealt through
	 * dealCards clear it on every call.
	 */
	private PlayerList chipPile;
	/**
	 * Only seats with a live, non-out PlayerState, filled by createPlayer. refreshContent replaces
	 * the list object on each rebuild.
	 */
	private List<SeatView> players = new ArrayList<SeatView>();
	private int waitSeconds = 0;
	/**
	 * Screen point where every dealt card starts before its settle animation.
	 */
	private float centerX = 830, centerY = 400;


	@Override
	protected PlayerSeat findPlayerPanel(long uid) {
		// getPlayer returns a placeholder for an unknown uid, so this never yields null.
		return getPlayer(uid);
	}

	public BacayTableScreen(ScreenTransitionGame g) {
		super(g);
		// Clearing the static seat stops refreshContent from scheduling removal of a seat left
		// over from an earlier screen.
		localPlayer = null;
	}

	@Override
	public void show() {
		super.show();
		// Picks the starting phase. A viewer goes to STATE_VIEWER unless already in
		// STATE_WAIT_END. A room with dealerSeat above 0 goes to STATE_WAIT_READY, through
		// STATE_VIEWER with nextState set when maxPlayers exceeds waitTimeSec. An owner of an
		// empty round gets START, and everyone else STATE_WAIT_READY.
		if (GameConfig.gameRoom.isViewer) {
			if (state != GameState.STATE_WAIT_END)
				state = GameState.STATE_VIEWER;
			waitPanel.setVisible(false);
		} else if (GameConfig.gameRoom.dealerSeat > 0) {
			if (GameConfig.gameRoom.maxPlayers > GameConfig.waitTimeSec) {
				state = GameState.STATE_VIEWER;
				nextState = GameState.STATE_WAIT_READY;
			} else
				state = GameState.STATE_WAIT_READY;
		} else if (GameConfig.gameRoom.isOwner())
			state = GameState.START;
		else
			state = GameState.STATE_WAIT_READY;

		// The card deck and dealBanner must exist before refreshContent runs, because its
		// STATE_VIEWER and STATE_WAIT_END branches create back cards and start the banner.
		// scoreBoard is also built first for the same reason.
		buildLayout();
		initCardFactory();
		MusicManager.INSTANCE.playSoundForEvent(116);
		createRootTable();
		dealBanner = new CountdownTimer(camera);
		dealBanner.setWidth(350);
		dealBanner.setHeight(350);
		// Centres the banner on (960, 540), then shifts it 50 right and 50 up: with 350 × 350, x =
		// 960 − 175 + 50 = 835 and y = 415.
		dealBanner.setPosition(960 - dealBanner.getWidth() / 2 + 50,
				540 - dealBanner.getHeight() / 2 + 50);
		mainStage.addActor(dealBanner);

		scoreBoard = new StatsTable();
		scoreBoard.setVisible(false);
		scoreBoard.setPosition(1330, 20);
		mainStage.addActor(scoreBoard);
		refreshContent();

		chipPile = new PlayerList();
		chipPile.setPosition(880, 40);
		mainStage.addActor(chipPile);
		showBadge();
	}

	@Override
	public void render(float dt) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Messages are processed through update2 before the switch, so handler changes to state
		// act on this same frame.
		update2(dt);

		switch (state) {

			// Each waiting phase resets elapsed and sets timerPaused. The next phase then treats a
			// paused flag as "first frame here".
			case STATE_WAIT_READY:
				timerPaused = true;
				elapsed = 0;
				state = GameState.STATE_READY;
				break;
			// On the first frame it stores elapsed, then it moves on once more than 1 s has
			// passed. At 60 fps that is about 61 frames.
			case STATE_READY:
				if (timerPaused) {
					lastElapsed = elapsed;
					timerPaused = false;
				} else if (elapsed - lastElapsed > 1) {
					lastElapsed = elapsed;
					state = GameState.STATE_BEGIN_15S;
				}
				break;
			// STATE_WAIT_END has no case, so the screen stays there until a message handler sets
			// another state.
			case STATE_VIEWER:
				state = GameState.STATE_WAIT_END;
				break;
			case STATE_BEGIN_15S:
				timerPaused = true;
				elapsed = 0;
				state = GameState.STATE_WAIT_15S;
				break;
			// While timerPaused stays set, refreshTimer runs every frame. Once it is cleared, the
			// phase waits for roundState to finish and then hides the wait panel for
			// STATE_WAIT_DEAL.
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
			// handleTableStatus enters here with status 2. The first STATE_DATCUA frame starts the
			// round timer and banner for dealerId seconds. When the timer finishes, the wait panel
			// is removed and state jumps to nextState.
			case STATE_WAIT_DATCUA:
				timerPaused = true;
				state = GameState.STATE_DATCUA;
				break;
			case STATE_DATCUA:
				if (timerPaused) {
					timerPaused = false;
					roundState.start(dealerId);
					dealBanner.start(dealerId, 0);
					dealBanner.setRunning(true);
					dealBanner.setVisible(true);
					dealBanner.setPosition(900, 500);
				} else {
					if (roundState.isFinished()) {
						waitPanel.setVisible(false);
						waitPanel.addAction(Actions.removeActor());
						dealBanner.setVisible(false);
						state = nextState;
						createRootTable();
					}
				}
				break;
			// Holds with elapsed pinned to 0 until handleRoundStart switches to STATE_DEAL.
			case STATE_WAIT_DEAL:
				timerPaused = true;
				elapsed = 0;
				break;
			case STATE_DEAL:
				// Deals one card index per 0.1 s of elapsed. A three-card deck finishes after
				// roughly 0.4 s, when dealCards switches to STATE_WAIT_END.
				if (elapsed - lastElapsed > 0.1) {
					dealCards(GameTable.seatIds, elapsed);
					lastElapsed = elapsed;
				}

				break;

			case STATE_END:
				// timerPaused is set so the first STATE_WAIT_NEW frame starts roundState with
				// waitSeconds.
				state = GameState.STATE_WAIT_NEW;
				timerPaused = true;
				break;

			// Waits waitSeconds before the next game: 5 after a chuong reveal,
			// GameConfig.turnTimeSec after resetTable.
			case STATE_WAIT_NEW:
				if (timerPaused) {
					timerPaused = false;
					roundState.start(waitSeconds);
				} else if (roundState.isFinished()) {
					state = GameState.STATE_START_NEWGAME;

				}
				break;

			// With two or more players it goes back to the ready cycle, otherwise to START.
			// createRootTable runs before refreshContent so the START fade-in is scheduled on the
			// wait panel first.
			case STATE_START_NEWGAME:
				if (GameConfig.gameRoom.countPlayers() > 1)
					state = GameState.STATE_WAIT_READY;
				else
					state = GameState.START;

				createRootTable();
				refreshContent();
				break;
			default:
				break;
		}
		// Added after the switch, so a phase that reset elapsed sees 0 on its first frame.
		elapsed += dt;
		super.render(dt);
	}

	/**
	 * Replaces the deck with a fresh CardDeck. It is called on show, on a status-2 table start and
	 * in resetTable, so each round draws from a new factory.
	 */
	private void initCardFactory() {
		cardFactory = new CardDeck();
	}

	@Override
	public void buildContent() {
		setTitles("BÀN BA CÂY : " + GameConfig.gameRoom.matchId, "MỨC CƯỢC : "
				+ GameConfig.gameRoom.betAmount);
		hintPanel.setPosition(500, 100);
	}

	/**
	 * Each call handles index frameTicks of the deck. The local seat gets the face card in keCards
	 * and a draggable back card in bienCards. Every remote seat that is neither online nor an
	 * invite slot gets a back card animated to its position. Once frameTicks reaches the deck
	 * size, the banner is shown and state becomes STATE_WAIT_END.
	 */
	public void dealCards(Vector<Integer> deck, float delta) {
		int n = deck.size();
		int frame = 0;
		chipPile.clearPlayers();

		if (frameTicks < n) {
			frame = frameTicks;
			int val = deck.get(frameTicks);
			Card card = cardFactory.showCard(val);
			// When showCard returns null, the local hand gets nothing for this index. Remote seats
			// are still dealt, and frameTicks still advances.
			if (card != null) {
				card.interactive = true;
				card.setZIndex(frame);
				card.slot = frame;
				card.setVisible(true);
				card.setPosition(centerX, centerY);
				localPlayer.keCards.add(card);
				MusicManager.INSTANCE.playSoundForEvent(138);

				mainStage.addActor(card);
				// animate settle into player view
				Card c1 = cardFactory.createBackCard(frame + (localPlayer.seatPosition * 6));
				c1.setPosition(centerX, centerY);
				Card.settleInHand(c1, frame);
				Card.settleInHand(card, frame);

				localPlayer.bienCards.add(c1);
				mainStage.addActor(c1);
				c1.attachDragListeners(mainStage, localPlayer.bienCards, c1);
				localPlayer.toFront();

			}

			// Positions 1 to 5 each have their own settle animation. Any other position gets none,
			// but the card is still added to keCards.
			for (SeatView sp : players) {
				if (sp != null && !sp.isOnline && !sp.isInviteSlot) {
					Card backCard = cardFactory.createBackCard(frame + (sp.seatPosition * 6));
					mainStage.addActor(backCard);
					backCard.setPosition(centerX, centerY);

					if (sp.seatPosition == 1) {
						Card.seatRightBottom(backCard, frame);
					} else if (sp.seatPosition == 2) {
						Card.seatRightTop(backCard, frame);
					} else if (sp.seatPosition == 3) {
						Card.seatCenterTop(backCard, frame);
					} else if (sp.seatPosition == 4) {
						Card.seatLeftTop(backCard, frame);
					} else if (sp.seatPosition == 5) {
						Card.seatLeftBottom(backCard, frame);
					}

					sp.keCards.add(backCard);
					sp.toFront();
				}
			}
			frameTicks++;
		} else
		{
			dealBanner.setVisible(true);
			state = GameState.STATE_WAIT_END;
		}

	}

	/**
	 * Reveals each ChuongCard face up at (960, 540) and removes it after 5 s. Cards of the local
	 * player settle into the hand, and others fly to the far spot of the owner's seat. Every card
	 * in one call shares frameTicks as its z-index and slot.
	 */
	public void showOpenCards(Vector<ChuongCard> cards, float delta) {
		for (ChuongCard c : cards) {
			long uid = c.getUid();
			int val = c.getCard();
			// Overwritten on each pass, so chuongId ends as the last card's uid until
			// handleRoundStart sets getNewChuong.
			GameConfig.gameRoom.chuongId = uid;
			Card card = cardFactory.showCard(val);
			card.interactive = true;
			card.setZIndex(frameTicks);
			card.slot = frameTicks;
			card.setVisible(true);
			card.setPosition(960, 540);
			mainStage.addActor(card);
			card.addAction(Actions.sequence(Actions.delay(5f), Actions.removeActor()));
			if (uid == localPlayer.playerId) {
				Card.settleToHand(card, frameTicks);
			} else {

				for (SeatView sp : players) {
					if (sp != null) {
						if (sp.playerId == uid) {
							if (sp.seatPosition == 1)
								Card.seatRightBottomFar(card, 0);
							else if (sp.seatPosition == 2)
								Card.seatRightTopFar(card, 0);
							else if (sp.seatPosition == 3)
								Card.seatCenterTopFar(card, 0);
							else if (sp.seatPosition == 4)
								Card.seatLeftTopAlt(card, 0);
							else if (sp.seatPosition == 5)
								Card.seatLeftBottomAlt(card, 0);

							sp.toFront();
						}

					}
				}
			}
		}

	}

	@Override
	public int processRound(Vector<ServerMessage> recvQueue) {
		try {

			synchronized (recvQueue) {
				for (ServerMessage response : recvQueue) {
					switch (response.getInt("mid")) {

						case 1210: {
							applyRoomState(new GetUserInfoResponse(response));
							break;
						}
						// Leave and join messages also rebuild the root table, so a START state
						// regains its wait-panel fade.
						case 1103: {
							handleMessage(new CancelResponse(response));
							createRootTable();
							break;
						}

						case 1300: {
							handleEvent(new ChatResponse(response));
							break;
						}

						case 1106: {
							handleJoin(new JoinedResponse(response));
							createRootTable();

							break;
						}
						case 1108: {
							handleTableStatus(new StartResponse(response));

							break;
						}
						case 1110: {
							setPlayerReady(new ReadyResponse(response));
							break;
						}
						case 1112: {

							handleRoundStart(new GetPokerResponse(response));
							break;
						}
						case 1114: {
							handleRoundEnd(new EndMatchResponse(response));
							break;
						}
						case 1104: {
							handleGameAction(new TurnResponse(response));
							break;
						}
						// Acts only for codes equal to 1 from this user, while the TaiXiu dialog
						// exists, ignoring actions 7 to 9. Action 3 deducts BetPanel.lastBet if
						// the chips cover it (1000 − 200 = 800). Action 5 adds the silver amount
						// and action 6 the total amount. Each action mirrors the result into
						// roomDetails.money.
						case 1801:
							TaixiuMiniResponse taixiuMiniResponse = new TaixiuMiniResponse(response);
							if (taixiuMiniResponse.getAction() != 7 && taixiuMiniResponse.getAction() != 8
									&& taixiuMiniResponse.getAction() != 9) {
								if (TaiXiuDialog.getInstance() != null) {
									if (taixiuMiniResponse.getCode() == 1) {
										if (taixiuMiniResponse.getUid() == GameConfig.roomDetails.userId) {
											if (taixiuMiniResponse.getAction() == 3) {
												if (localPlayer.chips >= BetPanel.lastBet) {
													localPlayer.chips = localPlayer.chips - BetPanel.lastBet;
												}
												GameConfig.roomDetails.money = localPlayer.chips;
												localPlayer.refreshChips();
											} else if (taixiuMiniResponse.getAction() == 5) {
												localPlayer.chips = localPlayer.chips
														+ TaiXiuDialog.getInstance().gameState.getSilverAmount();
												GameConfig.roomDetails.money = localPlayer.chips;
												localPlayer.refreshChips();
											} else if (taixiuMiniResponse.getAction() == 6) {
												localPlayer.chips = localPlayer.chips
														+ TaiXiuDialog.getInstance().gameState.getTotalAmount();
												GameConfig.roomDetails.money = localPlayer.chips;
												localPlayer.refreshChips();
											}
										}
									}
								}
							}
							break;

						case 2006:
							// Sets chips to the absolute cash value from the response and leaves
							// roomDetails.money as it is.
							RechargeResponse rechargeRes = new RechargeResponse(response);
							if (rechargeRes.getCode() == 1) {
								localPlayer.chips = rechargeRes.getCash();
								localPlayer.refreshChips();
							}

							break;

						default:
							// Unknown mids skip refreshStages entirely.
							continue;
					}

					// Every handled message except the two balance updates refreshes the stages.
					if (response.getInt("mid") != 1801
							&& response.getInt("mid") != 2006) {
						refreshStages();

					}

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 1;
	}

	@Override
	public void setPlayerReady(ReadyResponse response) {
		try {
			long uid = response.getUid();
			if (GameConfig.roomDetails.userId != uid) {
				PlayerState s = GameConfig.gameRoom.findPlayer(uid);
				if (s != null)
					s.isReady = true;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void createRootTable() {
		// START fades the wait panel in over 1 s from alpha 0. STATE_DEAL_END makes the local ke
		// cards interactive.
		if (state == GameState.START) {
			waitPanel.getColor().a = 0;
			waitPanel.addAction(Actions.alpha(1.f, 1f));
			waitPanel.setRemaining(0);
			waitPanel.showStartHint();

		} else if (state == GameState.STATE_DEAL_END) {

			for (Card c : localPlayer.keCards)
				c.interactive = true;
		}
	}

	/**
	 * Applies one table action to the seats. Actions 2 to 5 each move money and update markers,
	 * the score board and chip animations. It returns true only after an exception, otherwise
	 * false.
	 */
	public boolean handleGameAction(TurnResponse response) {
		try {
			if (response.getMatchId() != GameConfig.gameRoom.matchId)
				return false;

			int action = response.getAction();
			long uid = response.getUid();
			long toUid = response.getToUid();

			// On a failed response it shows the server message. For a failed action 5 sent by the
			// local player, it also hides the target's ke marker.
			if (!response.getCode()) {
				showToast(response.getMessage(), 300, 500, true);
				if (action == 5) {
					SeatView sp = getPlayer(toUid);
					if (sp != null) {

						if (uid == GameConfig.roomDetails.userId) {
							sp.setKeVisible(false);
						}
					}
				}
				return false;
			}

			long money = 0;
			// Negative or zero amounts stay 0, so only positive sums reach the chip updates below.
			if (response.getMoney() > 0) {
				money = response.getMoney();
			}

			// The acting seat pays money plus betAmount. With betAmount 100 and money 50 it loses
			// 150 and displays 150, and the chip animation runs toward the chuong seat.
			if (action == 2) {
				SeatView sp = getPlayer(uid);
				sp.updateMoney(-money - GameConfig.gameRoom.betAmount);
				if (uid == GameConfig.roomDetails.userId) {
					SeatView tmp = getPlayer(GameConfig.gameRoom.chuongId);
					tmp.showResult(2, money);
				}

				sp.showMoney(GameConfig.gameRoom.betAmount + money);
				if (GameConfig.gameRoom.chuongId == localPlayer.playerId) {
					scoreBoard.updateStats(sp.playerName, money
							+ GameConfig.gameRoom.betAmount, 0, sp.playerId, 0);
				}
				TableEffects.animateChipTransfer(mainStage, sp,
						getPlayer(GameConfig.gameRoom.chuongId), money, 2);

			} else if (action == 3) {

				SeatView sp = getPlayer(uid);

				// Offers matter here only when aimed at the local player. A positive amount adds
				// the sender to chipPile with the raw response money; otherwise its bien marker is
				// hidden.
				if (response.getToUid() == localPlayer.playerId) {

					if (money > 0) {
						chipPile.addPlayer(sp, response.getMoney());
						sp.setBienVisible(true);
					} else
						sp.setBienVisible(false);
				}

			} else if (action == 4) {
				// Approved offers split three ways: the local player was the target, the local
				// player sent it, or neither. In the last case only the animation runs.
				if (response.getIsApprove()) {

					SeatView sp = getPlayer(uid);
					if (toUid == GameConfig.roomDetails.userId) {

						Gdx.app.log(logTag, "----------- thang quai nao nhan dat cua cua minh ------------");

						scoreBoard.updateStats(sp.playerName, money, 1,
								sp.playerId, 0);

						sp.setBienTotal(toUid, money);
						sp.showResult(4, money);
						TableEffects.animateChipTransfer(mainStage,
								localPlayer, sp, money, 4);

					} else {

						if (uid == GameConfig.roomDetails.userId) {

							Gdx.app.log(logTag, "-----------  nhan dat cua cua thang x nao do ------------");
							SeatView tmpp = getPlayer(toUid);
							scoreBoard.updateStats(tmpp.playerName, money, 1,
									tmpp.playerId, 0);
							tmpp.showResult(4, money);
							TableEffects.animateChipTransfer(mainStage, tmpp,
									sp, money, 4);

							localPlayer.setBienTotal(uid, money);
							// Once accepted, the target leaves chipPile so it is no longer listed
							// as pending.
							chipPile.removePlayer(tmpp);
						} else {
							TableEffects.animateChipTransfer(mainStage,
									getPlayer(toUid), getPlayer(uid), money, 4);
						}
					}
				} else {
					// On refusal the local sender drops the target from chipPile, and either side
					// re-shows the other seat's bien marker.
					if (uid == GameConfig.roomDetails.userId) {
						Gdx.app.log(logTag, "----------- khong nhan dat cua cua thang x nao do ------------");
						SeatView sp = getPlayer(toUid);
						chipPile.removePlayer(sp);
						sp.setBienVisible(true);
					}
					if (toUid == GameConfig.roomDetails.userId) {

						Gdx.app.log(logTag, "thang chet nhat nao do khong nhan dat cua cua minh");
						SeatView sp = getPlayer(uid);
						sp.setBienVisible(true);

					}

				}

			} else if (action == 5) {
				// The acting seat records money against toUid. A zero amount hides the target's ke
				// marker, and any other amount shows it.
				SeatView sp = getPlayer(uid);

				sp.addMoney(toUid, money);
				SeatView other = getPlayer(toUid);
				// When the local player is the chuong, a row records both parties. If the local
				// player is also the sender, the next block adds a second row with 0.
				if (GameConfig.gameRoom.chuongId == localPlayer.playerId) {
					scoreBoard.updateStats(other.playerName, money, 2,
							other.playerId, sp.playerId);
				}
				if (other != null) {
					if (uid == GameConfig.roomDetails.userId) {
						other.showResult(5, money);
						scoreBoard.updateStats(other.playerName, money, 2,
								other.playerId, 0);
					}
					if (money == 0)
						other.setKeVisible(false);
					else
						other.setKeVisible(true);
					other.setKeTotal(uid, money);
				}

				TableEffects.animateChipTransfer(mainStage, sp, other, money,
						5);

			}

			return false;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Closes a round for this match. It updates seats and balances, handles players short of
	 * money, applies a new owner or chuong, discards dealt cards, reveals the other hands, then
	 * sets STATE_END with nextState STATE_WAIT_NEW and resets the table.
	 */
	public void handleRoundEnd(EndMatchResponse game) {
		if (GameConfig.gameRoom.matchId != game.getMatchId())
			return;
		GameConfig.gameRoom.isViewer = false;
		pendingCount++;

		waitPanel.setVisible(false);
		dealBanner.setVisible(false);
		Vector<Player> pl = game.getPlayerList();

		updatePlayers(pl);

		for (Player p : pl) {
			long uid = p.getId();
			SeatView sp = getPlayer(uid);
			// getPlayer returns a placeholder for an unknown uid, so sp is never null in this
			// loop.
			if (sp != null)
				sp.refreshChips();
			sp.winOrder = p.getWinOrder();
			sp.playResultEffect(p.getPoint());
			// A short-of-money local player is marked ready. A toast appears when not registered
			// to leave and money is under betAmount × maxPlayers (100 × 6 = 600), and
			// ViewerRunnable runs after 4 s. A remote player gets the new cash, and its seat and
			// cards are removed after 5 s.
			if (p.getNotEnoughMoney()) {
				if (uid == GameConfig.roomDetails.userId) // self
				{
					localPlayer.isReady = true;
					if (!GameConfig.dealing
							&& GameConfig.roomDetails.money < GameConfig.gameRoom.betAmount
							* GameConfig.maxPlayers) {
						showToast(Assets.getString("game-sc-thoat"), 0, 500, true);

					}

					localPlayer.addAction(Actions.sequence(Actions.delay(4f),
							Actions.run(new ViewerRunnable(this))));

				} else {

					sp = getPlayer(uid);
					if (sp != null) {

						sp.chips = p.getCash();
						sp.refreshChips();
						sp.isReady = true;
						sp.addAction(Actions.sequence(Actions.delay(5f),
								Actions.removeActor()));

						for (Card c : sp.keCards) {
							if (c != null) {
								c.addAction(Actions.sequence(Actions
										.delay(5f), Actions.removeActor()));
							}
						}

					}

				}

			}

		}

		if (game.getNewOwner() > 0)
			GameConfig.gameRoom.turnUserId = game.getNewOwner();

		// A new chuong clears every chuong marker before showing it on the new holder, so only one
		// seat shows it.
		if (game.getNewChuong() > 0) {
			GameConfig.gameRoom.chuongId = game.getNewChuong();

			for (SeatView sp : players) {
				sp.setChuongVisible(false);
			}
			localPlayer.setChuongVisible(false);
			SeatView s = getPlayer(GameConfig.gameRoom.chuongId);
			if (s != null)
				s.setChuongVisible(true);
		}

		// discard the dealt cards of the other players and the local player's bien cards
		for (SeatView sp : players) {
			if (sp != null && sp.keCards != null && sp.playerId != GameConfig.roomDetails.userId) {

				for (Card c : sp.keCards)
					c.discard(c);
			}
		}
		for (Card c : localPlayer.bienCards)
			c.discard(c);

		// Lays out each remote hand from remainCard, split on '#'. It goes from the last card
		// down: for three cards, z runs 3, 2, 1 and t runs 0, 1, 2. An eventSlot of −1 or 0 leaves
		// the card unpositioned.
		for (int i = 0; i < GameConfig.gameRoom.players.length; i++) {

			PlayerState player = GameConfig.gameRoom.players[i];
			if (player != null && !player.isObserve) {
				int eventSlot = getSeatIndex(player.id);
				if (player.remainCard != null && !player.remainCard.equals("")) {
					if (player.id != GameConfig.roomDetails.userId) {
						String cards[] = player.remainCard.split("#");

						int t = cards.length / 2 - 1;
						int z = cards.length;
						for (int k = cards.length - 1; k >= 0; k--) {
							String s = cards[k].trim();
							Card card = cardFactory.showCardFromText(s);
							card.setZIndex(z);
							card.setVisible(true);
							card.interactive = true;
							card.setScale(Card.smallScale);
							mainStage.addActor(card);

							if (eventSlot == 1) {
								card.setPosition(1430, 315);
								Card.seatRightBottom(card, t);
							} else if (eventSlot == 2) {
								card.setPosition(1430, 605);
								Card.seatRightTop(card, t);
							} else if (eventSlot == 3) {
								card.setPosition(1070, 850);
								Card.seatCenterTop(card, t);
							} else if (eventSlot == 4) {
								card.setPosition(200, 605);
								Card.seatLeftTop(card, t);

							} else if (eventSlot == 5) {
								card.setPosition(200, 315);
								Card.seatLeftBottom(card, t);
							}

							z--;
							t++;
						}
					}

				}
				// Shows the pre-round money on every seat. The local seat also gets the result
				// badge.
				SeatView sp = getPlayer(player.id);
				if (sp != null) {
					sp.hideHighlight();
					sp.showMoney(player.preMoney);
					if (GameConfig.roomDetails.userId == sp.playerId) {
						TableEffects.showResultBadge(mainStage, 540, 1850, 0, 0, 0);

					}
				}
				// Pops the round's matchMoney at the seat position, where 0 is the local player.
				TableEffects.showAmountPopup(mainStage, player.matchMoney, eventSlot);
			}

		}
		state = GameState.STATE_END;
		nextState = GameState.STATE_WAIT_NEW;
		resetTable();

	}

	/**
	 * For this match only, either reveals chuong cards and hands the chuong to getNewChuong, or
	 * loads the dealt card string and starts STATE_DEAL.
	 */
	public void handleRoundStart(GetPokerResponse poker) {
		if (poker.getMatchId() == GameConfig.gameRoom.matchId) {
			try {
				waitPanel.clearActions();
				waitPanel.setVisible(false);
			} catch (Exception e) {
			}

			// The chuong branch goes straight to STATE_END with a 5 s wait and sets isMyTurn.
			if (poker.isChuong()) {
				for (SeatView sp : players) {
					sp.setOwnerVisible(false);
					sp.setChuongVisible(false);
				}
				localPlayer.setOwnerVisible(false);
				localPlayer.setChuongVisible(false);
				Vector<ChuongCard> cards = poker.getChuongCard();
				showOpenCards(cards, 0.1f);
				GameConfig.gameRoom.spectators = cards;
				long chuong = poker.getNewChuong();

				GameConfig.gameRoom.chuongId = chuong;
				GameConfig.gameRoom.turnUserId = chuong;
				SeatView sp = getPlayer(chuong);
				sp.setChuongVisible(true);
				sp.setOwnerVisible(true);
				isMyTurn = true;
				state = GameState.STATE_END;
				waitSeconds = 5;
			} else if (poker.getMatchId() == GameConfig.gameRoom.matchId) {
				String str = null;
				// Parses "12#5#x" into seatIds [12, 5, 0], with non-numbers becoming 0. The own
				// numHand grows by one per card and is copied to dealCount.
				if ((str = poker.getCard()) != null) {
					String cards[] = str.split("#");

					GameTable.seatIds = new Vector<Integer>();
					for (String s : cards) {
						GameConfig.gameRoom.players[GameConfig.gameRoom.myIndex].numHand++;
						try {
							GameTable.seatIds.add(Integer.valueOf(s));
						} catch (Exception e) {
							GameTable.seatIds.add(0);
							e.printStackTrace();
						}
					}

					GameConfig.gameRoom.dealCount = GameConfig.gameRoom.players[GameConfig.gameRoom.myIndex].numHand;
				}

				// dealerSeat feeds the next show call, where a value above 0 skips the owner's
				// START state.
				GameConfig.gameRoom.dealerSeat = poker.getMatchNum();
				for (SeatView sp : players) {
					sp.setSideVisible(false);
					sp.setKeBienVisible(false);
				}
				localPlayer.setSideVisible(false);
				localPlayer.setKeBienVisible(false);

				state = GameState.STATE_DEAL;
				dealBanner.start(poker.getTimeCount(), 1);
				dealBanner.setRunning(true);
				dealBanner.setVisible(true);
				dealBanner.setPosition(900, 500);
				// Re-adding moves the banner above the actors added since it was first placed.
				mainStage.addActor(dealBanner);
			}
		}
	}

	@Override
	protected void refreshContent() {

		PlayerState[] properties = GameConfig.gameRoom.players;

		if (players != null)
			players.clear();
		players = new Vector<SeatView>();

		if (properties != null) {

			if (GameConfig.gameRoom.myIndex == 0) {
				createPlayer(properties[1], 1);
				createPlayer(properties[2], 2);
				createPlayer(properties[3], 3);
				createPlayer(properties[4], 4);
				createPlayer(properties[5], 5);
			}
			if (GameConfig.gameRoom.myIndex == 1) {
				createPlayer(properties[2], 1);
				createPlayer(properties[3], 2);
				createPlayer(properties[4], 3);
				createPlayer(properties[5], 4);
				createPlayer(properties[0], 5);
			}

			if (GameConfig.gameRoom.myIndex == 2) {
				createPlayer(properties[3], 1);
				createPlayer(properties[4], 2);
				createPlayer(properties[5], 3);
				createPlayer(properties[0], 4);
				createPlayer(properties[1], 5);
			}

			if (GameConfig.gameRoom.myIndex == 3) {
				createPlayer(properties[4], 1);
				createPlayer(properties[5], 2);
				createPlayer(properties[0], 3);
				createPlayer(properties[1], 4);
				createPlayer(properties[2], 5);
			}
			if (GameConfig.gameRoom.myIndex == 4) {
				createPlayer(properties[5], 1);
				createPlayer(properties[0], 2);
				createPlayer(properties[1], 3);
				createPlayer(properties[2], 4);
				createPlayer(properties[3], 5);

			}

			if (GameConfig.gameRoom.myIndex == 5) {
				createPlayer(properties[0], 1);
				createPlayer(properties[1], 2);
				createPlayer(properties[2], 3);
				createPlayer(properties[3], 4);
				createPlayer(properties[4], 5);
			}

		}
		// Iterates a snapshot copy so that removing SeatView actors, the old local seat included,
		// does not disturb the iteration.
		SnapshotArray<Actor> actors = new SnapshotArray<Actor>(mainStage.getActors());
		for (Actor a : actors) {

			if (a instanceof SeatView) {
				a.setVisible(false);
				a.addAction(Actions.removeActor());
				a.remove();
			}
		}
		System.gc();

		seatRight = createPlayer((PlayerState) null, 1);
		seatTopRight = createPlayer((PlayerState) null, 2);
		seatTop = createPlayer((PlayerState) null, 3);
		seatTopLeft = createPlayer((PlayerState) null, 4);
		seatLeft = createPlayer((PlayerState) null, 5);

		seatRight.setPosition(1640, 297);
		seatTopRight.setPosition(1557, 587);
		seatTop.setPosition(870, 795);
		seatTopLeft.setPosition(123, 587);
		seatLeft.setPosition(42, 297);

		mainStage.addActor(seatRight);
		mainStage.addActor(seatTopRight);
		mainStage.addActor(seatTop);
		mainStage.addActor(seatTopLeft);
		mainStage.addActor(seatLeft);
		// Each real seat gets its click listener, screen position and owner or chuong markers.
		// While watching a room at level 1, idle seats also get three back cards.
		for (SeatView p : players) {
			if (p != null) {
				p.addListener(new SeatClickListener(this, p));
				if (p.seatPosition == 1) {
					p.setPosition(1660, 255);
				} else if (p.seatPosition == 2) {
					p.setPosition(1580, 545);
				} else if (p.seatPosition == 3) {
					p.setPosition(890, 753);
				} else if (p.seatPosition == 4) {
					p.setPosition(140, 545);
				} else if (p.seatPosition == 5) {
					p.setPosition(62, 255);
				}
				if (p.playerId == GameConfig.gameRoom.turnUserId) {
					p.setOwnerVisible(true);
				}

				if (p.playerId == GameConfig.gameRoom.chuongId) {
					p.setChuongVisible(true);
					p.setOwnerVisible(true);
				}

				mainStage.addActor(p);

				if ((state == GameState.STATE_WAIT_END || state == GameState.STATE_VIEWER)
						&& !p.isInviteSlot && !p.isOnline && GameConfig.gameRoom.roomLevel == 1) {
					for (int i = 0; i < 3; i++) {
						Card card = cardFactory.createBackCard(-1);
						card.interactive = true;
						card.setVisible(true);
						Card.placeAt(card, i, p.seatPosition);
						mainStage.addActor(card);
						p.keCards.add(card);
						Card.arrangeAt(card, i, p.seatPosition);
					}
				}

			}

		}
		// A viewer's banner runs from bannerState, in mode 1 for room level 1 and mode 0
		// otherwise.
		if (state == GameState.STATE_VIEWER) {
			if (GameConfig.gameRoom.roomLevel == 1) {
				dealBanner.start(GameConfig.gameRoom.bannerState, 1);
				dealBanner.setPosition(900, 500);
				dealBanner.setRunning(true);
				dealBanner.setVisible(true);
			} else {
				dealBanner.setPosition(900, 500);
				dealBanner.start(GameConfig.gameRoom.bannerState, 0);
				dealBanner.setRunning(true);
				dealBanner.setVisible(true);
			}

		}
		// The old local seat is removed through an action, and a new one is always built from
		// roomDetails.
		if (localPlayer != null) {
			localPlayer.addAction(Actions.removeActor(localPlayer));
			localPlayer = null;
		}
		createLocalPlayer();
		if (localPlayer != null) {
			if (GameConfig.gameRoom.isOwner()) {
				localPlayer.setOwnerVisible(true);
			}
			if (GameConfig.gameRoom.isChuongMode()) {
				localPlayer.setChuongVisible(true);
			}

			localPlayer.setPosition(550, 10);
			mainStage.addActor(localPlayer);
			if (state == GameState.STATE_VIEWER) {
				localPlayer.isOnline = true;
				localPlayer.setWaitEffect(true);
				hintPanel.setVisible(true);
			}

			// Restores an in-progress round for the local seat. It rebuilds the score board from
			// resultList, kecuaList and, for the chuong, every other player's cardsLeft.
			if (state == GameState.STATE_WAIT_END) {
				if (scoreBoard != null)
					scoreBoard.clearRows();

				scoreBoard.setVisible(true);

				if (GameConfig.gameRoom.resultList != null && GameConfig.gameRoom.resultList.size() > 0) {
					for (IdemMoneyData data : GameConfig.gameRoom.resultList) {

						scoreBoard.updateStats(
								getPlayer(data.getUid()).playerName,
								data.getMoney(), 1, getPlayer(data.getUid()).playerId, 0);
					}
				}

				if (GameConfig.gameRoom.kecuaList != null && GameConfig.gameRoom.kecuaList.size() > 0) {
					for (KecuaEntry data : GameConfig.gameRoom.kecuaList) {
						// For each entry, the local sender marks the getExtraMoney seat with
						// result 5. A local chuong logs every entry with the sender's uid.
						if (GameConfig.roomDetails.userId == data.getUid()) {
							getPlayer(data.getExtraMoney()).showResult(5,
									data.getMoney());
							scoreBoard.updateStats(
									getPlayer(data.getExtraMoney()).playerName,
									data.getMoney(), 2,
									data.getExtraMoney(), 0);
						}
						if (GameConfig.gameRoom.chuongId == localPlayer.playerId) {
							scoreBoard
							.updateStats(
									getPlayer(data.getExtraMoney()).playerName,
									data.getMoney(), 2,
									data.getExtraMoney(), data.getUid());
						}

					}
				}

				if (GameConfig.gameRoom.chuongId == localPlayer.playerId) {
					for (PlayerState s : GameConfig.gameRoom.players) {
						if (s != null && s.id != GameConfig.roomDetails.userId) {
							scoreBoard.updateStats(s.userName, s.cardsLeft, 0, s.id, 0);
						}
					}
				}
				// With no stored hand the banner runs in mode 0. A non-chuong local player sees
				// the chuong's side and its own cardsLeft − betAmount: with 300 and 100, that is
				// 200.
				if (GameConfig.gameRoom.lastMessage == null || GameConfig.gameRoom.lastMessage.equals("")) {
					dealBanner.setPosition(900, 500);
					dealBanner.start(GameConfig.gameRoom.bannerState, 0);
					dealBanner.setRunning(true);
					dealBanner.setVisible(true);
					if (GameConfig.gameRoom.chuongId != localPlayer.playerId) {
						for (SeatView sp : players) {
							if (sp != null) {
								if (sp.playerId == GameConfig.gameRoom.chuongId) {
									sp.setSideVisible(true);
									sp.setKeBienVisible(false);
									sp.showResult(
											2,
											GameConfig.gameRoom
											.findPlayer(GameConfig.roomDetails.userId).cardsLeft
											- GameConfig.gameRoom.betAmount);
								} else {
									sp.setSideVisible(false);
									sp.setKeBienVisible(true);
								}
							}

						}
					} else {
						localPlayer.setChuongVisible(true);
						localPlayer.setOwnerVisible(true);
					}
				}

				try {
					// A stored hand of '#'-separated card texts is dealt face up into the local
					// keCards. Errors are swallowed, and lastMessage is then cleared so the hand
					// is restored only once.
					if (GameConfig.gameRoom.lastMessage != null && !GameConfig.gameRoom.lastMessage.equals("")) {
						dealBanner.start(GameConfig.gameRoom.bannerState, 1);
						dealBanner.setPosition(900, 500);
						dealBanner.setRunning(true);
						dealBanner.setVisible(true);
						String cards[] = GameConfig.gameRoom.lastMessage.split("#");

						int cnt = 0;
						for (String sval : cards) {
							Card card = cardFactory.showCardFromText(sval);
							card.interactive = true;
							card.setZIndex(cnt);
							card.slot = cnt;
							card.setVisible(true);
							localPlayer.keCards.add(card);
							mainStage.addActor(card);
							Card.showInHand(card, cnt);

							cnt++;
						}
					}
				} catch (Exception e) {
				}
				GameConfig.gameRoom.lastMessage = "";
			}
		}
		// bannerState is consumed once, so later rebuilds start the banner from 0.
		if (state == GameState.STATE_WAIT_END || state == GameState.STATE_VIEWER) {
			GameConfig.gameRoom.bannerState = 0;
		}
	}

	/**
	 * Takes the lowest position from 1 to 5 not used in players. With 1 and 2 taken the seat gets
	 * 3. If all five are taken, slot stays 0 and no position is set.
	 */
	public SeatView addPlayer(PlayerState s) {
		int slot = 0;
		// take the first free seat position
		for (int t = 1; t < 6; t++) {
			boolean small = false;

			for (SeatView sp : players) {
				if (sp != null) {
					if (sp.seatPosition == t)
						small = true;
				}
			}
			if (small == false) {
				slot = t;

				break;
			}

		}
		SeatView player = createPlayer(s, slot);

		if (player.seatPosition == 1) {
			player.setPosition(1660, 255);

		} else if (player.seatPosition == 2) {
			player.setPosition(1580, 545);
		} else if (player.seatPosition == 3) {
			player.setPosition(890, 753);
		} else if (player.seatPosition == 4) {
			player.setPosition(140, 545);
		} else if (player.seatPosition == 5) {
			player.setPosition(62, 255);
		}
		return player;
	}

	/**
	 * Inside this method the parameter state hides the static GameState field. A live, non-out
	 * state yields a real seat added to players, with seatIndex taken from numHand. Anything else
	 * yields an unlisted placeholder.
	 */
	protected SeatView createPlayer(PlayerState state, int slot) {
		SeatView player;
		if (state != null && !state.isOut) {

			player = new SeatView(state.id, slot, state.userName,
					state.money, camera, state);
			player.seatPosition = slot;
			player.seatIndex = state.numHand;

			if (state.isObserve) {
				player.setWaitEffect(true);
			}
			players.add(player);
		} else {

			player = new SeatView(slot, overlayStage);
			player.seatPosition = slot;

		}
		return player;
	}

	/**
	 * The local PlayerState carries only the avatar; name, id and money come from roomDetails. The
	 * seat is not put into players.
	 */
	public SeatView createLocalPlayer() {
		PlayerState s = new PlayerState();
		s.avatar = GameConfig.roomDetails.avatar;
		localPlayer = new SeatView(GameConfig.roomDetails.userId,
				0, GameConfig.roomDetails.nickname,
				GameConfig.roomDetails.money, camera, s);

		localPlayer.messageButton.setVisible(true);
		localPlayer.messageButton.addListener(new TableClickListener(this));
		localPlayer.messageButton.setPosition(-550, 10);

		return localPlayer;
	}

	/**
	 * The local uid returns localPlayer, which is null before createLocalPlayer. An unknown uid
	 * returns a new placeholder SeatView that is not stored in players.
	 */
	protected SeatView getPlayer(long uid) {
		if (GameConfig.roomDetails.userId != uid) {
			for (SeatView p : players) {
				if (p.playerId == uid) {
					return p;
				}
			}
			return new SeatView(-1, overlayStage);
		} else
			return localPlayer;
	}

	/**
	 * Status 2 starts a betting round. Every non-chuong seat, the local one included, pays
	 * betAmount. Cards are removed, markers are set according to whether the local player is the
	 * chuong, and the screen enters STATE_WAIT_DATCUA. Status 1 jumps to STATE_END.
	 */
	protected void handleTableStatus(StartResponse game) {
		if (game.getSuccess()) {
			int status = game.getType();
			dealerId = game.getCountTime();

			if (status == 2) {
				GameConfig.gameRoom.isViewer = true;
				SnapshotArray<Actor> actors = new SnapshotArray<Actor>(
						mainStage.getActors());
				if (game.getExtraCount() > 0)
					GameConfig.gameRoom.chuongId = game.getExtraCount();

				for (Actor a : actors) {
					if (a instanceof Card) {
						a.addAction(Actions.removeActor(a));
					}
				}

				localPlayer.setWaitEffect(false);

				waitPanel.clearActions();
				waitPanel.setVisible(false);
				dealBanner.setRunning(true);
				dealBanner.setVisible(true);

				scoreBoard.setVisible(true);

				for (SeatView p : players) {

					if (p != null)
						p.setWaitEffect(false);

					if (p.playerId != GameConfig.gameRoom.chuongId) {
						p.showMoney(GameConfig.gameRoom.betAmount);

						p.addChips(-GameConfig.gameRoom.betAmount);

						// 20 is only the amount passed to the chip animation; the balance change
						// is the addChips above.
						TableEffects.animateChipTransfer(mainStage, p,
								getPlayer(GameConfig.gameRoom.chuongId), 20L, 2);
					}
					if (localPlayer.playerId != GameConfig.gameRoom.chuongId) {
						if (p != null && p.playerId == GameConfig.gameRoom.chuongId) {
							p.setSideVisible(true);
							p.setKeBienVisible(false);
						} else {
							p.setSideVisible(false);
							p.setKeBienVisible(true);
						}

					} else {
						scoreBoard.updateStats(p.playerName,
								GameConfig.gameRoom.betAmount, 0, p.playerId, 0);
					}
				}
				state = GameState.STATE_WAIT_DATCUA;
				if (localPlayer.playerId != GameConfig.gameRoom.chuongId) {

					localPlayer.showMoney(GameConfig.gameRoom.betAmount);
					localPlayer.addChips(-GameConfig.gameRoom.betAmount);

				}
				initCardFactory();

			} else if (status == 1) {
				isMyTurn = true;
				state = GameState.STATE_END;
			}
		}

	}

	@Override
	protected void handleMessage(CancelResponse cancel) {
		long uid = cancel.getUid();

		if (cancel.getAction() == 1) {
			SeatView sp = getPlayer(uid);

			if (cancel.getCode()) {
				if (uid == GameConfig.roomDetails.userId) {
					showToast(
							"Bạn đã đăng ký rời bàn thành công", 100, 500, true);
					GameConfig.dealing = true;
					if (chatPanel3 != null) {
						chatPanel3.addAction(Actions.removeActor(chatPanel3));
						chatPanel3 = null;
						System.gc();
					}
				}

				if (sp != null)
					sp.setLeaveVisible(true);

			} else {
				if (uid == GameConfig.roomDetails.userId) {
					showToast("Bạn hủy đã đăng ký rời bàn thành công", 100, 500, true);
					GameConfig.dealing = false;
					if (chatPanel3 != null) {
						chatPanel3.addAction(Actions.removeActor(chatPanel3));
						chatPanel3 = null;
						System.gc();
					}
				}

				if (sp != null)
					sp.setLeaveVisible(false);
			}
		} else {
			if (uid == GameConfig.roomDetails.userId) {
				gameApp.showScreen(new BacayBoardScreen(gameApp));

			} else {
				if (cancel.getNewOwner() > 0) {

					Gdx.app.log(logTag, "============ has new owner ===========");
					// slot holds the new owner's uid here and is compared with userId and
					// playerId.
					int slot = cancel.getNewOwner();

					if (GameConfig.roomDetails.userId == slot) {
						waitPanel.refreshStartButton();
						localPlayer.setOwnerVisible(true);
						showToast(
								Assets.getString("game-sc-chuphong"),
								100, 500, true);

					} else {
						localPlayer.setOwnerVisible(false);
					}
					for (SeatView sp : players) {
						if (sp != null) {
							if (sp.playerId == slot) {
								sp.setOwnerVisible(true);
							} else {
								sp.setOwnerVisible(false);
							}
						}
					}
					GameConfig.gameRoom.turnUserId = slot;
				}

				if (cancel.getChuong() > 0) {

					Gdx.app.log(logTag, "============ has new chuong ===========");
					GameConfig.gameRoom.chuongId = cancel.getChuong();
					if (GameConfig.roomDetails.userId == GameConfig.gameRoom.chuongId) {
						localPlayer.setChuongVisible(true);
					} else {
						localPlayer.setChuongVisible(false);
					}
					for (SeatView sp : players) {
						if (sp != null) {
							if (sp.playerId == GameConfig.gameRoom.chuongId) {
								sp.setChuongVisible(true);
							} else {
								sp.setChuongVisible(false);
							}
						}
					}

				}

				PlayerState s = GameConfig.gameRoom.findPlayer(uid);
				if (s != null)
					s.isOut = true;

				// The chuong receives the leaving player's money, and each listed player gets its
				// amount with an animation from the leaver.
				int slot = getSeatIndex(GameConfig.gameRoom.chuongId);
				TableEffects.showAmountPopup(mainStage, cancel.getMoney(), slot);
				getPlayer(GameConfig.gameRoom.chuongId).addChips(cancel.getMoney());

				if (cancel.getPlayerList() != null && cancel.getPlayerList().size()>0) {
					for (IdemMoneyData che : cancel.getPlayerList()) {
						slot = getSeatIndex(che.getUid());
						TableEffects.showAmountPopup(mainStage, che.getMoney(), slot);
						scoreBoard.updateStats(getPlayer(uid).playerName, 0, 1, getPlayer(uid).playerId, 0);
						getPlayer(che.getUid()).addChips(che.getMoney());
						TableEffects.animateChipTransfer(mainStage, getPlayer(uid),
								getPlayer(che.getUid()), che.getMoney(), 2);
					}
				}

				// A ke entry from the leaver pays the chuong and clears that ke total. Any other
				// entry resets its sender's marker and animates money from the leaver.
				if (cancel.getKecuaList() != null && cancel.getKecuaList().size() > 0) {

					for (KecuaEntry data : cancel.getKecuaList()) {

						if (data.getUid() == uid) {
							slot = getSeatIndex(GameConfig.gameRoom.chuongId);
							getPlayer(GameConfig.gameRoom.chuongId).addChips(data.getMoney());
							TableEffects.showAmountPopup(mainStage, data.getMoney(), slot);
							getPlayer(data.getExtraMoney()).setKeTotal((long) data.getUid(), 0);
							TableEffects.animateChipTransfer(mainStage, getPlayer(data.getExtraMoney()),
									getPlayer(GameConfig.gameRoom.chuongId), data.getMoney(), 2);

						} else {
							slot = getSeatIndex(data.getUid());
							TableEffects.showAmountPopup(mainStage, data.getMoney(), slot);
							SeatView p = getPlayer(data.getUid());
							if (p != null) {
								p.addMoney(data.getExtraMoney(), 0);
								TableEffects.animateChipTransfer(mainStage, getPlayer(uid),
										getPlayer(data.getUid()), data.getMoney(), 2);
							}
							if(data.getUid() == GameConfig.roomDetails.userId) {
								scoreBoard.updateStats(getPlayer(uid).playerName, 0, 2, uid, 0);
							}
						}
					}
				}

				// The top placeholder seat is shown again when its real seat leaves. The real seat
				// fades over 0.2 s at the top and over 3 s elsewhere.
				SeatView sp = getPlayer(uid);
				if (sp.seatPosition == 3) {
					seatTop.setVisible(true);

				}
				if (sp != null && sp != null) {

					for (Card c : sp.keCards) {
						if (c != null)
							c.addAction(Actions.removeActor());
					}

					players.remove(sp);
					if (sp.seatPosition != 3) {
						sp.addAction(Actions.sequence(
								Actions.alpha(0, 3f),
								Actions.removeActor(sp)));
					} else
						sp.addAction(Actions.sequence(
								Actions.alpha(0, 0.2f),
								Actions.removeActor(sp)));
				}

				GameConfig.gameRoom.removePlayer(uid);
				GameConfig.gameRoom.removeFoldedPlayers();

				System.gc();
				// With one player left the table returns to START, unless the local player is a
				// viewer or already waiting for a new game.
				if (GameConfig.gameRoom.countPlayers() == 1
						&& !GameConfig.gameRoom.isViewer
						&& (state != GameState.STATE_WAIT_NEW)) {
					state = GameState.START;
				}
			}
		}

	}


	/**
	 * Seats a joining player in the first free position. When the count reaches two for a
	 * non-viewer, old cards and effects are cleared after 2 s and ReadyStateRunnable runs 1 s
	 * later.
	 */
	public void handleJoin(JoinedResponse joinResponse) {
		if (joinResponse.isSuccess()
				&& joinResponse.getMatchId() == GameConfig.gameRoom.matchId) {
			SeatView player = addPlayer(GameConfig.gameRoom
					.addPlayer(joinResponse));

			if (player.playerId == GameConfig.gameRoom.turnUserId) {
				player.setOwnerVisible(true);
			}

			if (GameConfig.gameRoom.isViewer) {
				player.getColor().a = 0.7f;
				player.setWaitEffect(true);
			} else {
				if (GameConfig.gameRoom.maxPlayers > GameConfig.turnTimeSec)
					player.setWaitEffect(true);
			}

			MusicManager.INSTANCE.playSoundForEvent(116);
			player.setZIndex(0);
			mainStage.addActor(player);

			if (GameConfig.gameRoom.countPlayers() == 2 && !GameConfig.gameRoom.isViewer) {
				SnapshotArray<Actor> actors = new SnapshotArray<Actor>(
						mainStage.getActors());
				for (Actor a : actors) {
					if (a instanceof Card && a != null) {
						a.addAction(Actions.sequence(Actions.delay(2f), Actions.removeActor()));
					}
				}
				for (Actor a : actors) {
					if (a instanceof ScoreDisplay) {
						a.addAction(Actions.sequence(Actions.delay(2f), Actions.removeActor()));
					}
				}
				for (Actor a : actors) {
					if (a instanceof EffectGroup) {
						a.addAction(Actions.sequence(Actions.delay(2f), Actions.removeActor()));
					}
				}
				if (localPlayer.keCards != null)
					localPlayer.keCards.clear();

				player.addAction(Actions.sequence(Actions.delay(1f),
						Actions.run(new ReadyStateRunnable(this))));
			}

		}
	}

	/**
	 * Clears a finished round. Effects and cards are removed after 6 s and DealRunnable runs after
	 * 5 s. Local and remote hands and PlayerStates are reset, and frameTicks returns to 0 so the
	 * next deal starts at index 0.
	 */
	public void resetTable() {
		SnapshotArray<Actor> actors = new SnapshotArray<Actor>(mainStage.getActors());
		for (Actor a : actors) {

			if (a instanceof ScoreDisplay
					|| a instanceof ParticleSpawner
					|| a instanceof EffectGroup || a instanceof Card) {
				a.addAction(Actions.sequence(Actions.delay(6f), Actions.removeActor(a)));
			}
		}

		if (scoreBoard != null)
			scoreBoard.addAction(Actions.sequence(Actions.delay(5f),
					Actions.run(new DealRunnable(this))));
		hintPanel.setVisible(false);
		localPlayer.setWaitEffect(false);
		localPlayer.setChipStackActive(false);

		localPlayer.keCards.clear();

		frameTicks = 0;
		elapsed = lastElapsed = 0;
		dealerId = 0;

		GameConfig.gameRoom.removeFoldedPlayers();
		for (SeatView p : players) {
			if (p != null) {
				p.keCards.clear();
				p.setWaitEffect(false);
				p.getColor().a = 1f;
			}
		}
		for (PlayerState s : GameConfig.gameRoom.players) {
			if (s != null) {
				s.reset();

			}
		}

		// STATE_WAIT_NEW then waits turnTimeSec seconds, unless a chuong reveal sets 5 afterward.
		waitSeconds = GameConfig.turnTimeSec;
		initCardFactory();

		waitPanel.setRemaining(0);

		waitPanel.clearActions();
		// The wait panel returns 2 s after the timeoutSec countdown: with 10 s, at 12 s.
		waitPanel.addAction(Actions.sequence(Actions.delay(GameConfig.turnTimeSec + 2),
				Actions.visible(true)));
		System.gc();

	}
	/**
	 * Returns 0 for the local player, the seat position for a listed remote seat, and −1
	 * otherwise. Callers pass the result as the popup slot.
	 */
	public int getSeatIndex(long uid) {

		if (GameConfig.roomDetails.userId != uid) {
			for (SeatView p : players) {
				if (p.playerId == uid) {
					return p.seatPosition;
				}
			}
		} else {
			return 0;
		}
		return -1;
	}

}
