package garbeMex.cursConsoleData.http.bracketOperand;

/** A lifecycle step handed on to the stats reporter. */
interface LifecycleCallback {
    void onLifecycleEvent();
}
