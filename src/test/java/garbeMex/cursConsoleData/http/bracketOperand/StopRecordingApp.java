package garbeMex.cursConsoleData.http.bracketOperand;

/**
 * MainApplication as the manifest's application, except that it records where onCreate stops
 * (a hidden system service name, see StartTest) so that the tests can go on past that point.
 */
public class StopRecordingApp extends MainApplication {
    static RuntimeException stop;

    @Override
    public void onCreate() {
        stop = null;
        try {
            super.onCreate();
        } catch (RuntimeException e) {
            stop = e;
        }
    }
}
