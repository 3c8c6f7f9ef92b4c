/*
 * Deferred task that shows the overlay's popup window over an anchor view, but only if the
 * overlay's shown flag is still set when the task runs. Because the flag is read at run time, an
 * overlay hidden before the task runs stays hidden.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.view.Gravity;
import android.view.View;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class PositionRunnable implements Runnable {
    final LoadingOverlay owner;
    final View anchor;

    PositionRunnable(LoadingOverlay loadingOverlay, View view) {
        this.owner = loadingOverlay;
        this.anchor = view;
    }

    @Override
    public void run() {
        if (this.owner.shown) {
            AdLogger.logError(StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 8), StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) 8, new byte[]{}));
            // Gravity.CENTER with zero offsets centers the popup within the anchor's window.
            this.owner.popupWindow.showAtLocation(this.anchor, Gravity.CENTER, 0, 0);
        } else {
            AdLogger.logError(StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 8), StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) 8, new byte[]{}));
        }
    }
}
