/*
 * Handles a tap on a card that has no drag listeners: it either asks the server to cancel the
 * pending order or toggles the card's selection.
 */
package callavo.gamedoithuong.online.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

class CardTapListener extends InputListener {
    final CardActor card;
    final int index;

    CardTapListener(CardActor card, int index) {
        super();
        this.card = card;
        this.index = index;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Tapping the card already picked while in STATE_PICK_OR_PHOM sends a cancel for the
        // current match instead of toggling.
        if (PhomScreen.state == PhomState.STATE_PICK_OR_PHOM && PhomScreen.selectedCardId == this.index) {
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildCancelOrder(GameConfig.gameRoom.matchId));
        } else {
            if (PhomScreen.state == PhomState.STATE_DROP) {
                // In STATE_DROP only one card may stay raised, so every other card in the seat's
                // hand is lowered first.
                for (CardActor card : PhomScreen.currentSeat.cardList) {
                    if (card.index != this.index) {
                        card.deselect();
                    }

                }
            }
            card.toggleSelect();
        }

        return true;
    }
}
