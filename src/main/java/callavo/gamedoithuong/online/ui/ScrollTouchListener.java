/*
 * Touch listener for HomeTabPanel's scroll pane: any touch-down sets autoScrolling, after which
 * advanceScroll no longer moves the pane.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ScrollTouchListener extends InputListener {

    final HomeTabPanel owner;

    ScrollTouchListener(HomeTabPanel homeTabPanel) {
        this.owner = homeTabPanel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.setAutoScrolling(true);
        // Returning true makes this listener receive the rest of that touch.
        return true;
    }
}
