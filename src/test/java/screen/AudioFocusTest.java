package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import garbeMex.cursConsoleData.deviceInfo.TaskExecutor;
import renveRex.feaInitialize.softClie.bitSeGl;
import renveRex.feaInitialize.softClie.reSetterHand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The game screen's audio focus: asked on resume, and its loss is handed to the engine on the GL thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioFocusTest {
    /** Plays the game screen's part: a TaskExecutor whose GL thread the test runs by hand. */
    public static class GlHost extends Activity implements TaskExecutor {
        final List<Runnable> glThread = new ArrayList<>();

        @Override
        public void execute(Runnable r) {
            glThread.add(r);
        }
    }

    @Test
    public void focusLossIsQueuedOnTheGlThreadAndReachesTheEngine() {
        GlHost host = Robolectric.buildActivity(GlHost.class).setup().get();
        bitSeGl.init(host);
        assertTrue(reSetterHand.reinitialize(host));

        AudioManager am = (AudioManager) host.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener listener = shadowOf(am).getLastAudioFocusRequest().listener;
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(1, host.glThread.size());
        // The engine's focus callback is native: without the library the GL task stops there.
        assertThrows(UnsatisfiedLinkError.class, () -> host.glThread.get(0).run());

        reSetterHand.cleanupStuff(host);
        assertEquals(listener, shadowOf(am).getLastAbandonedAudioFocusListener());
    }
}
