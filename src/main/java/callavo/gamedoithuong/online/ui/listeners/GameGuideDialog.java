/*
 * Builds and shows a full-screen 1920×1080 guide window with a scrolling sidebar of game buttons
 * on the left and the current game's guide text in a scrolling pane on the right. createWindow
 * assembles the child actors and calls createGameTiles, which adds one FlipButton per game and
 * scrolls the sidebar toward the button for GameConfig.roundNumber. setShown clears banners and
 * windows from both stages, builds the window lazily and scales it in; hide tears it down so the
 * next show rebuilds it. setMessage only works after createWindow, since it writes into labels
 * created there.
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
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.listeners.GameSelectScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.TableUtils;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.TableBackdrop2;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.ui.ImageFactory;

public class GameGuideDialog {

    // region Vars ----------------------------------------------------------------------
    private String message = "";
    /**
     * Receives the TopBanner added by createWindow; setShown removes every TopBanner from this
     * stage.
     */
    private Stage backStage;
    private Stage frontStage;

    /**
     * Set only by the four-argument constructor and stays null otherwise.
     */
    GameSelectScreen host;
    /**
     * Filled by addGameButton in the order buttons go into the sidebar, and replaced with a new
     * list on each createGameTiles call.
     */
    ArrayList<FlipButton> gameModeButtons;

    ScrollPane gameModeScroll;
    ScrollPane contentScroll;
    private Window window;

    private Table contentTable;
    private Label headerLabel;
    private Label bodyLabel;
    private Label titleLabel;
    private FlipButton baccayButton;
    FlipButton xitoButton;
    private FlipButton samlocButton;
    private FlipButton samlocSoloButton;
    private FlipButton tienlenButton;
    private FlipButton tienlenSoloButton;
    private FlipButton liengButton;
    private FlipButton phomButton;
    FlipButton maubinhButton;
    private FlipButton pokerButton;
    private FlipButton miniTaixiuButton;
    private FlipButton miniPokerButton;

    private TableBackdrop2 backdrop;
    private Image closeButton;
    private Image background;
    private Image sidebarBackground;
    private Image tipHeader;

    /**
     * Changed only through setVisible; hide tears the window down only while this is true.
     */
    private boolean visible;
    /**
     * Name of GameConfig.roundNumber's game from TableUtils, captured in createWindow and reused
     * by setMessage.
     */
    String gameTitle;
    // endregion

    // region Constructors --------------------------------------------------------------
    public GameGuideDialog(Stage backStage, Stage frontStage, String message) {
        this.backStage = backStage;
        this.frontStage = frontStage;
        this.message = message;
    }

    public GameGuideDialog(Stage backStage, Stage frontStage, String message,GameSelectScreen host) {
        this.backStage = backStage;
        this.frontStage = frontStage;
        this.message = message;
        this.host = host;
    }

    public void setMessage(String message) {
        this.message = message;
        // Needs createWindow to have run first: gameTitle and both labels are null until then, so
        // an earlier call throws NullPointerException.
        titleLabel.setText(Assets.getString("wdhd-text") + " "+gameTitle.toUpperCase()+"\n");
        bodyLabel.setText(message);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    //endregion

    // region Creator methods -----------------------------------------------------------

    public Window createWindow() {
        window = new Window("", Assets.instance.skin);
        window.setWidth(1920);
        window.setHeight(1080);

        // The banner goes on the back stage rather than into the window, so it draws behind the
        // window.
        TopBanner banner = new TopBanner();
        banner.setPosition(-300, -100);
        backStage.addActor(banner);

        window.setBackground(new TextureRegionDrawable(Assets.instance.textures.windowBackground));
        window.pack();
        window.setTouchable(Touchable.enabled);


        backdrop = new TableBackdrop2(4);
        backdrop.setPosition(169,38);
        window.addActor(backdrop);


        closeButton = ImageFactory.createImage("db-ic-close");
        closeButton.addListener(new CloseDialogListener(this));
        closeButton.setPosition(1630,850);
        window.addActor(closeButton);


        background = new Image(Assets.getPatchDrawable("db-ung-bg1"));
        background.setWidth(1378);
        background.setHeight(689);
        background.setPosition(252,78);
        window.addActor(background);


        headerLabel = new Label(Assets.getString("ut-tb-hd"), Assets.instance.skin, "avobold-font", new Color(0xFFB93AFF));
        headerLabel.setFontScale(1.3f);
        headerLabel.setWidth(300);
        headerLabel.setAlignment(Align.center);
        headerLabel.setPosition(808,802);
        window.addActor(headerLabel);


        // Stacks the title above the wrapping body text, each in a 1000-wide cell; this is the
        // content contentScroll scrolls.
        final Table table = new Table();
        table.padTop(15).padBottom(10);

        gameTitle = TableUtils.getGameName(GameConfig.roundNumber);
         titleLabel = new Label("HƯỚNG DẪN CHƠI GAME " + gameTitle.toUpperCase()+"\n", Assets.instance.skin, "roboto-font", new Color(0xFFB93AFF));
        titleLabel.setFontScale(1.1f);
        titleLabel.setWidth(1000);
        titleLabel.setAlignment(Align.left);

        bodyLabel = new Label(message, Assets.instance.skin, "roboto-font", new Color(0xFFFFFFFF));
        bodyLabel.setWidth(1000);
        // Wrapping uses the fixed 1000 cell width, so long guide text grows downward and scrolls
        // instead of widening.
        bodyLabel.setWrap(true);
        bodyLabel.setAlignment(Align.left);


        table.add(titleLabel).width(1000);
        table.row();
        table.add(bodyLabel).width(1000);
        table.row();

        contentTable = new Table();
        contentTable.setWidth(1000);
        contentTable.setHeight(630);

        contentScroll = new ScrollPane(table,Assets.instance.skin);


        // expand with top alignment pins short guide text to the top of the 630-high area instead
        // of centring it.
        contentTable.add(contentScroll).expand().align(Align.top);
        contentTable.setPosition(556,100);
        window.addActor(contentTable);

        // The sidebar is added after the content area so it draws above it; tipHeader is added
        // last to draw above both.
        createGameTiles();

        tipHeader = new Image(Assets.instance.skin.getDrawable("db-tip-hd-bg"));
        tipHeader.setPosition(245.5f,746);
        window.addActor(tipHeader);

        return window;
    }

    private void createGameTiles() {
        // A fresh list on every call, so a rebuilt window keeps no buttons from an earlier one.
        gameModeButtons = new ArrayList<>();

        final Table table = new Table();
        table.padTop(15).padBottom(10);


        sidebarBackground = new Image(Assets.getPatchDrawable("db-ung-bg2"));
        sidebarBackground.setWidth(253);
        sidebarBackground.setHeight(688);
        sidebarBackground.setPosition(252,79);
        window.addActor(sidebarBackground);

        baccayButton = new FlipButton("bacay-game", 0.59f, "db-p-tab2-sl",1,false,false);
        xitoButton = new FlipButton("xito-game", 0.59f, "db-p-tab2-sl",1,false,false);
        samlocButton =  new FlipButton("samloc-game", 0.59f, "db-p-tab2-sl",1,false,false);
        samlocSoloButton =  new FlipButton("samlocsolo-game", 0.59f, "db-p-tab2-sl",1,false,false);
        tienlenButton =  new FlipButton("tienlen-game", 0.59f, "db-p-tab2-sl",1,false,false);
        tienlenSoloButton =  new FlipButton("tienlensolo-game", 0.59f, "db-p-tab2-sl",1,false,false);
        liengButton =  new FlipButton("lieng-game", 0.59f, "db-p-tab2-sl",1,false,false);
        phomButton =  new FlipButton("phom-game", 0.59f, "db-p-tab2-sl",1,false,false);

        maubinhButton =  new FlipButton("maubinh-game", 0.59f, "db-p-tab2-sl",1,false,false);
        pokerButton =  new FlipButton("poker", 0.42f, "db-p-tab2-sl",1,false,false);
        miniTaixiuButton =  new FlipButton("minitaixiu-game", 0.59f, "db-p-tab2-sl",1,false,false);
        miniPokerButton =  new FlipButton("minipoker-game", 0.59f, "db-p-tab2-sl",1,false,false);
        // GameConfig.speed picks the game set: 1 adds eleven buttons, 0 adds three, and any other
        // value leaves the sidebar empty. The number passed with each button is the game id that
        // is compared with GameConfig.roundNumber and handed to ItemSelectListener.
        if(GameConfig.speed==1) {
            addGameButton(baccayButton, 1, table);
            addGameButton(xitoButton, 2, table);
            addGameButton(samlocButton, 12, table);
            addGameButton(samlocSoloButton, 17, table);
            addGameButton(tienlenButton, 7, table);
            addGameButton(tienlenSoloButton, 19, table);
            addGameButton(liengButton, 13, table);
            addGameButton(phomButton, 4, table);
            addGameButton(pokerButton, 3, table);
            addGameButton(miniTaixiuButton, 30, table);
            addGameButton(miniPokerButton, 31, table);
        } else if(GameConfig.speed==0) {
            addGameButton(samlocButton, 12, table);
            addGameButton(tienlenButton, 7, table);
            addGameButton(phomButton, 4, table);
        }

        gameModeScroll = new ScrollPane(table, Assets.instance.skin);
        gameModeScroll.setWidth(252);
        gameModeScroll.setHeight(687);

        gameModeScroll.setPosition(254,79);

        // Must run after gameModeScroll exists and every button is in its table, because it lays
        // out the pane to measure that content.
        scrollToSelected();
        window.addActor(gameModeScroll);


    }

    private void scrollToSelected() {

        // The scroll position comes from the id's index in this array, not from the order of
        // buttons in the table. The loop starts at index 3, so ids at indices 0 to 2 set no
        // scroll. A match sets i/10 of the range: roundNumber 13 is at index 6 and gives 0.6;
        // roundNumber 30 is at index 10 and gives 1.0, the bottom.
        int[] elementID = {1,2,12,17,5,19,13,4,14,3,30,31};
        int size = elementID.length;
        for (int i = 3 ; i < size; i++) {
            if(elementID[i]== GameConfig.roundNumber) {
                // layout computes the content height first; without it the percentage would apply
                // to a pane that has not been sized yet.
                gameModeScroll.layout();
                gameModeScroll.setScrollPercentY(i * (1 / 10f));
            }
        }
    }

    private void addGameButton(FlipButton button, int i, Table table) {
        // The poker button, built at 0.42 scale rather than 0.59, gets its own front-image offset;
        // all other buttons share one.
        if(button == pokerButton) {
            button.setFrontImagePosition(-139,-86);
        }
        else {
            button.setFrontImagePosition(-61,-36);
        }

        button.setBackImagePosition(-10,3);

        // Each button gets its own listener, which carries this dialog and the button's game id.
        button.addListener(new ItemSelectListener(this,button,i));
        table.add(button).width(250).height(155);

        // The current game's button is flipped and nearly opaque at 0.9 alpha; every other button
        // is dimmed to 0.18.
        if(i== GameConfig.roundNumber) {
            button.setImagesFlipped(true);
            button.getFrontImage().getColor().a = 0.9f;
        }
        else {
            button.getFrontImage().getColor().a = 0.18f;
        }

        gameModeButtons.add(button);

        table.row();
    }

    // endregion
    public void setShown(boolean shown, boolean animated) {
        // setVisible(false) hides each banner at once, while removal is queued as an action so the
        // back stage's actor array is not changed during this loop.
        for (Actor actor : backStage.getActors()) {
            if(actor instanceof TopBanner) {
                actor.setVisible(false);
                actor.addAction(Actions.removeActor(actor));
            }
        }

        // Iterating over a toArray copy lets removeValue shrink the live array inside the loop.
        // Every Window on the front stage is removed, not just this dialog's.
        for (Actor actor : frontStage.getActors().toArray()) {
            if(actor instanceof Window) {
                frontStage.getActors().removeValue(actor, true);
            }
        }

        if(shown) {
            // Reuses an existing window and builds a new one only on the first show or after hide
            // has set it to null.
            if (window == null) {
                window = createWindow();
            }

            window.setVisible(true);
            frontStage.addActor(window);

            // A zero duration makes the scale-up finish on the first act.
            float time = animated ? 0.2f : 0f;
            Touchable touchable = shown ? Touchable.enabled : Touchable.disabled;

            Interpolation interpolation = Interpolation.swingOut;
            // An origin at half of 1920×1080 makes the scale from 0.8 to 1 grow out from the
            // window's centre.
            window.setOrigin(960,540);
            window.setScale(0.8f);
            ScaleToAction scaleAction = Actions.scaleTo(1f, 1f, time, interpolation);
            // Touchability is applied first in the sequence, and then the scale runs.
            window.addAction(Actions.sequence(Actions.touchable(touchable), scaleAction));
            // Keeps the tip header above the sidebar and content after the window joins the stage.
            tipHeader.toFront();
        }
        else {
            hide();
        }
    }

    public void hide() {
        // setShown has already taken the window off the front stage; nulling it here makes the
        // next setShown(true) rebuild every actor, button and label.
        if (isVisible()) {
            window.clear();
            window.clearChildren();
            window.clearActions();
            window = null;
        }

        // Asks the JVM for a collection on every call, whether or not the window was torn down.
        System.gc();
    }
}
