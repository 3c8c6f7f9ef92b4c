package renveRex.feaInitialize.softClie;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The game screen's root and content layouts.
 */
public class ContainerLayout extends FrameLayout {
    public ContainerLayout(Context context) {
        super(context);
    }
}
