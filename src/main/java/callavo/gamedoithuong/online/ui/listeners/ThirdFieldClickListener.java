/*
 * Opens the on-screen keyboard for the contact form's email field when it is clicked.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThirdFieldClickListener extends ClickListener {
    final ContactFormDialog form;

    ThirdFieldClickListener(ContactFormDialog contactFormDialogObject) {
        form = contactFormDialogObject;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(true);
        form.stageController.showKeyboard(true, true, form.emailField, 5);
        // State ends at 1 after this click, so a dismiss listener firing in the same tap counts
        // past 1 and leaves the keyboard open.
        form.state = 0;
        this.form.state++;
    }
}
