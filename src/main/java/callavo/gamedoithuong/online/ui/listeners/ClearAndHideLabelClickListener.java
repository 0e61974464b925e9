/*
 * Empties the target field when clicked, closes the on-screen keyboard, then calls hideUi(false,
 * true) on the helper. These are the same steps, in the same order, as ClearAndHideClickListener.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClearAndHideLabelClickListener extends ClickListener {
    final KeyboardHelper inputDialog;
    final TextField targetField;

    ClearAndHideLabelClickListener(KeyboardHelper inputDialog, TextField targetField) {
        this.inputDialog = inputDialog;
        this.targetField = targetField;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        // Clearing comes first, so the field is empty before either hide step.
        targetField.setText("");
        Gdx.input.setOnscreenKeyboardVisible(false);
        inputDialog.hideUi(false, true);
    }
}
