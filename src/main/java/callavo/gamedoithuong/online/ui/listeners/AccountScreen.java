/*
 * Builds one full-screen scene2d Window for a player's account and swaps its contents in place.
 * The views are a profile panel, a three-field form, a contact form, phone and OTP pages, a
 * phone-change flow, a two-mode transfer form with a history table, a ranking board and a settings
 * area with side tabs. Build methods add actors straight onto the window, while clear methods
 * queue removeActor actions on its children and spare the tab rows and backgrounds the next view
 * reuses. screenState, subState and rankType record the current view and gate the update methods.
 * Data comes from GameConfig.roomDetails or from parsed results passed in, and requests go out
 * through ScreenTransitionGame.NetworkSender.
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
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.JsonException;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.response.ParseVipResponse;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.TableBackdrop2;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.ui.SecurityInfoGroup;
import callavo.gamedoithuong.online.ui.InputFormGroup;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.ProgressBarGroup;
import callavo.gamedoithuong.online.ui.ResultTableGroup;
import callavo.gamedoithuong.online.ui.ScrollTextPanel;
import callavo.gamedoithuong.online.ui.RecordPanel;
import callavo.gamedoithuong.online.ui.MoneyBadge;
import callavo.gamedoithuong.online.ui.PlayerCard;
import callavo.gamedoithuong.online.ui.ResultRow2;

/**
 * An instance holds at most one window at a time: showWindow(true) builds it through buildWindow
 * when the field is null, and destroy() drops it. Every build method after buildWindow adds to
 * that window, so none of them can run while window is null.
 */
public class AccountScreen {

	public static boolean active = true;

	/**
	 * otpField takes the code on OTP page two and newOtpField the code on the overlay page four;
	 * both are reassigned by each buildOtpPages call.
	 */
	TextField newOtpField;
	TextField otpField;

	/**
	 * Four-tab top row for screenState 1, 5 and 6. buildTabs replaces these references on each
	 * call, and clearContent, clearContentExceptTabs and clearVipContent compare children against
	 * them to leave the row in place.
	 */
	FlipButton cnTab;
	FlipButton bmTab;
	FlipButton vTab;
	FlipButton mgtTab;

	/**
	 * Three-tab top row for screenState 2 to 4. Among the clear methods, only clearTabButtons
	 * queues their removal.
	 */
	FlipButton tabA;
	FlipButton tabB;
	FlipButton tabC;

	/**
	 * Side tabs built by buildSafeTabs; subState decides which one starts flipped, and
	 * clearContentExceptTabs keeps them.
	 */
	FlipButton tabOne;
	FlipButton tabTwo;
	FlipButton tabThree;

	/**
	 * Side tabs of the settings area built by buildSettingTabs; rankType picks the flipped one and
	 * clearVipContent keeps them.
	 */
	FlipButton tabMgt;
	FlipButton tabThele;
	FlipButton tabLs;
	/**
	 * One get-code button per form: getOtpButton on OTP page two, getOtpButtonChange on
	 * phone-change page one, getOtpButtonSecure on overlay page four and getOtpButtonMain in the
	 * transfer form.
	 */
	FlipButton getOtpButton;
	FlipButton getOtpButtonChange;
	FlipButton getOtpButtonSecure;
	FlipButton getOtpButtonMain;

	/**
	 * Mode toggles of the transfer form; selectWithdrawMode and selectDepositMode each flip one of
	 * them and unflip the other.
	 */
	FlipButton hdGreenTab;
	FlipButton hdRedTab;
	private LabeledButton confirmButton;

	LabeledButton sendOtpButton;

	private Image closeIcon;

	private Image accountImage;
	private Image activateSdtIcon;
	private Image avatarFrame;

	private Image shadowImage;

	private Image otpBgImage;

	private Image levelBar;
	private Image levelBackground;

	private Image settingImage;
	private Image bgImage2;
	private Image bgImage1;
	/**
	 * Full-screen dimming image added in buildWindow and skipped by the three content clear
	 * methods, so it survives view changes; refreshOtpState hides it.
	 */
	Image blackBackground;

	private Image vipStar;

	private ScrollPane roomScroll;
	private ScrollPane rankScroll;

	private ProgressBarGroup stepIndicator;

	private MoneyBadge rankLabel;
	private SecurityInfoGroup coinPanel;
	InputFormGroup roomList;
	ScrollTextPanel infoPanel;
	RecordPanel historyPanel;

	private Table pageOne;
	private Table pageTwo;
	private Table pageThree;
	Table pageFour;

	public FlipButton settingToggle;

	private Window window;

	private PlayerCard avatar;

	TableBackdrop2 tabBar;
	private TopBanner backdrop;

	private LabeledButton vipBadge;
	private Label nameLabel;
	private Label phoneLabel;
	private Label messageLabel;
	private Label goldLabel;
	private Label otpHintLabel;
	private Label titleLabel;
	private Label otpValueLabel;

	TextField otpInput;

	private boolean shown = false;

	String wordPattern = "\\w+";
	String emptyText = "";

	/**
	 * Current top-level view. buildTabs builds the four-tab row for 1, 5 and 6 and the three-tab
	 * row for 2 to 4. updateLevelBar, updateGold, refreshGold, showRankings and showOtpPage act
	 * only for particular values. destroy, showInfoTab and showOtpPage set it to 1, and
	 * updateAccount sets it to 5.
	 */
	public int screenState = 1;
	/**
	 * Second-level view inside screenState. In buildSafeTabs, 1, 4 and 5 select tabOne, 2 selects
	 * tabTwo and 3 selects tabThree. updateGold and refreshGold need 2 together with screenState
	 * 5, and showRankings needs 1 together with screenState 6.
	 */
	public int subState = 1;
	/**
	 * Selected settings side tab, 1 to 3, read by buildSettingTabs and set to 2 by
	 * showVipRulesTab; destroy leaves it unchanged.
	 */
	public int rankType = 1;

	/**
	 * Gates for the two transfer modes: selectWithdrawMode runs its switch only while otpShown is
	 * true, and selectDepositMode only while phoneShown is true. Each switch sets the other flag
	 * true and clears its own, so repeating the current mode's selection skips the switch;
	 * updateAccount sets both to true.
	 */
	boolean otpShown = true;
	boolean phoneShown = true;
	boolean pendingFlag = false;

	/**
	 * Width of levelBar in pixels, from 30 to 250. It is kept between rebuilds, so a new profile
	 * panel starts the bar at the last width updateLevelBar computed.
	 */
	private float levelBarWidth = 30f;

	private Stage stage;
	private Stage overlayStage;
	ScreenTransitionGame app;
	/**
	 * Host screen whose shared toastMenu setLoadingVisible moves into this window.
	 */
	BaseGameScreen session;

	/**
	 * Created once per instance from both stages and handed to the InputFormGroup built by
	 * buildSettingTabs.
	 */
	KeyboardHelper helper;

	/**
	 * Only stores its arguments and creates the keyboard helper; no window exists until
	 * buildWindow runs, either directly or through showWindow(true).
	 */
	public AccountScreen(Stage holderStage, Stage overlay, ScreenTransitionGame game, BaseGameScreen host) {
		stage = holderStage;
		overlayStage = overlay;
		app = game;
		session = host;

		helper = new KeyboardHelper(stage, overlayStage);
	}

	/**
	 * Creates the window and puts a TopBanner onto the main stage. It then lays out the fixed
	 * parts (tab bar, close icon, top tabs for the current screenState, profile panel, hidden
	 * dimming layer), sends a query for the current user id and shows the loading toast. The
	 * window field is set first because buildTabs, buildInfoPanel and setLoadingVisible all add to
	 * it.
	 */
	public Window buildWindow() {
		window = new Window("", Assets.instance.skin);
		window.setWidth(1920f);
		window.setHeight(1080f);

		backdrop = new TopBanner();
		// The banner goes onto the main stage, not the window; showWindow() removes every TopBanner
		// found there.
		backdrop.addListener(new HideKeyboardListener2(this));
		stage.addActor(backdrop);

		window.setBackground(new TextureRegionDrawable(Assets.instance.textures.popupBackground));

		tabBar = new TableBackdrop2(1);
		tabBar.setPosition(338, 170);
		window.addActor(tabBar);

		closeIcon = ImageFactory.createImage("db-ic-close");
		closeIcon.addListener(new HideDialogListener(this));
		closeIcon.setPosition(1551, 812);
		window.addActor(closeIcon);

		// pack() resets the window to its preferred size, so the centering below works from the
		// packed size, not the 1920x1080 set earlier. With a design size equal to the window size,
		// the window lands at (0, 0).
		window.pack();
		window.setTouchable(Touchable.enabled);
		window.setPosition((AppConfig.designWidth - window.getWidth()) / 2f,
				(AppConfig.designHeight - window.getHeight()) / 2f);

		// Tabs and profile panel go in before blackBackground, so the dimming image, added later,
		// is drawn above them when it is shown.
		buildTabs();
		buildInfoPanel();

		blackBackground = new Image(Assets.getPatchDrawable("blackbg"));
		blackBackground.setWidth(AppConfig.designWidth);
		blackBackground.setHeight(AppConfig.designHeight);
		blackBackground.setVisible(false);
		blackBackground.setPosition(0, 0);
		window.addActor(blackBackground);

		// setLoadingVisible runs after the send and finds window already set, so the toast is
		// parented to this window.
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildFriendQuery(GameConfig.roomDetails.userId));
		setLoadingVisible(true);
		return window;
	}
	
	/**
	 * Builds one of two tab rows depending on screenState and flips the tab that matches it; for
	 * values other than 1 to 6, nothing is built.
	 */
	public void buildTabs() {
		// New tab buttons are created on every call. The previous ones have to be removed by the
		// caller (clearTypeButtons or clearTabButtons), otherwise copies stack up on the window.
		if (screenState == 1 || screenState == 5 || screenState == 6) {
			cnTab = new FlipButton(new LabeledButton(Assets.getString("p-tb-cn"), "btn-usl", 233f, "roboto-font", 1f,
					-1937726209, 0),
					new LabeledButton(Assets.getString("p-tb-cn"), "btn-sl", 233f, "roboto-font", 1f, -16777217, 0),
					true);
			cnTab.addListener(new ReturnToMainListener(this));

			bmTab = new FlipButton(new LabeledButton(Assets.getString("p-tb-bm"), "btn-usl", 233f, "roboto-font", 1f,
					-1937726209, 0),
					new LabeledButton(Assets.getString("p-tb-bm"), "btn-sl", 233f, "roboto-font", 1f, -16777217, 0),
					true);
			bmTab.addListener(new ModeSwitchListener(this));

			vTab = new FlipButton(new LabeledButton(Assets.getString("p-tb-v"), "btn-usl", 233f, "roboto-font", 1f,
					-1937726209, 0),
					new LabeledButton(Assets.getString("p-tb-v"), "btn-sl", 233f, "roboto-font", 1f, -16777217, 0),
					true);
			vTab.addListener(new ModeSixListener(this));

			mgtTab = new FlipButton(new LabeledButton(Assets.getString("p-tb-mgt"), "btn-usl", 233f, "roboto-font", 1f,
					-1937726209, 0),
					new LabeledButton(Assets.getString("p-tb-mgt"), "btn-sl", 233f, "roboto-font", 1f, -16777217, 0),
					true);
			mgtTab.addListener(new ModeSevenListener(this));

			// The flipped tab marks the current screenState; the tab bar glow is turned on only
			// for screenState 1.
			if (screenState == 1) {
				tabBar.setGlowVisible(true);
				cnTab.setFlipped(true);
				bmTab.setFlipped(false);
				vTab.setFlipped(false);
				mgtTab.setFlipped(false);
			} else if (screenState == 5) {
				tabBar.setGlowVisible(false);
				cnTab.setFlipped(false);
				bmTab.setFlipped(true);
				vTab.setFlipped(false);
				mgtTab.setFlipped(false);

			} else if (screenState == 6) {
				tabBar.setGlowVisible(false);
				cnTab.setFlipped(false);
				bmTab.setFlipped(false);
				vTab.setFlipped(true);
				mgtTab.setFlipped(false);

			} else if (screenState == 7) {
				tabBar.setGlowVisible(false);
				cnTab.setFlipped(false);
				bmTab.setFlipped(false);
				vTab.setFlipped(false);
				mgtTab.setFlipped(true);
			}

			// GameConfig.allowSecure and allowVipPolicy decide which tabs show and where. When
			// both are "1", the four tabs sit at x 430, 715, 1000 and 1285, 285 px apart. If
			// either flag holds anything other than "0" or "1", no branch runs and the tabs keep
			// their constructed visibility at position (0, 0).
			if (GameConfig.allowSecure.equals("1") && GameConfig.allowVipPolicy.equals("1")) {
				cnTab.setVisible(true);
				bmTab.setVisible(true);
				vTab.setVisible(true);
				mgtTab.setVisible(true);

				cnTab.setPosition(430, 747);
				bmTab.setPosition(715, 747);
				vTab.setPosition(1000, 747);
				mgtTab.setPosition(1285, 747);
			} else if(GameConfig.allowSecure.equals("1") && GameConfig.allowVipPolicy.equals("0")) {
				cnTab.setVisible(true);
				bmTab.setVisible(true);
				vTab.setVisible(false);
				mgtTab.setVisible(false);

				cnTab.setPosition(720, 747);
				bmTab.setPosition(1030, 747);
				vTab.setPosition(0, 0);
				mgtTab.setPosition(0, 0);
			}
			else if(GameConfig.allowSecure.equals("0") && GameConfig.allowVipPolicy.equals("1")) {
				cnTab.setVisible(true);
				bmTab.setVisible(false);
				vTab.setVisible(true);
				mgtTab.setVisible(true);

				cnTab.setPosition(547, 747);
				bmTab.setPosition(0, 0);
				vTab.setPosition(853, 747);
				mgtTab.setPosition(1164, 747);
			}
			else if(GameConfig.allowSecure.equals("0") && GameConfig.allowVipPolicy.equals("0")) {
				// With both flags "0", all four tabs are hidden, cnTab is also made untouchable,
				// and cnTab is the only one given an on-bar position.
				cnTab.setVisible(false);
				bmTab.setVisible(false);
				vTab.setVisible(false);
				cnTab.setTouchable(Touchable.disabled);
				mgtTab.setVisible(false);

				cnTab.setPosition(820, 747);
				vTab.setPosition(0, 0);
				bmTab.setPosition(0, 0);
				mgtTab.setPosition(0, 0);
			}

			window.addActor(cnTab);
			window.addActor(bmTab);
			window.addActor(vTab);
			window.addActor(mgtTab);
		} else if (screenState == 2 || screenState == 3 || screenState == 4) {
			// Three-tab row for screenState 2 to 4, placed at fixed positions about 306 px apart
			// whatever the config flags hold.
			tabA = new FlipButton(new LabeledButton(Assets.getString("p-tb-a"), "btn-usl", 233f, "roboto-font", 1f,
					-1937726209, 0),
					new LabeledButton(Assets.getString("p-tb-a"), "btn-sl", 233f, "roboto-font", 1f, -16777217, 0),
					true);
			tabA.addListener(new ShowTabTwoListener(this));

			tabB = new FlipButton(new LabeledButton(Assets.getString("p-tab-tb-mk"), "btn-usl", 233f, "roboto-font", 1f,
					-1937726209, 0),
					new LabeledButton(Assets.getString("p-tab-tb-mk"), "btn-sl", 233f, "roboto-font", 1f, -16777217,
							0),
					true);
			tabB.addListener(new ConditionalModeThreeListener(this));

			tabC = new FlipButton(new LabeledButton(Assets.getString("p-tab-tb-tt"), "btn-usl", 233f, "roboto-font", 1f,
					-1937726209, 0),
					new LabeledButton(Assets.getString("p-tab-tb-tt"), "btn-sl", 233f, "roboto-font", 1f, -16777217,
							0),
					true);
			tabC.addListener(new ResetOptionsListener(this));

			switch (screenState) {
			case 2:
				tabBar.setGlowVisible(false);
				tabA.setFlipped(true);
				tabB.setFlipped(false);
				tabC.setFlipped(false);
				break;
			case 3:
				tabBar.setGlowVisible(false);
				tabA.setFlipped(false);
				tabB.setFlipped(true);
				tabC.setFlipped(false);
				break;
			case 4:
				tabBar.setGlowVisible(false);
				tabA.setFlipped(false);
				tabB.setFlipped(false);
				tabC.setFlipped(true);
				break;
			}

			tabA.setPosition(547, 747);
			tabB.setPosition(853, 747);
			tabC.setPosition(1164, 747);

			window.addActor(tabA);
			window.addActor(tabB);
			window.addActor(tabC);
		}
	}

	/**
	 * Adds the profile panel: avatar card with frame, VIP badge, three action buttons, nickname,
	 * username, phone/email/balance rows, a cup box showing entryFee and the level bar. Labels are
	 * filled from GameConfig.roomDetails at build time; updateGold, refreshGold and updateLevelBar
	 * change them later, and only while screenState is 1.
	 */
	public void buildInfoPanel() {
		// The card is added before avatarFrame, so the frame is drawn over it; refreshAvatar
		// raises the frame again after replacing the card.
		avatar = new PlayerCard(GameConfig.roomDetails.avatar, 210, 210, 1, GameConfig.roomDetails.vipLevel, 1f, false, 0, 0, false);
		avatar.addListener(new ShowModeTwoListener(this));
		avatar.setPosition(800, 623);
		window.addActor(avatar);

		avatarFrame = new Image(Assets.instance.skin.getDrawable("sdb-p-ua"));
		avatarFrame.addListener(new RefreshListener(this));
		avatarFrame.setPosition(710, 518);
		window.addActor(avatarFrame);

		// Passes scale 1; showVipBadge adds a badge only for VIP levels 1 to 29.
		showVipBadge(GameConfig.roomDetails.vipLevel, 1);

		LabeledButton mkButton = new LabeledButton(Assets.getString("p-tb-mk"),"db-btn-1",1f, -1);
		mkButton.addListener(new ModeThreeListener(this));
		mkButton.setPosition(433,251);
		window.addActor(mkButton);

		LabeledButton ttButton = new LabeledButton(Assets.getString("p-tb-tt"),"db-btn-3",1f, -1);
		ttButton.addListener(new ModeFourListener(this));
		ttButton.setPosition(829,251);
		window.addActor(ttButton);

		LabeledButton tcButton = new LabeledButton(Assets.getString("p-tb-tc"),"db-btn-2",1f, -1);
		tcButton.addListener(new ModeTwoListener(this));
		tcButton.setPosition(1226,251);
		window.addActor(tcButton);

		// A null or empty nickname both become "", so the label never receives null.
		String nn = (GameConfig.roomDetails.nickname == null || GameConfig.roomDetails.nickname.equals(""))
				? ""
				: GameConfig.roomDetails.nickname;
        Label nnTerm = new Label(nn, Assets.instance.skin, "helvet-font", new Color(-1744129));
        nnTerm.setWidth(370);
        nnTerm.setHeight(48);
        nnTerm.setWrap(true);
        nnTerm.setAlignment(Align.left);
        nnTerm.setPosition(918,670);
        window.addActor(nnTerm);

        Label moneyTerm = new Label("(" + GameConfig.roomDetails.username + ")", Assets.instance.skin, "helvet-font", new Color(-1600534529));
        moneyTerm.setFontScale(0.6f);
        moneyTerm.setWidth(370);
        moneyTerm.setHeight(48);
        moneyTerm.setWrap(true);
        moneyTerm.setAlignment(Align.left);
        moneyTerm.setPosition(920,640);
        window.addActor(moneyTerm);

        Image sdtImage = new Image(Assets.instance.skin.getDrawable("db-ic-sdt"));
        sdtImage.setPosition(411,381);
        window.addActor(sdtImage);

        Image emailImage = new Image(Assets.instance.skin.getDrawable("db-ic-mes"));
        emailImage.setPosition(812,381);
        window.addActor(emailImage);

        Image nsdt1Image = new Image(Assets.instance.skin.getDrawable("db-ic-do"));
        nsdt1Image.setPosition(1253,381);
        window.addActor(nsdt1Image);

        Image winFrame = new Image(Assets.getPatchDrawable("db-win-background"));
        winFrame.setWidth(170);
        winFrame.setHeight(42);
        winFrame.setPosition(930,536);
        window.addActor(winFrame);

        Image cupImage = new Image(Assets.instance.skin.getDrawable("db-icon-cup"));
        cupImage.setPosition(922,540);
        window.addActor(cupImage);

        // entryFee followed by a space and the wdp-st text; for example, 12 becomes "12 " plus
        // that text.
        Label winCount = new Label(GameConfig.roomDetails.entryFee + " " + Assets.getString("wdp-st"), Assets.instance.skin, "helvet-font", new Color(-2077953));
        winCount.setWidth(125);
        winCount.setHeight(24);
        winCount.setWrap(true);
        winCount.setFontScale(0.6f);
        winCount.setAlignment(Align.left);
        winCount.setPosition(963,544);
        window.addActor(winCount);

        LabeledButton messButton = new LabeledButton(Assets.getString("btn-xt"),"db-btn-4", 170, "helvet-font",0.7f, -50331649, 0);
        messButton.addListener(new ShowMessageListener(this));
        messButton.setPosition(1297,570);
        window.addActor(messButton);

        // messButton ends up visible only when phoneVerified is not 1 and, if phone is non-null,
        // phone is non-empty and allowSecure is not "0". A null phone skips the second check, so
        // then phoneVerified alone decides.
        if (GameConfig.roomDetails.phoneVerified == 1)
        {
            messButton.setVisible(false);
        }
        else
        {
            messButton.setVisible(true);
        }


        if (GameConfig.roomDetails.phone != null) {
            if (GameConfig.allowSecure.equals("0") || GameConfig.roomDetails.phone.equals("")){
                messButton.setVisible(false);
            }
        }



        // The activation button and its bouncing hint are built only when
        // GameConfig.showActivePopup is "1".
        if (GameConfig.showActivePopup.equals("1"))
        {
            LabeledButton kichhoatSdt = new LabeledButton(Assets.getString("btn-khsdt"),"db-btn-4", 170, "helvet-font",0.7f, -50331649, 0);
            kichhoatSdt.addListener(new CloseDialogListener2(this));
            kichhoatSdt.setPosition(1297,647);
            window.addActor(kichhoatSdt);

            // One bounce cycle takes 1.3 s: 0.5 s up 18 px (667 to 685) with swing easing, 0.3 s
            // back down linearly, then a 0.5 s pause.
            Interpolation jumpEffect = Interpolation.swing;
            activateSdtIcon = new Image(Assets.instance.skin.getDrawable("kichhoat-sdt"));
            activateSdtIcon.setPosition(1465.0f, 667.0f);
            activateSdtIcon.setScale(1);

            // Bouncing hint over the activation button
            activateSdtIcon.addAction(Actions.forever(
                    Actions.sequence(Actions.moveTo(1465.0f, 685.0f, 0.5f, jumpEffect),
                            Actions.moveTo(1465.0f, 667.0f, 0.3f),Actions.delay(0.5f))));

            window.addActor(activateSdtIcon);
        }

        // The email goes into nameLabel, with the wdp-ccn text shown when it is null or empty.
        // showOtpPage relies on this pairing.
        String sdtText = GameConfig.roomDetails.email == null || GameConfig.roomDetails.email.equals("") ? Assets.getString("wdp-ccn") : GameConfig.roomDetails.email;    
        nameLabel = new Label(sdtText, Assets.instance.skin, "roboto-font", new Color(-16777729));
        nameLabel.setFontScale(1f); 
        nameLabel.setAlignment(Align.left);
        nameLabel.setWrap(true);
        nameLabel.setWidth(341);
        nameLabel.setHeight(78);
        nameLabel.setPosition(902,381);
        window.addActor(nameLabel);

        // Despite its name, emailText holds the phone; it goes into phoneLabel, with the same
        // wdp-ccn fallback for a null or empty value.
        String emailText = GameConfig.roomDetails.phone == null || GameConfig.roomDetails.phone.equals("") ? Assets.getString("wdp-ccn") : GameConfig.roomDetails.phone;    
        phoneLabel = new Label(emailText, Assets.instance.skin, "roboto-font", new Color(-16777729));
        phoneLabel.setFontScale(1f); 
        phoneLabel.setAlignment(Align.left);
        phoneLabel.setWrap(true);
        phoneLabel.setWidth(290);
        phoneLabel.setHeight(78);
        phoneLabel.setPosition(501,381);
        window.addActor(phoneLabel);

        // Balance is shown dot-grouped by GameUtils.formatWithDots; updateGold and refreshGold
        // rewrite this label while screenState is 1.
        goldLabel = new Label(GameUtils.formatWithDots(GameConfig.roomDetails.balance), Assets.instance.skin, "roboto-font", new Color(-16777729));
        goldLabel.setFontScale(1f); 
        goldLabel.setWidth(244);
        goldLabel.setHeight(78);
        goldLabel.setAlignment(Align.left);
        goldLabel.setPosition(1343,381);
        window.addActor(goldLabel);

        levelBackground = new Image(Assets.instance.skin.getDrawable("db-level-background"));
        levelBackground.setPosition(910,589);
        window.addActor(levelBackground);

        // Starts at levelBarWidth, which is 30 before any update or whatever updateLevelBar last
        // set; updateLevelBar resizes this image in place.
        levelBar = new Image(Assets.getPatchDrawable("db-level-bar"));
        levelBar.setWidth(levelBarWidth);
        levelBar.setHeight(30);
        levelBar.setPosition(921,600);
        window.addActor(levelBar);

        Image capDo = new Image(Assets.instance.skin.getDrawable("db-levelup"));
        capDo.setPosition(1129,589);
        window.addActor(capDo);

        // GameConfig.roomDetails.level is used directly as an index into playerNames, so it has to
        // lie within that array's bounds.
        Label tempTerm = new Label((Assets.getString("wdp-cd")) + " " + GameConfig.playerNames[GameConfig.roomDetails.level], Assets.instance.skin, "helvet-font", new Color(-1));
        tempTerm.setFontScale(0.8f); 
        tempTerm.setWidth(75);
        tempTerm.setHeight(22);
        tempTerm.setAlignment(Align.left);
        tempTerm.setPosition(939,604);
        window.addActor(tempTerm);
	}

	/**
	 * Adds a back image at the top-left tab position and the avatar picker grid. The ScrollPane
	 * returned by buildAvatarList is not used here but stays reachable through roomScroll.
	 */
	final void buildBackButton() {
		Image backImage = new Image(Assets.instance.skin.getDrawable("quaylai-btn"));
		backImage.setPosition(420,747);
		window.addActor(backImage);
		backImage.addListener(new ResetViewListener(this));
		buildAvatarList();
	}

	/**
	 * Builds a three-field form whose OK button passes all three fields, hidden ones included, to
	 * PasswordChangeListener.
	 */
	public void buildPhoneForm() {
		Image backImage = new Image(Assets.instance.skin.getDrawable("quaylai-btn"));
		backImage.setPosition(420,747);
		backImage.setScale(1.2f);
		window.addActor(backImage);
		backImage.addListener(new ResetViewAltListener(this));

		Label tempInfoText = new Label(Assets.getString("wdp-ptext"), Assets.instance.skin, "roboto-font", new Color(-4572161));
		tempInfoText.setWidth(1080);
		tempInfoText.setHeight(70);
		tempInfoText.setFontScale(1.2f);
		tempInfoText.setWrap(true);
		tempInfoText.setAlignment(Align.center);
		tempInfoText.setPosition(457,640);
		window.addActor(tempInfoText);


		Image soon = new Image(Assets.getPatchDrawable("db-form-input"));
		soon.setWidth(567);
		soon.setHeight(110);
		soon.setPosition(414,521);
		window.addActor(soon);

		Image pnote = new Image(Assets.getPatchDrawable("db-form-input"));
		pnote.setWidth(567);
		pnote.setHeight(110);
		pnote.setPosition(998,521);
		window.addActor(pnote);

		Image input2Image = new Image(Assets.getPatchDrawable("db-form-input"));
		input2Image.setWidth(567);
		input2Image.setHeight(110);
		input2Image.setPosition(414,393);
		window.addActor(input2Image);


		// The cursor is the skin's text-cusor drawable tinted green with a 2 px minimum width, and
		// messageFont and messageFontColor style the placeholder text. The same style setup is
		// repeated in buildOtpForm, buildSafeTransfer, buildOtpPages and buildChangePhonePages.
		TextField.TextFieldStyle textFieldStyle1 = new TextField.TextFieldStyle();
		textFieldStyle1.font = Assets.instance.getFont("roboto-font");
		textFieldStyle1.fontColor = new Color(-1);
		textFieldStyle1.cursor = Assets.instance.skin.newDrawable("text-cusor", Color.GREEN);
		textFieldStyle1.cursor.setMinWidth(2.0f);

		textFieldStyle1.messageFont = Assets.instance.getFont("roboto-font");
		textFieldStyle1.messageFontColor = new Color(2104985599);

		final TextField inputField1 = new TextField(null, textFieldStyle1);
		inputField1.setMessageText(Assets.getString("wdip-nmkc"));
		inputField1.setWidth(550);
		inputField1.setHeight(84);
		// Each field hands on-screen keyboard handling to its own listener object, which is given
		// this screen and the field.
		inputField1.setOnscreenKeyboard(new FieldKeyboard8Listener(this, inputField1));
		inputField1.setPosition(425,535);
		window.addActor(inputField1);

		final TextField inputField2 = new TextField(null, textFieldStyle1);
		inputField2.setMessageText(Assets.getString("wdip-nmkm"));
		inputField2.setWidth(550);
		inputField2.setHeight(84);
		inputField2.setOnscreenKeyboard(new FieldKeyboard9Listener(this, inputField2));
		inputField2.setPosition(1010,535);
		window.addActor(inputField2);

		final TextField inputField3 = new TextField(null, textFieldStyle1);
		inputField3.setMessageText(Assets.getString("wdp-nlmkm"));
		inputField3.setWidth(550);
		inputField3.setHeight(84);
		inputField3.setOnscreenKeyboard(new FieldKeyboard10Listener(this, inputField3));
		inputField3.setPosition(425,405);
		window.addActor(inputField3);

		// Without an existing password only the new-password fields are shown
		if (GameConfig.pendingIndex == 0 && GameConfig.tickCount == 1)
		{
			soon.setVisible(false);
			inputField1.setVisible(false);
			// The two remaining fields move to x 715/735, so the single column sits mid-window
			// instead of at the left.
			pnote.setPosition(715,521);
			input2Image.setPosition(715,393);
			inputField2.setPosition(735,543);
			inputField3.setPosition(735,414);
		}

		LabeledButton okButton = new LabeledButton(Assets.getString("wdp-dy"),"db-button-ok",1.3f,-1);
		okButton.setPosition(800,248);
		window.addActor(okButton);
		okButton.addListener(new PasswordChangeListener(this, inputField1, inputField2, inputField3));
	}

	/**
	 * Builds a two-field contact form whose update button passes both fields to
	 * ContactUpdateListener; fields whose value is already known are prefilled and locked.
	 */
	public void buildOtpForm() {
		Image backImage = new Image(Assets.instance.skin.getDrawable("quaylai-btn"));
		backImage.setPosition(420,747);
		backImage.setScale(1.2f);
		window.addActor(backImage);
		backImage.addListener(new ResetViewThirdListener(this));

		Label tempInfoText = new Label(Assets.getString("wdp-mes4"), Assets.instance.skin, "roboto-font", new Color(-4572161));
		tempInfoText.setWidth(1080);
		tempInfoText.setHeight(70);
		tempInfoText.setFontScale(1);
		tempInfoText.setWrap(true);
		tempInfoText.setAlignment(Align.center);
		tempInfoText.setPosition(457,640);
		window.addActor(tempInfoText);

		Image mailImage = new Image(Assets.getPatchDrawable("db-form-input"));
		mailImage.setWidth(683);
		mailImage.setHeight(110);
		mailImage.setPosition(651,521);
		window.addActor(mailImage);

		Image mailImage2 = new Image(Assets.getPatchDrawable("db-form-input"));
		mailImage2.setWidth(683);
		mailImage2.setHeight(110);
		mailImage2.setPosition(651,398);
		window.addActor(mailImage2);

		TextField.TextFieldStyle textFieldStyle1 = new TextField.TextFieldStyle();
		textFieldStyle1.font = Assets.instance.getFont("roboto-font");
		textFieldStyle1.fontColor = new Color(-1);
		textFieldStyle1.cursor = Assets.instance.skin.newDrawable("text-cusor", Color.GREEN);
		textFieldStyle1.cursor.setMinWidth(2.0f);

		textFieldStyle1.messageFont = Assets.instance.getFont("roboto-font");
		textFieldStyle1.messageFontColor = new Color(2104985599);

		final TextField phoneField = new TextField(null, textFieldStyle1);
		phoneField.setMessageText(Assets.getString("wdip-nsdt"));
		phoneField.setWidth(653);
		phoneField.setHeight(84);
		phoneField.setOnscreenKeyboard(new FieldKeyboard11Listener(this, phoneField));
		phoneField.setPosition(666,535);
		window.addActor(phoneField);

		final TextField emailField = new TextField(null, textFieldStyle1);
		emailField.setMessageText(Assets.getString("wdip-ndcem"));
		emailField.setWidth(653);
		emailField.setHeight(84);
		emailField.setOnscreenKeyboard(new FieldKeyboard12Listener(this, emailField));
		emailField.setPosition(666,417);
		window.addActor(emailField);

		LabeledButton updateButton = new LabeledButton(Assets.getString("wdp-dy"),"db-button-ok", 1.3f, -1);
		updateButton.addListener(new ContactUpdateListener(this, emailField, phoneField));
		updateButton.setPosition(800, 248);
		window.addActor(updateButton);

		// A verified phone fills the phone field with the wdp-sdtdkho text, disables touch on it
		// and hides its background box.
		if (GameConfig.roomDetails.phoneVerified == 1) {
			try{
				phoneField.setText(Assets.getString("wdp-sdtdkho"));
				phoneField.setTouchable(Touchable.disabled);
				mailImage.setVisible(false);
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		// A non-empty stored email is shown in its field, the field is locked, and its box is
		// hidden.
		if (GameConfig.roomDetails.email.length() != 0){
			try{
				emailField.setText(GameConfig.roomDetails.email);
				emailField.setTouchable(Touchable.disabled);
				mailImage2.setVisible(false);
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		// With both values already known there is nothing left to submit, so the update button is
		// hidden.
		if (GameConfig.roomDetails.phoneVerified == 1 && GameConfig.roomDetails.email.length() != 0){
			updateButton.setVisible(false);
		}
	}

	/**
	 * Side tabs first, then the content area beside them.
	 */
	public void buildPanels() {
		buildSafeTabs();
		buildSafeContent();
	}

	/**
	 * Adds two backgrounds (the wide content area and the 211 px tab column) followed by three
	 * side tabs. clearContentExceptTabs keeps all five, so the content beside them can be swapped.
	 */
	public void buildSafeTabs() {
        bgImage1 = new Image(Assets.getPatchDrawable("db-ung-bg1"));
        bgImage1.setWidth(1156);
        bgImage1.setHeight(500);
        bgImage1.setPosition(414,214);
        window.addActor(bgImage1);	
	
        bgImage2 = new Image(Assets.getPatchDrawable("db-ung-bg2"));
        bgImage2.setWidth(211);
        bgImage2.setHeight(500);
        bgImage2.setPosition(414,214);
		window.addActor(bgImage2);


		// The first tab's buttons are 107 px tall against 99 px for the other two, and the three
		// rows sit at y 605, 507 and 410.
		tabOne = new FlipButton(
				new LabeledButton("db-p-tab-usl", 207f, 107f, Assets.getString("p-tb-o"), 210f, "roboto-font", 1f,
						-1584024833, 0, 0),
				new LabeledButton("db-p-tab1-usl", 210f, 107f, Assets.getString("p-tb-o"), 210f, "roboto-font", 1f,
						-172934401, 0, 0),
				true);
		tabOne.addListener(new TabSelectFirstListener(this));

		tabTwo = new FlipButton(
				new LabeledButton("db-p-tab-usl", 207f, 99f, Assets.getString("p-tb-ks"), 210f, "roboto-font", 1f,
						-1584024833, 0, 0),
				new LabeledButton("db-p-tab2-sl", 210f, 99f, Assets.getString("p-tb-ks"), 210f, "roboto-font", 1f,
						-172934401, 0, 0),
				true);
		tabTwo.addListener(new TabSelectSecondListener(this));

		tabThree = new FlipButton(
				new LabeledButton("db-p-tab-usl", 207f, 99f, Assets.getString("p-tb-hd"), 210f, "roboto-font", 1f,
						-1584024833, 0, 0),
				new LabeledButton("db-p-tab2-sl", 210f, 99f, Assets.getString("p-tb-hd"), 210f, "roboto-font", 1f,
						-172934401, 0, 0),
				true);
		tabThree.addListener(new TabSelectThirdListener(this));

		// subState values outside 1 to 5 leave all three tabs unflipped.
		if (subState == 1 || subState == 4 || subState == 5) {
			tabOne.setFlipped(true);
			tabTwo.setFlipped(false);
			tabThree.setFlipped(false);
		} else if (subState == 2) {
			tabOne.setFlipped(false);
			tabTwo.setFlipped(true);
			tabThree.setFlipped(false);
		}
		else if (subState == 3) {
			tabOne.setFlipped(false);
			tabTwo.setFlipped(false);
			tabThree.setFlipped(true);
		}

		tabOne.setPosition(416, 605);
		tabTwo.setPosition(416, 507);
		tabThree.setPosition(416, 410);

		window.addActor(tabOne);
		window.addActor(tabTwo);
		window.addActor(tabThree);
	}

	/**
	 * With OTP allowed, a verified phone opens the OTP pages at page three and an unverified one
	 * at page one. With OTP off, only GameConfig.allowOtpMessage is shown, centred in the content
	 * area.
	 */
	public void buildSafeContent() {
		if (GameConfig.allowOtp.equals("1")) {
			if (GameConfig.roomDetails.phoneVerified == 1) {
				showOtpSettings();
			}
			else {
				buildOtpPages(false);
			}
		} else {
			Label heThongBaoTri = new Label(GameConfig.allowOtpMessage, Assets.instance.skin, "roboto-font", new Color(-1584024833));
			heThongBaoTri.setAlignment(Align.center);
			heThongBaoTri.setWidth(700);
			heThongBaoTri.setHeight(50);
			heThongBaoTri.setWrap(true);
			heThongBaoTri.setPosition(750, 450);
			heThongBaoTri.setFontScale(1);
			window.addActor(heThongBaoTri);
		}
	}

	/**
	 * Builds the transfer form: small avatar, nickname, balance badge, second-balance panel, two
	 * mode toggles, an input field, an OTP row and a confirm button. It starts in the layout
	 * selectDepositMode produces, and selectWithdrawMode and selectDepositMode switch between that
	 * layout and the one with the OTP row.
	 */
	public void buildSafeTransfer() {
		avatar = new PlayerCard(GameConfig.roomDetails.avatar, 108, 108, 1, GameConfig.roomDetails.vipLevel, 1f, false, 0, 0, false);
		avatar.setPosition(711, 647);
		window.addActor(avatar);

		Label tennv = new Label(GameConfig.roomDetails.nickname, Assets.instance.skin, "roboto-font", new Color(-4637953));
		tennv.setAlignment(Align.left);
		tennv.setWidth(300);
		tennv.setHeight(46);
		tennv.setPosition(776, 645);
		window.addActor(tennv);

        rankLabel = new MoneyBadge();
        rankLabel.setAmount(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
        rankLabel.setPosition(776,595);
        window.addActor(rankLabel);

		coinPanel = new SecurityInfoGroup();
        coinPanel.setPosition(1227,596);
        window.addActor(coinPanel);

        Image coinChangeIcon = new Image(Assets.instance.skin.getDrawable("db-change-coin"));
        coinChangeIcon.setPosition(1100,608);
        window.addActor(coinChangeIcon);

		Image lsBaomat = ImageFactory.createImage("db-baomat-ls");
		lsBaomat.addListener(new ActionSixListener(this));
		lsBaomat.setPosition(1383,490);
		window.addActor(lsBaomat);


		// Both toggles are scaled to 0.72, so a 233 px button is about 168 px wide; the green one
		// at x 650 ends near 818, clear of the red one at 940.
		hdRedTab = new FlipButton(new LabeledButton(Assets.getString("wdp-hd-r"), "db-nc-unactive", 233f, "roboto-font", 1.2f,
				-320077825, 0),
				new LabeledButton(Assets.getString("wdp-hd-r"), "db-nc-active", 233f, "roboto-font", 1.2f, -320077825, 0),
				true);

		hdGreenTab = new FlipButton(new LabeledButton(Assets.getString("wdp-hd-g"), "db-nc-unactive", 233f, "roboto-font", 1.2f,
				-320077825, 0),
				new LabeledButton(Assets.getString("wdp-hd-g"), "db-nc-active", 233f, "roboto-font", 1.2f, -320077825, 0),
				true);

		hdRedTab.addListener(new OpenFirstPanelListener(this));
		hdRedTab.setScale(0.72f);

		hdGreenTab.setScale(0.72f);

        hdRedTab.setPosition(940,480);
		window.addActor(hdRedTab);

		hdGreenTab.addListener(new OpenSecondPanelListener(this));
        hdGreenTab.setPosition(650,480);
		window.addActor(hdGreenTab);

        Image fdgdf = new Image(Assets.getPatchDrawable("db-form-input"));
        fdgdf.setWidth(554);
        fdgdf.setHeight(92);
        fdgdf.setPosition(650,365);
		window.addActor(fdgdf);


		// txt2 and otpInput share this style object.
		TextField.TextFieldStyle txtField2 = new TextField.TextFieldStyle();
		txtField2.font = Assets.instance.getFont("roboto-font");
		txtField2.fontColor = new Color(-1);
		txtField2.cursor = Assets.instance.skin.newDrawable("text-cusor", Color.GREEN);
		txtField2.cursor.setMinWidth(2.0f);

		txtField2.messageFont = Assets.instance.getFont("roboto-font");
		txtField2.messageFontColor = new Color(2104985599);

		final TextField txt2 = new TextField(null, txtField2);
		txt2.setMessageText(Assets.getString("wdp-nsc"));
		txt2.setWidth(537);
		txt2.setHeight(77);
		txt2.setOnscreenKeyboard(new FieldKeyboard7Listener(this, txt2));
        txt2.setPosition(658,373);
		window.addActor(txt2);

		// OTP row: background from x 650 to 971 at y 250, input inside it, and the hint label to
		// its right up to x 1164. This overlaps confirmButton's default spot at (750, 250), so
		// selectWithdrawMode moves that button to (1218, 256) when it reveals the row.
		otpBgImage = new Image(Assets.getPatchDrawable("db-form-input"));
		otpBgImage.setWidth(321);
		otpBgImage.setHeight(92);
		otpBgImage.setPosition(650, 250);
		window.addActor(otpBgImage);

		otpInput = new TextField(null, txtField2);
		otpInput.setMessageText(Assets.getString("str-nmotp"));
		otpInput.setWidth(300);
		otpInput.setHeight(44);
		otpInput.setOnscreenKeyboard(new FieldKeyboard6Listener(this));
		otpInput.setPosition(660, 273);
		window.addActor(otpInput);

		otpHintLabel = new Label(Assets.getString("str-kndo"), Assets.instance.skin, "roboto-font",
				new Color(2054260479));
		otpHintLabel.addListener(new ShowErrorListener(this));
		otpHintLabel.setWidth(175);
		otpHintLabel.setHeight(53);
		otpHintLabel.setWrap(true);
		otpHintLabel.setFontScale(0.8f);
		otpHintLabel.setPosition(989, 273);
		window.addActor(otpHintLabel);

		// Starts unflipped and untouchable, together with otpInput; selectWithdrawMode enables
		// both when the phone is verified and OTP is allowed.
		getOtpButtonMain = new FlipButton(
				new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp-usl", 110f, "roboto-font", 0.8f,
						1480396287, 20f, 0),
				new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp", 110f, "roboto-font", 0.8f,
						386926079, 20f, 0),
				true);
		getOtpButtonMain.setFlipped(false);
		getOtpButtonMain.setTouchable(Touchable.disabled);
		otpInput.setTouchable(Touchable.disabled);
		// This button and confirmButton receive the same txt2 field.
		getOtpButtonMain.addListener(new TransferSubmitListener(this, txt2));
        getOtpButtonMain.setPosition(1382,396);
		window.addActor(getOtpButtonMain);

		confirmButton = new LabeledButton(Assets.getString("wdp-dy"), "db-btn-1", 1.3f, -1);
		confirmButton.setPosition(750,250);
		window.addActor(confirmButton);
		confirmButton.addListener(new DepositSubmitListener(this, txt2));

		// The final state matches what selectDepositMode leaves: hdGreenTab flipped and the OTP
		// row hidden.
		hdGreenTab.setFlipped(true);

		otpBgImage.setVisible(false);
		otpInput.setVisible(false);
		getOtpButtonMain.setVisible(false);
		otpHintLabel.setVisible(false);
	}

	/**
	 * The order matters. screenState and subState are set to 5 and 1 before buildPanels, so the
	 * side tabs are built with tabOne selected, and that selection is then overridden by hand.
	 * subState becomes 2 before buildSafeTransfer, which is the state in which updateGold and
	 * refreshGold target rankLabel and coinPanel. The OTP pages built by buildPanels are queued
	 * for removal by clearContentExceptTabs straight away.
	 */
	public void updateAccount(long gold, long safe) {
		screenState = 5;
		subState = 1;

		clearContent();

		buildPanels();

		tabOne.setFlipped(false);
		tabTwo.setFlipped(true);
		tabThree.setFlipped(false);

		// Both flags true lets the next call of either selectWithdrawMode or selectDepositMode run
		// its full switch.
		phoneShown = true;
		otpShown = true;

		subState = 2;

		clearContentExceptTabs();
		buildSafeTransfer();

		// The new amounts are stored in GameConfig.roomDetails before the labels are written, so
		// refreshGold and updateGold read the same values later.
		GameConfig.roomDetails.balance = gold;
		GameConfig.roomDetails.redBalance = safe;

		coinPanel.setAmountText(GameUtils.formatWithDots(safe));
		rankLabel.setAmount( GameUtils.formatWithDots(gold));
	}

	/**
	 * Shows GameConfig.lobbyName as wrapped text in a 920 px column inside a scroll pane, aligned
	 * to the top of a 920x467 area at (637, 225).
	 */
	public void buildTextPanel() {
		messageLabel = new Label(GameConfig.lobbyName, Assets.instance.skin, "roboto-font", new Color(-1584024833));
		messageLabel.setWrap(true);

		Table tb = new Table();
		tb.defaults().expandX();

		tb.add(messageLabel).width(920);

		ScrollPane tempPane3 = new ScrollPane(tb, Assets.instance.skin);

		Table tempTable3 = new Table();
		tempTable3.setWidth(920);
		tempTable3.setHeight(467);
		tempTable3.setPosition(637, 225);
		tempTable3.add(tempPane3).expand().align(Align.top);

		window.addActor(tempTable3);
	}

	/**
	 * Same as buildOtpPages(true): the flow opens at page three.
	 */
	public void showOtpSettings() {
		buildOtpPages(true);
	}

	/**
	 * Builds four OTP pages and a step indicator. Pages one to three are 943x387 tables sharing
	 * the spot (626, 218), one visible at a time. Page four is an overlay parked invisible at y
	 * 1080, above the window's height. phone true opens at page three with every step bar flipped,
	 * false at page one. refreshOtpState runs last because it touches the toggle, knob, overlay
	 * input and buttons, and otpValueLabel, all created here.
	 */
	public void buildOtpPages(boolean phone) {
		stepIndicator = new ProgressBarGroup(1);
		stepIndicator.setPosition(874, 622);
		window.addActor(stepIndicator);

		pageOne = new Table();
		pageOne.setWidth(943);
		pageOne.setHeight(387);
		Label tempText = new Label(Assets.getString("wdp-p-b1"), Assets.instance.skin, "roboto-font", new Color(-4637953));
		tempText.setFontScale(1.2f);
		tempText.setAlignment(Align.center);
		tempText.setWidth(943);
		tempText.setHeight(60);
		tempText.setPosition(0, 321);
		pageOne.addActor(tempText);

		Label vietSoDienThoai = new Label(Assets.getString("wdp-str1"), Assets.instance.skin, "roboto-font", new Color(-1584024833));
		vietSoDienThoai.setAlignment(Align.center);
		vietSoDienThoai.setWidth(945);
		vietSoDienThoai.setHeight(34);
		vietSoDienThoai.setPosition(0, 273);
		vietSoDienThoai.setFontScale(0.9f);
		pageOne.addActor(vietSoDienThoai);

		// A known phone gets the db-baomat-otpbg2 background and, below, a read-only label in
		// place of the input field; otherwise the plain input box is shown.
		try {
			Image field;
			if (GameConfig.roomDetails.phone != null && !GameConfig.roomDetails.phone.equals("")) {
				field = new Image(Assets.getPatchDrawable("db-baomat-otpbg2"));
			} else {
				field = new Image(Assets.getPatchDrawable("db-form-input"));
			}
			field.setWidth(554);
			field.setHeight(93);
			field.setPosition(183, 151);
			pageOne.addActor(field);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		TextField.TextFieldStyle textFieldStyle1 = new TextField.TextFieldStyle();
		textFieldStyle1.font = Assets.instance.getFont("roboto-font");
		textFieldStyle1.fontColor = new Color(-1);
		textFieldStyle1.cursor = Assets.instance.skin.newDrawable("text-cusor", Color.GREEN);
		textFieldStyle1.cursor.setMinWidth(2.0f);

		textFieldStyle1.messageFont = Assets.instance.getFont("roboto-font");
		textFieldStyle1.messageFontColor = new Color(2104985599);

		final TextField inputField1 = new TextField(null, textFieldStyle1);
		inputField1.setMessageText(Assets.getString("wdip-nsdt"));
		inputField1.setWidth(534);
		inputField1.setHeight(93);
		inputField1.setOnscreenKeyboard(new FieldKeyboard11AltListener(this, inputField1));
		inputField1.setPosition(193, 151);
		pageOne.addActor(inputField1);

		try {
			if (GameConfig.roomDetails.phone != null && !GameConfig.roomDetails.phone.equals("")) {
				inputField1.setVisible(false);

				Label phoneViewNum = new Label(GameConfig.roomDetails.phone, Assets.instance.skin, "avobold-font", new Color(533164287));
				phoneViewNum.setWidth(554);
				phoneViewNum.setHeight(93);
				phoneViewNum.setAlignment(Align.center);
				phoneViewNum.setPosition(183, 151);
				phoneViewNum.setFontScale(1.5f);
				phoneViewNum.setTouchable(Touchable.disabled);
				pageOne.addActor(phoneViewNum);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// okBut1 submits inputField1 even when that field is hidden behind the phone label.
		LabeledButton okBut1 = new LabeledButton(Assets.getString("wdp-t"),"db-btn-1",1.3f,-1);
		okBut1.setPosition(296,30);
		okBut1.addListener(new NicknameSubmitListener(this, inputField1));
		pageOne.addActor(okBut1);

		/// PAGE 2
		pageTwo = new Table();
		pageTwo.setWidth(943);
		pageTwo.setHeight(387);
		Label tempText2 = new Label(Assets.getString("wdp-p-b2"), Assets.instance.skin, "roboto-font", new Color(-4637953));
		tempText2.setFontScale(1.2f);
		tempText2.setAlignment(Align.center);
		tempText2.setWidth(943);
		tempText2.setHeight(60);
		tempText2.setPosition(0, 321);
		pageTwo.addActor(tempText2);

		Label vietTinNhanOtp = new Label(Assets.getString("wdp-str2"), Assets.instance.skin, "roboto-font", new Color(-1584024833));
		vietTinNhanOtp.setAlignment(Align.center);
		vietTinNhanOtp.setWidth(945);
		vietTinNhanOtp.setHeight(34);
		vietTinNhanOtp.setPosition(0, 273);
		vietTinNhanOtp.setFontScale(0.9f);
		pageTwo.addActor(vietTinNhanOtp);


		Image field2 = new Image(Assets.getPatchDrawable("db-form-input"));
		field2.setWidth(554);
		field2.setHeight(93);
		field2.setPosition(183, 151);
		pageTwo.addActor(field2);

		otpField = new TextField(null, textFieldStyle1);
		otpField.setMessageText(Assets.getString("str-nmotp"));
		otpField.setWidth(534);
		otpField.setHeight(93);
		otpField.setOnscreenKeyboard(new ChatInputKeyboardListener(this));
		otpField.setPosition(193, 151);
		pageTwo.addActor(otpField);

		getOtpButton = new FlipButton(
				new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp-usl", 110f, "roboto-font", 0.8f,
						1480396287, 20f, 0),
				new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp", 110f, "roboto-font", 0.8f,
						386926079, 20f, 0),
				true);
		getOtpButton.addListener(new ClearInputCooldownListener(this));

		getOtpButton.setPosition(750, 170);
		getOtpButton.setFlipped(false);
		pageTwo.addActor(getOtpButton);

		Label khongNhanDuocOtp = new Label(Assets.getString("str-kndo"), Assets.instance.skin, "roboto-font",
				new Color(2054260479));
		khongNhanDuocOtp.addListener(new ShowOpponentMessageListener(this));
		khongNhanDuocOtp.setWidth(175);
		khongNhanDuocOtp.setHeight(53);

		khongNhanDuocOtp.setFontScale(0.8f);
		khongNhanDuocOtp.setPosition(638, 50);
		khongNhanDuocOtp.setWrap(true);
		pageTwo.addActor(khongNhanDuocOtp);

		LabeledButton okBut2 = new LabeledButton(Assets.getString("wdp-kh"),"db-btn-1",1.3f,-1);
		okBut2.addListener(new SendChatMessageListener(this));
		okBut2.setPosition(296, 30);
		pageTwo.addActor(okBut2);

		/// PAGE 3
		pageThree = new Table();
		pageThree.setWidth(943);
		pageThree.setHeight(387);
		titleLabel = new Label(Assets.getString("wdp-p-b3"), Assets.instance.skin, "roboto-font", new Color(-4637953));
		titleLabel.setFontScale(1.2f);
		titleLabel.setAlignment(Align.center);
		titleLabel.setWidth(943);
		titleLabel.setHeight(60);
		titleLabel.setPosition(0, 321);
		pageThree.addActor(titleLabel);

		Label otpPlease = new Label(Assets.getString("wdp-str3"), Assets.instance.skin, "roboto-font", new Color(-1584024833));
		otpPlease.setAlignment(Align.center);
		otpPlease.setWidth(945);
		otpPlease.setHeight(34);
		otpPlease.setPosition(0, 273);
		otpPlease.setFontScale(0.9f);
		pageThree.addActor(otpPlease);

		Image field3 = new Image(Assets.getPatchDrawable("db-baomat-otpbg2"));
		field3.setWidth(554);
		field3.setHeight(93);
		field3.setPosition(183, 151);
		pageThree.addActor(field3);

		// otpValueLabel is kept in a field so that refreshOtpState can rewrite it with the current
		// phone.
		otpValueLabel = new Label(GameConfig.roomDetails.phone, Assets.instance.skin, "avobold-font", new Color(533164287));
		otpValueLabel.setWidth(554);
		otpValueLabel.setHeight(93);
		otpValueLabel.setAlignment(Align.center);
		otpValueLabel.setPosition(183, 151);
		otpValueLabel.setFontScale(1.5f);
		pageThree.addActor(otpValueLabel);

		Label vietChuyenLaHoan = new Label(Assets.getString("wdp-btotp"), Assets.instance.skin, "roboto-font", new Color(-1584024833));
		vietChuyenLaHoan.setWidth(283);
		vietChuyenLaHoan.setHeight(55);
		vietChuyenLaHoan.setAlignment(Align.center);
		vietChuyenLaHoan.setPosition(65, 40);
		vietChuyenLaHoan.setFontScale(0.8f);
		pageThree.addActor(vietChuyenLaHoan);

		Image doisdt = new Image(Assets.instance.skin.getDrawable("db-baomat-doisdt"));
		doisdt.addListener(new ModeFourListener2(this));
		doisdt.setPosition(662, 43);
		pageThree.addActor(doisdt);

		// PAGE 4
		pageFour = new Table();
		// Page four's children are placed in window coordinates, not inside a 943x387 box, because
		// the table itself sits at x 0.
		Image field4 = new Image(Assets.getPatchDrawable("db-pp-xn1"));
		field4.setWidth(834);
		field4.setHeight(379);
		field4.setPosition(689,302);
		pageFour.addActor(field4);

		Image glass = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
		glass.setScale(1.33f);
		glass.setPosition(707,447);
		pageFour.addActor(glass);

		Label tempText4 = new Label(Assets.getString("wdp-str4"), Assets.instance.skin, "roboto-font", new Color(-1079125249));
		tempText4.setAlignment(Align.center);
		tempText4.setWrap(true);
		tempText4.setWidth(724);
		tempText4.setHeight(79);
		tempText4.setPosition(738,549);
		pageFour.addActor(tempText4);

        Image ddfdf = new Image(Assets.getPatchDrawable("db-form-input"));
        ddfdf.setWidth(587);
        ddfdf.setHeight(86);
        ddfdf.setPosition(813,447);
		pageFour.addActor(ddfdf);


		newOtpField = new TextField(null, textFieldStyle1);
		newOtpField.setMessageText(Assets.getString("str-nmotp"));
		newOtpField.setWidth(388);
		newOtpField.setHeight(71);
		newOtpField.setOnscreenKeyboard(new SecondInputKeyboardListener(this));
		newOtpField.setPosition(827,458);
		pageFour.addActor(newOtpField);

		getOtpButtonSecure = new FlipButton(new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp-usl", 110f, "roboto-font", 0.8f,
				1480396287, 20f, 0), new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp", 110f, "roboto-font", 0.8f, 386926079, 20f, 0), true);
		getOtpButtonSecure.addListener(new ClearSecondInputListener(this));
		getOtpButtonSecure.setPosition(1220,466);
		getOtpButtonSecure.setFlipped(true);
		pageFour.addActor(getOtpButtonSecure);

		sendOtpButton = new LabeledButton(Assets.getString("wdp-strtotp"),"db-btn-10",1f,-1);
		sendOtpButton.addListener(new SubmitSecondInputListener(this));
		sendOtpButton.setPosition(965,365);
		pageFour.addActor(sendOtpButton);

		Image close = ImageFactory.createImage("db-ic-close");
		close.addListener(new ResetPanelListener(this));
		close.setPosition(1462,630);
		pageFour.addActor(close);

		// settingToggle and settingImage both sit on page three, and settingImage, added second,
		// is drawn on top; refreshOtpState slides settingImage 52 px between x 343 and 395 to
		// match the toggle state.
		settingToggle = new FlipButton("btn-off", "btn-on", true);
		settingImage = new Image(Assets.instance.skin.getDrawable("setting-on"));

		settingToggle.addListener(new TogglePanelListener(this));
		settingToggle.setPosition(343, 43);
		pageThree.addActor(settingToggle);

		settingImage.addListener(new TogglePanelSecondListener(this));
		settingImage.setPosition(343, 40);
		pageThree.addActor(settingImage);

		// Initial get-code state: with no phone, the button is unflipped and both it and otpField
		// ignore touches; with a phone, both accept touches and okBut2 is made touchable too.
		if (GameConfig.roomDetails.phone.equals(""))
		{
			getOtpButton.setFlipped(false);
			getOtpButton.setTouchable(Touchable.disabled);
			otpField.setTouchable(Touchable.disabled);
		}
		else
		{
			getOtpButton.setFlipped(true);
			getOtpButton.setTouchable(Touchable.enabled);
			okBut2.setTouchable(Touchable.enabled);
			otpField.setTouchable(Touchable.enabled);
		}

		pageFour.setVisible(false);
		pageOne.setPosition(626, 218);
		pageTwo.setPosition(626, 218);
		pageThree.setPosition(626, 218);

		// Parked at y 1080 so it stays out of view even if made visible; refreshOtpState returns
		// it to this spot.
		pageFour.setPosition(0, 1080);
		window.addActor(pageOne);
		window.addActor(pageTwo);
		window.addActor(pageThree);
		window.addActor(pageFour);

		if (phone) {
			pageOne.setVisible(false);
			pageTwo.setVisible(false);
			pageThree.setVisible(true);

			stepIndicator.getLeftBar().setFlipped(true);
			stepIndicator.getBar2().setImagesFlipped(true);
			stepIndicator.getRightBar().setFlipped(true);
			stepIndicator.getBar3().setImagesFlipped(true);
		} else {
			pageOne.setVisible(true);
			pageTwo.setVisible(false);
			pageThree.setVisible(false);
		}

		refreshOtpState();
	}

	/**
	 * Advances the OTP flow one page: 2 hides page one and shows page two, 3 hides page two and
	 * shows page three, and each flips the step bars reached. Other values do nothing. Each case
	 * hides only the page it assumes was showing, so calls are expected in order.
	 */
	public void switchPage(int page) {
		switch (page) {
		case 2:
			pageOne.setVisible(false);
			pageTwo.setVisible(true);
			stepIndicator.getLeftBar().setFlipped(true);
			stepIndicator.getBar2().setImagesFlipped(true);
			// The phone is read again here, so a number stored after buildOtpPages ran enables the
			// get-code controls.
			if (GameConfig.roomDetails.phone.equals("")) {
				getOtpButton.setFlipped(false);
				getOtpButton.setTouchable(Touchable.disabled);
				otpField.setTouchable(Touchable.disabled);
			} else {
				getOtpButton.setFlipped(true);
				getOtpButton.setTouchable(Touchable.enabled);
				otpField.setTouchable(Touchable.enabled);
			}
			break;
		case 3:
			pageTwo.setVisible(false);
			pageThree.setVisible(true);
			stepIndicator.getRightBar().setFlipped(true);
			stepIndicator.getBar3().setImagesFlipped(true);
			// Page three holds the OTP switch, so on arrival its state is refreshed from
			// roomDetails.otpEnabled.
			refreshOtpState();
			break;
		}
	}

	/**
	 * Syncs page three and the overlay with roomDetails.otpEnabled while GameConfig.allowOtp is
	 * "1". 1 shows the wdp-p-b3 title, flips the toggle, resets the overlay input and enables its
	 * buttons. 0 shows wdp-p-b4, unflips the toggle, and parks the overlay hidden at y 1080 with
	 * the dimming layer hidden. Any other combination changes nothing.
	 */
	public void refreshOtpState() {
		if (GameConfig.roomDetails.otpEnabled == 1 && GameConfig.allowOtp.equals("1")) {
			titleLabel.setText(Assets.getString("wdp-p-b3"));
			settingToggle.setImagesFlipped(true);
			// The 0.1 s move slides the knob to x 395 instead of jumping there.
			settingImage.addAction(Actions.moveTo(395, 40, 0.1f));
			newOtpField.setText("");
			getOtpButtonSecure.setFlipped(true);
			// clearActions cancels any action still running on the overlay's get-code button
			// before it is re-enabled.
			getOtpButtonSecure.clearActions();
			getOtpButtonSecure.setTouchable(Touchable.enabled);
			// alpha(1) with no duration restores full opacity at the next act.
			sendOtpButton.addAction(Actions.alpha(1));
			sendOtpButton.setTouchable(Touchable.enabled);
			otpValueLabel.setText(GameConfig.roomDetails.phone);
		} else if (GameConfig.roomDetails.otpEnabled == 0 && GameConfig.allowOtp.equals("1")) {
			titleLabel.setText(Assets.getString("wdp-p-b4"));
			settingToggle.setImagesFlipped(false);
			settingImage.addAction(Actions.moveTo(343, 40, 0.1f));
			pageFour.setVisible(false);
			pageFour.setPosition(0, 1080);
			blackBackground.setVisible(false);
			otpValueLabel.setText(GameConfig.roomDetails.phone);
		}
	}

	/**
	 * Builds a three-page phone-change flow with a ProgressBarGroup made with 2, reusing the
	 * pageOne to pageThree and stepIndicator fields. Page one takes a code, page two a new number,
	 * and page three shows GameConfig.otpPhoneSyntax followed by the nickname. Page one starts
	 * visible, and refreshOtpState is not called.
	 */
	public void buildChangePhonePages() {
		stepIndicator = new ProgressBarGroup(2);
		stepIndicator.setPosition(874, 622);
		window.addActor(stepIndicator);

		pageOne = new Table();
		pageOne.setWidth(943);
		pageOne.setHeight(387);

		Label title = new Label(Assets.getString("wdp-p-changesdt") + " " + GameConfig.roomDetails.phone, Assets.instance.skin, "roboto-font", new Color(-4637953));
		title.setFontScale(1.2f);
		title.setAlignment(Align.center);
		title.setWidth(943);
		title.setHeight(60);
		title.setPosition(0, 321);
		pageOne.addActor(title);

		Label vietSoDienThoai = new Label(Assets.getString("wdp-strchangesdt"), Assets.instance.skin, "roboto-font", new Color(-1584024833));
		vietSoDienThoai.setAlignment(Align.center);
		vietSoDienThoai.setWidth(945);
		vietSoDienThoai.setHeight(34);
		vietSoDienThoai.setPosition(0, 273);
		vietSoDienThoai.setFontScale(0.9f);
		pageOne.addActor(vietSoDienThoai);

		Image field = new Image(Assets.getPatchDrawable("db-form-input"));
		field.setWidth(554);
		field.setHeight(93);
		field.setPosition(183, 151);
		pageOne.addActor(field);

		TextField.TextFieldStyle textFieldStyle1 = new TextField.TextFieldStyle();
		textFieldStyle1.font = Assets.instance.getFont("roboto-font");
		textFieldStyle1.fontColor = new Color(-1);
		textFieldStyle1.cursor = Assets.instance.skin.newDrawable("text-cusor", Color.GREEN);
		textFieldStyle1.cursor.setMinWidth(2.0f);

		textFieldStyle1.messageFont = Assets.instance.getFont("roboto-font");
		textFieldStyle1.messageFontColor = new Color(2104985599);

		final TextField inputField1 = new TextField(null, textFieldStyle1);
		inputField1.setMessageText(Assets.getString("str-nmotp"));
		inputField1.setWidth(534);
		inputField1.setHeight(93);
		inputField1.setOnscreenKeyboard(new FieldKeyboardListener(this, inputField1));
		inputField1.setPosition(193, 151);
		pageOne.addActor(inputField1);

		// Starts flipped; its listener also receives inputField1.
		getOtpButtonChange = new FlipButton(
				new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp-usl", 110f, "roboto-font", 0.8f,
						1480396287, 20f, 0),
				new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp", 110f, "roboto-font", 0.8f,
						386926079, 20f, 0),
				true);
		getOtpButtonChange.addListener(new ClearFieldCooldownListener(this, inputField1));
		getOtpButtonChange.setPosition(750, 170);
		getOtpButtonChange.setFlipped(true);
		pageOne.addActor(getOtpButtonChange);

		LabeledButton okBut1 = new LabeledButton(Assets.getString("wdp-t"),"db-btn-1",1.3f,-1);
		okBut1.setPosition(296,30);
		okBut1.addListener(new SwitchToScreenTwoListener(this));
		pageOne.addActor(okBut1);


		/// PAGE 2
		pageTwo = new Table();
		pageTwo.setWidth(943);
		pageTwo.setHeight(387);
		Label title2 = new Label(Assets.getString("wdp-p-changesdt2"), Assets.instance.skin, "roboto-font", new Color(-4637953));
		title2.setFontScale(1.2f);
		title2.setAlignment(Align.center);
		title2.setWidth(943);
		title2.setHeight(60);
		title2.setPosition(0, 321);
		pageTwo.addActor(title2);

		Label vietSoDienThoai2 = new Label(Assets.getString("wdp-strchangesdt2"), Assets.instance.skin, "roboto-font", new Color(-1584024833));
		vietSoDienThoai2.setAlignment(Align.center);
		vietSoDienThoai2.setWidth(945);
		vietSoDienThoai2.setHeight(34);
		vietSoDienThoai2.setPosition(0, 273);
		vietSoDienThoai2.setFontScale(0.9f);
		pageTwo.addActor(vietSoDienThoai2);

		Image field2 = new Image(Assets.getPatchDrawable("db-form-input"));
		field2.setWidth(554);
		field2.setHeight(93);
		field2.setPosition(183, 151);
		pageTwo.addActor(field2);

		final TextField inputFieldM1 = new TextField(null, textFieldStyle1);
		inputFieldM1.setMessageText(Assets.getString("wdip-nsdtm"));
		inputFieldM1.setWidth(534);
		inputFieldM1.setHeight(93);
		inputFieldM1.setOnscreenKeyboard(new FieldEnterKeyboardListener(this, inputFieldM1));
		inputFieldM1.setPosition(193, 151);
		pageTwo.addActor(inputFieldM1);

		LabeledButton okBut2 = new LabeledButton(Assets.getString("wdp-kh"),"db-btn-1",1.3f,-1);
		// The confirm button receives the new-number field and the page-one code field together.
		okBut2.addListener(new CredentialsSubmitListener(this, inputFieldM1, inputField1));
		okBut2.setPosition(296,30);
		pageTwo.addActor(okBut2);



		/// PAGE 3
		pageThree = new Table();
		pageThree.setWidth(943);
		pageThree.setHeight(387);
		Label title3 = new Label(Assets.getString("wdp-p-changesdt3"), Assets.instance.skin, "roboto-font", new Color(-4637953));
		title3.setFontScale(1.2f);
		title3.setAlignment(Align.center);
		title3.setWidth(943);
		title3.setHeight(60);
		title3.setPosition(0, 321);
		pageThree.addActor(title3);

		Label vietSoDienThoai3 = new Label(Assets.getString("wdp-strchangesdt3"), Assets.instance.skin, "roboto-font", new Color(-1584024833));
		vietSoDienThoai3.setAlignment(Align.center);
		vietSoDienThoai3.setWidth(945);
		vietSoDienThoai3.setHeight(34);
		vietSoDienThoai3.setPosition(0, 273);
		vietSoDienThoai3.setFontScale(0.9f);
		pageThree.addActor(vietSoDienThoai3);

		Image field3 = new Image(Assets.getPatchDrawable("db-baomat-otpbg2"));
		field3.setWidth(554);
		field3.setHeight(93);
		field3.setPosition(183, 151);
		pageThree.addActor(field3);

		// This local otpValueLabel hides the field of the same name, so the label built by
		// buildOtpPages is left untouched.
		Label otpValueLabel = new Label(GameConfig.otpPhoneSyntax + " " + GameConfig.roomDetails.nickname, Assets.instance.skin, "avobold-font", new Color(533164287));
		otpValueLabel.setColor(new Color(533164287));
		otpValueLabel.setWidth(554);
		otpValueLabel.setHeight(93);
		otpValueLabel.setAlignment(Align.center);
		otpValueLabel.setPosition(183, 151);
		otpValueLabel.setFontScale(1.3f);
		pageThree.addActor(otpValueLabel);

		LabeledButton backBut = new LabeledButton(Assets.getString("wdst-x"),"db-btn-1",1.3f,-1);
		backBut.setPosition(296,30);
		backBut.addListener(new TabViewSwitchListener(this));
		pageThree.addActor(backBut);


		pageOne.setPosition(626, 218);
		pageTwo.setPosition(626, 218);
		pageThree.setPosition(626, 218);
		pageOne.setVisible(true);
		pageTwo.setVisible(false);
		pageThree.setVisible(false);



		window.addActor(pageOne);
		window.addActor(pageTwo);
		window.addActor(pageThree);
	}

	/**
	 * Header for the history table: a title with GameConfig.lastLogin upper-cased, a 891x364
	 * background and four column titles.
	 */
	public void buildRankHeader() {
		Label lichsu = new Label(Assets.getString("wdp-lsr") + " " + GameConfig.lastLogin.toUpperCase(), Assets.instance.skin, "roboto-font", new Color(-4637953));
		lichsu.setAlignment(Align.center);
		lichsu.setWidth(607);
		lichsu.setHeight(53);
		lichsu.setFontScale(1);
        lichsu.setPosition(769,640);
		window.addActor(lichsu);
		Image dbbgthe = new Image(Assets.getPatchDrawable("db-bgthe"));
		dbbgthe.setWidth(891);
		dbbgthe.setHeight(364);
		dbbgthe.setPosition(651,212);
		window.addActor(dbbgthe);

		Image bar = new Image(Assets.instance.skin.getDrawable("db-tx-bar"));
		bar.setScale(0.73f);
		bar.setPosition(651,548);
		window.addActor(bar);

		Image lineBar1 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
		Image lineBar2 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        Image lineBar3 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        
		lineBar1.setPosition(838,548);
		lineBar2.setPosition(1072,548);
        lineBar3.setPosition(1281,548);
		
		window.addActor(lineBar1);
		window.addActor(lineBar2);
        window.addActor(lineBar3);
        
        Label labelText1 = new Label(Assets.getString("str-tg"), Assets.instance.skin, "roboto-font", new Color(-708253185));
		Label labelText2 = new Label(Assets.getString("wdp-cgd"), Assets.instance.skin, "roboto-font", new Color(-708253185));
        Label labelText3 = new Label(Assets.getString("wdut-hd"), Assets.instance.skin, "roboto-font", new Color(-708253185));
        Label labelText4 = new Label(Assets.getString("wdp-ctk"), Assets.instance.skin, "roboto-font", new Color(-708253185));
		labelText1.setWidth(187);
		labelText1.setHeight(79);
		labelText2.setWidth(235);
        labelText2.setHeight(79);
        labelText3.setWidth(210);
        labelText3.setHeight(79);
        labelText4.setWidth(262);
        labelText4.setHeight(79);
        
		labelText1.setAlignment(Align.center);
		labelText2.setAlignment(Align.center);
        labelText3.setAlignment(Align.center);
        labelText4.setAlignment(Align.center);
		
		// Columns sit edge to edge: 651 + 187 = 838, 838 + 235 ≈ 1072, 1072 + 210 ≈ 1281, and 1281
		// + 262 = 1543, the background's right edge at 651 + 891. The line bars mark the three
		// inner boundaries.
		labelText1.setPosition(651,548);
		labelText2.setPosition(838,548);
        labelText3.setPosition(1072,548);
        labelText4.setPosition(1281,548);

		window.addActor(labelText1);
		window.addActor(labelText2);
		window.addActor(labelText3);
        window.addActor(labelText4);
	}

	/**
	 * Fills the area under buildRankHeader's header with one 890x60 ResultRow2 per record, in
	 * array order, inside a scroll pane.
	 */
	public void showHistory(JsonArray records) {
		Table tb = new Table();
		for (int i = 0; i < records.length(); i++) {
			try {
				ServerMessage obj = records.getObject(i);
				// If field i4 does not parse with the yyyy-MM-dd HH:mm:ss pattern, d keeps the
				// current time and the row shows that.
				Date d = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try {
					d = sdf.parse(obj.getString("i4"));
				} catch (ParseException ex) {
					ex.printStackTrace();
				}
				String dateStr = GameUtils.formatDate(d);
				String timeStr = GameUtils.formatTime(d);


				String tempTyLeThang = "";

           		// g20 values 0 and 1 map to the same wdp-hd-r and wdp-hd-g texts as the transfer
           		// form's toggles; any other value leaves that column empty.
           		if(obj.getInt("g20") == 0) {
             		tempTyLeThang = Assets.getString("wdp-hd-r");        
				}
				else if(obj.getInt("g20") == 1) {
					tempTyLeThang = Assets.getString("wdp-hd-g");
				}

				// i % 2 alternates the row style. A record that throws JsonException is skipped,
				// but i still advances, so the stripes follow record indices, not rendered rows.
				tb.add(new ResultRow2(i % 2, dateStr, timeStr, obj.getLong("b7"),	tempTyLeThang, obj.getLong("b11"))).width(890).height(60).align(Align.top);
				tb.row();
			} catch (JsonException ex) {
				ex.printStackTrace();
			}
		}

		ScrollPane tempPane3 = new ScrollPane(tb, Assets.instance.skin);

		// The table spans y 211 to 548 (211 + 337), ending where the header bar begins.
		Table tempTable3 = new Table();
		tempTable3.setPosition(651, 211);
		tempTable3.setWidth(890);
		tempTable3.setHeight(337);
		tempTable3.add(tempPane3).expand().align(Align.top);

		window.addActor(tempTable3);
	}

	/**
	 * Replaces the profile avatar card with one built from the current roomDetails avatar and VIP
	 * level.
	 */
	public void refreshAvatar() {
		// removeActor runs on the next act, so the old and new cards briefly coexist while the
		// field already points at the new one.
		avatar.addAction(Actions.removeActor(avatar));
		avatar = new PlayerCard(GameConfig.roomDetails.avatar, 210, 210, 1, GameConfig.roomDetails.vipLevel, 1f, false, 0, 0, false);
		avatar.addListener(new ModeTwoAltListener(this));
		avatar.setPosition(800, 623);
		window.addActor(avatar);
		// Without this, the new card, added last, would be drawn over the frame.
		avatarFrame.toFront();
	}

	/**
	 * Rebuilds the profile view (screenState 1) from screenState 1 to 4, provided a window exists
	 * when the state is 1. It queues removal of the content and of the three-tab row, builds a new
	 * profile panel and tab row, then writes email and phone into their labels when they are
	 * non-empty.
	 */
	public void showOtpPage() {
		if ((window != null && screenState == 1) || screenState == 2 || screenState == 3 || screenState == 4) {
			screenState = 1;
			clearContent();
			clearTabButtons();
			buildInfoPanel();
			buildTabs();

			if (GameConfig.roomDetails.email != null && !GameConfig.roomDetails.email.equals("")) {
				if (nameLabel != null) {
					nameLabel.setText(GameConfig.roomDetails.email);
				}
			}

			if (GameConfig.roomDetails.phone != null && !GameConfig.roomDetails.phone.equals("")) {
				if (phoneLabel != null) {
					phoneLabel.setText(GameConfig.roomDetails.phone);
				}
			}
		}
	}

	/**
	 * Adds a scrollable grid of avatar cards 1 to 17, six per row (rows of 6, 6 and 5), marking
	 * the card that matches roomDetails.avatar.
	 */
	private ScrollPane buildAvatarList() {
		Table table2 = new Table();

		int column = 0;

		for (int i = 1; i < 18; i++) {
			PlayerCard avatar = new PlayerCard(i, 135, 135, 1, GameConfig.roomDetails.vipLevel, 1f, false, 0, 0, true);
			avatar.setAvatarPosition(5, 5);

			if (avatar.getAvatarId() == GameConfig.roomDetails.avatar) {
				avatar.toggleCheck();
			}

			avatar.addListener(new ConfirmActionListener(this, avatar));
			// Each cell is 135 px plus 25 px padding on both sides, 185 px in total, so six cells
			// fill 1110 px of the 1177 px pane.
			table2.add(avatar).width(135).height(135).padLeft(25).padRight(25).padTop(15).padBottom(15);

			column++;

			// Six avatars per row
			if (column == 6) {
				table2.row();
				column = 0;
			}
		}

		roomScroll = new ScrollPane(table2, Assets.instance.skin);
		roomScroll.setZIndex(1);
		roomScroll.setWidth(1177);
		roomScroll.setHeight(550);
		roomScroll.setPosition(400, 200);

		window.addActor(roomScroll);


		return roomScroll;
	}

	public boolean isShown() {
		return shown;
	}

	public void setShown(boolean value) {
		shown = value;
	}

	/**
	 * Sets the shown flag, then clears leftovers: TopBanner actors on the main stage are hidden
	 * and queued for removal, and every Window on the overlay stage is taken out at once. With
	 * show true it reuses or builds the window, adds it to the overlay stage and scales it from
	 * 0.8 to 1 about its centre; with false it calls destroy().
	 */
	public void showWindow(boolean show, boolean animation) {
		setShown(show);
		
		for (Actor actor : stage.getActors()) {
			if (actor instanceof TopBanner) {
				actor.setVisible(false);
				actor.addAction(Actions.removeActor(actor));
			}
		}
		// toArray() iterates a copy, so removing from the live actor array inside the loop does
		// not disturb the iteration.
		for (Actor actor : overlayStage.getActors().toArray()) {
			if (actor instanceof Window) {
				overlayStage.getActors().removeValue(actor, true);
			}
		}

		if (show) {
			if (window == null)
				window = buildWindow();

			window.setVisible(true);
			overlayStage.addActor(window);

			// animation false gives a zero-length scale, so the window snaps to full size; t is
			// always Touchable.enabled here because show is true inside this branch.
			float duration = animation ? 0.2f : 0;
			Touchable t = show ? Touchable.enabled : Touchable.disabled;
			Interpolation easing;
			easing = Interpolation.swingOut;

            // (960, 540) is the centre of a 1920x1080 window, so the scale grows outward from the
            // middle.
            window.setOrigin(960,540);
			window.setScale(0.8f);
			final ScaleToAction action = Actions.scaleTo(1.0f, 1.0f, duration, easing);
			window.addAction(Actions.sequence(Actions.touchable(t), action));
		} else {
			destroy();
		}
	}

	/**
	 * Lays out the ranking background, header bar, a header-only ResultTableGroup and a shadow
	 * strip, then sends a clock sync request and shows loading. showRankings adds the rows later
	 * and raises shadowImage above them.
	 */
	public void buildRankingBoard() {
		Image bgTable = new Image(Assets.getPatchDrawable("db-tx-background-bxh"));
		bgTable.setWidth(1145);
		bgTable.setHeight(505);
		bgTable.setPosition(422,213);
		window.addActor(bgTable);

		Image bar = new Image(Assets.instance.skin.getDrawable("db-tx-bar"));
		bar.setScale(0.94f);
		bar.setPosition(422,620);
		window.addActor(bar);
		
        ResultTableGroup rankRow = new ResultTableGroup();
        window.addActor(rankRow);

		shadowImage = new Image(Assets.getPatchDrawable("db-tx-shadow"));
		shadowImage.setWidth(1230);
		shadowImage.setHeight(82);
		shadowImage.setPosition(376,210);
		// The shadow ignores touches, so taps pass through it to the rows beneath.
		shadowImage.setTouchable(Touchable.disabled);
		window.addActor(shadowImage);
		
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSyncClock());

		setLoadingVisible(true);
	}

	/**
	 * Builds the settings area: the same two backgrounds as buildSafeTabs, three side tabs flipped
	 * by rankType, and three content panels of which only roomList starts visible. It then
	 * requests room info for index 0 and shows loading.
	 */
	public void buildSettingTabs() {
		bgImage1 = new Image(Assets.getPatchDrawable("db-ung-bg1"));
        bgImage1.setWidth(1156);
        bgImage1.setHeight(500);
        bgImage1.setPosition(414,214);
        window.addActor(bgImage1);	
	
        bgImage2 = new Image(Assets.getPatchDrawable("db-ung-bg2"));
        bgImage2.setWidth(211);
        bgImage2.setHeight(500);
        bgImage2.setPosition(414,214);
		window.addActor(bgImage2);

		
		tabMgt = new FlipButton(
				new LabeledButton("db-p-tab-usl", 207f, 107f, Assets.getString("p-tb-mgt"), 210f, "roboto-font", 1f,
						-1584024833, 0, 0),
				new LabeledButton("db-p-tab1-usl", 210f, 107f, Assets.getString("p-tb-mgt"), 210f, "roboto-font", 1f,
						-172934401, 0, 0),
				true);
		tabMgt.addListener(new ShowTabOneListener(this));

		tabThele = new FlipButton(
				new LabeledButton("db-p-tab-usl", 207f, 99f, Assets.getString("p-tb-thele"), 210f, "roboto-font", 1f,
						-1584024833, 0, 0),
				new LabeledButton("db-p-tab2-sl", 210f, 99f, Assets.getString("p-tb-thele"), 210f, "roboto-font", 1f,
						-172934401, 0, 0),
				true);
		tabThele.addListener(new RefreshPanelListener(this));

		tabLs = new FlipButton(
				new LabeledButton("db-p-tab-usl", 207f, 99f, Assets.getString("p-tb-ls"), 210f, "roboto-font", 1f,
						-1584024833, 0, 0),
				new LabeledButton("db-p-tab2-sl", 210f, 99f, Assets.getString("p-tb-ls"), 210f, "roboto-font", 1f,
						-172934401, 0, 0),
				true);
		tabLs.addListener(new ShowTabThreeListener(this));

		if (rankType == 1) {
			tabMgt.setFlipped(true);
			tabThele.setFlipped(false);
			tabLs.setFlipped(false);
		} else if (rankType == 2) {
			tabMgt.setFlipped(false);
			tabThele.setFlipped(true);
			tabLs.setFlipped(false);
		} else if (rankType == 3) {
			tabMgt.setFlipped(false);
			tabThele.setFlipped(false);
			tabLs.setFlipped(true);
		}

		tabMgt.setPosition(416, 605);
		tabThele.setPosition(416, 507);
		tabLs.setPosition(416, 410);

		window.addActor(tabMgt);
		window.addActor(tabThele);
		window.addActor(tabLs);

		// roomList receives this screen and the shared keyboard helper. clearVipContent keeps it
		// and the other two panels, so tab switches only change visibility.
		roomList = new InputFormGroup(this, helper);
		roomList.setPosition(642, 228);
		window.addActor(roomList);

		infoPanel = new ScrollTextPanel();
        window.addActor(infoPanel);

		historyPanel = new RecordPanel();
		window.addActor(historyPanel);

		infoPanel.setVisible(false);
		historyPanel.setVisible(false);

		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildGetRoomInfo(0));
		setLoadingVisible(true);
	}

	/**
	 * Switches the settings area to its second tab: flips tabThele, sets rankType to 2, clears
	 * everything but the kept panels and chrome, and shows infoPanel alone.
	 */
	public void showVipRulesTab() {
		tabMgt.setFlipped(false);
		tabThele.setFlipped(true);
		tabLs.setFlipped(false);

		rankType = 2;

		clearVipContent();

		roomList.setVisible(false);
		infoPanel.setVisible(true);
		historyPanel.setVisible(false);
	}

	/**
	 * Adds one ResultTableGroup row per ranking inside a scroll pane, but only while screenState
	 * is 6 and subState is 1; results arriving in any other view are dropped.
	 */
	public void showRankings(Vector<ParseVipResponse> rankings) {
		if (screenState == 6 && subState == 1) {
			Table table2 = new Table();
			table2.setHeight(437);
			table2.defaults().expandX();

			for (ParseVipResponse rank : rankings) {
				table2.add(new ResultTableGroup(rank.getLimitAwardToday(), rankings.indexOf(rank), rank.getLevel(), rank.getCash(), rank.getAwardRemain() , rank.getAdvanceCashLimit(), rank.getAdvanceCashFee(), rank.getTransferCashFee())).width(1145).height(60);
				table2.row();
			}

			rankScroll = new ScrollPane(table2, Assets.instance.skin);
			rankScroll.setZIndex(1);
			// layout() sizes the pane's content first, so setScrollPercentY(0) can place it at the
			// top.
			rankScroll.layout();
			rankScroll.setScrollPercentY(0);
			rankScroll.setWidth(1145);
			rankScroll.setHeight(407);

			Table tempTable3 = new Table();
			tempTable3.setWidth(1145);
			tempTable3.setHeight(407);
			// The 407 px area at y 213 ends at y 620, where buildRankingBoard put the header bar.
			tempTable3.setPosition(422, 213);
			tempTable3.add(rankScroll).expand().align(Align.top);

			window.addActor(tempTable3);
			// This keeps the shadow from buildRankingBoard drawn above the newly added rows;
			// buildRankingBoard must have run first.
			shadowImage.toFront();
		}
	}

	/**
	 * Empties the window and drops it, and puts state back to 1/1 so the next buildWindow starts
	 * on the profile view; rankType, otpShown and phoneShown keep their values.
	 */
	public void destroy() {
		window.clear();
		window.clearChildren();
		window.clearActions();

		screenState = 1;
		subState = 1;

		window = null;
		// System.gc() is only a request to the JVM.
		System.gc();
	}

	/**
	 * Queues removal of the four-tab row; the actors leave on the window's next act, so iterating
	 * the live children here is not disturbed.
	 */
	public void clearTypeButtons() {
		for (Actor actor : window.getChildren()) {
			if ((actor == cnTab) || (actor == bmTab) || (actor == vTab) || actor == mgtTab)
				actor.addAction(Actions.removeActor(actor));
		}
	}

	/**
	 * Queues removal of the three-tab row, deferred to the next act in the same way.
	 */
	public void clearTabButtons() {
		for (Actor actor : window.getChildren()) {
			if ((actor == tabA) || (actor == tabB) || (actor == tabC))
				actor.addAction(Actions.removeActor(actor));
		}
	}

	/**
	 * Queues removal of every window child except banners, the close icon, the tab bar, both top
	 * tab rows and the dimming layer. Actors added after this call get no removal action, so a
	 * build method can follow it directly.
	 */
	public void clearContent() {
		try {
			for (Actor actor : window.getChildren()) {
				if (actor instanceof TopBanner || actor == closeIcon || actor == tabBar
						|| actor == cnTab || actor == bmTab || actor == vTab || actor == mgtTab || actor == tabA
						|| actor == tabB || actor == tabC || actor == blackBackground)
					continue;
				else
					actor.addAction(Actions.removeActor(actor));
			}
		} catch (Exception ex) {
			// With a null window, the NullPointerException from getChildren is caught here and
			// printed.
			ex.printStackTrace();
		}
	}

	/**
	 * Like clearContent, but it also spares buildSafeTabs' side tabs and the two shared
	 * backgrounds, so only the content beside them is replaced.
	 */
	public void clearContentExceptTabs() {
		for (Actor actor : window.getChildren()) {
			if ((actor instanceof TopBanner) || (actor == closeIcon) || (actor == tabBar) || (actor == cnTab)
					|| (actor == bmTab) || (actor == vTab) || (actor == mgtTab) || (actor == tabA) || (actor == tabB)
					|| (actor == tabC) || (actor == tabOne) || actor == tabTwo || actor == tabThree
					|| actor == bgImage2 || actor == bgImage1 || actor == blackBackground)
				continue;
			else actor.addAction(Actions.removeActor(actor));
		}
	}

	/**
	 * Clear for the settings area: besides the usual chrome, it spares that area's side tabs,
	 * backgrounds and the three panels built by buildSettingTabs.
	 */
	public void clearVipContent() {
		for (Actor actor : window.getChildren()) {
			if ((actor instanceof TopBanner) || (actor == closeIcon) || (actor == tabBar) || (actor == cnTab)
					|| (actor == bmTab) || (actor == vTab) || (actor == mgtTab) || (actor == tabA) || (actor == tabB)
					|| (actor == tabC) || actor == tabMgt || actor == tabThele
					|| actor == tabLs || actor == bgImage2 || actor == bgImage1 || actor == blackBackground
					|| actor == roomList
					|| actor == infoPanel || actor == historyPanel)
				continue;
			else
				actor.addAction(Actions.removeActor(actor));
		}
	}

	/**
	 * Returns to the profile view in place: flips the four-tab row back to cnTab, resets state to
	 * 1/1, clears content and rebuilds the profile panel. cnTab to mgtTab must already exist,
	 * which holds after buildTabs ran for screenState 1, 5 or 6.
	 */
	public void showInfoTab() {
		tabBar.setGlowVisible(true);
		cnTab.setFlipped(true);
		bmTab.setFlipped(false);
		vTab.setFlipped(false);
		mgtTab.setFlipped(false);

		screenState = 1;
		subState = 1;
		clearContent();
		buildInfoPanel();
	}

	/**
	 * Moves the OTP flow to page three through switchPage.
	 */
	public void showMgtPage() { 
		switchPage(3);
	}

	/**
	 * Blanks the stored phone with "" and rebuilds the profile, so phoneLabel falls back to the
	 * wdp-ccn text.
	 */
	public void resetPhone() {
		GameConfig.roomDetails.phone = emptyText;
		showInfoTab();
	}

	/**
	 * Resizes levelBar from roomDetails.levelProgress while the profile view is current. Values 1
	 * to 99 give progress × 2 + 30 (50 gives 130, 99 gives 228), 100 or more gives 250, and 0 or
	 * less gives 30.
	 */
	public void updateLevelBar() {
		if (screenState == 1) {
			if (GameConfig.roomDetails.levelProgress > 0 && GameConfig.roomDetails.levelProgress < 100) {
				levelBarWidth = GameConfig.roomDetails.levelProgress * 2 + 30;
			} else if (GameConfig.roomDetails.levelProgress >= 100) {
				levelBarWidth = 250;
			} else if (GameConfig.roomDetails.levelProgress <= 0) {
				levelBarWidth = 30;
			}

			levelBar.setWidth(levelBarWidth);
		}
	}

	/**
	 * Shows tongSo without storing it: in the profile view (1/1) it goes to goldLabel, and in the
	 * transfer view (5/2) to rankLabel, alongside the stored redBalance in coinPanel. Other states
	 * ignore it.
	 */
	public void updateGold(long tongSo) {
		if(screenState == 1 && subState == 1) {
			goldLabel.setText(GameUtils.formatWithDots(tongSo));
		}
		else if (screenState == 5 && subState == 2) {
			rankLabel.setAmount(GameUtils.formatWithDots(tongSo));
        	coinPanel.setAmountText(GameUtils.formatWithDots(GameConfig.roomDetails.redBalance));
		}
	}

	/**
	 * Marks the mode with the OTP row selected; the row itself is revealed only when
	 * GameConfig.allowOtp is "1", otherwise just the toggles and flags change.
	 */
	public void selectWithdrawMode() {
		if (otpShown) {
			hdRedTab.setFlipped(true);
			hdGreenTab.setFlipped(false);

			phoneShown = true;
			otpShown = !otpShown;

			if (GameConfig.allowOtp.equals("1")) {
				// Moved right so it does not cover the OTP row that starts at (650, 250).
				confirmButton.setPosition(1218, 256);

				otpBgImage.setVisible(true);
				otpInput.setVisible(true);
				getOtpButtonMain.setVisible(true);
				otpHintLabel.setVisible(true);

				if (GameConfig.roomDetails.phoneVerified == 1) {
					getOtpButtonMain.setFlipped(true);
					getOtpButtonMain.setTouchable(Touchable.enabled);
					otpInput.setTouchable(Touchable.enabled);
				} else {
					getOtpButtonMain.setFlipped(false);
					getOtpButtonMain.setTouchable(Touchable.disabled);
					otpInput.setTouchable(Touchable.disabled);
				}
			}
		}
	}

	/**
	 * The guarded part restores the layout without the OTP row. The lines after it run on every
	 * call, disabling and clearing the OTP input even when this mode was already selected.
	 */
	public void selectDepositMode() {
		if (phoneShown) {
			hdRedTab.setFlipped(false);
			hdGreenTab.setFlipped(true);

			otpShown = true;
			phoneShown = !phoneShown;

			confirmButton.setPosition(750, 250);

			otpBgImage.setVisible(false);
			otpInput.setVisible(false);
			getOtpButtonMain.setVisible(false);
			otpHintLabel.setVisible(false);
		}

		getOtpButtonMain.setFlipped(false);
		getOtpButtonMain.setTouchable(Touchable.disabled);
		otpInput.setTouchable(Touchable.disabled);
		otpInput.setText("");
	}

	/**
	 * Rewrites the balance label from the stored roomDetails.balance: goldLabel for screenState 1
	 * whatever subState is, and rankLabel for 5/2. Exceptions are printed and swallowed.
	 */
	public void refreshGold() {
		try {
			if (screenState == 1) {
				goldLabel.setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
			} else if (screenState == 5 && subState == 2) {
				rankLabel.setAmount(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Adds a VIP badge for levels 1 to 29, choosing its drawable by bracket: 1–5, 6–10, 11–15,
	 * 16–20 and 21–29; for example, 12 gives "VIP 12" on vip-11den15. Levels above 20 also get a
	 * star image scaled by scale. Other values add nothing and leave vipBadge as it was.
	 */
	public void showVipBadge(int value, float scale) {
		if ((value > 0) && (value < 30)) {
			if (value > 0 && value <= 5) {
				vipBadge = new LabeledButton("VIP " + value, "vip-1to5", 0.6f, -1);
	
			} else if (value > 5 && value <= 10) {
				vipBadge = new LabeledButton("VIP " + value, "vip-6to10", 0.6f, -1);
	
			} else if (value > 10 && value <= 15) {
				vipBadge = new LabeledButton("VIP " + value, "vip-11den15", 0.6f, -1);
	
			} else if (value > 15 && value <= 20) {
				vipBadge = new LabeledButton("VIP " + value, "vip-16den20", 0.6f, -1);
	
			} else if (value > 20) {
				vipBadge = new LabeledButton("VIP " + value, "vip-tren20", 0.6f, -1972296705);
				vipStar = new Image(Assets.instance.skin.getDrawable("db-star-vip"));
				vipStar.setScale(scale);
				vipStar.setPosition(1115, 565);
				window.addActor(vipStar);
			}
	
			vipBadge.setPosition(1110, 545);
			vipBadge.setOrigin(Align.center);
			vipBadge.setScale(scale);
			window.addActor(vipBadge);
		}
	}

	public InputFormGroup getRoomList() {
		return roomList;
	}

	public ScrollTextPanel getInfoPanel() {
		return infoPanel;
	}

	public RecordPanel getHistoryPanel() {
		return historyPanel;
	}

	/**
	 * Moves the host's shared toastMenu to (840, 400) and parents it to this window when one
	 * exists, since addActor takes it from any previous parent. It then sets the loading state and
	 * visibility and raises the toast above its siblings.
	 */
	public void setLoadingVisible(boolean visible) {
		session.toastMenu.setPosition(840, 400);

		if(window != null)
			window.addActor(session.toastMenu);
		session.toastMenu.setLoading(visible);
		session.toastMenu.setVisible(visible);
		session.toastMenu.toFront();
	}
}
