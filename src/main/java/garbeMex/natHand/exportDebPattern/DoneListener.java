/*
 * Callback with a single onDone method for signalling that some work has finished.
 */
package garbeMex.natHand.exportDebPattern;

public interface DoneListener {
    void onDone();
}
