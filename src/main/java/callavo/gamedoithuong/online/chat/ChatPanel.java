/*
 * Builds the chat area of a DragonBallScreen and keeps its message list. The constructor lays out
 * decorations, a text field, an emoji/tab toggle, a hidden emoji bar and a visible row of
 * quick-message tabs; the bar and the row share one strip, and ChatToggleListener switches which
 * one shows. Outgoing text leaves as network requests, through sendText or through
 * EmojiClickListener. Incoming responses reach addMessage and setMessages, which build ChatMessage
 * rows and call rebuildScroll. rebuildScroll rebuilds the whole table from messages and scrolls to
 * the bottom.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.ChatData;
import callavo.gamedoithuong.online.response.ChatResponse;
import callavo.gamedoithuong.online.response.HistoryChatResponse;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.PlayerCard;
import callavo.gamedoithuong.online.ui.ScrollContainer;
import callavo.gamedoithuong.online.ui.TextBubble;
import callavo.gamedoithuong.online.ui.TextButton;

import java.util.LinkedList;
import java.util.Vector;

public class ChatPanel extends Group {
    /**
     * Created lazily by rebuildScroll and refilled from messages on every rebuild.
     */
    private Table messageTable;
    /**
     * Stays null until the first rebuildScroll call creates it.
     */
    public ScrollPane messagePane;
    /**
     * Holds the message pane at (140, 340) and is added to the panel once, on the first rebuild.
     */
    private Table scrollHolder = new Table();
    /**
     * Source for every visible row; addMessage keeps it at 31 entries at most by dropping the
     * oldest.
     */
    public LinkedList<ChatMessage> messages = new LinkedList<ChatMessage>();
    /**
     * Read and flipped by ChatToggleListener; it starts true while the tab row shows and the emoji
     * bar is hidden.
     */
    boolean expanded = true;
    public ScrollPane tabPane;

    /**
     * buildTabs reads indices 0 to 7, so this array must keep at least eight entries.
     */
    public String[] tabTexts = new String[]{
            Assets.getString("wdc-mes1"),
            Assets.getString("wdc-mes2"),
            Assets.getString("wdc-mes3"),
            Assets.getString("wdc-mes4"),
            Assets.getString("wdc-mes5"),
            Assets.getString("wdc-mes6"),
            Assets.getString("wdc-mes7"),
            Assets.getString("wdc-mes8")
    };
    public ScrollPane emojiPane;
    Image tabBackground;
    Image emojiBackground;

    /**
     * Filled in the constructor before any ChatMessage exists; a message equal to one of these
     * names is drawn as that emoji instead of text.
     */
    public String[] emojiNames;

    /**
     * Its front image is shown only while the emoji bar is open.
     */
    FlipButton toggleButton;

    public ChatPanel(final DragonBallScreen parent) {

        final CloudBackdrop backdrop = new CloudBackdrop();
        // Only the backdrop's image gets 70% opacity, not the whole group.
        backdrop.getBackdrop().getColor().a = 0.7f;

        backdrop.setPosition(70, 50);
        addActor(backdrop);

        Image chatBg = Assets.getImage("dragonball/chat_box");
        chatBg.setPosition(450, 930);
        addActor(chatBg);

        Image sogokuImage = Assets.getImage("dragonball/sogoku");
        sogokuImage.setPosition(0, 53);
        addActor(sogokuImage);

        Image db = Assets.getImage("dragonball/db-linengang-chat");
        db.setWidth(1030);
        db.setPosition(121, 210);
        addActor(db);

        // Seven names, the 'wdc-emo' string plus 1 to 7 (i = 1 fills index 0). Each name is both a
        // skin drawable and the text sent when that emoji is tapped.
        emojiNames = new String[7];
        for (int i = 1; i <= emojiNames.length; i++) {
            emojiNames[i - 1] = Assets.getString("wdc-emo") + i;
        }

        toggleButton = new FlipButton("db-chat-emo1", "db-chat-emo");
        toggleButton.setFrontImagePosition(3, 3);
        // A hidden front matches the starting state, with tabs showing and the emoji bar hidden.
        toggleButton.setFrontVisible(false);
        toggleButton.addListener(new ChatToggleListener(this, parent));
        this.addActor(toggleButton);


        //input style
        TextField.TextFieldStyle tfs = new TextField.TextFieldStyle();
        tfs.font = Assets.instance.getFont("roboto-font");
        tfs.fontColor = new Color(-1);
        tfs.cursor = Assets.instance.skin.newDrawable("text-cusor", Color.ORANGE);
        tfs.cursor.setMinWidth(2);
        tfs.messageFont = Assets.instance.getFont("roboto-font");
        tfs.messageFontColor = new Color(2104985599);
        TextField inputField = new TextField(null, tfs);
        inputField.setMessageText(Assets.getString("wdc-nndc"));
        // The listener needs the field itself so it can pass the field to the screen; the keyboard
        // hook is set per field.
        inputField.addListener(new ChatInputListener(this, parent, inputField));
        inputField.setOnscreenKeyboard(new KeyboardShower(this));
        inputField.setWidth(880);
        inputField.setHeight(125);
        inputField.setPosition(170, 86);
        // Same pivot that ChatToggleListener sets again on every click.
        toggleButton.setOrigin(28, 23);
        toggleButton.setPosition(1050, 120);
        addActor(inputField);
        // The button was already added above; adding it again moves it to the end of the child
        // list, so it draws above the input field.
        addActor(toggleButton);

        // The emoji bar is built before the tabs, so the tab row starts on top in drawing order.
        buildEmojiBar();

        buildTabs();
    }

    /**
     * Only sends a request; the message list changes only through addMessage or setMessages.
     */
    public void sendText(String text) {
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSendMessage(34L, text, 1));
    }

    /**
     * Rebuilds every row from messages instead of appending, so removals from the list show up as
     * well.
     */
    private void rebuildScroll() {
        if (this.messageTable == null) {
            this.messageTable = new Table();
        }
        this.messageTable.clear();
        this.messageTable.clearChildren();
        for (final ChatMessage msg : this.messages) {

            // Row height is the bubble height plus 50, never less than 128: a 60-high bubble gives
            // 128, a 100-high one gives 150.
            this.messageTable.add(msg).height((msg.getContent().getHeight() + 50) > 128 ? msg.getContent().getHeight() + 50 : 128).width(1000);

            this.messageTable.row();
        }
        // First call only: creates the pane and its holder and attaches them; later calls reuse
        // both.
        if (this.messagePane == null) {
            messagePane = new ScrollContainer(this.messageTable, Assets.instance.skin);
            this.messagePane.setWidth(1000);
            this.messagePane.setHeight(550);
            this.scrollHolder.setPosition(140, 340);
            this.scrollHolder.setWidth(1000);
            this.scrollHolder.setHeight(550);
            scrollHolder.add(this.messagePane).align(Align.top);
            this.addActor(this.scrollHolder);
        }
        // Layout runs first so the pane knows the new content height before being scrolled to 1.0,
        // the bottom, where the newest row is.
        this.messagePane.layout();
        this.messagePane.setScrollPercentY(1.0f);
    }

    public void addMessage(final ChatResponse msg) {
        // The field is public and can be reassigned, so a null list is recreated here.
        if (this.messages == null) {
            this.messages = new LinkedList<ChatMessage>();
        }
        // The check runs before adding: at 31 entries the oldest is removed, and the new row
        // brings the count back to 31.
        if (this.messages.size()>30) {
            this.messages.removeFirst();
        }
        // The row counts as the player's own when the sender uid equals
        // GameConfig.roomDetails.userId.
        final ChatMessage message = new ChatMessage(
                msg.getAvata(),
                msg.getMessage(),
                msg.getSrcName(),
                msg.getUid(),
                msg.getUid() == GameConfig.roomDetails.userId,
                msg.getUsernameColor(),
                msg.getTextColor());
        this.messages.add(message);
        rebuildScroll();
    }

    /**
     * Replaces the whole list with the history in the order the response vector gives, with no
     * size cap as in addMessage.
     */
    public void setMessages(final HistoryChatResponse historyChatResponse) {
        final Vector<ChatData> msgs = historyChatResponse.getData();

        if (this.messages != null) {
            this.messages.clear();
        } else {
            this.messages = new LinkedList<ChatMessage>();
        }

        for (final ChatData msg : msgs) {
            
            final ChatMessage message = new ChatMessage(
                    msg.getAvata(),
                    msg.getMessage(),
                    msg.getUsername(),
                    msg.getUid(),
                    msg.getUid() == GameConfig.roomDetails.userId,
                    msg.getUsernameColor(),
                    msg.getTextColor());

            this.messages.addLast(message);
        }
        rebuildScroll();
    }


    /**
     * One chat row: an emoji or a text bubble plus a PlayerCard avatar. Own messages go on the
     * right and others on the left. It is an inner class so it can read emojiNames.
     */
    class ChatMessage extends Group {
        /**
         * Defaults used when the server sends an empty colour string; colours go into libGDX
         * markup as [#rrggbbff].
         */
        private String nameColor = "#e1b880";
        private String textColor = "#d9d1e3";
        private TextBubble contentLabel;
        /**
         * Cleared on an emoji match, which skips the text-bubble branches below.
         */
        private boolean plainText = true;
        private Image emojiImage;

        public ChatMessage(final int avatarId, final String message, final String username, final long uId, final boolean isMe, String usernameColor, String textColor) {
            Skin skin = Assets.instance.skin;
            // Markup has to be on for the [#...ff] colour tags to be read instead of printed; this
            // changes the shared skin font for every widget using it.
            skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;
            // A message matching an emoji name is shown as that emoji instead of text
            for (int i = 0; i < emojiNames.length; i++) {
                if (emojiNames[i].equals(message)) {
                    // An empty bubble keeps getContent() non-null, which rebuildScroll needs for
                    // the row height.
                    contentLabel = new TextBubble();
                    emojiImage = new Image(Assets.instance.skin.getDrawable(emojiNames[i]));
                    emojiImage.setScale(0.7f);
                    if (isMe) {
                        PlayerCard avatar = new PlayerCard(GameConfig.roomDetails.avatar, 90, 90, 1, GameConfig.roomDetails.vipLevel, 1, false, 0, 0, false);
                        avatar.setPosition(920, 66);
                        addActor(avatar);
                        emojiImage.setPosition(714, 9);
                    } else {
                        contentLabel.setPosition(200, 50);
                        addActor(contentLabel);
                        PlayerCard avatar = new PlayerCard(avatarId, 90, 90, 1, GameConfig.roomDetails.vipLevel, 1, false, 0, 0, false);
                        avatar.setPosition(60, 66);
                        addActor(avatar);
                        if (usernameColor.equals(""))
                            usernameColor = this.nameColor;
                        Label label = new Label("[" + usernameColor + "ff]" + username, skin);
                        label.setHeight(50);
                        label.setWidth(label.getPrefWidth());
                        addActor(label);
                        // getContent() is the empty bubble here. A height of 78 puts the name at y
                        // 40; any other height puts it at that height minus 20.
                        if (getContent().getHeight() == 78)
                            label.setPosition(120, 40);
                        else
                            label.setPosition(120, getContent().getHeight() - 20);

                        // The emoji follows the name at label width plus 143, so a 200-wide name
                        // puts it at x 343.
                        emojiImage.setPosition(label.getPrefWidth() + 88 + 55, 8);
                    }
                    // Origin 1 is Align.center, so the pop from scale 1 back to 0.7 happens around
                    // the emoji's middle.
                    emojiImage.setOrigin(1);
                    emojiImage.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.2f), Actions.scaleTo(0.7f, 0.7f, 0.1f)));
                    addActor(emojiImage);
                    plainText = false;
                }
            }
            if (isMe) {
                if (plainText) {
                    if(textColor.equals(""))
                        textColor = this.textColor;
                    contentLabel = new TextBubble(message, 1, uId, 500, textColor);
                    // Right-aligns the bubble: a 300-wide bubble gets x = 200 + 350 = 550, so its
                    // right edge always lands at 850, left of the avatar at 920.
                    contentLabel.setPosition(200 + (650 - getContent().getWidth()), 40);
                    addActor(contentLabel);
                    PlayerCard avatar = new PlayerCard(GameConfig.roomDetails.avatar, 90, 90, 1, GameConfig.roomDetails.vipLevel, 1, false, 0, 0, false);
                    // Bubbles 50 high or less keep the avatar at y 65; taller ones raise it to the
                    // bubble's height.
                    if (getContent().getHeight() <= 50)
                        avatar.setPosition(920, 65);
                    else
                        avatar.setPosition(920, getContent().getHeight());
                    addActor(avatar);
                }
            } else {
                if (usernameColor.equals(""))
                    usernameColor = this.nameColor;
                if(textColor.equals(""))
                    textColor = this.textColor;
                if (plainText) {
                    // Name and message share one bubble, so the defaults give '[#e1b880ff]name:
                    // [#d9d1e3ff]text'.
                    contentLabel = new TextBubble("[" + usernameColor + "ff]" + username + ": [" + textColor+ "ff]" +  message, 1, uId, 500);
                    contentLabel.setPosition(130, 40);
                    addActor(contentLabel);
                    final PlayerCard avatar2 = new PlayerCard(avatarId, 90, 90, 1, GameConfig.roomDetails.vipLevel, 1, false, 0, 0, false);
                    // Same height rule as own messages, but 5 lower for tall bubbles.
                    if (getContent().getHeight() <= 50) {
                        avatar2.setPosition(60, 65);
                    } else {
                        avatar2.setPosition(60, getContent().getHeight() - 5);
                    }
                    addActor(avatar2);
                }
            }
        }

        /**
         * Non-null for both text and emoji rows; rebuildScroll depends on it.
         */
        public TextBubble getContent() {
            return contentLabel;
        }
    }

    /**
     * Each image's actor name is its emoji name, which EmojiClickListener sends as the message
     * text.
     */
    private void buildEmojiBar(){
        emojiBackground = new Image(Assets.getPatchDrawable("db-chat-bg3"));

        emojiBackground.setWidth(1028);
        emojiBackground.setHeight(96);
        emojiBackground.getColor().a=0.3f;
        // Stays hidden until ChatToggleListener opens it.
        emojiBackground.setVisible(false);
        final Table table = new Table();


        table.padLeft(20).padRight(20).padBottom(20);
        for (int i = 0; i < emojiNames.length; i++) {
            final Image emojiButton = new Image(Assets.instance.skin.getDrawable(emojiNames[i]));
            emojiButton.setName(emojiNames[i]);
            emojiButton.setScale(0.8f);
            emojiButton.addListener(new EmojiClickListener(this, emojiButton));
            table.add(emojiButton).width(110).height(85).padLeft(10).padRight(10);
        }
        emojiPane = new ScrollPane(table, Assets.instance.skin);
        emojiPane.setWidth(1028);
        emojiPane.setHeight(96);
        emojiBackground.setPosition(123, 240);
        emojiPane.setPosition(125, 240);
        // Horizontal scrolling only.
        emojiPane.setScrollingDisabled(false, true);
        emojiPane.setVisible(false);

        addActor(emojiBackground);
        addActor(emojiPane);

    }

    /**
     * The tab row shares the emoji bar's strip (y 235 against 240) and starts visible; its
     * background is added first so it draws behind.
     */
    public void buildTabs(){
        tabBackground = new Image(Assets.getPatchDrawable("db-chat-bg3"));

        tabBackground.setWidth(1028);
        tabBackground.setHeight(96);
        tabBackground.getColor().a=0.3f;

        tabBackground.setPosition(123, 240);

        addActor(tabBackground);
        final Table table = new Table();
        table.padLeft(20).padRight(20);
        table.defaults().padLeft(9).padRight(9);
        // The fixed count of 8 must match tabTexts.
        for (int ii = 0; ii < 8; ii++) {
            final TextButton tabButton = new TextButton(this.tabTexts[ii], "db-chat-bg7", -323209217);
            table.add(tabButton).width(328).height(57);
            // Tapping a tab sends its label text as a chat message.
            tabButton.addListener(new ChatTabListener(this, tabButton));
        }
        this.tabPane = new ScrollPane(table, Assets.instance.skin);
        this.tabPane.setWidth(1028);
        this.tabPane.setHeight(96);
        this.tabPane.setPosition(125, 235);
        addActor(this.tabPane);
    }

}
