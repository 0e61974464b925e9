/*
 * Process-wide singleton that mirrors game options and login details into libGDX Preferences,
 * loading them with defaults and writing back selected groups. load copies stored values into the
 * public fields and pushes some of them to GameConfig and ScreenTransitionGame. Each save method
 * writes only its own keys and then flushes. The session token passes through the static
 * ScreenTransitionGame.token in both directions.
 */
package callavo.gamedoithuong.online;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;

import callavo.gamedoithuong.online.model2.GameConfig;

public class GameSettings {
	public static final String LOG_TAG;
	public static final GameSettings instance;
	public String token;
	public String userName;
	public String password;
	public int loginType;
	public boolean soundEnabled;
	public boolean musicEnabled;
	public boolean inviteEnabled;
	public boolean animationEnabled;
	public float soundVolume;
	public float musicVolume;
	public boolean autoLogin;
	public boolean persaveImg;
	public boolean percall;
	private Preferences preferences;

	static {
		LOG_TAG = GameSettings.class.getName();
		instance = new GameSettings();
	}

	private GameSettings() {
		this.autoLogin = true;
		this.persaveImg = false;
		this.percall = false;
		// All keys share this one preferences store; nothing persists until flush is called.
		this.preferences = Gdx.app.getPreferences("gamedoithuong.prefs");
	}

	public void load() {
		this.token = this.preferences.getString("token");
		// A blank or missing stored token leaves the static token as it was.
		if (this.token != null && !this.token.equals("")) {
			ScreenTransitionGame.token = this.token;
		}
		this.soundEnabled = this.preferences.getBoolean("sound", true);
		this.musicEnabled = this.preferences.getBoolean("music", true);
		this.inviteEnabled = this.preferences.getBoolean("invite", true);
		this.animationEnabled = this.preferences.getBoolean("animation", true);
		// GameConfig.soundOn is driven by the animation option, both here and in save.
		GameConfig.soundOn = this.animationEnabled;
		GameConfig.setEnabled(this.inviteEnabled);
		// Stored volumes are clamped to 0..1, so a stored 1.5 loads as 1.0; the defaults are 1.0
		// for sound and 0.5 for music.
		this.soundVolume = MathUtils.clamp(
				this.preferences.getFloat("volSound", 1.0f), 0.0f, 1.0f);
		this.musicVolume = MathUtils.clamp(
				this.preferences.getFloat("volMusic", 0.5f), 0.0f, 1.0f);
		this.userName = this.preferences.getString("user");
		this.password = this.preferences.getString("password");
		this.autoLogin = this.preferences.getBoolean("autoLogin", true);
		// loginType defaults to 0 when it was never stored.
		this.loginType = this.preferences.getInteger("loginType", 0);
	}

	public void save() {
		this.preferences.putBoolean("sound", this.soundEnabled);
		this.preferences.putBoolean("music", this.musicEnabled);
		this.preferences.putBoolean("invite", this.inviteEnabled);
		this.preferences.putBoolean("animation", this.animationEnabled);
		GameConfig.soundOn = this.animationEnabled;
		this.preferences.putFloat("volSound", this.soundVolume);
		this.preferences.putFloat("volMusic", this.musicVolume);
		this.preferences.putBoolean("autoLogin", this.autoLogin);
		// A blank static token is never written, so it cannot overwrite a previously stored token.
		if (ScreenTransitionGame.token != null
				&& !ScreenTransitionGame.token.equals("")) {
			this.preferences.putString("token", ScreenTransitionGame.token);
		}
		this.preferences.flush();
	}

	/**
	 * Persists the credentials exactly as held in the fields, including the password, then
	 * flushes.
	 */
	public void saveLogin() {
		this.preferences.putBoolean("autoLogin", this.autoLogin);
		this.preferences.putString("user", this.userName);
		this.preferences.putString("password", this.password);
		this.preferences.putInteger("loginType", this.loginType);
		if (ScreenTransitionGame.token != null
				&& !ScreenTransitionGame.token.equals("")) {
			this.preferences.putString("token", ScreenTransitionGame.token);
		}
		this.preferences.flush();
	}

	public void saveLoginType() {
		this.preferences.putInteger("loginType", this.loginType);
		this.preferences.putBoolean("autoLogin", this.autoLogin);
		if (ScreenTransitionGame.token != null
				&& !ScreenTransitionGame.token.equals("")) {
			this.preferences.putString("token", ScreenTransitionGame.token);
		}
		this.preferences.flush();
	}

	public void savePersaveImg() {
		this.preferences.putBoolean("persaveimg", this.persaveImg);
		this.preferences.flush();
	}

	/**
	 * Returns the freshly read value, which defaults to false when the key was never saved.
	 */
	public boolean loadPersaveImg() {
		this.persaveImg = this.preferences.getBoolean("persaveimg", false);
		return this.persaveImg;
	}

	public void savePercall() {
		this.preferences.putBoolean("percall", this.percall);
		this.preferences.flush();
	}

	public void loadPercall() {
		this.percall = this.preferences.getBoolean("percall", false);
	}
}
