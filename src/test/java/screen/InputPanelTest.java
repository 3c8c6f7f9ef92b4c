package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import renveRex.feaInitialize.softClie.InputPanel;
import renveRex.feaInitialize.softClie.bitSeGl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screen's input panel: opened by the engine, its sent text handed back on the GL thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InputPanelTest {
    @Test
    public void sentTextReachesTheEngineAndThePanelCloses() {
        GameScreenHost screen = Robolectric.buildActivity(GameScreenHost.class).get();
        bitSeGl.init(screen);
        RelativeLayout overlay = new RelativeLayout(screen);
        new InputPanel(screen, overlay); // as the screen's views task makes it

        InputPanel.showKeyboard("hello", 20, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout bar = (LinearLayout) overlay.getChildAt(0);
        assertEquals("hello", ((EditText) bar.getChildAt(0)).getText().toString());

        bar.getChildAt(1).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(1, screen.glThread.size());
        // The engine's input callback is native: without the library the GL task stops there.
        assertThrows(UnsatisfiedLinkError.class, () -> screen.glThread.get(0).run());
    }
}
