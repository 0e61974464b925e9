/*
 * Routes a click on the dragon icon to its owning TaiXiuWidget, which opens the dragon scene on
 * whichever stage the widget holds at click time.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DragonClickListener extends ClickListener {
    final TaiXiuWidget owner;

    DragonClickListener(TaiXiuWidget widget) {
        owner = widget;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.openGuide(owner.stage);
    }
}
