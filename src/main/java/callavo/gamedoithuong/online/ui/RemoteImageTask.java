/*
 * Downloads an image from a given URL into a 2,560,000-byte buffer and decodes it. It may save the
 * raw bytes under the external "filename" folder with the given file name. It then hands a
 * power-of-two Pixmap to TextureUploader through Gdx.app.postRunnable. RemoteImageView starts it
 * on its own thread, and the owner reference is passed on so the uploader can add the image to
 * that view. Texture creation is left to the posted runnable because it needs the GL context of
 * the render thread.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.GameSettings;
import callavo.gamedoithuong.online.ScreenTransitionGame;

class RemoteImageTask implements Runnable {
    final RemoteImageView owner;
    private final String url;
    private final String fileName;


    RemoteImageTask(RemoteImageView owner, String url, String fileName) {
        this.owner = owner;
        this.url = url;
        this.fileName=fileName;
    }

    /**
     * The loop stops as soon as the buffer is full, without checking for more data. A body longer
     * than 2,560,000 bytes is returned truncated to that length.
     */
    private int download(byte[] dst, String url) {
        InputStream input = null;
        int size = 0;
        try {
            URL fileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(false);
            conn.setUseCaches( true );
            conn.connect();
            input = conn.getInputStream();

            size = 0;
            while(size < dst.length) {
                int read = input.read(dst, size, dst.length - size);
                if(read == -1) break;
                size += read;
            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL or an HTTP error status, yields 0, which run
            // treats as nothing to show.
            return 0;
        } finally {
            StreamUtils.closeQuietly(input);
        }

        return size;
    }

    @Override
    public void run() {
        try {
            final int size = 2560000;
            byte[] dst = new byte[size];
            int download = download(dst, url);

            if (download != 0) {
                Pixmap pixmap = new Pixmap(dst, 0, download);
                // The original size is kept so the uploader can crop the padded texture back to
                // the image area.
                int width = pixmap.getWidth();
                int height = pixmap.getHeight();
                // Each side is rounded up to a power of two, e.g. 300x200 becomes 512x256, with
                // the image copied at 0,0.
                int width1 = MathUtils.nextPowerOfTwo(pixmap.getWidth());
                int height1 = MathUtils.nextPowerOfTwo(pixmap.getHeight());
                Pixmap temp = new Pixmap(width1, height1, pixmap.getFormat());
                temp.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
                // Only the decoded original is disposed here; temp passes to TextureUploader,
                // which disposes it after upload.
                pixmap.dispose();

                try {
                    GameSettings.instance.loadPersaveImg();
                    // Below mode 23 the file is always written; from 23 up only when the
                    // just-reloaded persaveImg flag is set.
                    if (ScreenTransitionGame.mode < 23) {
                        Gdx.files.external(Assets.getString("filename")).child(fileName).writeBytes(dst, 0, download, false);
                    } else if (ScreenTransitionGame.mode >= 23 && GameSettings.instance.persaveImg) {
                        Gdx.files.external(Assets.getString("filename")).child(fileName).writeBytes(dst, 0, download, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted whether or not saving succeeded, since save errors are caught just above.
                Gdx.app.postRunnable(new TextureUploader(this,temp,width,height));
            }
        } catch (Exception e) {
            // Decode errors and any others end the thread here, and the view stays empty.
            e.printStackTrace();
        }

    }

}
