/*
 * Holds one private tag string that nothing in this class reads.
 */
package garbeMex.natHand.exportDebPattern;

public class LogTagHolder {
    private static String tag = "garbeMex.natHand.exportDebPattern.m901gakjbx";
}
