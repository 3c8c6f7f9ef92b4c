/*
 * Holds integer layout resource identifiers in public static non-final fields; the private
 * constructor keeps the class from being instantiated.
 */
package garbeMex.natHand.ids;

public final class LayoutIds {
    public static int itemLayout = 0x7f0d008c;

    public static int headerLayout = 0x7f0d0090;

    public static int dialogLayout = 0x7f0d008e;

    public static int rowLayout = 0x7f0d008d;

    public static int footerLayout = 0x7f0d0085;

    public static int menuLayout = 0x7f0d008f;

    public static int toastLayout = 0x7f0d0082;

    private LayoutIds() {
    }
}
