/*
 * Each touch-down calls toggleRaised on the card, which does nothing while the card is fixed, then
 * returns the default InputListener result.
 */
package callavo.gamedoithuong.online.lieng.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class CardTouchListener extends InputListener {
	final LiengCard card;

	CardTouchListener(LiengCard card ) {
		this.card = card;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		card.toggleRaised();
		return super.touchDown(event, x, y, pointer, button);
	}
}
