/*
 * Handles the "Dòng lẻ" button. It marks this button as flipped and the other three as not
 * flipped, then selects the tiles numbered 1, 3, …, 19, deselects the rest, and mirrors each state
 * into the matching payout line before a single commit.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OddRowsListener extends ClickListener {
    final RowSelectDialog panel;

    OddRowsListener(RowSelectDialog panel){this.panel = panel;}

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.reselectButton.setFlipped(false);
        panel.allButton.setFlipped(false);
        panel.evenButton.setFlipped(false);
        panel.oddButton.setFlipped(true);
        int z = 0;
        for(MinigameItem ite : panel.items){
            ite.setSelected(false);
            // The payout line index is the tile's list position, which equals z here.
            BallGameScene.getInstance().getPayoutTable().getLines().get(panel.items.indexOf(ite)).setSelected(false);
            // z starts at 0, so z%2==0 picks indexes 0, 2, 4, …. As tile number is index+1, that
            // gives tiles 1, 3, …, 19.
            if(z%2==0){
                ite.setSelected(true);
                BallGameScene.getInstance().getPayoutTable().getLines().get(panel.items.indexOf(ite)).setSelected(true);
            };
            z++;
        }
        BallGameScene.getInstance().getPayoutTable().commit();
    }
}
