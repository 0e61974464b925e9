/*
 * Builds and runs the account sign-up screen: show lays out decorative art, three text fields and
 * buttons on the main stage, and render drives both stages and then polls server messages each
 * frame. A register click goes through submitRegistration, which checks the fields locally and
 * sends the request with a platform code and device id. Replies collect in the shared
 * GameConfig.messageBatch; processPendingMessages drains it under its lock and handleResponses
 * routes each message by its mid. Success copies server feature flags into GameConfig, saves the
 * login and switches to HomeScreen.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.GameSettings;
import callavo.gamedoithuong.online.LoginMessageHandler;
import callavo.gamedoithuong.online.MainGame;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.input.ScreenBackKeyListener;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.LoginResponse;
import callavo.gamedoithuong.online.response.OpenIdLoginResponse;
import callavo.gamedoithuong.online.response.RegisterResponse;
import callavo.gamedoithuong.online.ui.FlyingChipsGroup;
import callavo.gamedoithuong.online.ui.LoginLogoGroup;
import callavo.gamedoithuong.online.ui.OrbitingSprite;
import callavo.gamedoithuong.online.ui.RollingSpinner;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.actions.ActionFactory;
import callavo.gamedoithuong.online.ui.listeners.KeyboardHelper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Vector;
import com.badlogic.gdx.utils.Align;

/**
 * Keeps the entered credentials in fields so the reply handlers can store and reuse them when the
 * server's answer arrives frames later.
 */
public class SignUpScreen extends BaseGameScreen {

    private Image registerButton;
    private Image facebookButton;
    private RollingSpinner loginBanner;
    private OrbitingSprite sparkleEffect;
    private FlyingChipsGroup cornerDecor;
    private Image formFrame;
    private Image coinBackground;
    private Image logoIcon;
    private LoginLogoGroup logoPanel;
    /**
     * Package-private, like the two fields below, so the keyboard listeners in this package can
     * read each field and its text.
     */
    TextField passwordField;
    TextField usernameField;
    TextField confirmPasswordField;
    /**
     * Set together with username in submitRegistration and copied into GameSettings when a 1115
     * reply reports code 1.
     */
    private String password;
    /**
     * Overwritten by submitRegistration before any request is sent; the reply handlers read this
     * value, not the text field's current contents.
     */
    private String username = "sigup";
    /**
     * This initializer runs after the BaseGameScreen constructor returns, so it sees whatever
     * stages that constructor assigned; the keyboard listeners reach the helper through this
     * package-private field.
     */
    KeyboardHelper inputController = new KeyboardHelper(super.mainStage, super.overlayStage);

    @Override
    public InputProcessor getInputProcessor() {

        // A new LoginScreen is built on every call; the back-key listener uses it as the screen to
        // return to.
        ScreenBackKeyListener backKeyListener = new ScreenBackKeyListener(super.gameApp, new LoginScreen(super.gameApp));
        // The overlay stage gets events first, then the main stage, then the back-key listener.
        return new InputMultiplexer(super.overlayStage, super.mainStage, backKeyListener);
    }

    /**
     * Builds nothing itself; the whole layout is created in show.
     */
    public SignUpScreen(ScreenTransitionGame game) {
        super(game);
    }

    /**
     * Calls setupStage first, which clears the main stage, so showing the screen again rebuilds
     * the layout instead of stacking copies. Actors draw in the order added, so later ones cover
     * earlier ones: the form frame and coin art sit above the background pieces, and
     * addInputFields, called last, puts the fields, buttons and labels on top.
     */
    @Override
    public void show() {
        setupStage();
        Image preserved = new Image(Assets.instance.textures.loginArt);
        preserved.addListener(new KeyboardHideClickListener(this));
        preserved.setPosition(120.0f, 0.0f);
        super.mainStage.addActor(preserved);
        Image lightImage = new Image(Assets.instance.skin.getDrawable("mini/login-light"));
        lightImage.setOrigin(2);
        lightImage.setScale(2.6f);
        // Two endless actions run in parallel: a rotation of +30, -60, +30 degrees over 7 seconds
        // that ends where it began, and an opacity pulse between half and full, one cycle per
        // second.
        lightImage.addAction(Actions.parallel(Actions.forever(Actions.sequence(Actions.rotateBy(30.0f, 2.0f), Actions.rotateBy(-60.0f, 3.0f), Actions.rotateBy(30.0f, 2.0f))), Actions.forever(Actions.sequence(Actions.alpha(0.5f, 0.5f), Actions.alpha(1.0f, 0.5f)))));
        lightImage.setPosition(1300.0f, 600.0f);
        super.mainStage.addActor(lightImage);
        Image preserved1 = new Image(Assets.instance.skin.getDrawable("mini/login-light"));
        // This light swings -30, +60, -30 degrees over 9 seconds; its opacity fades to 0.3 over 4
        // s, returns over 2 s, then flickers through four 0.05 s steps, a 6.2 s cycle.
        preserved1.addAction(Actions.parallel(Actions.forever(Actions.sequence(Actions.rotateBy(-30.0f, 3.0f), Actions.rotateBy(60.0f, 3.0f), Actions.rotateBy(-30.0f, 3.0f))), Actions.forever(Actions.sequence(Actions.alpha(0.3f, 4.0f), Actions.alpha(1.0f, 2.0f), Actions.alpha(0.0f, 0.05f), Actions.alpha(0.8f, 0.05f), Actions.alpha(0.0f, 0.05f), Actions.alpha(1.0f, 0.05f)))));
        preserved1.setPosition(900.0f, 600.0f);
        preserved1.setScale(2.6f);
        preserved1.setOrigin(2);
        super.mainStage.addActor(preserved1);
        loginBanner = new RollingSpinner();
        loginBanner.setPosition(620.0f, 130.0f);
        super.mainStage.addActor(loginBanner);
        cornerDecor = new FlyingChipsGroup();
        super.mainStage.addActor(cornerDecor);
        cornerDecor.setPosition(50.0f, -150.0f);
        Image img = new Image(Assets.instance.skin.getDrawable("login-rem-ngang"));
        img.setPosition(0.0f, 1037.0f);
        super.mainStage.addActor(img);
        TextureRegion dr = Assets.instance.skin.getRegion("login-rem");
        Image img1 = new Image(dr);
        // The flip is applied to a copy, so dr and img1 keep the unmirrored art while preserved2
        // shows the mirrored piece on the right.
        TextureRegion dr1 = new TextureRegion(dr);
        dr1.flip(true, false);
        Image preserved2 = new Image(dr1);
        img1.setPosition(0.0f, 660.0f);
        preserved2.setPosition(1660.0f, 625.0f);
        super.mainStage.addActor(img1);
        super.mainStage.addActor(preserved2);
        logoIcon = new Image(Assets.instance.skin.getDrawable("login-logo-icon"));
        // Rocks -30 then +30 degrees, 3 s each, returning to its start every 6 s.
        logoIcon.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(-30.0f, 3.0f), Actions.rotateBy(30.0f, 3.0f))));
        logoIcon.setPosition(1165.0f, 770.0f);
        super.mainStage.addActor(logoIcon);
        logoPanel = new LoginLogoGroup();
        logoPanel.setPosition(850.0f, 790.0f);
        super.mainStage.addActor(logoPanel);
        // The frame is added before addInputFields runs, so the input backgrounds and fields draw
        // over it.
        formFrame = new Image(Assets.instance.skin.getDrawable("login-khung-dangnhap"));
        formFrame.setPosition(773.0f, 122.0f);
        super.mainStage.addActor(formFrame);
        sparkleEffect = new OrbitingSprite(1064.0f, 683.0f, 85.0f, 10.0f, "mini/db-tx-sparkle", 1, 1);
        sparkleEffect.setPosition(1260.0f, 412.0f);
        super.mainStage.addActor(sparkleEffect);
        coinBackground = new Image(Assets.instance.skin.getDrawable("login-coin-bg"));
        coinBackground.setPosition(710.0f, 70.0f);
        super.mainStage.addActor(coinBackground);
        addInputFields();
    }

    /**
     * Each stage is acted, has its viewport applied and is drawn, in that order; the overlay stage
     * goes second so it draws over the main stage. Message handling, the connection warning and
     * auto-save then run with the same delta every frame.
     */
    @Override
    public void render(float delta) {
        // Sets opaque white as the colour the frame is cleared to before either stage draws.
        Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        Gdx.gl.glClear(16384);
        super.mainStage.act(delta);
        super.mainStage.getViewport().apply();
        super.mainStage.draw();
        super.overlayStage.act(delta);
        super.overlayStage.getViewport().apply();
        super.overlayStage.draw();
        processPendingMessages();
        tickConnectionWarning(delta);
        autoSaveTick(delta);
    }

    /**
     * Removes every actor from the main stage, then adds a design-sized Stack holding the
     * background table. Input is pointed straight at mainStage here; getInputProcessor builds the
     * wider multiplexer separately.
     */
    private void setupStage() {
        super.mainStage.clear();
        Stack stack = new Stack();
        stack.setSize(AppConfig.designWidth, AppConfig.designHeight);
        Gdx.input.setInputProcessor(super.mainStage);
        Table table = createBackground();
        // The table must be touchable for its two keyboard-hide listeners to receive taps on empty
        // background.
        table.setTouchable(Touchable.enabled);
        // Together with the listener added in createBackground, one tap on the background runs two
        // keyboard-hide listeners.
        table.addListener(new StackKeyboardHideListener(this));
        stack.add(table);
        super.mainStage.addActor(stack);
    }

    /**
     * Three identical 960 by 107 backgrounds sit at y 642, 513 and 389, 129 then 124 apart. Each
     * text field uses the same y, starts 16 units further right at x 840 and is 4 units narrower,
     * so its text begins inside the box.
     */
    private void addInputFields() {
        Image usernameBg = new Image(Assets.getPatchDrawable("login-form-input"));
        usernameBg.setWidth(960.0f);
        usernameBg.setHeight(107.0f);
        usernameBg.setPosition(824.0f, 642.0f);
        super.mainStage.addActor(usernameBg);
        Image passwordBg = new Image(Assets.getPatchDrawable("login-form-input"));
        passwordBg.setWidth(960.0f);
        passwordBg.setHeight(107.0f);
        passwordBg.setPosition(824.0f, 513.0f);
        super.mainStage.addActor(passwordBg);
        Image emailBg = new Image(Assets.getPatchDrawable("login-form-input"));
        emailBg.setWidth(960.0f);
        emailBg.setHeight(107.0f);
        emailBg.setPosition(824.0f, 389.0f);
        super.mainStage.addActor(emailBg);
        // One style object is shared by all three fields, so a later change to it changes every
        // field at once.
        TextField.TextFieldStyle fieldStyle = new TextField.TextFieldStyle();
        fieldStyle.font = Assets.instance.getFont("roboto-font");
        fieldStyle.fontColor = new Color(-1);
        fieldStyle.cursor = Assets.instance.skin.newDrawable("text-cusor", Color.GREEN);
        fieldStyle.cursor.setMinWidth(2.0f);
        fieldStyle.messageFont = Assets.instance.getFont("roboto-font");
        fieldStyle.messageFontColor = new Color(2104985599);

        // Fields start empty; the localized message text shows as a placeholder while a field has
        // no input.
        usernameField = new TextField("", fieldStyle);
        usernameField.setMessageText(Assets.getString("login-name"));
        // Each field gets its own OnscreenKeyboard, replacing the TextField default, so a tap
        // reaches the keyboard helper along with that field.
        usernameField.setOnscreenKeyboard(new UsernameKeyboardListener(this));
        usernameField.setWidth(956.0f);
        usernameField.setHeight(107.0f);
        usernameField.setPosition(840.0f, 642.0f);
        super.mainStage.addActor(usernameField);

        passwordField = new TextField("", fieldStyle);
        // Only the displayed text is masked with '*'; getText still returns the typed characters,
        // which submitRegistration reads.
        passwordField.setPasswordMode(true);
        passwordField.setPasswordCharacter('*');
        passwordField.setMessageText(Assets.getString("su-mk"));
        passwordField.setOnscreenKeyboard(new PasswordKeyboardListener(this));
        passwordField.setWidth(956.0f);
        passwordField.setHeight(107.0f);
        passwordField.setPosition(840.0f, 513.0f);
        super.mainStage.addActor(passwordField);

        confirmPasswordField = new TextField("", fieldStyle);
        confirmPasswordField.setPasswordMode(true);
        confirmPasswordField.setPasswordCharacter('*');
        confirmPasswordField.setMessageText(Assets.getString("su-nlmk"));
        confirmPasswordField.setOnscreenKeyboard(new ConfirmPasswordKeyboardListener(this));
        confirmPasswordField.setWidth(956.0f);
        confirmPasswordField.setHeight(107.0f);
        confirmPasswordField.setPosition(840.0f, 389.0f);
        super.mainStage.addActor(confirmPasswordField);
        registerButton = ImageFactory.createImage("btn-regis");
        // A click runs submitRegistration through RegisterClickListener.
        registerButton.addListener(new RegisterClickListener(this));
        registerButton.setPosition(822.0f, 250.0f);
        super.mainStage.addActor(registerButton);
        facebookButton = ImageFactory.createImage("btn-fb-login");
        facebookButton.addListener(new TouchDownListener(this));
        facebookButton.setPosition(1322.0f, 250.0f);
        super.mainStage.addActor(facebookButton);
        Image backButton = ImageFactory.createImage("quaylai-btn");
        backButton.addListener(new TransitionClickListener2(this));
        backButton.setPosition(680.0f, 676.0f);
        super.mainStage.addActor(backButton);

        // Everything in this block is footer text; an exception anywhere in it is caught and
        // ignored, so labels after the failing one are not added while the form above stays
        // usable.
        try {

            // The game id label appears only when gameId is non-null and non-empty.
            if (GameConfig.gameId != null && !GameConfig.gameId.equals("")) {
                Label lbl = new Label(Assets.getString("lg-hl") + " " + GameConfig.gameId, Assets.instance.skin, "roboto-font", new Color(-1263747841));
                lbl.setFontScale(1.0f);
                lbl.setWidth(484.0f);
                lbl.setHeight(74.0f);
                lbl.setAlignment(Align.center);
                lbl.setPosition(850.0f, 0.0f);
                super.mainStage.addActor(lbl);
            }

            // The host label appears only for values starting with "http"; clicks on it go to
            // OpenUrlClickListener2.
            if (GameConfig.lobbyHost != null && GameConfig.lobbyHost.startsWith("http")) {
                Label lbl = new Label(GameConfig.lobbyHost, Assets.instance.skin, "roboto-font", new Color(-1263747841));
                lbl.addListener(new OpenUrlClickListener2(this));
                lbl.setFontScale(1.0f);
                lbl.setWidth(508.0f);
                lbl.setHeight(74.0f);
                lbl.setPosition(1413.0f, 0.0f);
                lbl.setWrap(true);
                lbl.setAlignment(Align.left);
                super.mainStage.addActor(lbl);
            }

            // The version label is added after the two optional labels, in every case where they
            // did not throw.
            Label versionLbl = new Label(Assets.getString("su-ver") + " " + AppConfig.versionName, Assets.instance.skin, "roboto-font", new Color(-1));
            versionLbl.setPosition(20.0f, 0.0f);
            versionLbl.setWidth(292.0f);
            versionLbl.setHeight(74.0f);
            versionLbl.setAlignment(Align.center);
            super.mainStage.addActor(versionLbl);
        } catch (Exception e) {
        }
    }

    /**
     * The table fills its parent Stack; the listener added here hides the keyboard on taps outside
     * the fields.
     */
    private Table createBackground() {
        Table table = new Table();
        table.setFillParent(true);
        table.setBackground(new TextureRegionDrawable(Assets.instance.textures.background));
        table.addListener(new TableKeyboardHideListener(this));
        return table;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: empty
     * username, empty password, length outside 6 to 24, no digit or no letter, then a confirmation
     * mismatch. For example "abc12" fails on length, "abcdefg" fails isValidPassword, and "abc123"
     * with confirmation "abc124" fails the match. The username and password fields are overwritten
     * even when a check fails.
     */
    public void submitRegistration() {
        username = usernameField.getText();
        password = passwordField.getText();
        String nlmk = confirmPasswordField.getText();
        String loginType = "0";
        if (username != null && !username.equals("")) {
            if (password != null && !password.equals("")) {
                // Both ends are accepted: 6 and 24 characters pass, 5 and 25 do not.
                if (password.length() >= 6 && password.length() <= 24) {
                    if (!isValidPassword(password)) {
                        showToast(Assets.getString("su-mkpbg"), 100, 820, true);
                    } else if (!password.equals(nlmk)) {
                        showToast(Assets.getString("su-mkxnkcx"), 100, 820, true);
                    } else {
                        // The pulse is visual only; the request is sent in this same call.
                        registerButton.addAction(ActionFactory.createPulse(1.5f));
                        // Maps the platform to a login-type code: Android "0", iOS "1", Desktop
                        // "3"; any other type keeps the "0" set at the start.
                        Application.ApplicationType appType = Gdx.app.getType();
                        switch (appType) {
                            case Android: {
                                loginType = "0";
                                break;
                            }
                            case iOS: {
                                loginType = "1";
                                break;
                            }
                            case Desktop: {
                                loginType = "3";
                                break;
                            }
                        }
                        // The string code is parsed back to an int; an empty string fills the
                        // isMobileDevice slot and AppConfig.configRevision is sent as the version
                        // code.
                        sendRegister(username, password, Integer.valueOf(loginType).intValue(), "", AppConfig.configRevision);
                    }
                } else {
                    showToast(Assets.getString("su-mkpt"), 100, 820, true);
                }
            } else {
                showToast(Assets.getString("su-mkkddt"), 100, 820, true);
            }
        } else {
            showToast(Assets.getString("su-tkddt"), 100, 820, true);
        }
    }

    /**
     * Requires at least one ASCII digit and one ASCII letter anywhere in the string; accented
     * letters or other scripts do not count, and a null argument throws. "a1" passes here because
     * length is checked separately in submitRegistration.
     */
    public static boolean isValidPassword(String password) {
        return password.matches(".*[0-9].*") && password.matches(".*[a-zA-Z].*") ? true : false;
    }

    /**
     * Adds the id from getDeviceId and passes everything to RequestFactory.sendLogin; the reply
     * comes back later through processPendingMessages, not as a return value.
     */
    public void sendRegister(String userName, String password, int loginType, String isMobileDevice, int versionCode) {
        RequestFactory.sendLogin(userName, password, loginType, isMobileDevice, versionCode, getDeviceId());
    }

    /**
     * The flag and batch are shared static state in GameConfig. The flag is cleared before
     * handling, so a message flagged afterwards is picked up on a following frame. The batch is
     * handled and then cleared while its lock is held, so Vector additions from other threads wait
     * until it has been emptied.
     */
    @Override
    public void processPendingMessages() {
        super.processPendingMessages();
        if (GameConfig.messagesWaiting) {
            GameConfig.messagesWaiting = false;
            synchronized (GameConfig.messageBatch) {
                handleResponses(GameConfig.messageBatch);
                GameConfig.messageBatch.clear();
            }
        }
    }

    /**
     * Routes each message by its integer mid: 1115 builds a RegisterResponse, 1000 goes to
     * handleRegisterResult, 2007 to handleLoginResult, and any other mid is skipped. Locking
     * messages again is allowed because Java monitors are reentrant for the holding thread. An
     * exception from any message is printed and ends the loop, so later messages in that batch go
     * unhandled yet are still cleared by processPendingMessages.
     */
    public void handleResponses(Vector<ServerMessage> messages) {
        try {
            synchronized (messages) {
                for (ServerMessage json : messages) {
                    if (json.getInt("mid") == 1115) {
                        RegisterResponse resp = new RegisterResponse(json);
                        switch (resp.getCode()) {
                            case 1: {
                                // On success the username and password captured at submit time
                                // become the remembered login, and a connect request using the
                                // saved login type is sent at once.
                                GameConfig.lastLogin = username;
                                GameConfig.ready = true;
                                GameSettings.instance.userName = username;
                                GameSettings.instance.password = password;
                                ScreenTransitionGame.NetworkSender.send(RequestFactory.buildConnectRequest(username, password, GameSettings.instance.loginType, ""));
                                // falls through: the server message is shown in every case
                            }
                            default: {
                                showToast(resp.getMessage(), 100, 820, true);
                                break;
                            }

                        }
                    } else if (json.getInt("mid") == 1000) {
                        handleRegisterResult(json);
                    } else {
                        if (json.getInt("mid") != 2007)
                            continue;
                        handleLoginResult(json);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A login reply with code -3 opens a wait dialog, 1 applies the account settings and starts
     * the game, 2 does nothing, and any other code shows the server's message. A parse error or
     * null value is caught and printed, leaving the screen unchanged.
     */
    public void handleLoginResult(ServerMessage jsonReader) {
        try {
            OpenIdLoginResponse loginInfo = new OpenIdLoginResponse(jsonReader);
            switch (loginInfo.getCode()) {
                case -3: {
                    showWaitDialog(Assets.getString("lg-mess1"), true, true);
                    break;
                }
                case 1: {
                    // Each beforePipe and afterPipe pair fills a feature flag and its matching
                    // message from the same server value, so adding a feature needs both
                    // assignments here and again in handleRegisterResult.
                    MainGame.debugEnabled = true;
                    GameConfig.allowAdvanceCash = beforePipe(loginInfo.getAllowAdvanceCash());
                    GameConfig.allowAdvanceCashMessage = afterPipe(loginInfo.getAllowAdvanceCash());
                    GameConfig.allowAgent = beforePipe(loginInfo.getAllowAgent());
                    GameConfig.allowAgentMessage = afterPipe(loginInfo.getAllowAgent());
                    GameConfig.allowAward = beforePipe(loginInfo.getAllowAward());
                    GameConfig.allowAwardMessage = afterPipe(loginInfo.getAllowAward());
                    GameConfig.allowCardCharge = beforePipe(loginInfo.getAllowCardCharge());
                    GameConfig.allowCardChargeMessage = afterPipe(loginInfo.getAllowCardCharge());
                    GameConfig.allowCashTransfer = beforePipe(loginInfo.getAllowCashTransfer());
                    GameConfig.allowCashTransferMessage = afterPipe(loginInfo.getAllowCashTransfer());
                    GameConfig.allowChat = beforePipe(loginInfo.getAllowChat());
                    GameConfig.allowChatMessage = afterPipe(loginInfo.getAllowChat());
                    GameConfig.allowConvertActionPoint = beforePipe(loginInfo.getAllowConvertActionPoint());
                    GameConfig.allowConvertActionPointMessage = afterPipe(loginInfo.getAllowConvertActionPoint());
                    GameConfig.allowEvent = beforePipe(loginInfo.getAllowEvent());
                    GameConfig.allowEventMessage = afterPipe(loginInfo.getAllowEvent());
                    GameConfig.allowGiftcode = beforePipe(loginInfo.getAllowGiftcode());
                    GameConfig.allowGiftcodeMessage = afterPipe(loginInfo.getAllowGiftcode());
                    GameConfig.allowIapCharge = beforePipe(loginInfo.getAllowIapCharge());
                    GameConfig.allowIapChargeMessage = afterPipe(loginInfo.getAllowIapCharge());
                    GameConfig.allowInboxBtn = beforePipe(loginInfo.getAllowInboxBtn());
                    GameConfig.allowInboxBtnMessage = afterPipe(loginInfo.getAllowInboxBtn());
                    GameConfig.allowBonus = beforePipe(loginInfo.getAllowBonus());
                    GameConfig.allowBonusMessage = afterPipe(loginInfo.getAllowBonus());
                    GameConfig.allowNotification = beforePipe(loginInfo.getAllowNotification());
                    GameConfig.allowNotificationMessage = afterPipe(loginInfo.getAllowNotification());
                    GameConfig.allowOtp = beforePipe(loginInfo.getAllowOtp());
                    GameConfig.allowOtpMessage = afterPipe(loginInfo.getAllowOtp());
                    GameConfig.allowRecharge = beforePipe(loginInfo.getAllowRecharge());
                    GameConfig.allowRechargeMessage = afterPipe(loginInfo.getAllowRecharge());
                    GameConfig.allowSecure = beforePipe(loginInfo.getAllowSecure());
                    GameConfig.allowSecureMessage = afterPipe(loginInfo.getAllowSecure());
                    GameConfig.allowSmsCharge = beforePipe(loginInfo.getAllowSmsCharge());
                    GameConfig.allowSmsChargeMessage = afterPipe(loginInfo.getAllowSmsCharge());
                    GameConfig.allowTableMoney = beforePipe(loginInfo.getAllowTableMoney());
                    GameConfig.allowTableMoneyMessage = afterPipe(loginInfo.getAllowTableMoney());
                    GameConfig.allowVipPolicy = beforePipe(loginInfo.getAllowVipPolicy());
                    GameConfig.allowVipPolicyMessage = afterPipe(loginInfo.getAllowVipPolicy());
                    GameConfig.showRanking = beforePipe(loginInfo.getShowRanking());
                    GameConfig.showRankingMessage = afterPipe(loginInfo.getShowRanking());
                    GameConfig.showActivePopup = beforePipe(loginInfo.getShowActivePopup());
                    GameConfig.showActivePopupMessage = afterPipe(loginInfo.getShowActivePopup());
                    // These four values are copied as they are, with no pipe split.
                    GameConfig.pendingCount = loginInfo.getDisplayTableMod();
                    GameConfig.turnIndex = loginInfo.getShowMuster();
                    GameConfig.pendingIndex = loginInfo.getPasswordChanged();
                    GameConfig.hasRoomLock = loginInfo.getShowTxmn();
                    // If getFbFanpage returns null, trim throws, the catch prints it and
                    // handleLoginInfo and startGame are skipped.
                    GameConfig.fbFanpage = loginInfo.getFbFanpage().trim();
                    LoginMessageHandler.handleLoginInfo(loginInfo, GameSettings.instance.loginType);
                    startGame();
                    break;
                }
                // No break here: after the toast, control runs into case 2, whose break ends the
                // switch.
                default: {
                    showToast(loginInfo.getMessage(), 100, 600, true);
                }
                case 2: {
                    break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the keyboard, resets GameConfig.ready, saves the login and then replaces this screen
     * with a new HomeScreen; handleRegisterResult repeats these same steps inline.
     */
    public void startGame() {
        Gdx.input.setOnscreenKeyboardVisible(false);
        GameConfig.ready = false;
        MainGame.debugEnabled = true;
        GameSettings.instance.saveLogin();
        super.gameApp.showScreen(new HomeScreen(super.gameApp));
    }

    /**
     * Applies the same flag copying as handleLoginResult but from a LoginResponse, whose getters
     * differ slightly (getAllowIAPCharge, isShowTxmn), and hands off to
     * LoginMessageHandler.handleLogin. Only code 1 proceeds; every other code shows the server's
     * message.
     */
    public void handleRegisterResult(ServerMessage json) {
        try {
            LoginResponse loginInfo = new LoginResponse(json);
            switch (loginInfo.getCode()) {
                case 1: {
                    MainGame.debugEnabled = true;
                    GameConfig.allowAdvanceCash = beforePipe(loginInfo.getAllowAdvanceCash());
                    GameConfig.allowAdvanceCashMessage = afterPipe(loginInfo.getAllowAdvanceCash());
                    GameConfig.allowAgent = beforePipe(loginInfo.getAllowAgent());
                    GameConfig.allowAgentMessage = afterPipe(loginInfo.getAllowAgent());
                    GameConfig.allowAward = beforePipe(loginInfo.getAllowAward());
                    GameConfig.allowAwardMessage = afterPipe(loginInfo.getAllowAward());
                    GameConfig.allowCardCharge = beforePipe(loginInfo.getAllowCardCharge());
                    GameConfig.allowCardChargeMessage = afterPipe(loginInfo.getAllowCardCharge());
                    GameConfig.allowCashTransfer = beforePipe(loginInfo.getAllowCashTransfer());
                    GameConfig.allowCashTransferMessage = afterPipe(loginInfo.getAllowCashTransfer());
                    GameConfig.allowChat = beforePipe(loginInfo.getAllowChat());
                    GameConfig.allowChatMessage = afterPipe(loginInfo.getAllowChat());
                    GameConfig.allowConvertActionPoint = beforePipe(loginInfo.getAllowConvertActionPoint());
                    GameConfig.allowConvertActionPointMessage = afterPipe(loginInfo.getAllowConvertActionPoint());
                    GameConfig.allowEvent = beforePipe(loginInfo.getAllowEvent());
                    GameConfig.allowEventMessage = afterPipe(loginInfo.getAllowEvent());
                    GameConfig.allowGiftcode = beforePipe(loginInfo.getAllowGiftcode());
                    GameConfig.allowGiftcodeMessage = afterPipe(loginInfo.getAllowGiftcode());
                    GameConfig.allowIapCharge = beforePipe(loginInfo.getAllowIAPCharge());
                    GameConfig.allowIapChargeMessage = afterPipe(loginInfo.getAllowIAPCharge());
                    GameConfig.allowInboxBtn = beforePipe(loginInfo.getAllowInboxBtn());
                    GameConfig.allowInboxBtnMessage = afterPipe(loginInfo.getAllowInboxBtn());
                    GameConfig.allowBonus = beforePipe(loginInfo.getAllowBonus());
                    GameConfig.allowBonusMessage = afterPipe(loginInfo.getAllowBonus());
                    GameConfig.allowNotification = beforePipe(loginInfo.getAllowNotification());
                    GameConfig.allowNotificationMessage = afterPipe(loginInfo.getAllowNotification());
                    GameConfig.allowOtp = beforePipe(loginInfo.getAllowOtp());
                    GameConfig.allowOtpMessage = afterPipe(loginInfo.getAllowOtp());
                    GameConfig.allowRecharge = beforePipe(loginInfo.getAllowRecharge());
                    GameConfig.allowRechargeMessage = afterPipe(loginInfo.getAllowRecharge());
                    GameConfig.allowSecure = beforePipe(loginInfo.getAllowSecure());
                    GameConfig.allowSecureMessage = afterPipe(loginInfo.getAllowSecure());
                    GameConfig.allowSmsCharge = beforePipe(loginInfo.getAllowSmsCharge());
                    GameConfig.allowSmsChargeMessage = afterPipe(loginInfo.getAllowSmsCharge());
                    GameConfig.allowTableMoney = beforePipe(loginInfo.getAllowTableMoney());
                    GameConfig.allowTableMoneyMessage = afterPipe(loginInfo.getAllowTableMoney());
                    GameConfig.allowVipPolicy = beforePipe(loginInfo.getAllowVipPolicy());
                    GameConfig.allowVipPolicyMessage = afterPipe(loginInfo.getAllowVipPolicy());
                    GameConfig.showRanking = beforePipe(loginInfo.getShowRanking());
                    GameConfig.showRankingMessage = afterPipe(loginInfo.getShowRanking());
                    GameConfig.showActivePopup = beforePipe(loginInfo.getShowActivePopup());
                    GameConfig.showActivePopupMessage = afterPipe(loginInfo.getShowActivePopup());
                    GameConfig.pendingCount = loginInfo.getDisplayTableMod();
                    GameConfig.turnIndex = loginInfo.getShowMuster();
                    GameConfig.pendingIndex = loginInfo.getPasswordChanged();
                    GameConfig.hasRoomLock = loginInfo.isShowTxmn();
                    // As in handleLoginResult, a null fan page value throws here and the catch
                    // skips everything after it.
                    GameConfig.fbFanpage = loginInfo.getFbFanpage().trim();
                    LoginMessageHandler.handleLogin(loginInfo, GameSettings.instance.loginType);
                    // These five steps match startGame one for one.
                    Gdx.input.setOnscreenKeyboardVisible(false);
                    GameConfig.ready = false;
                    MainGame.debugEnabled = true;
                    GameSettings.instance.saveLogin();
                    super.gameApp.showScreen(new HomeScreen(super.gameApp));
                    break;
                }
                default: {
                    showToast(loginInfo.getMessage(), 100, 600, true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On desktop, returns the hardware address of the interface bound to the local host address,
     * two uppercase hex digits per byte with no separators; bytes 0x0A and 0xF3 give "0AF3". A
     * failed lookup, a missing interface or a missing hardware address gives the empty string.
     * Android and iOS return ScreenTransitionGame.displayName, and any other platform gets the
     * empty string.
     */
    public String getDeviceId() {
        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            StringBuilder sb = new StringBuilder();
            try {
                NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
                byte[] mac = networkInterface == null ? null : networkInterface.getHardwareAddress();
                if (mac != null) {
                    for (int i = 0; i < mac.length; i += 1) {
                        // Byte values format as unsigned, so a byte of -1 prints as "FF"; the %s
                        // argument is empty in both branches, so nothing is placed between the
                        // pairs.
                        sb.append(String.format("%02X%s", new Object[]{Byte.valueOf(mac[i]), i < mac.length - 1 ? "" : ""}));
                    }
                }
                sb.toString();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (SocketException e) {
                e.printStackTrace();
            }

            // Every caught lookup error is thrown before the loop appends anything, so in that
            // case sb is still empty here.
            return sb.toString();
        } else if (Gdx.app.getType() == Application.ApplicationType.Android) {
            return ScreenTransitionGame.displayName;
        } else {
            if (Gdx.app.getType() == Application.ApplicationType.iOS) {
                return ScreenTransitionGame.displayName;
            }

        }

        return "";
    }
}
