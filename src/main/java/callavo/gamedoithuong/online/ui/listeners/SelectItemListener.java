/*
 * Click handler for one chip in the WalletWindow list. It marks the clicked chip as the selection,
 * shows its progress percentage, and resets the look of the other chips.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.response.CashAdvanceData;
import callavo.gamedoithuong.online.ui.BetChip;

class SelectItemListener extends ClickListener {
    final WalletWindow owner;
    final BetChip item;
    final CashAdvanceData progress;

    SelectItemListener(WalletWindow window, BetChip model, CashAdvanceData progressData) {
        owner = window;
        item = model;
        progress = progressData;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        item.frame.setImagesFlipped(true);
        item.highlight();
        // The percent text is the value from getPercent() followed by " %"; for example, 40 gives
        // "40 %".
        owner.percentLabel.setText(progress.getPercent() + " %");
        for (BetChip betChip : owner.recordCards) {
            // Chips are compared by reference, so only the clicked instance keeps its flipped
            // frame.
            if (betChip != item) {
                betChip.frame.setImagesFlipped(false);
                // Only unlocked chips are unhighlighted, so locked chips keep whatever look they
                // had.
                if (betChip.unlocked)
                    betChip.unhighlight();
            }
        }
    }
}
