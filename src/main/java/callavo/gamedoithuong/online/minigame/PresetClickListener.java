/*
 * Sends the tapped preset button's text as a chat message through ChatPanel.sendText, after
 * centring the button's origin.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.TextButton;

class PresetClickListener extends ClickListener {
    final ChatPanel panel;
    final TextButton presetButton;

    PresetClickListener(ChatPanel chatPanel, TextButton textButton) {
        super();
        panel = chatPanel;
        presetButton = textButton;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        presetButton.setOrigin(1);
        panel.sendText(presetButton.getText());
    }
}
