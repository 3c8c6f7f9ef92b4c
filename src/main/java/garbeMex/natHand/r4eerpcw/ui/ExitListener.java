package garbeMex.natHand.r4eerpcw.ui;

/** Told when AppActivityStack exits the app (notifyListeners). */
public interface ExitListener {
    void onExit();
}
