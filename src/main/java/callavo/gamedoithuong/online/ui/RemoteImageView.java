/*
 * Shows an image at a fixed width and height. If the file "filename" + nameImg exists on external
 * storage, it is loaded directly. Otherwise a background RemoteImageTask downloads it, and
 * TextureUploader later fills the package fields region and image and adds the Image.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class RemoteImageView extends Group {

    TextureRegion region;
    int width, height;
    Image image;
    public RemoteImageView(String nameImg,String link, int width, int height) {
        this.width = width;
        this.height = height;



        // Joins the folder string and nameImg by plain concatenation, while RemoteImageTask saves
        // with child(fileName). A saved file is found here only when the "filename" string ends in
        // a path separator.
        if (Gdx.files.external(Assets.getString("filename") + nameImg).exists())
        {
            Texture texture = new Texture(Gdx.files.external(Assets.getString("filename") + nameImg));

            // A local variable, so the image field stays null on the cached path.
            Image image = new Image(texture);

            image.setWidth(width);
            image.setHeight(height);
            addActor(image);
        }
        else
        {
            loadRemoteImage(nameImg,link);
        }
    }

    public void loadRemoteImage(String nameImg,String link) {
        // Each call starts a new thread, and each successful download adds another Image to this
        // group.
        new Thread(new RemoteImageTask(this, link, nameImg)).start();
    }
}
