/*
 * Opens the ranking panel when the rank tab is clicked. It plays the 0.1 s press pulse on the tab,
 * blocks taps on the tab for one second, and adds the RankingPanel singleton to the stage and
 * shows its rankings. It then sends a room-detail request with second argument 8 for the selected
 * bet option.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class RankingButtonClickListener extends ClickListener {

    final MiniPokerScreen window;

    RankingButtonClickListener(MiniPokerScreen clickListener) {
        this.window = clickListener;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The tab shrinks to 0.9 around 65,30 over 0.05 s and grows back after a 0.05 s delay.
        window.rankTab.setOrigin(65, 30);
        window.rankTab.addAction(Actions.parallel(Actions.scaleTo(0.9f, 0.9f, 0.05f),
                Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        window.rankTab.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1.0f), Actions.touchable(Touchable.enabled)));
        try {
            RankingPanel.getInstance().setPosition(-2000, 0);
            window.stage.addActor(RankingPanel.getInstance());
            window.updatePanelVisibility(true, RankingPanel.getInstance());
            RankingPanel.getInstance().showRankings(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetail(window.playerPanel.getSelectedOption(), 8, 0));
    }
}
