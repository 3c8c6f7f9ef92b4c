package garbeMex.natHand.preferences.store;

import garbeMex.natHand.prefs.ConfigFacade;
import garbeMex.natHand.prefs.SharedPrefHelper;

/** Named prefs stores, as ConfigFacade opens them. */
public final class RemoteConfig {

    private RemoteConfig() {
    }

    public static SharedPrefHelper getStore(String name) {
        return ConfigFacade.openStore(name);
    }
}
