/*
 * On click, starts a half-second fade of the screen's chat panel and hides it, then clears the
 * highlight of each PlayerSeat sitting directly on the main stage.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.Iterator;

class HideMessagesAltClickListener extends ClickListener {
    final AbstractGameScreen screen;

    HideMessagesAltClickListener(AbstractGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (this.screen.chatPanel3 != null) {
            this.screen.chatPanel3.addAction(Actions.alpha(0.0F, 0.5F));
            this.screen.chatPanel3.setVisible(false);
        }

        // Walks a copy of the stage's top-level actors only, so seats nested inside other groups
        // are not reached.
        Iterator iterator = (new SnapshotArray(this.screen.mainStage.getActors())).iterator();

        while(iterator.hasNext()) {
            Actor actor = (Actor)iterator.next();
            if (actor instanceof PlayerSeat) {
                ((PlayerSeat)actor).hideHighlight();
            }
        }

    }
}
