/*
 * Holds 52 public string constants, each set once during class initialization by one of three
 * StringDecoder methods, always from two byte arrays and a single byte. The values come from
 * method calls rather than literals, so they are not compile-time constants. The first read of any
 * field initializes the class, and that runs all 52 decoder calls in declaration order before the
 * read completes. Callers therefore pay the full decoding cost on first touch, even if they need
 * only one value.
 */
package garbeMex.cursConsoleData.analytics.config;

import crypto.StringDecoder;

/**
 * These fields are not inlined into other classes at compile time, so a changed decoder argument
 * here reaches every reader without recompiling it. If any decoder call throws, class
 * initialization fails with ExceptionInInitializerError. After that, every later access to any
 * field of this class raises NoClassDefFoundError, not only the field whose decoding failed.
 */
public class ConfigConstants {
    
    /**
     * decodeFirstKey takes the single byte before the two arrays. The other two variants take it
     * last or between the arrays, so moving a field to another variant means moving the byte to
     * that variant's position as well as renaming the call.
     */
    public static final String constantString01 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    /**
     * decodeLastKey takes both arrays first and the byte last, the reverse of decodeFirstKey's
     * order.
     */
    public static final String constantString02 = StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte) 1);
    public static final String constantString03 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString04 = StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte) 1);
    public static final String constantString05 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString06 = StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte) 1);
    /**
     * decodeMiddleKey puts the byte between the two arrays, the third of the argument layouts used
     * in this class.
     */
    public static final String constantString07 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString08 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString09 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString10 = StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte) 1);
    public static final String constantString11 = StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte) 1);
    public static final String constantString12 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString13 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString14 = StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte) 1);
    public static final String constantString15 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString16 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString17 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString18 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString19 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString20 = StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte) 1);
    public static final String constantString21 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString22 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString23 = StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte) 1);
    public static final String constantString24 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString25 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    /**
     * The byte argument is 1 for every field in this class. Only the choice of decoder and the
     * array contents vary from one field to the next.
     */
    public static final String constantString26 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString27 = StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte) 1);
    public static final String constantString28 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString29 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString30 = StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte) 1);
    public static final String constantString31 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString32 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString33 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString34 = StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte) 1);
    public static final String constantString35 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString36 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString37 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString38 = StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte) 1);
    public static final String constantString39 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString40 = StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte) 1);
    public static final String constantString41 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString42 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString43 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString44 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString45 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString46 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString47 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString48 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    public static final String constantString49 = StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte) 1);
    public static final String constantString50 = StringDecoder.decodeFirstKey((byte) 1, new byte[]{}, new byte[]{});
    public static final String constantString51 = StringDecoder.decodeLastKey(new byte[]{}, new byte[]{}, (byte) 1);
    /**
     * This is the final decoder call run during initialization. Each field is assigned exactly
     * once and, being final, cannot be reassigned afterwards.
     */
    public static final String constantString52 = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 1, new byte[]{});
    
}
