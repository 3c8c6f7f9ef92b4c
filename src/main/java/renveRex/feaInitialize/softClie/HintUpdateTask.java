/*
 * Sets the hint of the HintEditText registered under a view id in apDe.editTexts, and does nothing
 * when the lookup returns null.
 */
package renveRex.feaInitialize.softClie;

import android.widget.TextView;

class HintUpdateTask implements Runnable {
    final String hint;
    final int viewId;

    HintUpdateTask(int viewId, String hint) {
        this.viewId = viewId;
        this.hint = hint;
    }

    @Override
    public void run() {
        TextView view = (HintEditText) apDe.editTexts.get(viewId);
        if (view != null) {
            view.setHint(hint);
        }
    }
}
