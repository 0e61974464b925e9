/*
 * Closes the mini poker window. The singleton screen is removed through an action, which runs the
 * next time window acts, so it happens after the other steps here. Those steps clear the static
 * active flag, reset the screen, and close the ranking window, ranking panel and history panel.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener extends ClickListener {

    final MiniPokerScreen window;

    CloseClickListener(MiniPokerScreen dragpoint) {
        this.window = dragpoint;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        window.addAction(Actions.removeActor(MiniPokerScreen.getInstance()));
        MiniPokerScreen.active = false;
        MiniPokerScreen.getInstance().reset();
        RankingWindow.dispose();
        RankingPanel.close();
        HistoryPanel.dismiss();
    }
}
