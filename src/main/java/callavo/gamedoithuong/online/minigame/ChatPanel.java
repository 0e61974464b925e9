/*
 * Builds the minigame chat area and shows its message list: a text field, an emoji toggle button,
 * and two picker panes (preset phrases and emojis) drawn at one shared spot, above a scrolling
 * list of ChatMessage rows. Messages come in one at a time through addMessage or as a full history
 * through setMessages, and both rebuild the list in refreshMessages and then scroll to the bottom.
 * Presets and emojis go out as the same send-message request. An emoji is sent as its name, and
 * ChatMessage turns that name back into an image when the message comes in.
 */
package callavo.gamedoithuong.online.minigame;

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

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;
import com.badlogic.gdx.utils.Align;

public class ChatPanel extends Group {
    public ScrollPane emojiScroll;
    public ScrollPane messageScroll;
    public ScrollPane presetScroll;
    Image presetBackground;
    Image emojiBackground;
    private Table messageTable;
    private Table scrollHolder = new Table();
    /**
     * Oldest message first. addMessage drops the head once more than 30 entries are held, so the
     * list settles at 31.
     */
    public LinkedList<ChatMessage> messages = new LinkedList<>();
    /**
     * Starts true, so the first tap on the emoji button opens the emoji pane. EmojiToggleListener
     * flips it on every tap.
     */
    boolean showEmoji = true;
    public String[] presetMessages;
    /**
     * Each entry serves both as a skin drawable name and as the exact text sent for that emoji.
     */
    public String[] emojiNames;
    FlipButton emojiButton;

    public ChatPanel(final MiniGameScreen screen) {
        // Eight phrases, and buildPresetPane reads exactly eight entries from this array.
        presetMessages = new String[]{Assets.getString("wdc-mes1"), Assets.getString("wdc-mes2"),
                Assets.getString("wdc-mes3"), Assets.getString("wdc-mes4"),
                Assets.getString("wdc-mes5"), Assets.getString("wdc-mes6"),
                Assets.getString("wdc-mes7"), Assets.getString("wdc-mes8")};

        Image tabHead = Assets.getImage("minigame/tab-header");
        tabHead.setPosition(604 - tabHead.getWidth() / 2, 941);
        addActor(tabHead);
        BorderFrame bd = new BorderFrame();
        bd.getBackground().getColor().a = 0.5f;
        bd.setScale(2);
        bd.setPosition(75, 26);
        addActor(bd);
        Image chatBox = Assets.getImage("minigame/chat_box");
        chatBox.setPosition(460, 950);
        chatBox.setScale(0.9f);
        addActor(chatBox);
        Image chatBox2 = Assets.getImage("minigame/bird");
        chatBox2.setPosition(370, 920);
        addActor(chatBox2);
        Image leftBall = Assets.getImage("minigame/ball");
        leftBall.setPosition(125, 215);
        addActor(leftBall);
        Image rightBall = Assets.getImage("minigame/ball");
        rightBall.setPosition(1060, 215);
        addActor(rightBall);
        Image chatLine = Assets.getImage("minigame/chat-line");
        chatLine.setPosition(142, 220);
        addActor(chatLine);
        // Seven names, each the localized prefix followed by 1 to 7. They must be filled before
        // buildEmojiPane, which reads them.
        emojiNames = new String[7];

        for (int i = 1; i <= emojiNames.length; ++i) {
            emojiNames[i - 1] = Assets.getString("wdc-emo") + i;
        }

        emojiButton = new FlipButton("db-chat-emo1", "db-chat-emo");
        emojiButton.setPosition(1430, 170);
        emojiButton.setFrontImagePosition(3, 3);
        emojiButton.setFrontVisible(false);
        emojiButton.addListener(new EmojiToggleListener(this, screen));
        addActor(emojiButton);
        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.font = Assets.instance.getFont("roboto-font");
        style.fontColor = new Color(-1);
        style.cursor = Assets.instance.skin.newDrawable("text-cusor", Color.ORANGE);
        style.cursor.setMinWidth(2);
        style.messageFont = Assets.instance.getFont("roboto-font");
        style.messageFontColor = new Color(2104985599);
        // Input field: a tap runs ChatFieldClickListener, and KeyboardShowListener opens the
        // device keyboard.
        final TextField playerNameTf = new TextField(null, style);
        playerNameTf.setMessageText(Assets.getString("wdc-nndc"));
        playerNameTf.addListener(new ChatFieldClickListener(this, screen, playerNameTf));
        playerNameTf.setOnscreenKeyboard(new KeyboardShowListener(this));
        playerNameTf.setWidth(680);
        playerNameTf.setHeight(125);
        playerNameTf.setPosition(170, 86);
        emojiButton.setOrigin(28, 23);
        emojiButton.setPosition(930, 130);
        addActor(playerNameTf);
        addActor(emojiButton);
        // The emoji pane is built first, so the preset pane added after it draws on top at the
        // same position. Presets are visible at start and emojis stay hidden until toggled.
        this.buildEmojiPane();
        this.buildPresetPane();
    }

    /**
     * Rebuilds the whole table from messages on every call, so the work grows with the list
     * length.
     */
    private void refreshMessages() {
        if (this.messageTable == null) {
            this.messageTable = new Table();
        }

        this.messageTable.clear();
        this.messageTable.clearChildren();
        Iterator<ChatMessage> iterator = this.messages.iterator();

        while (iterator.hasNext()) {
            ChatPanel.ChatMessage chatMessage = iterator.next();
            // Row height is the bubble height plus 50, but never less than 128. A 60-high bubble
            // gets 128; a 100-high bubble gets 150.
            this.messageTable.add(chatMessage).height(chatMessage.getContent().getHeight() + 50.0F > 128 ? chatMessage.getContent().getHeight() + 50.0F : 128).width(906);
            this.messageTable.row();
        }

        // The scroll pane and its holder are created on the first refresh only and reused after
        // that.
        if (this.messageScroll == null) {
            this.messageScroll = new ScrollContainer(this.messageTable, Assets.instance.skin);
            this.messageScroll.setWidth(906);
            this.messageScroll.setHeight(665);
            this.scrollHolder.setPosition(152, 330);
            this.scrollHolder.setWidth(906);
            this.scrollHolder.setHeight(565);
            this.scrollHolder.add(this.messageScroll).align(Align.top);
            this.addActor(this.scrollHolder);
        }

        // Layout runs before scrolling so the new rows are counted in the scroll height. A value
        // of 1.0 then brings the newest message into view at the bottom.
        this.messageScroll.layout();
        this.messageScroll.setScrollPercentY(1.0F);
    }

    public void addMessage(ChatResponse chatResponse) {
        if (this.messages == null) {
            this.messages = new LinkedList<>();
        }

        // The trim runs before the add. At 31 entries one is dropped, and the new message brings
        // the count back to 31.
        if (messages.size() > 30) {
            messages.removeFirst();
        }

        // A message counts as the player's own when its uid equals the room's user id, and that
        // selects the right-side layout.
        ChatPanel.ChatMessage chatMessage = new ChatPanel.ChatMessage(chatResponse.getAvata(), chatResponse.getMessage(), chatResponse.getSrcName(), chatResponse.getUid(), chatResponse.getUid() == GameConfig.roomDetails.userId, chatResponse.getUsernameColor(), chatResponse.getTextColor());
        this.messages.add(chatMessage);
        this.refreshMessages();
    }

    /**
     * Replaces the list with the history in the order given. Unlike addMessage, it does no
     * 30-entry trim.
     */
    public void setMessages(HistoryChatResponse historyChatResponse) {
        Vector<ChatData> datas = historyChatResponse.getData();
        if (this.messages != null) {
            this.messages.clear();
        } else {
            this.messages = new LinkedList<>();
        }

        for (ChatData data : datas) {
            ChatPanel.ChatMessage chatMessage = new ChatPanel.ChatMessage(data.getAvata(), data.getMessage(), data.getUsername(), data.getUid(), data.getUid() == GameConfig.roomDetails.userId, data.getUsernameColor(), data.getTextColor());
            this.messages.addLast(chatMessage);
        }

        this.refreshMessages();
    }

    /**
     * Builds the emoji picker, hidden at start, at (150, 230), the same spot as the preset pane.
     */
    private void buildEmojiPane() {
        this.emojiBackground = new Image(Assets.getPatchDrawable("db-chat-bg3"));
        this.emojiBackground.setWidth(900.0f);
        this.emojiBackground.setHeight(100.0F);
        this.emojiBackground.setVisible(false);
        Table emojis = new Table();
        emojis.padLeft(20.0F).padRight(20.0F).padBottom(20);

        for (int i = 0; i < this.emojiNames.length; ++i) {
            Image emoji = new Image(Assets.instance.skin.getDrawable(this.emojiNames[i]));
            // The actor name holds the emoji name so EmojiClickListener can send it as message
            // text.
            emoji.setName(this.emojiNames[i]);
            emoji.setScale(0.8F);
            emoji.addListener(new EmojiClickListener(this, emoji));
            emojis.add(emoji).width(110).height(85).padLeft(10.0F).padRight(10.0F);
        }

        this.emojiScroll = new ScrollPane(emojis, Assets.instance.skin);
        this.emojiScroll.setWidth(900.0f);
        this.emojiScroll.setHeight(101);
        this.emojiBackground.setPosition(150.0F, 230.0F);
        this.emojiScroll.setPosition(150.0F, 230.0F);
        // Horizontal scrolling stays on and vertical scrolling is off, so the row of emojis only
        // slides sideways.
        this.emojiScroll.setScrollingDisabled(false, true);
        this.emojiScroll.setVisible(false);
        this.addActor(this.emojiBackground);
        this.addActor(this.emojiScroll);
    }

    /**
     * Sends text as a chat message. EmojiClickListener builds the same request using an emoji
     * name.
     */
    public void sendText(String text) {
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSendMessage(32L, text, 1));
    }

    public void buildPresetPane() {
        this.presetBackground = new Image(Assets.getPatchDrawable("db-chat-bg3"));
        this.presetBackground.setWidth(900.0f);
        this.presetBackground.setHeight(100.0F);
        this.presetBackground.setPosition(150.0F, 230.0F);
        this.addActor(this.presetBackground);
        Table presetTab = new Table();
        presetTab.padLeft(20.0F).padRight(20.0F);
        presetTab.defaults().padLeft(9.0F).padRight(9.0F);

        // The fixed count of eight matches presetMessages, and each button's text is what
        // PresetClickListener sends.
        for (int i = 0; i < 8; ++i) {
            TextButton presetButton = new TextButton(this.presetMessages[i], "db-chat-bg6", 255);
            presetTab.add(presetButton).width(328).height(57);
            presetButton.addListener(new PresetClickListener(this, presetButton));
        }

        this.presetScroll = new ScrollPane(presetTab, Assets.instance.skin);
        this.presetScroll.setWidth(900.0F);
        this.presetScroll.setHeight(101);
        this.presetScroll.setPosition(150.0F, 230.0F);
        this.addActor(this.presetScroll);
    }

    /**
     * One chat row: either an emoji image or a coloured text bubble, next to a player card. Own
     * messages are laid out on the right and others on the left.
     */
    class ChatMessage extends Group {
        /**
         * Fallback colours, used whenever the server sends an empty colour string.
         */
        private String nameColor = "#e1b880";
        private String textColor = "#d9d1e3";
        private boolean isText = true;
        private TextBubble content;
        private Image emojiImage;

        public ChatMessage(int avata, String message, String srcName, long uid, boolean ownMessage, String nameColor, String textColor) {
            Skin skin = Assets.instance.skin;
            // Turns on colour markup for the skin's default font, so tags such as [#e1b880ff] in
            // names and bubbles change the colour instead of showing as text.
            skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;

            PlayerCard playerCard;
            // A message equal to an emoji name is shown as that emoji instead of a text bubble
            for (int i = 0; i < emojiNames.length; ++i) {
                // Every emoji name is checked. A match sets isText to false, so no text bubble is
                // built below.
                if (emojiNames[i].equals(message)) {
                    // An empty bubble still fills content, so getContent has a height for
                    // refreshMessages and for placing the name below.
                    content = new TextBubble();
                    emojiImage = new Image(Assets.instance.skin.getDrawable(emojiNames[i]));
                    emojiImage.setScale(0.7F);
                    if (ownMessage) {
                        // Own emoji: the player card goes on the right and the emoji to its left.
                        // The empty bubble is kept but never added to the group.
                        playerCard = new PlayerCard(GameConfig.roomDetails.avatar, 90, 90, 1, GameConfig.roomDetails.vipLevel, 1.0F, false, 0.0F, 0.0F, false);
                        playerCard.setPosition(825.0F, 66.0F);
                        addActor(playerCard);
                        emojiImage.setPosition(614, 8);
                    } else {
                        content.setPosition(200.0F, 50);
                        addActor(content);
                        playerCard = new PlayerCard(avata, 90, 90, 1, GameConfig.roomDetails.vipLevel, 1.0F, false, 0.0F, 0.0F, false);
                        playerCard.setPosition(60.0F, 66.0F);
                        addActor(playerCard);
                        if (nameColor.equals("")) nameColor = this.nameColor;
                        // The colour gets ff appended, so #e1b880 becomes the tag [#e1b880ff] in
                        // front of the name.
                        Label name = new Label("[" + nameColor + "ff]" + srcName, skin);
                        name.setHeight(50);
                        name.setWidth(name.getPrefWidth());
                        addActor(name);
                        // When the empty bubble is 78 high, the name sits at y 40. Any other
                        // height puts it 20 below the bubble's top.
                        if (getContent().getHeight() == 78) {
                            name.setPosition(120.0F, 40);
                        } else {
                            name.setPosition(120.0F, getContent().getHeight() - 20.0F);
                        }
                        // The emoji starts 143 past the name's width, so a 100-wide name places it
                        // at x 243.
                        emojiImage.setPosition(name.getPrefWidth() + 88.0F + 55.0F, 8);
                    }
                    emojiImage.setOrigin(1);
                    // Pop effect about the centre: the emoji grows from 0.7 to full size in 0.2 s,
                    // then shrinks back to 0.7 in 0.1 s.
                    emojiImage.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.2F), Actions.scaleTo(0.7F, 0.7F, 0.1F)));
                    addActor(emojiImage);
                    isText = false;
                }
            }
            if (ownMessage) {
                if (isText) {
                    if (textColor.equals(""))
                        textColor = this.textColor;
                    content = new TextBubble(message, 1.0F, uid, 500, textColor);
                    // Right-aligns the bubble so its right edge ends at 767. For example, a
                    // 300-wide bubble starts at x 467.
                    content.setPosition(117 + (650 - getContent().getWidth()), 40);
                    addActor(content);
                    playerCard = new PlayerCard(GameConfig.roomDetails.avatar, 90, 90, 1, GameConfig.roomDetails.vipLevel, 1.0F, false, 0.0F, 0.0F, false);
                    // A bubble 50 high or less keeps the card at y 66. A taller bubble moves the
                    // card up to the bubble's height.
                    if (getContent().getHeight() <= 50) {
                        playerCard.setPosition(825.0F, 66.0F);
                    } else {
                        playerCard.setPosition(825.0F, getContent().getHeight());
                    }
                    addActor(playerCard);
                }
            } else {
                if (nameColor.equals("")) nameColor = this.nameColor;
                if (textColor.equals("")) textColor = this.textColor;
                if (isText) {
                    // Name and text share one bubble, each with its own colour tag, for example
                    // [#e1b880ff]Name: [#d9d1e3ff]hi.
                    content = new TextBubble("[" + nameColor + "ff]" + srcName + ": [" + textColor + "ff]" + message, 1.0F, uid, 500);
                    content.setPosition(130.0F, 40);
                    addActor(content);
                    playerCard = new PlayerCard(avata, 90, 90, 1, GameConfig.roomDetails.vipLevel, 1.0F, false, 0.0F, 0.0F, false);
                    // Same height rule as for own messages, but the card sits at x 60 and 5 below
                    // the top of a tall bubble.
                    if (getContent().getHeight() <= 50) {
                        playerCard.setPosition(60.0F, 65.0F);
                    } else {
                        playerCard.setPosition(60.0F, getContent().getHeight() - 5.0F);
                    }
                    addActor(playerCard);
                }
            }
        }

        public TextBubble getContent() {
            return this.content;
        }
    }
}
