/*
 * Click handler for BetPanel's all-in button. It plays a short press effect and hides the slider
 * bar if the slider is enabled. It then calls setAll and sends a raise through one of two
 * game-state objects, chosen by the panel's mode.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScaleClickListener extends ClickListener {
    final BetPanel ownerBetPanel;

    ScaleClickListener(BetPanel betPanel) {
        this.ownerBetPanel = betPanel;
    }

    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The origin is set before scaling, so the press effect shrinks toward the point (62, 34)
        // rather than the corner.
        this.ownerBetPanel.allInButton.setOrigin(62.0f, 34.0f);
        // Shrinks to 0.87 in 0.05 s and returns in another 0.05 s, 0.1 s in all.
        this.ownerBetPanel.allInButton.addAction(Actions.sequence(Actions.scaleTo(0.87f, 0.87f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f)));
        if (this.ownerBetPanel.sliderEnabled) {
            this.ownerBetPanel.slider.getBar().setVisible(false);
        }
        this.ownerBetPanel.setAll();
        // Mode 1 uses gameState and mode 2 uses gameStateAlt. Any other mode sends nothing, though
        // setAll has already run.
        switch (this.ownerBetPanel.mode) {
            case 1:
                this.ownerBetPanel.gameState.sendRaise();
                return;
            case 2:
                this.ownerBetPanel.gameStateAlt.sendRaiseRequest();
                return;
            default:
                return;
        }
    }
}
