/*
 * Holds two static, non-final int ids for string resources; the private constructor stops
 * instances from being created outside the class.
 */
package garbeMex.natHand.resources;

/**
 * String resource ids.
 */
public final class StringIds {

    public static int stringTitle = 2131886340;

    public static int stringDescription = 2131886546;

    private StringIds() { }
}
