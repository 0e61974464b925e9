/*
 * Builds and runs a full-screen settings dialog with four on/off switches: music,
 * notifications/invites, sound and animation. Each time it opens, show rebuilds the window.
 * buildWindow creates the widgets and wires one listener per switch and per knob icon, then
 * loadSettings reads GameSettings and places each knob. The click listeners in this package flip
 * the package-visible flags directly, call saveSettings to persist them, then call animateToggle
 * to slide the knob. Closing goes through show(false, …), which strips backdrops and windows
 * before hide drops the window reference.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.GameSettings;
import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.TableBackdrop2;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.ui.ImageFactory;

public class SettingsDialog {

	public Window window;
	private TopBanner backdrop;
	FlipButton musicButton;
	FlipButton soundButton;
	FlipButton notificationButton;
	FlipButton aniButton;

	/**
	 * Knob images laid over each switch. They are hidden when created, and loadSettings shows them
	 * at the off position (x 1221) or the on position (x 1273).
	 */
	Image musicIcon, notificationIcon,soundIcon, aniIcon;
	
	/**
	 * Switch states, package-visible so the listeners can flip them. They stay false until
	 * loadSettings copies them from GameSettings.
	 */
	boolean musicOn = false;
	boolean notificationOn = false;
	boolean soundOn = false;
	boolean aniOn = false;
	
	private Stage stage;
	private Stage overlayStage;
	ScreenTransitionGame navigator;
	/**
	 * Keeps the two stages and the navigator. Nothing is built until buildWindow or show is
	 * called.
	 */
	public SettingsDialog (Stage stage, Stage overlayStage, ScreenTransitionGame nav, BaseGameScreen gs) {
		this.stage = stage;
		this.overlayStage = overlayStage;
		this.navigator = nav;
	}
	
	public Window buildWindow(){
		// A new Window is made on every call, replacing whatever the field held before.
		window = new Window("", Assets.instance.skin);	
		
		backdrop = new TopBanner();
		
		// Every call also adds a fresh TopBanner backdrop to the main stage. Before the next
		// build, show hides all TopBanner actors on that stage and queues their removal.
		backdrop.addListener(new HideKeyboardListener3(this));
		
		stage.addActor(backdrop);
		// The window covers a 1920 by 1080 area. show scales it about (960, 540), the centre of
		// that area.
		window.setWidth(1920);
		window.setHeight(1080);
		
		window.setBackground(new TextureRegionDrawable(Assets.instance.textures.dialogBackground));
		

		TableBackdrop2 tb = new TableBackdrop2(2);
		tb.setPosition(479, 180);
		window.addActor(tb);
		
		Image title = new Image(Assets.instance.skin.getDrawable("db-caidat-title"));
		title.setPosition(829, 716);
		window.addActor(title);
		

		Image close = ImageFactory.createImage("db-ic-close");
		close.addListener(new CloseDialogListener3(this));
		close.setPosition(1325, 773);
		window.addActor(close);
		
		Image musicIconTxt = new Image(Assets.instance.skin.getDrawable("music-icon"));
		Image notificationIconTxt = new Image(Assets.instance.skin.getDrawable("notification-icon"));
		Image soundIconTxt = new Image(Assets.instance.skin.getDrawable("sound-icon"));
		Image aIconTxt = new Image(Assets.instance.skin.getDrawable("ani-icon"));
		musicIconTxt.setPosition(554, 630);
		notificationIconTxt.setPosition(554, 541);
		soundIconTxt.setPosition(554, 455);
		aIconTxt.setPosition(554, 369);
		
		window.addActor(musicIconTxt);
		window.addActor(notificationIconTxt);
		window.addActor(soundIconTxt);
		window.addActor(aIconTxt);

		// The colors are packed RGBA8888 hex values, read by the libGDX Color(int) constructor.
		Label nickNameLabel = new Label(Assets.getString("ps-nn"), Assets.instance.skin, "avobold-font", new Color(0xD6C8EBFF));
		Label animationLabel = new Label(Assets.getString("ps-at"), Assets.instance.skin,  "avobold-font", new Color(0xD6C8EBFF));
		Label TBMCLabel = new Label(Assets.getString("ps-tbmc"), Assets.instance.skin, "avobold-font", new Color(0xD6C8EBFF));
		Label thongtinLabel = new Label(Assets.getString("ps-tthu"), Assets.instance.skin,"avobold-font", new Color(0xD6C8EBFF));

		nickNameLabel.setFontScale(1.f);
		animationLabel.setFontScale(1.f);
		TBMCLabel.setFontScale(1.f);
		thongtinLabel.setFontScale(1.f);
		nickNameLabel.setPosition(640, 640);
		TBMCLabel.setPosition(640, 550);
		animationLabel.setPosition(640, 465);
		thongtinLabel.setPosition(640, 380);
	
		window.addActor(nickNameLabel);
		window.addActor(animationLabel);
		window.addActor(TBMCLabel);
		window.addActor(thongtinLabel);
		
		
		// Each switch gets a button listener, which flips the images itself before animating. Its
		// knob icon below gets an image listener, which leaves the flip to animateToggle.
		musicButton = new FlipButton("btn-off","btn-on", true);
		musicButton.addListener(new MusicButtonListener(this));
		
		notificationButton = new FlipButton("btn-off","btn-on", true);
		notificationButton.addListener(new NotificationButtonListener(this));
		
		soundButton = new FlipButton("btn-off","btn-on", true);
		soundButton.addListener(new SoundButtonListener(this));
		
		aniButton = new FlipButton("btn-off","btn-on", true);
		aniButton.addListener(new AniButtonListener(this));
		
		// The buttons sit at x 1218, while the knobs slide between x 1221 and 1273 on about the
		// same rows.
		musicButton.setPosition(1218, 631);
		notificationButton.setPosition(1218, 548);
		soundButton.setPosition(1218, 465);
		aniButton.setPosition(1218, 382);
		
		window.addActor(musicButton);
		window.addActor(soundButton);
		window.addActor(notificationButton);
		window.addActor(aniButton);
		
		
		musicIcon = new Image(Assets.instance.skin.getDrawable("setting-on"));
		musicIcon.setVisible(false);
		musicIcon.addListener(new MusicImageListener(this));
		window.addActor(musicIcon);
		
		notificationIcon = new Image(Assets.instance.skin.getDrawable("setting-on"));
		notificationIcon.setVisible(false);
		notificationIcon.addListener(new NotificationImageListener(this));
		window.addActor(notificationIcon);
		
		soundIcon = new Image(Assets.instance.skin.getDrawable("setting-on"));
		soundIcon.setVisible(false);
		soundIcon.addListener(new SoundImageListener(this));
		window.addActor(soundIcon);
		
		aniIcon = new Image(Assets.instance.skin.getDrawable("setting-on"));
		aniIcon.setVisible(false);
		aniIcon.addListener(new AniImageListener(this));
		window.addActor(aniIcon);
	
		
		// The homepage label and its OpenLinkListener are created only when gameId is non-null and
		// non-empty.
		if (GameConfig.gameId != null && !GameConfig.gameId.equals("")){
			Label homepageLabel = new Label(Assets.getString("lg-hl") 
					+ " " +  GameConfig.gameId , Assets.instance.skin, "roboto-font", new Color(0xB4ACBCFF));
			homepageLabel .addListener(new OpenLinkListener(this));
			homepageLabel.setFontScale(1.1f);
			homepageLabel.setWidth(420);
			homepageLabel.setHeight(74);
			homepageLabel.setAlignment(Align.center);
			homepageLabel.setPosition(750, 258);
			window.addActor(homepageLabel);
			
			
		}
		

		return window; 
	
	}
	
	/**
	 * Always clears old dialog actors first. It then either builds, fills and pops in a new
	 * window, or tears the current one down.
	 */
	public void show(boolean visible, boolean animated){
	
		for (Actor actor : stage.getActors()){
			if (actor instanceof TopBanner){
				actor.setVisible(false);
				actor.addAction(Actions.removeActor(actor));
			}
		}
		
		// Iterates over a copy from toArray, so removing from the live actor array does not
		// disturb the loop. Every Window on the overlay stage is removed, not only this dialog's.
		for (Actor actor : overlayStage.getActors().toArray()){
			if (actor instanceof Window){
				overlayStage.getActors().removeValue(actor, true);
			}
		}
		
		if (visible){
			window = this.buildWindow();	
			// loadSettings touches the buttons and icons, so it must run after buildWindow has
			// created them.
			this.loadSettings();
			window.setVisible(true);
			overlayStage.addActor(window);
		
			// With animated true, the window grows from 0.8 to full scale over 0.2 s with
			// swingOut. With false, the duration is 0 and it snaps to full size.
			float ds = animated?.2f:0;
			// visible is always true inside this branch, so the sequence enables touch before the
			// scale runs.
			Touchable touchable = visible ? Touchable.enabled  : Touchable.disabled;
			com.badlogic.gdx.math.Interpolation swing = com.badlogic.gdx.math.Interpolation.swingOut;
			window.setOrigin(960, 540);
			window.setScale(.8f);
			ScaleToAction action = Actions.scaleTo(1, 1, ds, swing);
			window.addAction(Actions.sequence(Actions.touchable(touchable), action));
		}else{
			this.hide();
		}
	}
	
	public void hide(){
		// Removes children and pending actions and drops the reference, so the next show builds a
		// new window.
		window.clear();
		window.clearChildren();
		window.clearActions();
		window = null;
		System.gc();
	}
	
	/**
	 * Copies all four flags into the GameSettings singleton, not just the one that changed. It
	 * then pushes the invite flag to GameConfig, persists, and calls resumeMusic.
	 */
	public void saveSettings(){
		GameSettings pm =  GameSettings.instance;
		pm.inviteEnabled = this.notificationOn;
		GameConfig.setEnabled(pm.inviteEnabled);
		pm.soundEnabled = this.soundOn;
		pm.musicEnabled = this.musicOn;
		pm.animationEnabled = this.aniOn;
		pm.save();
		
		MusicManager.INSTANCE.resumeMusic();
	}
	
	/**
	 * Slides the knob to offX or onX on row y over 0.1 s with swingOut. With part true (knob
	 * clicked), it checks isActive before changing anything: if active, the knob goes to offX and
	 * the images are set unflipped, otherwise it goes to onX and the images are flipped. With part
	 * false (button clicked), the caller has already flipped the images, so the knob goes to onX
	 * if active and offX if not. Example: music knob clicked while active moves to (1221, 630).
	 */
	public void animateToggle(FlipButton button, Image icon, boolean part, float offX, float onX, float y){
		com.badlogic.gdx.math.Interpolation swing = com.badlogic.gdx.math.Interpolation.swingOut;
		if (part){
			//clicked image
			if(button.isActive()){
				icon.addAction(Actions.moveTo(offX, y, .1f, swing));
				button.setImagesFlipped(false);
			}else{
				icon.addAction(Actions.moveTo(onX, y, .1f, swing));
				button.setImagesFlipped(true);
			}
		}else{
			//clicked button
			if(button.isActive()){
				icon.addAction(Actions.moveTo(onX, y, .1f, swing));
			}else{
				icon.addAction(Actions.moveTo(offX, y, .1f, swing));
			}
		}
	}
	
	/**
	 * Reloads GameSettings and, for each switch, copies its flag, sets the button images, then
	 * places the knob by isActive: x 1273 when active, 1221 otherwise, shown either way. The rows
	 * are invite 546, sound 463, music 630 and animation 380.
	 */
	public void loadSettings(){
		GameSettings pm =  GameSettings.instance;
		pm.load();
		this.notificationOn = pm.inviteEnabled;
		notificationButton.setImagesFlipped(notificationOn);
		if (notificationButton.isActive()){
			notificationIcon.setPosition(1273, 546);
			notificationIcon.setVisible(true);
		}else{
			notificationIcon.setPosition(1221, 546);
			notificationIcon.setVisible(true);
		}
		
		// Keeps GameConfig in step with the stored invite flag on every open, not only on save.
		GameConfig.setEnabled(pm.inviteEnabled);
		this.soundOn = pm.soundEnabled;
		soundButton.setImagesFlipped(soundOn);
		if (soundButton.isActive()){
			soundIcon.setPosition(1273, 463);
			soundIcon.setVisible(true);
		}else{
			soundIcon.setPosition(1221, 463);
			soundIcon.setVisible(true);
		}
		
		this.musicOn = pm.musicEnabled;
		musicButton.setImagesFlipped(musicOn);
		if (musicButton.isActive()){
			musicIcon.setPosition(1273, 630);
			musicIcon.setVisible(true);
		}else{
			musicIcon.setPosition(1221, 630);
			musicIcon.setVisible(true);
		}
		
		this.aniOn = pm.animationEnabled;
		aniButton.setImagesFlipped(aniOn);
		if (aniButton.isActive()){
			aniIcon.setPosition(1273, 380);
			aniIcon.setVisible(true);
		}else{
			aniIcon.setPosition(1221, 380);
			aniIcon.setVisible(true);
		}
	}
}
