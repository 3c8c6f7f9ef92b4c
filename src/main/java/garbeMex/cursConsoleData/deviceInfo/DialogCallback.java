package garbeMex.cursConsoleData.deviceInfo;

public interface DialogCallback {
    void binaryCommand();

    void onAccepted();

    void onCancelled();
}
