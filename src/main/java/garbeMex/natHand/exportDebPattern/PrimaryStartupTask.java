package garbeMex.natHand.exportDebPattern;

/** enLoad.scheduleStartup once a plugin has loaded: shows the app-start ad. */
class PrimaryStartupTask implements Runnable {
    @Override
    public void run() {
        enLoad.memCopyDir();
    }
}
