package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;

/**
 * Selects the taiPanel side. Only a fresh selection resets its bet to 0, and selectedSide becomes
 * 1.
 */
class SideOneClickListener extends ClickListener {
    final TaiXiuDialog owner;

    SideOneClickListener(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (!owner.taiPanel.isSelected()) {
            owner.taiPanel.setBetAmount(0L);
            owner.taiPanel.setSelected(true);
        }
        owner.xiuPanel.setSelected(false);
        owner.shadowLeft.setVisible(false);
        owner.shadowRight.setVisible(true);
        owner.bowl.setOpen(true);
        // A non-touchable xiuPanel keeps its amount and only shows a placeholder hint. Otherwise
        // its bet is reset to 0.
        if (!owner.xiuPanel.isTouchable()) {
            owner.xiuPanel.setHint("- - -");
        } else {
            owner.xiuPanel.setBetAmount(0L);
            owner.xiuPanel.setHint(Assets.getString("txmini-a-dc"));
        }
        owner.selectedSide = 1;
    }
}
