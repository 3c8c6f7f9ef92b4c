package garbeMex.cursConsoleData.orientation.conLite;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Message;

/**
 * Accelerometer listener: turns each reading into the device's tilt angle in degrees (0 upright,
 * clockwise, as OrientationEventListener counts it) and posts it to the OrientationHandler as
 * message 888, arg1 the angle, arg2 1 when the device lies flat and the angle means nothing.
 * Only a screen that starts in landscape follows the sensor.
 */
class SensorHandler implements SensorEventListener {
    static final int MSG_ORIENTATION = 888;

    private final OrientationHandler handler;
    private boolean enabled;

    SensorHandler(OrientationHandler handler) {
        this.handler = handler;
    }

    void setup(boolean landscape) {
        this.enabled = landscape;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!enabled) {
            return;
        }
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        int angle = 0;
        int flat = 1;
        if ((x * x + y * y) * 4 >= z * z) {
            angle = 90 - Math.round((float) Math.toDegrees(Math.atan2(-y, x)));
            while (angle >= 360) {
                angle -= 360;
            }
            while (angle < 0) {
                angle += 360;
            }
            flat = 0;
        }
        Message msg = handler.obtainMessage(MSG_ORIENTATION, angle, flat);
        handler.sendMessage(msg);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
