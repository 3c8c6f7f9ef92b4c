package garbeMex.natHand.teEscapeMani;

/** Tells the engine, on its own thread, that the billing service is connected. */
class ConnectedCallback implements Runnable {

    final BillingPurchaseListener host;

    ConnectedCallback(BillingPurchaseListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        progPaleSear.benefitComposition();
    }
}
