/*
 * Routes a click on the Tai Xiu icon to its owning TaiXiuWidget's openPanel, passing the stage the
 * widget holds when the click happens.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TaiXiuClickListener extends ClickListener {
    final TaiXiuWidget owner;

    TaiXiuClickListener(TaiXiuWidget widget) {

        owner = widget;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.openPanel(owner.stage);
    }
}
