/*
 * Identifies a file's type by reading its first five bytes, turning them into a lowercase hex
 * string with toHex, and looking that string up in a static table of hex keys mapped to type
 * names. The table is filled once during class initialization and only read afterwards. detectType
 * accepts a key that shares a prefix with the header hex in either direction, and returns the
 * mapped value or null. matchesHeader and matchesHeaderAlt instead test the same five-byte hex for
 * exact, case-insensitive equality with two fixed strings each. Logging goes through LogUtil under
 * one shared tag.
 */
package garbeMex.natHand.util.logging;

import crypto.StringDecoder;
import garbeMex.natHand.logging.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FileTypeDetector {
    /**
     * Computed once at class load; each LogUtil call in this class passes it as the tag.
     */
    private static final String TAG = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67);

    /**
     * Keys are compared against toHex output, and values are what detectType returns. It is a
     * plain HashMap written only inside the static initializer, so every later read happens after
     * class initialization has completed.
     */
    private static final Map<String, String> SIGNATURES = new HashMap<>();

    static {
        // Runs as part of class initialization, so the table is full before any static method of
        // this class can read it.
        populateSignatures();
    }

    // Maps hex-encoded file header prefixes to the type returned by detectType.
    private static void populateSignatures() {
        // Each put adds one key/value pair. If two calls produce equal keys, the later put
        // replaces the earlier value, so the map can end up with fewer entries than there are put
        // calls.
        SIGNATURES.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x67, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}));
        SIGNATURES.put(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67));
    }

    /**
     * Returns true only when the header's hex equals one of two fixed strings, ignoring case. The
     * input is cut to at most five bytes, so the hex is at most 10 characters; a 3-byte header
     * gives 6 characters and can only equal a 6-character constant. An empty array makes toHex
     * return null, and equalsIgnoreCase(null) is false, so the result is false. A null array
     * throws NullPointerException at header.length.
     */
    public static boolean matchesHeader(byte[] header) {
        // Arrays.copyOf(header, 5) keeps bytes 0 to 4, so {0x01,0x02,0x03,0x04,0x05,0x06} becomes
        // "0102030405". Shorter arrays are passed through unchanged.
        final String hex = toHex(header.length > 5 ? Arrays.copyOf(header, 5) : header);
        LogUtil.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67) + hex);

        // Unlike detectType this is exact equality, not a prefix test, so the header must supply
        // exactly as many hex digits as the constant has.
        return StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}).equalsIgnoreCase(hex) || StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}).equalsIgnoreCase(hex);
    }

    /**
     * Has the same steps as matchesHeader; which headers it accepts depends only on the two
     * strings on its return line.
     */
    public static boolean matchesHeaderAlt(byte[] header) {
        final String hex = toHex(header.length > 5 ? Arrays.copyOf(header, 5) : header);
        LogUtil.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x67) + hex);

        return StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}).equalsIgnoreCase(hex) || StringDecoder.decodeWithRandom((byte) 0x67, new byte[]{}, new byte[]{}).equalsIgnoreCase(hex);
    }

    /**
     * Returns the value of a table key that shares a prefix with the file's first-five-byte hex,
     * or null when nothing matches or the file cannot be opened. Errors are logged rather than
     * thrown, except in one case: when close fails after a match, the found type is still
     * returned.
     */
    public static String detectType(File file) {
        FileInputStream stream = null;
        String type = null;

        done: {
            String result;
            try {
                // Throws FileNotFoundException for a missing or unopenable path. Control then goes
                // to the first catch while type is still null.
                stream = new FileInputStream(file);
                byte[] header = new byte[5];
                // The whole five-byte buffer is converted whatever count read returns. For a
                // 2-byte file, bytes 2 to 4 stay 0 and the hex ends in "000000"; an empty file
                // gives "0000000000".
                stream.read(header, 0, 5);
                // Always exactly 10 characters, because the buffer length is fixed at 5 and toHex
                // emits two digits per byte.
                String hex = toHex(header);
                // HashMap iteration order is unspecified. When several keys match, the one
                // returned depends on that order, not on the order of the put calls.
                Iterator iterator = SIGNATURES.keySet().iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    String signature = (String) iterator.next();
                    // The prefix test runs both ways. A short key such as "0102" matches hex
                    // "0102030405" because hex starts with it. A key longer than 10 characters
                    // matches when it starts with all of hex. Both sides are lowercased, so the
                    // case of the key does not matter.
                    if (signature.toLowerCase().startsWith(hex.toLowerCase()) || hex.toLowerCase().startsWith(signature.toLowerCase())) {
                        // Takes the first match found in iteration order and stops the scan.
                        type = (String) SIGNATURES.get(signature);
                        break;
                    }
                }

                // Writes the hex and the found type to standard output, separately from LogUtil;
                // the type prints as "null" when no key matched.
                System.out.println(
                        StringDecoder.decodeWithRandom((byte) 0x67,
                                new byte[]{0x13, 0x1e, 0x5a, (byte) 0xc8, 0x15,
                                        (byte) 0xaa, 0x66, 0x75, 0x41, (byte) 0xb2},
                                new byte[]{}) + hex + StringDecoder.decodeWithTrailingByte(new byte[]{(byte) 0xee, 0x32, 0x51,
                        0x19, 0x2d, 0x6f, (byte) 0xa1, 0x77, 0x27, (byte) 0xa4, (byte) 0xca, (byte) 0xd3, (byte) 0xb1, 0x32,
                        (byte) 0xd2, 0x6e, 0x48, 0x25}, new byte[]{}, (byte) 0x67) + type);
                // Also closed again in finally. A second close on an already closed
                // FileInputStream returns without doing anything.
                stream.close();
                // Leaves the labeled block so the method ends at the final return of type; the
                // finally block still runs first.
                break done;
            } catch (FileNotFoundException e) {
                LogUtil.logError(TAG, e.getMessage());
                // The constructor failed before any read, so type and result are null here.
                // Control then passes through finally to the return of result after the try.
                result = type;
            } catch (IOException e) {
                LogUtil.logError(TAG, e.getMessage());
                result = type;
                // An IOException from read leaves type null. One thrown by the close before the
                // break instead returns the type that was already found.
                return result;
            } finally {
                // stream stays null when the constructor threw, so close is only tried on an
                // opened stream. A failing close here is logged and swallowed, so it cannot change
                // the return value.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        LogUtil.logError(TAG, e.getMessage());
                    }
                }
            }

            // Reached only from the FileNotFoundException path, since the other paths break out of
            // the block or return earlier.
            return result;
        }

        // Reached only through the break after a successful read, with type holding a match or
        // null.
        return type;
    }

    /**
     * Turns each byte into two lowercase hex digits. Masking with 0xff maps negative bytes to 80
     * through ff, so byte -1 becomes "ff" and byte 10 becomes "0a". A null or empty array returns
     * null rather than an empty string, which callers have to tolerate.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; ++i) {
                String digits = Integer.toHexString(bytes[i] & 0xff);
                // Integer.toHexString drops the leading zero for values below 16, so a single '0'
                // is added to keep every byte at two characters.
                if (digits.length() < 2) {
                    builder.append(0);
                }

                builder.append(digits);
            }

            return builder.toString();
        } else {
            return null;
        }
    }
}
