/*
 * Exposes one decoded tag string under two constant names, tag and logTag.
 */
package garbeMex.natHand.exportDebPattern;

import crypto.StringDecoder;

public class LogTags {
    public static final String tag = StringDecoder.encodedText02(new byte[]{}, (byte) 66, new byte[]{});
    public static final String logTag = tag;
}
