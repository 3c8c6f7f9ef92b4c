package garbeMex.natHand.teEscapeMani;

/** Tells the engine, on its own thread, that a restored purchase has been handed over. */
class BackupTask implements Runnable {

    @Override
    public void run() {
        progPaleSear.baPersIma();
    }
}
