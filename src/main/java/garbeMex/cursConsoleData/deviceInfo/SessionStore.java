package garbeMex.cursConsoleData.deviceInfo;

/** pareOp under the name its callers use. */
public class SessionStore extends pareOp {
}
