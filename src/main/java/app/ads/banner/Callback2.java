/*
 * Single-method callback that a caller invokes once some work has finished.
 */
package app.ads.banner;

public interface Callback2 {
    void onFinished();
}
