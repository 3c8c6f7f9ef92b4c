package garbeMex.natHand.r4eerpcw;

/**
 * String resource identifiers for app resources.
 *
 */
public final class StringIds {
   public static int stringIdAlpha = 2131886309;
    public static int stringIdBeta = 2131886543;
    
    private StringIds() {
        // Private constructor to prevent instantiation
    }
}
