/*
 * Inflates a complete gzip byte array into a new byte array, copying the decoded stream through a
 * 1024-byte buffer into memory until a read returns no bytes.
 */
package callavo.gamedoithuong.online.model2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtil {

	public static byte[] decompress(byte[] data) throws IOException {
		ByteArrayInputStream bytein = new ByteArrayInputStream(data);
		GZIPInputStream gzin = new GZIPInputStream(bytein);
		ByteArrayOutputStream byteout = new ByteArrayOutputStream();
		int res = 0;
		byte buf[] = new byte[1024];
		while (true) {
			res = gzin.read(buf);
			// read returns -1 at end of stream, and a zero return also ends the loop.
			if (!(res > 0)) {
				break;
			}
			byteout.write(buf, 0, res);
		}
		byte[] b = null;

		byteout.close();
		gzin.close();
		b = byteout.toByteArray();
		return b;
	}

}
