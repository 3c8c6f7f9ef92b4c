/*
 * Sets the hint color of the field registered under key from separate alpha, red, green and blue
 * parts.
 */
package renveRex.feaInitialize.softClie;

import android.graphics.Color;

class HintColorTask implements Runnable {
    final int key;
    final int alpha;
    final int red;
    final int green;
    final int blue;

    HintColorTask(int key, int alpha, int red, int green, int blue) {
        this.key = key;
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void run() {
        HintEditText hintEditText = (HintEditText) ServiceHelper.viewMap.get(key);
        // Does nothing if no field is registered under key. As an example, parts (255,136,136,136)
        // give the gray set at creation.
        if (hintEditText != null) {
            hintEditText.setHintTextColor(Color.argb(alpha, red, green, blue));
        }
    }
}
