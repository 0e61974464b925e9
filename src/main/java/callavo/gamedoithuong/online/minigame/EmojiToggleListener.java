/*
 * Switches the shared picker spot between the emoji pane and the preset pane on each tap of the
 * emoji button, after first deactivating the screen's chatPanel2. It brings the shown pane to the
 * front because both panes sit at the same position.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EmojiToggleListener extends ClickListener {
    final ChatPanel panel;
    final MiniGameScreen screen;

    EmojiToggleListener(ChatPanel chatPanel, MiniGameScreen miniGameScreen) {
        super();
        this.panel = chatPanel;
        this.screen = miniGameScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.screen.chatPanel2.setActive(false, 0);
        this.panel.emojiButton.setOrigin(28, 23);
        // Uses the flag's value before the flip. On the first tap showEmoji is true, so the emoji
        // pane opens and the flag becomes false, which makes the next tap show the presets.
        this.panel.emojiButton.setFrontVisible(this.panel.showEmoji);
        this.panel.showEmoji = !this.panel.showEmoji;
        if (this.panel.emojiButton.isFrontVisible()) {
            this.panel.emojiBackground.setVisible(true);
            this.panel.emojiBackground.toFront();
            this.panel.emojiScroll.setVisible(true);
            this.panel.emojiScroll.toFront();
            this.panel.presetScroll.setVisible(false);
            this.panel.presetBackground.setVisible(false);
        } else {
            this.panel.emojiScroll.setVisible(false);
            this.panel.emojiBackground.setVisible(false);
            this.panel.presetBackground.setVisible(true);
            this.panel.presetBackground.toFront();
            this.panel.presetScroll.setVisible(true);
            this.panel.presetScroll.toFront();
        }
    }
}
