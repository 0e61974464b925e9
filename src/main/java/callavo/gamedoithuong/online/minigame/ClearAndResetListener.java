/*
 * Click handler that empties the owner's history list, shows its guide content and scrolls back to
 * the left edge, sending no request.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClearAndResetListener extends ClickListener {
    final MiniGameScreen owner;

    ClearAndResetListener(MiniGameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.historyList.clear();
        owner.historyList.showGuide();
        owner.scrollPane.setScrollPercentX(0);
        // Default click handling runs only after the list has been reset.
        super.clicked(event, x, y);
    }
}
