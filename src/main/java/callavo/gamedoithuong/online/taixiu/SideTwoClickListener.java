/*
 * Selects side 2 on tap: activates the xiu panel, deactivates the tai panel, swaps the visible
 * shadow, hides the bet panel's chips and stores 0 in the dialog's selectedSide.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;

class SideTwoClickListener extends ClickListener {
    final TaiXiuDialog owner;

    SideTwoClickListener(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Only a fresh selection starts from zero; an already selected panel keeps its amount.
        if (!owner.xiuPanel.isSelected()) {
            owner.xiuPanel.setAmount(0L);
            owner.xiuPanel.setActive(true);
        }
        owner.taiPanel.setActive(false);
        owner.shadowLeft.setVisible(true);
        owner.shadowRight.setVisible(false);
        owner.betPanel.setChipsHidden(true);
        // A non-touchable tai panel gets the "- - -" placeholder; otherwise its amount is cleared
        // and it shows the localized txmini-a-dc text.
        if (!owner.taiPanel.isTouchable()) {
            owner.taiPanel.setAmountText("- - -");
        } else {
            owner.taiPanel.setAmount(0L);
            owner.taiPanel.setAmountText(Assets.getString("txmini-a-dc"));
        }
        owner.selectedSide = 0;
    }
}
