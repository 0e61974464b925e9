/*
 * On click, hides pageFour and the dark backdrop, moves pageFour back to y 1080, and resets the
 * second OTP controls to their unlocked state.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetPanelListener extends ClickListener {
    final AccountScreen screen;

    ResetPanelListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        this.screen.pageFour.setVisible(false);
        this.screen.pageFour.setPosition(0.0f, 1080.0f);
        this.screen.blackBackground.setVisible(false);
        this.screen.newOtpField.setText("");
        this.screen.getOtpButtonSecure.setFlipped(true);
        // clearActions drops any pending ReenableSecondCooldownTask, so the button unlocks now
        // instead of when the delay ends.
        this.screen.getOtpButtonSecure.clearActions();
        this.screen.getOtpButtonSecure.setTouchable(Touchable.enabled);
        // Undoes the fade to 0.5 and the lock that SubmitSecondInputListener puts on
        // sendOtpButton.
        this.screen.sendOtpButton.addAction(Actions.alpha(1.0f));
        this.screen.sendOtpButton.setTouchable(Touchable.enabled);
    }
}
