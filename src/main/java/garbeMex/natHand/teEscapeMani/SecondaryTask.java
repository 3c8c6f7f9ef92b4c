package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.exportDebPattern.evenIt;

class SecondaryTask implements Runnable {
    final MainActivity activity;

    SecondaryTask(MainActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        evenIt.suspendAll();
    }
}
