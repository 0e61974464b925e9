/*
 * Click listener that clears the ChallengeScreen's choice, setting type to -1 and mode to 0, then
 * calls show with false and animation requested.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetFormClickListener extends ClickListener {

    final ChallengeScreen owner;

    ResetFormClickListener(ChallengeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.selectedType = -1;
        owner.mode = 0;
        owner.show(false, true, false);
    }
}
