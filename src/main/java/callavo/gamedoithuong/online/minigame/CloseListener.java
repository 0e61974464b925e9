/*
 * Same closing as the exit button, used on the dimmed backdrop: a click on it hides the select
 * panel and queues its removal from its parent.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {
    final GameSelectPanel panel;

    CloseListener(GameSelectPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        super.clicked(inputevent, f, f1);
        panel.setVisible(false);
        panel.addAction(Actions.removeActor());
    }
}
