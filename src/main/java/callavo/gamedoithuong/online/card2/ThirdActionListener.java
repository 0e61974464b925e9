/*
 * Click handler that resets the fold and pass buttons and, only while callButton reports locked,
 * sends the bet request and clears callButton's lock; callButton itself is not reset.
 */
package callavo.gamedoithuong.online.card2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThirdActionListener extends ClickListener {
    final PokerTableScreen screen;

    ThirdActionListener(PokerTableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        screen.foldButton.reset();
        screen.passButton.reset();
        if (screen.callButton.isLocked()) {


            screen.sendBetRequest();
            screen.callButton.setLocked(false);
        }
    }
}
