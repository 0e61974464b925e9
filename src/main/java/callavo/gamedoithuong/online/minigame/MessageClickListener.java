/*
 * Runs the same steps as ChatClickListener when messageButton is clicked. It clears historyList
 * and shows its results, pans fully left to the panel, scrolls messages to the bottom when
 * present, and deactivates chatPanel2.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MessageClickListener extends ClickListener {
    final MiniGameScreen screen;

    MessageClickListener(MiniGameScreen miniGameScreen) {
        this.screen = miniGameScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.screen.historyList.clear();
        this.screen.historyList.showResults();
        this.screen.scrollPane.setScrollPercentX(0.0f);
        if (this.screen.historyList.resultsPanel.messageScroll != null) {
            this.screen.historyList.resultsPanel.messageScroll.setScrollPercentY(1.0f);
        }
        this.screen.chatPanel2.setActive(false, 0);
    }
}
