/*
 * Click listener attached to the default thumbnail when no image URL is given; a click fades the
 * popup overlay in through showWithAnimation(true).
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowPopupListener extends ClickListener {
    final NewsPopup popup;

    ShowPopupListener(NewsPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.showWithAnimation(true);
    }
}
