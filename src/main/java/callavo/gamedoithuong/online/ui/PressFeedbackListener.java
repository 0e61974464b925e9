/*
 * On click, briefly shrinks the button's icon and label to 95% and back, 0.05 s each way, then
 * runs ClickListener's default click handling.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressFeedbackListener extends ClickListener {

    final LabeledButton button;

    PressFeedbackListener(LabeledButton button) {
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        // The icon's origin is moved to its centre so it shrinks toward its middle; the label
        // keeps whatever origin it already has.
        button.getIcon().setOrigin(button.getIcon().getWidth() / 2, button.getIcon().getHeight() / 2);
        button.getIcon().addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));

        button.getLabel().addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));

        super.clicked(event, x, y);

    }

}
