package renveRex.feaInitialize.softClie;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

/** The input panel's text field; it watches the layout to tell when the soft keyboard shows or hides. */
class ContentView extends EditText {
    final InputPanel panel;
    final int displayHeight;
    boolean keyboardVisible;

    ContentView(Context context, InputPanel panel) {
        super(context);
        this.panel = panel;
        this.displayHeight = context.getResources().getDisplayMetrics().heightPixels;
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    /** Keeps the panel's bar just above the keyboard, whose top is the visible frame's bottom. */
    void onKeyboardShown(int visibleBottom) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) panel.bar.getLayoutParams();
        params.bottomMargin = Math.max(0, getRootView().getHeight() - visibleBottom);
        panel.bar.setLayoutParams(params);
    }
}
