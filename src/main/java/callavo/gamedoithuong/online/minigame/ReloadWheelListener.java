/*
 * Click handler that lets the default click handling run and then calls the view's notifyScroll;
 * it changes no state itself.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ReloadWheelListener extends ClickListener {
    final MiniGameView owner;

    ReloadWheelListener(MiniGameView owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.notifyScroll();
    }
}
