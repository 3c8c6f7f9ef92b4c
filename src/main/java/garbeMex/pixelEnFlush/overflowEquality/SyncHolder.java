/*
 * Holds one PromptTracker, created when this class is first loaded; no instances.
 */
package garbeMex.pixelEnFlush.overflowEquality;

class SyncHolder {
    static final PromptTracker INSTANCE = new PromptTracker();

    private SyncHolder() {
    }
}
