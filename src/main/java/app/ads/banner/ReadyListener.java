/*
 * Callback interface with one method, onReady, taking no arguments and returning nothing.
 */
package app.ads.banner;

public interface ReadyListener {
    void onReady();
}
