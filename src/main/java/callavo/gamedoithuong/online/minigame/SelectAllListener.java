/*
 * Selects every line: marks the all button active and the other three inactive, selects each
 * number item and the line tab at its list position, then refreshes the win tracker once.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.FlipButton;

class SelectAllListener extends ClickListener {
    final GameSelectPanel panel;

    SelectAllListener(GameSelectPanel gameselectpanel) {
        super();
        panel = gameselectpanel;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        super.clicked(inputevent, f, f1);
        panel.resetButton.setImagesFlipped(false);
        panel.allButton.setImagesFlipped(true);
        panel.evenButton.setImagesFlipped(false);
        panel.oddButton.setImagesFlipped(false);
        for (NumberItem numberitem : panel.items) {
            // Each item and its tab are set in the same pass, so both agree before refreshLines
            // redraws.
            numberitem.setSelected(true);
            ((FlipButton) MiniGameView.getInstance().getWinTracker().getLineTabs().get(panel.items.indexOf(numberitem))).setSelected(true);
        }

        MiniGameView.getInstance().getWinTracker().refreshLines();
    }
}
