/*
 * Pulses bannerButton on every click; then, when allowAward is "1" and allowAwardMessage is empty,
 * opens HistoryScreen and saves the lobby's horizontal scroll percentage in GameConfig.animScale.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class ScaleConfirmClickListener extends ClickListener {
    final LobbyScreen owner;
    ScaleConfirmClickListener(LobbyScreen owner) { this.owner = owner; }
    @Override public void clicked(InputEvent event, float x, float y) {
        // setOrigin with a single int takes an alignment; in libGDX Align.center is 1, so the
        // pulse scales about the button's centre.
        owner.bannerButton.setOrigin(1);
        owner.bannerButton.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.04f), Actions.scaleTo(1f, 1f, 0.03f)));
        // Acts only when allowAward is "1". An empty allowAwardMessage opens HistoryScreen;
        // otherwise the name is shown as a toast.
        if (GameConfig.allowAward.equals("1") && GameConfig.allowAwardMessage.equals("")) {
            owner.gameApp.showScreen(new HistoryScreen(owner.gameApp));
            GameConfig.animScale = owner.roomScrollPane.getScrollPercentX();
        } else if (GameConfig.allowAward.equals("1") && !GameConfig.allowAwardMessage.equals("")) {
            owner.showToast(GameConfig.allowAwardMessage, 100, 770, true);
        }
    }
}
