package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Confirm for the text variant: writes the trimmed input into the target, then closes through
 * setShown because that variant's banner is on stage. The keyboard is hidden even if no banner was
 * found.
 */
class ConfirmClickListener extends ClickListener {
    final KeyboardHelper inputDialog;
    final TextField targetField;

    ConfirmClickListener(KeyboardHelper inputDialog, TextField targetField) {
        this.inputDialog = inputDialog;
        this.targetField = targetField;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        targetField.setText(inputDialog.inputField.getText().trim());
        inputDialog.setShown(false, true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
