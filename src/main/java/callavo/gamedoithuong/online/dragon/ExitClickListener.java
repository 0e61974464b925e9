/*
 * Leaves the dragon game. It queues removal of the scene and the table panel, forgets the panel
 * singleton, marks the scene inactive, closes the side panels and resets the round.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitClickListener extends ClickListener {
	final DragonScene screen;

	ExitClickListener(DragonScene screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.addAction(Actions.removeActor(DragonScene.getInstance()));
		// The removal action keeps this panel reference, so clearing the singleton on the next
		// line does not stop the removal when the action runs.
		screen.addAction(Actions.removeActor(DragonTablePanel.getInstance()));
		DragonTablePanel.getInstance().clearInstance();
		DragonScene.isActive = false;
		TopWinnersPanel.close();
		SessionHistoryPanel.close();
		TopWinnersPanel.close();
		DragonHistoryPanel.close();
		DragonGuide.close();
		DragonScene.getInstance().resetRound();

		// The win tables may be null, so each one is removed only if it exists.
		if (screen.winTable != null)
			screen.winTable.addAction(Actions.removeActor());
		if (screen.bigWinTable != null)
			screen.bigWinTable.addAction(Actions.removeActor());

	}
}
