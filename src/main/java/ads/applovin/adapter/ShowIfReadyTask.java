/*
 * Runnable that acts only when the controller's active flag is set. It then prepares a show for
 * the controller's placement key and calls onShowTimeout on the same controller. Otherwise it only
 * logs the placement key together with the ready flag.
 */
package ads.applovin.adapter;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class ShowIfReadyTask implements Runnable {
    final AdController host;

    ShowIfReadyTask(AdController controller) {
        this.host = controller;
    }
    @Override // java.lang.Runnable
    public void run() {
        if (this.host.active) {
            Logger.logInfo(
                StringDecoder.decodeWithByte(new byte[]{}, (byte) -60, new byte[]{}), 
                StringDecoder.decodeWithByte(new byte[]{}, (byte) -60, new byte[]{})
            );
            AdController controller = this.host;
            controller.prepareShow(controller.getPlacementKey());
            // Runs only after prepareShow has returned for this placement.
            this.host.onShowTimeout();
        } else {
            Logger.logVerbose(
                StringDecoder.decodeWithByte(new byte[]{}, (byte) -60, new byte[]{}), 
                this.host.getPlacementKey() + StringDecoder.decodeWithByte(new byte[]{}, (byte) -60, new byte[]{}) + this.host.ready
            );
        }
    }
}
