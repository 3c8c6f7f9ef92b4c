/*
 * Callback interface with one method, onComplete, taking no arguments and returning nothing.
 */
package app.ads.banner;

public interface CompletionListener {
    void onComplete();
}
