/*
 * Routes a click on the poker icon to its owning TaiXiuWidget's openWallet, passing the stage the
 * widget holds when the click happens.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PokerClickListener extends ClickListener {
    final TaiXiuWidget owner;

    PokerClickListener(TaiXiuWidget widget) {
        owner = widget;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.openWallet(owner.stage);
    }
}
