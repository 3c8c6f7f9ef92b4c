/*
 * Sets the shared dialog builder's title; ensureDialog runs before the builder is read.
 */
package garbeMex.cursConsoleData.deviceInfo;

/** Sets the dialog's title. */
class SetTitleRunnable implements Runnable {
    final String title;

    SetTitleRunnable(String title) {
        this.title = title;
    }

    @Override
    public void run() {
        DialogHelper.ensureDialog();
        DialogHelper.dialogBuilder.setTitle(title);
    }
}
