/*
 * Logs two ints and forwards them to DialogHelper.hyperlinkFormLev when run, so the call can be
 * posted as a Runnable.
 */
package garbeMex.cursConsoleData.deviceInfo;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class HyperlinkTask implements Runnable {
    final int secondValue;

    final int firstValue;

    /**
     * The constructor takes firstValue and then secondValue, and that is the order passed to
     * hyperlinkFormLev, whatever order the fields are declared in.
     */
    HyperlinkTask(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // java.lang.Runnable
    public void run() {
        AdLogger.logInfo(DialogHelper.class.getName(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 17) + String.valueOf(this.firstValue) + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 17) + String.valueOf(this.secondValue));
        DialogHelper.hyperlinkFormLev(this.firstValue, this.secondValue);
    }
}
