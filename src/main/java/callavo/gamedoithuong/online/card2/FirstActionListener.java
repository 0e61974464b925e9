/*
 * Handles a click on one action control of the poker table: it resets the call, fold and pass
 * buttons and, only while raiseButton reports locked, sends the call request and clears that lock.
 */
package callavo.gamedoithuong.online.card2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstActionListener extends ClickListener {
    final PokerTableScreen screen;

    FirstActionListener(PokerTableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        screen.callButton.reset();
        screen.foldButton.reset();
        screen.passButton.reset();

        if (screen.raiseButton.isLocked()) {
            screen.sendCallRequest();
            screen.raiseButton.setLocked(false);
        }
    }
}
