package garbeMex.natHand.exportDebPattern;

/**
 * Reports which plugin a step of the interstitial loop started (enLoad.reportStatus in the other
 * version): hands it on to enLoad.reportError, as the twins of these steps do.
 */
public class StatusReporter {

    public static void reportStatus(String message) {
        enLoad.reportError(message);
    }
}
