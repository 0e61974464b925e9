/*
 * Click handler that bounces an image on the HomeScreen. Once the bounce ends, it hands off to
 * ImageScaleFinishTask, which decides whether to navigate.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ImageScaleClickListener extends ClickListener {
    final HomeScreen screen;
    final Image image;

    ImageScaleClickListener(HomeScreen homeScreen, Image image) {
        this.screen = homeScreen;
        this.image = image;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        super.clicked(inputEvent, f, f2);
        // The origin is set to the touch point, so the image shrinks toward where it was tapped.
        this.image.setOrigin(f, f2);
        // The run action fires only after both 0.05 s scale steps, so navigation starts about 0.1
        // s after the click, once the bounce has finished.
        this.image.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f), Actions.run(new ImageScaleFinishTask(this))));
    }
}
