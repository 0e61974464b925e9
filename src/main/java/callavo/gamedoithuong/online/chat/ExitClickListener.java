/*
 * Click handler holding a MenuPanel; a click only asks the BallGameScene singleton to stop its
 * reels, and skips the base clicked handling.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitClickListener extends ClickListener {
    final MenuPanel menu;

    ExitClickListener(MenuPanel menu) {
        this.menu = menu;
    }


    @Override
    public void clicked(InputEvent event, float x, float y) {
        BallGameScene.getInstance().stopReels();

    }

}
