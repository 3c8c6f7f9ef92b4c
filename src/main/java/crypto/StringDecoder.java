/*
 * Forwards string-decoding requests to a single shared StringCipher, so callers can pass a data
 * array, a key array and an optional one-byte seed in whichever order their call site uses. Four
 * core methods each call the cipher method of the same name. Every other method is a one-line
 * alias that picks one of the three seeded core methods purely by where its byte parameter sits.
 * No method here checks, copies or transforms its arguments, so results, exceptions and any
 * handling of null or short arrays all come from the cipher.
 */
package crypto;

import com.strings.guard.runtime.codec.StringCipher;

public class StringDecoder {

    /**
     * Created once when the class initializes and reused by every call in the process, so
     * replacing it changes the output of all the methods below at once.
     */
    private static final StringCipher decoder = new StringCipher();

    /**
     * Unseeded form: hands the data and key arrays straight to the cipher and returns its string
     * unchanged. It is the only two-argument decode overload, so any call with just two arrays
     * lands here.
     */
    public static String decode(byte[] data, byte[] key) {
        return decoder.decode(data, key);
    }

    /**
     * Seed-first form, reached by every alias whose parameters read (byte, byte[], byte[]). For
     * example, decodeStr((byte) 7, data, key) becomes decoder.decodeWithRandom(7, data, key) with
     * nothing added or dropped.
     */
    public static String decodeWithRandom(byte seed, byte[] data, byte[] key) {
        return decoder.decodeWithRandom(seed, data, key);
    }

    /**
     * Seed-in-the-middle form, reached by every alias shaped (byte[], byte, byte[]). Arguments
     * pass to the cipher in exactly the order received.
     */
    public static String decodeWithByte(byte[] data, byte seed, byte[] key) {
        return decoder.decodeWithByte(data, seed, key);
    }

    /**
     * Seed-last form, reached by every alias shaped (byte[], byte[], byte). Java does not narrow
     * an int argument to byte during overload resolution, so a call such as decode(data, key, 5)
     * does not compile. The literal needs a (byte) cast, and the position of that cast value
     * decides which of the three seeded forms runs.
     */
    public static String decodeWithTrailingByte(byte[] data, byte[] key, byte seed) {
        return decoder.decodeWithTrailingByte(data, key, seed);
    }

    // Other names the callers use, one per argument shape.
    public static String adListener(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    /**
     * Each alias is a single return statement. Removing or renaming one breaks only its own call
     * sites, while changing a core method's behavior reaches every alias of that shape.
     */
    public static String cacheKey(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String currentActivity(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String de(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String dec(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decipher(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    /**
     * These three seeded decode overloads differ only in where the byte sits. decode(b, d, k) runs
     * the seed-first path, decode(d, k, b) the seed-last path and decode(d, b, k) the middle path.
     * Moving the seed to another position at a call site still compiles and silently selects a
     * different cipher method.
     */
    public static String decode(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decode(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decode(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeAlt(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    /**
     * decodeBase64 performs no Base64 step of its own. Like every trailing-seed alias it only
     * forwards to decodeWithTrailingByte, so any handling of the input format is whatever the
     * cipher does.
     */
    public static String decodeBase64(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeBody(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeByKey(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeByteFirst(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeByteLast(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeByteMiddle(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeByteStringXOR(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeCircular(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeEnd(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeFirst(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    /**
     * decodeFirst is overloaded the same way as decodeHead, decodeString, decodeText,
     * decodeWithKey, decodeWithSeed, decodeKeyed, decrypt and unscramble. Each is one name with
     * several byte positions, and each overload is bound to the core method for its position.
     * Overload choice is made at compile time from the argument types alone.
     */
    public static String decodeFirst(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeFirstKey(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeHead(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeHead(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeKeyFirst(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeKeyInMiddle(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeKeyLast(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeKeyMiddle(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeKeyed(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeKeyed(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeLast(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeLastKey(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeLeading(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeLeadingKey(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeList(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeMasked(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeMessage(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeMid(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeMiddle(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeMiddleKey(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeMixed(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeOther(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    /**
     * decodeReversed, like decodeStringRev and decodeByteStringXOR, does no reversing or XOR in
     * this class. Its bytes reach decodeWithRandom in the order given.
     */
    public static String decodeReversed(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeSecond(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeSeedFirst(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeSeedLast(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeSeedMiddle(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeStr(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeString(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeString(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeString(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeStringAlt(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeStringRev(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeSwapped(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeTail(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeText(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeText(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeThird(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeTrailing(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeTrailingKey(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeWithKey(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeWithKey(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeWithKey(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeWithKeyFirst(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeWithKeyLast(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeWithLeadingByte(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeWithLeadingKey(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeWithMiddleByte(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeWithMiddleKey(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeWithSalt(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decodeWithSeed(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decodeWithSeed(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String decodeWithTrailingKey(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decrypt(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String decrypt(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String decryptString(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    /**
     * The numbered encodedText aliases follow the same positional rule. 01 takes the seed first,
     * 02 in the middle, and 04 and 08 last. The digits themselves select nothing.
     */
    public static String encodedText01(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String encodedText02(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String encodedText04(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String encodedText08(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String secureDecode(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String unmask(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String unscramble(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }
    public static String unscramble(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    /**
     * These three final aliases follow the same rule. dGC_ogMGSO1jNw2KapU takes the seed first and
     * goes to decodeWithRandom, fM takes it in the middle, and fcBlyIUBfMn6ZbDE2 takes it last.
     */
    public static String dGC_ogMGSO1jNw2KapU(byte seed, byte[] data, byte[] key) { return decodeWithRandom(seed, data, key); }
    public static String fM(byte[] data, byte seed, byte[] key) { return decodeWithByte(data, seed, key); }
    public static String fcBlyIUBfMn6ZbDE2(byte[] data, byte[] key, byte seed) { return decodeWithTrailingByte(data, key, seed); }

}
