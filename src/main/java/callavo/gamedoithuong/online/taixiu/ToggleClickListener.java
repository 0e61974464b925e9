/*
 * Handles a tap on the chat tab: plays the same 0.1 s press animation as the other tabs, then
 * opens the extra button and sets the chat tab's moving-right flag to false.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleClickListener extends ClickListener {
    final TaiXiuDialog owner;

    ToggleClickListener(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.chatTab.setOrigin(65.0f, 30.0f);
        owner.chatTab.addAction(Actions.parallel(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        owner.extraButton.setOpen(true);
        owner.chatTab.setMovingRight(false);
    }
}
