/*
 * Clicking closes the top winners panel via the static close, which acts on the current instance
 * rather than the stored panel.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TopWinnersCloseListener extends ClickListener {
    final TopWinnersPanel panel;

    TopWinnersCloseListener(TopWinnersPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        TopWinnersPanel.close();
    }
}
