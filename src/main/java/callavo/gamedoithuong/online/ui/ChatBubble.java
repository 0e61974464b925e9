/*
 * Builds one chat-history entry, which is either an emoticon image or a TextBubble holding the
 * message, placed next to the sender's nickname or, in the first constructor, a PlayerCard. Each
 * constructor first looks for an exact match between the text and a list of emoticon names. A
 * match builds an empty TextBubble plus an image that pops by scaling, and clears unmatched so the
 * plain-text branch below is skipped. The local player's messages ("mine") are right-aligned and,
 * in the compact layouts, labeled "Tôi", while other players' messages are left-aligned and carry
 * the nickname and colors as font markup. Empty color strings fall back to defaultColor and
 * defaultTextColor.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.ui.listeners.ChatDialog;

public class ChatBubble extends Group {

    /**
     * Non-null after every constructor, either as an empty TextBubble for an emoticon or one
     * holding the text, because the layout code reads its width and height.
     */
    private TextBubble bubble;
    /**
     * Holds the emoticon image, not a profile picture, and stays null for text messages.
     */
    private Image avatar;
    /**
     * Set only by the second and third constructors.
     */
    private String nickname;
    // stays true when the text is not an emoticon name
    private boolean unmatched = true;
    /**
     * Hex color strings without alpha: the code appends "ff" when building markup such as
     * "[#e1b880ff]".
     */
    private String defaultColor = "#e1b880";
    private String defaultTextColor = "#d9d1e3";
    /**
     * Large layout with 145 px PlayerCards and x positions up to 1095, where the local player's
     * card uses GameConfig.roomDetails and others use avatarId.
     */
    public ChatBubble(int avatarId, String text, String nickname, long gold, boolean mine, String nameColor, String textColor){

        Skin g = Assets.instance.skin;
        // Turns on color markup for the skin's shared default-font so that "[#rrggbbff]" tags
        // render as colors; this affects every label that uses that font.
        g.get("default-font", BitmapFont.class).getData().markupEnabled = true;

        // Uses a case-sensitive exact match, and the drawable is looked up under the same name.
        for(int k=0;k<ChatDialog.emoticonNames.length;k++) {
            if (ChatDialog.emoticonNames[k].equals(text)) {
                this.bubble = new TextBubble();
                this.avatar = new Image(Assets.instance.skin.getDrawable(ChatDialog.emoticonNames[k]));
                if (mine) {
                    PlayerCard card = new PlayerCard(GameConfig.roomDetails.avatar, 145, 145, 1, GameConfig.roomDetails.vipLevel, 1f, false, 0, 0, false);
                    card.setPosition(1095, 90);
                    this.addActor(card);
                    // Puts the emoticon at x = 814, to the left of the card at 1095.
                    this.avatar.setPosition(678 + 136, 28);
                } else {

                    bubble.setPosition(200, 50);
                    this.addActor(bubble);

                    // Uses the sender's avatarId but the VIP level from GameConfig.roomDetails.
                    PlayerCard card = new PlayerCard(avatarId, 145, 145, 1, GameConfig.roomDetails.vipLevel, 1f, false, 0, 0, false);
                    card.setPosition(90, 90);
                    this.addActor(card);

                    if (nameColor.equals(""))
                        nameColor = defaultColor;
                    Label nicknameLabel = new Label("[" + nameColor + "ff]" + nickname, g);
                    nicknameLabel.setHeight(50);
                    nicknameLabel.setWidth(nicknameLabel.getPrefWidth());
                    this.addActor(nicknameLabel);
                    // With the empty emoticon bubble, a height of exactly 78 puts the name at y =
                    // 65; any other height lifts it to 100 + height − 107, so a height of 120
                    // gives y = 113.
                    if(this.getBubble().getHeight()==78)
                    nicknameLabel.setPosition(220, 65);
                    else
                    nicknameLabel.setPosition(220, 100 + this.getBubble().getHeight() - 72 - 35);

                    // Puts the emoticon to the right of the nickname at 188 + label width + 80.
                    this.avatar.setPosition(188 + nicknameLabel.getPrefWidth() + 80, 28);
                }
                this.avatar.setOrigin(Align.center);
                // The origin is centred first so that the pop, up to 1.4 in 0.2 s and back to 1 in
                // 0.1 s, grows from the middle.
                this.avatar.addAction(Actions.sequence(Actions.scaleTo(1.4f, 1.4f, 0.2f), Actions.scaleTo(1, 1, 0.1f)));
                this.addActor(this.avatar);

                this.unmatched = false;
            }
        }

        if(mine)
        {
            if(unmatched) {
                bubble = new TextBubble(text, textColor);
                // x = 995 − width, so the bubble's right edge stays at 995 whatever its width.
                bubble.setPosition(678 - this.getBubble().getWidth()+317, 50);
                this.addActor(bubble);

                PlayerCard card = new PlayerCard(GameConfig.roomDetails.avatar, 145, 145, 1, GameConfig.roomDetails.vipLevel, 1f, false, 0, 0, false);
                // A height of 78 keeps the card at y = 90; otherwise y = height − 22, so 150 gives
                // 128 and the card follows the top of taller bubbles.
                if(this.getBubble().getHeight()==78)
                card.setPosition(1095, 90);
                else
                    card.setPosition(1095, 100 + this.getBubble().getHeight() - 72 - 50);
                this.addActor(card);
            }
        }
        else
        {
            // The defaults are applied even when an emoticon matched, where the colors are no
            // longer used.
            if(nameColor.equals("")) nameColor = defaultColor;
            if(textColor.equals("")) textColor = defaultTextColor;

            if(unmatched) {
                // The nickname and text sit in one markup string; with both defaults it reads
                // "[#e1b880ff]name: [#d9d1e3ff]text".
                bubble = new TextBubble("[" + nameColor + "ff]" + nickname + ": [" + textColor + "ff]" + text, textColor);
                bubble.setPosition(200, 50);
                this.addActor(bubble);

                PlayerCard card = new PlayerCard(avatarId, 145, 145, 1, GameConfig.roomDetails.vipLevel, 1f, false, 0, 0, false);
                if(this.getBubble().getHeight()==78)
                    card.setPosition(90, 90);
                else
                    card.setPosition(90, 100 + this.getBubble().getHeight() - 72 -50);
                this.addActor(card);

            }
        }
    }

    /**
     * Compact layout: the TextBubble gets scale 0.7, the gold value and wrap width 350, there is
     * no PlayerCard, and the nickname is a small label.
     */
    public ChatBubble(String text, String nickname, boolean mine, long gold, String nameColor, String textColor)
    {
        this.nickname = nickname;
        Skin g = Assets.instance.skin;
        g.get("default-font", BitmapFont.class).getData().markupEnabled = true;

        for(int k=0;k<ChatDialog.emoticonNames.length;k++) {
            if (ChatDialog.emoticonNames[k].equals(text)) {
                this.bubble = new TextBubble();
                this.avatar = new Image(Assets.instance.skin.getDrawable(ChatDialog.emoticonNames[k]));
                // The image starts at 0.6, and the action below pops it to 1 and back to 0.6.
                this.avatar.setScale(0.6f);
                if (mine) {
                    this.avatar.setPosition(200+100,0);

                    if (nameColor.equals(""))
                        nameColor = defaultColor;
                    Label nicknameLabel = new Label("[" + nameColor + "ff]Tôi", g);
                    nicknameLabel.setHeight(50);
                    nicknameLabel.setFontScale(.8f);
                    nicknameLabel.setWidth(nicknameLabel.getPrefWidth());
                    this.addActor(nicknameLabel);
                    // This layout tests for a height of 36 where the first constructor tests for
                    // 78; otherwise y = height − 32, so 80 gives 48.
                    if (this.getBubble().getHeight() == 36)
                        nicknameLabel.setPosition(420, 70);
                    else
                        nicknameLabel.setPosition(420, 100 + this.getBubble().getHeight() - 72 - 60);
                } else {
                    bubble.setPosition(10, 10);
                    this.addActor(bubble);

                    if (nameColor.equals(""))
                        nameColor = defaultColor;
                    Label nicknameLabel = new Label("[" + nameColor + "ff]" + nickname, g);
                    nicknameLabel.setHeight(50);
                    nicknameLabel.setFontScale(.8f);
                    nicknameLabel.setWidth(nicknameLabel.getPrefWidth());
                    this.addActor(nicknameLabel);
                    if(this.getBubble().getHeight()==36)
                        nicknameLabel.setPosition(10, 70);
                    else
                        nicknameLabel.setPosition(10, 100 + this.getBubble().getHeight() - 72 - 60);

                    // Puts the emoticon just right of the nickname, 10 px past the label's width.
                    this.avatar.setPosition(nicknameLabel.getPrefWidth() + 10, 0);
                }
                this.avatar.setOrigin(Align.center);
                this.avatar.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.2f), Actions.scaleTo(0.6f, 0.6f, 0.1f)));
                this.addActor(this.avatar);

                this.unmatched = false;
            }
        }

        if(mine)
        {
            if(unmatched) {
                if(textColor.equals("")) textColor = defaultTextColor;
                bubble = new TextBubble(text, 0.7f, gold, 350, textColor);
                // x = 400 − width, so the right edge of the own bubble stays at 400.
                bubble.setPosition(200 + (200 - this.getBubble().getWidth()), 10);
                this.addActor(bubble);

                if(nameColor.equals("")) nameColor = defaultColor;
                Label nicknameLabel = new Label("[" + nameColor + "ff]Tôi", g);
                nicknameLabel.setHeight(50);
                nicknameLabel.setWidth(nicknameLabel.getPrefWidth());
                // The width is taken from the preferred width before the 0.8 font scale is
                // applied, whereas the emoticon branch scales first.
                nicknameLabel.setFontScale(.8f);
                this.addActor(nicknameLabel);
                if (this.getBubble().getHeight() == 36)
                    nicknameLabel.setPosition(420, 70);
                else
                    nicknameLabel.setPosition(420, 100 + this.getBubble().getHeight() - 72 - 60);
            }
        }
        else
        {
            if (nameColor.equals(""))
                nameColor = defaultColor;
            if(textColor.equals("")) textColor = defaultTextColor;

            if(unmatched) {
                // No separate nickname label is added here because the nickname is already part of
                // the bubble's markup.
                bubble = new TextBubble("[" + nameColor + "ff]" + nickname + ": [" + textColor + "ff]" + text, 0.7f, gold, 350);
                bubble.setPosition(10, 10);
                this.addActor(bubble);
            }
        }
    }

    /**
     * Same as the previous constructor, except that the emoticon list is passed in and own
     * messages are narrower: wrap width 320, right edge at 350, "Tôi" at x = 355 and the emoticon
     * at x = 235.
     */
    public ChatBubble(String text, String nickname, boolean mine, long gold, String[] emoticonNames, String nameColor, String textColor)
    {
        this.nickname = nickname;
        Skin g = Assets.instance.skin;
        g.get("default-font", BitmapFont.class).getData().markupEnabled = true;

        for(int k=0;k<emoticonNames.length;k++) {
            if (emoticonNames[k].equals(text)) {
                this.bubble = new TextBubble();
                this.avatar = new Image(Assets.instance.skin.getDrawable(emoticonNames[k]));
                this.avatar.setScale(0.6f);
                if (mine) {
                    this.avatar.setPosition(200+35,0);

                    if (nameColor.equals(""))
                        nameColor = defaultColor;
                    Label nicknameLabel = new Label("[" + nameColor + "ff]Tôi", g);
                    nicknameLabel.setHeight(50);
                    nicknameLabel.setFontScale(.8f);
                    nicknameLabel.setWidth(nicknameLabel.getPrefWidth());
                    this.addActor(nicknameLabel);
                    if (this.getBubble().getHeight() == 36)
                        nicknameLabel.setPosition(355, 70);
                    else
                        nicknameLabel.setPosition(355, 100 + this.getBubble().getHeight() - 72 - 60);
                } else {
                    bubble.setPosition(10, 10);
                    this.addActor(bubble);

                    if (nameColor.equals(""))
                        nameColor = defaultColor;
                    Label nicknameLabel = new Label("[" + nameColor + "ff]" + nickname, g);
                    nicknameLabel.setHeight(50);
                    // The other player's nickname uses scale 0.7 here, against 0.8 in the previous
                    // constructor.
                    nicknameLabel.setFontScale(.7f);
                    nicknameLabel.setWidth(nicknameLabel.getPrefWidth());
                    this.addActor(nicknameLabel);
                    if(this.getBubble().getHeight()==36)
                        nicknameLabel.setPosition(10, 70);
                    else
                        nicknameLabel.setPosition(10, 100 + this.getBubble().getHeight() - 72 - 60);

                    this.avatar.setPosition(nicknameLabel.getPrefWidth() + 10, 0);
                }
                this.avatar.setOrigin(Align.center);
                this.avatar.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.2f), Actions.scaleTo(0.6f, 0.6f, 0.1f)));
                this.addActor(this.avatar);

                this.unmatched = false;
            }
        }

        if(mine)
        {
            if(unmatched) {
                if(textColor.equals("")) textColor = defaultTextColor;
                bubble = new TextBubble(text, 0.7f, gold, 320, textColor);
                // x = 350 − width, so the right edge stays at 350.
                bubble.setPosition(200 + (150 - this.getBubble().getWidth()), 10);
                this.addActor(bubble);

                if(nameColor.equals("")) nameColor = defaultColor;
                Label nicknameLabel = new Label("[" + nameColor + "ff]Tôi", g);
                nicknameLabel.setHeight(50);
                nicknameLabel.setWidth(nicknameLabel.getPrefWidth());
                nicknameLabel.setFontScale(.8f);
                this.addActor(nicknameLabel);
                if (this.getBubble().getHeight() == 36)
                    nicknameLabel.setPosition(355, 70);
                else
                    nicknameLabel.setPosition(355, 100 + this.getBubble().getHeight() - 72 - 60);
            }
        }
        else
        {
            if (nameColor.equals(""))
                nameColor = defaultColor;
            if(textColor.equals("")) textColor = defaultTextColor;

            if(unmatched) {
                bubble = new TextBubble("[" + nameColor + "ff]" + nickname + ": [" + textColor + "ff]" + text, 0.7f, gold, 350);
                bubble.setPosition(10, 10);
                this.addActor(bubble);
            }
        }
    }
    /**
     * For emoticon entries this returns the empty TextBubble, which still supplies the height used
     * in the layout.
     */
    public TextBubble getBubble() {
        return bubble;
    }
}
