/*
 * Callback that receives two strings in a single notifyPair call.
 */
package renveRex.feaInitialize.softClie;

public interface PairCallback {
    void notifyPair(String first, String second);
}
