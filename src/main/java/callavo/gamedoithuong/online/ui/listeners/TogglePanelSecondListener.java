/*
 * Runs the same steps as TogglePanelListener on the same screen fields. Each click flips
 * pendingFlag, then checks settingToggle. When selected, the backdrop and pageFour come to the
 * front, the backdrop fades from 0 to 0.7 over 0.3 seconds, and pageFour slides to 0,0 with a
 * swing. Otherwise it sends an exchange request of type 1 with an empty string, disables the
 * toggle and shows loading.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class TogglePanelSecondListener extends ClickListener {
    final AccountScreen screen;

    TogglePanelSecondListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);
        // pendingFlag changes whichever branch runs below.
        this.screen.pendingFlag = !this.screen.pendingFlag;
        if (this.screen.settingToggle.isSelected()) {
            // The backdrop goes to the front before pageFour, so the page stays on top.
            this.screen.blackBackground.toFront();
            this.screen.pageFour.toFront();
            this.screen.blackBackground.setVisible(true);
            // The alpha is reset to 0 first, so each opening fades from transparent.
            this.screen.blackBackground.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.alpha(0.7f, 0.3f)));
            this.screen.pageFour.setVisible(true);
            this.screen.pageFour.addAction(Actions.moveTo(0.0f, 0.0f, 0.3f, Interpolation.swing));
            return;
        }
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildExchangeRequest(1, ""));
        // The toggle stays untouchable after this; this listener never enables it again.
        this.screen.settingToggle.setTouchable(Touchable.disabled);
        this.screen.setLoadingVisible(true);
    }
}
