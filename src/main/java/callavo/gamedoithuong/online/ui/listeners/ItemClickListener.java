/*
 * When clicked, sends the text of a preset chat button as a message, and afterwards hides the
 * dialog only while GameConfig.connected is true.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.ui.TextButton;

class ItemClickListener extends ClickListener {
    final ChatDialog screen;
    final TextButton widget;

    ItemClickListener(ChatDialog dialog, TextButton textButton) {
        this.screen = dialog;
        this.widget = textButton;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.utils.ClickListener
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.widget.setOrigin(Align.center);
        // The button's current label text is what gets sent.
        this.screen.sendMessage(this.widget.getText());
        // When not connected, the dialog stays open after sending.
        if (GameConfig.connected) {
            this.screen.show(false, false, 0);
        }
    }
}
