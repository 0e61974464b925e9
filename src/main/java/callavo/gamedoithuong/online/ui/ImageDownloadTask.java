/*
 * Downloads one announcement image on a background thread and saves it to external storage.
 * NewsPanel starts it on a new Thread with a file name taken from the end of the image URL. run
 * fetches the bytes through downloadImage and decodes them into Pixmaps. Depending on
 * ScreenTransitionGame.mode and the stored GameSettings flag, it then writes the raw bytes into
 * the external folder named by the "filename" string.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.StreamUtils;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.GameSettings;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.response.Announcement;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageDownloadTask implements Runnable {

    final NewsPanel owner;
    final Announcement article;
    final String fileName;

    ImageDownloadTask(NewsPanel newsPanel, Announcement announcement, String s) {
        this.owner = newsPanel;
        this.article = announcement;
        this.fileName = s;
    }

    /**
     * Reads the response body into buffer until the buffer is full or the stream ends, and returns
     * the byte count. Any exception, such as a malformed URL or a failed connection, returns 0,
     * which run treats as no image; a body longer than the buffer is cut off at buffer.length.
     */
    private int downloadImage(byte[] buffer, String imgUrl) {
        InputStream in = null;
        int offset = 0;

        try {
            URL url = new URL(imgUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(false);
            conn.setUseCaches(true);
            conn.connect();
            in = conn.getInputStream();

            // A single read may return fewer bytes than asked for, so the loop keeps advancing
            // offset until read reports -1 for end of stream.
            while (offset < buffer.length) {
                int read = in.read(buffer, offset, buffer.length - offset);
                if (read == -1) {
                    break;
                } else {
                    offset += read;
                }
            }

            return offset;
        } catch (Exception e) {
            return 0;
        } finally {
            // Runs on success and failure alike; closeQuietly skips a null stream, which is what
            // is left here when connecting fails before getInputStream.
            StreamUtils.closeQuietly(in);
        }
    }

    @Override
    public void run() {
        // A fixed 25,600,000-byte buffer, allocated anew on every run; it is the largest image
        // that can be saved whole.
        byte[] imgBytes = new byte[25600000];
        int size = downloadImage(imgBytes, article.getImageUrl());
        if (size != 0) {
            // Decodes the first size bytes; a decode failure throws here, outside the try below,
            // and ends the thread without writing anything.
            Pixmap jpegPixmap = new Pixmap(imgBytes, 0, size);
            // nextPowerOfTwo rounds each side up, for example 300 becomes 512 while 512 stays 512.
            int width2pot = MathUtils.nextPowerOfTwo(jpegPixmap.getWidth());
            int height2pot = MathUtils.nextPowerOfTwo(jpegPixmap.getHeight());

            Pixmap valid = new Pixmap(width2pot, height2pot, jpegPixmap.getFormat());
            valid.drawPixmap(jpegPixmap, 0, 0, 0, 0, jpegPixmap.getWidth(), jpegPixmap.getHeight());
            jpegPixmap.dispose();
            valid.dispose();

            FileHandle getImg;
            try {
                GameSettings instance = GameSettings.instance;
                // Refreshes persaveImg before the branch below reads it.
                instance.loadPersaveImg();
                // Below mode 23 the image is always written; at 23 or above it is written only
                // when persaveImg is true, otherwise nothing is saved.
                if (ScreenTransitionGame.mode < 23) {
                    getImg = Gdx.files.external(Assets.getString("filename")).child(fileName);
                    // Writes the downloaded bytes as received, replacing any existing file since
                    // append is false.
                    getImg.writeBytes(imgBytes, 0, size, false);
                } else if (ScreenTransitionGame.mode >= 23 && instance.persaveImg) {
                    getImg = Gdx.files.external(Assets.getString("filename")).child(fileName);
                    getImg.writeBytes(imgBytes, 0, size, false);
                }
            } catch (Exception e) {
                // Storage errors are printed and dropped, and the thread then ends.
                e.printStackTrace();
            }
        }
    }
}
