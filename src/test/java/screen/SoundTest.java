/*
 * Tests SoundPlayer.playSound with Robolectric's ShadowSoundPool wrapped around the pool that
 * deduCommunication.getSoundPool() returns. An effect asked for before its sample is loaded plays
 * nothing at first. It plays once notifyPathLoaded reports that the load succeeded.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import renveRex.feaInitialize.softClie.SoundPlayer;
import renveRex.feaInitialize.softClie.deduCommunication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

/** The engine's sound effects: an effect asked for before its sample is loaded plays when the load completes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SoundTest {
    @Test
    public void effectPlaysWhenItsSampleIsLoaded() {
        // 0 is returned while the sample is still loading, since nothing could play yet.
        assertEquals(0, SoundPlayer.playSound("sfx/hit.ogg", false, 1f, 1f));
        ShadowSoundPool pool = shadowOf(deduCommunication.getSoundPool());
        assertFalse(pool.wasPathPlayed("sfx/hit.ogg"));
        pool.notifyPathLoaded("sfx/hit.ogg", true);
        assertTrue(pool.wasPathPlayed("sfx/hit.ogg"));
    }

    @Test
    public void effectAskedAgainWhileItsSampleLoadsStillPlaysOnceLoaded() {
        SoundPlayer.playSound("sfx/jump.ogg", false, 1f, 1f);
        SoundPlayer.playSound("sfx/jump.ogg", false, 1f, 1f);
        ShadowSoundPool pool = shadowOf(deduCommunication.getSoundPool());
        // Only plays that happen after the load count: the repeated request must not have dropped
        // the play that was pending.
        pool.clearPlayed();
        pool.notifyPathLoaded("sfx/jump.ogg", true);
        assertTrue(pool.wasPathPlayed("sfx/jump.ogg"));
    }
}
