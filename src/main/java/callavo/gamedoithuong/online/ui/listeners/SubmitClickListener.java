/*
 * Handles a send click in one of two modes. With a KeyboardHelper it sends the typed text as a
 * message to targetId; otherwise it checks the contact form's name and submits name, phone and
 * email. The three-argument constructor leaves form null, so inputDialog alone decides the mode.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class SubmitClickListener extends ClickListener {
    final ContactFormDialog form;
    KeyboardHelper inputDialog;
    int targetId;
    int messageType;

    SubmitClickListener(ContactFormDialog contactFormDialogObject) {
        form = contactFormDialogObject;
    }

    SubmitClickListener(KeyboardHelper inputDialog, int targetId, int messageType) {
        form = null;
        this.inputDialog = inputDialog;
        this.targetId = targetId;
        this.messageType = messageType;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (inputDialog != null) {
            // Empty or whitespace-only text is not sent, but accepted text is sent untrimmed; the
            // UI and keyboard close either way.
            if (inputDialog.inputField.getText().trim().toString().length() != 0) {
                ScreenTransitionGame.NetworkSender
                        .send(RequestFactory.buildSendMessage(targetId, inputDialog.inputField.getText(), messageType));
            }
            inputDialog.hideUi(false, true);
            Gdx.input.setOnscreenKeyboardVisible(false);
            return;
        }

        // The name is checked in order: empty or equal to the wdgc-mgc string, then
        // whitespace-only, both toasting wdgc-gckddt; then an untrimmed length outside 5 to 20
        // toasts wdgc-gckcx. "abc" fails at length 3, while " abcd" passes at 5. Phone and email
        // are passed on unchecked.
        if (this.form.nameField.getText().toString().equals(Assets.getString("wdgc-mgc"))
                || this.form.nameField.getText().toString().isEmpty()) {
            this.form.gameData.showToast(Assets.getString("wdgc-gckddt"), 100, 800, true);
        } else if (this.form.nameField.getText().toString().trim().isEmpty()) {
            this.form.gameData.showToast(Assets.getString("wdgc-gckddt"), 100, 800, true);
        } else if (this.form.nameField.getText().toString().equals(Assets.getString("wdgc-mgc"))
                || this.form.nameField.getText().length() < 5 || this.form.nameField.getText().length() > 20) {
            this.form.gameData.showToast(Assets.getString("wdgc-gckcx"), 100, 800, true);
        } else {
            this.form.submitContact(this.form.nameField.getText().toString(), this.form.phoneField.getText().toString(), this.form.emailField.getText().toString());
        }
    }
}
