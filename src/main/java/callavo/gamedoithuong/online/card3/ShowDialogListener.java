/*
 * Click handler that shows the screen's result panel on each click, passing the fixed arguments
 * true, true and 0.
 */
package callavo.gamedoithuong.online.card3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowDialogListener extends ClickListener {
    final SamScreen screen;

    ShowDialogListener(SamScreen samScreen) {
        screen = samScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        // Calling the superclass first keeps ClickListener's own handling ahead of showing the
        // panel.
        super.clicked(inputEvent, f, f2);
        screen.resultPanel.show(true, true, 0);
    }
}
