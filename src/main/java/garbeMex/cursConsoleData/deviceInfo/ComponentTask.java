/*
 * Stores two strings and an int at construction and passes them unchanged to
 * SplashOverlay.componentBestCrea when run, so the call can be posted as a Runnable.
 */
package garbeMex.cursConsoleData.deviceInfo;

class ComponentTask implements Runnable {
    final int code;

    final String firstText;

    final String secondText;

    ComponentTask(String firstText, String secondText, int code) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.code = code;
    }

    @Override // java.lang.Runnable
    public void run() {
        SplashOverlay.componentBestCrea(this.firstText, this.secondText, this.code);
    }
}
