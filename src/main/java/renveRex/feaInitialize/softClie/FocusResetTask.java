/*
 * Posted on focus gain: it sets the field's focusState to zero, then calls
 * ServiceHelper.releaseView with the key of the task that created the field.
 */
package renveRex.feaInitialize.softClie;

class FocusResetTask implements Runnable {
    final EditFocusListener owner;

    FocusResetTask(EditFocusListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        owner.field.focusState = 0;
        ServiceHelper.releaseView(owner.parent.key);
    }
}
