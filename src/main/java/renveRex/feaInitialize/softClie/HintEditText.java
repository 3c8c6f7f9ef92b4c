package renveRex.feaInitialize.softClie;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.widget.EditText;

/**
 * The hidden edit box that takes the soft keyboard's text for the GL view.
 */
public class HintEditText extends EditText {
    int minLength;
    int gravityMode;
    float indent;
    boolean dirty;
    int focusState;

    public HintEditText(Context context) {
        super(context);
    }

    void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /** 0 left, 1 centre, 2 right. */
    void setGravityMode(int mode) {
        this.gravityMode = mode;
        int horizontal = mode == 1 ? Gravity.CENTER_HORIZONTAL : mode == 2 ? Gravity.RIGHT : Gravity.LEFT;
        setGravity(horizontal | Gravity.CENTER_VERTICAL);
    }

    void setIndent(float indent) {
        this.indent = indent;
    }

    /** Marks the next text change as made by the program, not by the user. */
    void setDirty(Boolean dirty) {
        this.dirty = dirty;
    }
}
