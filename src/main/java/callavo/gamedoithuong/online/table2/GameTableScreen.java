/*
 * Runs a scene2d card-table screen for up to five seats, the local seat plus four opponent
 * positions. render drives a per-frame state machine through waiting, dealing, two-card choice,
 * betting and end-of-round phases. processRound(Vector<ServerMessage>) decodes queued server
 * messages by their "mid" field and hands them to handlers that update seats, cards, pot and
 * buttons, and those handlers move the static state and pendingState fields that render reads. Bet
 * figures are shared through GameConfig.gameRoom and GameConfig.startTime. Seat actors live in
 * opponentSeats and the static mySeat, and refreshContent rebuilds them, so handleTableState must
 * reset the table before dealing from GameTable.seatIds.
 */
package callavo.gamedoithuong.online.table2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.SnapshotArray;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.TableUtils;
import callavo.gamedoithuong.online.model.GameTable;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.response.CancelResponse;
import callavo.gamedoithuong.online.response.ChatResponse;
import callavo.gamedoithuong.online.response.EndMatchResponse;
import callavo.gamedoithuong.online.response.GetPokerResponse;
import callavo.gamedoithuong.online.response.JoinedResponse;
import callavo.gamedoithuong.online.response.Player;
import callavo.gamedoithuong.online.response.ReadyResponse;
import callavo.gamedoithuong.online.response.RechargeResponse;
import callavo.gamedoithuong.online.response.StartResponse;
import callavo.gamedoithuong.online.response.TaixiuMiniResponse;
import callavo.gamedoithuong.online.response.TurnResponse;
import callavo.gamedoithuong.online.lobby.AbstractGameScreen;
import callavo.gamedoithuong.online.lobby.PlayerSeat;
import callavo.gamedoithuong.online.ui.BetPanel2;
import callavo.gamedoithuong.online.ui.CardPanel;
import callavo.gamedoithuong.online.ui.CoinEffects;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.ui.EffectGroup;
import callavo.gamedoithuong.online.ui.ParticleSpawner;
import callavo.gamedoithuong.online.ui.PotDisplay;
import callavo.gamedoithuong.online.ui.ScoreDisplay;
import callavo.gamedoithuong.online.ui.ToggleBetButton;
import callavo.gamedoithuong.online.taixiu.BetPanel;
import callavo.gamedoithuong.online.taixiu.TaiXiuDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import com.badlogic.gdx.utils.Align;

public class GameTableScreen extends AbstractGameScreen<XitoTable> {

	/**
	 * Static, and cleared by the constructor. createOwnSeat builds it lazily from refreshContent.
	 * findSeat, resetTable, countActivePlayers and most handlers dereference it directly, so they
	 * assume refreshContent has already run for this screen.
	 */
	public static XitoTable mySeat;
	/**
	 * Every newly dealt or revealed card is first placed at this point, and its move or deal
	 * animation starts from there.
	 */
	private float dealX = 860, dealY = 590;
	/**
	 * Holds only seats for players who are present. Empty placeholder seats built by
	 * createSeat(null, …) are never added. refreshContent replaces the list with a new Vector on
	 * each rebuild, and handleMessage removes a leaving player's seat immediately.
	 */
	private List<XitoTable> opponentSeats = new ArrayList<XitoTable>();

	private static String logTag = "XitoScreen";

	/**
	 * render switches on state every frame. pendingState holds a phase to enter later, for example
	 * STATE_WAIT_READY while the screen is still in STATE_VIEWER. Both are static, so their values
	 * carry over into a new instance of this screen.
	 */
	public static GameState state = GameState.START, pendingState = GameState.START;
	private Window chooseWindow;

	/**
	 * Despite its name this is a CoinEffects on mainStage. handleTurnUpdate calls spawnCoins for
	 * positive bets, handleNewRound calls shutOff for seats that won money, and both reset methods
	 * call reset on it.
	 */
	private CoinEffects countdownTimer;

	private PotDisplay potView;

	/**
	 * Replaced by createCardFactory at the end of every reset, so each new hand looks its cards up
	 * in a fresh CardDeck.
	 */
	private CardDeck cardFactory;
	private CardPanel cardPanel;


	/**
	 * raiseButton and followButton are public. skipRaiseButton and foldButton are package-private.
	 * Each button's listener is constructed with this screen.
	 */
	public ToggleBetButton raiseButton, followButton;
	ToggleBetButton skipRaiseButton, foldButton;
	private Label statusLabel;

	/**
	 * Delegates to findSeat: returns mySeat for the local id, the matching opponent seat
	 * otherwise, or null when no seat has that id.
	 */
	@Override
	protected PlayerSeat findPlayerPanel(long playerId) {
		return findSeat(playerId);
	}

	/**
	 * Clearing the static seat makes createOwnSeat build a new local seat bound to this instance's
	 * camera, instead of reusing one from an earlier screen.
	 */
	public GameTableScreen(ScreenTransitionGame apxkApp) {
		super(apxkApp);

		mySeat = null;
	}

	/**
	 * Created during field initialisation with a reference to this screen. Its UI is only built in
	 * show.
	 */
	BetPanel2 infoBar = new BetPanel2(this);
	@Override
	public void show() {
		// super.show runs first, which the rest of this method relies on (waitPanel, hintPanel,
		// camera and the stages are used below).
		super.show();

		// khoi tao trang thai
		if(GameConfig.gameRoom.isViewer) {
			// A viewer that arrives while the screen is already in STATE_WAIT_END keeps that
			// state, so refreshContent can rebuild the hand in progress from gameRoom.lastMessage.
			if(state != GameState.STATE_WAIT_END){
				state = GameState.STATE_VIEWER;
			}
			waitPanel.setVisible(false);
		} else if(GameConfig.gameRoom.dealerSeat > 0) {
			// Compares gameRoom.maxPlayers with GameConfig.waitTimeSec. When the first is larger,
			// the screen waits as a viewer, and render's STATE_VIEWER case switches to the queued
			// STATE_WAIT_READY once turnTime exceeds their difference. Example: 20 and 15 give a
			// wait of more than 5 seconds.
			if (GameConfig.gameRoom.maxPlayers > GameConfig.waitTimeSec) {
				state = GameState.STATE_VIEWER;
				pendingState = GameState.STATE_WAIT_READY;
			} else {
				state = GameState.STATE_WAIT_READY;
			}
		} else {
			// With no dealer seat recorded, the owner starts at START, which makes
			// refreshSeatState fade in the wait panel with the start hint. Other players go
			// straight to waiting for ready.
			if (GameConfig.gameRoom.isOwner()) {
				state = GameState.START;
			} else {
				state = GameState.STATE_WAIT_READY;
			}
		}

		// Kept hidden until the card-choice phase in render, or until refreshContent rebuilds a
		// hand in progress.
		potView = new PotDisplay();
		potView.setPosition(805, 510);
		potView.setVisible(false);

		buildLayout();
		// The deck must exist before refreshContent runs at the end of show, because rebuilding
		// seats in STATE_WAIT_END or STATE_VIEWER takes cards from it.
		createCardFactory();

		cardPanel = new CardPanel(0, camera);
		cardPanel.setVisible(false);
		cardPanel.setPosition(750,740);

		raiseButton = new ToggleBetButton("T\u1ed1", 0, 18);
		raiseButton.setFrameVisible(false);
		raiseButton.setZIndex(100);
		raiseButton.addListener(new ZHideListener(this));
		foldButton = new ToggleBetButton("B\u1ecf b\u00e0i", 20, 0);

		foldButton.addListener(new ConfirmListener(this));
		followButton = new ToggleBetButton("Theo", 20, 18);
		followButton.addListener(new ResetListener(this));
		skipRaiseButton = new ToggleBetButton("Nh\u01b0\u1eddng t\u1ed1", 20, 0);
		skipRaiseButton.addListener(new ThirdListener(this));

		// followButton and skipRaiseButton share one position. setButtonsActive makes only one of
		// them visible, depending on whether gameRoom.gameTime is zero.
		raiseButton.setPosition(725, 4);
		followButton.setPosition(367, 4);
		foldButton.setPosition(6, 4);
		skipRaiseButton.setPosition(367, 4);

		statusLabel = new Label("", Assets.instance.skin, "basaunang-font", new Color(-24065));
		statusLabel.setPosition(1000, 360);

		infoBar.buildUi();
		infoBar.setPosition(1095, 0);
		// The four values passed to loadState here are the same ones every later refresh passes:
		// GameConfig.startTime, which this screen keeps as the local balance, the table bet, the
		// pot, and gameRoom.gameTime, which handleTurnUpdate sets to the minimum bet.
		infoBar.lockBetting();
		infoBar.loadState(GameConfig.startTime,GameConfig.gameRoom.betAmount, GameConfig.gameRoom.potAmount, GameConfig.gameRoom.gameTime);
		infoBar.setVisible(true);

		mainStage.addActor(potView);
		mainStage.addActor(statusLabel);

		mainStage.addActor(raiseButton);
		mainStage.addActor(foldButton);
		mainStage.addActor(followButton);
		mainStage.addActor(skipRaiseButton);
		mainStage.addActor(infoBar);

		MusicManager.INSTANCE.playSoundForEvent(116);
		// Buttons start visible but inactive. setButtonsActive(false) passes false to setLocked on
		// all four buttons.
		setActionButtonsVisible(true);
		setButtonsActive(false);
		// Must be created before any reset method runs, since resetTable and resetAfterRound call
		// countdownTimer.reset unconditionally.
		countdownTimer = new CoinEffects(mainStage);
		// refreshContent builds all seats first, so refreshSeatState can then show the wait panel
		// when the state is START.
		refreshContent();
		refreshSeatState();
	}

	@Override
	public void render(float deltaTime) {

		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		update2(deltaTime);

		// Transient cases (STATE_WAIT_READY, STATE_BEGIN_15S, STATE_WAIT_LATBAI_TAY, STATE_END)
		// reset turnTime, set timerPaused and move on in the same frame. Waiting cases poll
		// turnTime against lastTurnTime, or poll roundState.isFinished().
		switch (state) {
		// Zeroes turnTime and sets timerPaused, so STATE_READY's first frame records its starting
		// time.
		case STATE_WAIT_READY:
			timerPaused = true;
			turnTime = 0;
			state = GameState.STATE_READY;
			break;

		case STATE_READY:
			// show rule
			if (timerPaused) {
				lastTurnTime = turnTime;
				timerPaused = false;
			} else {
				if (turnTime - lastTurnTime > 1) {
					lastTurnTime = turnTime;
					state = GameState.STATE_BEGIN_15S;
				}
			}
			break;
		case STATE_VIEWER:
			// Handle transition from viewer mode to ready state
			if (pendingState == GameState.STATE_WAIT_READY) {
				if (turnTime > GameConfig.gameRoom.maxPlayers - (GameConfig.waitTimeSec)) {
					state = pendingState;
					isMyTurn = true;
				}
			}else{
				state = GameState.STATE_WAIT_END;
			}
			break;

		case STATE_BEGIN_15S:
			timerPaused = true;
			turnTime = 0;
			state = GameState.STATE_WAIT_15S;
			break;
		// refreshTimer is called every frame while timerPaused is set. Once the flag is false, the
		// phase ends as soon as roundState reports finished, and the screen then waits in
		// STATE_WAIT_DEAL.
		case STATE_WAIT_15S:
			if(timerPaused){
				refreshTimer();
			}else {
				if(roundState.isFinished()){
					waitPanel.setVisible(false);
					state = GameState.STATE_WAIT_DEAL;

				}
			}
			break;

		// Holds here until a 1112 message for this match sets STATE_DEAL in processRound(Vector).
		case STATE_WAIT_DEAL:
			waitPanel.setVisible(false);
			break;

			// phan chia bai
			case STATE_DEAL:
				if(waitPanel.isVisible()){
					waitPanel.setVisible(false);
				}
				// Throttles dealing to one processRound step per 0.1 seconds of turnTime.
				// processRound itself switches to STATE_WAIT_LATBAI_TAY once all local cards have
				// been dealt.
				if(turnTime - lastTurnTime > 0.1f){
					processRound(GameTable.seatIds, turnTime);
					lastTurnTime = turnTime;
					if (boardWidget != null) {
						boardWidget.setIdle(true);
					}
				}
			break;
		// Zeroes the clock with timerPaused set, so STATE_LAT_BAI waits one second before opening
		// the choice window.
		case STATE_WAIT_LATBAI_TAY:
			timerPaused = true;
			turnTime  = 0;
			state = GameState.STATE_LAT_BAI;
			boardWidget.setIdle(false);
			lastTurnTime = turnTime;
			break;

		case STATE_LAT_BAI:
			// After one second this starts the choice timers and opens the window with the ids of
			// the first two local cards, so at least two must have been dealt. Any exception from
			// this setup is printed and swallowed.
			if(timerPaused){
				if(turnTime > 1){
					try {
						cardPanel.startTimer(GameConfig.betTimeSec);
						timerPaused = false;
						mySeat.setChipStack(true, GameConfig.betTimeSec);
						setChooseWindowShown(true, true, mySeat.cards.get(0).getCardId(), mySeat.cards.get(1).getCardId());

						potView.setVisible(true);
						roundState.start(GameConfig.betTimeSec);
					}catch (Exception ex){
						ex.printStackTrace();
					}
				}
			}else {
				// When the betTimeSec countdown ends, STATE_DEAL_END lets refreshSeatState start
				// the chip-stack countdown of the first player to act, and enable the buttons if
				// that player is local.
				if(roundState.isFinished()){
					state = GameState.STATE_DEAL_END;
					refreshSeatState();
				}
			}
			break;

		// Leaves timerPaused set, so STATE_WAIT_NEW's first frame starts a turnTimeSec countdown
		// before a new game is considered.
		case STATE_END:
					state = GameState.STATE_WAIT_NEW; 
					timerPaused = true;
			break;
		case STATE_WAIT_NEW:
			if(timerPaused){
				timerPaused  = false;
				roundState.start(GameConfig.turnTimeSec);
			}else{
				if(roundState.isFinished()){
					state = GameState.STATE_START_NEWGAME;
				}
			}
			break;
		case STATE_START_NEWGAME:
			// A new game needs more than one player. Otherwise the state returns to START and
			// refreshSeatState shows the wait panel again.
			if(GameConfig.gameRoom.countPlayers() > 1) {
				state = GameState.STATE_WAIT_READY;
			} else {
				state = GameState.START;
			}
			refreshSeatState();
			break;
		default:
			break;
		}

		// The clock advances after the switch, so every case compares against the time at the
		// start of the frame.
		turnTime += deltaTime;

		super.render(deltaTime);
	}

	/**
	 * khoi tao deck bai
	 */
	private void createCardFactory() {
		cardFactory = new CardDeck();
	}

	@Override
	public void buildContent() {
		setTitles("B\u00e0n X\u00ec T\u1ed1 : " + GameConfig.gameRoom.matchId, "M\u1ee9c c\u01b0\u1ee3c : " + GameConfig.gameRoom.betAmount);
		hintPanel.setPosition(520,155);
	}


	/**
	 * Counts deal steps across all seats. counter modulo (opponent count + 1) picks who receives
	 * the next card, and 0 means the local seat. The reset methods set it back to 0.
	 */
	private int counter = 0;

	/**
	 * Each call deals at most one card, round-robin. With two opponents, steps 0,1,2,3 go to
	 * local, opponentSeats[0], opponentSeats[1], local. frameTicks counts local cards dealt and
	 * indexes cc, the card ids received for the local seat. When frameTicks reaches cc.size(),
	 * dealing ends and the state becomes STATE_WAIT_LATBAI_TAY.
	 */
	public void processRound(Vector<Integer> cc, float turnCounter2) {
		int cardCount = cc.size();

		// process cards
		elapsedTime2 = 0;
		isMyTurn = true;
		int seatNumber = opponentSeats.size() + 1;
		int index = counter % seatNumber;
		if (index == 0) {
			if (frameTicks < cardCount) {
				int id = cc.get(frameTicks);
				CardActor card = cardFactory.getCard(id);
				card.setPosition(dealX, dealY);
				card.faceUp = true;
				card.order = frameTicks;
				card.setVisible(true);
				mySeat.cards.add(card);
				mainStage.addActor(card);
				MusicManager.INSTANCE.playSoundForEvent(138);
				CardActor.dealTo(card, frameTicks);
				frameTicks++;
			} else {
				// This branch is reached only on a local-seat step after every id in cc has been
				// used. The board is taken out of idle here, and also again in the
				// STATE_WAIT_LATBAI_TAY case.
				state = GameState.STATE_WAIT_LATBAI_TAY;
				boardWidget.setIdle(false);

			}
		} else {
			XitoTable seat = opponentSeats.get(index - 1);

			// An opponent seat receives a card only when both isReady and isOnline are false.
			if (seat != null && !seat.isReady && !seat.isOnline) {
				CardActor card = cardFactory
						.createBackCard(((index - 1) * 6 + (frameTicks - 1)));
				seat.cards.add(card);
				mainStage.addActor(card);
				card.setPosition(dealX, dealY);
				CardActor.animateToSeat(card, frameTicks - 1, seat.seatPosition);
				seat.toFront();
			}
		}
		counter++;
	}


	@Override
	public int processRound(Vector<ServerMessage> queue) {

			try {
				synchronized (queue) {

					for (ServerMessage msg : queue) {
						try {

						switch (msg.getInt("mid")) {
						case 1103:
							handleMessage(new CancelResponse(msg));
							break;
						case 1104:
							TurnResponse turnResponse = new TurnResponse(msg);
							handleTurnUpdate(turnResponse);
							break;
						case 1106:
							JoinedResponse joinedResponse = new JoinedResponse(
									msg);
							handleSeatJoin(joinedResponse);
							break;
						case 1108:
							StartResponse startResponse = new StartResponse(msg);
							// Only a successful start whose count time is below 1 drops back to
							// STATE_WAIT_READY.
							if (startResponse.getSuccess()) {
								if (startResponse.getCountTime() < 1) {
                                    isMyTurn = false;
                                    state = GameState.STATE_WAIT_READY;
                                }
							}
							break;

						case 1110:
							setPlayerReady(new ReadyResponse(msg));
							break;

						case 1112:
                            GetPokerResponse getPokerResponse = new GetPokerResponse(
									msg);
							// Applies only to this match. The action and owner ids are cleared
							// before handleTableState, which may set ownerId again from the begin
							// id. The state is then forced to STATE_DEAL.
							if (getPokerResponse.getMatchId() == GameConfig.gameRoom.matchId) {
								GameConfig.gameRoom.lastActionId = -1;
								GameConfig.gameRoom.ownerId = -1;
								handleTableState(getPokerResponse);
								state = GameState.STATE_DEAL;
							}
							break;
						case 1114:
							EndMatchResponse endMatchResponse = new EndMatchResponse(
									msg);
							Gdx.app.log(logTag, endMatchResponse.toString());
							if (endMatchResponse.isSuccess()) {
								handleNewRound(endMatchResponse);
							}
							break;
						case 1300:
							ChatResponse chatResponse = new ChatResponse(msg);
							if (!chatResponse.getCode()) {
								continue;
							}
							handleEvent(chatResponse);
							break;

						case 1801:
							TaixiuMiniResponse taixiuMiniResponse = new TaixiuMiniResponse(msg);
							// Acts only on code 1 for the local user while the dialog instance
							// exists, and ignores actions 7, 8 and 9. Action 3 subtracts
							// BetPanel.lastBet only when the balance covers it. Actions 5 and 6
							// add the dialog's silver and total amounts. Each branch copies the
							// result into roomDetails.money.
							if (taixiuMiniResponse.getAction() != 7
									&& taixiuMiniResponse.getAction() != 8
									&& taixiuMiniResponse.getAction() != 9
									&& TaiXiuDialog.getInstance() != null
									&& taixiuMiniResponse.getCode() == 1
									&& taixiuMiniResponse.getUid() == GameConfig.roomDetails.userId) {
										if (taixiuMiniResponse.getAction() == 3) {
											if (mySeat.chips >= BetPanel.lastBet) {
												mySeat.chips = mySeat.chips - BetPanel.lastBet;
											}
											GameConfig.roomDetails.money = mySeat.chips;
											mySeat.refreshChips();
										} else if (taixiuMiniResponse.getAction() == 5) {
											mySeat.chips = mySeat.chips + TaiXiuDialog.getInstance().gameState.getSilverAmount();
											GameConfig.roomDetails.money = mySeat.chips;
											mySeat.refreshChips();

										} else if (taixiuMiniResponse.getAction() == 6) {
											mySeat.chips = mySeat.chips + TaiXiuDialog.getInstance().gameState.getTotalAmount();
											GameConfig.roomDetails.money = mySeat.chips;
											mySeat.refreshChips();
										}
								}
						break;
						case 2006:
							RechargeResponse rechargeResponse = new RechargeResponse(msg);
							// A successful recharge replaces the local chip count with the
							// reported cash. It does not add to it.
							if(rechargeResponse.getCode() == 1){
								mySeat.chips = rechargeResponse.getCash();
								mySeat.refreshChips();
							}
							break;
						default:
							continue;
						}


						if(1300 != msg.getInt("mid")){
							refreshSeatState();
						}

						if(msg.getInt("mid") != 1801 && msg.getInt("mid") != 2006){
							refreshStages();
						}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		return 1;
	}

	/**
	 * Renumbers order to match list position. toFront is called in index order, so later cards are
	 * drawn above earlier ones.
	 */
	public void arrangeMyCards() {
		for (int i = 0; i < mySeat.cards.size(); i++) {
			mySeat.cards.get(i).order = i;
			mySeat.cards.get(i).moveToSlot(i);
			mySeat.cards.get(i).toFront();
		}
	}

	/**
	 * Acts only in START and STATE_DEAL_END. In all other states it does nothing.
	 */
	public void refreshSeatState(){

		// bat dau form wait
		if(state == GameState.START){
			isMyTurn = false;
			mainStage.addActor(waitPanel);
			// Alpha is set to 0 before the one-second fade, so the wait panel always fades in from
			// transparent.
			waitPanel.getColor().a = 0;
			waitPanel.addAction(Actions.alpha(1,1));
			waitPanel.setRemaining(0);
			waitPanel.showStartHint();
			setButtonsActive(false);
		} else if (state == GameState.STATE_DEAL_END) {
			// In STATE_DEAL_END the seat whose playerId equals gameRoom.ownerId, set from the
			// deal's begin id, gets its chip stack activated. If that id is the local user, the
			// action buttons are enabled too.
			for (XitoTable sitUi : opponentSeats) {
				if(sitUi.playerId==GameConfig.gameRoom.ownerId){
					sitUi.setChipStackActive(true);
				}
			}

			if(GameConfig.gameRoom.ownerId==GameConfig.roomDetails.userId){
				if(mySeat != null){
					mySeat.setChipStackActive(true);
				}
				setButtonsActive(true);
			}
		}
	}
	/**
	 * Sends gameRoom.startTime as the amount. handleTurnUpdate sets that field from the turn's
	 * maximum bet.
	 */
	public void sendPlayerAction() {
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetWithRef(
				GameConfig.roomDetails.userId, GameConfig.gameRoom.matchId,
				GameConfig.gameRoom.startTime, false));
	}

	/**
	 * Target = minimum bet (gameTime) + table bet, and it is sent only when the local balance
	 * covers it. Example: 200 + 100 = 300 is sent only if GameConfig.startTime is at least 300.
	 * Otherwise nothing is sent.
	 */
	public void sendRaise() {
		final long targetBet = GameConfig.gameRoom.gameTime + GameConfig.gameRoom.betAmount;
		if (targetBet <= GameConfig.startTime) {
			ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetWithRef(GameConfig.roomDetails.userId
					, GameConfig.gameRoom.matchId, targetBet, false));
		}
	}

	/**
	 * r == 0 sends the maximum bet. Otherwise target = (pot + minimum bet) * r + minimum bet,
	 * truncated to long. Example: pot 1000, minimum 200, r 0.5 gives 1200 * 0.5 + 200 = 800. It is
	 * sent only if the balance covers it.
	 */
	public void sendBetRatio(final float r) {
		if(r==0){
			ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetWithRef(GameConfig.roomDetails.userId
					, GameConfig.gameRoom.matchId, GameConfig.gameRoom.startTime, false));
		} else {
			final long targetBet = (long) ((GameConfig.gameRoom.potAmount + GameConfig.gameRoom.gameTime) * r + GameConfig.gameRoom.gameTime);
			if (targetBet <= GameConfig.startTime) {
				ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetWithRef(GameConfig.roomDetails.userId
						, GameConfig.gameRoom.matchId, targetBet, false));
			}
		}
	}

	/**
	 * Calls the current minimum bet.
	 */
	public void sendFollow() {
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetWithRef(GameConfig.roomDetails.userId
				, GameConfig.gameRoom.matchId, GameConfig.gameRoom.gameTime, false));
	}

	/**
	 * Amount 0 with the last flag false. sendFold sends the same amount with the flag true.
	 */
	public void sendPass() {
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetWithRef(GameConfig.roomDetails.userId
				, GameConfig.gameRoom.matchId, 0L, false));
	}

	public void sendFold() {
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetWithRef(GameConfig.roomDetails.userId
				, GameConfig.gameRoom.matchId, 0L, true));
	}

	/**
	 * Called by handleTableState before a new deal. A leaving local player triggers the switch to
	 * the board screen, but the clearing below still runs. Card and effect actors are removed
	 * through actions, so they leave the stage on the next act. A new deck is created last.
	 */
	public void resetTable() {

		frameTicks = 0;

		if (mySeat.isLeaving) {
			gameApp.showScreen(new XitoBoardScreen(gameApp));
		}

		hintPanel.setVisible(false);

		// Iterates over a copy of the stage's actors rather than the live array.
		SnapshotArray<Actor> cardsInAction = new SnapshotArray<Actor>(
				mainStage.getActors());
		for (Actor m : cardsInAction) {
			if (m instanceof CardActor || m instanceof EffectGroup
					|| m instanceof ScoreDisplay
					|| m instanceof ParticleSpawner) {
				m.addAction(Actions.removeActor(m));
			}
		}

		if (potView != null) {
			potView.setAmount(0);
			infoBar.loadState(GameConfig.startTime,GameConfig.gameRoom.betAmount, GameConfig.gameRoom.potAmount, GameConfig.gameRoom.gameTime);
			potView.setVisible(false);
		}

		if (GameTable.seatIds != null) {
			GameTable.seatIds.clear();
		}

		countdownTimer.reset();

		counter = 0;
		mySeat.cards.clear();
		frameTicks = 0;
		turnTime = 0;
		lastTurnTime = 0;

		mySeat.setWaitEffect(false);
		mySeat.resetSeat();
		GameConfig.gameRoom.removeFoldedPlayers();
		// Every remaining PlayerState is reset and its isObserve flag cleared, so rebuilt seats no
		// longer show the wait effect.
		for (PlayerState ps : GameConfig.gameRoom.players) {
			if (ps != null) {
				ps.reset();
				ps.isObserve = false;
			}
		}

		for (XitoTable sitUi : opponentSeats) {
			if (sitUi != null) {
				sitUi.cards.clear();
				sitUi.setWaitEffect(false);
				sitUi.allIn = false;
				sitUi.resetSeat();
			}
		}

		if (chooseWindow != null) {
			chooseWindow.addAction(Actions.removeActor(chooseWindow));
			chooseWindow = null;
		}

        statusLabel.setText("");
		System.gc();
		createCardFactory();
	}

	/**
	 * Returns true only after handling a single-card reveal (isShow) or after catching an
	 * exception. A betting update returns false. Messages for another match, and error codes shown
	 * as a toast, also return false.
	 */
	public boolean handleTurnUpdate(TurnResponse turnResponse) {

		boolean res = false;
		try {
			if (turnResponse.getMatchId() != GameConfig.gameRoom.matchId) {
				return false;
			}

			if (!turnResponse.getCode()) {
				// co loi khi xuong tay
				showToast(turnResponse.getMessage(), 0, 500, true);
				return false;
			}

			// All local cards are flagged faceUp false before this update is applied.
			for(CardActor action:mySeat.cards){
				action.faceUp = false;
			}

			long currentId = turnResponse.getUid();
			long nextPlayerId = turnResponse.getNextId();
			long betMoney = turnResponse.getMoney();

			// kiem tra neu la qua bai
			if (turnResponse.getIsShow()) {
				// A reveal message carries one card. seatNumber is 0 for the local player and 1–4
				// for opponents.
				int seatNumber = getSeatIndex(currentId);
				String cardId = turnResponse.getCard();
				CardActor card = cardFactory.getCardById(cardId);
				card.setVisible(true);
				card.faceUp = true;

				// The card id is parsed as an int and passed to GameEffects.reorderByValue. A
				// non-numeric id throws and ends up in the catch below. After reordering, the
				// first local card shows its back, the cards are laid out again, the choice window
				// closes and the state moves to STATE_WAIT_END.
				if (currentId == GameConfig.roomDetails.userId) {
					for (int i = 0; i < mySeat.cards.size(); i++) {
						int rank = Integer.parseInt(cardId);
						if (mySeat.cards.size() >= 2) {

							GameEffects.reorderByValue(mySeat.cards, rank);
							mySeat.cards.get(0).showBack();
							arrangeMyCards();
						}

					}

					mySeat.setChipStackActive(false);
					setChooseWindowShown(false, false, 0, 0);
					state = GameState.STATE_WAIT_END;
				} else {
					XitoTable sitUi = findSeat(currentId);
					if (sitUi != null) {
						// For an opponent, the hidden card at index 1 is dropped and the revealed
						// card is appended in its place, so the seat needs at least two cards.
						CardActor hideCard = sitUi.cards.get(1);
						if (hideCard != null) {
							hideCard.setVisible(false);
							sitUi.cards.remove(1);
						}
						card.setScale(.5233645f);
						mainStage.addActor(card);
						sitUi.cards.add(card);
						sitUi.toFront();
					}

					// Places the card by seat position. An index of 0 or -1 matches no branch.
					if (seatNumber == 1) {
						CardActor.placeRight(card, 1);
					} else if (seatNumber == 2) {
						CardActor.placeTopRight(card, 1);
					} else if (seatNumber == 3) {
						CardActor.placeTopLeft(card, 1);
					} else if (seatNumber == 4) {
						CardActor.placeLeft(card, 1);
					}

				}

				MusicManager.INSTANCE.playSoundForEvent(136);
				return true;
			} else {

				// Betting update. The pot is shown, gameRoom.gameTime takes the minimum bet, and
				// gameRoom.startTime takes the maximum bet. infoBar is refreshed before the
				// maximum bet is stored.
				roundCount = 0;

				long potMoney = turnResponse.getPotMoney();
				potView.setAmount(potMoney);

				long amount = turnResponse.getMinBet();

				GameConfig.gameRoom.gameTime = amount;
				GameConfig.gameRoom.potAmount = potMoney;
				infoBar.loadState(GameConfig.startTime,GameConfig.gameRoom.betAmount, GameConfig.gameRoom.potAmount, amount);
				GameConfig.gameRoom.startTime = turnResponse.getMaxBet();

				int seatIndex = getSeatIndex(currentId);
				// Coin effects appear only for positive bets, so a check of 0 spawns nothing.
				if(betMoney>0) {
					countdownTimer.spawnCoins(seatIndex, betMoney, GameConfig.gameRoom.betAmount);
				}
				XitoTable sitUi = findSeat(currentId);

				// kiem tra samtol
				if(turnResponse.getIsSamCall() && sitUi!=null) {
					sitUi.allIn = true;
					sitUi.setAllIn(true);
                    for (CardActor c : sitUi.cards) {
                        c.setBackVisible(true);
                    }
				}

				if (sitUi != null) {
					sitUi.showLabel(turnResponse.getBetDes());

					// The bet comes off the seat's chips. For the local seat it is also taken from
					// GameConfig.startTime, which keeps the balance used by sendRaise and
					// sendBetRatio current.
					sitUi.addChips(-1 * betMoney);
					sitUi.setBet(betMoney);
					if(sitUi.playerId == GameConfig.roomDetails.userId){
						GameConfig.startTime -= betMoney;
					}
				}

				// neu nhuong bai
				if(turnResponse.getIsNonCall()){

					for(XitoTable sit:opponentSeats){
						sit.setBet(0);
						sit.clearAction();
					}

					mySeat.setBet(0);
					mySeat.clearAction();
					infoBar.loadState(GameConfig.startTime,GameConfig.gameRoom.betAmount, GameConfig.gameRoom.potAmount, GameConfig.gameRoom.betAmount);
					foldButton.reset();
					followButton.reset();
					skipRaiseButton.reset();
				}

				// Each player's cards string is split on "#". Local cards and, when
				// getIsVisibleCard is true, opponent cards are taken face up from the deck.
				// Otherwise opponents get back cards. Seats marked allIn, and players without a
				// seat, receive nothing.
				List<callavo.gamedoithuong.online.response.Player> players = turnResponse.getPlayerList();
				for (callavo.gamedoithuong.online.response.Player player : players) {
					long pId = player.getId();
					String cards = player.getCards();
					int typeCard = player.getCardsType();
					boolean visibleCard = turnResponse.getIsVisibleCard();
					String cardName = GameEffects.getLabel(typeCard);

					if (findSeat(pId) != null && !findSeat(pId).allIn) {

						// Only the local seat's hand type label is shown in statusLabel.
						if(getSeatIndex(pId) == 0){
							statusLabel.setText(cardName);
						}

						String[] cardIds = cards.split("#");
						for (String cardId : cardIds) {

							CardActor card;
							if (pId == GameConfig.roomDetails.userId) {
								card = cardFactory.getCardById(cardId);
							} else {
								if (visibleCard) {
									card = cardFactory.getCardById(cardId);
								} else {
									card = cardFactory.createBackCardById(cardId);
								}
							}


							if (card != null) {
								boardWidget.playVariant(true, 1);
								// frameTicks keeps counting across deals, so each new card's order
								// continues after the last one.
								frameTicks++;
								card.faceUp = true;
								card.order = frameTicks;
								card.setVisible(true);

								mainStage.addActor(card);
								card.setPosition(dealX, dealY);

								if (pId == GameConfig.roomDetails.userId) {
									CardActor.dealTo(card,
											mySeat.cards.size());
									mySeat.cards.add(card);
									arrangeMyCards();
								}

								// The matching opponent seat moves the card to the slot given by
								// its current card count, then appends it. For positions 1 and 2,
								// cards are brought to front in reverse, so index 0 ends up on
								// top.
								for (XitoTable sit : opponentSeats) {

                                    if (sit != null && sit.playerId == pId) {
                                        if (sit.seatPosition == 1) {
											CardActor.moveToRight(card, sit.cards.size());
											for (int j = sit.cards.size() - 1; j >= 0; j--) {
												sit.cards.get(j).toFront();
											}
										} else if (sit.seatPosition == 2) {
											CardActor.moveToTopRight(card, sit.cards.size());
											for (int j = sit.cards.size() - 1; j >= 0; j--) {
												sit.cards.get(j).toFront();
											}
										} else if (sit.seatPosition == 3) {
											CardActor.moveToTopLeft(card, sit.cards.size());
										} else if (sit.seatPosition == 4) {
											CardActor.moveToLeft(card, sit.cards.size());
										}
										sit.cards.add(card);
									}
                                    sit.toFront();
								}
							}

						}
					}
				}


				// On the local turn the chip-stack countdown starts and the buttons are enabled,
				// which immediately sends any preselected fold or follow through setButtonsActive.
				if (nextPlayerId == GameConfig.roomDetails.userId) {

					MusicManager.INSTANCE.playSoundForEvent(118);
					mySeat.setChipStack(true, GameConfig.dealTimeSec);
					setButtonsActive(true);
					boardWidget.setHighlight(true);
				} else {
                    setButtonsActive(false);
                    mySeat.setChipStackActive(false);
				}

				// addActor on an actor already on the stage moves it to the end of the child list,
				// so the local seat is drawn above the others after it acts.
				if(mySeat != null && mySeat.playerId == currentId){
					mainStage.addActor(mySeat);
				}

				// Only the next player's seat runs a countdown. All other opponent stacks are
				// switched off.
				for (XitoTable sit : opponentSeats) {
					if (sit.playerId == nextPlayerId) {
						sit.setChipStack(true, GameConfig.dealTimeSec);
					} else {
						sit.setChipStackActive(false);
					}
				}
				res = false;

			}
		} catch (Exception ex) {
			ex.printStackTrace();
			res = true;
		}

		return res;
	}

	/**
	 *
	 * @param endMatchResponse
	 */
	public void handleNewRound(EndMatchResponse endMatchResponse) {
		// The counter is incremented before the match check, so a message for another match still
		// counts. That return also skips resetAfterRound, while a caught exception does not.
		++roundCount;
		try {
			if (endMatchResponse.getMatchId() != GameConfig.gameRoom.matchId) {
				return;
			}

			GameConfig.gameRoom.isViewer = false;
			setButtonsActive(false);
			setChooseWindowShown(false, false, 0, 0);
			waitPanel.setVisible(false);
			isMyTurn = true;
			// check lai chuong neu co chuong
			if (endMatchResponse.getNewOwner() > 0) {
				GameConfig.gameRoom.turnUserId = endMatchResponse.getNewOwner();
				XitoTable ownerSeat = findSeat(GameConfig.gameRoom.turnUserId);
				if (ownerSeat != null) {
					ownerSeat.setOwnerVisible(true);
				}
			}

			Vector<callavo.gamedoithuong.online.response.Player> players = endMatchResponse
					.getPlayerList();

			int foldCounter = 0;
			updatePlayers(players);

			for (callavo.gamedoithuong.online.response.Player player : players) {
				long playerId = player.getId();
				XitoTable ps = null;
				ps = findSeat(playerId);

				if (ps != null) {
					ps.count = player.getCardsType();
					ps.clearAction();
				}

				// The local total money is copied into GameConfig.startTime before the seat
				// lookup, so it is applied even without a seat.
				if (playerId == GameConfig.roomDetails.userId) {
					GameConfig.startTime = player.getTotalMoney();
				}

				if (ps == null) {
					continue;
				}
				// Counts folded players that have a seat. The fold flag is also stored in the
				// seat's allIn field, which later hides the seat from the reveal.
				foldCounter = player.getFold() ? foldCounter + 1
						: foldCounter;
				if (ps == null) {
					continue;
				}
				ps.allIn = player.getFold();

				ps.chips = player.getTotalMoney();
				ps.refreshChips();

				ps.setBet(0);
				if (ps.allIn) {
					ps.setAllIn(true);
				}

				// A local player short of money is flagged leaving, gets a toast only when not
				// registered to leave (GameConfig.dealing false) and money is below betAmount *
				// maxPlayers, and leaves through StartScreenRunnable after 4 seconds. Other such
				// seats and their cards are removed after 6 seconds.
				if (player.getNotEnoughMoney()) {

					// neu no lai la chinh no
					if (playerId == GameConfig.roomDetails.userId) {
						Gdx.app.log(logTag,
								"-------------- i am out --------------------------");
						mySeat.isLeaving = true;

                        if (!GameConfig.dealing) {
                            if (GameConfig.roomDetails.money < GameConfig.gameRoom.betAmount
                                    * GameConfig.maxPlayers) {
                                showToast(Assets
                                                .getString("game-sc-thoat"),
                                        0, 500, true);
                            }
                        }

                        mySeat.addAction(Actions.sequence(Actions.delay(4),
                                Actions.run(new StartScreenRunnable(this))));
					} else {

						XitoTable sitUi = findSeat(playerId);
						if (sitUi != null) {
							sitUi.isLeaving = true;
							sitUi.addAction(Actions.sequence(Actions.delay(6),
									Actions.removeActor()));

							for (CardActor a : sitUi.cards) {
								if (a != null) {
									a.addAction(Actions.sequence(
											Actions.delay(6),
											Actions.removeActor()));
								}
							}
						}
					}
				}
			}

			if (!mySeat.allIn && !mySeat.isOnline) {
				mySeat.playResultEffect(mySeat.count);
			}
			mySeat.setChipStackActive(false);

			// Cards are revealed only when at least two non-folded players remain. Example: 3
			// counted by countActivePlayers with 1 fold leaves 2, so opponent cards are cleared
			// and re-placed below. With 2 counted and 1 fold, nothing is revealed.
			if (countActivePlayers() - foldCounter >= 2) {
				for (XitoTable sit : opponentSeats) {
					if (sit != null) {
						if (!sit.allIn) {

							if (sit.cards != null) {
								for (CardActor c : sit.cards) {
									c.setVisible(false);
								}
								sit.cards.clear();
								if (!sit.isOnline) {
									if (sit.count != 0) {
										sit.playResultEffect(sit.count);
									}
								}
							}
						}
					}
						sit.setChipStackActive(false);

					}
			}

			// Turns on the back overlay of every deck card. The ids in each player's focusCards
			// then have it cleared, so those cards stand out.
			for (CardActor c : cardFactory.cards) {
				if (c != null) {
					c.setBackVisible(true);
				}
			}

			for (PlayerState ps : GameConfig.gameRoom.players) {
				if (ps != null && !ps.isObserve) {
					int seatIndex = getSeatIndex(ps.id);
					long pid = ps.id;
					// reveal other cards
					XitoTable seatUi = findSeat(ps.id);
					if (seatUi != null) {
						if (countActivePlayers() - foldCounter >= 2) {
							if (ps.remainCard != null && !ps.remainCard.equals("")
									&& !seatUi.allIn) {
								String[] cardIds = ps.remainCard.split("#");

								// The local seat adds only remainCard ids it does not already
								// hold. Opponents get all their ids placed from index 0, scaled
								// down and moved by seatIndex.
								if (pid == GameConfig.roomDetails.userId) {
									for (String cardId : cardIds) {
										CardActor card = cardFactory.getCardById(cardId);
										if (!mySeat.cards.contains(card)) {
											CardActor.placeAtSeat(card, mySeat.cards.size(), 0);
											card.faceUp = true;
											card.order = mySeat.cards.size() + 1;
											card.setVisible(true);

											mySeat.cards.add(card);
											mainStage.addActor(card);
											MusicManager.INSTANCE.playSoundForEvent(138);
											CardActor.dealTo(card,
													mySeat.cards.size() - 1);
										}
									}
								} else {
									int index = 0;
									for (String cardId : cardIds) {
										CardActor card = cardFactory
												.getCardById(cardId);
										CardActor.placeAtSeat(card, index, seatIndex);

										card.setVisible(true);
										card.faceUp = true;
										card.setScale(.45f);
										mainStage.addActor(card);
										seatUi.cards.add(card);
										card.toFront();

										if (seatIndex == 1) {
											CardActor.moveToRight(card, index);
										} else if (seatIndex == 2) {
											CardActor.moveToTopRight(card, index);
										} else if (seatIndex == 3) {
											CardActor.moveToTopLeft(card, index);
										} else if (seatIndex == 4) {
											CardActor.moveToLeft(card, index);
										}
										index += 1;
									}
								}

								// de cac la bai len tren cung
								if (seatUi.seatPosition == 1) {
									for (int j = seatUi.cards.size() - 1; j >= 0; j--) {
										mainStage.addActor(seatUi.cards.get(j));
										seatUi.cards.get(j).toFront();
									}
								} else if (seatUi.seatPosition == 2) {
									for (int j = seatUi.cards.size() - 1; j >= 0; j--) {
										mainStage.addActor(seatUi.cards.get(j));
										seatUi.cards.get(j).toFront();
									}
								}

							}

							//hien thi bai down
							if (ps.focusCards != null && ps.focusCards.length() > 0) {

								String[] cardIds = ps.focusCards.split("#");

										for(String id: cardIds){
											cardFactory.getCardById(id).setBackVisible(false);
										}
							}

						}
						// tien an thang
						if (pid == GameConfig.roomDetails.userId) {
							if (ps.matchMoney > 0) {
								countdownTimer.shutOff(seatIndex, 1);

								// hien thi effect an tien
								GameEffects.showEffect(mainStage, 540, 185, 0, 0, 132);
								GameEffects.showAmountPopup(mainStage, ps.matchMoney, true, 1150, 400, 0, 40);
							} else if (ps.matchMoney == 0) {
								GameEffects.showEffect(mainStage, 960, 540, 0, 0, 3);
							} else {
								GameEffects.showAmountPopup(mainStage, ps.matchMoney, false, 1150, 400, 0, 40);
								GameEffects.showEffect(mainStage, 540, 185, 0, 0, 133);
							}
						}

						// Each opponent position has its own popup coordinates near its seat. Only
						// a seat that won money also calls shutOff.
						if (seatIndex == 1) {
							if (ps.matchMoney > 0) {
								countdownTimer.shutOff(seatIndex, 1);
								GameEffects.showAmountPopup(mainStage, ps.matchMoney, true, 1670, 470, 0, 40);
							} else {
								GameEffects.showAmountPopup(mainStage, ps.matchMoney, false, 1670, 470, 0, 40);
							}
						}
						if (seatIndex == 2) {
							if (ps.matchMoney > 0) {
								countdownTimer.shutOff(seatIndex, 1);
								GameEffects.showAmountPopup(mainStage, ps.matchMoney, true, 1350, 780, 0, -40);
							} else {
								GameEffects.showAmountPopup(mainStage, ps.matchMoney, false, 1350, 780, 0, -40);
							}
						}
						if (seatIndex == 3) {
							if (ps.matchMoney > 0) {
								countdownTimer.shutOff(seatIndex, 1);
								GameEffects.showAmountPopup(mainStage, ps.matchMoney, true, 670, 780, 0, 40);
							} else {
								GameEffects.showAmountPopup(mainStage, ps.matchMoney, false, 670, 780, 0, 40);
							}
						}
						if (seatIndex == 4) {
							if (ps.matchMoney > 0) {
								countdownTimer.shutOff(seatIndex, 1);
								GameEffects.showAmountPopup(mainStage, ps.matchMoney, true, 340, 470, 0, 40);
							} else {
								GameEffects.showAmountPopup(mainStage, ps.matchMoney, false, 340, 470, 0, 40);
							}
						}
					}
				}
			}

			// STATE_END moves to STATE_WAIT_NEW in the next render frame, which then runs a
			// turnTimeSec countdown before a new game.
			state = GameState.STATE_END;
			pendingState = GameState.STATE_WAIT_NEW;

			Gdx.app.log(logTag,
					"================= bat dau doi van moi ==============================================");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		resetAfterRound();
	}




	@Override
	protected void refreshContent(){
		PlayerState[] players = GameConfig.gameRoom.players;
		if(opponentSeats != null) {
			opponentSeats.clear();
		}

		opponentSeats = new Vector<XitoTable>();

		// tien thap vi tri
		if(players != null) {

			// Rotates the table so position k shows players[(myIndex + k) % 5]. Example: myIndex 2
			// maps positions 1–4 to players 3, 4, 0, 1. The array needs at least five entries, and
			// a myIndex outside 0–4 creates no seats.
			if (GameConfig.gameRoom.myIndex == 0) {
				createSeat(players[1], 1);
				createSeat(players[2], 2);
				createSeat(players[3], 3);
				createSeat(players[4], 4);
			}
			if (GameConfig.gameRoom.myIndex == 1) {
				createSeat(players[2], 1);
				createSeat(players[3], 2);
				createSeat(players[4], 3);
				createSeat(players[0], 4);
			}

			if (GameConfig.gameRoom.myIndex == 2) {
				createSeat(players[3], 1);
				createSeat(players[4], 2);
				createSeat(players[0], 3);
				createSeat(players[1], 4);
			}

			if (GameConfig.gameRoom.myIndex == 3) {
				createSeat(players[4], 1);
				createSeat(players[0], 2);
				createSeat(players[1], 3);
				createSeat(players[2], 4);
			}

			if (GameConfig.gameRoom.myIndex == 4) {
				createSeat(players[0], 1);
				createSeat(players[1], 2);
				createSeat(players[2], 3);
				createSeat(players[3], 4);
			}

		}

		// remove all player seats
		SnapshotArray<Actor>  allActors = new SnapshotArray<Actor>(mainStage.getActors());
		for(Actor a : allActors){
			if(a instanceof XitoTable){
				a.setVisible(false);
				a.remove();
			}
		}
		System.gc();

		// Placeholders are added before occupied seats so the latter draw on top. createSeat(null,
		// …) never adds them to opponentSeats.
		XitoTable seat1, seat2, seat3, seat4;
		seat1 = createSeat(null, 1);
		seat2 = createSeat(null, 2);
		seat3 = createSeat(null, 3);
		seat4 = createSeat(null, 4);
		seat1.setPosition(1630,370);
		seat2.setPosition(1370,755);
		seat3.setPosition(330,755);
		seat4.setPosition(55,370);

		mainStage.addActor(seat1);
		mainStage.addActor(seat2);
		mainStage.addActor(seat3);
		mainStage.addActor(seat4);

		createOwnSeat();

		// Incremented once per opponent entry. Back-card ids are second * 4 and second * 5, so
		// each seat asks for different ids.
		int second = 2;
		for(XitoTable sit:opponentSeats) {
			if(sit != null) {
				// chuyen doi vi tri
				if (sit.seatPosition == 1) {
					sit.setPosition(1650,331);
				}
				if (sit.seatPosition == 2) {
					sit.setPosition(1390,716);
				}
				if (sit.seatPosition == 3) {
					sit.setPosition(350,716);
				}
				if (sit.seatPosition == 4) {
					sit.setPosition(75,331);
				}


				if(sit.playerId==GameConfig.gameRoom.turnUserId){
					sit.setOwnerVisible(true);
				}

				mainStage.addActor(sit);
			}
		second++;
		// Rebuilds an opponent's hand in progress when the seat's isReady and isOnline are both
		// false. It gets a back card in slot 0, a second back card in slot 1 when numHand is 2 and
		// visibleCards is empty, the visibleCards face cards from slot 1 onward, and a back card
		// in slot 4 when numHand is 5. allIn seats show card backs.
		if(state==GameState.STATE_WAIT_END || state==GameState.STATE_VIEWER){
            if(!sit.isReady && !sit.isOnline){
                potView.setVisible(true);
                CardActor card = cardFactory.createBackCard(second * 4);
                card.faceUp = true;
                card.setVisible(true);
                CardActor.placeAtSeat(card,0,sit.seatPosition);
                if(sit.allIn){
                    card.showBack();
                }

                mainStage.addActor(card);
                sit.cards.add(card);
                CardActor.animateToSeat(card, 0, sit.seatPosition);

                if(sit.numHand==2 && (sit.visibleCards==null || sit.visibleCards.length()==0)){
                    card = cardFactory.createBackCard(second * 5);
                    card.faceUp = true;
                    card.setVisible(true);
                    CardActor.placeAtSeat(card,1,sit.seatPosition);
                    mainStage.addActor(card);
                    sit.cards.add(card);
                    CardActor.animateToSeat(card, 1, sit.seatPosition);
                }

                if(sit.visibleCards!=null && sit.visibleCards.length()>0){

                    int subIndex = 1;
                    String cardsAc[] = sit.visibleCards.split("#");
                    for(int k=0; k<cardsAc.length; k++){
                        String tem = cardsAc[k];
                        CardActor cardac = cardFactory.getCardById(tem);
                        if(sit.allIn){
							cardac.showBack();
						}

                        CardActor.placeAtSeat(cardac, subIndex, sit.seatPosition);
                        cardac.faceUp = true;
                        cardac.order = frameTicks;
                        cardac.setVisible(true);
                        sit.cards.add(cardac);
                        mainStage.addActor(cardac);

                        CardActor.animateToSeat(cardac, subIndex, sit.seatPosition);
                        subIndex++;
                    }
                }

                if(sit.numHand==5){
                    card = cardFactory.createBackCard(second * 5);
                    card.faceUp = true;
                    card.setVisible(true);
                    CardActor.placeAtSeat(card,4,sit.seatPosition);
                    mainStage.addActor(card);
                    sit.cards.add(card);
                    CardActor.animateToSeat(card, 4, sit.seatPosition);
                }
                if(sit.seatPosition==1 || sit.seatPosition==2){
                    for(int k=sit.cards.size()-1; k >= 0; k--){
                        sit.cards.get(k).toFront();
                    }
                }

				// Restarts the first actor's countdown once for each rebuilt seat.
				XitoTable ownerSeat = findSeat(GameConfig.gameRoom.ownerId);
				if (ownerSeat != null){
					ownerSeat.setChipStack(true, GameConfig.dealTimeSec);
				}
			}
        }
		}

		if(mySeat != null) {

			if(GameConfig.gameRoom.isOwner()) {
				mySeat.setOwnerVisible(true);
			}
			mySeat.setPosition(660, 100);
			mySeat.setVisible(true);

			mainStage.addActor(mySeat);

			// As a viewer the local seat is flagged isOnline, which countActivePlayers and the
			// deal loop use to skip it, and it shows the wait effect with the hint panel.
			if(state==GameState.STATE_VIEWER) {
				mainStage.addActor(hintPanel);
				hintPanel.setVisible(true);
				mySeat.isOnline = true;
				mySeat.setWaitEffect(true);
			}
		}



		if(state == GameState.STATE_WAIT_END) {
            // gameRoom.lastMessage is split on "#". If the first entry differs from
            // gameRoom.myName, the first two entries are swapped, and then a second entry must
            // exist. Example: "A#B#C" with myName "B" becomes B, A, C. The entry equal to myName
            // gets showBack.
            if(!(GameConfig.gameRoom.lastMessage == null || GameConfig.gameRoom.lastMessage.equals(""))) {

                HashMap<String, String> mapName2 = new HashMap<String, String>();

                mapName2.put(GameConfig.gameRoom.myName, GameConfig.gameRoom.myName);

                String cardStr = GameConfig.gameRoom.lastMessage;
                String cardsDb[] = cardStr.split("#");
				String temps[] = new String[cardsDb.length];
				for(int i=0; i<cardsDb.length; i++){
					if(i==0 || i==1){
						if(i==0 && !cardsDb[0].equals(GameConfig.gameRoom.myName)){
							temps[i] = cardsDb[i + 1];
							temps[i+1] = cardsDb[i];
						}else if(i==0 && cardsDb[0].equals(GameConfig.gameRoom.myName)){
							temps[i] = cardsDb[i];
							temps[i+1] = cardsDb[i+1];
						}
					}else{
						temps[i] = cardsDb[i];
					}
				}

                int subIndex = 0;
                for(String cardId: temps) {
                    CardActor card = cardFactory.getCardById(cardId);
                    if(card != null) {
                        card.faceUp = true;
                        card.setZIndex(subIndex);
                        card.order = subIndex;
                        card.setVisible(true);
                        card.hideBack();
                        if (mapName2.containsKey(cardId)) {
                            card.showBack();
                        }
                        mySeat.cards.add(card);
                        mainStage.addActor(card);

                        CardActor.popIn(card, subIndex);

                        subIndex++;
                    }
                }
				// thiet lap tien bang cho nay
				potView.setAmount(GameConfig.gameRoom.potAmount);
				infoBar.loadState(GameConfig.startTime,GameConfig.gameRoom.betAmount, GameConfig.gameRoom.potAmount, GameConfig.gameRoom.gameTime);
				mySeat.setBet(GameConfig.gameRoom.findPlayer(GameConfig.roomDetails.userId).cardsLeft);

				if(GameConfig.gameRoom.ownerId==GameConfig.roomDetails.userId){
					setButtonsActive(true);
				}
            }

            // Cleared after use so a later rebuild does not lay out the same cards again.
            GameConfig.gameRoom.lastMessage = "";
        }

		// phan chia chuong
		if(state == GameState.STATE_WAIT_END || state == GameState.STATE_VIEWER){
			XitoTable sitUi = findSeat(GameConfig.gameRoom.ownerId);
			if(sitUi != null){
				sitUi.setChipStack(true,GameConfig.dealTimeSec);
			}
			GameConfig.gameRoom.bannerState = 0;
		}

	}



	/**
	 * Picks the lowest position 1–4 not used by any opponent seat. When all four are used,
	 * currentSeat stays 0, no position branch matches and the seat keeps its default location.
	 */
	public XitoTable addSeatFor(PlayerState player2){

		// find add seat
		int currentSeat = 0;
		for (int i = 1; i < 5; i++) {
			boolean isSeatAlreadyTaken = false;
			for (XitoTable sitUi : opponentSeats) {
				if (sitUi != null && sitUi.seatPosition == i) {
					isSeatAlreadyTaken = true;
				}
			}
			if(!isSeatAlreadyTaken){
				currentSeat = i;
				break;
			}
		}

		XitoTable sitUi = createSeat(player2,currentSeat);
		if (sitUi.seatPosition == 1) {
			sitUi.setPosition(1650,331);
		} else if (sitUi.seatPosition == 2) {
			sitUi.setPosition(1390,716);
		} else if (sitUi.seatPosition == 3) {
			sitUi.setPosition(350,716);
		} else if (sitUi.seatPosition == 4) {
			sitUi.setPosition(75,331);
		}

		return sitUi;
	}

	/**
	 * A null or departed player gets a placeholder seat on overlayStage that is not tracked. A
	 * present player gets a full seat copied from its PlayerState, with the bet restored only in
	 * STATE_WAIT_END, then appended to opponentSeats.
	 */
	protected XitoTable createSeat(PlayerState player, int offsetIndex){

		XitoTable seat;

		if(player == null || player.isOut) {
			seat = new XitoTable(offsetIndex,overlayStage);
			seat.seatPosition = offsetIndex;
		}else {
			seat = new XitoTable(player.id, offsetIndex, player.userName, player.preMoney, camera, player);
			seat.seatPosition = offsetIndex;
			seat.numHand = player.numHand;
			seat.visibleCards = player.visibleCards;

			if (state == GameState.STATE_WAIT_END) {
				seat.setBet(player.cardsLeft);
			}
			seat.setAllIn(player.isFold);

			if (player.isObserve) {
				seat.setWaitEffect(true);
			}
			opponentSeats.add(seat);
		}

		return seat;
	}

	/**
	 * Builds the seat only while the static field is null, with position 0 and
	 * GameConfig.startTime as its money. The message button is offset far to the left of the seat.
	 */
	public XitoTable createOwnSeat() {
		Gdx.app.log(logTag,	"------------------------- createUserInfo -------------------------" + GameConfig.startTime);
		if (mySeat == null) {
			PlayerState player = new PlayerState();
			player.avatar = GameConfig.roomDetails.avatar;

			mySeat = new XitoTable(GameConfig.roomDetails.userId, 0, GameConfig.roomDetails.nickname,GameConfig.startTime, camera, player);
			mySeat.messageButton.setVisible(true);
			mySeat.messageButton.addListener(new ShowPanelListener(this));
			mySeat.messageButton.setPosition( -650, 10);
		}
		return mySeat;
	}

	/**
	 * The local seat is checked first, so mySeat must be set. Otherwise the first matching
	 * opponent is returned, or null.
	 */
	protected XitoTable findSeat(long playerId){
		if(mySeat.playerId == playerId){
			return mySeat;
		}
		for(XitoTable sitUi:opponentSeats){
			if(sitUi.playerId==playerId){
				return sitUi;
			}
		}

		return null;
	}

	/**
	 * Compares against roomDetails.userId instead of mySeat, so it works before the local seat
	 * exists. Returns 0 for local, the opponent's seatPosition, or -1 when not found.
	 */
	public int getSeatIndex(long playerId){
		if(GameConfig.roomDetails.userId == playerId){
			return 0;
		}
		for(XitoTable sitUi:opponentSeats){
			if(sitUi.playerId == playerId){
				return sitUi.seatPosition;
			}
		}

		return -1;
	}

	public void handleTableState(GetPokerResponse getPokerResponse){
		// The table is cleared before anything from the new deal is applied.
		resetTable();
		elapsedTime2 = 0;
		if (getPokerResponse.getMatchId() == GameConfig.gameRoom.matchId) {
			try{
			waitPanel.clearActions();
			waitPanel.setVisible(false);
			}catch(Exception ex){
				
			}
			hintPanel.setVisible(false);
			long potMoney = getPokerResponse.getPotMoney();
			// Marks the screen as a viewer until handleNewRound clears the flag at the end of the
			// round.
			GameConfig.gameRoom.isViewer = true;
			potView.setAmount(potMoney);

			Vector<Long> orderOfPlayers = getPokerResponse.getOrderList();
			// The player order is resolved before refreshContent below, so the seat rotation uses
			// the new order.
			GameConfig.gameRoom.players = TableUtils.resolvePlayers(orderOfPlayers);

			if (getPokerResponse.getBeginId() > 0) {
				GameConfig.gameRoom.ownerId = getPokerResponse.getBeginId();
				XitoTable sitUi = findSeat(GameConfig.gameRoom.ownerId);
				if (sitUi != null) {
					sitUi.setChipStack(true,GameConfig.dealTimeSec);
				}
			} else {
				GameConfig.gameRoom.ownerId = -1;
			}

			String possibleCards = getPokerResponse.getCard();
			if (possibleCards != null && possibleCards.length() > 0) {
				// Card entries that are not integers are stored as 0. Exactly two entries sets
				// pendingState to STATE_WAIT_LATBAI_TAY.
				String[] seatIds = possibleCards.split("#");
				GameTable.seatIds = new Vector<Integer>();
				for (String s : seatIds) {
					try {
						GameTable.seatIds.add(Integer.valueOf(s));
					} catch (Exception ex) {
						GameTable.seatIds.add(0);
						ex.printStackTrace();
					}
				}

				if (seatIds.length == 2) {
					pendingState = GameState.STATE_WAIT_LATBAI_TAY;
				}
			}

			if (getPokerResponse.getMatchNum() > 0) {
				GameConfig.gameRoom.dealerSeat = getPokerResponse.getMatchNum();
			}

		} else {
			Gdx.app.log(logTag, "-------------- match id not valid ------------------");
		}

		// These steps run even for another match id. The table bet is taken once from the local
		// seat, from GameConfig.startTime, and from every opponent seat rebuilt by refreshContent.
		if (getPokerResponse.getMatchNum() > 0) {
			GameConfig.gameRoom.dealerSeat = getPokerResponse.getMatchNum();
		}
		GameConfig.gameRoom.potAmount = getPokerResponse.getPotMoney();
		potView.setAmount(getPokerResponse.getPotMoney());
		mySeat.setBet(GameConfig.gameRoom.betAmount);
		mySeat.addChips(-1 * GameConfig.gameRoom.betAmount);
		GameConfig.startTime -= GameConfig.gameRoom.betAmount;

		refreshContent();

		for (XitoTable sitUi : opponentSeats) {
			sitUi.setBet(GameConfig.gameRoom.betAmount);
			sitUi.addChips(-1 * GameConfig.gameRoom.betAmount);
			sitUi.isOnline = false;
		}


		mySeat.isOnline = false;

		// Observer flags are cleared after the rebuild, so seats created above still showed the
		// wait effect.
		for(int i = 0; i < GameConfig.gameRoom.players.length; i++) {
			if(GameConfig.gameRoom.players[i] != null) {
				GameConfig.gameRoom.players[i].isObserve = false;
			}
		}
	}

	/**
	 * Hiding removes the window through an action and removes every TopBanner dim layer from both
	 * stages. Showing builds the window once, fades it in from 0 when hidden, and adds a new
	 * TopBanner to each stage behind it. The fade lasts 0.15 seconds only when animate is true.
	 */
	public void setChooseWindowShown(boolean show, boolean animate, Integer firstCard, Integer secondCard) {
		if (!show) {
			if (chooseWindow != null) {
				chooseWindow.addAction(Actions.removeActor(chooseWindow));
				for (Actor actor : mainStage.getActors()) {
					if (actor instanceof TopBanner) {
						actor.setVisible(false);
						actor.addAction(Actions.removeActor(actor));
					}
				}
				for (Actor actor : overlayStage.getActors()) {
					if (actor instanceof TopBanner) {
						actor.setVisible(false);
						actor.addAction(Actions.removeActor(actor));
					}
				}
			}
		} else {
			if (chooseWindow == null) {
				chooseWindow = createChooseWindow(firstCard, secondCard);
			}
			if (!chooseWindow.isVisible()) {
				chooseWindow.getColor().a = 0;
				chooseWindow.setVisible(true);
			}
			// lam mo ca hai lop phia sau cua so chon bai
			TopBanner overlayDim = new TopBanner();
			overlayDim.setPosition(0, 0);
			overlayStage.addActor(overlayDim);
			overlayDim.toFront();
			TopBanner stageDim = new TopBanner();
			stageDim.setPosition(0, 0);
			mainStage.addActor(stageDim);
			stageDim.toFront();
			overlayStage.addActor(chooseWindow);
			chooseWindow.toFront();
			float alpha = show ? 1 : 0;
			float duration = animate ? 0.15f : 0;
			Touchable touchable = show ? Touchable.enabled : Touchable.disabled;
			chooseWindow.addAction(Actions.sequence(Actions.touchable(touchable), Actions.alpha(alpha, duration)));
		}
	}

	/**
	 * Assigns the field and returns it. The window is sized to the full 1920×1080 design area and
	 * centred. Each card image's listener gets the tapped card first and the other card second.
	 * cardPanel is moved into the window and made visible.
	 */
	private Window createChooseWindow(int firstCard, int secondCard) {
		chooseWindow = new Window("", Assets.instance.skin);
		Image background = new Image(Assets.skin.getDrawable("db-xito-bg3"));
		background.setWidth(592);
		background.setHeight(447);
		background.setPosition(676, 358);
		chooseWindow.addActor(background);
		Label title = new Label("CH\u1eccN QU\u00c2N B\u00c0I", Assets.instance.skin, "helvet-font",
				new Color(-1900289));
		title.setFontScale(1.2f);
		title.setWidth(387);
		title.setHeight(67);
		title.setAlignment(Align.center);
		title.setPosition(710, 712);
		chooseWindow.addActor(title);
		Image firstImage = Assets.getImage("card_" + firstCard);
		Image secondImage = Assets.getImage("card_" + secondCard);
		firstImage.addListener(new ConfirmBetListener(this, firstCard, secondCard));
		secondImage.addListener(new DeclineBetListener(this, secondCard, firstCard));
		chooseWindow.pack();
		chooseWindow.setWidth(1920);
		chooseWindow.setHeight(1080);
		firstImage.setPosition(753, 410);
		secondImage.setPosition(1000, 410);
		chooseWindow.addActor(firstImage);
		chooseWindow.addActor(secondImage);
		chooseWindow.addActor(cardPanel);
		cardPanel.setVisible(true);
		chooseWindow.setPosition((AppConfig.designWidth - chooseWindow.getWidth()) / 2.0f,
				(AppConfig.designHeight - chooseWindow.getHeight()) / 2.0f);
		return chooseWindow;
	}

	public void setActionButtonsVisible(boolean visible) {
		followButton.setVisible(visible);
		skipRaiseButton.setVisible(visible);
		raiseButton.setVisible(visible);
		foldButton.setVisible(visible);
	}

	/**
	 * When active, follow, fold and skip get setLocked(true), and raise gets it only when the
	 * minimum and maximum bets differ. When inactive, all four get false. Preselected fold and
	 * follow are sent immediately. A zero minimum bet shows skip and sends a pass if it is
	 * selected. Otherwise follow is shown and a selected skip is sent as a follow.
	 */
	public void setButtonsActive(boolean active) {
		if (active) {
			if (GameConfig.gameRoom.gameTime == GameConfig.gameRoom.startTime) {
				raiseButton.setLocked(false);
			} else {
				raiseButton.setLocked(true);
			}
			followButton.setLocked(true);
			foldButton.setLocked(true);
			skipRaiseButton.setLocked(true);
			// thuc hien lua chon dat truoc
			if (foldButton.isSelected()) {
				sendFold();
			}
			if (followButton.isSelected()) {
				sendFollow();
			}
		} else {
			followButton.setLocked(false);
			foldButton.setLocked(false);
			skipRaiseButton.setLocked(false);
			raiseButton.setLocked(false);
		}
		if (GameConfig.gameRoom.gameTime == 0L) {
			followButton.setVisible(false);
			skipRaiseButton.setVisible(true);
			if (skipRaiseButton.isSelected()) {
				sendPass();
			}
		} else {
			followButton.setVisible(true);
			if (skipRaiseButton.isSelected()) {
				sendFollow();
			}
			skipRaiseButton.setVisible(false);
			skipRaiseButton.reset();
		}
	}

	@Override
	protected void handleMessage(CancelResponse cancelResponse) {
		long playerId = cancelResponse.getUid();
		// dang ky hoac huy dang ky roi ban
		if (cancelResponse.getAction() == 1) {
			XitoTable sitUi = findSeat(playerId);
			if (cancelResponse.isRegister()) {
				if (playerId == GameConfig.roomDetails.userId) {
					showToast("B\u1ea1n \u0111\u00e3 \u0111\u0103ng k\u00fd r\u1eddi b\u00e0n th\u00e0nh c\u00f4ng", 100, 400,
							true);
					GameConfig.dealing = true;
					if (chatPanel3 != null) {
						chatPanel3.addAction(Actions.removeActor(chatPanel3));
						chatPanel3 = null;
						System.gc();
					}
				}
				if (sitUi != null) {
					sitUi.setLeaveVisible(true);
				}
			} else {
				if (playerId == GameConfig.roomDetails.userId) {
					showToast("B\u1ea1n \u0111\u00e3 h\u1ee7y \u0111\u0103ng k\u00fd r\u1eddi b\u00e0n th\u00e0nh c\u00f4ng",
							100, 400, true);
					GameConfig.dealing = false;
					if (chatPanel3 != null) {
						chatPanel3.addAction(Actions.removeActor(chatPanel3));
						chatPanel3 = null;
						System.gc();
					}
				}
				if (sitUi != null) {
					sitUi.setLeaveVisible(false);
				}
			}
		} else if (playerId == GameConfig.roomDetails.userId) {
			gameApp.showScreen(new XitoBoardScreen(gameApp));
		} else {
			// Passes the turn countdown to the next player named in the message.
			if (cancelResponse.getNextId() > 0) {
				long nextId = cancelResponse.getNextId();
				if (GameConfig.roomDetails.userId == nextId) {
					mySeat.setChipStack(true, GameConfig.dealTimeSec);
					setButtonsActive(true);
				} else {
					findSeat(nextId).setChipStack(true, GameConfig.dealTimeSec);
				}
			}
			if (cancelResponse.getNewOwner() > 0) {
				Gdx.app.log(logTag, "============ has new owner ===========");
				GameConfig.gameRoom.turnUserId = cancelResponse.getNewOwner();
				if (GameConfig.roomDetails.userId == GameConfig.gameRoom.turnUserId) {
					waitPanel.refreshStartButton();
					mySeat.setOwnerVisible(true);
					showToast(Assets.getString("game-sc-chuphong"), 100, 500, true);
				} else {
					mySeat.setOwnerVisible(false);
				}
				for (XitoTable sit : opponentSeats) {
					if (sit != null) {
						if (sit.playerId == GameConfig.gameRoom.turnUserId) {
							sit.setOwnerVisible(true);
							continue;
						}
						sit.setOwnerVisible(false);
					}
				}
			}
			PlayerState leavingPlayer = GameConfig.gameRoom.findPlayer(playerId);
			if (leavingPlayer != null) {
				leavingPlayer.isOut = true;
			}
			XitoTable sitUi = findSeat(playerId);
			if (sitUi != null) {
				for (CardActor card : sitUi.cards) {
					if (card != null) {
						card.addAction(Actions.sequence(Actions.delay(5), Actions.alpha(0, 0.4f),
								Actions.removeActor()));
					}
				}
				// Removed from the list at once so turn and reveal logic ignore it while its actor
				// is still fading.
				opponentSeats.remove(sitUi);
				sitUi.addAction(Actions.sequence(Actions.delay(5), Actions.alpha(0, 0.4f), Actions.removeActor(sitUi)));
			}
			GameConfig.gameRoom.removePlayer(playerId);
			GameConfig.gameRoom.removeFoldedPlayers();
			System.gc();
			// When one player remains and the screen is not a viewer or in STATE_WAIT_NEW, it
			// returns to START.
			if (GameConfig.gameRoom.countPlayers() == 1 && !GameConfig.gameRoom.isViewer
					&& state != GameState.STATE_WAIT_NEW) {
				state = GameState.START;
			}
		}
	}

	/**
	 * Applies only to a successful join for this match. The player state is added first so
	 * addSeatFor can build its seat from it.
	 */
	public void handleSeatJoin(JoinedResponse joinedResponse) {
		if (joinedResponse.isSuccess()
				&& joinedResponse.getMatchId() == GameConfig.gameRoom.matchId) {
			PlayerState p = GameConfig.gameRoom.addPlayer(joinedResponse);
			XitoTable sitUi = addSeatFor(p);
			if(sitUi.playerId==GameConfig.gameRoom.turnUserId){
				sitUi.setOwnerVisible(true);
			}
			// A viewer sees new seats at 70% alpha with the wait effect. resetAfterRound sets
			// alpha back to 1.
			if (GameConfig.gameRoom.isViewer) {
				sitUi.getColor().a = .7f;
				sitUi.setWaitEffect(true);
			} else if (GameConfig.gameRoom.maxPlayers > GameConfig.turnTimeSec) {
				sitUi.setWaitEffect(true);
			}
			
			MusicManager.INSTANCE.playSoundForEvent(116);
			sitUi.setZIndex(0);
			mainStage.addActor(sitUi);

			// When the second player arrives, leftover cards, scores and effects are removed after
			// 2 seconds, and the pot and local card list are cleared.
			if (GameConfig.gameRoom.countPlayers() == 2 && !GameConfig.gameRoom.isViewer) {
				SnapshotArray<Actor> cardsInAction = new SnapshotArray<Actor>(mainStage.getActors());
				for (Actor m : cardsInAction) {
					if (m instanceof CardActor || m instanceof ScoreDisplay || m instanceof EffectGroup) {
						if (m != null) {
							m.addAction(Actions.sequence(Actions.delay(2), Actions.removeActor()));
						}
					}
				}
				if (potView != null) {
					potView.setAmount(0);
					infoBar.loadState(GameConfig.startTime,GameConfig.gameRoom.betAmount, GameConfig.gameRoom.potAmount, 0);
					potView.setVisible(false);
				}
				if(mySeat.cards != null){
					mySeat.cards.clear();
				}
			}
		}
	}


	/**
	 * Counts seats with isOnline false, the local seat included. handleNewRound subtracts folds
	 * from this count to decide on a showdown.
	 */
	public int countActivePlayers() {
		int count = 0;
		for (XitoTable sit : opponentSeats) {
			if(sit != null) {
				if(!sit.isOnline) {
					count++;
				}
			}
		}

		if(!mySeat.isOnline){
			count++;
		}

		return count;
	}

	/**
	 * Runs after each round's results. Unlike resetTable it removes cards and effects only after 6
	 * seconds so results stay visible, keeps opponent card lists, resets the preselected buttons,
	 * and shows the wait panel after turnTimeSec + 2 seconds.
	 */
	public void resetAfterRound(){


		hintPanel.setVisible(false);
		SnapshotArray<Actor> cardsInAction = new SnapshotArray<Actor>(mainStage.getActors());
		for (Actor m : cardsInAction) {
            if (m instanceof ScoreDisplay || m instanceof EffectGroup || m instanceof ParticleSpawner || m instanceof CardActor) {
				m.addAction(Actions.sequence(Actions.delay(6), Actions.removeActor(m)));
			}
		}

		if (potView != null) {
			potView.setAmount(0);
			infoBar.loadState(GameConfig.startTime,GameConfig.gameRoom.betAmount, GameConfig.gameRoom.potAmount, 0);
			potView.setVisible(false);
			potView.addAction(Actions.sequence(Actions.delay(6),Actions.visible(false)));
		}

		if(GameTable.seatIds != null){
			GameTable.seatIds.clear();
		}

		countdownTimer.reset();

		counter = 0;
		mySeat.cards.clear();
		frameTicks = 0;
		turnTime = 0;
		lastTurnTime = 0;

		mySeat.setWaitEffect(false);
		mySeat.resetSeat();

		GameConfig.gameRoom.removeFoldedPlayers();

		foldButton.reset();
		followButton.reset();
		skipRaiseButton.reset();

		waitPanel.setRemaining(0);
		waitPanel.clearActions();
		waitPanel.addAction(Actions.sequence(Actions.delay(GameConfig.turnTimeSec+2),Actions.visible(true)));

		// Stops every opponent countdown and restores full alpha on each seat.
		for (XitoTable sitUi : opponentSeats) {
			if (sitUi != null) {
				sitUi.resetSeat();
				sitUi.setChipStack(false, 0);
				sitUi.getColor().a = 1;
			}
		}

		for(PlayerState ps: GameConfig.gameRoom.players) {
			if(ps != null) {
				ps.reset();
				ps.isObserve = false;
			}
		}

		if(chooseWindow != null){
			chooseWindow.addAction(Actions.removeActor(chooseWindow));
			chooseWindow = null;
		}

        statusLabel.setText("");
		System.gc();
		createCardFactory();
	}
}
