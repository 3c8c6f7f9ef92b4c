/*
 * A static exception-reporting entry point with an empty body, so reports are dropped.
 */
package garbeMex.cursConsoleData.firOv.diagnostics;

public class CrashReporter {
    public static final String EMPTY_TAG = "";

    public static void reportException(Throwable throwable) {
    }
}
