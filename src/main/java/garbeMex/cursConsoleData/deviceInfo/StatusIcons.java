package garbeMex.cursConsoleData.deviceInfo;

/**
 * The status overlay's icons: compiled drawable ids of the original resource table, the ones
 * ResourceIds holds, taken by their place there (a guess; they are valid only with those resources).
 */
final class StatusIcons {
    static int resIcon3 = ResourceIds.resource7f080299;
    static int resIcon4 = ResourceIds.resource7f080294;
    static int resIcon7 = ResourceIds.resource7f08028f;
    static int resIcon8 = ResourceIds.resource7f080291;

    private StatusIcons() {
    }
}
