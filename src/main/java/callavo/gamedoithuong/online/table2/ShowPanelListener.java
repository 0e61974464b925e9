/*
 * Click handler that opens the screen's result panel, passing true, true and 0 to its show method.
 */
package callavo.gamedoithuong.online.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowPanelListener extends ClickListener{
	
	final GameTableScreen table;

	ShowPanelListener(GameTableScreen table) {
		this.table = table;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.table.resultPanel.show(true, true, 0);
	}
}
