package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.exportDebPattern.evenIt;

class PrimaryTask implements Runnable {
    final MainActivity activity;

    PrimaryTask(MainActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        evenIt.resumeAll();
    }
}
