/*
 * Holds six public string keys, each decoded once during class initialization through
 * StringDecoder with the byte 0x1C. Four use decodeMiddleKey and two use decodeLastKey. A decoder
 * exception here fails class initialization and leaves every field unreadable.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

import crypto.StringDecoder;

public class DecodedKeys {

    public static final String decodedKey1 = StringDecoder.decodeMiddleKey(
            new byte[]{}, (byte)0x1C, new byte[]{});
    public static final String decodedKey2 = StringDecoder.decodeMiddleKey(
            new byte[]{}, (byte)0x1C, new byte[]{});
    public static final String decodedKey3 = StringDecoder.decodeMiddleKey(
            new byte[]{}, (byte)0x1C, new byte[]{});
    public static final String decodedKey4 =
            StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte)0x1C);
    public static final String decodedKey5 = StringDecoder.decodeMiddleKey(
            new byte[]{}, (byte)0x1C, new byte[]{});
    public static final String decodedKey6 =
            StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte)0x1C);
}
