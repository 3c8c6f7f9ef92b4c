package renveRex.feaInitialize.softClie;

/**
 * AUDIOFOCUS_LOSS: tells the engine on the GL thread and marks the audio inactive.
 */
class AudioLossTask implements Runnable {
    final AudioFocusListener owner;

    AudioLossTask(AudioFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        reSetterHand.primeDiBa(1);
        bitSeGl.setActive(false);
    }
}
