/*
 * Submits the panel's input text on a click, then hides the panel unless its keepOpen flag is set.
 */
package renveRex.feaInitialize.softClie;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final InputPanel panel;

    SendClickListener(InputPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        this.panel.submit(this.panel.inputField.getText().toString());
        if (!this.panel.keepOpen) this.panel.hide();
    }
}
