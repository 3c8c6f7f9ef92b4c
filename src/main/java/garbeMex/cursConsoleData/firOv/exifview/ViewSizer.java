/*
 * Holds one target view whose layout width or height can be set. setWidth skips a null target and
 * requests layout; setHeight does neither, so it needs a target first and waits for a later layout
 * pass.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.view.View;

public class ViewSizer {
    private View target;

    public void setTarget(View view) {
        this.target = view;
    }

    public void setHeight(int i) {
        this.target.getLayoutParams().height = i;
    }

    public void setWidth(int i) {
        View view = this.target;
        if (view != null) {
            view.getLayoutParams().width = i;
            this.target.requestLayout();
        }
    }
}
