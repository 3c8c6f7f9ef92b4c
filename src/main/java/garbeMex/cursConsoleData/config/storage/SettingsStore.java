package garbeMex.cursConsoleData.config.storage;

import garbeMex.natHand.prefs.ConfigFacade;

/**
 * checkFlag(): true until the first launch has been recorded in the prefs, so that deferOver's
 * lockout after install is set on the first launch only.
 */
public class SettingsStore {
    private static final String FIRST_LAUNCH_KEY = SettingsStore.class.getName();
    private static Boolean firstLaunch;

    public static synchronized boolean checkFlag() {
        if (firstLaunch == null) {
            firstLaunch = !ConfigFacade.getBoolean(FIRST_LAUNCH_KEY, false);
            ConfigFacade.putBoolean(FIRST_LAUNCH_KEY, true);
        }
        return firstLaunch;
    }
}
