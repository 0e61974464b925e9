/*
 * Click handler that forwards every click to the held PhomScreen's sendDiscard, ignoring the event
 * and click position.
 */
package callavo.gamedoithuong.online.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DiscardListener extends ClickListener  {
	final PhomScreen actionPanel;

	DiscardListener(PhomScreen actionPanel) {
		this.actionPanel = actionPanel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
        actionPanel.sendDiscard();
    }
}
