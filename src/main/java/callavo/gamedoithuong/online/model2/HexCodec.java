/*
 * Maps each byte to two lowercase hex digits and reads digit pairs back, so fromHex(toHex(b))
 * gives back the same bytes.
 */
package callavo.gamedoithuong.online.model2;

/** Hex text of bytes and back: the socket frames and the config cipher are carried as hex. */
public class HexCodec {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask undoes sign extension. For byte 0xAB (-85), >> 4 gives -6, and & 0xf turns
            // that into 10, the digit 'a'.
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }

    public static byte[] fromHex(String hex) {
        // Integer division drops a trailing odd character, so "abc" yields one byte.
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // parseInt("ff", 16) is 255, and the cast wraps it to -1. A non-hex pair throws
            // NumberFormatException.
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
