package garbeMex.natHand.teEscapeMani;

class InitBillingTask implements Runnable {

    final MainActivity target;

    InitBillingTask(MainActivity mainActivity) {
        target = mainActivity;
    }

    @Override
    public void run() {
        target.initBilling();
    }
}
