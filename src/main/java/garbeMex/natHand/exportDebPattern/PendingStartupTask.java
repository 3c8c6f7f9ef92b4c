package garbeMex.natHand.exportDebPattern;

/** enLoad.scheduleStartup before any plugin has loaded: checks again later (CheckTask). */
class PendingStartupTask extends CheckTask {
}
