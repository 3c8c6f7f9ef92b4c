/*
 * Holds eleven drawable resource identifiers as public static ints for other code to read; none is
 * final, so any caller can reassign one.
 */
package garbeMex.natHand.r4eerpcw;

/**
 * Drawable resource identifiers for app resources.
 *
 */
public final class DrawableIds {
   /**
    * Because these fields are not final, code that uses them reads the current field value at run
    * time instead of having the number copied in when compiled.
    */
   public static int drawableIdAlpha = 2131231017;
    public static int drawableIdBeta = 2131231003;
    public static int drawableIdGamma = 2131231301;
    public static int drawableIdDelta = 2131231304;
    public static int drawableIdEpsilon = 2131230906;
    public static int drawableIdZeta = 2131231294;
    public static int drawableIdEta = 2131230816;
    public static int drawableIdTheta = 2131231295;
    public static int drawableIdIota = 2131231018;
    public static int drawableIdKappa = 2131231300;
    public static int drawableIdLambda = 2131231002;
    
    private DrawableIds() {
        // Private constructor to prevent instantiation
    }
}
