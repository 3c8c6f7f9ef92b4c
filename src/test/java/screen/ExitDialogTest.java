/*
 * Tests the exit confirmation dialog that SharedLock shows, and ActivityStack.exitApp, which runs
 * behind the dialog's positive button. Before each test, a SecurityManager is installed that turns
 * System.exit into an ExitCaught exception carrying the exit status. The process therefore
 * survives, and the test can check the status and then the state of the activity and the stack.
 * The previous manager is restored after each test. The negative button is expected only to close
 * the dialog.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import garbeMex.natHand.activity.ActivityStack;
import garbeMex.natHand.teEscapeMani.SharedLock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

/** The back key's exit dialog (SharedLock) and ActivityStack.exitApp behind its positive button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExitDialogTest {
    /**
     * Extends SecurityException, which checkExit may throw. Being unchecked, it passes up through
     * performClick or the looper idle to the test's catch block.
     */
    static class ExitCaught extends SecurityException {
        final int status;
        ExitCaught(int status) { this.status = status; }
    }

    /**
     * Kept so that restore can put back the manager that was in place before this test.
     */
    private SecurityManager saved;

    @Before
    @SuppressWarnings("removal")
    public void trapExit() {
        saved = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Grants every permission, so that only exit is trapped; the setSecurityManager call
            // in restore also depends on this.
            @Override public void checkPermission(Permission perm) { }
            // Throws instead of letting the JVM stop, carrying the status that exitApp passed.
            @Override public void checkExit(int status) { throw new ExitCaught(status); }
        });
    }

    @After
    @SuppressWarnings("removal")
    public void restore() {
        System.setSecurityManager(saved);
    }

    @Test
    public void confirmingTheExitDialogFinishesEveryActivityAndExits() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().pushActivity(screen);
        boolean[] cleaned = {false};
        // The listener records that ActivityStack called it on the way to exit.
        ActivityStack.getInstance().addListener(() -> cleaned[0] = true);

        SharedLock.getInstance().showConfirmDialog(screen);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        try {
            // The click handler may run directly or be posted, so the looper is idled too. fail is
            // reached only if no exit was attempted.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            fail("exitApp must end the process");
        } catch (ExitCaught e) {
            // The process list is looked up under a hidden service name (null here): exitApp ends with -1.
            assertEquals(-1, e.status);
        }
        // These checks run after the catch: before exiting, the activity was finished, the
        // listener was called and the stack was emptied.
        assertTrue(screen.isFinishing());
        assertTrue(cleaned[0]);
        assertEquals(0, ActivityStack.getInstance().getStackSize());
    }

    @Test
    public void cancellingOnlyClosesTheDialog() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SharedLock.getInstance().showConfirmDialog(screen);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancelling must not finish the activity beneath the dialog.
        assertFalse(screen.isFinishing());
    }
}
