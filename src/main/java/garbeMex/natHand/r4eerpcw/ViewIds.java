package garbeMex.natHand.r4eerpcw;

/**
 * View resource identifiers for app resources.
 *
 */
public final class ViewIds {
    public static int viewIdAlpha = 2131362543;
    public static int viewIdBeta = 2131362542;
    
    // Private constructor to prevent instantiation
    private ViewIds() {
    }
}
