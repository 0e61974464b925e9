/*
 * Click handler that, after ClickListener's own handling, asks the owning InputFormGroup's
 * AccountScreen to show its VIP rules tab.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SubmitClickListener extends ClickListener {
    final InputFormGroup ownerInputFormGroup;

    SubmitClickListener(InputFormGroup ownerFormGroup) {
        ownerInputFormGroup = ownerFormGroup;
    }

    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        ownerInputFormGroup.getScreen().showVipRulesTab();
    }
}
