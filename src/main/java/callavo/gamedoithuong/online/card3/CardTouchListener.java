/*
 * Lets a tap on a card toggle its selection, passing SamScreen.scores and SamScreen.roundCount as
 * toggleSelection's selectedIndices and selectedMode.
 */
package callavo.gamedoithuong.online.card3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import callavo.gamedoithuong.online.g.g.SamSoloScreen;
import callavo.gamedoithuong.online.model2.GameConfig;

/**
 * Routes a touch to toggleSelection, using the solo screen's hand when seatIndex is 17.
 */
class CardTouchListener extends InputListener {
    final CardActor card;

    CardTouchListener(CardActor card) {
        this.card = card;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (GameConfig.seatIndex == 17) {
            card.toggleSelection(SamSoloScreen.mySeat.cards, SamScreen.scores, SamScreen.roundCount);
        } else {
            card.toggleSelection(SamScreen.mySeat.cards, SamScreen.scores, SamScreen.roundCount);
        }

        // Returning true claims the touch, so scene2d delivers the rest of it to this listener.
        return true;

    }
}
