/*
 * Toggles one tile on click. It plays a quick shrink-and-restore pulse, flips the tile's selected
 * state, copies that state to payout line number-1, and commits. It does not touch the mode
 * buttons, so one of them can stay flipped after individual edits.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RowToggleListener extends ClickListener {
    final RowSelectDialog panel;
    final MinigameItem row;

    RowToggleListener(RowSelectDialog panel,MinigameItem row){this.panel = panel;
    this.row = row;}

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        row.setOrigin(80,0);
        // Each half of the pulse lasts 0.02 seconds, scaling about the origin set just before.
        row.addAction(Actions.sequence(Actions.scaleTo(.9f,.9f,.02f),Actions.scaleTo(1f,1f,.02f)));
        row.setSelected(!row.isSelected());
        BallGameScene.getInstance().getPayoutTable().getLines().get(row.getNumber()-1).setSelected(row.isSelected());
        BallGameScene.getInstance().getPayoutTable().commit();
    }
}
