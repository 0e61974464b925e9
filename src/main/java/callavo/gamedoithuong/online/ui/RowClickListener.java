/*
 * Click listener attached to a HistoryRow's cancel button; it keeps the row and passes clicks to
 * ClickListener's own handling.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RowClickListener extends ClickListener {

	final HistoryRow row;

	RowClickListener(HistoryRow row) {
		this.row = row;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
	}
}
