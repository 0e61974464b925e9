/*
 * On a click, builds a new TabbedLobbyScreen for the given ScreenTransitionGame, passes it this
 * listener's title through setPendingText and then shows it.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.listeners.TabbedLobbyScreen;

class ShowDialogClickListener extends ClickListener {
    final ResultRow parent;

    final ScreenTransitionGame stage;

    final String title;

    ShowDialogClickListener(ResultRow parent, ScreenTransitionGame stage, String title) {
        this.parent = parent;
        this.stage = stage;
        this.title = title;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // A fresh screen is built on every click.
        TabbedLobbyScreen screen = new TabbedLobbyScreen(this.stage);
        // The title is set before showScreen is called.
        screen.setPendingText(this.title);
        this.stage.showScreen(screen);

    }
}
