package garbeMex.natHand.r4eerpcw.ui;

/** Holds the single AppActivityStack. */
class AppActivityStackHolder {
    static final AppActivityStack INSTANCE = new AppActivityStack();

    private AppActivityStackHolder() {
    }
}
