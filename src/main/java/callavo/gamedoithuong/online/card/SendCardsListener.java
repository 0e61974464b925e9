package callavo.gamedoithuong.online.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SendCardsListener extends ClickListener  {
	final PhomScreen actionPanel;

	SendCardsListener(PhomScreen actionPanel) {
		this.actionPanel = actionPanel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
        // Every click goes straight to sendCardsToServer with no checks here; x and y are ignored.
        actionPanel.sendCardsToServer();
    }
}
