/*
 * Handles the "Chọn lại" button. It marks this button as flipped and the other three as not
 * flipped, then deselects every tile together with its matching payout line, so afterwards no line
 * is selected.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetSelectionListener extends ClickListener {
    final RowSelectDialog panel;

    ResetSelectionListener(RowSelectDialog panel){this.panel = panel;}

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.reselectButton.setFlipped(true);
        panel.allButton.setFlipped(false);
        panel.evenButton.setFlipped(false);
        panel.oddButton.setFlipped(false);
        for(MinigameItem ite : panel.items){
            ite.setSelected(false);
            // The line index is the tile's list position, which matches tile number minus one
            // because the dialog creates the tiles in order.
            BallGameScene.getInstance().getPayoutTable().getLines().get(panel.items.indexOf(ite)).setSelected(false);
        }
        // Commits once, after all twenty lines have been updated.
        BallGameScene.getInstance().getPayoutTable().commit();
    }
}
