/*
 * Click listener for a ChallengeScreen that hides the platform on-screen keyboard on every click;
 * the stored owner is not used.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideKeyboardClickListener extends ClickListener {

    final ChallengeScreen owner;

    HideKeyboardClickListener(ChallengeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The base ClickListener handling runs first, then the keyboard is hidden.
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
