/*
 * Click handler that confirms the highlighted chip in the WalletWindow. It copies the chip's slot
 * and cost into the window's mode and selectedId, fades in the black backdrop, and slides in an
 * overlay describing the choice. If no chip is highlighted, nothing happens.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.BetChip;

class ShowSelectedInfoListener extends ClickListener {
    final WalletWindow owner;

    ShowSelectedInfoListener(WalletWindow container) {
        owner = container;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        for (BetChip betChip : owner.recordCards) {
            // Every highlighted chip runs this block, so if several are highlighted, the last one
            // in recordCards decides mode and selectedId, and the actions stack.
            if (betChip.highlighted) {
                owner.mode = betChip.slot;
                owner.selectedId = betChip.cost;
                owner.blackBackground.setVisible(true);
                float alpha = 0.7f;
                float d1 = 0.3f;
                // The backdrop is forced to alpha 0 and then fades to 0.7 over 0.3 seconds, so it
                // replays from transparent on each click even if it is already showing.
                owner.blackBackground.addAction(
                        Actions.sequence(
                                Actions.alpha(0), Actions.alpha(alpha, d1)
                        )
                );
                // The message is two Assets strings joined with the mode and the cost, with the
                // cost formatted by GameUtils.formatWithDots.
                String s = Assets.getString("wdut-bcccmu") + " " + owner.mode + Assets.getString("wdut-s") + " " + GameUtils.formatWithDots(owner.selectedId);
                owner.overlay.setMessage(s);
                owner.overlay.setVisible(true);
                float duration = 0.3f;
                Interpolation.Swing interpolation = Interpolation.swing;
                // The overlay slides to (0, 0) over 0.3 seconds with swing easing. Its starting
                // position is wherever the overlay currently sits.
                owner.overlay.addAction(Actions.moveTo(0, 0, duration, interpolation));
            }
        }
    }
}
