package garbeMex.natHand.exportDebPattern;

import ads.applovin.adapter.AdController;

/** AdScheduler.startSession: places one plugin's banner (OverlaySetupTask). */
class SessionTask extends OverlaySetupTask {
    SessionTask(AdController controller) {
        super(controller);
    }
}
