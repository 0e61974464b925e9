/*
 * On a click, adds the held seat view to the screen's main stage. In Scene2D this first takes the
 * seat out of any group it was in and puts it last among the stage's top-level actors.
 */
package callavo.gamedoithuong.online.table;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SeatClickListener extends ClickListener {
    final BacayTableScreen screen;
    final SeatView seat;

    SeatClickListener(BacayTableScreen bacaytablescreen, SeatView seatview) {
        this.screen = bacaytablescreen;
        this.seat = seatview;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        screen.mainStage.addActor(seat);
    }
}
