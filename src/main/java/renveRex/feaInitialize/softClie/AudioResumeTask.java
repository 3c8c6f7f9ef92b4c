/*
 * Runs after audio focus is regained: it calls ResetHandler.reset with 0 first, then marks audio
 * focus as held on HostActivity.
 */
package renveRex.feaInitialize.softClie;

class AudioResumeTask implements Runnable {
    final AudioFocusListener owner;

    AudioResumeTask(AudioFocusListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        ResetHandler.reset(0);
        HostActivity.setAudioFocus(true);
    }
}
