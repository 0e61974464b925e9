package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the home screen's rank panel.
 */
class PanelOpenClickListener extends ClickListener {
    final HomeScreen screen;

    PanelOpenClickListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        super.clicked(inputEvent, f, f2);
        // Both flags are passed as true; their meaning is defined by rankPanel.setWindowShown.
        this.screen.rankPanel.setWindowShown(true, true);
    }
}
