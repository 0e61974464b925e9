/*
 * Shows a toast built from two localized strings placed around GameConfig.gameId, but only when
 * gameId is not empty.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

class ShowErrorListener extends ClickListener {
    final AccountScreen panel;
    ShowErrorListener(final AccountScreen panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        try {
            // A null gameId makes equals throw. The catch below swallows that, and any other
            // exception, without showing a toast.
            if (!GameConfig.gameId.equals("")) {
                panel.session.showToast(Assets.getString("lg-str1") + " " + GameConfig.gameId + " " + Assets.getString("wdfmcf-str1"), 100, 770, true);
            }
        }
        catch (Exception ex) {
            return;
        }
    }
}
