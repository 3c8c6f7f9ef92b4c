package com.strings.guard.runtime.codec;

/**
 * Stand-in for the string-guard runtime's cipher, which can't be had here. It decodes nothing:
 * every hidden string comes back empty.
 */
public class StringCipher {

    public String decode(byte[] data, byte[] key) {
        return "";
    }

    public String decodeWithRandom(byte seed, byte[] data, byte[] key) {
        return "";
    }

    public String decodeWithByte(byte[] data, byte seed, byte[] key) {
        return "";
    }

    public String decodeWithTrailingByte(byte[] data, byte[] key, byte seed) {
        return "";
    }
}
