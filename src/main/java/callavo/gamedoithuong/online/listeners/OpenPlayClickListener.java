/*
 * On click, hands the history screen's game a newly built HomeScreen, so each click creates a
 * fresh home screen.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenPlayClickListener extends ClickListener {
    final HistoryScreen owner;

    OpenPlayClickListener(HistoryScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.game.showScreen(new HomeScreen(owner.game));
    }
} // end class OpenPlayClickListener
