/*
 * Builds a screen whose scroll pane slides between a result panel and the ball game scene, with
 * side buttons whose listeners switch the panel's view and send requests. show() creates the
 * scroll pane, panels, buttons and control panel that the listeners, setMenuVisible and
 * handleEvents use, so it has to run first. Each frame, render drains the shared GameConfig
 * message batch into handleEvents, which routes each message by its mid value to the result panel,
 * the chat badge, the control panel or the game scene. handleEvents passes mid 2070 replies with
 * actions 7, 8 and 12 to the panel results whose views the history, top and treasure buttons open.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.input.ScreenBackKeyListener;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.listeners.HomeScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.response.BallResponse;
import callavo.gamedoithuong.online.response.ChatResponse;
import callavo.gamedoithuong.online.response.HistoryChatResponse;
import callavo.gamedoithuong.online.ui.CounterBadge;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.listeners.KeyboardHelper;
import callavo.gamedoithuong.online.ui.listeners.SettingsDialog;

import java.util.Vector;

public class DragonBallScreen extends BaseGameScreen {
	
	public ScrollPane scrollPane;
	public ResultPanel historyPanel;	
	public CounterBadge chatBox;
    private LobbyScreen controlPanel;
	/**
	 * Field initializers run after the base constructor, so this sees the stages as that
	 * constructor left them.
	 */
	public KeyboardHelper textInput = new KeyboardHelper(mainStage,overlayStage); 

	
	@Override
	public InputProcessor getInputProcessor() {
		// A new HomeScreen is built on each call to serve as the back-key target; the multiplexer
		// offers each event to overlayStage, then mainStage, then the back-key listener, and stops
		// at the first one that handles it.
		HomeScreen main = new HomeScreen(gameApp);
		ScreenBackKeyListener backKeyListener = new ScreenBackKeyListener(gameApp, main);
		    return new InputMultiplexer(this.overlayStage, this.mainStage, backKeyListener);
	}

	public DragonBallScreen(ScreenTransitionGame game) {
		super(game);
	}


	@Override
	public void show() {
		
		chatPanel = new SettingsDialog(mainStage,overlayStage, gameApp,this);

		
		// This request is sent before the layout exists; its reply is handled only later, from
		// render, after show has finished.
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailTwo(15L, 2, 0, ""));
		
		
		Table slideTable = new Table();
		{
			Drawable drawable = Assets.instance.skin.getDrawable("mini/backgroundDball");
			slideTable.setBackground(drawable);
		}
		// The width spans both columns: the 1208-wide history panel first, then a game column of
		// designWidth.
		slideTable.setWidth(3130f);
		slideTable.setHeight(AppConfig.designHeight);
		
		
		
		historyPanel = new ResultPanel(this);
		slideTable.add(historyPanel).align(Align.center).width(1208f).height(AppConfig.designHeight);
		slideTable.add(BallGameScene.getInstance()).align(Align.center).width(AppConfig.designWidth).height(AppConfig.designHeight);

		BallGameScene.getInstance().show(overlayStage ,this);

        scrollPane = new ScrollPane(slideTable);
        scrollPane.setTouchable(Touchable.enabled);
        scrollPane.setWidth(AppConfig.designWidth);
        scrollPane.setHeight(AppConfig.designHeight);
        mainStage.addActor(scrollPane);
        
        // Scroll percent 1 shows the game scene and 0 shows the history panel. Every listener and
        // event handler relies on this. Laid out first, since the percent applies to the scroll
        // range that layout computes.
        scrollPane.layout();
        scrollPane.setScrollPercentX(1);
        scrollPane.updateVisualScroll();
        
        // Side buttons are children of slideTable, not of the stage, so they move with the
        // scrolled content.
        final Image backImage = Assets.getImage("dragonball/back");
        backImage.setPosition(1229f,974f);
        backImage.addListener(new BackListener(this));
        slideTable.addActor(backImage);
        
        messageButton = ImageFactory.createPulseImage("dragonball/message",0.9f, 0.05f);
        messageButton.setPosition(1230f,635f);
        messageButton.addListener(new MessageListener(this));
        chatBox = new CounterBadge("","","minigame/db-haitac-chat",2);
		chatBox.setPosition(1290f, 770f);	
		chatBox.addListener(new ChatListener(this));
		// The badge starts inactive with a count of zero; chat messages light it while the game
		// side is shown.
		chatBox.setActive(false,0);
		// The chat button, the badge and the status request appear only when allowChat is "1".
		// Both actors are still created, because setButtonsTouchable dereferences them.
		if (GameConfig.allowChat.equals("1")) {
			slideTable.addActor(messageButton);
			slideTable.addActor(chatBox);
			ScreenTransitionGame.NetworkSender.send(RequestFactory.buildUserStatus(34L));
		}
        
        final Image settingBtn = ImageFactory.createPulseImage("dragonball/setting",0.9f, 0.05f);
        settingBtn.setPosition(3013f,974f);
        settingBtn.addListener(new SettingListener(this));
        slideTable.addActor(settingBtn);
        
        topButton = ImageFactory.createPulseImage("dragonball/top",0.9f, 0.05f);
        topButton.addListener(new TopListener(this));
        topButton.setPosition(1229f,635f);
        
        
        
        historyButton = ImageFactory.createPulseImage("dragonball/lich-su",0.9f, 0.05f);
        historyButton.addListener(new HistoryListener(this));
        historyButton.setPosition(1229f,365f);
        slideTable.addActor(historyButton);
        
        
        guideButton = ImageFactory.createPulseImage("dragonball/huong-dan",0.9f, 0.05f);
        guideButton.addListener(new GuideListener(this));
        guideButton.setPosition(1229f,502f);
        slideTable.addActor(guideButton);
        
        
        treasureButton = ImageFactory.createPulseImage("dragonball/boctien",0.9f, 0.05f);
        treasureButton.addListener(new TreasureListener(this));
        treasureButton.setPosition(1229f,230f);
        slideTable.addActor(treasureButton);
        
        BallGameScene.getInstance().setReelController(this);
        
        setupFloatingButton();
		rebindStage();
		refreshStages();
		MusicManager.INSTANCE.playSoundForEvent(5);
		 // controlPanel is created last, and setMenuVisible and handleEvents dereference it, so
		 // neither may run before show.
		 controlPanel = new LobbyScreen(this,gameApp);
		 overlayStage.addActor(controlPanel);
	}


	/**
	 * Null until showBonusPanel runs; reward replies are skipped while it is null.
	 */
	private LuckyBoxGroup bonusPanel;

	private Image topButton, messageButton,historyButton,guideButton,treasureButton;
	

	/**
	 * With false, the three slots are disabled, the pulsing stops and the control panel slides to
	 * x -2000 in 0.1 s; with true, the game scene is cleared, the panel slides back to 0 in 0.2 s
	 * and is raised among its siblings.
	 */
	public void setMenuVisible(boolean visible) {
        controlPanel.getSlotOne().setEnabled(visible);
        controlPanel.getSlotTwo().setEnabled(visible);
        controlPanel.getSlotThree().setEnabled(visible);
        controlPanel.getMabu().setPulsing(visible);
        controlPanel.getBeerus().setPulsing(visible);
        controlPanel.getBeerus().setPulsing(visible);
        if (!visible) {
            controlPanel.addAction(Actions.moveTo(-2000, 0, 0.1F));
        } else {
            BallGameScene.getInstance().clear();
            controlPanel.addAction(Actions.moveTo(0, 0, 0.2F));
            controlPanel.toFront();
        }
    }
	
	
	/**
	 * Sets all six side actors together; the history, top and treasure handlers call it with
	 * false.
	 */
	public void setButtonsTouchable(boolean enable) {
		Touchable touchable = Touchable.enabled;
		if (!enable) {
			touchable = Touchable.disabled;
		}
		topButton.setTouchable(touchable);
		messageButton.setTouchable(touchable);
		chatBox.setTouchable(touchable);
		historyButton.setTouchable(touchable);
		guideButton.setTouchable(touchable);
		treasureButton.setTouchable(touchable);
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		processPendingMessages();
		
		super.render(delta);
	}
	

	@Override
	public void processPendingMessages() {
		super.processPendingMessages();
		// messagesWaiting is a one-shot flag. It is reset before handling so each batch is handled
		// once.
		if (GameConfig.messagesWaiting) {
			GameConfig.messagesWaiting = false;
			if (GameConfig.messageBatch != null) {
				// The lock is held across handling and clearing; Vector.add also locks the vector,
				// so a thread that adds messages waits until this batch has been cleared.
				synchronized (GameConfig.messageBatch) {
					handleEvents(GameConfig.messageBatch);
					GameConfig.messageBatch.clear();
				}
			}
		}
	}
	
	/**
	 * mid values not listed are ignored. Locking a vector that processPendingMessages has already
	 * locked is allowed, because Java monitors are reentrant.
	 */
	public void handleEvents(Vector<ServerMessage> messages) {
		try {
			
		synchronized (messages) {
			for (ServerMessage message : messages) {
				
				switch (message.getInt("mid")) {
				case 1300: {
					ChatResponse chatRes = new ChatResponse(message);
					historyPanel.updateMainWithChat(chatRes);
					// A percent above 0.5 means the view is nearer the game end, so the badge
					// signals a chat the user is not looking at.
					if (scrollPane.getScrollPercentX() > 0.5f) {
						chatBox.setActive(true, 1);
					}
				}
					break;
				case 2019: {
					HistoryChatResponse res = new HistoryChatResponse(message);
					// Histories for any other game id are dropped.
					if (res.getGameId() == 34) {
						historyPanel.updateMainWithHistory(res);
					}
				}
					break;
				case 2070: {
					BallResponse response = new BallResponse(message);
					// applyUpdate runs for every 2070 reply, before the action is examined.
					controlPanel.applyUpdate(response);
					if (response.getAction() == 7) {
						historyPanel.setWinResult(response);
					} else if (response.getAction() == 5) {
						// A reward with winMoney of 0 or less, or one that arrives before
						// showBonusPanel, is not shown.
						if (response.getWinMoney() > 0 && bonusPanel != null) {
							bonusPanel.addReward(response.getPoint(),response.getType(),
									response.getFreeGame(),response.getWinMoney()
									);
							// The floating amount starts at the slot position that bonusPanel
							// reports for the reply's point.
							showFloatingText(mainStage, response.getWinMoney(),
									bonusPanel.getSlotX(
											response.getPoint()),bonusPanel.getSlotY(
													response.getPoint()), 0, 50);
							
						}
					} else if (response.getAction() == 8) {
						scrollPane.setScrollPercentX(0);
						historyPanel.setPendingResult(response);
					} else if (response.getAction() == 12) {
						scrollPane.setScrollPercentX(0);
						historyPanel.setDrawResult(response);
					} else {
						// Action 0 also shows the reply's message as a toast, returns to the game
						// side and turns off auto-spin and any pending stop before the shared
						// handling below.
						if (response.getAction() == 0) {
							showToast(response.getMessage(),0,770,true);
							scrollPane.setScrollPercentX(1);
							BallGameScene.getInstance().getFreeSpinControl().setAutoSpinOn(false);
							BallGameScene.getInstance().getFreeSpinControl().setStopPending(false);
							if(response.getEvent() != null && !response.getEvent().equals("")){
            					RotatingEventBanner eventBanner = new RotatingEventBanner(response.getEvent());
            					eventBanner.setPosition(1700f,300f);
            					mainStage.addActor(eventBanner);
            					if(controlPanel != null){
            						controlPanel.toFront();
            					}
            				}
						
						}
						
						
						
						// Every action other than 7, 5, 8 and 12 reaches this point; for example,
						// action 0 arrives here after its extra steps.
						BallGameScene.getInstance().handleResult(response);
						controlPanel.applyRoomInfo(response);
					}
				}
					break;
				}
			}
		}
		
		} catch (Exception e) {
			// An exception ends the loop, so later messages in the batch are not handled, and the
			// caller still clears the batch.
			e.printStackTrace();
		}
	}
	public void showTextInput(TextField textField) {
		textInput.showKeyboard(true, true, textField,1,34);
	}


	/**
	 * Each call adds a fresh group and replaces the field, so rewards go only to the newest group.
	 */
	public void showBonusPanel() {
		bonusPanel = new LuckyBoxGroup();
		mainStage.addActor(bonusPanel);
	}
	

	public void showNoticePanel() {
        RowSelectDialog dialog = new RowSelectDialog();
        mainStage.addActor(dialog);
        
    }

}
