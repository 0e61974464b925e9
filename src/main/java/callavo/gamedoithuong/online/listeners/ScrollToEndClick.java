/*
 * On tap, scrolls the home screen's game scroll pane fully to its right end; 1.0 is the end of the
 * horizontal range and 0.0 is its start.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScrollToEndClick extends ClickListener {
     final HomeScreen homeScreen;

     ScrollToEndClick(HomeScreen homeScreen) {
          this.homeScreen = homeScreen;
     }

     @Override
     public void clicked(InputEvent inputEvent, float f, float f2) {
          super.clicked(inputEvent, f, f2);
          this.homeScreen.gameScroll.setScrollPercentX(1.0f);
     }
}
