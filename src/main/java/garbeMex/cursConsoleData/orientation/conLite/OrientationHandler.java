/*
 * A Handler that turns orientation messages into a locked landscape or reverse-landscape screen
 * orientation once a reading has stayed stable. Each message whose what is 888 carries degrees in
 * arg1 and a closed flag in arg2. The degrees map to a state, and that state must repeat on
 * messages spanning more than HOLD_DELAY_MS before setRequestedOrientation is called. No handling
 * happens while AppState.initialized is true.
 */
package garbeMex.cursConsoleData.orientation.conLite;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

import garbeMex.cursConsoleData.deviceInfo.AppState;
import garbeMex.natHand.logging.Logger;

public class OrientationHandler extends Handler {

  private static final int STATE_REVERSE = 1;
  private static final int STATE_LANDSCAPE = 0;
  private static final int STATE_NONE = -1;
  private static final int HOLD_DELAY_MS = 500;
  private static final String TAG = "";

  private Activity activity;
  /**
   * Starts at STATE_NONE, so the first landscape or reverse reading begins a new hold period.
   */
  private int lastState = STATE_NONE;
  private long lastChangeTime = 0;

  public OrientationHandler(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    // Returns before super.handleMessage, so while AppState.initialized is set, every message of
    // any what is dropped.
    if (AppState.initialized) return;
    if (msg.what == 888) {

      /* an orientation is applied only after it has been held longer than HOLD_DELAY_MS */
      int orientation = msg.arg1;
      boolean isClosed = msg.arg2 != 0;

      int currentState;

      if (!isClosed) {
        // The bounds are exclusive: 45 and 135 map to STATE_NONE, while 90 maps to STATE_REVERSE
        // and 270 maps to STATE_LANDSCAPE.
        if (orientation > 45 && orientation < 135) {
          currentState = STATE_REVERSE;
        } else if (orientation > 225 && orientation < 315) {
          currentState = STATE_LANDSCAPE;
        } else {
          currentState = STATE_NONE;
        }
      } else {
        currentState = STATE_NONE;
      }

      // A changed state restarts the clock and applies nothing.
      if (currentState != lastState) {
        lastState = currentState;
        lastChangeTime = System.currentTimeMillis();
      } else {
        long elapsed = System.currentTimeMillis() - lastChangeTime;

        // Example: readings of 90 at 0 ms, 100 at 300 ms and 80 at 600 ms give an elapsed time of
        // 300, which is not enough, and then 600, which applies reverse landscape. Every later
        // matching message applies it again, and STATE_NONE never applies anything.
        if (elapsed > HOLD_DELAY_MS) {
          if (lastState == STATE_REVERSE) {
            try {
              activity.setRequestedOrientation(
                  ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } catch (Exception e) {
              Logger.logError(TAG, e.getMessage());
            }
          } else if (lastState == STATE_LANDSCAPE) {
            try {
              activity.setRequestedOrientation(
                  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } catch (Exception e) {
              Logger.logError(TAG, e.getMessage());
            }
          }
        }
      }
    }
    super.handleMessage(msg);
  }
}
