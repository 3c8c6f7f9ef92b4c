package renveRex.feaInitialize.softClie;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The engine's edit-box helper; the game screen keeps a reference to it. The native engine calls
 * the public statics to create and drive edit boxes over the GL view; the boxes' edits go back to
 * the engine on the GL thread through the native callbacks.
 */
public class ServiceHelper {
    static final String logTag = ServiceHelper.class.getSimpleName();
    static final String tag = logTag;
    static callbackEquivalentSplitter activity;
    static ContainerLayout rootLayout;
    static final Map<Integer, HintEditText> viewMap = new HashMap<>();
    static final Map<Integer, HintEditText> editTexts = viewMap;
    private static int nextKey = 0;

    public ServiceHelper(ContainerLayout layout) {
        rootLayout = layout;
        activity = (callbackEquivalentSplitter) layout.getContext();
        viewMap.clear();
    }

    static int dpToPx(float scale) {
        return (int) (scale * activity.getResources().getDisplayMetrics().density);
    }

    public static int createEditBox(int left, int top, int width, int height, float scale) {
        int key = nextKey++;
        activity.runOnUiThread(new EditFieldCreateTask(scale, left, top, width, height, key));
        return key;
    }

    public static void setPlaceHolderText(int key, String text) {
        activity.runOnUiThread(new HintUpdateTask(key, text));
    }

    public static void setPlaceHolderTextColor(int key, int alpha, int red, int green, int blue) {
        activity.runOnUiThread(new HintColorTask(key, alpha, red, green, blue));
    }

    public static void setMaxLength(int key, int maxLength) {
        activity.runOnUiThread(new IndexedCallTask(key, maxLength));
    }

    public static void openKeyboard(int key) {
        activity.runOnUiThread(new IndexTask(key));
    }

    /** Shows the edit box and gives it the keyboard. */
    static void handleIndex(int key) {
        HintEditText editText = viewMap.get(key);
        if (editText != null) {
            editText.setVisibility(View.VISIBLE);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }

    /** The Enter key of a single-line box closes the keyboard; the box loses focus to the GL view. */
    static void onEnterKey(int key) {
        HintEditText editText = viewMap.get(key);
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            activity.getInputHost().requestFocus();
        }
    }

    static native void releaseView(int key);

    static native void onTextChanged(int key, String text);

    static native void onEditEnd(int key, String text);
}
