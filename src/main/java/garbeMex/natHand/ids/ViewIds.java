/*
 * Groups eighteen integer view identifiers as public static fields. Because they are not final,
 * they are not compile-time constants: each read returns the value last assigned, which lets other
 * code change them at runtime.
 */
package garbeMex.natHand.ids;

public final class ViewIds {
    public static int titleBarId = 0x7f0a02c5;

    public static int progressBarId = 0x7f0a01e8;

    public static int toolbarId = 0x7f0a02c4;

    public static int buttonOkId = 0x7f0a02bf;

    public static int dialogRootId = 0x7f0a0322;

    public static int listViewId = 0x7f0a02e0;

    public static int buttonCancelId = 0x7f0a02c2;

    public static int imageIconId = 0x7f0a02be;

    public static int textTitleId = 0x7f0a02bb;

    public static int textBodyId = 0x7f0a02bc;

    public static int checkBoxId = 0x7f0a02c0;

    public static int frameLayoutId = 0x7f0a01e7;

    public static int spinnerId = 0x7f0a02c1;

    public static int tabHostId = 0x7f0a02cb;

    public static int editTextId = 0x7f0a02c3;

    public static int iconId = 0x7f0a02ba;

    public static int containerId = 0x7f0a03b9;

    public static int switchId = 0x7f0a02bd;

    /**
     * Access happens only through the static fields, since this constructor blocks any instance.
     */
    private ViewIds() {
    }
}
