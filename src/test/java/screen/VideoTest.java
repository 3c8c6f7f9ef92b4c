/*
 * Drives the engine's video helper, destroyRaiPart, as the engine would: it makes a widget, gives
 * it a file and starts it, then idles the main looper so that the posted UI work runs.
 * Robolectric's ShadowMediaPlayer gets the file's media info first, and its create listener
 * captures the player's shadow, so a test can fire a player error. Reports meant for the engine
 * show up as tasks in the screen's glThread list.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.view.View;

import renveRex.feaInitialize.softClie.destroyRaiPart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The engine's video helper: a video made, loaded and played through the screen's handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoTest {
    /**
     * A one-element array, so the create-listener lambda can store the shadow of the player it
     * makes.
     */
    private final ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
    /**
     * Widget index from createVideoWidget, passed to every later call on the same video.
     */
    private int index;

    private GameScreenHost loadVideo(GameScreenHost screen) {
        // Views are set up first; hiddenVideoLeavesTheScreen then takes the root's last child as
        // the video view.
        screen.setupViews();
        // Duration 1000 ms and preparation delay 0. Without this media info the shadow player does
        // not accept the source, which is the path videoThatCannotBeOpenedIsReportedToTheEngine
        // takes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/intro.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Registered before setVideoUrl, so it sees the player that call creates.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        index = destroyRaiPart.createVideoWidget();
        destroyRaiPart.setVideoUrl(index, 0, "/sdcard/intro.mp4");
        destroyRaiPart.startVideo(index);
        // The helper's calls are posted to the main thread and take effect only once the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void videoPlaysAndItsEventReachesTheEngine() {
        GameScreenHost screen = loadVideo(Robolectric.buildActivity(GameScreenHost.class).get());
        // Loading and starting together queue exactly one event for the engine.
        assertEquals(1, screen.glThread.size());
        // The engine's video callback is native: without the library the GL task stops there.
        assertThrows(UnsatisfiedLinkError.class, () -> screen.glThread.get(0).run());
    }

    @Test
    public void hiddenVideoLeavesTheScreen() {
        GameScreenHost screen = loadVideo(Robolectric.buildActivity(GameScreenHost.class).get());
        // The view is taken before hiding, so the assertion checks the same view.
        View video = screen.root().getChildAt(screen.root().getChildCount() - 1);
        destroyRaiPart.hideVideo(index);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, video.getVisibility());
    }

    @Test
    public void videoThatCannotBeOpenedIsReportedToTheEngine() {
        GameScreenHost screen = Robolectric.buildActivity(GameScreenHost.class).get();
        screen.setupViews();
        // missing.mp4 has no media info, so opening it fails; one report is then queued for the
        // engine even without startVideo.
        destroyRaiPart.setVideoUrl(destroyRaiPart.createVideoWidget(), 0, "/sdcard/missing.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.glThread.size());
    }

    @Test
    public void playerErrorShowsTheErrorDialogWhoseTextsHaveHiddenNames() {
        ActivityController<GameScreenHost> controller = Robolectric.buildActivity(GameScreenHost.class);
        loadVideo(controller.get());
        controller.visible(); // the video's window is shown, so the error gets its dialog
        // Error what=1, extra=0. Building the error dialog's texts throws
        // Resources.NotFoundException, and that exception is what this test expects.
        assertThrows(Resources.NotFoundException.class, () -> player[0].invokeErrorListener(1, 0));
    }
}
