/*
 * Shows each popup version on a Robolectric activity, clicks its close or retry button, and checks
 * that the PopupWindow behind it closes. The private popupWindow field is read by reflection: from
 * BasePopup for the first version and from PopupBase for PopupDelegate. The last test shows the
 * shared PopupDelegate again on a fresh activity after the first activity has been destroyed, and
 * checks that it opens there.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.R;
import garbeMex.natHand.innePan.BasePopup;
import garbeMex.natHand.innePan.PopupDelegate;
import garbeMex.natHand.innePan.ResultCallback;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The two popup versions: shown from their layouts, closed by their buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PopupTest {

    /**
     * owner must be the class that declares popupWindow, since getDeclaredField does not search
     * superclasses. For BasePopup the field reads null once its close button has run.
     */
    private static PopupWindow window(Object popup, Class<?> owner) throws Exception {
        Field f = owner.getDeclaredField("popupWindow");
        f.setAccessible(true);
        return (PopupWindow) f.get(popup);
    }

    private static Activity activity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        return activity;
    }

    @Test
    public void basePopupShowsAndClosesOnItsButton() throws Exception {
        // Empty bodies for the methods this test never reaches; only showPopup and the close
        // button are exercised.
        BasePopup popup = new BasePopup() {
            public void attachContext(Context context) {
            }

            public void check(Activity activity, ResultCallback callback) {
            }

            public void onActivityAttached(Activity activity) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        };
        popup.showPopup(activity());
        PopupWindow shown = window(popup, BasePopup.class);
        assertTrue(shown.isShowing());
        shown.getContentView().findViewById(R.id.popup_close).performClick();
        assertFalse(shown.isShowing());
        // Closing also clears the field, so a second read gives null.
        assertTrue(window(popup, BasePopup.class) == null);
    }

    @Test
    public void popupDialogClosesOnRetry() throws Exception {
        // getInstance hands back the shared delegate, which the last test uses too.
        PopupDelegate popup = PopupDelegate.getInstance();
        popup.showPopup(activity());
        PopupWindow shown = window(popup, garbeMex.natHand.innePan.PopupBase.class);
        assertTrue(shown.isShowing());
        // retry_button comes from resources.R, while popup_close comes from app.R.
        shown.getContentView().findViewById(resources.R.id.retry_button).performClick();
        assertFalse(shown.isShowing());
        // answer starts as true, so reading false afterwards shows the callback ran, and ran with
        // false, before show returned; show gets a null activity here.
        final boolean[] answer = {true};
        popup.show(null, new garbeMex.natHand.innePan.PopupCallback() {
            public void onResult(boolean success) {
                answer[0] = success;
            }
        });
        assertFalse(answer[0]);
    }

    @Test
    public void popupShownAgainAfterItsScreenWasDestroyedOpensOnTheNewScreen() throws Exception {
        PopupDelegate popup = PopupDelegate.getInstance();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        popup.showPopup(first.get());
        // Closed before its activity is torn down, so the next showPopup starts with no window
        // open.
        window(popup, garbeMex.natHand.innePan.PopupBase.class).getContentView()
                .findViewById(resources.R.id.retry_button).performClick();
        // Pause, stop, destroy: the first activity goes through the full teardown before the popup
        // is shown again.
        first.pause().stop().destroy();

        Activity second = activity();
        popup.showPopup(second);
        assertTrue(window(popup, garbeMex.natHand.innePan.PopupBase.class).isShowing());
        assertEquals(1, ((ViewGroup) second.findViewById(android.R.id.content)).getChildCount());
        // Closes the window, so the shared delegate does not leave it open.
        window(popup, garbeMex.natHand.innePan.PopupBase.class).getContentView()
                .findViewById(resources.R.id.retry_button).performClick();
    }
}
