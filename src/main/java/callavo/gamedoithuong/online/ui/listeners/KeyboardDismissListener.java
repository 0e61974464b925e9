/*
 * Hides the on-screen keyboard on a click unless a field listener has just set the contact form's
 * shared state counter.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyboardDismissListener extends ClickListener {
    final ContactFormDialog form;

    KeyboardDismissListener(ContactFormDialog contactFormDialogObject) {
        form = contactFormDialogObject;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.form.state++;
        // The keyboard closes only when state was 0 before this click. Example: a field click sets
        // state to 1, a dismiss click raises it to 2 and skips hiding, then the reset lets the
        // next dismiss click reach 1 and hide.
        if (this.form.state == 1) {
            Gdx.input.setOnscreenKeyboardVisible(false);
        }
        this.form.state = 0;
    }
}
