package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

/**
 * Send for every mode except 3 in the message variant. Blank or whitespace-only input sends
 * nothing, but the dialog closes either way. The check trims the text, but the text sent keeps its
 * surrounding spaces.
 */
class SubmitClickListener extends ClickListener {
    final InputDialogManager inputDialog;
    final int targetId;
    final int messageType;

    SubmitClickListener(InputDialogManager inputDialog, int targetId, int messageType) {
        this.inputDialog = inputDialog;
        this.targetId = targetId;
        this.messageType = messageType;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        if (inputDialog.inputField.getText().trim().toString().length() != 0) {
            ScreenTransitionGame.NetworkSender
                    .send(RequestFactory.buildSendMessage(targetId, inputDialog.inputField.getText(), messageType));
        }
        inputDialog.hideUi(false, true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
