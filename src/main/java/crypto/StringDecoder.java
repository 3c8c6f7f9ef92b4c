package crypto;

import com.strings.guard.runtime.codec.StringCipher;

public final class StringDecoder {

    private static final StringCipher decoder = new StringCipher();

    public static String decode(byte[] data, byte[] key) {
        return decoder.decode(data, key);
    }

    public static String decodeWithRandom(byte seed, byte[] data, byte[] key) {
        return decoder.decodeWithRandom(seed, data, key);
    }

    public static String decodeWithByte(byte[] data, byte seed, byte[] key) {
        return decoder.decodeWithByte(data, seed, key);
    }

    public static String decodeWithTrailingByte(byte[] data, byte[] key, byte seed) {
        return decoder.decodeWithTrailingByte(data, key, seed);
    }
}
