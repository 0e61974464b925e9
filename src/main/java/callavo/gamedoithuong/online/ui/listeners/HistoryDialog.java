/*
 * Builds a full-screen list window on the dialog stage that shows Agent entries as rows under a
 * six-column header, with a TopBanner backdrop on the main stage. show(true, ...) clears every
 * TopBanner from the main stage and every Window from the dialog stage, builds a fresh window
 * through createWindow, and puts the screen's toastMenu inside it in its loading state.
 * populateRows must run after show(true, ...): it adds the scrollable row list to the current
 * window, brings the shadow from createWindow back to the front, and records each agent's username
 * in GameConfig.chatHistory. show(false, ...) runs the same clearing and then hide().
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

import java.util.Vector;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.response.Agent;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.ResultRow;
import callavo.gamedoithuong.online.ui.TableBackdrop2;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

public class HistoryDialog {
    public Window window;
    /**
     * Created once per dialog object and cleared in populateRows, so this table is reused across
     * showings while the window it sits in is rebuilt each time.
     */
    private Table listTable = new Table();
    private Image shadow;
    private TopBanner backdrop;

    private Stage mainStage;
    private ScreenTransitionGame game;
    private Stage dialogStage;
    /**
     * Supplies the toastMenu that setToolbarVisible moves into the window.
     */
    BaseGameScreen screen;

    public HistoryDialog(Stage mainStage, Stage dialogStage, ScreenTransitionGame game, BaseGameScreen screen) {
        this.mainStage = mainStage;
        this.dialogStage = dialogStage;
        this.game = game;
        this.screen = screen;
    }

    /**
     * When pos is 1, a back button is added at the left; any other value leaves it out. The
     * backdrop goes to the main stage rather than the window, so it stays there until the next
     * show() sweeps it away.
     */
    public Window createWindow(final int pos) {
        this.window = new Window("", Assets.instance.skin);

        this.backdrop = new TopBanner();
        this.backdrop.setPosition(-300, -100);
        this.backdrop.addListener(new KeyboardHideListener(this));
        this.mainStage.addActor(this.backdrop);

        this.window.setWidth(1920f);
        this.window.setHeight(1080f);

        this.window.setBackground(new TextureRegionDrawable(Assets.instance.textures.background));

        if (pos == 1) {
            LabeledButton btnBack1 = new LabeledButton(false, Assets.getString("btn-nc"));
            LabeledButton btnBack2 = new LabeledButton(true, Assets.getString("btn-nc"));

            FlipButton btnBack = new FlipButton(btnBack1, btnBack2, true);
            btnBack.setFlipped(true);
            btnBack.getFrontActor().setPosition(5, 0);

            btnBack.setPosition(120, 699);
            this.window.addActor(btnBack);

            btnBack.addListener(new DismissDialogListener(this));
        }

        TableBackdrop2 historyBackdrop = new TableBackdrop2(4);
        historyBackdrop.setPosition(199, 38);
        this.window.addActor(historyBackdrop);

        Label lbWebName2 = new Label(Assets.getString("wddl-dsdl"), Assets.instance.skin, "avobold-font", new Color(-170110209));
        lbWebName2.setFontScale(1.7f);
        lbWebName2.setWidth(570f);
        lbWebName2.setHeight(70f);
        lbWebName2.setAlignment(Align.center);
        lbWebName2.setPosition(680, 785);
        this.window.addActor(lbWebName2);

        Image _btnClose = ImageFactory.createImage("db-ic-close");
        _btnClose.addListener(new DialogCloseListener(this));
        _btnClose.setPosition(1670, 850);
        this.window.addActor(_btnClose);

        Image img0 = new Image(Assets.getPatchDrawable("db-tx-background-bxh"));
        img0.setWidth(1379);
        img0.setHeight(660);
        img0.setPosition(282, 85);
        this.window.addActor(img0);

        Image img1 = new Image(Assets.instance.skin.getDrawable("db-tx-bar"));
        img1.setWidth(1379);
        img1.setPosition(282, 645);
        this.window.addActor(img1);

        // These are six vertical dividers. Five sit at the x of a header label, and the one at
        // 1334 marks the start of the icon column that has no label.
        Image imgb2 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        Image imgb3 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        Image imgb4 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        Image imgb5 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        Image imgb6 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        Image imgb7 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        imgb2.setPosition(369, 650);
        imgb3.setPosition(570, 650);
        imgb4.setPosition(810, 650);
        imgb5.setPosition(1071, 650);
        imgb6.setPosition(1334, 650);
        imgb7.setPosition(1473, 650);
        this.window.addActor(imgb2);
        this.window.addActor(imgb3);
        this.window.addActor(imgb4);
        this.window.addActor(imgb5);
        this.window.addActor(imgb6);
        this.window.addActor(imgb7);

        Label lb1 = new Label(Assets.getString("str-stt"), Assets.instance.skin, "roboto-font", new Color(-708253185));
        Label lb2 = new Label(Assets.getString("wddl-dl"), Assets.instance.skin, "roboto-font", new Color(-708253185));
        Label lb3 = new Label(Assets.getString("wddl-nn"), Assets.instance.skin, "roboto-font", new Color(-708253185));
        Label lb4 = new Label(Assets.getString("wddl-sdt"), Assets.instance.skin, "roboto-font", new Color(-708253185));
        Label lb5 = new Label(Assets.getString("wddl-dc"), Assets.instance.skin, "roboto-font", new Color(-708253185));
        Label lb6 = new Label(Assets.getString("wddl-tt"), Assets.instance.skin, "roboto-font", new Color(-708253185));

        lb1.setAlignment(Align.center);
        lb2.setAlignment(Align.center);
        lb3.setAlignment(Align.center);
        lb4.setAlignment(Align.center);
        lb5.setAlignment(Align.center);
        lb6.setAlignment(Align.center);
        lb1.setHeight(50f);
        lb2.setHeight(50f);
        lb3.setHeight(50f);
        lb4.setHeight(50f);
        lb5.setHeight(50f);
        lb6.setHeight(50f);
        // Each width matches the gap to the next column: 282+87=369, 369+200=569 (next label at
        // 570), 570+240=810, 810+261=1071 and 1071+263=1334. The last label spans 1473+188=1661,
        // the right edge of the 1379-wide panel that starts at 282.
        lb1.setWidth(87);
        lb2.setWidth(200);
        lb3.setWidth(240);
        lb4.setWidth(261);
        lb5.setWidth(263);
        lb6.setWidth(188);

        lb1.setPosition(282, 670);
        lb2.setPosition(369, 670);
        lb3.setPosition(570, 670);
        lb4.setPosition(810, 670);
        lb5.setPosition(1071, 670);
        lb6.setPosition(1473, 670);

        this.window.addActor(lb1);
        this.window.addActor(lb2);
        this.window.addActor(lb3);
        this.window.addActor(lb4);
        this.window.addActor(lb5);
        this.window.addActor(lb6);

        // The icon fills the unlabelled column between the dividers at 1334 and 1473.
        Image img2 = new Image(Assets.instance.skin.getDrawable("db-icon-per"));
        img2.setPosition(1390, 680);
        this.window.addActor(img2);

        // Kept as a field because populateRows must bring it back to the front after adding the
        // list; otherwise the rows would draw over it.
        this.shadow = new Image(Assets.getPatchDrawable("db-tx-shadow"));
        this.shadow.setWidth(1462);
        this.shadow.setPosition(240, 80);
        this.window.addActor(this.shadow);

        return this.window;
    }


    /**
     * Adds one 1379x92 ResultRow per non-null agent, numbered by its index in the vector plus one.
     * A null at index 1 therefore leaves a gap, so the rows read 1, 3, and so on. Each username is
     * written to GameConfig.chatHistory at the same index, and an index past that array's length
     * throws. The rows go in a scroll pane inside listTable, 564 units high above y=80.
     */
    public void populateRows(Vector<Agent> arr) {
        Table table = new Table();
        table.padBottom(150);
        int i = 0;
        for (Agent player : arr) {
            if (player != null) {
                table.add(new ResultRow(game, i + 1, player.getDisplayName(), player.getUsername(), player.getPhone(), player.getAddress(), player.getFacebook())).width(1379).height(92).align(Align.top);
                table.row();
                GameConfig.chatHistory[i] = player.getUsername();
            }
            i++;
        }

        ScrollPane scrollPane = new ScrollPane(table, Assets.instance.skin);
        // Clearing drops the previous scroll pane, so repeated calls replace the list instead of
        // stacking several.
        this.listTable.clear();
        this.listTable.setPosition(282, 80);
        this.listTable.setWidth(1379);
        this.listTable.setHeight(564);
        this.listTable.add(scrollPane).expand().align(Align.top);
        // This adds the list to the current window, so show(true, ...) must have built one first.
        // Adding it moves listTable out of any earlier window, because an actor has one parent.
        this.window.addActor(this.listTable);
        this.shadow.toFront();
    }

    /**
     * Uses the same clearing and 0.8 to 1 zoom as ConfirmDialog.show, but with no message check:
     * visible true always builds the window, and pos is passed on to createWindow.
     */
    public void show(boolean visible, boolean animated, final int pos) {
        // Remove leftover backdrops and windows before showing a new one
        for (Actor actor : this.mainStage.getActors()) {
            if (actor instanceof TopBanner) {
                actor.setVisible(false);
                actor.addAction(Actions.removeActor(actor));
            }
        }
        for (Actor actor : this.dialogStage.getActors().toArray()) {
            if (actor instanceof Window) {
                this.dialogStage.getActors().removeValue(actor, true);
            }
        }
        if (visible) {
            this.window = this.createWindow(pos);
            // The loading menu is attached only after the window exists, because setToolbarVisible
            // adds it only to a non-null window.
            this.setToolbarVisible(true);
            this.window.setVisible(true);

            this.dialogStage.addActor(this.window);

            float duration = 0.0f;
            if (animated) {
                duration = 0.2f;
            }
            Touchable touchable = Touchable.disabled;
            if (visible) {
                touchable = Touchable.enabled;
            }
            final Interpolation easing = visible ? Interpolation.swingOut : Interpolation.swingOut;
            this.window.setOrigin(960f, 540f);
            this.window.setScale(0.8f);
            final ScaleToAction action = Actions.scaleTo(1, 1, duration, easing);

            this.window.addAction(Actions.sequence(Actions.touchable(touchable), action));
        } else {
            this.hide();
        }
    }


    /**
     * Requires a window built by an earlier show(true, ...), since the field is used directly.
     * Afterwards the field is null until the next visible show.
     */
    public void hide() {
        this.window.clear();
        this.window.clearChildren();
        this.window.clearActions();
        this.window = null;
        System.gc();
    }

    /**
     * Moves the screen's shared toastMenu to (840, 350) inside the window and sets its loading
     * state and visibility together. When window is null, it is still moved and toggled but stays
     * with its current parent. toFront only raises it above the children present at the time of
     * the call.
     */
    public void setToolbarVisible(boolean visible) {
        screen.toastMenu.setPosition(840f,350f);
        if (window != null) {
            window.addActor(screen.toastMenu);
        }
        screen.toastMenu.setLoading(visible);
        screen.toastMenu.setVisible(visible);
        screen.toastMenu.toFront();
    }
}
