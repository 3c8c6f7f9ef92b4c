/*
 * Holds a mutable layout resource id for the dialog. The private constructor prevents instances.
 */
package garbeMex.cursConsoleData.deviceInfo;

public final class LayoutIds {


    public static int dialogLayout = 2131558428;

    private LayoutIds() {
    }
}
