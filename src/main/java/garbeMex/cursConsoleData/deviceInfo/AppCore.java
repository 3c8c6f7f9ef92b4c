package garbeMex.cursConsoleData.deviceInfo;

/** pareOp under the name its callers use. */
public class AppCore extends pareOp {
}
