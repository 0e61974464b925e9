/*
 * Click listener on the popup's text container: after the base click handling, it fades the whole
 * overlay out through showWithAnimation(false).
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HidePopupListener extends ClickListener {
    final NewsPopup popup;

    HidePopupListener(NewsPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.showWithAnimation(false);
    }
}
