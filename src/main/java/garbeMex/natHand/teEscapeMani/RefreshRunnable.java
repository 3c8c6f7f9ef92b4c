package garbeMex.natHand.teEscapeMani;

class RefreshRunnable implements Runnable {
    final MainActivity owner;

    RefreshRunnable(MainActivity activity) {
        owner = activity;
    }
    @Override
    public void run() {
        owner.shutdownServices();
    }
}
