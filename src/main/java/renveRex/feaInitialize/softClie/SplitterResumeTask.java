/*
 * Defers resumeRendering on a held callbackEquivalentSplitter until the Runnable is run, so the
 * call can be queued.
 */
package renveRex.feaInitialize.softClie;

class SplitterResumeTask implements Runnable {
    final callbackEquivalentSplitter splitter;

    SplitterResumeTask(callbackEquivalentSplitter splitter) {
        this.splitter = splitter;
    }

    @Override
    public void run() {
        this.splitter.resumeRendering();
    }
}
