package callavo.gamedoithuong.online.g.g;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class StartGameListener extends ClickListener {
    final SamSoloScreen screen;

    StartGameListener(SamSoloScreen samSoloScreen) {
        screen = samSoloScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        // Each click calls sendSkip on the solo screen. The click position is unused.
        screen.sendSkip();
    }
}
