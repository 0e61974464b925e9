/*
 * Runs the splash screen that waits for the shared game assets and the server configuration before
 * moving to login. show() first loads this screen's own textures and fonts in a blocking call,
 * builds the animated stage, and one second later starts PreloadTask2, which fetches the server
 * configuration. Each render() eases the gauge toward the progress of Assets.instance.assetManager
 * and, after 1.5 seconds, switches to LoginScreen once that manager reports it is done. Each frame
 * also drains GameConfig.messageBatch, and applyServerData copies messages whose mid is 99 into
 * GameConfig.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ResourceNames;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.input.ExitAppKeyListener;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model2.CardSlot;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.network.PushRegistrar;
import callavo.gamedoithuong.online.network.ServerConfig;
import callavo.gamedoithuong.online.response.LoadConfigResponse;
import callavo.gamedoithuong.online.response.TextResponse;
import callavo.gamedoithuong.online.ui.GaugeActor;

import java.util.Iterator;
import java.util.Vector;

public class LoadingScreen extends BaseGameScreen {
	/**
	 * Holds only this screen's splash resources, separate from Assets.instance.assetManager, whose
	 * progress drives the bar; hide and dispose clear and free it.
	 */
	private AssetManager assets = new AssetManager();
	private Image background;
	private Image bounceImage;
	private Image sunImage;
	private Image wheelImage;
	/**
	 * Static so that the static showResult can reach it without an instance; it stays null until
	 * show() has run, so showResult must not be called before that.
	 */
	private static Image resultImage;

	private Texture barTexture;
	private Texture frameTexture;
	private GaugeActor loadingBar;
	private Label loadingLabel;

	private BitmapFont font;

	private BitmapFont smallFont;

	/**
	 * Sum of frame deltas in seconds; render will not leave this screen before it passes 1.5.
	 */
	private float elapsedTime3 = 0;

	/**
	 * Progress value shown on the bar and the label, from 0 to 1, eased each frame toward the real
	 * loading progress.
	 */
	private float progress;

	private static Label titleLabel;

	private static Label subtitleLabel;

	public LoadingScreen(ScreenTransitionGame game) {
		super(game);

	}

	@Override
	public InputProcessor getInputProcessor() {
		// InputMultiplexer offers each event to overlayStage first, then mainStage, then the
		// exit-key listener, and stops at the first one that handles it.
		InputProcessor exitListener = new ExitAppKeyListener(this.gameApp);

		// combine multiple event sources
		InputProcessor processor = new InputMultiplexer(this.overlayStage,
				this.mainStage, exitListener);

		return processor;
	}

	@Override
	public void show() {
		// One linear-filter parameter object is shared by every texture load below.
		TextureParameter param = new TextureParameter();
		param.minFilter = Texture.TextureFilter.Linear;
		param.magFilter = Texture.TextureFilter.Linear;
		assets.load(ResourceNames.getLoadingBackgroundPath(), Texture.class, param);
		assets.load(ResourceNames.getLoadingBouncePath(), Texture.class, param);

		assets.load(ResourceNames.getLoadingSunPath(), Texture.class, param);

		assets.load(ResourceNames.getLoadingWheelPath(), Texture.class, param);

		assets.load(ResourceNames.getLoadingBarPath(), Texture.class, param);

		assets.load(ResourceNames.getLoadingFramePath(), Texture.class, param);

		assets.load(ResourceNames.getLoadingResultPath(), Texture.class, param);

		assets.load(ResourceNames.getLoadingFontPath(), BitmapFont.class);
		assets.load(ResourceNames.getLoadingSmallFontPath(), BitmapFont.class);
		// Blocks until everything queued has loaded, so the get calls that follow can find their
		// resources.
		assets.finishLoading();

		background = new Image(assets.get(ResourceNames.getLoadingBackgroundPath(),
				Texture.class));

		bounceImage = new Image(assets.get(ResourceNames.getLoadingBouncePath(),
				Texture.class));
		bounceImage.setScale(1.6f);
		bounceImage.setPosition(676, 439);

		barTexture = assets.get(ResourceNames.getLoadingBarPath(), Texture.class);
		frameTexture = assets.get(ResourceNames.getLoadingFramePath(), Texture.class);

		font = assets.get(ResourceNames.getLoadingFontPath(), BitmapFont.class);
		// Font loads do not take the texture parameter, so linear filtering is set on each font's
		// texture after loading.
		font.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		smallFont = assets.get(ResourceNames.getLoadingSmallFontPath(), BitmapFont.class);
		smallFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		sunImage = new Image(assets.get(ResourceNames.getLoadingSunPath(),
				Texture.class));
		sunImage.setScale(2.5f);
		sunImage.setPosition(780, 500);
		sunImage.setOrigin(Align.center);

		// A rotation of -360 degrees in scene2d is one clockwise turn, here every 5 seconds,
		// repeated forever around the centre origin set above.
		sunImage.addAction(Actions.forever(Actions.rotateBy(-360, 5f)));

		wheelImage = new Image(assets.get(ResourceNames.getLoadingWheelPath(),
				Texture.class));
		wheelImage.setPosition(430, 90);
		wheelImage.setOrigin(Align.center);
		wheelImage.addAction(Actions.forever(Actions.rotateBy(-360, 5f)));

		loadingBar = new GaugeActor(barTexture, frameTexture, wheelImage);
		loadingBar.setX(430);
		loadingBar.setY(90);
		loadingBar.setValue(950);

		mainStage.addActor(background);

		mainStage.addActor(sunImage);

		mainStage.addActor(bounceImage);

		mainStage.addActor(loadingBar);
		// Added after loadingBar, so the wheel is drawn on top of the gauge it was passed to.
		mainStage.addActor(wheelImage);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = font;

		loadingLabel = new Label("", labelStyle);
		loadingLabel.setWidth(340);
		loadingLabel.setHeight(60);
		loadingLabel.setAlignment(Align.center);
		loadingLabel.setPosition(777, 30);
		mainStage.addActor(loadingLabel);

		resultImage = new Image(assets.get(ResourceNames.getLoadingResultPath(),
				Texture.class));
		resultImage.setScale(1.6f);
		resultImage.setPosition(500, 180);
		// Stays hidden until showResult makes it visible.
		resultImage.setVisible(false);

		mainStage.addActor(resultImage);

		Label.LabelStyle titleLabelStyle = new Label.LabelStyle();
		titleLabelStyle.fontColor = new Color(0xF9B801FF);
		titleLabelStyle.font = smallFont;

		titleLabel = new Label("", titleLabelStyle);
		titleLabel.setWidth(700);
		titleLabel.setHeight(40);
		titleLabel.setAlignment(Align.left);
		titleLabel.setPosition(650, 235);

		mainStage.addActor(titleLabel);

		Label.LabelStyle subtitleLabelStyle = new Label.LabelStyle();
		subtitleLabelStyle.font = font;

		subtitleLabel = new Label("", subtitleLabelStyle);
		subtitleLabel.setWidth(700);
		subtitleLabel.setHeight(40);
		subtitleLabel.setAlignment(Align.left);
		subtitleLabel.setPosition(650, 190);

		mainStage.addActor(subtitleLabel);

		// Moves up to y=500 over 1.2 s and back to the starting y=439 set earlier, so each bounce
		// cycle lasts 2.4 s.
		SequenceAction sequenceAction = Actions.sequence(
				Actions.moveTo(676, 500, 1.2f), Actions.moveTo(676, 439, 1.2f));

		bounceImage.addAction(Actions.forever(sequenceAction));

		// Runs PreloadTask2 once, one second after show(), so the config fetch starts while the
		// splash is already animating.
		Timer t = new Timer();
		PreloadTask2 task = new PreloadTask2(this);
		t.scheduleTask(task, 1.0f);

		// Push registration with the display name and token happens only on iOS.
		if (Gdx.app.getType() == ApplicationType.iOS) {
			PushRegistrar.registerPush(ScreenTransitionGame.displayName,
					ScreenTransitionGame.token);
		}
	}

	public static void showResult(String status) {
		// With a limit of 2, only the first '#' splits: "A#B#C" gives "A" and "B#C". titleArr[1]
		// is read below, so tips must contain a '#'.
		String[] titleArr = ServerConfig.tips.split("#", 2);

		titleLabel.setText(titleArr[0]);
		subtitleLabel.setText(titleArr[1]);

		resultImage.setVisible(true);
	}

	@Override
	public void render(float delta) {
		// Clears to white before both stages draw; overlayStage is drawn second, so it sits on
		// top.
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		mainStage.act(delta); // activate all actors
		// render all actors
		mainStage.getViewport().apply();
		mainStage.draw();

		overlayStage.act(delta); // activate all actors
		// render all actors
		overlayStage.getViewport().apply();
		overlayStage.draw();

		// Linear interpolation with alpha 0.1 closes a tenth of the gap each frame: from 0 toward
		// 1 it goes 0.1, 0.19, 0.271, and so on.
		progress = Interpolation.linear.apply(progress,
				Assets.instance.assetManager.getProgress(), 0.1f);

		loadingBar.setRatio(progress);

		// The cast truncates, so 0.999 shows as 99%.
		int pr = (int) (progress * 100f);
		loadingLabel.setText("LOADING " + pr + "%...");

		elapsedTime3 += delta;
		// Because of short-circuiting, update() is called here only after 1.5 s. It returns true
		// once the shared asset queue has finished, and on that frame the assets are initialised
		// and LoginScreen is shown.
		if (elapsedTime3 > 1.5 && Assets.instance.assetManager.update()) {
			Assets.instance.initAssets();
			gameApp.showScreen(new LoginScreen(gameApp));
		}

		processPendingMessages();
		autoSaveTick(delta);
	}

	@Override
	public void processPendingMessages() {
		// messagesWaiting acts as the pending-work flag. It is cleared first so that a batch is
		// handled only once.
		if (GameConfig.messagesWaiting) {
			GameConfig.messagesWaiting = false;

			// Holding the batch's lock keeps other code that synchronizes on this Vector from
			// changing it while both handlers read it and until it is cleared.
			synchronized (GameConfig.messageBatch) {
				handleMessages(GameConfig.messageBatch);

				// The base class gets the same batch after this screen's handler and before the
				// clear.
				super.processPendingMessages();

				// Clearing after both handlers means each message in a batch reaches each handler
				// once.
				GameConfig.messageBatch.clear();
			}
		}
	}

	public void handleMessages(Vector<ServerMessage> msgArr) {
		try {
			// The caller may already hold this lock; Java monitors are re-entrant, so this does
			// not block.
			synchronized (msgArr) {
				Iterator<ServerMessage> itr2 = msgArr.iterator();
				while (itr2.hasNext()) {
					ServerMessage message = itr2.next();
					int mid = message.getInt("mid");
					// Only mid 99 is acted on here; other messages are skipped and are still seen
					// by the base class.
					switch (mid) {
					case 99:
						applyServerData(message);
						break;
					}
				}
			}

		} catch (Exception e) {
			// An exception stops the loop for the remaining messages, but because it is caught
			// here, the caller still clears the batch.
			e.printStackTrace();
		}
	}

	public void applyServerData(ServerMessage message) {
		try {
			LoadConfigResponse data = new LoadConfigResponse(message);
			// When getCode() is false, GameConfig is left untouched.
			if (data.getCode()) {
				GameConfig.retryCount = data.getForceUpdate();
				GameConfig.lastAction = data.getDownloadUrl();
				Vector<TextResponse> resArr = data.getLevelList();
				// The array is sized to the level list and filled in iteration order, one text per
				// entry.
				GameConfig.playerNames = new String[resArr.size()];
				int i = 0;
				Iterator<TextResponse> itr = resArr.iterator();
				while (itr.hasNext()) {
					GameConfig.playerNames[i] = itr.next().getText();
					i++;
				}

				// The list is rebuilt with a default CardSlot at index 0, so slot c sits at index
				// c and the list ends with 35 entries.
				GameConfig.dealtCards.clear();
				
				GameConfig.dealtCards.add(new CardSlot());
				
				ServerMessage originalCards = new ServerMessage(
						data.getGameStatus());
				// Keys are the decimal strings "1" to "34"; a missing key gives value 0. For
				// example, a status holding only "3":7 yields CardSlot(3,7) at index 3 and zero
				// values everywhere else.
				for (int c = 1; c < 35; c++) {
					if (originalCards.hasKey(String.valueOf(c))) {
						int originalCardIndex = originalCards
								.getInt(String.valueOf(c));

						CardSlot card = new CardSlot(c, originalCardIndex);
						GameConfig.dealtCards.add(card);
					} else{
						GameConfig.dealtCards.add(new CardSlot(c, 0)); 
					}

				}

				GameConfig.gameId = data.getHelpContent();
				GameConfig.tableName = data.getCurrency();
				GameConfig.sessionId = data.getRealCurrency();
				GameConfig.authToken = data.getFbAppId();
				GameConfig.tableCode = data.getLinkWvThongbao();
				GameConfig.lobbyCode = data.getLinkWvEv();
				// Surrounding whitespace is trimmed because OpenUrlClickListener2 opens this value
				// directly as a URI.
				GameConfig.lobbyHost = data.getWebDomain().trim();
				GameConfig.chatIndex = data.getTaxPlayGame();
				// Called only after every GameConfig field above has been assigned.
				gameApp.onStop();

			}
		} catch (Exception e) {
			// An exception partway through leaves the GameConfig fields assigned before it in
			// place.
			e.printStackTrace();
		}
	}

	@Override
	public void hide() {
		// Frees the splash assets and both stages; System.gc() only requests a collection.
		assets.clear();
		assets.dispose();

		mainStage.clear();
		mainStage.dispose();

		overlayStage.clear();
		overlayStage.dispose();

		System.gc();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		// On resume, blocks until any splash resources still queued have loaded.
		assets.finishLoading();
	}

	@Override
	public void dispose() {
		// Frees the private asset manager and mainStage.
		assets.clear();
		assets.dispose();

		mainStage.dispose();

	}

}
