/*
 * TreasureBox attaches this to itself. A click on a box not yet opened sends a room-count request
 * with 5 and the box's type; once open sets the flag, clicks send nothing.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class ShowHintListener extends ClickListener {
    final TreasureBox panel;

    ShowHintListener(TreasureBox panel) {
        super();
        this.panel = panel;
    }

    public void clicked(InputEvent inputevent, float f, float f1) {
        if (!panel.opened) {
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomCount(5, panel.boxType));
        }
    }
}
