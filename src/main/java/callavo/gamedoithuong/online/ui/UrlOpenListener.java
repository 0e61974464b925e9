/*
 * Opens the stored url through libGDX's Gdx.net.openURI when clicked.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Listener mo duong dan khi click */
class UrlOpenListener extends ClickListener {
    final ResultRow owner;
    final String url;

    UrlOpenListener(ResultRow owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // An exception from openURI is caught here, and the click ends with no further action.
        try {
            Gdx.net.openURI(url);
        } catch (Exception e) {
        }
    }
}
