/*
 * Runs SplitterResumeTask's work for the given screen, adding nothing of its own.
 */
package renveRex.feaInitialize.softClie;

class WindowFocusTask extends SplitterResumeTask {
    WindowFocusTask(callbackEquivalentSplitter splitter) {
        super(splitter);
    }
}
