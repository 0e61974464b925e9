/*
 * Click handler that resets the fold and call buttons, then, only if passButton reports locked,
 * sends the fold request and clears passButton's lock; the pass button itself is not reset.
 */
package callavo.gamedoithuong.online.card2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FourthActionListener extends ClickListener {
    final PokerTableScreen screen;

    FourthActionListener(PokerTableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        screen.foldButton.reset();
        screen.callButton.reset();
        if (screen.passButton.isLocked()) {
            screen.sendFoldRequest();
            screen.passButton.setLocked(false);
        }

    }
}
