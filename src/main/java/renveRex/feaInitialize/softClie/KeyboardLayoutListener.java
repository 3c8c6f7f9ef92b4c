/*
 * Tracks soft keyboard visibility on each global layout pass by subtracting the visible window
 * frame's height from the root view's height.
 */
package renveRex.feaInitialize.softClie;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ContentView view;

    KeyboardLayoutListener(ContentView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        int screenHeight = view.getRootView().getHeight();
        int heightDiff = screenHeight - (r.bottom - r.top);

        if (heightDiff > (view.displayHeight / 4)) { // a large height difference is taken as the soft keyboard showing
            if (!view.keyboardVisible) {
                view.keyboardVisible = true;
                // Fires only on the change from hidden to shown and passes the frame's bottom
                // edge. For example, with displayHeight 2000, a root height of 2000 and a visible
                // height of 1200, the difference is 800, which exceeds 500.
                view.onKeyboardShown(r.bottom);
            }
        } else if (view.keyboardVisible) {
            // On the change from shown to hidden, the input panel is hidden; repeated layout
            // passes in the same state do nothing.
            view.keyboardVisible = false;
            view.panel.hide();
        }
    }
}
