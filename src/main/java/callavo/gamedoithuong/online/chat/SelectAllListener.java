/*
 * Handles the "Tất cả" button. It marks this button as flipped and the other three as not flipped,
 * then selects every tile and its matching payout line, and commits once at the end.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectAllListener extends ClickListener {
    final RowSelectDialog panel;

    SelectAllListener(RowSelectDialog panel){this.panel = panel;}

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.reselectButton.setFlipped(false);
        panel.allButton.setFlipped(true);
        panel.evenButton.setFlipped(false);
        panel.oddButton.setFlipped(false);
            for(MinigameItem ite : panel.items){
                ite.setSelected(true);
                // The line index is the tile's list position, which equals tile number minus one.
                BallGameScene.getInstance().getPayoutTable().getLines().get(panel.items.indexOf(ite)).setSelected(true);
            }
        BallGameScene.getInstance().getPayoutTable().commit();
    }
}
