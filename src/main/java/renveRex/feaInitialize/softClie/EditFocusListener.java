/*
 * Reacts to focus changes on a field built by EditFieldCreateTask. On gaining focus it posts a
 * FocusResetTask, moves the cursor to the end and turns editing mode on. On losing focus it hides
 * the field, posts its text for commit and turns editing mode off.
 */
package renveRex.feaInitialize.softClie;

import android.view.View;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

class EditFocusListener implements View.OnFocusChangeListener {
    final EditFieldCreateTask parent;
    final HintEditText field;

    EditFocusListener(EditFieldCreateTask createTask, HintEditText editText) {
        this.parent = createTask;
        this.field = editText;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        // Runs on both gain and loss: it marks the field as having had focus and clears its dirty
        // flag.
        field.setTag(Boolean.TRUE);
        field.setDirty(Boolean.FALSE);

        if (z) {
            ServiceHelper.activity.post(new FocusResetTask(this));

            HintEditText hintEditText = field;
            hintEditText.setSelection(hintEditText.getText().length());

            ServiceHelper.rootLayout.setEditing(true);
            ServiceHelper.activity.getInputHost().setInputActive(true);
            FileLogger.logInfo(ServiceHelper.logTag, StringDecoder.decode(new byte[]{}, (byte) 127, new byte[]{}));
        } else {
            field.setVisibility(View.GONE);
            // The text is copied here, so the posted TextCommitTask gets the value from the moment
            // focus was lost.
            String currentText = new String(field.getText().toString());
            ServiceHelper.activity.post(new TextCommitTask(this, currentText));
            ServiceHelper.activity.onEditFinished();
            ServiceHelper.rootLayout.setEditing(false);
            FileLogger.logInfo(ServiceHelper.logTag, StringDecoder.decode((byte) 127, new byte[]{}, new byte[]{}));
        }
    }
}
