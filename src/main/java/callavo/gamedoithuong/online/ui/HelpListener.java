/*
 * Handles the help button by copying GameConfig.seatIndex into GameConfig.roundNumber and then
 * calling menu.openHelp, which sends a request built from seatIndex.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** lang nghe hanh dong khi click vao nut tro giup */
class HelpListener extends ClickListener {
    final MainMenu menu;

    HelpListener(MainMenu owner) {
        this.menu = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        callavo.gamedoithuong.online.model2.GameConfig.roundNumber=callavo.gamedoithuong.online.model2.GameConfig.seatIndex;
        menu.openHelp();
    }
}
