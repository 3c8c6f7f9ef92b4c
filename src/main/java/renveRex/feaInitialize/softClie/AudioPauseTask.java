package renveRex.feaInitialize.softClie;

/**
 * AUDIOFOCUS_LOSS_TRANSIENT: tells the engine on the GL thread and marks the audio inactive.
 */
class AudioPauseTask implements Runnable {
    final AudioFocusListener owner;

    AudioPauseTask(AudioFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        reSetterHand.primeDiBa(2);
        bitSeGl.setActive(false);
    }
}
