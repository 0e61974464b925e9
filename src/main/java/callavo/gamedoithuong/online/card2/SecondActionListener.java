/*
 * Click handler that resets the call and pass buttons and, only while foldButton reports locked,
 * sends the pass request and clears foldButton's lock; foldButton itself is not reset.
 */
package callavo.gamedoithuong.online.card2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondActionListener extends ClickListener {
    final PokerTableScreen screen;

    SecondActionListener(PokerTableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        screen.callButton.reset();
        screen.passButton.reset();
        if (screen.foldButton.isLocked()) {
            screen.sendPassRequest();
            screen.foldButton.setLocked(false);
        }
    }
}
