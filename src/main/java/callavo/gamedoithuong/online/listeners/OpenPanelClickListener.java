/*
 * Click handler that opens the owning HomeScreen's chat panel, calling chatPanel.show(true, true)
 * on every click.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenPanelClickListener extends ClickListener {
    final HomeScreen owner;

    OpenPanelClickListener(HomeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.owner.chatPanel.show(true, true);
    }
}
