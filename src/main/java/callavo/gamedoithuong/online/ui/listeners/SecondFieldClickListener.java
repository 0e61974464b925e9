/*
 * Opens the on-screen keyboard for the contact form's phone field when it is clicked.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondFieldClickListener extends ClickListener {
    final ContactFormDialog form;

    SecondFieldClickListener(ContactFormDialog contactFormDialogObject) {
        form = contactFormDialogObject;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(true);
        form.stageController.showKeyboard(true, true, form.phoneField, 4);
        // The reset and increment leave state at exactly 1, so a dismiss click in the same tap
        // goes past 1 and does not hide the keyboard.
        form.state = 0;
        this.form.state++;
    }
}
