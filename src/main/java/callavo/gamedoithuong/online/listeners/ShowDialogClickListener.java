/*
 * On click, opens the owner screen's bottom panel with both flags true, the same call
 * ConfirmClickListener makes after its friend query.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowDialogClickListener extends ClickListener {
    final BaseGameScreen owner;

    ShowDialogClickListener(BaseGameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.showBottomPanel(true, true);
    }
}
