/*
 * Application base that owns the active game screen and blends to a new one through two off-screen
 * frame buffers. showScreenWithTransition prepares the incoming screen and detaches input. render
 * then draws both screens into the buffers each frame and hands them to the CardRenderer until its
 * duration elapses. After that the new screen becomes current and receives input. Static fields
 * hold the shared socket client and the session tokens that GameSettings reads and writes.
 */
package callavo.gamedoithuong.online;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

import callavo.gamedoithuong.online.network.SocketClient;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.game.render.CardRenderer;

public abstract class ScreenTransitionGame implements ApplicationListener {
	private static String TAG;
	public abstract void onNotice(final String p0);

	public abstract void onMessage(final String p0, final String p1);

	public abstract void onStop();

	public abstract void onEvent(final long p0, final String p1);

	public abstract void onReady();

	public BaseGameScreen screen;
	public static int mode;
	public static String displayName;
	private boolean initialized;
	private BaseGameScreen currentScreen;
	private BaseGameScreen nextScreen;
	private FrameBuffer fromBuffer;
	private FrameBuffer toBuffer;
	private SpriteBatch batch;
	private float transitionTime;
	private CardRenderer transition;
	public static SocketClient NetworkSender;
	public static boolean debugEnabled;
	public static String token;
	public static String sessionToken;

	static {
		ScreenTransitionGame.TAG = "PhoenixDirectedGame";
		NetworkSender = new SocketClient();
		ScreenTransitionGame.debugEnabled = false;
		ScreenTransitionGame.token = "";
		ScreenTransitionGame.sessionToken = "";
	}

	public void showScreen(final BaseGameScreen screen) {
		this.screen = screen;
		this.showScreenWithTransition(screen, null);
	}

	/**
	 * Saves the flag, then reads it back from preferences before hiding the on-screen keyboard.
	 */
	public static void enablePercall() {
		GameSettings.instance.percall = true;
		GameSettings.instance.savePercall();
		GameSettings.instance.loadPercall();
		Gdx.input.setOnscreenKeyboardVisible(false);
	}

	public static void enablePersave() {
		GameSettings.instance.persaveImg = true;
		GameSettings.instance.savePersaveImg();
		GameSettings.instance.loadPersaveImg();
		Gdx.input.setOnscreenKeyboardVisible(false);
	}

	public void showScreenWithTransition(BaseGameScreen screen,
			final CardRenderer transition) {
		final int width = Gdx.graphics.getWidth();
		final int height = Gdx.graphics.getHeight();
		// The buffers and batch are created once, sized to the screen at the first call; later
		// resizes do not recreate them.
		if (!this.initialized) {
			this.fromBuffer = new FrameBuffer(Pixmap.Format.RGB888, width, height,
					false);
			this.toBuffer = new FrameBuffer(Pixmap.Format.RGB888, width, height, false);
			this.batch = new SpriteBatch();
			this.initialized = true;
		}
		// The incoming screen is shown, sized and rendered once so it has content, then paused
		// along with the current one until render performs the swap.
		screen = (this.nextScreen = screen);
		screen.show();
		screen.resize(width, height);
		screen.render(0.0f);
		if (this.currentScreen != null) {
			this.currentScreen.pause();
		}
		screen.pause();
		// Input is detached so neither screen reacts during the transition.
		Gdx.input.setInputProcessor(null);
		this.transition = transition;
		this.transitionTime = 0.0f;
	}

	@Override
	public void render() {
		// Frame time is capped at 1/60 s, so a long stall advances the screens and the transition
		// by at most one frame's worth.
		final float deltaTime = Math.min(Gdx.graphics.getDeltaTime(), 0.016666668f);
		if (this.nextScreen == null) {
			if (this.currentScreen != null) {
				this.currentScreen.render(deltaTime);
			}
		} else {
			float duration = 0.0f;
			if (this.transition != null) {
				// getProgress supplies the transition length; with no transition the duration
				// stays 0 and the swap happens on the next frame.
				duration = this.transition.getProgress();
			}
			this.transitionTime = Math.min(this.transitionTime + deltaTime,
					duration);
			if (this.transition == null || this.transitionTime >= duration) {
				if (this.currentScreen != null) {
					this.currentScreen.hide();
				}
				this.nextScreen.resume();
				Gdx.input.setInputProcessor(this.nextScreen.getInputProcessor());
				this.currentScreen = this.nextScreen;
				this.nextScreen = null;
				this.transition = null;
			} else {
				this.fromBuffer.begin();
				if (this.currentScreen != null) {
					this.currentScreen.render(deltaTime);
				}
				this.fromBuffer.end();
				this.toBuffer.begin();
				this.nextScreen.render(deltaTime);
				this.toBuffer.end();
				// Blend factor from 0 to 1; for example, 0.25 s into a 0.5 s transition gives 0.5.
				final float alpha = this.transitionTime / duration;
				this.transition
						.draw(this.batch,
								this.fromBuffer.getColorBufferTexture(),
								this.toBuffer.getColorBufferTexture(), alpha);
			}
		}
	}

	@Override
	public void resize(final int width, final int height) {
		if (this.currentScreen != null) {
			this.currentScreen.resize(width, height);
		}
		if (this.nextScreen != null) {
			this.nextScreen.resize(width, height);
		}
	}

	@Override
	public void pause() {
		// Only logs; the current screen is not paused here, though resume does resume it.
		Gdx.app.log(ScreenTransitionGame.TAG, "pause game when click");
	}

	@Override
	public void resume() {
		if (this.currentScreen != null) {
			this.currentScreen.resume();
		}
	}

	@Override
	public void dispose() {
		if (this.currentScreen != null) {
			this.currentScreen.hide();
		}
		if (this.nextScreen != null) {
			this.nextScreen.hide();
		}
		// The buffers exist only once initialized, so a dispose before any showScreen call only
		// hides screens.
		if (this.initialized) {
			this.fromBuffer.dispose();
			this.currentScreen = null;
			this.toBuffer.dispose();
			this.nextScreen = null;
			this.batch.dispose();
			this.initialized = false;
		}
	}
}
