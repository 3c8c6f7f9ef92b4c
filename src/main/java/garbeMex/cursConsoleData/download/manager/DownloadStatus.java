/*
 * Integer codes for a download's state, numbered 0 to 3: pending, running, failed, paused.
 */
package garbeMex.cursConsoleData.download.manager;

public class DownloadStatus {

    public static final int STATUS_PENDING = 0;

    public static final int STATUS_RUNNING = 1;

    public static final int STATUS_FAILED = 2;

    public static final int STATUS_PAUSED = 3;

}
