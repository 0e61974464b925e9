/*
 * Click handler for the confirm button built by InputFormGroup. When the text field holds text, it
 * sends a set-room-name request with that text. It then unflips the button and makes it
 * untouchable, until InputFormGroup.handleStatus receives code 0 and turns it back on.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class ConfirmClickListener extends ClickListener {
    final InputFormGroup ownerInputFormGroup;

    ConfirmClickListener(InputFormGroup ownerFormGroup) {
        ownerInputFormGroup = ownerFormGroup;
    }

    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // An empty field does nothing at all: no request is sent and the button keeps its state.
        if (ownerInputFormGroup.inputField.getText().length() != 0) {
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSetRoomName(ownerInputFormGroup.inputField.getText()));
            ownerInputFormGroup.confirmButton.setFlipped(false);
            ownerInputFormGroup.confirmButton.setTouchable(Touchable.disabled);
        }
    }
}
