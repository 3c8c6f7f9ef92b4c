/*
 * Drives facGuaMec's static builder calls, clicks the shown dialog's buttons and inspects the
 * tasks queued for the engine. setUp routes SplashOverlay's callback into a plain list. Each
 * engine-thread task can then be taken off, checked by reflection for its result id and button
 * code, and run until it stops at native code. A second test builds the confirm dialog by
 * reflection and records which DialogCallback method each button reaches.
 */
package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import garbeMex.cursConsoleData.deviceInfo.CallbackExecutor;
import garbeMex.cursConsoleData.deviceInfo.DialogCallback;
import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.cursConsoleData.deviceInfo.facGuaMec;
import garbeMex.cursConsoleData.deviceInfo.pareOp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The engine's dialog builder (facGuaMec) and the app-icon confirm dialog (AlertDialogShower). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogTest {
    private Activity activity;
    /**
     * The engine's thread. Tasks handed to SplashOverlay's callback pile up here and run only when
     * a test takes them off.
     */
    private final List<Runnable> engineQueue = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        pareOp.initialize(activity);
        SplashOverlay.setActivity(activity);
        SplashOverlay.setCallback((CallbackExecutor) engineQueue::add);
    }

    /** Builds the dialog as the engine does, under result id 7, and returns it shown. */
    private AlertDialog buildAndShow() {
        // Result id 7 is what reportedCode() later checks each button task carries as firstValue.
        facGuaMec.booleanModemMutable(7);
        engineQueue.remove(0).run(); // the mode is set on the engine's thread
        facGuaMec.overloadedEffiFaci("Title");
        facGuaMec.distributedFuncForm("Message");
        facGuaMec.optionRecoInner("Yes");
        facGuaMec.robCove("Later");
        facGuaMec.atInterpreter("No");
        facGuaMec.equivalenceBooInterpreter("typed");
        // binaryCommand shows the dialog built by the calls before it, so it comes last.
        // getLatestDialog then returns that dialog.
        facGuaMec.binaryCommand();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** The code the last button reported to the engine: native hyperlinkFormLev(id, code). */
    private int reportedCode() {
        // Button clicks post their work to the main looper, and idling it moves the report onto
        // engineQueue.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Exactly one task per click, so a second report from the same button would fail here.
        assertEquals(1, engineQueue.size());
        Runnable task = engineQueue.remove(0);
        assertEquals(7, Fields.get(task.getClass(), task, "firstValue"));
        // Running the task must end in UnsatisfiedLinkError. secondValue, read afterwards, is the
        // button code.
        assertThrows(UnsatisfiedLinkError.class, task::run);
        return (Integer) Fields.get(task.getClass(), task, "secondValue");
    }

    @Test
    public void buildsTheDialogWithTitleMessageAndInput() {
        AlertDialog dialog = buildAndShow();
        assertTrue(dialog.isShowing());
        ShadowAlertDialog shadow = org.robolectric.Shadows.shadowOf(dialog);
        assertEquals("Title", shadow.getTitle().toString());
        assertEquals("Message", shadow.getMessage().toString());
        assertEquals("typed", facGuaMec.endHyperlinkProc());
    }

    @Test
    public void buttonResultCodes() {
        // Each check builds a fresh dialog, so one button's report cannot leak into the next
        // check.
        buildAndShow().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, reportedCode());
        buildAndShow().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(1, reportedCode());
        buildAndShow().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, reportedCode());
        // Cancelling without a button reports 2, the same code as the negative button.
        buildAndShow().cancel();
        assertEquals(2, reportedCode());
    }

    @Test
    public void confirmDialogReportsToTheRegisteredCallback() {
        List<String> heard = new ArrayList<>();
        // Each callback records a label. The final assert shows binaryCommand runs when the dialog
        // is shown, onCancelled on the negative button and onDeclined on the positive one.
        pareOp.setEventListener(new DialogCallback() {
            @Override public void binaryCommand() { heard.add("shown"); }
            @Override public void onDeclined() { heard.add("positive"); }
            @Override public void onCancelled() { heard.add("negative"); }
        });
        // AlertDialogShower is not public, so it is built through its no-argument constructor by
        // reflection and run directly as a Runnable.
        Runnable shower = (Runnable) Fields.create("garbeMex.cursConsoleData.deviceInfo.AlertDialogShower");
        shower.run();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Shown a second time so that the positive button is clicked on a new dialog.
        shower.run();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("shown", "negative", "shown", "positive"), heard);
    }
}
