/*
 * Fills in empty text for any null or empty field, then logs an info line and one warning per
 * field, each with a decoded label. It then hands the three values to
 * PurchaseRestoreState.postConstraint and logs a closing info line.
 */
package garbeMex.natHand.teEscapeMani;

import android.text.TextUtils;

import crypto.StringDecoder;

import garbeMex.natHand.crypto.AdLogger;

class ConstraintLogTask implements Runnable {

    final String name;
    final String detail;
    final String extra;

    ConstraintLogTask(String s, String s1, String s2) {
        name = s;
        detail = s1;
        extra = s2;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty treats null and "" the same, so postConstraint never receives null for
        // any of the three values.
        String safeName = !TextUtils.isEmpty(name) ? name : "";
        String safeDetail = !TextUtils.isEmpty(detail) ? detail : "";
        String safeExtra = !TextUtils.isEmpty(extra) ? extra : "";
        AdLogger.logInfo(PurchaseRestoreState.TAG, StringDecoder.decode(new byte[] { }, new byte[] { }, (byte) 99));
        AdLogger.logWarning(PurchaseRestoreState.TAG, StringDecoder.decode(new byte[] { }, new byte[] { }, (byte) 99) + safeName);
        AdLogger.logWarning(PurchaseRestoreState.TAG, StringDecoder.decode(new byte[] { }, new byte[] { }, (byte) 99) + safeDetail);
        AdLogger.logWarning(PurchaseRestoreState.TAG, StringDecoder.decode(new byte[] { }, new byte[] { }, (byte) 99) + safeExtra);
        // Posting comes after the warnings, so the logged values are exactly the ones posted.
        PurchaseRestoreState.postConstraint(safeName, safeDetail, safeExtra);
        AdLogger.logInfo(PurchaseRestoreState.TAG, StringDecoder.decode(new byte[] { }, (byte) 99, new byte[] { }));
    }
}
