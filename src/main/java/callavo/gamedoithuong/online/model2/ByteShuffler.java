/*
 * Splits a byte array into two halves and weaves them together, taking one byte from each half in
 * turn; an odd-length input first gets one zero byte appended.
 */
package callavo.gamedoithuong.online.model2;

public final class ByteShuffler {

    public static byte[] interleaveBytes(byte[] data) {
        int paddedLength = data.length;
        // For [1, 2, 3] the length becomes 4, giving halves [1, 2] and [3, 0] and the result [1,
        // 3, 2, 0]; an empty array yields an empty result.
        if (data.length % 2 != 0) {
            paddedLength += data.length % 2;
        }
        final byte[] padded = new byte[paddedLength];
        System.arraycopy(data, 0, padded, 0, data.length);
        final byte[] firstHalf = new byte[padded.length / 2];
        final byte[] secondHalf = new byte[padded.length / 2];
        System.arraycopy(padded, 0, firstHalf, 0, firstHalf.length);
        System.arraycopy(padded, firstHalf.length, secondHalf, 0, secondHalf.length);
        final byte[] interleaved = new byte[padded.length];
        int interleaveIndex = 0;
        for (int i = 0; i < firstHalf.length; ++i) {
            interleaved[interleaveIndex] = firstHalf[i];
            ++interleaveIndex;
            interleaved[interleaveIndex] = secondHalf[i];
            ++interleaveIndex;
        }
        return interleaved;
    }

}
