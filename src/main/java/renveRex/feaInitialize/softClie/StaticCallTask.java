/*
 * When run, calls the static InputPanel.dispatchStatic with the stored name.
 */
package renveRex.feaInitialize.softClie;

class StaticCallTask implements Runnable {
    final InputPanel owner;
    final String name;

    StaticCallTask(InputPanel panel, String str) {
        this.owner = panel;
        this.name = str;
    }

    @Override
    public void run() {
        InputPanel.dispatchStatic(name);
    }
}
