/*
 * The engine calls the static showKeyboard and hideKeyboard from any thread; they use the most
 * recently constructed panel and run show or hide on its activity's UI thread. On first use, show
 * builds a bottom-aligned bar holding a text field and a send button. On every call it then resets
 * the length limit, input type, text and cursor, and asks for the soft keyboard. submit queues
 * sent text for the GL thread.
 */
package renveRex.feaInitialize.softClie;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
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
        // The last panel built replaces any earlier one; the static calls need one to exist, or
        // current is null.
        current = this;
    }

    static InputPanel current;
    LinearLayout bar;
    ContentView inputField;
    boolean keepOpen;

    /** Called by the engine: opens the panel with the given text; keepOpen leaves it open after a send. */
    public static void showKeyboard(final String text, final int maxLength, final boolean multiline, final boolean keepOpen) {
        final InputPanel panel = current;
        panel.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                panel.show(text, maxLength, multiline, keepOpen);
            }
        });
    }

    public static void hideKeyboard() {
        final InputPanel panel = current;
        panel.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                panel.hide();
            }
        });
    }

    void show(String text, int maxLength, boolean multiline, boolean keepOpen) {
        // The bar is added to the layout only once; later calls reuse it.
        if (bar == null) {
            bar = new LinearLayout(activity);
            inputField = new ContentView(activity, this);
            // A width of 0 with weight 1 gives the field all the width the button leaves; -2 is
            // WRAP_CONTENT.
            bar.addView(inputField, new LinearLayout.LayoutParams(0, -2, 1.0f));
            Button sendButton = new Button(activity);
            sendButton.setOnClickListener(new SendClickListener(this));
            bar.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layout.addView(bar, params);
        }
        this.keepOpen = keepOpen;
        // Set before setText, since filters also apply there: with maxLength 5, the text "abcdefg"
        // shows as "abcde".
        inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        inputField.setInputType(multiline ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE : InputType.TYPE_CLASS_TEXT);
        inputField.setText(text);
        // The length is read after setText, so the cursor lands at the end of the filtered text.
        inputField.setSelection(inputField.getText().length());
        bar.setVisibility(View.VISIBLE);
        inputField.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputField, 0);
    }

    void hide() {
        // Hiding before any show does nothing.
        if (bar != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
            bar.setVisibility(View.GONE);
        }
    }

    /** Hands the sent text to the engine on the GL thread. */
    void submit(String text) {
        bitSeGl.queueEvent(new StaticCallTask(this, text));
    }

    static native void dispatchStatic(String text);
}
