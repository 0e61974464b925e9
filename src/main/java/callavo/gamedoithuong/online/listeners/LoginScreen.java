/*
 * Builds and runs the login screen: show lays out art, animated effects, the name and password
 * fields and the buttons on mainStage, and render draws both stages each frame before handling
 * queued server messages. Progress is held in loginState: 0 until the socket connects, 1 once
 * client info is sent, and 2 after a mid 99 reply is accepted by handlePlayerList. At state 2
 * render may log in by itself, by saved credentials, a device request or FacebookHelper sign-in
 * depending on GameSettings.loginType, once tickConnectionWarning has set MainGame.soundEnabled.
 * Messages arrive through GameConfig.messageBatch; mid 1000 and 2007 replies with code 1 copy the
 * server's feature flags into GameConfig and switch to HomeScreen through goToHome.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.FacebookHelper;
import callavo.gamedoithuong.online.GameSettings;
import callavo.gamedoithuong.online.LoginMessageHandler;
import callavo.gamedoithuong.online.MainGame;
import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.network.SocketClient;
import callavo.gamedoithuong.online.input.ExitDialogKeyListener;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.game.render.FadeTransition;
import callavo.gamedoithuong.online.model2.CardSlot;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.LoadConfigResponse;
import callavo.gamedoithuong.online.response.LoginResponse;
import callavo.gamedoithuong.online.response.OpenIdLoginResponse;
import callavo.gamedoithuong.online.response.TextResponse;
import callavo.gamedoithuong.online.ui.FlyingChipsGroup;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.LoadingBanner;
import callavo.gamedoithuong.online.ui.LoadingIndicator;
import callavo.gamedoithuong.online.ui.LoginLogoGroup;
import callavo.gamedoithuong.online.ui.OrbitingSprite;
import callavo.gamedoithuong.online.ui.RollingSpinner;
import callavo.gamedoithuong.online.ui.actions.ActionFactory;
import callavo.gamedoithuong.online.ui.listeners.KeyboardHelper;
import callavo.gamedoithuong.online.ui.listeners.UpdateDialog;

import java.io.File;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;
import com.badlogic.gdx.utils.Align;

public class LoginScreen extends BaseGameScreen {
    private LoginLogoGroup titleEmblem;
    private Image formFrame;
    private Image logoIcon;
    private Image coinBackground;
    private Image loginButton;
    private Image loadingOverlay;
    private OrbitingSprite sparkleEffect;
    private RollingSpinner mascot;
    private FlyingChipsGroup particleEffect;
    private Image fbLoginButton;
    ImageButton autoLoginCheck;
    /**
     * Login progress: 0 before the client-info request, 1 after render sends it, 2 once
     * handlePlayerList accepts the reply; only state 2 lets render log in by itself.
     */
    private int loginState = 0;
    /**
     * Set true only by handlePlayerList when the reply has forceUpdate 0; with a forced update it
     * stays false, so the automatic login never starts.
     */
    private boolean autoLoginPending = false;
    TextField passwordField;
    TextField nameField;
    /**
     * Shown by handlePlayerList with show(true, true) when the server reports a nonzero
     * forceUpdate.
     */
    private UpdateDialog loginController;
    /**
     * Field initializers run after super(game) returns, so this gets whatever stages the base
     * constructor set up; its active flag later decides in tickConnectionWarning whether the
     * automatic login is re-armed.
     */
    KeyboardHelper connectionChecker = new KeyboardHelper(this.mainStage, this.overlayStage);

    public LoginScreen(ScreenTransitionGame game) {
        super(game);
        this.loginController = new UpdateDialog(this.mainStage, this.overlayStage, game, this);
        GameConfig.hasSpectators = false;
    }

    @Override
    public InputProcessor getInputProcessor() {
        // InputMultiplexer offers each event to its processors in order until one handles it, so
        // dialogs on overlayStage get input before the form on mainStage, and keys neither stage
        // takes reach the exit-dialog listener.
        ExitDialogKeyListener keyListener = new ExitDialogKeyListener(this.gameApp, this);
        return new InputMultiplexer(this.overlayStage, this.mainStage, keyListener);
    }

    @Override
    public void show() {
        // Created before setupInput but added to mainStage only near the end of show, so the clear
        // in setupInput cannot remove it.
        this.toastMenu = new LoadingIndicator();
        // setupInput clears mainStage and adds the background table first, so every actor added
        // below is drawn above it.
        this.setupInput();
        Image background = new Image(Assets.instance.textures.loginArt);
        background.addListener(new HideKeyboardListener(this));
        background.setPosition(120, 0);
        this.mainStage.addActor(background);
        Image light1 = new Image(Assets.instance.skin.getDrawable("mini/login-light"));
        light1.setOrigin(2);
        light1.setScale(2.6f);
        // Two forever loops run in parallel: a swing of +30, -60, +30 degrees over 7 seconds that
        // ends where it began, and a 1-second fade between half and full alpha.
        light1.addAction(Actions.parallel(Actions.forever(Actions.sequence(Actions.rotateBy(30.0f, 2.0f), Actions.rotateBy(-60.0f, 3.0f), Actions.rotateBy(30.0f, 2.0f))), Actions.forever(Actions.sequence(Actions.alpha(0.5f, 0.5f), Actions.alpha(1.0f, 0.5f)))));
        light1.setPosition(1300.0f, 600.0f);
        this.mainStage.addActor(light1);
        Image light2 = new Image(Assets.instance.skin.getDrawable("mini/login-light"));
        // Same kind of swing over 9 seconds; the fade cycle lasts 6.2 seconds (4 + 2 + 4 × 0.05)
        // and ends with four quick jumps between 0, 0.8 and full alpha that give a flicker.
        light2.addAction(Actions.parallel(Actions.forever(Actions.sequence(Actions.rotateBy(-30.0f, 3.0f), Actions.rotateBy(60.0f, 3.0f), Actions.rotateBy(-30.0f, 3.0f))), Actions.forever(Actions.sequence(Actions.alpha(0.3f, 4.0f), Actions.alpha(1.0f, 2.0f), Actions.alpha(0.0f, 0.05f), Actions.alpha(0.8f, 0.05f), Actions.alpha(0.0f, 0.05f), Actions.alpha(1.0f, 0.05f)))));
        light2.setPosition(900.0f, 600.0f);
        light2.setScale(2.6f);
        light2.setOrigin(2);
        this.mainStage.addActor(light2);
        this.mascot = new RollingSpinner();
        this.mascot.setPosition(620.0f, 130.0f);
        this.mainStage.addActor(this.mascot);
        this.particleEffect = new FlyingChipsGroup();
        this.mainStage.addActor(this.particleEffect);
        this.particleEffect.setPosition(50.0f, -150.0f);
        Image topStrip = new Image(Assets.instance.skin.getDrawable("login-rem-ngang"));
        topStrip.setPosition(0.0f, 1037.0f);
        this.mainStage.addActor(topStrip);
        this.logoIcon = new Image(Assets.instance.skin.getDrawable("login-logo-icon"));
        // Rocks 30 degrees one way and back again every 6 seconds.
        this.logoIcon.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(-30.0f, 3.0f), Actions.rotateBy(30.0f, 3.0f))));
        this.logoIcon.setPosition(1165.0f, 770.0f);
        this.mainStage.addActor(this.logoIcon);
        this.titleEmblem = new LoginLogoGroup();
        this.titleEmblem.setPosition(850.0f, 790.0f);
        this.mainStage.addActor(this.titleEmblem);
        this.formFrame = new Image(Assets.instance.skin.getDrawable("login-khung-dangnhap"));
        this.formFrame.setPosition(773.0f, 122.0f);
        this.mainStage.addActor(this.formFrame);
        this.sparkleEffect = new OrbitingSprite(1064.0f, 683.0f, 85.0f, 10.0f, "mini/db-tx-sparkle", 1, 1);
        this.sparkleEffect.setPosition(1260.0f, 412.0f);
        this.mainStage.addActor(this.sparkleEffect);
        this.coinBackground = new Image(Assets.instance.skin.getDrawable("login-coin-bg"));
        this.coinBackground.setPosition(710.0f, 70.0f);
        this.mainStage.addActor(this.coinBackground);
        // Text is the localized su-ver string, a space, then AppConfig.versionName, centered in a
        // 292 by 74 box at the bottom left.
        Label versionLabel = new Label(Assets.getString("su-ver") + " " + AppConfig.versionName, Assets.instance.skin, "roboto-font", new Color(-1));
        versionLabel.setPosition(20.0f, 0.0f);
        versionLabel.setWidth(292.0f);
        versionLabel.setHeight(74.0f);
        versionLabel.setAlignment(Align.center);
        this.mainStage.addActor(versionLabel);
        Random random = new Random();
        Music music = MusicManager.INSTANCE.getMusic();
        // Music starts only when none is playing, so a track already running is left alone; the
        // event passed is 0 or 1, chosen at random.
        if (music == null || !music.isPlaying()) {
            int choice = random.nextInt(2);
            MusicManager.INSTANCE.playSoundForEvent(choice);
        }
        Image registerButton = ImageFactory.createPulseImage("btn-regis", 0.8f, 0.1f);
        registerButton.addListener(new ActionClickListener(this));
        registerButton.setPosition(822.0f, 250.0f);
        this.mainStage.addActor(registerButton);
        // Two 617 by 107 input backgrounds, 139 units apart vertically; the text fields are placed
        // inside them, 24 units in from the left.
        Image inputBox1 = new Image(Assets.getPatchDrawable("login-form-input"));
        inputBox1.setWidth(617.0f);
        inputBox1.setHeight(107.0f);
        inputBox1.setPosition(826.0f, 639.0f);
        this.mainStage.addActor(inputBox1);
        Image inputBox2 = new Image(Assets.getPatchDrawable("login-form-input"));
        inputBox2.setWidth(617.0f);
        inputBox2.setHeight(107.0f);
        inputBox2.setPosition(826.0f, 500.0f);
        this.mainStage.addActor(inputBox2);
        // One style object is shared by both fields, so any change to it alters the name and
        // password fields alike.
        TextField.TextFieldStyle textStyle = new TextField.TextFieldStyle();
        textStyle.font = Assets.instance.getFont("roboto-font");
        textStyle.fontColor = new Color(-1);
        textStyle.cursor = Assets.instance.skin.newDrawable("text-cusor", Color.GREEN);
        textStyle.cursor.setMinWidth(2.0f);
        textStyle.messageFont = Assets.instance.getFont("roboto-font");
        textStyle.messageFontColor = new Color(2104985599);
        this.nameField = new TextField(null, textStyle);
        this.nameField.setMessageText(Assets.getString("login-name"));
        this.nameField.setWidth(590.0f);
        this.nameField.setHeight(80.0f);
        this.nameField.setOnscreenKeyboard(new ShowKeyboardListener(this));
        // Prefills the last saved user name; a null or empty value leaves the field showing its
        // message text instead.
        if (GameSettings.instance.userName != null && !GameSettings.instance.userName.equals("")) {
            this.nameField.setText(GameSettings.instance.userName);
        }
        this.nameField.setPosition(850.0f, 650.0f);
        this.mainStage.addActor(this.nameField);
        this.passwordField = new TextField(null, textStyle);
        // Only the display is masked with '*'; getText still returns the typed characters, which
        // render and login read.
        this.passwordField.setPasswordMode(true);
        this.passwordField.setPasswordCharacter('*');
        this.passwordField.setMessageText(Assets.getString("login-mk"));
        this.passwordField.setWidth(590.0f);
        this.passwordField.setHeight(80.0f);
        // Restoring the saved password this way is what lets render log in with loginType 0
        // without any typing.
        if (GameSettings.instance.password != null && !GameSettings.instance.password.equals("")) {
            this.passwordField.setText(GameSettings.instance.password);
        }
        this.passwordField.setOnscreenKeyboard(new ShowKeyboardAndClearListener(this));
        this.passwordField.setPosition(850.0f, 515.0f);
        this.mainStage.addActor(this.passwordField);
        this.loginButton = ImageFactory.createImage("btn-login");
        this.loginButton.addListener(new SubmitTextListener(this));
        this.loginButton.setPosition(1480.0f, 495.0f);
        this.mainStage.addActor(this.loginButton);
        this.fbLoginButton = ImageFactory.createImage("btn-fb-login");
        this.fbLoginButton.addListener(new OnlineCheckTouchListener(this));
        this.fbLoginButton.setPosition(1322.0f, 250.0f);
        this.mainStage.addActor(this.fbLoginButton);
        // A 1000 by 700 layer over the form area, hidden until a login or device request is sent
        // and hidden again by handleMessages. Being added after the fields and buttons it covers,
        // it takes touches aimed at them while visible; the auto-login check is added later and
        // stays above it.
        this.loadingOverlay = new Image(Assets.getPatchDrawable("tranferent"));
        this.loadingOverlay.setWidth(1000.0f);
        this.loadingOverlay.setHeight(700.0f);
        this.loadingOverlay.setPosition(800.0f, 100.0f);
        this.loadingOverlay.setVisible(false);
        this.mainStage.addActor(this.loadingOverlay);
        this.autoLoginCheck = new ImageButton(Assets.instance.skin, "check-autologin");
        // Starts from the saved autoLogin setting; ToggleChangeListener handles later changes.
        this.autoLoginCheck.setChecked(GameSettings.instance.autoLogin);
        this.autoLoginCheck.addListener(new ToggleChangeListener(this));
        this.autoLoginCheck.setPosition(826.0f, 426.0f);
        this.mainStage.addActor(this.autoLoginCheck);
        Label autoLoginLabel = new Label(Assets.getString("login-dntd"), Assets.instance.skin, "roboto-font", new Color(1768061183));
        autoLoginLabel.setWidth(308.0f);
        autoLoginLabel.setHeight(40.0f);
        autoLoginLabel.setFontScale(1.0f);
        autoLoginLabel.setPosition(880.0f, 430.0f);
        this.mainStage.addActor(autoLoginLabel);
        TextureRegion arrowLeftRegion = Assets.instance.skin.getRegion("login-rem");
        Image arrowLeft = new Image(arrowLeftRegion);
        // The region is copied before flipping so the left arrow keeps its orientation; flipping
        // the skin's own region would mirror both images and any other user of it.
        TextureRegion arrowRightRegion = new TextureRegion(arrowLeftRegion);
        arrowRightRegion.flip(true, false);
        Image arrowRight = new Image(arrowRightRegion);
        arrowLeft.setPosition(0.0f, 660.0f);
        arrowRight.setPosition(1660.0f, 625.0f);
        this.mainStage.addActor(arrowLeft);
        this.mainStage.addActor(arrowRight);
        Image divider = new Image(Assets.instance.skin.getDrawable("line"));
        divider.setPosition(800.0f, 400.0f);
        this.mainStage.addActor(divider);
        // Added late so the loading indicator draws above the form frame and input boxes.
        this.toastMenu.setPosition(811.0f, 411.0f);
        this.mainStage.addActor(this.toastMenu);
        File saveFile = new File(Assets.getString("filename"));
        // Short-circuit: loadPersaveImg is called only when the file is missing, and onReady runs
        // only if that call also returns false.
        if (!(saveFile.exists() || GameSettings.instance.loadPersaveImg())) {
            this.gameApp.onReady();
        }
        // Stays hidden until tickConnectionWarning finds the socket closed.
        this.resultView = new LoadingBanner(this, false);
        this.resultView.setVisible(false);
        this.mainStage.addActor(this.resultView);
        // Adds labels from values already in GameConfig; handlePlayerList calls this again after
        // storing new ones, and each call adds fresh labels without removing earlier ones.
        this.addLinkLabels();
    }

    @Override
    public void render(float delta) {
        // Clears to opaque white, then each stage acts and draws with its own viewport applied;
        // overlayStage goes second so it is drawn over mainStage.
        Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        Gdx.gl.glClear(16384);
        this.mainStage.act(delta);
        this.mainStage.getViewport().apply();
        this.mainStage.draw();
        this.overlayStage.act(delta);
        this.overlayStage.getViewport().apply();
        this.overlayStage.draw();
        // Messages are handled after drawing, so changes they make to actors appear on the next
        // frame.
        this.processPendingMessages();
        // Sends the client-info request once: moving to state 1 stops later frames from resending
        // it. The reply, mid 99, is handled by handlePlayerList.
        if (this.loginState == 0 && ScreenTransitionGame.NetworkSender.isConnected()) {
            ServerMessage request = RequestFactory.buildClientInfo();
            ScreenTransitionGame.NetworkSender.send(request);
            this.loginState = 1;
        }
        // All four must hold: soundEnabled is set by tickConnectionWarning every 3 seconds,
        // autoLoginPending and state 2 by handlePlayerList. Clearing soundEnabled at the end of
        // this block allows one attempt per re-arm.
        if (MainGame.soundEnabled && GameSettings.instance.autoLogin && this.autoLoginPending && this.loginState == 2) {
            this.loginButton.addAction(ActionFactory.createPulse(3.0f));
            this.autoLoginCheck.addAction(ActionFactory.createPulse(3.0f));
            // Type 0 reads the field texts and calls login only when both are non-empty, so an
            // empty field here gives no toast, unlike a manual attempt through login.
            if (GameSettings.instance.loginType == 0) {
                String username = this.nameField.getText();
                String password = this.passwordField.getText();
                if (!(username == null || username.equals("") || password == null || password.equals("") || this.nameField.getText().toString().equals("") || this.passwordField.getText().toString().equals(""))) {
                    this.login(username, password);
                }
            }
            if (GameSettings.instance.loginType == 3) {
                // Type 3 sends a device-info request with empty strings and shows the indicator
                // and overlay until the next message batch clears them.
                ServerMessage connectRequest = RequestFactory.buildDeviceInfo(GameSettings.instance.loginType, 3, "", "");
                ScreenTransitionGame.NetworkSender.send(connectRequest);
                this.toastMenu.setLoading(true);
                this.loadingOverlay.setVisible(true);
            }
            if (GameSettings.instance.loginType == 1) {
                // Type 1 pulses the FacebookHelper button and starts signIn(true); other loginType
                // values do nothing but still clear soundEnabled below.
                this.fbLoginButton.addAction(ActionFactory.createPulse(10.0f));
                FacebookHelper.getInstance().signIn(true);
            }
            MainGame.soundEnabled = false;
        }
        this.autoSaveTick(delta);
        this.tickConnectionWarning(delta);
    }

    private void setupInput() {
        try {
            // Only mainStage receives input from this call; overlayStage and the exit-key listener
            // take part only through the multiplexer from getInputProcessor.
            Gdx.input.setInputProcessor(this.mainStage);
            Stack rootStack = this.createRootStack();
            // Clearing drops anything already on mainStage so the root stack becomes its first,
            // lowest actor; any failure is only printed.
            this.mainStage.clear();
            this.mainStage.addActor(rootStack);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private Stack createRootStack() {
        Stack stack = new Stack();
        // Sized to the design resolution; the table inside fills it and carries the background
        // texture.
        stack.setSize(AppConfig.designWidth, AppConfig.designHeight);
        Table table = this.createRootTable();
        // An empty 1920 by 36 label is the table's only cell.
        table.add(new Label("", Assets.instance.skin)).width(1920.0f).height(36.0f);
        // Tables default to childrenOnly, so without this the table itself would never be hit and
        // its click listener could not fire.
        table.setTouchable(Touchable.enabled);
        table.addListener(new HideKeyboardClickListener(this));
        stack.add(table);
        return stack;
    }

    private Table createRootTable() {
        Table table = new Table();
        table.setFillParent(true);
        table.setBackground(new TextureRegionDrawable(Assets.instance.textures.background));
        return table;
    }

    public void login(String username, String password) {
        // Username is checked first, so with both fields empty only the lg-ntdn toast is shown and
        // nothing is sent.
        if (username == null || username.equals("")) {
            this.showToast(Assets.getString("lg-ntdn"), 100, 500, true);
        } else if (password == null || password.equals("")) {
            this.showToast(Assets.getString("lg-nmk"), 100, 500, true);
        } else {
            // Cleared while the request is pending; a code 1 reply and goToHome set it back to
            // true.
            MainGame.debugEnabled = false;
            // Stored before sending so the response handlers and goToHome's saveLogin see this
            // account with loginType 0.
            GameSettings.instance.loginType = 0;
            GameSettings.instance.userName = username;
            GameSettings.instance.password = password;
            ServerMessage request = RequestFactory.buildConnectRequest(username, password, GameSettings.instance.loginType, "");
            // Shown only once a request is out; the next message batch in handleMessages hides it.
            this.loadingOverlay.setVisible(true);
            ScreenTransitionGame.NetworkSender.send(request);
            this.toastMenu.setLoading(true);
            this.loginButton.addAction(ActionFactory.createPulse(2.0f));
        }
    }

    public void openSignUp() {
        // Replaces this screen with SignUpScreen through a 0.35-second fade.
        FadeTransition fadeTransition = FadeTransition.create(0.35f);
        this.gameApp.showScreenWithTransition(new SignUpScreen(this.gameApp), fadeTransition);
    }

    public void goToHome() {
        Gdx.input.setOnscreenKeyboardVisible(false);
        // Hides the keyboard and saves the login settings before HomeScreen replaces this screen;
        // muted is cleared only after the switch call.
        GameConfig.ready = false;
        MainGame.debugEnabled = true;
        GameSettings.instance.saveLogin();
        this.gameApp.showScreen(new HomeScreen(this.gameApp));
        GameConfig.muted = false;
    }

    @Override
    public void processPendingMessages() {
        // messagesWaiting marks that messageBatch holds new messages. It is reset first so one
        // batch is handled only once.
        if (GameConfig.messagesWaiting) {
            GameConfig.messagesWaiting = false;
            // Holding the batch's lock keeps other code that synchronizes on messageBatch out
            // until this screen and the base class have both handled it and it is cleared.
            synchronized (GameConfig.messageBatch) {
                // handleMessages locks the same Vector again; Java monitors are reentrant, so the
                // nested lock does not block.
                this.handleMessages(GameConfig.messageBatch);
                super.processPendingMessages();
                GameConfig.messageBatch.clear();
            }
        }
    }

    @Override
    public void tickConnectionWarning(float delta) {
        // Accumulates frame time and acts once it passes 3 seconds; at 60 fps (delta about 0.0167)
        // that is the 181st frame, and any excess over 3 is dropped when the timer resets.
        this.connectionTimer = this.connectionTimer + delta;
        if (this.connectionTimer > 3.0f) {
            // Closed socket: show the result banner and call hideBanner, only printing any error.
            if (SocketClient.closed) {
                this.resultView.setVisible(true);
                try {
                    this.hideBanner();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                this.resultView.setVisible(false);
                // Open socket: re-arms the automatic login for render by setting soundEnabled,
                // unless autoLogin is off, muted is set, or connectionChecker is active; a null
                // checker counts as inactive.
                if (GameSettings.instance.autoLogin && !GameConfig.muted) {
                    if (this.connectionChecker != null) {
                        if (this.connectionChecker.active) {
                            MainGame.soundEnabled = false;
                        } else {
                            MainGame.soundEnabled = true;
                        }
                    } else {
                        MainGame.soundEnabled = true;
                    }
                }
            }
            this.connectionTimer = 0.0f;
        }
    }

    public void handleMessages(Vector<ServerMessage> messages) {
        try {
            Vector<ServerMessage> vector = messages;
            synchronized (vector) {
                Iterator<ServerMessage> iter = messages.iterator();
                // The loading state is cleared for every batch before any message is read, even
                // when the batch holds no login reply.
                this.toastMenu.setLoading(false);
                messageLoop: while (iter.hasNext()) {
                    ServerMessage message = iter.next();
                    // mid picks the handler: 99 goes to handlePlayerList, 1000 to
                    // handleLoginResponse, 2007 to handleSocialLoginResponse; any other id is
                    // skipped.
                    int dataType = message.getInt("mid");
                    switch (dataType) {
                        case 99: {
                            this.handlePlayerList(message);
                            continue messageLoop;
                        }
                        case 1000: {
                            this.handleLoginResponse(message);
                            continue messageLoop;
                        }
                        case 2007: {
                            this.handleSocialLoginResponse(message);
                        }
                    }
                }
                // Reached only when the loop finishes without throwing; it hides the overlay that
                // login and the device request show.
                this.loadingOverlay.setVisible(false);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void handleLoginResponse(ServerMessage message) {
        try {
            LoginResponse response = new LoginResponse(message);
            // -3 opens a wait dialog, 2 does nothing, 1 is success, and any other code shows the
            // server's message as a toast; default sits before case 1 in the text but only takes
            // codes no case names.
            switch (response.getCode()) {
                case -3: {
                    this.showWaitDialog(Assets.getString("lg-mess1"), true, true);
                    break;
                }
                case 2: {
                    break;
                }
                default: {
                    this.showToast(response.getMessage(), 100, 600, true);
                    break;
                }
                case 1: {
                    // Each allow or show value goes through the inherited beforePipe for the flag
                    // and afterPipe for its matching Message field.
                    MainGame.debugEnabled = true;
                    GameConfig.allowAdvanceCash = this.beforePipe(response.getAllowAdvanceCash());
                    GameConfig.allowAdvanceCashMessage = this.afterPipe(response.getAllowAdvanceCash());
                    GameConfig.allowAgent = this.beforePipe(response.getAllowAgent());
                    GameConfig.allowAgentMessage = this.afterPipe(response.getAllowAgent());
                    GameConfig.allowAward = this.beforePipe(response.getAllowAward());
                    GameConfig.allowAwardMessage = this.afterPipe(response.getAllowAward());
                    GameConfig.allowCardCharge = this.beforePipe(response.getAllowCardCharge());
                    GameConfig.allowCardChargeMessage = this.afterPipe(response.getAllowCardCharge());
                    GameConfig.allowCashTransfer = this.beforePipe(response.getAllowCashTransfer());
                    GameConfig.allowCashTransferMessage = this.afterPipe(response.getAllowCashTransfer());
                    GameConfig.allowChat = this.beforePipe(response.getAllowChat());
                    GameConfig.allowChatMessage = this.afterPipe(response.getAllowChat());
                    GameConfig.allowConvertActionPoint = this.beforePipe(response.getAllowConvertActionPoint());
                    GameConfig.allowConvertActionPointMessage = this.afterPipe(response.getAllowConvertActionPoint());
                    GameConfig.allowEvent = this.beforePipe(response.getAllowEvent());
                    GameConfig.allowEventMessage = this.afterPipe(response.getAllowEvent());
                    GameConfig.allowGiftcode = this.beforePipe(response.getAllowGiftcode());
                    GameConfig.allowGiftcodeMessage = this.afterPipe(response.getAllowGiftcode());
                    GameConfig.allowIapCharge = this.beforePipe(response.getAllowIAPCharge());
                    GameConfig.allowIapChargeMessage = this.afterPipe(response.getAllowIAPCharge());
                    GameConfig.allowInboxBtn = this.beforePipe(response.getAllowInboxBtn());
                    GameConfig.allowInboxBtnMessage = this.afterPipe(response.getAllowInboxBtn());
                    GameConfig.allowBonus = this.beforePipe(response.getAllowBonus());
                    GameConfig.allowBonusMessage = this.afterPipe(response.getAllowBonus());
                    GameConfig.allowNotification = this.beforePipe(response.getAllowNotification());
                    GameConfig.allowNotificationMessage = this.afterPipe(response.getAllowNotification());
                    GameConfig.allowOtp = this.beforePipe(response.getAllowOtp());
                    GameConfig.allowOtpMessage = this.afterPipe(response.getAllowOtp());
                    GameConfig.allowRecharge = this.beforePipe(response.getAllowRecharge());
                    GameConfig.allowRechargeMessage = this.afterPipe(response.getAllowRecharge());
                    GameConfig.allowSecure = this.beforePipe(response.getAllowSecure());
                    GameConfig.allowSecureMessage = this.afterPipe(response.getAllowSecure());
                    GameConfig.allowSmsCharge = this.beforePipe(response.getAllowSmsCharge());
                    GameConfig.allowSmsChargeMessage = this.afterPipe(response.getAllowSmsCharge());
                    GameConfig.allowTableMoney = this.beforePipe(response.getAllowTableMoney());
                    GameConfig.allowTableMoneyMessage = this.afterPipe(response.getAllowTableMoney());
                    GameConfig.allowVipPolicy = this.beforePipe(response.getAllowVipPolicy());
                    GameConfig.allowVipPolicyMessage = this.afterPipe(response.getAllowVipPolicy());
                    GameConfig.showActivePopup = this.beforePipe(response.getShowActivePopup());
                    GameConfig.showActivePopupMessage = this.afterPipe(response.getShowActivePopup());
                    GameConfig.showRanking = this.beforePipe(response.getShowRanking());
                    GameConfig.showRankingMessage = this.afterPipe(response.getShowRanking());
                    GameConfig.turnIndex = response.getShowMuster();
                    GameConfig.pendingIndex = response.getPasswordChanged();
                    GameConfig.hasRoomLock = response.isShowTxmn();
                    // trim throws on a null fan-page value; the catch prints it and goToHome is
                    // never reached.
                    GameConfig.fbFanpage = response.getFbFanpage().trim();
                    GameConfig.pendingCount = response.getDisplayTableMod();
                    // Runs after every GameConfig field above is set and before goToHome saves the
                    // login settings and switches to HomeScreen.
                    LoginMessageHandler.handleLogin(response, GameSettings.instance.loginType);
                    this.goToHome();
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void handleSocialLoginResponse(ServerMessage serverMessage) {
        try {
            OpenIdLoginResponse message = new OpenIdLoginResponse(serverMessage);
            // Same codes and steps as handleLoginResponse, but read from OpenIdLoginResponse and
            // passed to handleLoginInfo.
            switch (message.getCode()) {
                case -3: {
                    this.showWaitDialog(Assets.getString("lg-mess1"), true, true);
                    break;
                }
                case 2: {
                    break;
                }
                default: {
                    this.showToast(message.getMessage(), 100, 600, true);
                    break;
                }
                case 1: {
                    MainGame.debugEnabled = true;
                    GameConfig.allowAdvanceCash = this.beforePipe(message.getAllowAdvanceCash());
                    GameConfig.allowAdvanceCashMessage = this.afterPipe(message.getAllowAdvanceCash());
                    GameConfig.allowAgent = this.beforePipe(message.getAllowAgent());
                    GameConfig.allowAgentMessage = this.afterPipe(message.getAllowAgent());
                    GameConfig.allowAward = this.beforePipe(message.getAllowAward());
                    GameConfig.allowAwardMessage = this.afterPipe(message.getAllowAward());
                    GameConfig.allowCardCharge = this.beforePipe(message.getAllowCardCharge());
                    GameConfig.allowCardChargeMessage = this.afterPipe(message.getAllowCardCharge());
                    GameConfig.allowCashTransfer = this.beforePipe(message.getAllowCashTransfer());
                    GameConfig.allowCashTransferMessage = this.afterPipe(message.getAllowCashTransfer());
                    GameConfig.allowChat = this.beforePipe(message.getAllowChat());
                    GameConfig.allowChatMessage = this.afterPipe(message.getAllowChat());
                    GameConfig.allowConvertActionPoint = this.beforePipe(message.getAllowConvertActionPoint());
                    GameConfig.allowConvertActionPointMessage = this.afterPipe(message.getAllowConvertActionPoint());
                    GameConfig.allowEvent = this.beforePipe(message.getAllowEvent());
                    GameConfig.allowEventMessage = this.afterPipe(message.getAllowEvent());
                    GameConfig.allowGiftcode = this.beforePipe(message.getAllowGiftcode());
                    GameConfig.allowGiftcodeMessage = this.afterPipe(message.getAllowGiftcode());
                    GameConfig.allowIapCharge = this.beforePipe(message.getAllowIapCharge());
                    GameConfig.allowIapChargeMessage = this.afterPipe(message.getAllowIapCharge());
                    GameConfig.allowInboxBtn = this.beforePipe(message.getAllowInboxBtn());
                    GameConfig.allowInboxBtnMessage = this.afterPipe(message.getAllowInboxBtn());
                    GameConfig.allowBonus = this.beforePipe(message.getAllowBonus());
                    GameConfig.allowBonusMessage = this.afterPipe(message.getAllowBonus());
                    GameConfig.allowNotification = this.beforePipe(message.getAllowNotification());
                    GameConfig.allowNotificationMessage = this.afterPipe(message.getAllowNotification());
                    GameConfig.allowOtp = this.beforePipe(message.getAllowOtp());
                    GameConfig.allowOtpMessage = this.afterPipe(message.getAllowOtp());
                    GameConfig.allowRecharge = this.beforePipe(message.getAllowRecharge());
                    GameConfig.allowRechargeMessage = this.afterPipe(message.getAllowRecharge());
                    GameConfig.allowSecure = this.beforePipe(message.getAllowSecure());
                    GameConfig.allowSecureMessage = this.afterPipe(message.getAllowSecure());
                    GameConfig.allowSmsCharge = this.beforePipe(message.getAllowSmsCharge());
                    GameConfig.allowSmsChargeMessage = this.afterPipe(message.getAllowSmsCharge());
                    GameConfig.allowTableMoney = this.beforePipe(message.getAllowTableMoney());
                    GameConfig.allowTableMoneyMessage = this.afterPipe(message.getAllowTableMoney());
                    GameConfig.allowVipPolicy = this.beforePipe(message.getAllowVipPolicy());
                    GameConfig.allowVipPolicyMessage = this.afterPipe(message.getAllowVipPolicy());
                    GameConfig.showActivePopup = this.beforePipe(message.getShowActivePopup());
                    GameConfig.showActivePopupMessage = this.afterPipe(message.getShowActivePopup());
                    GameConfig.showRanking = this.beforePipe(message.getShowRanking());
                    GameConfig.showRankingMessage = this.afterPipe(message.getShowRanking());
                    // pendingCount is set first here, but the same GameConfig fields are written
                    // as in handleLoginResponse.
                    GameConfig.pendingCount = message.getDisplayTableMod();
                    GameConfig.turnIndex = message.getShowMuster();
                    GameConfig.pendingIndex = message.getPasswordChanged();
                    GameConfig.hasRoomLock = message.getShowTxmn();
                    GameConfig.fbFanpage = message.getFbFanpage().trim();
                    LoginMessageHandler.handleLoginInfo(message, GameSettings.instance.loginType);
                    this.goToHome();
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dispose() {
        // Both stages are disposed before the base class's dispose runs.
        this.mainStage.dispose();
        this.overlayStage.dispose();
        super.dispose();
    }

    public void handlePlayerList(ServerMessage response) {
        try {
            Vector<TextResponse> msgList;
            LoadConfigResponse message = new LoadConfigResponse(response);
            // A false code leaves loginState at 1, so render never logs in by itself and
            // GameConfig is not touched.
            if (message.getCode()) {
                GameConfig.retryCount = message.getForceUpdate();
                GameConfig.lastAction = message.getDownloadUrl();
                // forceUpdate 0 allows the automatic login; any other value shows the update
                // dialog and does not set autoLoginPending.
                if (message.getForceUpdate() == 0) {
                    this.autoLoginPending = true;
                } else {
                    this.loginController.show(true, true);
                }
                msgList = message.getLevelList();
                // The array is sized to the list and filled in iteration order; three entries fill
                // indexes 0, 1 and 2.
                GameConfig.playerNames = new String[msgList.size()];
                int i = 0;
                Iterator<TextResponse> iterator = msgList.iterator();
                while (iterator.hasNext()) {
                    TextResponse startMsg = iterator.next();
                    GameConfig.playerNames[i] = startMsg.getText();
                    ++i;
                }
                // Slot 0 is a placeholder so list index equals id for ids 1 to 34, and the list
                // always ends with 35 entries. Example: a status of {"5": 2} puts id 5 with value
                // 2 at dealtCards.get(5).
                GameConfig.dealtCards.clear();
                GameConfig.dealtCards.add(new CardSlot());
                ServerMessage statusMsg = new ServerMessage(message.getGameStatus());
                // ids missing from the status message get a zero slot
                for (i = 1;i < 35; ++i) {
                    if (statusMsg.hasKey(String.valueOf(i))) {
                        GameConfig.dealtCards.add(new CardSlot(i, statusMsg.getInt(String.valueOf(i))));
                        continue;
                    }
                    GameConfig.dealtCards.add(new CardSlot(i, 0));
                }
                GameConfig.gameId = message.getHelpContent();
                GameConfig.tableName = message.getCurrency();
                GameConfig.sessionId = message.getRealCurrency();
                GameConfig.authToken = message.getFbAppId();
                GameConfig.tableCode = message.getLinkWvThongbao();
                GameConfig.lobbyCode = message.getLinkWvEv();
                GameConfig.lobbyHost = message.getWebDomain().trim();
                // Called again now that gameId and lobbyHost are set; labels from the call in show
                // stay on the stage.
                this.addLinkLabels();
                GameConfig.chatIndex = message.getTaxPlayGame();
                // State 2 lets render try the automatic login on a later frame.
                this.loginState = 2;
                this.gameApp.onStop();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void addLinkLabels() {
        Label gameLabel;
        try {
            // Help label: added only for a non-empty gameId, prefixed with the lg-hl string and
            // centered at the bottom.
            if (GameConfig.gameId != null && !GameConfig.gameId.equals("")) {
                gameLabel = new Label(Assets.getString("lg-hl") + " " + GameConfig.gameId, Assets.instance.skin, "roboto-font", new Color(-1263747841));
                gameLabel.addListener(new NavigateClickListener(this));
                gameLabel.setFontScale(1.0f);
                gameLabel.setWidth(484.0f);
                gameLabel.setHeight(74.0f);
                gameLabel.setAlignment(Align.center);
                gameLabel.setPosition(850.0f, 0.0f);
                this.mainStage.addActor(gameLabel);
            }
            // Link label: added only when lobbyHost starts with http, left aligned and wrapped in
            // a 508-unit box at the bottom right.
            if (GameConfig.lobbyHost != null && GameConfig.lobbyHost.startsWith("http")) {
                gameLabel = new Label(GameConfig.lobbyHost, Assets.instance.skin, "roboto-font", new Color(-1263747841));
                gameLabel.addListener(new OpenUrlClickListener(this));
                gameLabel.setFontScale(1.0f);
                gameLabel.setWidth(508.0f);
                gameLabel.setHeight(74.0f);
                gameLabel.setPosition(1413.0f, 0.0f);
                gameLabel.setWrap(true);
                gameLabel.setAlignment(Align.left);
                this.mainStage.addActor(gameLabel);
            }
        }
        catch (Exception exception) {
        }
    }
}
