/*
 * Scroll pane built from a widget and a skin, both passed unchanged to ScrollPane's constructor.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ScrollContainer extends ScrollPane {
	public ScrollContainer(Actor widget, Skin skin) {
		super(widget, skin);
	}
}
