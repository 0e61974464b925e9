/*
 * Builds and drives an in-game chat dialog across two libGDX stages. A full-screen Window on the
 * UI stage holds a scrolling message list, a text input, a row of preset phrases and an initially
 * hidden emoticon row, while a TopBanner backdrop goes on the gameplay stage. show builds the
 * window through createWindow on first use, and hide tears it down so the next show rebuilds it.
 * Incoming chat enters through addMessage, which keeps at most 30 ChatBubble objects and redraws
 * them through refreshMessages; outgoing text goes out through sendMessage, tagged with the chat
 * mode captured by createWindow.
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
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.LinkedList;

import callavo.gamedoithuong.online.Assets;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.ui.ChatBubble;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.TableBackdrop2;
import callavo.gamedoithuong.online.ui.TextButton;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.ui.ImageFactory;

public class ChatDialog {
    /**
     * Gameplay stage; it receives the backdrop, and show hides other TopBanner actors found on it.
     */
    private Stage stage;
    /**
     * UI stage; it receives the window, and show hides other Window actors found on it.
     */
    private Stage uiStage;
    private Window window;

    private TopBanner backdrop;

    Image presetBg;
    Image emoticonBg;

    TextField inputField;

    private ScrollPane messagePane;
    private Table messageTable;

    FlipButton emoticonSelector;

    ScrollPane emoticonPane;
    ScrollPane presetPane;

    /**
     * Chat history, oldest first, capped at 30 by addMessage; it outlives hide, so reopening the
     * dialog shows the same messages.
     */
    private LinkedList<ChatBubble> messages = new LinkedList<>();

    public String[] presetMessages;
    public static String[] emoticonNames;

    /**
     * Sizes emoticonNames, so it sets how many emoticon images createEmoticonPanel lays out.
     */
    private int emoticonCount = 7;
    /**
     * Chat mode from the latest createWindow call, sent with every outgoing message.
     */
    private int mode = 0;
    /**
     * Static flag shared by all instances; hide resets it to false.
     */
    public static boolean chatOpen = false;
    boolean ready = true;
    KeyboardHelper overlayController;

    public ChatDialog(Stage actGameplay, Stage actMessage) {
        stage = actGameplay;
        uiStage = actMessage;
        overlayController = new KeyboardHelper(actGameplay, actMessage);
        presetMessages = new String[8];
        presetMessages[0] = Assets.getString("wdc-mes1");
        presetMessages[1] = Assets.getString("wdc-mes2");
        presetMessages[2] = Assets.getString("wdc-mes3");
        presetMessages[3] = Assets.getString("wdc-mes4");
        presetMessages[4] = Assets.getString("wdc-mes5");
        presetMessages[5] = Assets.getString("wdc-mes6");
        presetMessages[6] = Assets.getString("wdc-mes7");
        presetMessages[7] = Assets.getString("wdc-mes8");
        // emoticonNames is static, so each new dialog overwrites the names seen by every instance.
        emoticonNames = new String[emoticonCount];

        // Runs i from 1 to 7 so each name ends in a 1-based suffix, e.g. the prefix plus 1 for
        // slot 0 and plus 7 for slot 6.
        for (int i = 1; i <= emoticonNames.length; i++) {
            emoticonNames[i - 1] = Assets.getString("wdc-emo") + i;
        }

    }

    public Window createWindow(int chatMode) {
        mode = chatMode;

        // A reused window is stripped of children and pending actions so the layout below is
        // rebuilt from scratch rather than stacked on the old one.
        if (window != null) {
            window.clearActions();
            window.clearChildren();
            window.clear();
        } else {
            window = new Window("", Assets.instance.skin);
        }


        window.setWidth(1920);
        window.setHeight(1080);

        // A fresh backdrop is made on every call and added to the gameplay stage, separate from
        // the window; hide removes it again.
        backdrop = new TopBanner();
        backdrop.setPosition(-300, -100);
        backdrop.addListener(new HideKeyboardListener5(this));
        this.stage.addActor(backdrop);

        window.setBackground(new TextureRegionDrawable(Assets.instance.textures.windowBackground));
        TableBackdrop2 table = new TableBackdrop2(6);
        table.addListener(new HideKeyboardOnTouchListener(this));

        window.addActor(table);

        Image closeButton = ImageFactory.createImage("db-ic-close");
        closeButton.addListener(new DismissListener(this));
        closeButton.setPosition(1530, 920);
        window.addActor(closeButton);

        Image bg2 = new Image(Assets.getPatchDrawable("db-chat-bg2"));
        bg2.setWidth(1216);
        bg2.setHeight(130);
        bg2.setPosition(342, 140);
        window.addActor(bg2);


        // Added after bg2 at the same position, so this narrower 1061-wide image draws on top of
        // the left part of the 1216-wide bg2.
        Image bg1 = new Image(Assets.getPatchDrawable("db-chat-bg1"));
        bg1.setWidth(1061);
        bg1.setHeight(130);
        bg1.setPosition(342, 140);
        window.addActor(bg1);


        Image line = new Image(Assets.instance.skin.getDrawable("db-chat-line"));
        line.setPosition(1400, 140);
        window.addActor(line);

        emoticonSelector = new FlipButton("db-chat-emo1", "db-chat-emo");
        emoticonSelector.setPosition(1430, 170);
        emoticonSelector.setFrontImagePosition(3, 3);
        // The selector starts with its front image hidden.
        emoticonSelector.setFrontVisible(false);
        emoticonSelector.addListener(new TogglePanelListener2(this));
        window.addActor(emoticonSelector);

        TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle();
        textFieldStyle.font = Assets.instance.getFont("roboto-font");

        textFieldStyle.fontColor = new Color(0xFFFFFFFF);
        textFieldStyle.cursor = Assets.instance.skin.newDrawable("text-cusor", Color.GREEN);
        textFieldStyle.cursor.setMinWidth(2);

        textFieldStyle.messageFont = Assets.instance.getFont("roboto-font");
        textFieldStyle.messageFontColor = new Color(0x7D7787FF);

        // Listeners are given chatMode here, so the field keeps the mode from this call even if
        // mode changes later.
        inputField = new TextField(null, textFieldStyle);
        inputField.setMessageText(Assets.getString("wdc-nndc"));
        inputField.addListener(new SelectItemListener2(this, chatMode));
        inputField.setOnscreenKeyboard(new KeyboardShowListener(this));
        inputField.setWidth(1020);
        inputField.setHeight(100);
        inputField.setPosition(380, 151);
        window.addActor(inputField);
        window.pack();



        // Must come after the window exists, because refreshMessages adds the pane to it, and
        // before the next line, because messagePane is created lazily in there.
        refreshMessages();

        messagePane.setVisible(true);
        // The panels are added after the message pane, so they draw over its lower area; the
        // emoticon row starts hidden and the preset row shown.
        createEmoticonPanel();
        emoticonPane.setVisible(false);
        emoticonBg.setVisible(false);
        createPresetPanel();
        presetPane.setVisible(true);
        return window;
    }

    private void createEmoticonPanel() {


        emoticonBg = new Image(Assets.getPatchDrawable("db-chat-bg3"));
        emoticonBg.setWidth(1216);
        emoticonBg.setHeight(170);
        emoticonBg.setPosition(342, 270);

        window.addActor(emoticonBg);

        Table table = new Table();
        table.padLeft(20).padRight(20);

        // Each cell takes 140 plus 20 plus 20, so 180; seven cells plus the table's 40 of side
        // padding make 1300, wider than the 1216 pane, so the row scrolls sideways.
        for (int i = 0; i < emoticonNames.length; i++) {
            Image emo = new Image(Assets.instance.skin.getDrawable(emoticonNames[i]));
            // The image name is the emoticon key, which lets the click listener read which
            // emoticon was picked from the actor itself.
            emo.setName(emoticonNames[i]);
            emo.addListener(new ImageNameClickListener(this, emo));
            table.add(emo).width(140).height(110).padLeft(20).padRight(20);
        }

        emoticonPane = new ScrollPane(table, Assets.instance.skin);
        emoticonPane.setWidth(1216);
        emoticonPane.setHeight(168);
        emoticonPane.setPosition(342, 270);


        window.addActor(emoticonPane);
    }

    public void createPresetPanel() {

        presetBg = new Image(Assets.getPatchDrawable("db-chat-bg3"));
        presetBg.setWidth(1216);
        presetBg.setHeight(103);
        presetBg.setPosition(342, 270);

        window.addActor(presetBg);


        Table table = new Table();
        table.padLeft(20).padRight(20);

        table.defaults().padLeft(9).padRight(9);

        // The bound of 8 matches the eight preset strings filled in the constructor; each cell is
        // 328 plus 9 plus 9, so 346, giving 2768 plus 40 of table padding in a 1216-wide pane.
        for (int i = 0; i < 8; i++) {
            TextButton btn = new TextButton(presetMessages[i], "db-chat-bg4", 0xC2ACE1FF);
            table.add(btn).width(328).height(57);
            btn.addListener(new ItemClickListener(this, btn));
        }

        presetPane = new ScrollPane(table, Assets.instance.skin);
        presetPane.setWidth(1216);
        presetPane.setHeight(103);
        presetPane.setPosition(342, 270);


        window.addActor(presetPane);

    }


    private void refreshMessages() {
        // The table and pane are created once and kept across hide, so history survives a window
        // rebuild.
        if (messageTable == null) messageTable = new Table();

        messageTable.clear();
        messageTable.clearChildren();

        for (ChatBubble msg : messages) {
            // Row height is the bubble height plus 100, but never less than 155: a 40-high bubble
            // gets 155, an 80-high bubble gets 180.
            messageTable.add(msg).height(msg.getBubble().getHeight() + 100 > 155 ? msg.getBubble().getHeight() + 100 : 155).width(1180);
            messageTable.row();
        }

        // empty rows keep the last messages clear of the input panels
        messageTable.add(new com.badlogic.gdx.scenes.scene2d.ui.Label("", Assets.instance.skin, "roboto-font", new Color(0xFFFFFFFF))).height(170).width(1180);
        messageTable.row();
        messageTable.add(new com.badlogic.gdx.scenes.scene2d.ui.Label("", Assets.instance.skin, "roboto-font", new Color(0xFFFFFFFF))).height(170).width(1180);
        messageTable.row();

        // Pane size and position are set only on creation.
        if (messagePane == null) {
            messagePane = new ScrollPane(messageTable, Assets.instance.skin);
            messagePane.setWidth(1180);

            messagePane.setHeight(680);
            messagePane.setPosition(360, 270);
        }
        // Scroll percent 1 is the bottom of the list, where the newest message sits.
        messagePane.setScrollPercentY(1);
        // addActor re-parents the pane to the top of the window's draw order, which is why
        // addMessage pushes the panel actors back in front afterwards.
        window.addActor(messagePane);
    }


    public void addMessage(int senderSeat, String coin, String nick, long senderID, String avatar, String msg){
        // Messages lacking coin or nick are dropped silently and never enter the history.
        if (coin == null || nick == null) return;

        // A bubble is marked as the local player's when the sender id equals the user id of the
        // current room.
        boolean me = (senderID == GameConfig.roomDetails.userId);

        ChatBubble bubble = new ChatBubble(senderSeat, coin, nick, senderID, me, avatar, msg);
        messages.addLast(bubble);
        // keep only the latest 30 messages
        if (messages.size() > 30) messages.removeFirst();

        // Without a window the message is only stored; it appears when createWindow next calls
        // refreshMessages.
        if (window != null) {
            refreshMessages();
            messagePane.setVisible(true);
            // Order matters: backgrounds go up first, then the scroll panes, so each pane stays
            // above its background and both stay above the re-added message pane.
            presetBg.toFront();
            emoticonBg.toFront();
            emoticonPane.toFront();
            presetPane.toFront();
        }
    }

    public void sendMessage(String msg) {

        // Uses the seat index from GameConfig and the mode from the last createWindow call.
        NetworkSender.send(RequestFactory.buildSendMessage(GameConfig.seatIndex, msg, mode));
    }

    /**
     * Before showing, every TopBanner on the gameplay stage and every Window on the UI stage other
     * than this dialog's own is hidden and queued for removal, so earlier backdrops do not pile up.
     */
    public void show(boolean show, boolean animation, int chatMode) {
        // Removal is queued as an action rather than done inside the loop, so the stage's actor
        // array is not changed while being iterated.
        for (Actor actor: stage.getActors()) {
            if (actor instanceof TopBanner && actor != backdrop) {
                actor.setVisible(false);
                actor.addAction(Actions.removeActor(actor));
            }
        }

        for (Actor actor: uiStage.getActors()) {
            if (actor instanceof Window && actor != window) {
                actor.setVisible(false);
                actor.addAction(Actions.removeActor(actor));
            }
        }
        if (show) {
            // An existing window is reused as is, so chatMode only takes effect when the window is
            // first built or rebuilt after hide.
            if (window == null) {
                window = createWindow(chatMode);
            }
            window.setVisible(true);
            this.uiStage.addActor(window);
            // With animation off the scale action runs with zero duration and the window jumps
            // straight to full size.
            float duration = animation ? 0.2f : 0;

            Touchable touchable = show ? Touchable.enabled : Touchable.disabled;

            Interpolation ease = Interpolation.swingOut;
            // 960 by 540 is the centre of the 1920 by 1080 window, so the grow-in from 0.8 to 1
            // scale is centred.
            this.window.setOrigin(960, 540);
            this.window.setScale(0.8f);


            ScaleToAction scaleAction = Actions.scaleTo(1, 1, duration, ease);

            // Touchability is applied first, then the scale-up with a swingOut ease that
            // overshoots before settling at 1.
            this.window.addAction(Actions.sequence(Actions.touchable(touchable), scaleAction));
        } else {
            hide();
        }

    }

    public void hide() {
        chatOpen = false;
        // If the window or backdrop was never created, the null dereference is caught here and its
        // stack trace printed.
        try{
            window.remove();
            backdrop.remove();
            window.clear();
            window.clearChildren();
            window.clearActions();
            // Clearing the field makes the next show build a new window through createWindow,
            // while messages, messageTable and messagePane are kept.
            window = null;
        }catch (Exception e) {e.printStackTrace();}
        System.gc();
    }
}
