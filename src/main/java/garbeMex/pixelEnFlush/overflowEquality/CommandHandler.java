/*
 * DialogCallback whose three outcomes each pass a StringDecoder-built string, with an empty second
 * argument, to serverPair.deCustomClone. Each then shows a string built the same way through
 * SplashOverlay.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import garbeMex.cursConsoleData.deviceInfo.DialogCallback;
import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;

import crypto.StringDecoder;

class CommandHandler implements DialogCallback {
    @Override
    public void binaryCommand() {
        serverPair.deCustomClone(StringDecoder.decodeHead(new byte[]{}, (byte) -115, new byte[]{}), "");
        SplashOverlay.showMessage(StringDecoder.decodeHead(new byte[]{}, (byte) -115, new byte[]{}));
    }

    @Override
    public void onDeclined() {
        // Declining and cancelling make identical calls, so both outcomes are handled alike; only
        // binaryCommand builds its strings with decodeHead.
        serverPair.deCustomClone(StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) -115), "");
        SplashOverlay.showMessage(StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) -115));
    }

    @Override
    public void onCancelled() {
        serverPair.deCustomClone(StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) -115), "");
        SplashOverlay.showMessage(StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) -115));
    }
}
