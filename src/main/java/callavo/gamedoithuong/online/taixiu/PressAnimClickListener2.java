/*
 * Handles a tap on the time tab: plays a 0.1 s press animation around the pivot (65,30) and sends
 * a bet-detail request built with the arguments 7, 0, 0, 1, 0, 0.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model.RequestFactory;

class PressAnimClickListener2 extends ClickListener {
    final TaiXiuDialog owner;

    PressAnimClickListener2(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.timeTab.setOrigin(65.0f, 30.0f);
        // The sequence waits 0.05 s, just as long as the shrink, before scaling back to full size.
        owner.timeTab.addAction(Actions.parallel(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        NetworkSender.send(RequestFactory.buildBetDetail(7, 0, 0L, 1, 0L, 0));
    }
}
