/*
 * FocusLossTask under another name; the constructor just passes its owner on.
 */
package renveRex.feaInitialize.softClie;

class AudioDuckTask extends FocusLossTask {
    AudioDuckTask(AudioFocusListener owner) {
        super(owner);
    }
}
