/*
 * Closes the confirm dialog when its OK button is clicked, using show(false, ...). Only when the
 * flag given to createWindow was true does it then ask the owning screen to show its bottom panel
 * with animation.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmOkListener extends ClickListener {
    final ConfirmDialog owner;
    final boolean isShowDialogSlot25;

    ConfirmOkListener(final ConfirmDialog owner, final boolean isShowDialogSlot25) {
        super();
        this.owner = owner;
        this.isShowDialogSlot25 = isShowDialogSlot25;
    }

    @Override
    public void clicked(final InputEvent evt, final float x, final float y) {
        owner.show(false, true, false);
        if (this.isShowDialogSlot25) {
            owner.gameScreen.showBottomPanel(true, true);
        }
    }
}
