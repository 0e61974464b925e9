/*
 * Click handler for the update button that opens the address currently held in
 * GameConfig.lastAction and logs it under the "Update" tag. The value is read at click time, not
 * when the handler is created.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class OpenUpdateUrlListener extends ClickListener {
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.net.openURI(GameConfig.lastAction);
        Gdx.app.log("Update", GameConfig.lastAction);
    }
}
