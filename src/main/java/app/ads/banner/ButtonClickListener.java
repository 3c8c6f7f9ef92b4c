/*
 * Click listener that logs a warning and then forwards the click to a captured button. Tapping the
 * listened view therefore triggers that button's own click handling.
 */
package app.ads.banner;

import android.view.View;
import android.widget.Button;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

class ButtonClickListener implements View.OnClickListener {
    final Button button;
    final NativeAdSlotRenderer owner;

    ButtonClickListener(NativeAdSlotRenderer renderer, Button button) {
        this.owner = renderer;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        FileLogger.logWarning(StringDecoder.encodedText02(new byte[]{}, (byte)90, new byte[]{}), StringDecoder.encodedText01((byte)90,new byte[]{},new byte[]{}));
        // performClick runs the button's registered OnClickListener, if it has one, and sends an
        // accessibility click event.
        this.button.performClick();
    }
}
