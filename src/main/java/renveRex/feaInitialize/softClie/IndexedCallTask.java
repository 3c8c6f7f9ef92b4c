/*
 * Replaces the maximum length of the field registered under key with value, and does nothing if
 * there is no such field; creation starts it at 6.
 */
package renveRex.feaInitialize.softClie;

class IndexedCallTask implements Runnable {
    final int key;
    final int value;

    IndexedCallTask(int key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        HintEditText hintEditText = (HintEditText) ServiceHelper.viewMap.get(key);
        if (hintEditText != null) {
            hintEditText.setMaxLength(value);
        }
    }
}
