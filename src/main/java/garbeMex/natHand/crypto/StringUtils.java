/*
 * Static string helpers: lowercase hex encoding and decoding, null-or-empty and blank checks, byte
 * counts as text in binary units, and a filter that keeps only letters.
 */
package garbeMex.natHand.crypto;

import java.util.Locale;

/** String helpers: hex conversion, blank checks and byte-size text. */
public final class StringUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private StringUtils() {
    }

    public static String bytesToHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking after the shift drops the sign bits: byte -1 (0xff) shifts to -1, masks to
            // 15, and gives "ff".
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
            out[i * 2 + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }

    public static byte[] hexToBytes(String hex) {
        // Odd-length input silently drops its last character, and a pair that is not hex makes
        // parseInt throw NumberFormatException.
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Values from 128 to 255 wrap to negative bytes on the cast, so "ff" becomes -1.
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static String formatSize(long bytes) {
        // Negative counts also take this branch and print as plain bytes.
        if (bytes < 1024) {
            return bytes + " B";
        }
        // The unit is the index of the highest set bit divided by 10: 1536 has bit 10 highest, so
        // unit 1, 1536 / 1024 = 1.5, and the text is "1.5 KB".
        int unit = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        // Locale.US keeps the decimal point a dot; the leading space of " KMGTPE" is never chosen
        // here, since unit is at least 1.
        return String.format(Locale.US, "%.1f %sB", (double) bytes / (1L << (unit * 10)), " KMGTPE".charAt(unit));
    }

    /** Keeps only the letters of the text (a class-name part made from cipher text). */
    public static String toAlphaKey(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (Character.isLetter(s.charAt(i))) {
                sb.append(s.charAt(i));
            }
        }
        return sb.toString();
    }
}
