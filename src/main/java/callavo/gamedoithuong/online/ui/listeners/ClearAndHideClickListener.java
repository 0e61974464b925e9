/*
 * Clears the target text field on a click. Unlike the cancel listener, it closes the on-screen
 * keyboard before calling hideUi(false, true) on the keyboard helper, not after.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClearAndHideClickListener extends ClickListener {
    final KeyboardHelper inputDialog;
    final TextField targetField;

    ClearAndHideClickListener(KeyboardHelper inputDialog, TextField targetField) {
        this.inputDialog = inputDialog;
        this.targetField = targetField;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        targetField.setText("");
        // The keyboard is already closed by the time the helper's UI is hidden.
        Gdx.input.setOnscreenKeyboardVisible(false);
        inputDialog.hideUi(false, true);
    }
}
