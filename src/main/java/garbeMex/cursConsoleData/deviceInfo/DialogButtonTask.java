/*
 * Sets the stored label as the positive button of the shared dialog builder, creating a fresh
 * builder first if the previous dialog has already been shown.
 */
package garbeMex.cursConsoleData.deviceInfo;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class DialogButtonTask implements Runnable {

    final String label;

    DialogButtonTask(String label) {
        this.label = label;
    }

    @Override
    public void run() {
        facGuaMec.prepareDialog();
        Logger.warn(facGuaMec.class.getName(), StringDecoder.decodeWithRandom((byte) 18, new byte[]{}, new byte[]{}) + label);
        facGuaMec.dialogBuilder.setPositiveButton(label, new PositiveButtonListener(this));
    }
}
