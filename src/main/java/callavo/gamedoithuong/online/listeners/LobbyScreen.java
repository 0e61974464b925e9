/*
 * Builds and runs a lobby screen that shows server-supplied player entries as a grid of cards.
 * show() lays out header decor, three top mode tabs, a scrolling column of game tabs, bottom
 * action buttons and the card grid, then sends the mode-2 request and fills the game-id lookup.
 * Each frame drains queued server messages; replies with id 1207, 1208 or 1209 and code 1 refill
 * the rooms vector and rebuild the grid. Listener classes in this package, such as
 * GameTabClickListener, read and write shared fields like selectedGameId, currentMode, tabList and
 * gameTabScrollPane, and call requestModeA or requestModeB to fetch a fresh list.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.input.ScreenBackKeyListener;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model.RoomInfo;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.TopResponse;
import callavo.gamedoithuong.online.response.UserInfo;
import callavo.gamedoithuong.online.ui.BackgroundFrame;
import callavo.gamedoithuong.online.ui.CoinButton;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.HighlightGroup;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.NotFoundPanel;
import callavo.gamedoithuong.online.ui.RankCard;
import callavo.gamedoithuong.online.ui.SpinEffect;
import callavo.gamedoithuong.online.ui.ImageFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class LobbyScreen extends BaseGameScreen
{
    private FlipButton tabTienLenSolo;
    private FlipButton tabLieng;
    private FlipButton tabPhom;
    /**
     * Package-visible so GameTabClickListener can pick its own scroll position for it; mapTabsById
     * files it under game id 14.
     */
    FlipButton tabMauBinh;
    private FlipButton tabPoker;
    /**
     * Top mode tabs. buildTopButtons flips topTabDg for mode 2, topTabCt for mode 0 and topTabCn
     * for mode 1, so the flipped tab marks currentMode.
     */
    FlipButton topTabDg;
    FlipButton topTabCt;
    FlipButton topTabCn;
    Table cardTable;
    /**
     * Null until the first refreshRoomList builds it. The request methods and each refresh queue a
     * removeActor action on the current pane, so it leaves the stage on the next act rather than
     * at once.
     */
    ScrollPane roomScrollPane;
    /**
     * Built in buildGameTabs and hidden right after in buildLayout; GameTabClickListener sets its
     * vertical scroll percent to keep the chosen tab in view.
     */
    ScrollPane gameTabScrollPane;
    private Image cupImage;
    private NotFoundPanel emptyView;

    private SpinEffect starParticle1;

    private SpinEffect starParticle2;

    private SpinEffect starParticle3;

    private BackgroundFrame badge;

    /**
     * Kept as a field so refreshRoomList can bring it in front of each newly added grid.
     */
    HighlightGroup bannerButton;

    /**
     * Package-visible for GameTabClickListener's scroll choice; mapTabsById files it under both
     * game ids 0 and 2.
     */
    FlipButton tabXito;

    private Image lightLeft;

    private Image lightRight;
    private FlipButton tabBaCay;
    private FlipButton tabSamLoc;
    private FlipButton tabSamLocSolo;

    private FlipButton tabTienLen;
    /**
     * Private and never reassigned, so every request sends 1.
     */
    private int subType = 1;
    int currentMode = -1;// selected top tab: 0, 1 or 2; -1 before any is set

    /**
     * Game id sent by requestModeA and requestModeB. Starts at 1, the id of tabBaCay, which
     * addGameTab also draws brighter at start; GameTabClickListener overwrites it on each new tab
     * choice.
     */
    int selectedGameId = 1;

    /**
     * Last GameConfig.soundOn state applied to the header lights, so render starts or stops the
     * animation only when that flag changes, not every frame.
     */
    private boolean wasShowing = false;
    /**
     * Lookup from game id to its tab, filled by mapTabsById. Length 20 covers ids 0 to 19; ids
     * with no tab stay null.
     */
    FlipButton[] tabsById = new FlipButton[20];
    /**
     * Tabs in the order addGameTab added them, which is also their top-to-bottom order;
     * GameTabClickListener uses a tab's position here as its scroll index.
     */
    ArrayList<FlipButton> tabList = new ArrayList<>();
    /**
     * Entries shown as cards, refilled by loadRooms and read by refreshRoomList; it starts empty,
     * so the first layout shows the empty panel.
     */
    private Vector<RoomInfo> rooms = new Vector<>();

    public LobbyScreen(ScreenTransitionGame app)
    {
        super(app);
    }

    /**
     * Returns a new multiplexer on each call, with a new HomeScreen for the back key. The
     * multiplexer offers each event to overlayStage, then mainStage, then the back-key listener,
     * stopping at the first that handles it, so overlay widgets take input before the lobby
     * beneath them.
     */
    @Override
    public InputProcessor getInputProcessor()
    {
        InputProcessor backKey = new ScreenBackKeyListener(this.gameApp, new HomeScreen(this.gameApp));

        return new InputMultiplexer(overlayStage, mainStage, backKey);
    }

    /**
     * Order matters here: emptyView is created before buildLayout because refreshRoomList, called
     * from it, sets its visibility; buildLayout clears mainStage, so toastMenu and emptyView are
     * added after it; mapTabsById runs last because the tabs only exist once buildGameTabs has
     * run.
     */
    @Override
    public void show()
    {
        super.show();
        this.emptyView = new NotFoundPanel();
        this.emptyView.setVisible(false);
        this.emptyView.setPosition(730F, 335F);

        this.buildLayout();
        this.toastMenu.setPosition(960F, 360F);
        // Adding an actor that already has a parent moves it to the top of the draw order, so this
        // lifts toastMenu above everything buildLayout added.
        this.mainStage.addActor(toastMenu);
        this.mainStage.addActor(this.emptyView);
        // Sends the level-up request and sets currentMode to 2, after buildTopButtons has already
        // chosen which top tab to flip.
        this.requestModeC();
        this.mapTabsById();
    }

    @Override
    public void render(float dt)
    {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Messages are handled before super.render draws, so a grid rebuilt from a reply appears
        // in the same frame.
        this.processPendingMessages();

        super.render(dt);

        // Starts the light animation when soundOn turns true and stops it when it turns false;
        // e.g. soundOn being off, on, on over three frames lights the animation once on the second
        // frame and leaves it running on the third.
        if (GameConfig.soundOn)
        {
            if (!this.wasShowing)
            {
                this.setLightAnimation(true);
                this.wasShowing = true;
            }
        } else if (this.wasShowing)
        {
            this.setLightAnimation(false);
            this.wasShowing = false;
        }
    }

    /**
     * Builds the whole screen from scratch. Later actors draw over earlier ones, so the bottom bar
     * lands above the game tabs and card decor. refreshRoomList must run last: it brings cupImage,
     * the star effects and bannerButton to the front, and those are created in buildHeader and
     * buildBottomButtons.
     */
    private void buildLayout()
    {
        Table root = this.createRootTable();

        this.mainStage.clear();

        Stack fixedRoot = new Stack();

        fixedRoot.setSize(AppConfig.designWidth, AppConfig.designHeight);
        fixedRoot.add(root);
        this.mainStage.addActor(fixedRoot);

        this.buildHeader();

        this.buildTopButtons();
        this.buildCardDecor();
        this.buildGameTabs();

        Image bottomBg = new Image(Assets.getPatchDrawable("bottom-bar-background"));
        bottomBg.setWidth(1920F);
        bottomBg.setPosition(0F, 0F);
        this.mainStage.addActor(bottomBg);
        // The game tab column is built, then hidden before the first frame.
        this.gameTabScrollPane.setVisible(false);
        this.buildBottomButtons();
        this.refreshRoomList();
    }

    /**
     * Adds the back button and the three mode tabs. GameConfig.slot24Score picks the layout: "0"
     * shows all three and selects mode 2; "1" shows only topTabCt and topTabCn, selects mode 0,
     * and leaves topTabDg off the stage at y -250; any other value adds no tab and leaves
     * currentMode at -1.
     */
    private void buildTopButtons()
    {
        Image backButton = new Image(Assets.instance.skin, "quaylai-btn");
        backButton.addListener(new BackClickListener(this));
        backButton.setPosition(27F, 960F);
        this.mainStage.addActor(backButton);
        this.topTabDg = new FlipButton(
                new LabeledButton(Assets.getString("b-tb-dg"), "btn-usl", 233F, "roboto-font", 1F, 0x8C80A4FF, 0F),
                new LabeledButton(Assets.getString("b-tb-dg"), "btn-sl", 233F, "roboto-font", 1F, 0xFEFFFFFF, 0F), true);
        this.topTabCt = new FlipButton(
                new LabeledButton(Assets.getString("b-tb-ct"), "btn-usl", 233F, "roboto-font", 1F, 0x8C80A4FF, 0F),
                new LabeledButton(Assets.getString("b-tb-ct"), "btn-sl", 233F, "roboto-font", 1F, 0xFEFFFFFF, 0F), true);
        this.topTabCn = new FlipButton(
                new LabeledButton(Assets.getString("b-tb-cn"), "btn-usl", 233F, "roboto-font", 1F, 0x8C80A4FF, 0F),
                new LabeledButton(Assets.getString("b-tb-cn"), "btn-sl", 233F, "roboto-font", 1F, 0xFEFFFFFF, 0F), true);

        this.topTabDg.addListener(new TabOneClickListener(this));
        this.topTabCt.addListener(new TabTwoClickListener(this));
        this.topTabCn.addListener(new TabThreeClickListener(this));
        if (GameConfig.slot24Score.equals("0"))
        {
            this.currentMode = 2;
            this.topTabDg.setPosition(657F, 960F);
            this.topTabCt.setPosition(966F, 960F);
            this.topTabCn.setPosition(1275F, 960F);
            this.mainStage.addActor(this.topTabCt);
            this.mainStage.addActor(this.topTabCn);
            this.mainStage.addActor(this.topTabDg);
        } else if (GameConfig.slot24Score.equals("1"))
        {
            this.currentMode = 0;
            this.topTabDg.setPosition(0F, -250F);
            this.topTabCt.setPosition(796F, 960F);
            this.topTabCn.setPosition(1114F, 960F);
            this.mainStage.addActor(this.topTabCt);
            this.mainStage.addActor(this.topTabCn);
        }
        // Flips exactly one tab to mark currentMode; with -1 none of these branches runs, so no
        // tab is flipped.
        if (this.currentMode == 0)
        {
            this.topTabDg.setFlipped(false);
            this.topTabCt.setFlipped(true);
            this.topTabCn.setFlipped(false);
        } else if (this.currentMode == 1)
        {
            this.topTabDg.setFlipped(false);
            this.topTabCt.setFlipped(false);
            this.topTabCn.setFlipped(true);
        } else if (this.currentMode == 2)
        {
            this.topTabDg.setFlipped(true);
            this.topTabCt.setFlipped(false);
            this.topTabCn.setFlipped(false);
        }
    }

    /**
     * Adds the bottom-row buttons. Each of the three money buttons is hidden when its GameConfig
     * flag is "0", and a gold label with the matching GameConfig message is placed near it
     * instead; the hidden button still gets its position and stays on the stage.
     */
    private void buildBottomButtons()
    {
        this.bannerButton = new HighlightGroup(GameConfig.allowAward);
        this.bannerButton.addListener(new ScaleConfirmClickListener(this));
        this.bannerButton.setPosition(753F, 0F);
        this.mainStage.addActor(this.bannerButton);
        CoinButton dealButton = new CoinButton(true);
        dealButton.setOrigin(1);
        dealButton.addListener(new ScaledButtonClickListener(this, dealButton));
        if (GameConfig.allowRecharge.equals("0"))
        {
            dealButton.setVisible(false);
            Label dealLabel = new Label(GameConfig.allowRechargeMessage, Assets.instance.skin, "avobold-font", new Color(0xFFC200FF));
            dealLabel.setFontScale(1F);
            dealLabel.setWidth(85F);
            dealLabel.setHeight(60F);
            dealLabel.setAlignment(Align.center);
            dealLabel.setPosition(1690F, 20F);
            this.mainStage.addActor(dealLabel);
        }

        Image transferButton = ImageFactory.createImage("ungtienbtn");
        transferButton.addListener(new PasswordCheckClickListener(this));
        if (GameConfig.allowAdvanceCash.equals("0"))
        {
            transferButton.setVisible(false);
            final Label transferLabel = new Label(GameConfig.allowAdvanceCashMessage, Assets.instance.skin, "avobold-font", new Color(0xFFC200FF));
            transferLabel.setFontScale(1F);
            transferLabel.setWidth(85F);
            transferLabel.setHeight(60F);
            transferLabel.setWrap(true);
            transferLabel.setAlignment(Align.center);
            transferLabel.setPosition(595F, 20F);
            this.mainStage.addActor(transferLabel);
        }

        Image shopButton = ImageFactory.createImage("btn-chuyentien");
        shopButton.addListener(new RoomJoinClickListener(this));
        if (GameConfig.allowCashTransfer.equals("0"))
        {
            shopButton.setVisible(false);
            Label label1 = new Label(GameConfig.allowCashTransferMessage, Assets.instance.skin, "avobold-font", new Color(0xFFC200FF));
            label1.setFontScale(1F);
            label1.setWidth(85F);
            label1.setHeight(60F);
            label1.setWrap(true);
            label1.setAlignment(Align.center);
            label1.setPosition(1300F, 20F);
            this.mainStage.addActor(label1);
        }
        shopButton.setPosition(1230F, 5F);
        this.mainStage.addActor(shopButton);
        dealButton.setPosition(1620F, 10F);
        transferButton.setPosition(603F, 7F);
        // playerCard belongs to the shared GameConfig.roomDetails; adding it here takes it out of
        // any group it was in before.
        GameConfig.roomDetails.playerCard.setPosition(75F, 65F);
        this.mainStage.addActor(GameConfig.roomDetails.playerCard);
        this.mainStage.addActor(dealButton);
        this.mainStage.addActor(transferButton);
        Image giftListButton = ImageFactory.createImage("btn-top-mainscreen");
        giftListButton.addListener(new ImagePulseClickListener(this, giftListButton));
        // When the ranking button is hidden, a help button takes nearly the same spot (x 1425
        // against 1430).
        if (GameConfig.showRanking.equals("0"))
        {
            giftListButton.setVisible(false);
            Image noticeButton = ImageFactory.createImage("btn-huongdan");
            noticeButton.addListener(new HelpClickListener(this));
            noticeButton.setPosition(1425F, 5F);
            this.mainStage.addActor(noticeButton);
        }
        giftListButton.setPosition(1430F, 5F);
        this.mainStage.addActor(giftListButton);
    }

    /**
     * Builds the side panel and four corner card images in one table. Clicking the side panel
     * hides the on-screen keyboard. The corner cards are scaled to 0.7 and set to alpha 0.8; the
     * table is both stored in cardTable and returned.
     */
    private Table buildCardDecor()
    {
        this.cardTable = new Table();
        Image card = new Image(Assets.instance.textures.sidePanel);
        card.addListener(new KeyboardHideListener(this));
        card.setPosition(34F, 93F);
        this.cardTable.addActor(card);
        Image card2 = new Image(Assets.instance.skin.getDrawable("db-ani-card-top-right"));
        card2.setScale(0.7F);
        card2.setPosition(245F, 619F);
        this.cardTable.addActor(card2);
        Image card3 = new Image(Assets.instance.skin.getDrawable("db-ani-card-top-left"));
        card3.setPosition(-30F, 692F);
        card3.setScale(0.7F);
        this.cardTable.addActor(card3);
        Image card4 = new Image(Assets.instance.skin.getDrawable("db-ani-card-bottom-left"));
        card4.setPosition(-34F, 232F);
        card4.setScale(0.7F);
        this.cardTable.addActor(card4);
        Image card5 = new Image(Assets.instance.skin.getDrawable("db-ani-card-botton-left-2"));
        card5.setPosition(74F, 305F);
        card5.setScale(0.7F);
        this.cardTable.addActor(card5);
        card2.getColor().a = 0.8f;
        card3.getColor().a = 0.8f;
        card4.getColor().a = 0.8f;
        card5.getColor().a = 0.8f;
        this.mainStage.addActor(this.cardTable);
        return this.cardTable;
    }

    /**
     * Adds the full-screen background, two header lights, the top bar with its title, mirrored
     * side ornaments and the badge to one table, then adds the cup and three star effects straight
     * to mainStage after it so they draw on top.
     */
    protected void buildHeader()
    {
        Table header = new Table();
        header.setFillParent(true);
        header.setBackground(new TextureRegionDrawable(Assets.instance.textures.background));
        this.lightLeft = new Image(Assets.instance.skin.getDrawable("mini/login-light"));
        this.lightLeft.setOrigin(Align.top);
        this.lightLeft.setScale(2.6F);
        this.lightLeft.getColor().a = 0.5F;
        this.lightLeft.setPosition(200F, 600F);
        header.addActor(this.lightLeft);
        this.lightRight = new Image(Assets.instance.skin.getDrawable("mini/login-light"));
        this.lightRight.setOrigin(Align.top);
        this.lightRight.setScale(2.6F);
        this.lightRight.getColor().a = 0.5F;
        this.lightRight.setPosition(1000F, 600F);
        header.addActor(this.lightRight);
        // Needs both lights built just above; puts them in their idle pose, half alpha with the
        // right light turned to -45 degrees.
        this.setLightAnimation(false);
        Image background = new Image(Assets.getPatchDrawable("background-topheader"));
        background.setWidth(1920F);
        background.setHeight(139F);
        background.setPosition(0F, 930F);
        header.addActor(background);
        Image bar = new Image(Assets.instance.skin.getDrawable("login-rem-ngang"));
        bar.setPosition(0F, 1035F);
        header.addActor(bar);
        Label topLabel = new Label(Assets.getString("xh-tt"), Assets.instance.skin, "basaunang-font", new Color(0xF2D349FF));
        topLabel.setFontScale(1.8F);
        topLabel.setWidth(270F);
        topLabel.setHeight(77F);
        topLabel.setPosition(130F, 968F);
        header.addActor(topLabel);
        TextureRegion leftRem = Assets.instance.skin.getRegion("login-rem");
        Image leftRemImage = new Image(leftRem);
        // A copy is flipped so the left ornament keeps the skin's own region unmirrored.
        TextureRegion rightRem = new TextureRegion(leftRem);

        rightRem.flip(true, false);

        Image rightRemImage = new Image(rightRem);
        leftRemImage.setPosition(-130F, 660F);
        rightRemImage.setPosition(1790F, 625F);
        header.addActor(leftRemImage);
        header.addActor(rightRemImage);
        this.badge = new BackgroundFrame(1);
        this.badge.setPosition(342F, 132F);
        header.addActor(this.badge);
        this.cupImage = new Image(Assets.instance.skin.getDrawable("cup"));
        // Not touchable, so clicks on the cup pass through to the actors beneath it.
        this.cupImage.setTouchable(Touchable.disabled);
        this.cupImage.setScale(2F);
        this.cupImage.setPosition(863F, 740F);
        this.starParticle1 = new SpinEffect("mini/giftcode-star-particle", 1);
        this.starParticle1.setPosition(940F, 833F);
        this.starParticle2 = new SpinEffect("mini/giftcode-star-particle", 2);
        this.starParticle2.setPosition(1080F, 880F);
        this.starParticle3 = new SpinEffect("mini/giftcode-star-particle", 1);
        this.starParticle3.setPosition(1175F, 860F);

        mainStage.addActor(header);
        mainStage.addActor(this.cupImage);
        mainStage.addActor(this.starParticle1);
        mainStage.addActor(this.starParticle2);
        mainStage.addActor(this.starParticle3);
    }

    /**
     * Switches the two header lights between a looping swing-and-pulse and an idle pose. Both
     * branches clear existing actions first so loops never stack. Lit: each light snaps to alpha
     * 0.5, then rotates and fades forever in parallel. Each rotation cycle sums to zero (left
     * 30-50+20 over 20 s, right -30+60-30 over 33 s), so the lights swing back and forth without
     * drifting. Off: both fade to 0.5 over 0.2 s and the right one also turns to -45 degrees; the
     * left keeps its current angle.
     */
    public void setLightAnimation(boolean lit)
    {
        if (lit)
        {
            this.lightLeft.clearActions();
            this.lightRight.clearActions();
            this.lightLeft.addAction(
                    Actions.sequence(Actions.alpha(0.5F),
                            Actions.parallel(
                                    Actions.forever(
                                            Actions.sequence(
                                                    Actions.rotateBy(30F, 5F),
                                                    Actions.rotateBy(-50F, 10F),
                                                    Actions.rotateBy(20F, 5F)
                                            )
                                    ),
                                    Actions.forever(
                                            Actions.sequence(
                                                    Actions.alpha(0.4F, 3F),
                                                    Actions.alpha(0.8F, 4F)
                                            )
                                    )
                            )
                    )
            );
            // Its alpha loop ends with four 0.05 s steps between 0 and 0.8, a short flicker after
            // each 7 s fade.
            this.lightRight.addAction(
                    Actions.sequence(Actions.alpha(0.5F),
                            Actions.parallel(
                                    Actions.forever(
                                            Actions.sequence(
                                                    Actions.rotateBy(-30F, 13F),
                                                    Actions.rotateBy(60F, 10F),
                                                    Actions.rotateBy(-30F, 10F)
                                            )
                                    ),
                                    Actions.forever(
                                            Actions.sequence(
                                                    Actions.alpha(0.5F, 5F),
                                                    Actions.alpha(0.8F, 2F),
                                                    Actions.alpha(0.0F, 0.05F),
                                                    Actions.alpha(0.8F, 0.05F),
                                                    Actions.alpha(0.0F, 0.05F),
                                                    Actions.alpha(0.8F, 0.05F)
                                            )
                                    )
                            )
                    )
            );
        } else
        {
            this.lightLeft.clearActions();
            this.lightRight.clearActions();
            this.lightLeft.addAction(
                    Actions.alpha(0.5F, 0.2F));
            this.lightRight.addAction(
                    Actions.parallel(Actions.alpha(0.5F, 0.2F), Actions.rotateTo(-45F, 0.2F))
            );
        }
    }

    /**
     * Creates the game tabs and adds nine of them, in a single column, to a scroll pane 286 by 825
     * at (36, 107). The order of the addGameTab calls sets both the on-screen order and the
     * positions in tabList.
     */
    private void buildGameTabs()
    {
        this.tabList.clear();
        Table tabContainer = new Table();
        tabContainer.padTop(24F).padBottom(24F);
        this.tabBaCay = new FlipButton("bacay-game", 0.73F, "db-top-select", 1f, false, true);

        this.tabXito = new FlipButton("xito-game", 0.73F, "db-top-select", 1f, false, true);

        this.tabSamLoc = new FlipButton("samloc-game", 0.73f, "db-top-select", 1f, false, true);

        this.tabSamLocSolo = new FlipButton("samlocsolo-game", 0.73f, "db-top-select", 1f, false, true);

        this.tabTienLen = new FlipButton("tienlen-game", 0.73F, "db-top-select", 1f, false, true);

        this.tabTienLenSolo = new FlipButton("tienlensolo-game", 0.73f, "db-top-select", 1f, false, true);
        this.tabLieng = new FlipButton("lieng-game", 0.73f, "db-top-select", 1f, false, true);
        this.tabPhom = new FlipButton("phom-game", 0.73F, "db-top-select", 1f, false, true);

        this.tabMauBinh = new FlipButton("maubinh-game", 0.73F, "db-top-select", 1f, false, true);
        // Poker uses a smaller image scale (0.518 against 0.73), and addGameTab gives it a
        // different front offset to match.
        this.tabPoker = new FlipButton("poker", 0.518F, "db-top-select", 1f, false, true);

        this.addGameTab(this.tabBaCay, 1, tabContainer);
        this.addGameTab(this.tabXito, 2, tabContainer);
        this.addGameTab(this.tabSamLoc, 12, tabContainer);
        this.addGameTab(this.tabSamLocSolo, 17, tabContainer);
        this.addGameTab(this.tabTienLen, 7, tabContainer);
        this.addGameTab(this.tabTienLenSolo, 19, tabContainer);
        this.addGameTab(this.tabLieng, 13, tabContainer);
        this.addGameTab(this.tabPhom, 4, tabContainer);
        this.addGameTab(this.tabPoker, 3, tabContainer);
        this.gameTabScrollPane = new ScrollPane(tabContainer, Assets.instance.skin);
        this.gameTabScrollPane.setWidth(286F);
        this.gameTabScrollPane.setHeight(825F);
        this.gameTabScrollPane.setPosition(36F, 107F);
        this.mainStage.addActor(this.gameTabScrollPane);
    }

    /**
     * Sets image offsets, attaches the click listener with the tab's game id, places the tab in a
     * 286 by 191 cell and records it in tabList. tabBaCay starts at alpha 0.9 and every other tab
     * at 0.25, so the first tab looks selected, matching selectedGameId's initial 1.
     */
    private void addGameTab(FlipButton tabButton, int gameId, Table parent)
    {
        if (tabButton == this.tabPoker)
        {
            tabButton.setFrontImagePosition(-126F, -73F);
        } else
        {
            tabButton.setFrontImagePosition(-48F, -23F);

        }
        tabButton.setBackImagePosition(270F, 80F);
        tabButton.addListener(new GameTabClickListener(this, tabButton, gameId));
        parent.add(tabButton).width(286F).height(191F);
        if (tabButton == this.tabBaCay)
        {
            tabButton.getFrontImage().getColor().a = 0.9F;
        } else
        {
            tabButton.getFrontImage().getColor().a = 0.25F;
        }

        this.tabList.add(tabButton);
        // Ending the row after each cell keeps one tab per row.
        parent.row();
    }

    /**
     * Rebuilds the card grid from rooms inside a new scroll pane and container, or shows emptyView
     * when rooms is empty. Cards are placed three per row; e.g. seven entries fill rows of 3, 3
     * and 1. It then re-adds toastMenu and floatingButton and brings the cup, star effects and
     * bannerButton forward so they stay above the grid. Any exception is printed and the rest of
     * the rebuild is skipped.
     */
    private void refreshRoomList()
    {
        try
        {
            if (this.roomScrollPane != null)
            {
                // Queues removal of the previous grid; the pane built below replaces it in
                // roomScrollPane.
                this.roomScrollPane.addAction(Actions.removeActor(this.roomScrollPane));
            }

            Table roomTable = new Table();
            roomTable.padTop(92F).padBottom(40F);
            if (this.rooms != null && this.rooms.size() > 0)
            {
                emptyView.setVisible(false);
                int index = 0;
                int column = 0;
                // three cards per row
                for (RoomInfo room : this.rooms)
                {
                    // index is each entry's position in rooms and goes to its RankCard.
                    roomTable.add(new RankCard(room, index, true)).width(487F).height(203F).align(Align.top);
                    column++;
                    if (column == 3)
                    {
                        roomTable.row();
                        column = 0;
                    }
                    index++;
                }
            } else
            {
             emptyView.setVisible(true);
            }
            this.roomScrollPane = new ScrollPane(roomTable, Assets.instance.skin);
            Table roomScrollContainer = new Table();
            roomScrollContainer.setPosition(392F, 165F);
            roomScrollContainer.setWidth(1462F);
            roomScrollContainer.setHeight(718F);
            roomScrollContainer.add(this.roomScrollPane).expand().align(Align.top);
            this.mainStage.addActor(roomScrollContainer);
            // Re-adding moves these two above the new grid.
            this.mainStage.addActor(this.toastMenu);
            this.mainStage.addActor(this.floatingButton);
            this.refreshStages();
            this.cupImage.toFront();
            this.starParticle1.toFront();
            this.starParticle2.toFront();
            this.starParticle3.toFront();
            this.bannerButton.toFront();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Root table fills its parent Stack, which buildLayout sizes to the design resolution.
     */
    private Table createRootTable()
    {
        Table root = new Table();
        root.setBackground(Assets.getPatchDrawable("bg-nomal"));
        root.setFillParent(true);
        return root;
    }

    /**
     * Takes the current grid off the stage, shows the loading state, sends a request for
     * selectedGameId and subType, and records mode 0. The loading state is cleared when
     * handleMessages handles the next batch; a grid returns only when a 1207, 1208 or 1209 reply
     * with code 1 arrives.
     */
    public void requestModeA()
    {
        if (this.roomScrollPane != null)
        {
            this.roomScrollPane.addAction(Actions.removeActor(this.roomScrollPane));
        }

        this.toastMenu.setLoading(true);
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildTargetClear(this.selectedGameId, this.subType));
        this.currentMode = 0;
    }

    /**
     * Same steps as requestModeA, sending the target-set request and recording mode 1.
     */
    public void requestModeB()
    {
        if (this.roomScrollPane != null)
        {
            this.roomScrollPane.addAction(Actions.removeActor(this.roomScrollPane));
        }

        this.toastMenu.setLoading(true);
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildTargetSet(this.selectedGameId, this.subType));
        this.currentMode = 1;
    }

    /**
     * Same steps again for mode 2, but the level-up request carries only subType, not
     * selectedGameId, and is sent before loading is shown.
     */
    public void requestModeC()
    {
        if (this.roomScrollPane != null)
        {
            this.roomScrollPane.addAction(Actions.removeActor(this.roomScrollPane));
        }

        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildLevelUp(this.subType));
        this.toastMenu.setLoading(true);
        this.currentMode = 2;
    }

    @Override
    public void processPendingMessages()
    {
        super.processPendingMessages();

        // messagesWaiting flags pending messages in messageBatch here. It is reset first and the
        // queue cleared after handling, so one batch is handled once.
        if (GameConfig.messagesWaiting)
        {
            GameConfig.messagesWaiting = false;
            if (GameConfig.messageBatch != null)
            {
                synchronized (GameConfig.messageBatch)
                {
                    handleMessages(GameConfig.messageBatch);
                    GameConfig.messageBatch.clear();
                }
            }
        }
    }

    /**
     * Copies each UserInfo in the reply's player list into a new RoomInfo in rooms, in list order.
     * rooms is cleared only when the list is present, so a reply with a null list keeps the
     * previous entries. The entryFee field takes the player's play count. An exception is printed
     * and leaves rooms holding whatever was copied so far.
     */
    public void loadRooms(TopResponse msg)
    {
        try
        {
            Vector<UserInfo> userList = msg.getPlayerList();
            if (userList != null)
            {
                this.rooms.removeAllElements();
                long userCount = userList.size();
                int index = 0;
                while (index < userCount)
                {
                    UserInfo userInfo = userList.get(index);
                    RoomInfo roomInfo = new RoomInfo();
                    roomInfo.userId = userInfo.getUid();
                    roomInfo.nickname = userInfo.getName();
                    roomInfo.level = userInfo.getLevel();
                    roomInfo.money = userInfo.getMoney();
                    roomInfo.entryFee = userInfo.getNumPlays();
                    roomInfo.avatar = userInfo.getAvatar();
                    roomInfo.vipLevel = userInfo.getVip();
                    this.rooms.add(roomInfo);
                    ++index;
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Handles one batch while holding its lock. The loading state is turned off as soon as any
     * batch is handled, even one with no matching message. Ids 1208, 1209 and 1207 are treated
     * alike: a reply whose code is not 1 is skipped, otherwise rooms is refilled and the grid
     * rebuilt, once per matching message. Other ids are ignored, and an exception stops handling
     * of the rest of the batch.
     */
    public void handleMessages(Vector<ServerMessage> messages)
    {
        try
        {
            Iterator<ServerMessage> messageIterator;
            // Same lock processPendingMessages already holds; Java locks are reentrant, so this
            // does not block.
            synchronized (messages)
            {
                messageIterator = messages.iterator();
                this.toastMenu.setLoading(false);
                while (messageIterator.hasNext())
                {
                    ServerMessage message = messageIterator.next();
                    int messageId = message.getInt("mid");
                    switch (messageId)
                    {
                        case 1208:
                        {
                            TopResponse response = new TopResponse(message);
                            int code = response.getCode();
                            if (code != 1)
                            {
                                continue;
                            }
                            this.loadRooms(response);
                            if (this.rooms != null)
                            {
                                this.refreshRoomList();
                            }
                            continue;
                        }
                        case 1209:
                        {
                            TopResponse response = new TopResponse(message);
                            int code = response.getCode();
                            if (code != 1)
                            {
                                continue;
                            }
                            this.loadRooms(response);
                            if (this.rooms != null)
                            {
                                this.refreshRoomList();
                            }
                            continue;
                        }
                        case 1207:
                        {
                            TopResponse response = new TopResponse(message);
                            int statusCode = response.getCode();
                            if (statusCode != 1)
                                continue;
                            this.loadRooms(response);
                            if (this.rooms != null)
                            {
                                this.refreshRoomList();
                            }
                            continue;
                        }
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fills tabsById with each tab's game id, the same ids buildGameTabs passes to the click
     * listeners, plus two more: 0 also maps to tabXito and 14 to tabMauBinh.
     */
    private void mapTabsById()
    {
        this.tabsById[0] = this.tabXito;
        this.tabsById[2] = this.tabXito;
        this.tabsById[1] = this.tabBaCay;
        this.tabsById[12] = this.tabSamLoc;
        this.tabsById[17] = this.tabSamLocSolo;
        this.tabsById[7] = this.tabTienLen;
        this.tabsById[19] = this.tabTienLenSolo;
        this.tabsById[13] = this.tabLieng;
        this.tabsById[4] = this.tabPhom;
        this.tabsById[14] = this.tabMauBinh;
        this.tabsById[3] = this.tabPoker;
    }

}
