/*
 * Handles clicks on the auto-play button: it inverts autoEnabled, redraws the button, and then
 * updates pendingAuto according to the screen's current state.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AutoPlayToggleListener extends ClickListener {

    final AutoPlayPanel autoPanel;

    AutoPlayToggleListener(AutoPlayPanel autoPanel) {
        this.autoPanel = autoPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        autoPanel.autoEnabled = !autoPanel.autoEnabled;
        autoPanel.setAutoEnabled(autoPanel.autoEnabled);
        // While the screen is in STATE_ROTATE, each click inverts pendingAuto. In any other state
        // pendingAuto is forced to false.
        if(MiniPokerScreen.getInstance().state == GameState.STATE_ROTATE) {
            autoPanel.setPendingAuto(!autoPanel.pendingAuto);
        } else {
            if(autoPanel.pendingAuto) {
                autoPanel.setPendingAuto(false);
            }
        }
    }
}
