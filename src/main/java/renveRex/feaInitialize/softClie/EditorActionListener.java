/*
 * On the Done action, focus moves to the input host of ServiceHelper.activity; other actions
 * change nothing.
 */
package renveRex.feaInitialize.softClie;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's Done action gives the focus back to the GL view. */
class EditorActionListener implements TextView.OnEditorActionListener {
    final EditFieldCreateTask task;
    final HintEditText field;

    EditorActionListener(EditFieldCreateTask task, HintEditText field) {
        this.task = task;
        this.field = field;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ServiceHelper.activity.getInputHost().requestFocus();
        }
        // Returns false in every case, so the framework still carries out its default handling of
        // the action.
        return false;
    }
}
