package renveRex.feaInitialize.softClie;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * The text input panel of the game screen, shown in the overlay layout.
 */
public class InputPanel {
    final Activity activity;
    final RelativeLayout layout;

    public InputPanel(Activity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }
}
