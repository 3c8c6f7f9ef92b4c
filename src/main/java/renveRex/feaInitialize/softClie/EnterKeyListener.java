/*
 * Turns an Enter key-down in a single-line HintEditText into an apDe.onEnterKey call with the
 * task's key, and consumes that event.
 */
package renveRex.feaInitialize.softClie;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {
    final HintEditText input;
    final EditFieldCreateTask target;

    EnterKeyListener(EditFieldCreateTask target, HintEditText input) {
        this.target = target;
        this.input = input;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            // Multi-line fields keep Enter for newlines: returning false there lets the view
            // handle the key as usual, and key-up events are never consumed.
            if ((input.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
                apDe.onEnterKey(target.key);
                return true;
            }
        }
        return false;
    }
}
