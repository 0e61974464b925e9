/*
 * Starts the game when the platform calls create: settings first, then assets, particle effects
 * and the aspect ratio, and only then the loading screen. The other platform callbacks only open a
 * dial link, log, or call enablePersave.
 */
package callavo.gamedoithuong.online;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;

import callavo.gamedoithuong.online.effects.ParticleEffects;
import callavo.gamedoithuong.online.listeners.LoadingScreen;
import callavo.gamedoithuong.online.model2.GameConfig;

/**
 * The application: loads settings, assets and effects, then shows the loading screen. The
 * platform callbacks get what the desktop can do.
 */
public class MainGame extends ScreenTransitionGame {
	public static int state;
	public static boolean soundEnabled;

	@Override
	public void create() {
		GameSettings.instance.load();
		Assets.instance.loadAssets(new AssetManager());
		ParticleEffects.loadEffects();
		// The float cast keeps the fraction: a 1280 by 720 window gives 1.777…, where integer
		// division would give 1.
		GameConfig.zoomLevel = (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
		showScreen(new LoadingScreen(this));
	}

	@Override
	public void onNotice(final String p0) {
		// p0 is appended after tel: unchanged and handed to the system's URI opener.
		Gdx.net.openURI("tel:" + p0);
	}

	@Override
	public void onMessage(final String p0, final String p1) {
		Gdx.app.log("MainGame", "SMS to " + p0 + ": " + p1);
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onEvent(final long p0, final String p1) {
		Gdx.app.log("MainGame", "top-up " + p0 + " (" + p1 + ")");
	}

	@Override
	public void onReady() {
		enablePersave();
	}

	@Override
	public void dispose() {
		// The superclass is disposed before the shared assets are released.
		super.dispose();
		Assets.instance.dispose();
	}
}
