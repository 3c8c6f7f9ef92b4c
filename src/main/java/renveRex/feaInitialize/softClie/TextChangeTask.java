/*
 * Forwards an edited field's current text to apDe.onTextChanged under the key of the watcher's
 * task.
 */
package renveRex.feaInitialize.softClie;

import android.text.Editable;

import garbeMex.natHand.crypto.AdLogger;

class TextChangeTask implements Runnable {
    final Editable text;
    final InputWatcher owner;

    TextChangeTask(InputWatcher owner, Editable text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        // An IndexOutOfBoundsException from the callback is logged as a warning under apDe.tag
        // instead of propagating to the thread running the task.
        try {
            apDe.onTextChanged(owner.task.key, text.toString());
        } catch (IndexOutOfBoundsException e) {
            AdLogger.logWarning(apDe.tag, e.getMessage());
        }
    }
}
