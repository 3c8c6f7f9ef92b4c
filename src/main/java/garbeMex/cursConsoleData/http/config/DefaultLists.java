package garbeMex.cursConsoleData.http.config;

/**
 * The stats reporter's built-in event lists. Their names are hidden like every other string here, so
 * both start empty; the reporter's own lists take further names at run time.
 */
public final class DefaultLists {

    public static final String[] EVENT_WHITELIST = {};

    public static final String[] TRUSTED_LIST = {};

    private DefaultLists() {
    }
}
