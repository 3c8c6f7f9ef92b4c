/*
 * Shows the dialog built so far from the shared builder and marks it as shown, so the next change
 * to the dialog starts a new builder.
 */
package garbeMex.cursConsoleData.deviceInfo;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class ShowDialogTask implements Runnable {

    @Override
    public void run() {
        facGuaMec.prepareDialog();
        if (facGuaMec.dialogBuilder != null) {
            Logger.warn(facGuaMec.class.getName(), StringDecoder.decodeWithByte(new byte[]{}, (byte) 19, new byte[]{}));
            facGuaMec.dialogBuilder.show();
            facGuaMec.dialogReady = true;
        }
    }
}
