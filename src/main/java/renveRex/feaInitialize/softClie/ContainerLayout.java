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

    boolean editing;

    /** While an edit box is open, the layout keeps laying out its children as the keyboard resizes it. */
    public void setEditing(boolean editing) {
        this.editing = editing;
        requestLayout();
    }
}
