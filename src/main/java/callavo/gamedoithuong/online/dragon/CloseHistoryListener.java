/*
 * Click handler for the history panel's close button; it calls the static
 * DragonHistoryPanel.close, which queues removal of the open panel and clears the singleton.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseHistoryListener extends ClickListener {
    final DragonHistoryPanel panel;

    CloseHistoryListener(DragonHistoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        DragonHistoryPanel.close();
    }
}
