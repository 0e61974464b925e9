/*
 * Downloads the image at the URL in the "db-default" string asset, decodes it into a Pixmap and
 * may save the raw bytes as "db-default-img" under the external folder named by the "filename"
 * string. run drives the flow: download fills a fixed 2,048,000-byte buffer and returns the byte
 * count, with 0 meaning failure. Only a nonzero count leads to decoding and writing. Whether the
 * file is written depends on ScreenTransitionGame.mode and on the persaveImg flag that
 * GameSettings reloads just before.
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

class DefaultImageLoader implements Runnable {
    final NewsPanel panel;

    DefaultImageLoader(NewsPanel panel) {
        this.panel = panel;
    }

    /**
     * Fills dst from offset 0 with the response body and returns its length. It returns 0 on any
     * exception and also when the body is longer than dst, so an empty body and a failure look the
     * same to run.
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
            while(true) {
                // Once the buffer is full, one more byte is read: if one exists the body would be
                // cut off, so 0 is returned instead of a truncated image. A body of exactly
                // 2,048,000 bytes ends the stream here and keeps its full count.
                if(size == dst.length) {
                    if(input.read() != -1) return 0;
                    break;
                }
                // read may deliver fewer bytes than asked, so the offset advances by the actual
                // count until end of stream.
                int read = input.read(dst, size, dst.length - size);
                if(read == -1) break;
                size += read;
            }
        } catch (Exception e) {
            return 0;
        } finally {
            // Runs on every exit, including the early return for an oversize body, so the stream
            // is always closed.
            StreamUtils.closeQuietly(input);
        }

        return size;
    }

    @Override
    public void run() {
        final int size = 2048000;
        byte[] dst = new byte[size];
        int download = download(dst, Assets.getString("db-default"));

        if (download != 0) {
            // Decodes only the first download bytes of the buffer; a body that is not a decodable
            // image throws out of run, and nothing is written.
            Pixmap pixmap = new Pixmap(dst, 0, download);
            // Each side is rounded up to a power of two, e.g. a 300x200 image gives a 512x256
            // canvas with the image copied at its top-left corner.
            int width = MathUtils.nextPowerOfTwo(pixmap.getWidth());
            int height = MathUtils.nextPowerOfTwo(pixmap.getHeight());
            Pixmap temp = new Pixmap(width, height, pixmap.getFormat());
            temp.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
            pixmap.dispose();
            temp.dispose();

            try {
                // Refreshes persaveImg from stored settings before the check below reads it.
                GameSettings.instance.loadPersaveImg();
                // Below mode 23 the bytes are always written; from 23 up only when persaveImg is
                // set. The write replaces any earlier file (append false) with exactly download
                // bytes.
                if (ScreenTransitionGame.mode < 23) {
                    Gdx.files.external(Assets.getString("filename")).child(Assets.getString("db-default-img")).writeBytes(dst, 0, download, false);
                } else if (ScreenTransitionGame.mode >= 23 && GameSettings.instance.persaveImg) {
                    Gdx.files.external(Assets.getString("filename")).child(Assets.getString("db-default-img")).writeBytes(dst, 0, download, false);
                }
            } catch (Exception e) {
                // Write failures are printed and otherwise ignored.
                e.printStackTrace();
            }

        }
    }

}
