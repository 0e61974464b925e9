/*
 * Plays a quick press effect on an image in MissionScreen: it shrinks to 95% and back in two 0.05
 * s steps, scaling about the image's right edge. It then clears the screen's content apart from
 * the tabs and builds the detail view.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

class ScaleButtonListener extends ClickListener {
    final MissionScreen owner;
    final Image image;

    ScaleButtonListener(final MissionScreen screen, final Image image) {
        super();
        this.owner = screen;
        this.image = image;
    }

    @Override
    public void clicked(final InputEvent evt, final float x, final float y) {
        super.clicked(evt, x, y);
        this.image.setOrigin(Align.right);
        this.image.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f)));

        owner.clearExceptTabs();
        owner.buildDetailView();
    }
}
