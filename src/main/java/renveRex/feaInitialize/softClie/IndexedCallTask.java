package renveRex.feaInitialize.softClie;

class IndexedCallTask implements Runnable {
    final int key;
    final int value;

    IndexedCallTask(int i, int i2) {
        this.key = i;
        this.value = i2;
    }

    @Override
    public void run() {
        HintEditText hintEditText = (HintEditText) ServiceHelper.viewMap.get(key);
        if (hintEditText != null) {
            hintEditText.setMaxLength(value);
        }
    }
}
