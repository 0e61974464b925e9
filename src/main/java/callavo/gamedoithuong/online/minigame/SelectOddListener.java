/*
 * Keeps only the odd-numbered lines: marks the odd button active, clears every item and its line
 * tab, reselects those at even list positions, then refreshes the win tracker once.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.FlipButton;

import java.util.Iterator;

class SelectOddListener extends ClickListener {
    final GameSelectPanel panel;

    SelectOddListener(GameSelectPanel gameselectpanel) {
        super();
        panel = gameselectpanel;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        super.clicked(inputevent, f, f1);
        panel.resetButton.setImagesFlipped(false);
        panel.allButton.setImagesFlipped(false);
        panel.evenButton.setImagesFlipped(false);
        panel.oddButton.setImagesFlipped(true);
        int i = 0;
        Iterator iterator = panel.items.iterator();
        // The loop ends when the iterator has no more items, with i counting from 0. At i 0 item 1
        // is reselected and at i 1 item 2 stays cleared, so items 1, 3, … 19, ten in all, end
        // selected.
        do {
            if (!iterator.hasNext()) {
                break;
            }
            NumberItem numberitem = (NumberItem) iterator.next();
            numberitem.setSelected(false);
            ((FlipButton) MiniGameView.getInstance().getWinTracker().getLineTabs().get(panel.items.indexOf(numberitem))).setSelected(false);
            //even positions hold the odd numbers
            if (i % 2 == 0) {
                numberitem.setSelected(true);
                ((FlipButton) MiniGameView.getInstance().getWinTracker().getLineTabs().get(panel.items.indexOf(numberitem))).setSelected(true);
            }
            i++;
        } while (true);
        MiniGameView.getInstance().getWinTracker().refreshLines();
    }
}
