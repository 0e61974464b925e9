/*
 * Toggles one number item when clicked: plays a short squash to scale 0.9 and back to 1 around the
 * point (80, 0), flips its selection, copies the new state to the win-tracker line tab at number
 * minus one (item 5 goes to tab 4), and asks the tracker to refresh its lines.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.FlipButton;

class ItemClickListener extends ClickListener {
    final GameSelectPanel panel;
    final NumberItem item;

    ItemClickListener(GameSelectPanel gameselectpanel, NumberItem numberitem) {
        super();
        panel = gameselectpanel;
        item = numberitem;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        super.clicked(inputevent, f, f1);
        item.setOrigin(80F, 0.0F);
        item.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F, 0.02F), Actions.scaleTo(1.0F, 1.0F, 0.02F)));
        item.setSelected(!item.isSelected());
        ((FlipButton) MiniGameView.getInstance().getWinTracker().getLineTabs().get(item.getNumber() - 1)).setSelected(item.isSelected());
        MiniGameView.getInstance().getWinTracker().refreshLines();
    }
}
