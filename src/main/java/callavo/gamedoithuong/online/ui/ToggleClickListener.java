/*
 * Any click on the choice toggle sets it on, so a click never turns it off;
 * GameWaitPanel.refreshChoices sets it back off.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleClickListener extends ClickListener {
    final GameWaitPanel owner;
    ToggleClickListener(GameWaitPanel owner) {
        this.owner=owner;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.choiceButtons.setOn(true);
    }
}
