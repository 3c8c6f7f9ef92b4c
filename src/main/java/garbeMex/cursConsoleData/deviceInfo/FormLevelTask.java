/*
 * Holds a form id and a level id fixed at construction. When run, it logs both and passes them to
 * DialogHelper.hyperlinkFormLev.
 */
package garbeMex.cursConsoleData.deviceInfo;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class FormLevelTask implements Runnable {
    final int formId;
    final int levelId;

    FormLevelTask(int f, int l) {
        formId = f;
        levelId = l;
    }

    @Override
    public void run() {
        String prefix = StringDecoder.decodeWithRandom((byte) 0xce, new byte[]{}, new byte[]{});
        // With formId 3 and levelId 7, the log text is the prefix, then "3", then a decoded
        // separator, then "7".
        Logger.logInfo(DialogHelper.class.getName(), prefix + String.valueOf(formId) + StringDecoder.dec(new byte[]{},new byte[]{},(byte)0xce) +  String.valueOf(levelId));
        DialogHelper.hyperlinkFormLev(formId, levelId);
    }
}
