/*
 * Provides static helpers that validate phone and email strings, turn card IDs from 1 to 52 into
 * suit and rank positions and a 4-by-13 grid, format and parse money amounts, and split
 * "#"-separated strings into int arrays. toGrid takes its cell coordinates from getSuitIndex and
 * getRankValue, and parseIntArray builds on splitString. No method keeps state, so calls can come
 * in any order.
 */
package callavo.gamedoithuong.online.model2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameUtils {
    private static String LOG_TAG = "Utility";

    /**
     * Accepts a 0 followed by 9 or 10 digits, so whole strings of 10 or 11 digits.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("^0\\d{9,10}$");
    /**
     * Case-insensitive; the ^ and $ anchors make find() succeed only on a whole-input match ending
     * in 2 to 6 letters after the last dot.
     */
    public static final Pattern EMAIL_PATTERN = Pattern
            .compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    /**
     * A null argument makes Pattern.matcher throw NullPointerException.
     */
    public static boolean isValidEmail(String sEmail) {
        Matcher matcher = EMAIL_PATTERN.matcher(sEmail);
        return matcher.find();
    }

    /**
     * A null array gives a one-element array holding 0; every row needs at least index + 1 entries
     * or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static int[] getColumn(int[][] array, int index) {
        if (array == null) {
            return new int[1];
        } else {
            int length = array.length;
            int[] column = new int[array.length];
            for (int i = 0; i < length; i++)
                column[i] = array[i][index];
            return column;
        }
    }

    /**
     * Counts entries other than the -1 that toGrid writes into empty cells.
     */
    public static int countPresent(int[] array) {

        int cnt = 0;
        for (int i = 0; i < array.length; i++)
            if (array[i] != -1)
                ++cnt;

        return cnt;
    }

    public static int[][] toGrid(int[] listOfCards) {
        int[][] grid = new int[4][13];
        /* initialize all cells with sentinel value */
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 13; col++)
                grid[row][col] = -1;
        }

        /* locate each card in grid */
        for (int i = 0; i < listOfCards.length; i++) {
            // IDs must lie in 1 to 52: for 53 getSuitIndex returns -1, giving row -2 and an
            // exception. Card 1 lands at row 1, column 11, and a repeated ID rewrites the same
            // cell.
            int row = getSuitIndex(listOfCards[i]) - 1;
            int col = getRankValue(listOfCards[i]);
            grid[row][col] = listOfCards[i];
        }
        return grid;
    }

    /**
     * Collects the digits in reverse with a dot after every third one, then reverses the text
     * back, so 1234567 gives "1.234.567" and 999 gives "999".
     */
    public static String formatWithDots(long amount) {
        String result = "";
        try {
            String amountStr = "" + amount;
            int count = 0;
            String numberFormat = "";
            for (int i = amountStr.length() - 1; i >= 0; i--) {
                char c = amountStr.charAt(i);
                numberFormat += c;
                count++;
                if (count == 3 && i != 0) {
                    count = 0;
                    numberFormat += ".";
                }
            }

            String temp = "";
            for (int j = numberFormat.length() - 1; j >= 0; j--) {
                temp += numberFormat.charAt(j);
            }

            return temp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Strings of up to three characters are parsed as they are; longer ones lose every dot first,
     * so "1.234.567" gives 1234567. Other non-digits make Long.parseLong throw
     * NumberFormatException, and null throws NullPointerException.
     */
    public static long parseAmount(String strValue) {
        long value = 0;
        if (strValue.length() <= 3) {
            value = Long.parseLong(strValue);
        } else {
            String temp = "";
            for (int i = 0; i < strValue.length(); i++) {
                String charAt = String.valueOf(strValue.charAt(i));
                if (!charAt.equals("."))
                    temp += String.valueOf(strValue.charAt(i));
            }
            value = Long.parseLong(temp);
        }
        return value;
    }

    /**
     * Scales by the largest threshold not above the amount, so 1500000 with precision 1 gives
     * "1.5M"; amounts below 1, including zero and negatives, come back as plain digits.
     */
    public static String formatShortAmount(final long amount, final int precision) {
        final long[] thresholds = { 1000000000000L, 1000000000L, 1000000L, 1000L, 1L };
        final String[] suffixes = { "T", "B", "M", "K", "" };
        if (amount >= 1L) {
            for (int i = 0; i < thresholds.length; ++i) {
                if (amount >= thresholds[i]) {
                    final String formatted = formatScaled(amount, thresholds[i], suffixes[i], precision);
                    // With precision 0, 999999 scales to 999.999, which rounds to "1000K"; this
                    // rewrites that result as the next unit.
                    if ("1000K".equals(formatted)) {
                        return "1M";
                    }
                    return formatted;
                }
            }
            return null;
        }
        return amount + "";
    }

    /**
     * Integer division truncates, so 1999 gives "1K"; amounts below 1000, including zero and
     * negatives, give null.
     */
    public static String formatCompactAmount(final long amount) {
        if (amount >= 1000L && amount < 1000000L) {
            return amount / 1000L + "K";
        }
        if (amount >= 1000000L && amount < 1000000000L) {
            return amount / 1000000L + "M";
        }
        if (amount >= 1000000000L) {
            return amount / 1000000000L + "B";
        }
        return null;
    }

    private static String formatScaled(final long amount, final long divisor, final String suffix,
            final int precision) {
        // When the divisor is 1 the long still widens to double, so precision 2 turns 5 into
        // "5.00"; String.format uses the default locale, which sets the decimal separator.
        final double value = (divisor > 1L) ? (amount / (double) divisor) : amount;
        return String.format("%." + precision + "f%s", value, suffix);
    }

    public static String formatDate(final Date date) {
        if (date != null) {
            // A new SimpleDateFormat per call means no instance of that non-thread-safe class is
            // shared between callers.
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            return sdf.format(date);
        }
        return "";
    }

    public static String formatTime(final Date date) {
        if (date != null) {
            // The quoted h is a literal, so 9:05 formats as "09h05".
            final SimpleDateFormat sdf = new SimpleDateFormat("HH'h'mm");
            return sdf.format(date);
        }
        return "";
    }

    /**
     * Returns null when no separator occurs after index 0, so "12" and "#12" both give null. Each
     * step skips one character past the match, fitting the one-character "#" that parseIntArray
     * passes; "1#2#" gives ["1", "2", ""].
     */
    public static String[] splitString(final String input, final String separator) {
        int count = 0;
        String remaining = input;
        while (remaining.indexOf(separator) > 0) {
            remaining = remaining.substring(remaining.indexOf(separator) + 1);
            ++count;
        }
        if (count == 0) {
            return null;
        }
        final String[] result = new String[count + 1];
        String cursor = input;
        for (int i = 0; i < count + 1; ++i) {
            if (i == count) {
                result[i] = cursor;
            } else {
                result[i] = cursor.substring(0, cursor.indexOf(separator));
                cursor = cursor.substring(cursor.indexOf(separator) + 1);
            }
        }
        return result;
    }

    /**
     * Null or empty input gives null; input with no "#" after index 0 becomes a one-element array
     * through Integer.parseInt.
     */
    public static int[] parseIntArray(String strValue) {
        int[] result = null;
        if (strValue != null && strValue.length() != 0) {

            String[] strGroup1 = splitString(strValue, "#");
            if ((strGroup1 != null && strGroup1.length != 0) || strValue.length() == 0) {
                result = new int[strGroup1.length];
                for (int i = 0; i < strGroup1.length; i++) {
                    if (strGroup1[i] != null && !strGroup1[i].trim().equals("")) {
                        // Byte.parseByte limits each part to -128 through 127 and throws
                        // NumberFormatException beyond that; blank parts stay 0, so "3#15#" gives
                        // [3, 15, 0].
                        result[i] = Byte.parseByte(strGroup1[i]);
                    }
                }
            } else {

                result = new int[] { Integer.parseInt(strValue) };

            }

        }
        return result;
    }

    public static int getSuitIndex(int cardID) {
        int suit = -1;
        // IDs 1 to 13 give 2, 14 to 26 give 1, 27 to 39 give 3 and 40 to 52 give 4; any other
        // quotient, as for 53, leaves -1.
        switch ((cardID - 1) / 13) {
        case 0:
            suit = 2;
            break;
        case 1:
            suit = 1;
            break;
        case 2:
            suit = 3;
            break;
        case 3:
            suit = 4;
            break;
        }

        return suit;
    }

    public static int getRankValue(int cardID) {
        // For IDs 1 to 52 the result runs from 0 to 12: card 1 gives 11, card 2 gives 12, card 3
        // gives 0 and card 13 gives 10.
        int pos = (cardID - 1) % 13;
        switch (pos) {
        case 0:
            pos = 11;
            break;
        case 1:
            pos = 12;
            break;
        default:
            // remaining ranks shift down by two
            pos = pos - 2;
            break;
        }

        return pos;
    }

    /**
     * Packs the ids not found in temp at the front in their order, while the arraycopy pre-fills
     * the last temp.length slots with temp: temp [5] and ids [3, 5, 7] give [3, 7, 5]. An empty
     * temp returns ids itself, and a temp longer than ids makes arraycopy throw.
     */
    public static int[] excludeValues(int[] temp, int[] ids) {

        if (temp.length != 0) {
            int[] resultInsert = new int[ids.length];
            System.arraycopy(temp, 0, resultInsert, ids.length - temp.length, temp.length);

            int index = 0;
            for (int i = 0; i < ids.length; i++) {
                boolean notExclude = true;
                for (int k = 0; k < temp.length; k++) {
                    if (ids[i] == temp[k]) {
                        notExclude = false;
                        break;
                    }
                }
                if (notExclude) {
                    resultInsert[index] = ids[i];
                    ++index;
                }
            }

            ids = resultInsert;
        }
        return ids;
    }

}
