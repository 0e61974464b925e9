/*
 * Click handler for slot 2. It calls sendGameRequest(2) only when entry 2 of GameConfig.dealtCards
 * reports getName() equal to 1.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class SlotTwoClickListener extends ClickListener {
    final HomeScreen screen;

    SlotTwoClickListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        // For any other getName() value, the click is silently ignored.
        if (GameConfig.dealtCards.get(2).getName() == 1) {
            this.screen.sendGameRequest(2);
        }
    }
}
