package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;

/**
 * Selects the xiuPanel side. Only a fresh selection resets its bet to 0, and selectedSide becomes
 * 0.
 */
class SideTwoClickListener extends ClickListener {
    final TaiXiuDialog owner;

    SideTwoClickListener(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (!owner.xiuPanel.isSelected()) {
            owner.xiuPanel.setBetAmount(0L);
            owner.xiuPanel.setSelected(true);
        }
        owner.taiPanel.setSelected(false);
        owner.shadowLeft.setVisible(true);
        owner.shadowRight.setVisible(false);
        owner.bowl.setOpen(true);
        // A non-touchable taiPanel keeps its amount and only shows a placeholder hint. Otherwise
        // its bet is reset to 0.
        if (!owner.taiPanel.isTouchable()) {
            owner.taiPanel.setHint("- - -");
        } else {
            owner.taiPanel.setBetAmount(0L);
            owner.taiPanel.setHint(Assets.getString("txmini-a-dc"));
        }
        owner.selectedSide = 0;
    }
}
