package garbeMex.natHand.logging;

import garbeMex.natHand.crypto.DeviceUtils;

/** The crypto CipherUtil under the logging package, with the hash its callers use. */
public class CipherUtil extends garbeMex.natHand.crypto.CipherUtil {
    /** MD5 of the text, as lower-case hex (32 characters, an AES key's length). */
    public static String hashString(String text) {
        return DeviceUtils.md5Hex(text);
    }
}
