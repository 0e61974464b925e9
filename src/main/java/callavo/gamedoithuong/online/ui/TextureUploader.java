/*
 * Runs on the render thread after a RemoteImageTask download. It uploads the padded Pixmap as a
 * Texture and crops a region of the original width and height from its top-left. It then adds that
 * region as an Image sized to the owning RemoteImageView.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

class TextureUploader implements Runnable {
    private final RemoteImageTask task;
    private final Pixmap pixmap;
    private final int width, height;


    TextureUploader(RemoteImageTask task, Pixmap pixmap, int width, int height) {
        this.task = task;
        this.pixmap = pixmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // The texture is uploaded when constructed, so the Pixmap can be disposed right after; the
        // region drops the power-of-two padding.
        task.owner.region = new TextureRegion(new Texture(pixmap), 0, 0, width, height);
        pixmap.dispose();
        if (task.owner.region != null) {
            task.owner.image = new Image(task.owner.region);
            task.owner.image.setSize(task.owner.width, task.owner.height);
            task.owner.addActor(task.owner.image);

        }

    }
}
