/*
 * Callback that ConsentStore.notifyListener calls with an event name, an index and a value.
 */
package app.consent;

public interface ConsentListener {
    void onEvent(String event, Integer screenIndex, String value);
}
