/*
 * Replaces TextField's on-screen keyboard hook. Whatever value visible has, it shows the system
 * keyboard and asks the form's KeyboardHelper to show its keyboard for inputField, passing 15.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class KeyboardShowListener implements TextField.OnscreenKeyboard {
    final InputFormGroup ownerInputFormGroup;

    KeyboardShowListener(InputFormGroup ownerFormGroup) {
        ownerInputFormGroup = ownerFormGroup;
    }

    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        ownerInputFormGroup.getController().showKeyboard(true, true, ownerInputFormGroup.inputField, 15);
    }
}
