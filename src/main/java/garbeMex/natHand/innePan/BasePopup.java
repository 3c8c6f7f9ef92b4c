/*
 * Abstract base for popup handlers driven by activity lifecycle, giving empty defaults for most
 * LifecycleHandler callbacks and leaving attachContext, check and onActivityDestroyed to
 * subclasses. showPopup inflates the popup layout, keeps one PopupWindow in a field across calls
 * and anchors it, centred, on a full-screen RelativeLayout added to the activity. The two click
 * handlers share popupWindow with showPopup: they dismiss it and null the field, so the next
 * showPopup builds a fresh window. isReady defers to DebugGate.
 */
package garbeMex.natHand.innePan;

import app.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import garbeMex.natHand.core.logging.DebugGate;
import garbeMex.natHand.core.logging.LifecycleHandler;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

public abstract class BasePopup implements LifecycleHandler {
    private static final String logTag = "garbeMex.natHand.innePan.overloadCompositionGene";
    static final int DELAY_MILLIS = 4000;
    PopupWindow popupWindow;
    RelativeLayout popupContainer;

    public static native boolean dGC_ogMGSO1jNw2KapU(boolean z);

    public abstract void attachContext(Context context);

    public abstract void check(Activity activity, ResultCallback callback);

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityRestarted(Activity activity) {
    }

    public void onActivityReady(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onBackPressed(Activity activity) {
    }

    public void setEnabled(Context context, boolean z) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public abstract void onActivityDestroyed(Activity activity);

    public void reset() {
    }

    public void onActivityResult(Activity activity, int i, int i2, Intent intent) {
    }

    public static native void fM();

    public void onTrimMemory(int i) {
    }

    /**
     * The activity argument is ignored; only attachContext runs.
     */
    public void initWithContext(Context context, Activity activity) {
        attachContext(context);
    }

    public boolean isReady(Context context) {
        return DebugGate.isEnabled(context);
    }

    public void showPopup(final Activity activity) {
        String str = logTag;
        Logger.logVerbose(str, StringDecoder.decodeWithRandom((byte) -3, new byte[]{}, new byte[]{}));
        // A null activity is logged and nothing is shown.
        if (activity == null) {
            Logger.logError(str, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -3));
            return;
        }
        // The layout is inflated on every call, but when a window already exists this new view is
        // not used and the window keeps its earlier content.
        View inflate = activity.getLayoutInflater().inflate(R.layout.popup, null);
        // Both null checks test the same condition, so the click listeners are attached exactly to
        // the view that becomes a new window's content.
        if (this.popupWindow == null) {
            // Tapping the background or the button dismisses the popup
            ((RelativeLayout) inflate.findViewById(R.id.popup_background)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PopupWindow popupWindow4 = BasePopup.this.popupWindow;
                    if (popupWindow4 != null) {
                        popupWindow4.dismiss();
                        // Clearing the field makes the next showPopup inflate, wire and create a
                        // new window.
                        popupWindow = null;
                    }
                }
            });
            ((Button) inflate.findViewById(R.id.popup_close)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PopupWindow popupWindow2 = BasePopup.this.popupWindow;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                        popupWindow = null;
                    }
                }
            });
        }
        if (this.popupWindow == null) {
            // -2 is WRAP_CONTENT for width and height, and true makes the window focusable.
            this.popupWindow = new PopupWindow(inflate, -2, -2, true);
        }
        // A container is added once per activity and reused on later calls for that activity;
        // switching to another activity adds a new one there, because the anchor must belong to
        // the activity now shown.
        if (this.popupContainer == null || this.popupContainer.getContext() != activity) {
            // Full-screen container the popup is anchored to
            this.popupContainer = new RelativeLayout(activity);
            activity.addContentView(this.popupContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        this.popupWindow.setOutsideTouchable(false);
        // 17 is Gravity.CENTER, from CENTER_VERTICAL 16 plus CENTER_HORIZONTAL 1, with no offset.
        this.popupWindow.showAtLocation(this.popupContainer, 17, 0, 0);
    }

    public void release() {
        Logger.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) -3, new byte[]{}, new byte[]{}));
    }
}
