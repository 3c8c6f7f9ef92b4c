package renveRex.feaInitialize.softClie;

/**
 * Resumes the engine once the tasks queued before it have run.
 */
class EngineResumeTask implements Runnable {
    final callbackEquivalentSplitter activity;

    EngineResumeTask(callbackEquivalentSplitter activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resumeEngine();
    }
}
