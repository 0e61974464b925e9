/*
 * Opens the on-screen keyboard for the contact form's name field when it is clicked.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstFieldClickListener extends ClickListener {
    final ContactFormDialog form;

    FirstFieldClickListener(ContactFormDialog contactFormDialogObject) {
        form = contactFormDialogObject;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(true);
        form.stageController.showKeyboard(true, true, form.nameField, 3);
        // Resetting then incrementing always leaves state at 1, so a KeyboardDismissListener click
        // in the same tap counts past 1 and keeps the keyboard open.
        form.state = 0;
        this.form.state++;
    }
}
