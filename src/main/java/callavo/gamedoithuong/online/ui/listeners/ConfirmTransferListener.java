/*
 * Handles a click on an exchange item in MissionScreen. If the screen's total is zero, it shows a
 * toast. Otherwise it opens a confirmation overlay for that item. Before showing the overlay it
 * stores the item's id in the screen's pageIndex, fades in the black background and slides
 * noticeOverlay to (0, 0), so the chosen item stays recorded on the screen while the overlay is
 * open.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.response.ActivityExchangeData;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;

class ConfirmTransferListener extends ClickListener {
    final MissionScreen owner;
    final ActivityExchangeData item;

    ConfirmTransferListener(final MissionScreen screen, final ActivityExchangeData item) {
        super();
        this.owner = screen;
        this.item = item;
    }

    @Override
    public void clicked(final InputEvent evt, final float x, final float y) {
        super.clicked(evt, x, y);
        // A zero total means there is nothing to exchange
        if (owner.totalLabel.getText().toString().equals("0 " + Assets.getString("str-d"))) {
            owner.host.showToast(Assets.getString("wdnvhttd"), 0, 770, true);
        } else {
            owner.pageIndex = item.getId();

            owner.blackBackground.setVisible(true);
            // Setting alpha to 0 first restarts the fade on every click, so it always runs from
            // clear to 0.7 over 0.3 s.
            owner.blackBackground.addAction(Actions.sequence(
                    Actions.alpha(0.0f), Actions.alpha(0.7f, 0.3f)));
            // Point and money are cast to long and passed through GameUtils.formatWithDots, and
            // the session id is lower-cased in the question text.
            owner.noticeOverlay.setMessage(Assets.getString("wddqcf-bcccmd") + " " +
                    GameUtils.formatWithDots((long) item.getPoint()) + " "
                    + Assets.getString("wdnv-ddn") + " " + GameUtils.formatWithDots((long) item.getMoney()) + " " +
                    GameConfig.sessionId.toLowerCase() + " ?");
            owner.noticeOverlay.setVisible(true);
            owner.noticeOverlay.addAction(Actions.moveTo(0.0f, 0.0f, 0.3f, Interpolation.swing));
        }
    }
}
