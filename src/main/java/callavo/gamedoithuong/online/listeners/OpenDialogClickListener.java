/*
 * Opens a new HomeScreen built on the owner's game on click; unlike most listeners here it skips
 * super.clicked and makes no checks.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenDialogClickListener extends ClickListener {
    final TabbedLobbyScreen owner;
    OpenDialogClickListener(TabbedLobbyScreen owner) { this.owner = owner; }
    @Override public void clicked(InputEvent event, float x, float y) {
        owner.game.showScreen(new HomeScreen(owner.game));
    }
}
