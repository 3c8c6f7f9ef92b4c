/*
 * Keeps a battery level as a fraction clamped to the range 0 to 1, recomputed on each received
 * broadcast by dividing one integer intent extra by another.
 */
package renveRex.feaInitialize.softClie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import crypto.StringDecoder;

class BatteryReceiver extends BroadcastReceiver {
    /**
     * Stays at 0 until the first non-null intent arrives.
     */
    public float batteryLevel = 0.0F;

    public void updateLevel(Intent intent) {
        if (intent != null) {
            // A missing numerator defaults to 0 and a missing denominator to 1, which gives 0;
            // otherwise the float division is clamped, so 50 over 100 gives 0.5.
            this.batteryLevel = Math.min(Math.max(intent.getIntExtra(StringDecoder.decode(new byte[]{}, (byte)19, new byte[]{}), 0) * 1.0F / intent.getIntExtra(StringDecoder.decode(new byte[]{}, (byte)19, new byte[]{}), 1), 0.0F), 1.0F);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.updateLevel(intent);
    }
}
