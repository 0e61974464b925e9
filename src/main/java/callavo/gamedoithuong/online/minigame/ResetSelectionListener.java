/*
 * Clears every line: shows reset as the active button and the other three as inactive, deselects
 * each number item and its line tab at the same list position, then refreshes the win tracker once
 * after all 20 changes.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.FlipButton;

class ResetSelectionListener extends ClickListener {
    final GameSelectPanel panel;

    ResetSelectionListener(GameSelectPanel gameselectpanel) {
        super();
        panel = gameselectpanel;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        super.clicked(inputevent, f, f1);
        panel.resetButton.setImagesFlipped(true);
        panel.allButton.setImagesFlipped(false);
        panel.evenButton.setImagesFlipped(false);
        panel.oddButton.setImagesFlipped(false);
        // indexOf returns the item's list position, so item n clears tab n minus one.
        for (NumberItem numberitem : panel.items) {
            numberitem.setSelected(false);
            ((FlipButton) MiniGameView.getInstance().getWinTracker().getLineTabs().get(panel.items.indexOf(numberitem))).setSelected(false);
        }

        MiniGameView.getInstance().getWinTracker().refreshLines();
    }
}
