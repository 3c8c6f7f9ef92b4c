/*
 * Holds only a private static string naming its own fully qualified class.
 */
package garbeMex.natHand.exportDebPattern;

public class m901gakjbx {
    private static String className = "garbeMex.natHand.exportDebPattern.m901gakjbx";
}
