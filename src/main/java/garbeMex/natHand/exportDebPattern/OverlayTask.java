package garbeMex.natHand.exportDebPattern;

/** AdScheduler.scheduleOverlay: hands the current activity to the active plugins (RefreshTask). */
class OverlayTask extends RefreshTask {
}
