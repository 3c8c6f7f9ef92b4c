package garbeMex.cursConsoleData.deviceInfo;

class ComponentTask implements Runnable {
    final int code;

    final String firstText;

    final String secondText;

    ComponentTask(String str, String str2, int i) {
        this.firstText = str;
        this.secondText = str2;
        this.code = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        SplashOverlay.componentBestCrea(this.firstText, this.secondText, this.code);
    }
}
