/*
 * Saves the current frame as a PNG in a ScreenShot folder on external storage and returns a
 * message for the user describing the result.
 */
package callavo.gamedoithuong.online;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.ScreenUtils;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ScreenshotUtil {
	private static int screenshotCount;
	
	public static String saveScreenshot(final String appName) {
		String title;
		String path;
		try {
			do {
				final String folder = File.separator + "ScreenShot";
				if (!Gdx.files.external(folder).exists()) {
					Gdx.files.external(folder).mkdirs();
				}
				// The counter starts at 1 and is bumped before use, so the first attempt is
				// appName2.png; names that already exist are skipped by looping again.
				++ScreenshotUtil.screenshotCount;
				path = appName + ScreenshotUtil.screenshotCount + ".png";
				final FileHandle handle = new FileHandle(
						Gdx.files.getExternalStoragePath() + "/ScreenShot/"
								+ path);
				title = "Ảnh của bạn được lưu với tên " + path;
				if (handle.exists()) {
					continue;
				}
				final Pixmap map = captureFrame(0, 0,
						Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
						true);
				PixmapIO.writePNG(handle, map);
				map.dispose();
				break;
			} while (true);
		} catch (Exception e) {
			// Any failure, whether creating the folder, capturing or writing, replaces the message
			// with the failure text.
			title = "Ảnh của bạn chưa được lưu, vui lòng kiểm tra lại thiết bị!";
			e.printStackTrace();
		}
		return title;
	}

	private static Pixmap captureFrame(final int x, final int y,
			final int width, final int height, final boolean flipY) {
		Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(x, y, width, height);
		if (flipY) {
			// Copy the rows in reverse order to flip the image vertically
			final ByteBuffer pixels = pixmap.getPixels();
			// Reverses the row order, since framebuffer rows start at the bottom. Copy row i takes
			// source row height-1-i at 4 bytes per pixel, so with height 3, rows 2, 1, 0 become
			// rows 0, 1, 2.
			final byte[] lines = new byte[width * height * 4];
			for (int i = 0; i < height; ++i) {
				((Buffer) pixels).position((height - i - 1) * width * 4);
				pixels.get(lines, i * width * 4, width * 4);
			}
			((Buffer) pixels).clear();
			pixels.put(lines);
			((Buffer) pixels).clear();
		}
		return pixmap;
	}

	static {
		ScreenshotUtil.screenshotCount = 1;
	}
}
