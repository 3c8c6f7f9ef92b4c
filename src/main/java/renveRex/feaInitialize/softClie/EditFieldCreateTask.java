/*
 * Builds a hidden single-line HintEditText, places it in ServiceHelper.rootLayout at the given
 * pixel margins and size, and registers it in ServiceHelper.viewMap under key. Its text, focus,
 * key and editor listeners each receive this task, which lets them read its key and indent. Tasks
 * such as HintColorTask later look the field up by that key.
 */
package renveRex.feaInitialize.softClie;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class EditFieldCreateTask implements Runnable {
    final float indent;
    final int leftMargin;
    final int topMargin;
    final int width;
    final int height;
    final int key;

    EditFieldCreateTask(float indent, int leftMargin, int topMargin, int width, int height, int key) {
        this.indent = indent;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.width = width;
        this.height = height;
        this.key = key;
    }

    @Override
    public void run() {
        HintEditText hintEditText = new HintEditText(ServiceHelper.activity);
        hintEditText.setFocusable(true);
        hintEditText.setFocusableInTouchMode(true);
        hintEditText.setMinLength(5);
        hintEditText.setMaxLength(6);
        hintEditText.setGravityMode(0);
        hintEditText.setHintTextColor(-7829368);
        // The field starts GONE with a transparent background and white text (-1); the hint color
        // -7829368 is opaque gray, 0xFF888888.
        hintEditText.setVisibility(View.GONE);
        hintEditText.setBackgroundColor(0);
        hintEditText.setTextColor(-1);
        hintEditText.setSingleLine();
        hintEditText.setIndent(indent);
        // The left padding is indent converted from dp to pixels, so the text starts after the
        // indent.
        hintEditText.setPadding(ServiceHelper.dpToPx(indent), 0, 0, 0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        params.width = width;
        params.height = height;
        // Gravity 51 is TOP|LEFT (48|3), so both margins count from the parent's top-left corner.
        params.gravity = 51;
        ServiceHelper.rootLayout.addView(hintEditText, params);
        // The tag starts as FALSE; EditFocusListener sets it to TRUE on the first focus change.
        hintEditText.setTag(Boolean.FALSE);
        hintEditText.addTextChangedListener(new InputWatcher(this, hintEditText));
        hintEditText.setOnFocusChangeListener(new EditFocusListener(this, hintEditText));
        hintEditText.setOnKeyListener(new EnterKeyListener(this, hintEditText));
        hintEditText.setOnEditorActionListener(new EditorActionListener(this, hintEditText));
        ServiceHelper.viewMap.put(Integer.valueOf(key), hintEditText);
    }
}
