/*
 * Selects side 1 on tap: activates the tai panel, deactivates the xiu panel, swaps the visible
 * shadow, hides the bet panel's chips and stores 1 in the dialog's selectedSide.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;

class SideOneClickListener extends ClickListener {
    final TaiXiuDialog owner;

    SideOneClickListener(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Only a fresh selection starts from zero; an already selected panel keeps its amount.
        if (!owner.taiPanel.isSelected()) {
            owner.taiPanel.setAmount(0L);
            owner.taiPanel.setActive(true);
        }
        owner.xiuPanel.setActive(false);
        owner.shadowLeft.setVisible(false);
        owner.shadowRight.setVisible(true);
        owner.betPanel.setChipsHidden(true);
        // A non-touchable xiu panel gets the "- - -" placeholder; otherwise its amount is cleared
        // and it shows the localized txmini-a-dc text.
        if (!owner.xiuPanel.isTouchable()) {
            owner.xiuPanel.setAmountText("- - -");
        } else {
            owner.xiuPanel.setAmount(0L);
            owner.xiuPanel.setAmountText(Assets.getString("txmini-a-dc"));
        }
        owner.selectedSide = 1;
    }
}
