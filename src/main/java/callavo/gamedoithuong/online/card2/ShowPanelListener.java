/*
 * On click, runs the default ClickListener handling and then calls show(true, true, 0) on the
 * table screen's resultPanel.
 */
package callavo.gamedoithuong.online.card2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowPanelListener extends ClickListener {
    final PokerTableScreen screen;

    ShowPanelListener(PokerTableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        super.clicked(inputEvent, x, y);
        screen.resultPanel.show(true, true, 0);

    }
}
