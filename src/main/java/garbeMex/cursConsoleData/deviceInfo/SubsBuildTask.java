/*
 * Keeps a string from a ClipboardReadTask and passes it to SplashOverlay.buildSubs when run; the
 * owner reference is stored but not read here.
 */
package garbeMex.cursConsoleData.deviceInfo;

class SubsBuildTask implements Runnable {
    final ClipboardReadTask owner;

    final String text;

    SubsBuildTask(ClipboardReadTask clipboardReadTask, String str) {
        this.owner = clipboardReadTask;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        SplashOverlay.buildSubs(this.text);
    }
}
