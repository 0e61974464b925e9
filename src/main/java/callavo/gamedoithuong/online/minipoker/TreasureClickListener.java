/*
 * Handles a click on the treasure view. It sends a room-detail request with second argument 12 for
 * the selected option and hides the view's chat bubble. It pulses the view over 0.04 s and blocks
 * taps on it for one second. It then adds the RankingWindow singleton to the stage and shows it.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class TreasureClickListener extends ClickListener {

    final MiniPokerScreen window;

    TreasureClickListener(MiniPokerScreen dragpoint) {
        this.window = dragpoint;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The request goes out before anything else, so it is sent even if showing the window
        // below throws.
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetail(window.playerPanel.getSelectedOption(), 12, 0));
        window.winPanel.getChatBubble().setActive(false, 0);
        window.winPanel.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f), Actions.scaleTo(1.0f, 1.0f, 0.02f)));
        window.winPanel.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1.0f), Actions.touchable(Touchable.enabled)));
        try {
            RankingWindow.getInstance().setPosition(-2000, 0);
            window.stage.addActor(RankingWindow.getInstance());
            window.updatePanelVisibility(true, RankingWindow.getInstance());
            RankingWindow.getInstance().setPanelVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base handler runs last, after the window has been shown.
        super.clicked(event, x, y);
    }
}
