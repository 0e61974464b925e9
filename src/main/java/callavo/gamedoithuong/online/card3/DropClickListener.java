/*
 * Logs a marker line under SamScreen's tag on each click, then has the owning screen play the
 * cards currently selected.
 */
package callavo.gamedoithuong.online.card3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DropClickListener extends ClickListener {
    final SamScreen owner;

    DropClickListener(SamScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.app.log(SamScreen.TAG, "===================== drop ================");
        owner.playSelectedCards();
    }
}
