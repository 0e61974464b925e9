/*
 * Builds a full-screen scene2d Window of tabbed panels whose layout depends on the string flags in
 * GameConfig, then fills those panels from data passed in later. createWindow builds the frame and
 * picks a starting mode in buildContent, which may send a request and show the subScreen's loading
 * panel. Later calls such as scanEntryTypes, buildListSection, buildGridSection, showItems and
 * showHistory replace one panel's actors and show that panel only while its tab is active. mode,
 * selectedType, selectedIndex, the has*Type flags and matchEntries are shared by these methods, so
 * each builder expects the window, and often the tab buttons, to exist before it runs. show puts
 * the window on the overlay stage with a scale-in, and close drops it so that the next show builds
 * a new one.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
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

import callavo.gamedoithuong.online.json.JsonException;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.response.IapPackageResponse;
import callavo.gamedoithuong.online.response.SmsInfo;
import callavo.gamedoithuong.online.ui.ResultLineGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;
import com.badlogic.gdx.utils.Align;

/**
 * No window exists until createWindow or show runs, and almost every builder adds to this.window,
 * so calling a builder before then, or after close sets the window to null, throws.
 */
public class ChallengeScreen {
    private ScrollPane listPane;
    private ScrollPane optionPane;
    private Table historyTable;
    callavo.gamedoithuong.online.ui.FlipButton joinButton;
    private ScrollPane historyPane;
    private Label statusLabel;
    private Image bannerImage;
    callavo.gamedoithuong.online.ui.FlipButton downloadButton;
    private Image closeImage;
    /**
     * Points at the last price row that showItems built; it stays unchanged when the package list
     * is empty.
     */
    private callavo.gamedoithuong.online.ui.IapPriceRow currentItem;
    /**
     * buildTabs refills this with the tabs whose flag is "1" or "2", and a tab's index in it sets
     * the tab's x position.
     */
    private ArrayList<callavo.gamedoithuong.online.ui.FlipButton> visibleTabs;
    private Table gridTable;
    /**
     * Only read in this class, never assigned: resetJoinButton detaches it from joinButton.
     */
    Action blinkAction;
    private callavo.gamedoithuong.online.ui.TableBackdrop2 pager;
    private Image shadowImage;
    callavo.gamedoithuong.online.ui.FlipButton tabFirst;
    callavo.gamedoithuong.online.ui.FlipButton tabSecond;
    callavo.gamedoithuong.online.ui.FlipButton tabThird;
    /**
     * Set from outside. scanEntryTypes, buildListSection and buildGridSection each skip their
     * entry work while it is null.
     */
    public Vector<callavo.gamedoithuong.online.response.SmsInfo> matchEntries;
    callavo.gamedoithuong.online.ui.TopBanner backdrop;
    private Window window;
    callavo.gamedoithuong.online.ui.FlipButton firstOption;
    callavo.gamedoithuong.online.ui.FlipButton secondOption;
    callavo.gamedoithuong.online.ui.FlipButton thirdOption;
    callavo.gamedoithuong.online.ui.FlipButton tabPrimary;
    callavo.gamedoithuong.online.ui.FlipButton tabSecondary;
    callavo.gamedoithuong.online.ui.FlipButton tabFourth;
    callavo.gamedoithuong.online.ui.FlipButton tabTertiary;
    callavo.gamedoithuong.online.ui.FlipButton tabFifth;
    TextField recipientField;
    TextField nameField;
    private Label headerLabel;
    private Label nameLabel;
    private ScrollPane matchPane;
    private ScrollPane gridPane;
    private Table listTable = new Table();
    private Table listHolder = new Table();
    /**
     * The provider being shown: 0, 1 and 2 are compared with each entry's getProvider(), and -1
     * means none. buildOptions moves it forward when the chosen provider has no entries.
     */
    int selectedType = -1;
    /**
     * When it is not -1, buildOptions copies it into selectedType. removeStaleActors and close set
     * it back to -1.
     */
    public int selectedIndex = -1;
    /**
     * The active main tab: buildTabs flips tabPrimary, tabSecondary, tabTertiary, tabFourth or
     * tabFifth for 1 to 5. close sets it to 0, which flips none of them.
     */
    public int mode = 1;
    /**
     * Both option tables are created once and cleared by every buildOptions call, not recreated.
     */
    private Table optionsHolder = new Table();
    private Table optionsTable = new Table();
    /**
     * scanEntryTypes sets these when it sees providers 0, 1 and 2. Nothing in this class sets them
     * back to false, and buildOptions lays out only the buttons whose flag is true.
     */
    private boolean hasFirstType = false;
    private boolean hasSecondType = false;
    private boolean hasThirdType = false;
    /**
     * Only the mode-4 start path in buildContent sets this. It makes showItems add an extra notice
     * label.
     */
    private boolean showMinimumNotice = false;
    /**
     * Created once. buildRankingHeader clears it and fills it again.
     */
    private Table rankTable = new Table();
    private Stage stage;
    callavo.gamedoithuong.online.ScreenTransitionGame game;
    callavo.gamedoithuong.online.listeners.BaseGameScreen subScreen;
    private Stage overlayStage;
    KeyboardHelper keyboardHelper;

    /**
     * Only stores the stages and collaborators and creates the keyboard helper. No actors are
     * built here.
     */
    public ChallengeScreen(Stage stage, Stage overlayStage, callavo.gamedoithuong.online.ScreenTransitionGame game, callavo.gamedoithuong.online.listeners.BaseGameScreen subScreen) {
        this.stage = stage;
        this.game = game;
        this.subScreen = subScreen;
        this.overlayStage = overlayStage;
        this.keyboardHelper = new KeyboardHelper(stage, overlayStage);
    }

    /**
     * The window is created and sized to the 1920x1080 layout before buildContent runs, because
     * every builder adds to this.window. requiredForm goes through to buildContent, where it hides
     * the download button. pack runs only after all children exist.
     */
    public Window createWindow(boolean requiredForm) {
        this.window = new Window("", callavo.gamedoithuong.online.Assets.instance.skin);
        this.window.setWidth(1920f);
        this.window.setHeight(1080f);
        this.buildContent(requiredForm);
        this.window.pack();
        return this.window;
    }

    /**
     * The download button shows only when allowAgent and allowCashTransfer are both "1", and never
     * when requiredForm is set. The later setVisible(false) overrides the earlier choice.
     */
    public void buildContent(boolean requiredForm) {
        // The backdrop goes on the main stage, not into the window, and a click on it reaches
        // HideKeyboardClickListener. show later hides and removes every TopBanner on that stage,
        // this one included.
        this.backdrop = new callavo.gamedoithuong.online.ui.TopBanner();
        this.backdrop.setPosition(-300f, -100f);
        this.backdrop.addListener(new HideKeyboardClickListener(this));
        this.stage.addActor(this.backdrop);
        this.window.setBackground(new TextureRegionDrawable(callavo.gamedoithuong.online.Assets.instance.textures.windowBackground));
        this.downloadButton = new callavo.gamedoithuong.online.ui.FlipButton(new callavo.gamedoithuong.online.ui.LabeledButton(false, callavo.gamedoithuong.online.Assets.getString("lc-dl")), new callavo.gamedoithuong.online.ui.LabeledButton(true, callavo.gamedoithuong.online.Assets.getString("lc-dl")), true);
        this.downloadButton.addListener(new TabZeroClickListener(this));
        if (callavo.gamedoithuong.online.model2.GameConfig.allowAgent.equals("1") && callavo.gamedoithuong.online.model2.GameConfig.allowCashTransfer.equals("1")) {
            this.downloadButton.setVisible(true);
        } else {
            this.downloadButton.setVisible(false);
        }
        this.downloadButton.setFlipped(true);
        this.downloadButton.getFrontActor().setPosition(5f, 0f);
        this.downloadButton.setPosition(120f, 699f);
        this.window.addActor(this.downloadButton);
        // The pager and closeImage are among the actors that removeStaleActors keeps. The builders
        // also use closeImage to host their delayed runnables.
        this.pager = new callavo.gamedoithuong.online.ui.TableBackdrop2(4);
        this.pager.setPosition(199f, 38f);
        this.window.addActor(this.pager);
        this.closeImage = callavo.gamedoithuong.online.ui.ImageFactory.createImage("db-ic-close");
        this.closeImage.setPosition(1670f, 850f);
        this.closeImage.addListener(new ResetFormClickListener(this));
        this.window.addActor(this.closeImage);
        if (requiredForm) {
            this.downloadButton.setVisible(false);
        }
        // The initial tab depends on which features the configuration enables
        if (callavo.gamedoithuong.online.model2.GameConfig.allowCardCharge.equals("0") && callavo.gamedoithuong.online.model2.GameConfig.allowSmsCharge.equals("0") || callavo.gamedoithuong.online.model2.GameConfig.allowCardCharge.equals("2") && callavo.gamedoithuong.online.model2.GameConfig.allowSmsCharge.equals("2") || callavo.gamedoithuong.online.model2.GameConfig.allowCardCharge.equals("0") && callavo.gamedoithuong.online.model2.GameConfig.allowSmsCharge.equals("2") || callavo.gamedoithuong.online.model2.GameConfig.allowCardCharge.equals("2") && callavo.gamedoithuong.online.model2.GameConfig.allowSmsCharge.equals("0")) {
            // Reached when allowCardCharge and allowSmsCharge are each "0" or "2". With
            // allowIapCharge "1", the fourth tab opens in mode 4 and the request is sent before
            // the loading panel shows. With allowIapCharge "0" and allowCardCharge "2", the
            // tertiary tab opens in mode 3 with only the message section. In any other case mode
            // keeps its earlier value: 1 on a new object, 0 after close.
            if (callavo.gamedoithuong.online.model2.GameConfig.allowIapCharge.equals("1")) {
                callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender.send(RequestFactory.buildHeartbeatAck());
                this.setPanelVisible(true);
                this.mode = 4;
                this.showMinimumNotice = true;
            } else if (callavo.gamedoithuong.online.model2.GameConfig.allowIapCharge.equals("0") && callavo.gamedoithuong.online.model2.GameConfig.allowCardCharge.equals("2")) {
                // selectedType is reset, and the old window children are queued for removal before
                // the message section is added.
                this.mode = 3;
                this.selectedType = -1;
                this.removeStaleActors();
                this.buildMessageSection();
            }
        } else if (callavo.gamedoithuong.online.model2.GameConfig.allowCardCharge.equals("1") && callavo.gamedoithuong.online.model2.GameConfig.allowSmsCharge.equals("0") || callavo.gamedoithuong.online.model2.GameConfig.allowCardCharge.equals("1") && callavo.gamedoithuong.online.model2.GameConfig.allowSmsCharge.equals("2") || callavo.gamedoithuong.online.model2.GameConfig.allowCardCharge.equals("1") && callavo.gamedoithuong.online.model2.GameConfig.allowSmsCharge.equals("1")) {
            // allowCardCharge "1" opens the primary tab whenever allowSmsCharge is "0", "1" or
            // "2". buildBannerSection flips an option button only when selectedType is 0 to 2, and
            // those buttons exist only after buildOptions has run. On a new object, selectedType
            // is -1, so no button is touched.
            this.mode = 1;
            callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBuyItem(0));
            this.setPanelVisible(true);
            this.buildBannerSection();
        } else if (callavo.gamedoithuong.online.model2.GameConfig.allowCardCharge.equals("2") && callavo.gamedoithuong.online.model2.GameConfig.allowSmsCharge.equals("1") || callavo.gamedoithuong.online.model2.GameConfig.allowCardCharge.equals("0") && callavo.gamedoithuong.online.model2.GameConfig.allowSmsCharge.equals("1")) {
            // selectedType 0 is set before buildOptions. If no scan has run yet, every has*Type
            // flag is false, so buildOptions steps 0 to 1 to 2 to -1 and lays out no option
            // buttons. removeStaleActors has already set selectedIndex to -1, so it cannot
            // override this.
            this.mode = 2;
            this.selectedType = 0;
            this.removeStaleActors();
            this.buildOptions();
            this.buildListSection();
            callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBuyItem(1));
            this.setPanelVisible(true);
        }
        // The tabs are built last, after mode is settled, because mode decides which tab starts
        // flipped.
        this.buildTabs();
    }

    /**
     * Each call creates five new tab buttons, each with its own listener, flips only the one that
     * matches mode, and lays out the visible ones from left to right.
     */
    private void buildTabs() {
        // The first face uses the "btn-usl" drawable and the second "btn-sl", and they differ in
        // label color. setFlipped picks which face shows.
        this.tabPrimary = new callavo.gamedoithuong.online.ui.FlipButton(new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-tc"), "btn-usl", 233f, "roboto-font", 1f, -1937726209, 0f), new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-tc"), "btn-sl", 233f, "roboto-font", 1f, -16777217, 0f), true);
        this.tabPrimary.addListener(new TabSelectClickListener(this));
        this.tabSecondary = new callavo.gamedoithuong.online.ui.FlipButton(new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-ss"), "btn-usl", 233f, "roboto-font", 1f, -1937726209, 0f), new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-ss"), "btn-sl", 233f, "roboto-font", 1f, -16777217, 0f), true);
        this.tabSecondary.addListener(new TabTwoClickListener2(this));
        this.tabTertiary = new callavo.gamedoithuong.online.ui.FlipButton(new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-tg"), "btn-usl", 233f, "roboto-font", 1f, -1937726209, 0f), new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-tg"), "btn-sl", 233f, "roboto-font", 1f, -16777217, 0f), true);
        this.tabTertiary.addListener(new TabThreeClickListener2(this));
        this.tabFourth = new callavo.gamedoithuong.online.ui.FlipButton(new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-ia"), "btn-usl", 233f, "roboto-font", 1f, -1937726209, 0f), new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-ia"), "btn-sl", 233f, "roboto-font", 1f, -16777217, 0f), true);
        this.tabFourth.addListener(new TabFourClickListener(this));
        this.tabFifth = new callavo.gamedoithuong.online.ui.FlipButton(new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-ls"), "btn-usl", 233f, "roboto-font", 1f, -1937726209, 0f), new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-ls"), "btn-sl", 233f, "roboto-font", 1f, -16777217, 0f), true);
        this.tabFifth.addListener(new TabFiveClickListener(this));
        // A mode outside 1 to 5, such as 0 after close, matches no case, so every tab keeps the
        // flip state it was built with.
        switch (this.mode) {
            case 1: {
                this.tabPrimary.setFlipped(true);
                this.tabSecondary.setFlipped(false);
                this.tabTertiary.setFlipped(false);
                this.tabFourth.setFlipped(false);
                this.tabFifth.setFlipped(false);
                break;
            }
            case 2: {
                this.tabPrimary.setFlipped(false);
                this.tabSecondary.setFlipped(true);
                this.tabTertiary.setFlipped(false);
                this.tabFourth.setFlipped(false);
                this.tabFifth.setFlipped(false);
                break;
            }
            case 3: {
                this.tabTertiary.setFlipped(true);
                this.tabSecondary.setFlipped(false);
                this.tabPrimary.setFlipped(false);
                this.tabFourth.setFlipped(false);
                this.tabFifth.setFlipped(false);
                break;
            }
            case 4: {
                this.tabTertiary.setFlipped(false);
                this.tabSecondary.setFlipped(false);
                this.tabPrimary.setFlipped(false);
                this.tabFourth.setFlipped(true);
                this.tabFifth.setFlipped(false);
                break;
            }
            case 5: {
                this.tabTertiary.setFlipped(false);
                this.tabSecondary.setFlipped(false);
                this.tabPrimary.setFlipped(false);
                this.tabFourth.setFlipped(false);
                this.tabFifth.setFlipped(true);
                break;
            }
        }
        // The list is created once and cleared on each call, so repeated calls do not pile up
        // tabs.
        if (this.visibleTabs == null) {
            this.visibleTabs = new ArrayList<callavo.gamedoithuong.online.ui.FlipButton>();
        }
        this.visibleTabs.clear();
        // The layout order is primary, secondary, fourth, tertiary, fifth, so the fourth tab sits
        // before the tertiary one. The tertiary and fifth tabs share allowCardCharge with the
        // primary tab, so those three are shown or hidden together.
        this.addTab(callavo.gamedoithuong.online.model2.GameConfig.allowCardCharge, this.tabPrimary);
        this.addTab(callavo.gamedoithuong.online.model2.GameConfig.allowSmsCharge, this.tabSecondary);
        this.addTab(callavo.gamedoithuong.online.model2.GameConfig.allowIapCharge, this.tabFourth);
        this.addTab(callavo.gamedoithuong.online.model2.GameConfig.allowCardCharge, this.tabTertiary);
        this.addTab(callavo.gamedoithuong.online.model2.GameConfig.allowCardCharge, this.tabFifth);
        // When only one tab is listed and tabFourth is visible, tabFourth is hidden as well and no
        // tab is moved. Otherwise each listed tab goes to x = 270 + 283 × its index: three tabs
        // land at 270, 553 and 836, all at y 765.
        if (this.visibleTabs.size() == 1 && this.tabFourth.isVisible()) {
            this.tabFourth.setVisible(false);
        } else {
            for (callavo.gamedoithuong.online.ui.FlipButton tab : this.visibleTabs) {
                tab.setPosition(270 + 283 * this.visibleTabs.indexOf(tab), 765f);
            }
        }
        // All five tabs are added to the window, hidden ones included, so removeStaleActors can
        // keep them by identity.
        this.window.addActor(this.tabPrimary);
        this.window.addActor(this.tabSecondary);
        this.window.addActor(this.tabTertiary);
        this.window.addActor(this.tabFourth);
        this.window.addActor(this.tabFifth);
    }

    /**
     * "0" hides the tab. "1" and "2" show it and append it to visibleTabs in call order. Any other
     * value leaves the tab's visibility as it was and keeps it out of the layout list. A null
     * visibility throws on equals.
     */
    public void addTab(String visibility, callavo.gamedoithuong.online.ui.FlipButton tab) {
        if (visibility.equals("0")) {
            tab.setVisible(false);
        } else if (visibility.equals("1") || visibility.equals("2")) {
            tab.setVisible(true);
            this.visibleTabs.add(tab);
        }
    }

    /**
     * Does its work only in mode 1 with entries present. The continue statements inside the switch
     * move on to the next entry, and providers other than 0, 1 and 2 are skipped. For example,
     * providers [2, 0, 2] set hasFirstType and hasThirdType, leave hasSecondType as it was, and
     * buildOptions then shows two buttons.
     */
    public void scanEntryTypes() {
        if (this.matchEntries != null && this.mode == 1) {
            for (SmsInfo entry : this.matchEntries) {
                switch (entry.getProvider()) {
                    case 0: {
                        this.hasFirstType = true;
                        continue;
                    }
                    case 1: {
                        this.hasSecondType = true;
                        continue;
                    }
                    case 2: {
                        this.hasThirdType = true;
                        continue;
                    }
                }
            }
            this.buildOptions();
        }
    }

    /**
     * Each call builds all three provider buttons from scratch, with new listeners and flip state.
     * Earlier buttons are no longer held by the fields once this runs.
     */
    public void buildOptions() {
        if (this.selectedIndex != -1) {
            this.selectedType = this.selectedIndex;
        }
        this.firstOption = new callavo.gamedoithuong.online.ui.FlipButton(new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("cpvt"), "db-nc-unactive", 233f, "roboto-font", 1.2f, -320077825, 0f), new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("cpvt"), "db-nc-active", 233f, "roboto-font", 1.2f, -320077825, 0f), true);
        this.firstOption.addListener(new ResetClickListener(this));
        this.thirdOption = new callavo.gamedoithuong.online.ui.FlipButton(new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("cpvn"), "db-nc-unactive", 233f, "roboto-font", 1.2f, -320077825, 0f), new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("cpvn"), "db-nc-active", 233f, "roboto-font", 1.2f, -320077825, 0f), true);
        this.thirdOption.addListener(new ModeTwoClickListener(this));
        this.secondOption = new callavo.gamedoithuong.online.ui.FlipButton(new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("cpmb"), "db-nc-unactive", 233f, "roboto-font", 1.2f, -320077825, 0f), new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("cpmb"), "db-nc-active", 233f, "roboto-font", 1.2f, -320077825, 0f), true);
        this.secondOption.addListener(new ModeOneClickListener(this));
        // A selected type without entries moves on to the next one
        switch (this.selectedType) {
            // With no provider selected, all three buttons show their first face.
            case -1: {
                this.thirdOption.setFlipped(false);
                this.secondOption.setFlipped(false);
                this.firstOption.setFlipped(false);
                break;
            }
            case 0: {
                this.firstOption.setFlipped(true);
                this.secondOption.setFlipped(false);
                this.thirdOption.setFlipped(false);
                if (!this.hasFirstType) {
                    // Moving forward recurses. From 0 with no provider-0 entries it tries 1, then
                    // 2, and from 2 it falls back to -1, where the recursion stops. That makes at
                    // most three nested calls, and only the innermost one reaches the layout code
                    // below.
                    ++this.selectedType;
                    this.buildOptions();
                    return;
                }
                if (this.mode == 1) {
                    // In mode 1, status 3 keeps the label's color and empties its text. This needs
                    // statusLabel from buildBannerSection and tabPrimary from buildTabs to exist
                    // already.
                    this.showStatus("", 3);
                    break;
                }
                break;
            }
            case 1: {
                this.secondOption.setFlipped(true);
                this.firstOption.setFlipped(false);
                this.thirdOption.setFlipped(false);
                if (!this.hasSecondType) {
                    ++this.selectedType;
                    this.buildOptions();
                    return;
                }
                if (this.mode == 1) {
                    this.showStatus("", 3);
                    break;
                }
                break;
            }
            case 2: {
                this.thirdOption.setFlipped(true);
                this.secondOption.setFlipped(false);
                this.firstOption.setFlipped(false);
                if (!this.hasThirdType) {
                    this.selectedType = -1;
                    this.buildOptions();
                    return;
                }
                if (this.mode == 1) {
                    this.showStatus("", 3);
                    break;
                }
                break;
            }
        }
        // 1 is Align.center, so the buttons scale and rotate about their centers.
        this.firstOption.setOrigin(1);
        this.secondOption.setOrigin(1);
        this.thirdOption.setOrigin(1);
        // Both tables are cleared before refilling so that buttons from an earlier call are not
        // kept.
        this.optionsHolder.clear();
        this.optionsTable.clear();
        // The buttons go in the order first, second, third, and only for providers that have
        // entries. Three buttons take 3 × (355 + 9) = 1092 px of the holder's 1234 px width.
        if (this.hasFirstType) {
            this.optionsTable.add(this.firstOption).width(355f).height(85f).padLeft(9f);
        }
        if (this.hasSecondType) {
            this.optionsTable.add(this.secondOption).width(355f).height(85f).padLeft(9f);
        }
        if (this.hasThirdType) {
            this.optionsTable.add(this.thirdOption).width(355f).height(85f).padLeft(9f);
        }
        // Each call wraps the table in a new ScrollPane, and the cleared holder takes only the new
        // pane.
        this.optionPane = new ScrollPane(this.optionsTable, callavo.gamedoithuong.online.Assets.instance.skin);
        this.optionPane.setZIndex(1);
        this.optionsHolder.setPosition(464f, 637f);
        this.optionsHolder.setWidth(1234f);
        this.optionsHolder.setHeight(85f);
        this.optionsHolder.add(this.optionPane).expand().align(Align.top);
        this.optionsHolder.setZIndex(5);
        this.window.addActor(this.optionsHolder);
    }

    /**
     * removeStaleActors runs first and sets selectedIndex to -1, so the buildOptions call here
     * keeps the current selectedType.
     */
    public void refreshAll() {
        this.removeStaleActors();
        this.buildOptions();
        this.buildListSection();
    }

    /**
     * Builds the form panel: a banner, a status box, two input fields with icons, and a join
     * button. The option buttons that buildOptions made are flipped to match selectedType.
     */
    final void buildBannerSection() {
        if (this.selectedType == 0) {
            this.firstOption.setFlipped(true);
        }
        if (this.selectedType == 2) {
            this.thirdOption.setFlipped(true);
        }
        if (this.selectedType == 1) {
            this.secondOption.setFlipped(true);
        }
        // The banner size and position, 1468x129 at (240, 618), are the same in buildListSection,
        // buildMessageSection and buildTabBar, so the panels line up when one replaces another.
        this.bannerImage = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-bgthe"));
        this.bannerImage.setWidth(1468f);
        this.bannerImage.setHeight(129f);
        this.bannerImage.setPosition(240f, 618f);
        this.window.addActor(this.bannerImage);
        this.nameLabel = new Label(callavo.gamedoithuong.online.Assets.getString("wdlc-nm"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(-1197092097));
        this.nameLabel.setPosition(280f, 650f);
        this.nameLabel.setAlignment(Align.center);
        this.nameLabel.setFontScale(1.3f);
        this.nameLabel.setWidth(179f);
        this.nameLabel.setHeight(59f);
        this.window.addActor(this.nameLabel);
        // The new banner was just added on top. Moving optionsHolder to the front keeps the
        // provider buttons drawn above it.
        if (this.optionsHolder != null) {
            this.optionsHolder.toFront();
        }
        this.statusLabel = new Label(callavo.gamedoithuong.online.Assets.getString("wdlc-cnm"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(-320077825));
        this.statusLabel.setPosition(686f, 510f);
        this.statusLabel.setAlignment(Align.center);
        this.statusLabel.setWrap(true);
        this.statusLabel.setWidth(529f);
        this.statusLabel.setHeight(59f);
        // The status background is added before statusLabel, and children draw in the order they
        // were added, so the text shows on top of it.
        Image statusBackground = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-nc-tb"));
        statusBackground.setWidth(578f);
        statusBackground.setHeight(108f);
        statusBackground.setPosition(665f, 480f);
        this.window.addActor(statusBackground);
        // The join button's two faces differ only in drawable and label color. It starts flipped,
        // and resetJoinButton flips it the same way.
        this.joinButton = new callavo.gamedoithuong.online.ui.FlipButton(new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("game-str"), "db-btn-2", 233f, "helvet-font", 1.2f, -1937726209, 0f), new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("game-str"), "db-btn-1", 233f, "helvet-font", 1.2f, -1, 0f), true);
        this.joinButton.addListener(new SubmitFormClickListener(this));
        this.joinButton.setFlipped(true);
        // Both input backgrounds are 656x85 at y 295, starting at x 299 and x 995. The text fields
        // and icons are placed over them.
        Image nameFieldBackground = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-form-input"));
        nameFieldBackground.setWidth(656f);
        nameFieldBackground.setHeight(85f);
        nameFieldBackground.setPosition(299f, 295f);
        this.window.addActor(nameFieldBackground);
        Image recipientFieldBackground = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-form-input"));
        recipientFieldBackground.setWidth(656f);
        recipientFieldBackground.setHeight(85f);
        recipientFieldBackground.setPosition(995f, 295f);
        this.window.addActor(recipientFieldBackground);
        Image nameIcon = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-nc-cd"));
        Image recipientIcon = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-nc-sl"));
        nameIcon.setPosition(320f, 322f);
        recipientIcon.setPosition(1016f, 320f);
        this.window.addActor(nameIcon);
        this.window.addActor(recipientIcon);
        // One style object is shared by both fields, so any later change to it affects both
        // fields.
        TextField.TextFieldStyle fieldStyle = new TextField.TextFieldStyle();
        fieldStyle.font = callavo.gamedoithuong.online.Assets.instance.getFont("roboto-font");
        fieldStyle.fontColor = new Color(-1);
        fieldStyle.cursor = callavo.gamedoithuong.online.Assets.instance.skin.newDrawable("text-cusor", Color.GREEN);
        fieldStyle.cursor.setMinWidth(2f);
        fieldStyle.messageFont = callavo.gamedoithuong.online.Assets.instance.getFont("roboto-font");
        fieldStyle.messageFontColor = new Color(2104985599);
        this.nameField = new TextField(null, fieldStyle);
        this.nameField.setMessageText(callavo.gamedoithuong.online.Assets.getString("wdip-nmt"));
        this.nameField.setWidth(590f);
        this.nameField.setHeight(80f);
        // Only nameField gets a custom on-screen keyboard. recipientField instead gets
        // NameFieldKeyboardListener as an ordinary event listener.
        this.nameField.setOnscreenKeyboard(new OnscreenKeyboardShower(this));
        this.nameField.setPosition(370f, 295f);
        this.recipientField = new TextField(null, fieldStyle);
        this.recipientField.setMessageText(callavo.gamedoithuong.online.Assets.getString("wdip-nsr"));
        this.recipientField.addListener(new NameFieldKeyboardListener(this));
        this.recipientField.setPosition(1066f, 295f);
        this.recipientField.setWidth(579f);
        this.recipientField.setHeight(85f);
        this.joinButton.setPosition(792f, 150f);
        this.window.addActor(this.statusLabel);
        this.window.addActor(this.nameField);
        this.window.addActor(this.recipientField);
        this.window.addActor(this.joinButton);
    }

    /**
     * Needs joinButton from buildBannerSection. It makes the button touchable again and shows its
     * flipped face.
     */
    public void resetJoinButton() {
        this.joinButton.removeAction(this.blinkAction);
        this.joinButton.setTouchable(Touchable.enabled);
        this.joinButton.setFlipped(true);
    }

    /**
     * Swaps in new banner, name label, list and shadow actors, and queues the old ones for removal
     * on the next stage act. It then lists only the entries of the selected provider.
     */
    final void buildListSection() {
        if (this.bannerImage != null) {
            this.bannerImage.addAction(Actions.removeActor());
        }
        this.bannerImage = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-bgthe"));
        this.bannerImage.setWidth(1468f);
        this.bannerImage.setHeight(129f);
        this.bannerImage.setPosition(240f, 618f);
        this.window.addActor(this.bannerImage);
        if (this.nameLabel != null) {
            this.nameLabel.addAction(Actions.removeActor());
        }
        this.nameLabel = new Label(callavo.gamedoithuong.online.Assets.getString("wdlc-nm"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(-1197092097));
        this.nameLabel.setPosition(280f, 650f);
        this.nameLabel.setAlignment(Align.center);
        this.nameLabel.setFontScale(1.3f);
        this.nameLabel.setWidth(179f);
        this.nameLabel.setHeight(59f);
        this.window.addActor(this.nameLabel);
        if (this.optionsHolder != null) {
            this.optionsHolder.toFront();
        }
        if (this.matchPane != null) {
            this.matchPane.addAction(Actions.removeActor(this.matchPane));
        }
        // listHolder and listTable are reused across calls, so they are cleared before filling.
        // The 150 px bottom padding leaves scroll room below the last row.
        this.listHolder.clear();
        this.listTable.clear();
        this.listTable.padBottom(150f);
        if (this.matchEntries != null) {
            for (SmsInfo entry : this.matchEntries) {
                // A selectedType of -1 matches no entry, so the list is empty.
                if (entry.getProvider() != this.selectedType) continue;
                // The fourth argument, the entry's receive amount, is what createTableRow prints
                // in its info line. Each row is a 1407x167 cell.
                this.listTable.add(this.createTableRow(entry.getPaymentMoney(), entry.getProvider(), entry.getSmsContent(), entry.getReceiveMoney(), entry.getSmsNumber())).width(1407f).height(167f).align(Align.top);
                this.listTable.row();
            }
        }
        this.matchPane = new ScrollPane(this.listTable, callavo.gamedoithuong.online.Assets.instance.skin);
        this.listHolder.add(this.matchPane).expand().align(Align.top);
        this.listHolder.setPosition(269f, 93f);
        this.listHolder.setWidth(1407f);
        this.listHolder.setHeight(524f);
        this.listHolder.setZIndex(5);
        this.window.addActor(this.listHolder);
        // closeImage hosts a run of EnableButtonsRunnableA 0.3 s later. The delay counts from the
        // stage's act calls.
        this.closeImage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new EnableButtonsRunnableA(this))));
        try {
            // The list shows only while tabSecondary is active, so a list that arrives under
            // another tab stays hidden. Any exception here is printed and leaves visibility as it
            // was.
            if (this.tabSecondary != null) {
                if (!this.tabSecondary.isActive()) {
                    this.listHolder.setVisible(false);
                } else {
                    this.listHolder.setVisible(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The shadow is replaced on each call. Touchable.disabled makes hits pass through it to
        // the list beneath.
        if (this.shadowImage != null) {
            this.shadowImage.addAction(Actions.removeActor());
        }
        this.shadowImage = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-tx-shadow"));
        this.shadowImage.setWidth(1462f);
        this.shadowImage.setPosition(240f, 80f);
        this.shadowImage.setTouchable(Touchable.disabled);
        this.window.addActor(this.shadowImage);
    }

    /**
     * Adds only the banner, the name label and one fixed message label. There is no list or input,
     * and this is the panel the mode-3 start path shows.
     */
    final void buildMessageSection() {
        Label messageLabel;
        this.bannerImage = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-bgthe"));
        this.bannerImage.setWidth(1468f);
        this.bannerImage.setHeight(129f);
        this.bannerImage.setPosition(240f, 618f);
        this.window.addActor(this.bannerImage);
        this.nameLabel = new Label(callavo.gamedoithuong.online.Assets.getString("wdlc-nm"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(-1197092097));
        this.nameLabel.setPosition(280f, 650f);
        this.nameLabel.setAlignment(Align.center);
        this.nameLabel.setFontScale(1.3f);
        this.nameLabel.setWidth(179f);
        this.nameLabel.setHeight(59f);
        this.window.addActor(this.nameLabel);
        if (this.optionsHolder != null) {
            this.optionsHolder.toFront();
        }
        messageLabel = new Label(callavo.gamedoithuong.online.Assets.getString("wdlc-mgtcdc"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(-4637953));
        messageLabel.setWidth(687f);
        messageLabel.setHeight(71f);
        messageLabel.setPosition(269f, 540f);
        this.window.addActor(messageLabel);
    }

    /**
     * Lays out the selected provider's entries two to a row, and only in mode 3. In any other mode
     * the pane is built empty.
     */
    public void buildGridSection() {
        if (this.gridPane != null) {
            this.gridPane.addAction(Actions.removeActor());
        }
        if (this.gridTable != null) {
            this.gridTable.addAction(Actions.removeActor());
        }
        this.gridTable = new Table();
        this.gridTable.padBottom(150f);
        try {
            if (this.matchEntries != null && this.mode == 3) {
                Iterator<SmsInfo> iterator = this.matchEntries.iterator();
                // Two items per row
                int counter = 0;
                // For example, five matching entries give rows of two, two and one. Each cell is
                // 691 wide with 13 px on its inner side, so a full row spans 2 × 691 + 2 × 13 =
                // 1408, the pane's width.
                while (iterator.hasNext()) {
                    SmsInfo entry = iterator.next();
                    // Entries from other providers do not advance the counter, so pairing counts
                    // only matching entries.
                    if (entry.getProvider() != this.selectedType) continue;
                    ++counter;
                    if (counter == 1) {
                        this.gridTable.add(this.createItemRow(entry.getPaymentMoney(), entry.getReceiveMoney())).width(691f).height(112f).padRight(13f);
                        continue;
                    }
                    if (counter != 2) continue;
                    this.gridTable.add(this.createItemRow(entry.getPaymentMoney(), entry.getReceiveMoney())).width(691f).height(112f).padLeft(13f);
                    this.gridTable.row();
                    counter = 0;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.gridPane = new ScrollPane(this.gridTable, callavo.gamedoithuong.online.Assets.instance.skin);
        this.gridPane.setZIndex(1);
        this.gridPane.setPosition(269f, 93f);
        this.gridPane.setWidth(1408f);
        this.gridPane.setHeight(450f);
        this.window.addActor(this.gridPane);
        this.closeImage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new EnableButtonsRunnableB(this))));
        // The grid shows only while tabTertiary is active.
        if (this.tabTertiary.isActive()) {
            this.gridPane.setVisible(true);
        } else {
            this.gridPane.setVisible(false);
        }
        if (this.shadowImage != null) {
            this.shadowImage.addAction(Actions.removeActor());
        }
        this.shadowImage = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-tx-shadow"));
        // This shadow is drawn at 70% opacity, and the history shadow at 50%.
        this.shadowImage.getColor().a = 0.7f;
        this.shadowImage.setWidth(1462f);
        this.shadowImage.setPosition(240f, 80f);
        this.shadowImage.setTouchable(Touchable.disabled);
        this.window.addActor(this.shadowImage);
    }

    /**
     * Children go in with addActor, not add, so the Table's cell layout leaves their set positions
     * alone. The 691x86 background sits 15 px up inside the 112 px cell that buildGridSection
     * gives the row.
     */
    public Table createItemRow(int paymentMoney, int receiveMoney) {
        Table row = new Table();
        Image bgImage = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-form-input"));
        bgImage.setWidth(691f);
        bgImage.setHeight(86f);
        bgImage.setPosition(0f, 15f);
        row.addActor(bgImage);
        // The payment amount is left-aligned at x 74 and the receive amount right-aligned from x
        // 360. Both are widened to long and formatted by formatWithDots, with the arrow image
        // between them at x 324.
        Label formattedLabel = new Label(callavo.gamedoithuong.online.model2.GameUtils.formatWithDots((long) paymentMoney), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(-1197092097));
        formattedLabel.setFontScale(1.2f);
        formattedLabel.setPosition(74f, 32f);
        formattedLabel.setWidth(251f);
        formattedLabel.setHeight(49f);
        formattedLabel.setAlignment(Align.left);
        Label receiveMoneyText = new Label(callavo.gamedoithuong.online.model2.GameUtils.formatWithDots((long) receiveMoney), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(-4637953));
        receiveMoneyText.setFontScale(1.2f);
        receiveMoneyText.setPosition(360f, 32f);
        receiveMoneyText.setWidth(255f);
        receiveMoneyText.setHeight(49f);
        receiveMoneyText.setAlignment(Align.right);
        Image arrowIcon = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-img-cn"));
        arrowIcon.setPosition(25f, 40f);
        Image priceIcon = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-iap-chip"));
        priceIcon.setPosition(633f, 40f);
        Image arrowImage = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("img-muiten"));
        arrowImage.setPosition(324f, 42f);
        row.addActor(formattedLabel);
        row.addActor(receiveMoneyText);
        row.addActor(arrowIcon);
        row.addActor(priceIcon);
        row.addActor(arrowImage);
        return row;
    }

    /**
     * Builds one IapPriceRow per package in a scrolling list. The packages are also stored in
     * GameConfig.playerViews, so other code that reads that field sees the same Vector.
     */
    public void showItems(Vector<callavo.gamedoithuong.online.response.IapPackageResponse> packages) {
        if (this.listPane != null) {
            this.listPane.addAction(Actions.removeActor(this.listPane));
        }
        callavo.gamedoithuong.online.model2.GameConfig.playerViews = packages;
        Table itemTable = new Table();
        itemTable.padBottom(150f);
        for (IapPackageResponse packageInfo : packages) {
            this.currentItem = new callavo.gamedoithuong.online.ui.IapPriceRow(packageInfo.getId(), packageInfo.getPrice(), packageInfo.getName(), packageInfo.getCash(), packageInfo.getProductId());
            // Each row is a 1407x167 cell with 10 px above it. An empty Vector gives an empty
            // pane.
            itemTable.add(this.currentItem).width(1407f).height(167f).padTop(10f);
            itemTable.row();
        }
        this.listPane = new ScrollPane(itemTable, callavo.gamedoithuong.online.Assets.instance.skin);
        this.listPane.setZIndex(1);
        this.listPane.setHeight(650f);
        this.listPane.setWidth(1407f);
        this.listPane.setPosition(269f, 93f);
        this.window.addActor(this.listPane);
        this.closeImage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new EnableButtonsRunnableC(this))));
        // The list shows only while tabFourth is active.
        if (this.tabFourth.isActive()) {
            this.listPane.setVisible(true);
        } else {
            this.listPane.setVisible(false);
        }
        // Only the mode-4 start path sets showMinimumNotice, so no other start adds this label.
        if (this.showMinimumNotice) {
            Label minimumNotice = new Label(callavo.gamedoithuong.online.Assets.getString("wdlc-vlcgbmm"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(-102824705));
            minimumNotice.setWidth(787f);
            minimumNotice.setHeight(82f);
            minimumNotice.setAlignment(Align.center);
            minimumNotice.setFontScale(1.7f);
            minimumNotice.setPosition(570f, 770f);
            this.window.addActor(minimumNotice);
        }
        if (this.shadowImage != null) {
            this.shadowImage.addAction(Actions.removeActor());
        }
        this.shadowImage = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-tx-shadow"));
        this.shadowImage.setWidth(1462f);
        this.shadowImage.setPosition(240f, 80f);
        this.shadowImage.setTouchable(Touchable.disabled);
        this.window.addActor(this.shadowImage);
    }

    /**
     * Builds a separate three-tab bar over the banner, plus a ranking header for the first visible
     * tab, then requests data and shows the loading panel. Unlike addTab, a tab here shows only
     * when its flag is exactly "1".
     */
    final void buildTabBar() {
        this.bannerImage = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-bgthe"));
        this.bannerImage.setWidth(1468f);
        this.bannerImage.setHeight(129f);
        this.bannerImage.setPosition(240f, 618f);
        this.window.addActor(this.bannerImage);
        Label titleLabel = new Label(callavo.gamedoithuong.online.Assets.getString("wdlc-cls"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(-1197092097));
        titleLabel.setPosition(300f, 650f);
        titleLabel.setAlignment(Align.center);
        titleLabel.setFontScale(1.3f);
        titleLabel.setWidth(179f);
        titleLabel.setHeight(59f);
        this.window.addActor(titleLabel);
        this.tabFirst = new callavo.gamedoithuong.online.ui.FlipButton(new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-tc"), "db-nc-unactive", 233f, "roboto-font", 1.2f, -320077825, 0f), new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-tc"), "db-nc-active", 233f, "roboto-font", 1.2f, -320077825, 0f), true);
        this.tabSecond = new callavo.gamedoithuong.online.ui.FlipButton(new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-ss"), "db-nc-unactive", 233f, "roboto-font", 1.2f, -320077825, 0f), new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-ss"), "db-nc-active", 233f, "roboto-font", 1.2f, -320077825, 0f), true);
        this.tabThird = new callavo.gamedoithuong.online.ui.FlipButton(new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-ia"), "db-nc-unactive", 233f, "roboto-font", 1.2f, -320077825, 0f), new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-ia"), "db-nc-active", 233f, "roboto-font", 1.2f, -320077825, 0f), true);
        this.tabFirst.addListener(new TabOneClickListener(this));
        this.tabSecond.addListener(new TabTwoClickListener(this));
        this.tabThird.addListener(new TabThreeClickListener(this));
        this.window.addActor(this.tabFirst);
        this.window.addActor(this.tabSecond);
        this.window.addActor(this.tabThird);
        if (!callavo.gamedoithuong.online.model2.GameConfig.allowCardCharge.equals("1")) {
            this.tabFirst.setVisible(false);
        }
        if (!callavo.gamedoithuong.online.model2.GameConfig.allowSmsCharge.equals("1")) {
            this.tabSecond.setVisible(false);
        }
        if (!callavo.gamedoithuong.online.model2.GameConfig.allowIapCharge.equals("1")) {
            this.tabThird.setVisible(false);
        }
        Table tabsTable = new Table();
        // The first visible tab, in the order first, second, third, is flipped and picks the
        // header metric. For example, card "0", SMS "1" and IAP "1" hide tabFirst, so tabSecond is
        // flipped and buildRankingHeader(2) runs, and tabThird is added unflipped.
        if (this.tabFirst.isVisible()) {
            tabsTable.add(this.tabFirst).width(355f).height(85f).padLeft(9f);
            this.tabFirst.setFlipped(true);
            this.buildRankingHeader(1);
        }
        if (this.tabSecond.isVisible()) {
            tabsTable.add(this.tabSecond).width(355f).height(85f).padLeft(9f);
            if (!this.tabFirst.isVisible()) {
                this.tabSecond.setFlipped(true);
                this.buildRankingHeader(2);
            }
        }
        if (this.tabThird.isVisible()) {
            tabsTable.add(this.tabThird).width(355f).height(85f).padLeft(9f);
            if (!this.tabFirst.isVisible() && !this.tabSecond.isVisible()) {
                this.tabThird.setFlipped(true);
                this.buildRankingHeader(3);
            }
        }
        // The tabs sit in a ScrollPane inside a 1234x85 holder at (464, 637), the same place
        // optionsHolder uses.
        ScrollPane tabsPane = new ScrollPane(tabsTable, callavo.gamedoithuong.online.Assets.instance.skin);
        tabsPane.setZIndex(1);
        Table barContainer = new Table();
        barContainer.setPosition(464f, 637f);
        barContainer.setWidth(1234f);
        barContainer.setHeight(85f);
        barContainer.add(tabsPane).expand().align(Align.top);
        barContainer.setZIndex(5);
        this.window.addActor(barContainer);
        // When all three flags are "0", no tab shows. The title then switches to another string
        // and moves right to x 850.
        if (callavo.gamedoithuong.online.model2.GameConfig.allowCardCharge.equals("0") && callavo.gamedoithuong.online.model2.GameConfig.allowSmsCharge.equals("0") && callavo.gamedoithuong.online.model2.GameConfig.allowIapCharge.equals("0")) {
            titleLabel.setText(callavo.gamedoithuong.online.Assets.getString("wdtb-dldcn"));
            titleLabel.setPosition(850f, 650f);
        }
        callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender.send(RequestFactory.buildQueryInventory(1));
        this.setPanelVisible(true);
    }

    /**
     * Clears rankTable and fills it again with absolutely placed children. Each column header
     * starts where the one before ends: 267+261=528, 528+341=869, 869+289=1158, 1158+320=1478 and
     * 1478+197=1675. The last matches the panel's right edge, 267+1408. The four dividers sit at
     * those inner boundaries.
     */
    public void buildRankingHeader(int metric) {
        if (this.rankTable != null) {
            this.rankTable.clear();
        }
        Image panelBackground = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-tx-background-bxh"));
        panelBackground.setWidth(1408f);
        panelBackground.setHeight(500f);
        panelBackground.setPosition(267f, 91f);
        Image headerBackground = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-tx-bar"));
        headerBackground.setHeight(75f);
        // Only the header bar is scaled, by 1.155. Its position is set directly and is not taken
        // from the columns.
        headerBackground.setScale(1.155f);
        headerBackground.setPosition(267f, 520f);
        Image divider1 = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-tx-line-bar"));
        Image divider2 = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-tx-line-bar"));
        Image divider3 = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-tx-line-bar"));
        Image divider4 = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-tx-line-bar"));
        divider1.setPosition(528f, 523f);
        divider2.setPosition(869f, 523f);
        divider3.setPosition(1158f, 523f);
        divider4.setPosition(1478f, 523f);
        Label column1Header = new Label(callavo.gamedoithuong.online.Assets.getString("wdlc-ls-tt"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(new Color(-708253185)));
        Label column2Header = new Label(callavo.gamedoithuong.online.Assets.getString("wdlc-ls-mg"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(new Color(-708253185)));
        Label column3Header = new Label(callavo.gamedoithuong.online.Assets.getString("str-scn"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(new Color(-708253185)));
        this.headerLabel = new Label(callavo.gamedoithuong.online.Assets.getString("wdlc-ls-ssr"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(new Color(-708253185)));
        Label column5Header = new Label(callavo.gamedoithuong.online.Assets.getString("str-tg"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(new Color(-708253185)));
        column1Header.setAlignment(Align.center);
        column2Header.setAlignment(Align.center);
        column3Header.setAlignment(Align.center);
        this.headerLabel.setAlignment(Align.center);
        column5Header.setAlignment(Align.center);
        column1Header.setWidth(261f);
        column1Header.setHeight(75f);
        column2Header.setWidth(341f);
        column2Header.setHeight(75f);
        column3Header.setWidth(289f);
        column3Header.setHeight(75f);
        this.headerLabel.setWidth(320f);
        this.headerLabel.setHeight(75f);
        column5Header.setWidth(197f);
        column5Header.setHeight(75f);
        column1Header.setPosition(267f, 520f);
        column2Header.setPosition(528f, 520f);
        column3Header.setPosition(869f, 520f);
        this.headerLabel.setPosition(1158f, 520f);
        column5Header.setPosition(1478f, 520f);
        // The metric picks the fourth column's string key. Any value other than 1, 2 or 3 keeps
        // the key it was built with, which is the same one metric 1 sets.
        if (metric == 1) {
            this.headerLabel.setText(callavo.gamedoithuong.online.Assets.getString("wdlc-ls-ssr"));
        } else if (metric == 2) {
            this.headerLabel.setText(callavo.gamedoithuong.online.Assets.getString("wdlc-tn"));
        } else if (metric == 3) {
            this.headerLabel.setText(callavo.gamedoithuong.online.Assets.getString("wdlc-tb"));
        }
        this.rankTable.addActor(panelBackground);
        this.rankTable.addActor(headerBackground);
        this.rankTable.addActor(divider1);
        this.rankTable.addActor(divider2);
        this.rankTable.addActor(divider3);
        this.rankTable.addActor(divider4);
        this.rankTable.addActor(column1Header);
        this.rankTable.addActor(column2Header);
        this.rankTable.addActor(column3Header);
        this.rankTable.addActor(this.headerLabel);
        this.rankTable.addActor(column5Header);
        // rankTable is added to the window on each call, so it comes back after removeStaleActors
        // queues it for removal.
        this.window.addActor(this.rankTable);
    }

    /**
     * Builds one list row from absolutely placed children. From left to right: the title followed
     * by the room nickname, an arrow, the SMS number, the price icon with the compact-formatted
     * payment, and a send button at x 1068 to the right of the 1044 px background.
     */
    public Table createTableRow(int paymentMoney, int receiveMoney, String entryTitle, int receiveMoney2, String smsNumber) {
        Table row = new Table();
        Image bgImage = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-form-input"));
        bgImage.setWidth(1044f);
        bgImage.setHeight(87f);
        row.addActor(bgImage);
        callavo.gamedoithuong.online.ui.FlipButton sendButton = new callavo.gamedoithuong.online.ui.FlipButton(new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("game-str"), "db-btn-2", 233f, "helvet-font", 1.2f, -1937726209, 0f), new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("game-str"), "db-btn-1", 233f, "helvet-font", 1.2f, -1, 0f), true);
        // Each row's listener gets that row's own smsNumber and entryTitle.
        sendButton.addListener(new SendMessageClickListener(this, smsNumber, entryTitle));
        sendButton.setFlipped(true);
        sendButton.setPosition(1068f, 0f);
        row.addActor(sendButton);
        Image priceIcon = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("nt-mg"));
        priceIcon.setPosition(897f, 23f);
        row.addActor(priceIcon);
        Label priceLabel = new Label(callavo.gamedoithuong.online.model2.GameUtils.formatCompactAmount((long) paymentMoney), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(-2074071041));
        priceLabel.setWidth(68f);
        priceLabel.setHeight(33f);
        priceLabel.setAlignment(Align.center);
        priceLabel.setPosition(945f, 28f);
        row.addActor(priceLabel);
        // actionLabel and smsNumberLabel are created here but added later. The order of addActor
        // calls decides which child draws on top.
        Label actionLabel = new Label(entryTitle + " " + callavo.gamedoithuong.online.model2.GameConfig.roomDetails.nickname, callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(2121306879));
        actionLabel.setWidth(675f);
        actionLabel.setHeight(40f);
        actionLabel.setPosition(27f, 23f);
        Image arrowIcon = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("img-muiten"));
        arrowIcon.setPosition(757f, 30f);
        row.addActor(arrowIcon);
        Label smsNumberLabel = new Label(smsNumber, callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(2121306879));
        smsNumberLabel.setWidth(107f);
        smsNumberLabel.setHeight(40f);
        smsNumberLabel.setAlignment(Align.center);
        smsNumberLabel.setPosition(790f, 23f);
        Image arrowUp = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-img-cn"));
        arrowUp.setPosition(5f, 105f);
        // The info line sits at y 99, above the 87 px background, inside the 167 px cell that
        // buildListSection gives the row. It joins the dotted payment amount, receiveMoney2 and
        // GameConfig.sessionId.
        Label infoLabel = new Label(callavo.gamedoithuong.online.Assets.getString("wdlc-ls-mg") + " " + callavo.gamedoithuong.online.model2.GameUtils.formatWithDots((long) paymentMoney) + " " + callavo.gamedoithuong.online.Assets.getString("wdlc-v") + " " + callavo.gamedoithuong.online.model2.GameUtils.formatWithDots((long) receiveMoney2) + " " + callavo.gamedoithuong.online.model2.GameConfig.sessionId, callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(-4637953));
        infoLabel.setWidth(640f);
        infoLabel.setHeight(43f);
        infoLabel.setPosition(63f, 99f);
        row.addActor(actionLabel);
        row.addActor(smsNumberLabel);
        row.addActor(arrowUp);
        row.addActor(infoLabel);
        return row;
    }

    /**
     * Status 0 colors the text orange, 2 white, and 1 green; status 1 also empties both input
     * fields. Any other status keeps the current color. This needs the label and fields from
     * buildBannerSection.
     */
    public void showStatus(String message, int status) {
        if (status == 0) {
            this.statusLabel.setColor(Color.ORANGE);
        } else if (status == 1) {
            this.statusLabel.setColor(Color.GREEN);
            this.nameField.setText("");
            this.recipientField.setText("");
        } else if (status == 2) {
            this.statusLabel.setColor(Color.WHITE);
        }
        this.statusLabel.setText(message);
        // The message is always stored but shows only while tabPrimary is active.
        if (this.tabPrimary.isActive()) {
            this.statusLabel.setVisible(true);
        } else {
            this.statusLabel.setVisible(false);
        }
    }

    /**
     * Queues only the scroll pane for removal. The holder table that showHistory made stays in the
     * window.
     */
    public void clearHistory() {
        if (this.historyPane != null) {
            this.historyPane.addAction(Actions.removeActor());
        }
    }

    /**
     * Builds one ResultLineGroup row per record. historyType picks the fifth argument, and 1 to 3
     * are the only types that add rows. A null Vector skips the rows and only replaces the shadow.
     */
    public void showHistory(int historyType, Vector<callavo.gamedoithuong.online.response.CardCashHistoryResponse> records) {
        if (records != null) {
            try {
                this.historyTable = new Table();
                this.historyTable.padBottom(150f);
                for (int index = 0; index < records.size(); ++index) {
                    try {
                        // recordDate starts as the current time, so a time string that fails the
                        // yyyy-MM-dd HH:mm:ss parse shows the current date and time.
                        Date recordDate = new Date();
                        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            recordDate = dateFormatter.parse(records.get(index).getTime());
                        }
                        catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String formattedDate = callavo.gamedoithuong.online.model2.GameUtils.formatDate(recordDate);
                        String formattedTime = callavo.gamedoithuong.online.model2.GameUtils.formatTime(recordDate);
                        if (historyType == 1) {
                            // index % 2 passes 0 and 1 alternately. With historyType 1 the fifth
                            // argument is the serial.
                            this.historyTable.add(new ResultLineGroup(index % 2, records.get(index).getResult(), records.get(index).getMoney(), records.get(index).getCash(), records.get(index).getSerial(), formattedDate, formattedTime, historyType)).width(1408f).height(60f).align(Align.top);
                            this.historyTable.row();
                            continue;
                        }
                        if (historyType == 2) {
                            // The message and SMS number are joined with a newline inside one 60
                            // px row.
                            this.historyTable.add(new ResultLineGroup(index % 2, records.get(index).getResult(), records.get(index).getMoney(), records.get(index).getCash(), records.get(index).getMessage() + "\n" + records.get(index).getSmsNumber(), formattedDate, formattedTime, historyType)).width(1408f).height(60f).align(Align.top);
                            this.historyTable.row();
                            continue;
                        }
                        if (historyType != 3) continue;
                        // os 0 shows "Android", and any other value shows "IOS".
                        this.historyTable.add(new ResultLineGroup(index % 2, records.get(index).getResult(), records.get(index).getMoney(), records.get(index).getCash(), records.get(index).getOs() == 0 ? "Android" : "IOS", formattedDate, formattedTime, historyType)).width(1408f).height(60f).align(Align.top);
                        this.historyTable.row();
                    }
                    catch (JsonException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
                this.historyPane = new ScrollPane(this.historyTable, callavo.gamedoithuong.online.Assets.instance.skin);
                Table historyHolder = new Table();
                historyHolder.setPosition(267f, 91f);
                historyHolder.setWidth(1408f);
                historyHolder.setHeight(426f);
                historyHolder.add(this.historyPane).expand().align(Align.top);
                this.window.addActor(historyHolder);
                // The history holder shows only while tabFifth is active, and
                // EnableButtonsRunnableD runs 0.3 s later.
                this.closeImage.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new EnableButtonsRunnableD(this))));
                if (this.tabFifth.isActive()) {
                    historyHolder.setVisible(true);
                } else {
                    historyHolder.setVisible(false);
                }
            }
            catch (Exception ex) {
                this.tabSecondary.setTouchable(Touchable.enabled);
                this.tabPrimary.setTouchable(Touchable.enabled);
                this.tabTertiary.setTouchable(Touchable.enabled);
                this.tabFourth.setTouchable(Touchable.enabled);
                this.tabFifth.setTouchable(Touchable.enabled);
                ex.printStackTrace();
            }
        }
        // The shadow is replaced even when records is null. This one has a fixed height of 80 and
        // 50% opacity.
        if (this.shadowImage != null) {
            this.shadowImage.addAction(Actions.removeActor());
        }
        this.shadowImage = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-tx-shadow"));
        this.shadowImage.getColor().a = 0.5f;
        this.shadowImage.setWidth(1462f);
        this.shadowImage.setHeight(80f);
        this.shadowImage.setPosition(240f, 80f);
        this.shadowImage.setTouchable(Touchable.disabled);
        this.window.addActor(this.shadowImage);
    }

    /**
     * First hides and removes every TopBanner on the main stage and every Window on the overlay
     * stage. Then it either shows this window or calls close.
     */
    public void show(boolean visible, boolean animated, boolean rebuild) {
        for (Actor actor : this.stage.getActors()) {
            if (!(actor instanceof callavo.gamedoithuong.online.ui.TopBanner)) continue;
            actor.setVisible(false);
            actor.addAction(Actions.removeActor(actor));
        }
        // It loops over a copy from toArray because removeValue changes the live actor array while
        // the loop is running.
        for (Actor actor : this.overlayStage.getActors().toArray()) {
            if (!(actor instanceof Window)) continue;
            this.overlayStage.getActors().removeValue(actor, true);
        }
        if (visible) {
            // An existing window is reused, so rebuild matters only when no window exists yet.
            if (this.window == null) {
                this.window = this.createWindow(rebuild);
            }
            this.window.setVisible(true);
            this.overlayStage.addActor(this.window);
            // The window scales from 0.8 to 1 about (960, 540), the center of the 1920x1080
            // window. The scale takes 0.2 s with swingOut overshoot, or ends at once when not
            // animated. The touchable step runs first in the sequence, and in this branch it is
            // always Touchable.enabled.
            float duration = animated ? 0.2f : 0.0f;
            Touchable targetTouchable = visible ? Touchable.enabled : Touchable.disabled;
            Interpolation.SwingOut originInterpolation = Interpolation.swingOut;
            this.window.setOrigin(960f, 540f);
            this.window.setScale(0.8f);
            ScaleToAction scaleAction = Actions.scaleTo(1f, 1f, duration, originInterpolation);
            this.window.addAction(Actions.sequence(Actions.touchable(targetTouchable), scaleAction));
        } else {
            this.close();
        }
    }

    /**
     * Needs a window. It removes the window's children and actions, sets mode to 0 and
     * selectedIndex to -1, and drops the window so the next show builds a new one. Tab fields,
     * has*Type flags and matchEntries keep their values, and System.gc is only a request.
     */
    public void close() {
        this.window.clear();
        this.window.clearChildren();
        this.window.clearActions();
        this.mode = 0;
        this.selectedIndex = -1;
        this.window = null;
        System.gc();
    }

    /**
     * Queues removal of every window child except TopBanners, closeImage, pager, the five main
     * tabs and downloadButton. The actors leave on the next stage act. The loop only adds actions,
     * so the live children array is safe to walk. Any exception, such as a null window, is
     * printed, and selectedIndex is then left as it was.
     */
    public void removeStaleActors() {
        try {
            for (Actor actor : this.window.getChildren()) {
                if (actor instanceof callavo.gamedoithuong.online.ui.TopBanner || actor == this.closeImage || actor == this.pager || actor == this.tabPrimary || actor == this.tabSecondary || actor == this.tabTertiary || actor == this.tabFourth || actor == this.tabFifth || actor == this.downloadButton) continue;
                actor.addAction(Actions.removeActor(actor));
            }
            this.selectedIndex = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the subScreen's toastMenu into the window at (850, 300) and turns its loading state on
     * or off together with its visibility. With no window, only that state changes.
     */
    public void setPanelVisible(boolean visible) {
        this.subScreen.toastMenu.setPosition(850f, 300f);
        if (this.window != null) {
            this.window.addActor(this.subScreen.toastMenu);
        }
        this.subScreen.toastMenu.setLoading(visible);
        this.subScreen.toastMenu.setVisible(visible);
        this.subScreen.toastMenu.toFront();
    }

    /**
     * Needs nameField and recipientField, which buildBannerSection creates.
     */
    public void setInputTexts(String name, String recipient) {
        this.nameField.setText(name);
        this.recipientField.setText(recipient);
    }
}
