/*
 * Mode numbers passed as dm to enqueue, where 0, 1 and 2 each choose a cache subfolder.
 */
package garbeMex.cursConsoleData.download.manager;

/**
 * Task mode
 */
public class TaskMode {

    public static int MODE_NORMAL = 1;

    public static int MODE_HIGH = 2;

    public static int MODE_LOW = 0;

}
