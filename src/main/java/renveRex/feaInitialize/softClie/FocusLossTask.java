/*
 * When run, calls reSetterHand.primeDiBa with 3 and then sets bitSeGl inactive, in that order.
 */
package renveRex.feaInitialize.softClie;

class FocusLossTask implements Runnable {
    final AudioFocusListener owner;

    FocusLossTask(AudioFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        reSetterHand.primeDiBa(3);
        bitSeGl.setActive(false);
    }
}
