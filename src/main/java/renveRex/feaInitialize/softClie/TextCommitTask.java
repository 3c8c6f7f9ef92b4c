package renveRex.feaInitialize.softClie;

/** Hands the edit box's final text to the engine on the GL thread when the box loses focus. */
class TextCommitTask implements Runnable {
    final EditFocusListener owner;
    final String text;

    TextCommitTask(EditFocusListener owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        ServiceHelper.onEditEnd(owner.parent.key, text);
    }
}
