/*
 * Receives dialog outcomes; pareOp.callback gets binaryCommand after a dialog shows and
 * onCancelled on a negative click.
 */
package garbeMex.cursConsoleData.deviceInfo;

public interface DialogCallback {
    void binaryCommand();

    void onDeclined();

    void onCancelled();
}
