/*
 * Click handler for entry 17 of GameConfig.dealtCards. It sends game request 17 through the owning
 * HomeScreen only when that entry's getName() returns 1. Any other value makes the click do
 * nothing.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class Option17ClickListener extends ClickListener {
    final HomeScreen owner;

    Option17ClickListener(HomeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (GameConfig.dealtCards.get(17).getName() == 1) {
            this.owner.sendGameRequest(17);
        }
    }
}
