/*
 * Discards typed input on a click. It empties the target field, asks the keyboard helper to hide
 * its UI with hideUi(false, true), then closes the on-screen keyboard.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelClickListener extends ClickListener {
    final KeyboardHelper inputDialog;
    final TextField targetField;

    CancelClickListener(KeyboardHelper inputDialog, TextField targetField) {
        this.inputDialog = inputDialog;
        this.targetField = targetField;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        // The target is emptied before hideUi runs, so nothing typed reaches it on this path.
        targetField.setText("");
        inputDialog.hideUi(false, true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
