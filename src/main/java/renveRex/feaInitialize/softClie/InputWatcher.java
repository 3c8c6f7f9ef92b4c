package renveRex.feaInitialize.softClie;

import android.text.Editable;
import android.text.TextWatcher;

/** Hands the edit box's text to the engine on the GL thread while the user edits it. */
class InputWatcher implements TextWatcher {
    final EditFieldCreateTask task;
    final HintEditText field;

    InputWatcher(EditFieldCreateTask task, HintEditText field) {
        this.task = task;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!field.dirty && Boolean.TRUE.equals(field.getTag())) {
            ServiceHelper.activity.post(new TextChangeTask(this, s));
        }
        field.setDirty(Boolean.FALSE);
    }
}
