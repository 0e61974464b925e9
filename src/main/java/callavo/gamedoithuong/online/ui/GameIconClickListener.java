/*
 * Plays a press animation on a GameIcon's image when it is clicked: the image shrinks slightly
 * over 0.02 s and returns to its resting scale over another 0.02 s.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GameIconClickListener extends ClickListener {
    private final String gameId;
    private final GameIcon gameIcon;


    GameIconClickListener(GameIcon item, String gameId) {
        this.gameIcon = item;
        this.gameId = gameId;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // This id list must match GameIcon's iconTypeBig test: 0.79 to 0.8 and 1.11 to 1.14 end on
        // the scales GameIcon set, so a mismatch would leave the icon at the other size.
        if ("dragonball-game".equals(gameId) || "poker".equals(gameId) || "daohaitac-game".equals(gameId)) {
            gameIcon.icon.addAction(Actions.sequence(Actions.scaleTo(0.79f, 0.79f, 0.02f), Actions.scaleTo(0.8f, 0.8f, 0.02f)));
        } else {
            gameIcon.icon.addAction(Actions.sequence(Actions.scaleTo(1.11f, 1.11f, 0.02f), Actions.scaleTo(1.14f, 1.14f, 0.02f)));
        }
    }
}
