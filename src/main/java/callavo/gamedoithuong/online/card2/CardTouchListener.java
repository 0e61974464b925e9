/*
 * Returning true from touchDown claims the touch, so the card keeps receiving that pointer's later
 * touch events.
 */
package callavo.gamedoithuong.online.card2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class CardTouchListener extends InputListener {

	final Card card;

	CardTouchListener(final Card card) {
		this.card = card;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		return true;
	}
}
