/*
 * Click handler that forwards each click to the solo screen's sendPlayCards and keeps no state
 * besides the screen reference.
 */
package callavo.gamedoithuong.online.g.g;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LeaveTableListener extends ClickListener {
    final SamSoloScreen screen;

    LeaveTableListener(SamSoloScreen samSoloScreen) {
        screen = samSoloScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        screen.sendPlayCards();
    }
}
