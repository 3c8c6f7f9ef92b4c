package garbeMex.cursConsoleData.deviceInfo;

/** Takes one key/value pair of the config (exportDebPattern.LogForwarder stores it in the ad settings). */
public interface StringPairListener {
    void onPair(String key, String value);
}
