package renveRex.feaInitialize.softClie;

import android.graphics.Color;

class HintColorTask implements Runnable {
    final int key;
    final int alpha;
    final int red;
    final int green;
    final int blue;

    HintColorTask(int i, int i1, int i2, int i3, int i4) {
        this.key = i;
        this.alpha = i1;
        this.red = i2;
        this.green = i3;
        this.blue = i4;
    }

    @Override
    public void run() {
        HintEditText hintEditText = (HintEditText) ServiceHelper.viewMap.get(key);
        if (hintEditText != null) {
            hintEditText.setHintTextColor(Color.argb(alpha, red, green, blue));
        }
    }
}
