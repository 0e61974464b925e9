/*
 * Click listener attached to the thumbnail whenever an image URL is given, even if the default
 * image was used as fallback. A click fades the overlay in.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowPopupFromUrlListener extends ClickListener {
    final NewsPopup popup;

    ShowPopupFromUrlListener(NewsPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.showWithAnimation(true);
    }
}
