/*
 * On click, empties the given field, asks the app to send the OTP text message with the configured
 * number and syntax, then locks getOtpButtonChange for 30 seconds. The delayed step runs
 * ReenableFieldCooldownTask, which makes the button touchable and flipped again.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class ClearFieldCooldownListener extends ClickListener {
    final TextField field;
    final AccountScreen screen;

    ClearFieldCooldownListener(AccountScreen screen, TextField field) {
        this.screen = screen;
        this.field = field;
    }

    public void clicked(InputEvent event, float posX, float posY) {
        this.field.setText("");
        this.screen.app.onMessage(GameConfig.sendOtpPhoneNumber, GameConfig.sendOtpSyntaxSms);
        // The lock is the unflipped state plus disabled touch, and ReenableFieldCooldownTask
        // undoes both.
        this.screen.getOtpButtonChange.setFlipped(false);
        this.screen.getOtpButtonChange.setTouchable(Touchable.disabled);
        // the button is re-enabled after a 30 second cooldown
        this.screen.getOtpButtonChange.addAction(Actions.sequence(Actions.delay(30.0f), Actions.run(new ReenableFieldCooldownTask(this))));
    }
}
