/*
 * Click handler for the exit button: hides the select panel at once, then queues an action that
 * detaches it from its parent on its next act.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseButtonListener extends ClickListener {
    final GameSelectPanel panel;

    CloseButtonListener(GameSelectPanel gameselectpanel) {
        super();
        panel = gameselectpanel;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        super.clicked(inputevent, f, f1);
        panel.setVisible(false);
        panel.addAction(Actions.removeActor());
    }
}
