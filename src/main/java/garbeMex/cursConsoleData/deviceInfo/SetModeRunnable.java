package garbeMex.cursConsoleData.deviceInfo;

/** Sets the id the dialog's button results are reported under. */
class SetModeRunnable implements Runnable {
    final int mode;

    SetModeRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        DialogHelper.pendingCode = mode;
    }
}
