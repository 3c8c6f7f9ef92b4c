/*
 * Non-instantiable holder of public static int values named after views and containers. Other code
 * reads them statically through the class name, and the private constructor stops any instance
 * from being created.
 */
package garbeMex.natHand.resources;

public final class ViewIds {
    /**
     * None of these fields is final, so they are not compile-time constants. Each use reads the
     * current value at run time, and any code with access can replace a value, which changes what
     * every later reader receives.
     */
    public static int periodicActivityRing = 2131362497;
    public static int hintTextContainer = 2131362270;
    public static int periodicActivityProgress = 2131362496;
    public static int periodicActivityImageContainer = 2131362491;
    public static int popUp = 2131362596;
    public static int extrasPage = 2131362528;
    public static int periodicActivityButton = 2131362494;
    public static int periodicActivityHeader = 2131362490;
    public static int mainGroup = 2131362487;
    public static int appMainContainer = 2131362488;
    public static int periodicActivityPill = 2131362492;
    public static int homePage = 2131362269;
    public static int periodicActivityIcon = 2131362493;
    public static int resultsPage = 2131362503;
    public static int periodicActivitySpinner = 2131362495;
    public static int activityName = 2131362486;
    public static int replayGamePlayLayout = 2131362756;
    public static int periodicActivityContainer = 2131362489;

    private ViewIds() {
        // Utility class — no instances
    }
}
