/*
 * Click handler that adds a stored effect group to the game screen's main stage, so clicking the
 * owning widget makes that group appear.
 */
package callavo.gamedoithuong.online.card3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AddActorListener extends ClickListener {
    final SamScreen screen;
    final SpecialEffectGroup actor;

    AddActorListener(SamScreen samScreen, SpecialEffectGroup samBackground) {
        screen = samScreen;
        actor = samBackground;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        screen.mainStage.addActor(actor);
    }
}
