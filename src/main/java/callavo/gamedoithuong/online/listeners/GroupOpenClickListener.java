/*
 * Click handler that opens the HomeScreen's infoPanel3 window through showWindow(true, true). It
 * does not call super.clicked.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GroupOpenClickListener extends ClickListener {
    final HomeScreen screen;

    GroupOpenClickListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        this.screen.infoPanel3.showWindow(true, true);
    }
}
