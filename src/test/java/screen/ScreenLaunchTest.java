package screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import app.consent.ConsentStore;
import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.cursConsoleData.firOv.taskrunner.TaskScheduler;
import garbeMex.natHand.teEscapeMani.ConnectionState;
import renveRex.feaInitialize.softClie.BinaryCommandMessage;
import renveRex.feaInitialize.softClie.DialogHandler;
import renveRex.feaInitialize.softClie.bitSeGl;
import renveRex.feaInitialize.softClie.callbackEquivalentSplitter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/**
 * The game screen ConnectionState, launched as the manifest resolves SplashActivity's intent.
 * Needs the classes of the other areas (SplashOverlay/AppState, serverPair, evenIt, deferOver,
 * progPaleSear, SessionManager/SessionTracker, BaseAdLoader, TenjinTracker): move it into
 * src/test/java/screen once they are merged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScreenLaunchTest {
    private ActivityController<ConnectionState> controller;

    @Before
    public void setUp() {
        TaskScheduler.getInstance().reset();
        Intent intent = new Intent("com.turf.warzone");
        controller = Robolectric.buildActivity(ConnectionState.class, intent);
    }

    @After
    public void tearDown() {
        TaskScheduler.getInstance().reset();
    }

    /** onCreate runs until the orientation helper asks for the sensor service under a hidden name (null). */
    @Test
    public void launchStopsAtTheHiddenSensorServiceName() {
        NullPointerException e = assertThrows(NullPointerException.class, controller::create);
        assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getMethodName().equals("initialize")
                && f.getClassName().endsWith("orientation.conLite.OrientationManager")));
        assertTrue(TaskScheduler.isQueueEmpty()); // the startup runnable and the views come after it
    }

    /** The tasks the screen queues at start run in order through SetupTask to the consent bridge. */
    @Test
    public void startTasksReachTheConsentBridge() {
        ConnectionState screen = controller.get();
        ConsentStore.setListener(null);
        screen.scheduleTasks();
        assertFalse(TaskScheduler.isReady());
        TaskScheduler.getInstance().start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TaskScheduler.isReady());

        bitSeGl.init(screen);
        // dataStEx.init set the consent listener: an event now goes to the engine's native side.
        assertThrows(UnsatisfiedLinkError.class, () -> ConsentStore.notifyListener("e", 1, "v"));
    }

    /** The back key shows the exit confirmation and lets the key through. */
    @Test
    public void backKeyShowsTheExitDialog() {
        ConnectionState screen = controller.get();
        assertFalse(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    /** A second copy that is not the task root closes at once and leaves the running screen in charge. */
    @Test
    public void secondCopyThatIsNotTheTaskRootLeavesTheScreenAlone() {
        ConnectionState copy = controller.get();
        shadowOf(copy).setIsTaskRoot(false);
        controller.create();
        assertTrue(copy.isFinishing());
        assertNotSame(copy, callbackEquivalentSplitter.getContext());
        assertNotSame(copy, SplashOverlay.getActivity());
        assertTrue(TaskScheduler.isQueueEmpty());
    }

    /** A dialog that the engine asks for after its screen was destroyed is dropped. */
    @Test
    public void engineDialogForADestroyedScreenIsDropped() {
        ActivityController<GameScreenHost> gone = Robolectric.buildActivity(GameScreenHost.class);
        shadowOf(gone.get()).setIsTaskRoot(false);
        gone.create().destroy();
        DialogHandler handler = new DialogHandler(gone.get());
        handler.handleMessage(Message.obtain(handler, DialogHandler.WHAT_SHOW_DIALOG, new BinaryCommandMessage("t", "m")));
        assertNull(ShadowAlertDialog.getLatestDialog());
    }
}
