package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import renveRex.feaInitialize.softClie.GlRenderView;
import renveRex.feaInitialize.softClie.HintEditText;
import renveRex.feaInitialize.softClie.ServiceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The engine's edit box: created over the GL view, opened, and its text handed to the engine on the GL thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EditBoxTest {
    @Test
    public void editBoxIsShownAndItsTextReachesTheEngine() {
        GameScreenHost screen = Robolectric.buildActivity(GameScreenHost.class).get();
        screen.setupViews();
        screen.gl = new GlRenderView(screen);

        int key = ServiceHelper.createEditBox(10, 20, 300, 40, 1f);
        shadowOf(Looper.getMainLooper()).idle();
        HintEditText box = (HintEditText) screen.root().getChildAt(screen.root().getChildCount() - 1);
        assertEquals(View.GONE, box.getVisibility());

        ServiceHelper.openKeyboard(key);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, box.getVisibility());
        assertTrue(box.hasFocus());
        assertEquals(1, screen.glThread.size()); // the engine is told that editing began

        box.setText("abc");
        assertEquals(2, screen.glThread.size());
        // The engine's text callback is native: without the library the GL task stops there.
        assertThrows(UnsatisfiedLinkError.class, () -> screen.glThread.get(1).run());
    }
}
