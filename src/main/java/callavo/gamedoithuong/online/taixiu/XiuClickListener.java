package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On click, bets through the shared TaiXiuDialog with the display's stored round number, then
 * records that number as currentRound, the same steps TaiClickListener takes.
 */
class XiuClickListener extends ClickListener {
	final TaiXiuDisplay owner;

	XiuClickListener(TaiXiuDisplay taiXiuDisplay) {
		super();
		this.owner = taiXiuDisplay;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// sendBet still sees the previous currentRound, because the assignment comes after it.
		TaiXiuDialog.getInstance().sendBet(owner.result);
		TaiXiuDialog.getInstance().currentRound = owner.result;
	}
	}
