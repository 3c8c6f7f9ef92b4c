/*
 * A non-instantiable holder of resource id values as mutable static ints. Each name's hex suffix
 * equals its value; for example, 0x7f080292 = 2131231378.
 */
package garbeMex.cursConsoleData.deviceInfo;

public final class ResourceIds {
    public static int resource7f080292 = 2131231378;
    public static int resource7f080290 = 2131231376;
    public static int resource7f08029a = 2131231386;
    public static int resource7f080299 = 2131231385;
    public static int resource7f080294 = 2131231380;
    public static int resource7f080293 = 2131231379;
    public static int resource7f080298 = 2131231384;
    public static int resource7f08028f = 2131231375;
    public static int resource7f080291 = 2131231377;
    public static int resource7f080284 = 2131231364;

    /**
     * The private constructor prevents instances; all access goes through the static fields.
     */
    private ResourceIds() {
    }
    /** The splash background colour. */
    public static int idValue = android.R.color.black;
}
