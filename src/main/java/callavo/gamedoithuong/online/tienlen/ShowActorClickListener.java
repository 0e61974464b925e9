/*
 * On click, adds the given seat actor to the screen's main stage; libGDX's addActor first detaches
 * an actor from its previous parent, so repeat clicks do not add it twice.
 */
package callavo.gamedoithuong.online.tienlen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowActorClickListener extends ClickListener {
    final TienlenScreen screen;
    final CardEffectActor actor;

    ShowActorClickListener(TienlenScreen screen, CardEffectActor actor) {
        this.screen = screen;
        this.actor = actor;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        screen.mainStage.addActor(actor);
    }
}
