/*
 * Completion callback that calls bitSeGl.shutdown and then shows a message whose title is a
 * decoded string and whose body is empty.
 */
package renveRex.feaInitialize.softClie;

import garbeMex.cursConsoleData.deviceInfo.CompletionListener;
import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;

import crypto.StringDecoder;

class ShutdownHook implements CompletionListener {
    @Override
    public void onComplete() {
        bitSeGl.shutdown();
        SplashOverlay.showTitledMessage(StringDecoder.decodeKeyMiddle(new byte[0], (byte) -42, new byte[0]), "");
    }
}
