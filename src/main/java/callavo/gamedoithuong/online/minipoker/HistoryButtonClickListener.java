/*
 * Opens the history panel when the time tab is clicked. It plays a short press pulse on the tab,
 * blocks taps on the tab for one second, and adds the HistoryPanel singleton to the stage and
 * shows it. It then sends a room-detail request for the selected bet option.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class HistoryButtonClickListener extends ClickListener {

    final MiniPokerScreen window;

    HistoryButtonClickListener(MiniPokerScreen clickListener) {
        this.window = clickListener;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The tab scales around 65,30. It shrinks to 0.9 over 0.05 s and, after a 0.05 s delay,
        // grows back, so the pulse lasts 0.1 s.
        window.timeTab.setOrigin(65, 30);
        window.timeTab.addAction(Actions.parallel(Actions.scaleTo(0.9f, 0.9f, 0.05f),
                Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        window.timeTab.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1.0f), Actions.touchable(Touchable.enabled)));
        try {
            HistoryPanel.getInstance().setPosition(-2000, 0);
            window.stage.addActor(HistoryPanel.getInstance());
            window.updatePanelVisibility(true, HistoryPanel.getInstance());
            HistoryPanel.getInstance().setPanelVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetail(window.playerPanel.getSelectedOption(), 7, 0));
    }
}
