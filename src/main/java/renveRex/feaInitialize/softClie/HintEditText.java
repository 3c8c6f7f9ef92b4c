package renveRex.feaInitialize.softClie;

import android.content.Context;
import android.widget.EditText;

/**
 * The hidden edit box that takes the soft keyboard's text for the GL view.
 */
public class HintEditText extends EditText {
    public HintEditText(Context context) {
        super(context);
    }
}
