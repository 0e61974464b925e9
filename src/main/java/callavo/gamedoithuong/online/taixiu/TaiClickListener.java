/*
 * On click, bets through the shared TaiXiuDialog using the round number stored in the owning
 * display. It then records that number as currentRound.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TaiClickListener extends ClickListener {
	final TaiXiuDisplay owner;

	TaiClickListener(TaiXiuDisplay taiXiuDisplay) {
		super();
		this.owner = taiXiuDisplay;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// sendBet runs before currentRound is updated, so it still sees the old value.
		TaiXiuDialog.getInstance().sendBet(owner.result);
		TaiXiuDialog.getInstance().currentRound = owner.result;
	}
	}
