/*
 * Hosts the mini-game. A horizontal ScrollPane pans between a MiniGamePanel (historyList) on the
 * left and the shared MiniGameView on the right, and the buttons sit directly on the wide table.
 * show() builds this layout, sends the opening requests and attaches a listener to each button.
 * render() then drains the server messages GameConfig collects on every frame, and handleMessages
 * routes each one by "mid" to the panel, the view or the LuckyBoxView that addHistoryPanel adds.
 * Listeners reach back through the public scrollPane, historyList and chatPanel2 fields, which are
 * set only once show() has run.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.util.Iterator;
import java.util.Vector;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.input.ScreenBackKeyListener;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.listeners.HomeScreen;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.ChatResponse;
import callavo.gamedoithuong.online.response.FiveReelsResponse;
import callavo.gamedoithuong.online.response.HistoryChatResponse;
import callavo.gamedoithuong.online.ui.CounterBadge;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.listeners.KeyboardHelper;
import callavo.gamedoithuong.online.ui.listeners.SettingsDialog;
import com.badlogic.gdx.utils.Align;

public class MiniGameScreen extends BaseGameScreen {
	
	private Image topButton;
	private Image messageButton;
	private Image historyButton;
	private Image guideButton;
	Image honorButton;
	public ScrollPane scrollPane;
	public MiniGamePanel historyList;
	public CounterBadge chatPanel2;
	private LuckyBoxView historyPanel;
	
	public MiniGameScreen(ScreenTransitionGame g) {
		super(g);
	}

	@Override
	public void show() {
		
		// Stored in chatPanel, which SettingClickListener opens with show(true, true).
		chatPanel = new SettingsDialog(this.mainStage, this.overlayStage, this.gameApp, this);
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailText(7L, 2, 0, ""));
		Table mainTable = new Table();
		mainTable.setBackground(Assets.instance.skin.getDrawable("mini/background"));
		// The table is wider than the screen so the ScrollPane can pan. historyList takes the
		// first 1208 units and MiniGameView one design width after it.
		mainTable.setWidth(3130);
		mainTable.setHeight(AppConfig.designHeight);
		historyList = new MiniGamePanel(this);
		mainTable.add(historyList).align(Align.center).width(1208).height(AppConfig.designHeight);
		mainTable.add(MiniGameView.getInstance()).align(Align.center).width(AppConfig.designWidth).height(AppConfig.designHeight);
		MiniGameView.getInstance().bindStage(overlayStage, this);
		scrollPane = new ScrollPane(mainTable);
		scrollPane.setTouchable(Touchable.enabled);
		scrollPane.setWidth(AppConfig.designWidth);
		scrollPane.setHeight(AppConfig.designHeight);
		mainStage.addActor(scrollPane);
		// Laid out first, since the percent applies to the scroll range that layout computes, so
		// the game view is shown first.
		scrollPane.layout();
		scrollPane.setScrollPercentX(1.0f);
		scrollPane.updateVisualScroll();
		Image backButton = Assets.getImage("minigame/back");
		// Buttons are added to mainTable as free actors at absolute positions, so they scroll with
		// the content instead of staying fixed on screen.
		backButton.setPosition(1229, 974);
		backButton.addListener(new BackClickListener2(this));
		mainTable.addActor(backButton);
		Image settingButton = ImageFactory.createPulseImage("minigame/setting", 0.9f, 0.05f);
		settingButton.setPosition(3013, 974);
		settingButton.addListener(new SettingClickListener(this));
		mainTable.addActor(settingButton);
		messageButton = ImageFactory.createPulseImage("minigame/message", 0.9f, 0.05f);
		messageButton.setPosition(1230, 635);
		messageButton.addListener(new MessageClickListener(this));
		chatPanel2 = new CounterBadge("", "", "minigame/db-haitac-chat", 2);
		chatPanel2.setPosition(1290, 700);
		chatPanel2.addListener(new ChatClickListener(this));
		// The badge starts inactive. handleMessages activates it when a chat message arrives while
		// the game view is in sight, and the chat and message listeners clear it.
		chatPanel2.setActive(false, 0);
		// Chat actors and the status request are used only when GameConfig.allowChat is exactly
		// "1"; otherwise the two actors are built but never added to the stage.
		if (GameConfig.allowChat.equals("1")) {
			mainTable.addActor(messageButton);
			mainTable.addActor(chatPanel2);
			ScreenTransitionGame.NetworkSender.send(RequestFactory.buildUserStatus(32L));
		}
		topButton = ImageFactory.createPulseImage("minigame/top", 0.9f, 0.05f);
		topButton.addListener(new ClosePanelListener(this));
		topButton.setPosition(1229, 635);
		historyButton = ImageFactory.createPulseImage("minigame/lich-su", 0.9f, 0.05f);
		historyButton.addListener(new CloseAndRefreshListener(this));
		historyButton.setPosition(1229, 365);
		mainTable.addActor(historyButton);
		guideButton = ImageFactory.createPulseImage("minigame/huong-dan", 0.9f, 0.05f);
		guideButton.addListener(new ClearAndResetListener(this));
		guideButton.setPosition(1229, 502);
		mainTable.addActor(guideButton);
		honorButton = ImageFactory.createPulseImage("minigame/vinhdanh", 0.9f, 0.05f);
		honorButton.addListener(new ConditionalCloseListener(this));
		honorButton.setPosition(1229, 230);
		mainTable.addActor(honorButton);
		MiniGameView.getInstance().setPager(this);
		setupFloatingButton();
		rebindStage();
		refreshStages();
		MusicManager.INSTANCE.playSoundForEvent(4);
	}
	
	/**
	 * Must run after show(), because every button it touches is created there. Touchable.disabled
	 * makes the buttons ignore clicks while they are still drawn.
	 */
	public void setButtonsEnabled(boolean isEnabled) {
		Touchable t = Touchable.enabled;
		if (!isEnabled) {
			t = Touchable.disabled;
		}
		topButton.setTouchable(t);
		messageButton.setTouchable(t);
		chatPanel2.setTouchable(t);
		historyButton.setTouchable(t);
		guideButton.setTouchable(t);
		honorButton.setTouchable(t);
	}
	
	@Override
	public void render(float delta) {
		// Queued server messages are applied before super.render draws, so each frame already
		// reflects what arrived since the last one.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		processPendingMessages();
		super.render(delta);
	}
	
	@Override
	public void processPendingMessages() {
		super.processPendingMessages();
		// The batch is locked across both handling and clear(), so a writer that also locks it
		// cannot slip in a message that gets cleared without being handled.
		if (GameConfig.messagesWaiting) {
			GameConfig.messagesWaiting = false;
			if (GameConfig.messageBatch != null) {
				synchronized (GameConfig.messageBatch) {
					handleMessages(GameConfig.messageBatch);
					GameConfig.messageBatch.clear();
				}
			}
		}
	}
	
	/**
	 * Handles messages in order, dispatching on "mid"; ids other than 1300, 2019 and 2048 are
	 * skipped. An exception ends the loop and is only printed, and the caller then clears the
	 * batch, so any messages after the failing one go unhandled.
	 */
	public void handleMessages(Vector<ServerMessage> cards) {
		ServerMessage msg;
		try {
			synchronized (cards) {
				Iterator<ServerMessage> i = cards.iterator();
				while (i.hasNext()) {
					msg = i.next();
					switch (msg.getInt("mid")) {
					case 1300:
						ChatResponse response = new ChatResponse(msg);
						historyList.addMessage(response);
						
						// A scroll above 0.5 means the game view, not the chat panel, is in sight,
						// so the badge is activated to mark the new message.
						if (scrollPane.getScrollPercentX() > 0.5f) {
							chatPanel2.setActive(true, 1);
						}
						
						break;
					case 2019:
						HistoryChatResponse hResponse = new HistoryChatResponse(msg);
						if (hResponse.getGameId() == 32) {
							historyList.setMessages(hResponse);
						}
						
						break;
					case 2048:
						FiveReelsResponse response12 = new FiveReelsResponse(msg);
						// Action 7 goes to the panel and 5 to the LuckyBoxView. Actions 8 and 12
						// pan left and show stats or ranks on the panel, and every other action
						// reaches MiniGameView.
						if (response12.getAction() == 7) {
							historyList.applyResponse(response12);
						} else if (response12.getAction() == 5) {
							// Skipped when nothing was won or addHistoryPanel has not run. The
							// floating amount appears at the slot the point indexes.
							if (response12.getWinMoney() > 0 && historyPanel != null) {
								historyPanel.applyResult(response12.getPoint(), response12.getType(), response12.getFreeGame(), response12.getWinMoney());
								
								showFloatingText(mainStage, response12.getWinMoney(), historyPanel.getSlotX(response12.getPoint()), historyPanel.getSlotY(response12.getPoint()), 0, 50);
							}
						} else if (response12.getAction() == 8) {
							scrollPane.setScrollPercentX(0.0f);
							historyList.applyStatsResponse(response12);
						} else if (response12.getAction() == 12) {
							scrollPane.setScrollPercentX(0.0f);
							historyList.applyRankResponse(response12);
						} else {
							// Action 0 first shows the message as a toast, pans back to the game
							// view, hides the free-spin panel and stops its auto-rotation, and
							// adds an event badge when the event text is non-empty. It then falls
							// through to MiniGameView like other actions.
							if (response12.getAction() == 0) {
								showToast(response12.getMessage(), 0, 770, true);
								scrollPane.setScrollPercentX(1.0f);
								MiniGameView.getInstance().getFreeSpinPanel().setVisible(false);
								MiniGameView.getInstance().getFreeSpinPanel().setAutoRotate(false);
								
								if (response12.getEvent() != null && !response12.getEvent().equals("")) {
									FlexibleEventBadge badge = new FlexibleEventBadge(response12.getEvent());
									badge.setPosition(1700, 300);
									mainStage.addActor(badge);
								}
								
							}
							
							MiniGameView.getInstance().applyResponse(response12);
						}
						
						break;
					}
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void attachTextField(TextField field) {
		inputHelper.showKeyboard(true, true, field, 1, 32);
	}
	
	/**
	 * Must be called before action-5 wins can be shown, since handleMessages skips them while
	 * historyPanel is null. Each call adds a new LuckyBoxView and replaces the reference.
	 */
	public void addHistoryPanel() {
		historyPanel = new LuckyBoxView();
		mainStage.addActor(historyPanel);
	}
	
	public void addNoticePanel() {
		GameSelectPanel noticePanel = new GameSelectPanel();
		mainStage.addActor(noticePanel);
	}

	@Override
	public InputProcessor getInputProcessor() {
		// The overlay stage is listed first, so InputMultiplexer offers each event to it before
		// the main stage and stops at the first processor that handles it. The back key leads to a
		// new HomeScreen.
		ScreenBackKeyListener backListener = new ScreenBackKeyListener(this.gameApp, new HomeScreen(this.gameApp));
		return new InputMultiplexer(new InputProcessor[]{this.overlayStage, this.mainStage, backListener});
	}
	
	/**
	 * Initialized after super(g) returns, so it captures whatever mainStage and overlayStage the
	 * base constructor left set.
	 */
	public KeyboardHelper inputHelper = new KeyboardHelper(mainStage, overlayStage);
}
