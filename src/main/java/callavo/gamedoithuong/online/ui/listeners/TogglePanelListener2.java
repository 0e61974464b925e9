package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Switches between the emoticon pane and the preset pane, each shown with its own background.
 */
class TogglePanelListener2 extends ClickListener {
    final ChatDialog screen;

    TogglePanelListener2(ChatDialog dialog) {
        this.screen = dialog;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.utils.ClickListener
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // setFrontVisible receives the value of ready from before the flip on the next line.
        this.screen.emoticonSelector.setFrontVisible(this.screen.ready);
        this.screen.ready = !this.screen.ready;
        // Which pair is shown comes from isFrontVisible after the switch, not from ready. Each
        // branch shows one pair and hides the other.
        if (this.screen.emoticonSelector.isFrontVisible()) {
            this.screen.emoticonPane.setVisible(true);
            this.screen.emoticonBg.setVisible(true);
            this.screen.presetPane.setVisible(false);
            this.screen.presetBg.setVisible(false);
            return;
        }
        this.screen.emoticonPane.setVisible(false);
        this.screen.emoticonBg.setVisible(false);
        this.screen.presetPane.setVisible(true);
        this.screen.presetBg.setVisible(true);
    }
}
