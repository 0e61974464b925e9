/*
 * Turns a tap on a card into a selection toggle: touchDown passes the player's hand,
 * TienlenScreen.scores and TienlenScreen.roundCount to TienlenCard.applyPlay. The hand comes from
 * TableScreen or TienlenScreen, chosen by GameConfig.seatIndex.
 */
package callavo.gamedoithuong.online.tienlen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import callavo.gamedoithuong.online.game.table.TableScreen;
import callavo.gamedoithuong.online.model2.GameConfig;

class CardClickListener extends InputListener {
	CardClickListener(TienlenCard card) {
		this.card = card;
	}

	final TienlenCard card;

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		if(GameConfig.seatIndex==19)
			card.applyPlay(TableScreen.selfPlayer.hand, TienlenScreen.scores, TienlenScreen.roundCount);
		else
			card.applyPlay(TienlenScreen.selfPlayer.hand, TienlenScreen.scores, TienlenScreen.roundCount);
		// Returning true claims the touch for this listener.
		return true;
	}
}
