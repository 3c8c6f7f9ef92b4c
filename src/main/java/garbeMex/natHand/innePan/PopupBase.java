/*
 * Abstract base for a popup that also listens to activity lifecycle events; every lifecycle hook
 * here is an empty default that subclasses can override. showPopup inflates a dialog layout, wraps
 * it in a focusable PopupWindow and shows it centred over a full-size RelativeLayout added to the
 * activity's content. The popupWindow and container fields carry state between calls: the window
 * field is cleared when the user closes it, and the container is reused while it belongs to the
 * same activity. init only forwards the context to the subclass's attachContext.
 */
package garbeMex.natHand.innePan;

import resources.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import garbeMex.natHand.crypto.ActivityListener;
import garbeMex.natHand.crypto.DeviceUtils;
import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

public abstract class PopupBase implements ActivityListener {
    
    /**
     * Null before the first show and after either button closes the popup; showPopup then builds a
     * new window.
     */
    PopupWindow popupWindow;
    /**
     * Full-screen overlay that the popup is anchored to; it is kept only while its context is the
     * current activity.
     */
    RelativeLayout container;
    private static final String TAG = "garbeMex.natHand.innePan.overloadCompositionGene";
    static final int DELAY_MS = 4000;
    
    public static native boolean dGC_ogMGSO1jNw2KapU(boolean enforce);
    
    public static native void fM();
    
    public abstract void attachContext(Context context);
    
    public abstract void show(Activity activity, PopupCallback callback);
    
    public abstract void dismiss(Activity activity);
    
    @Override
    public void onCreate(Activity activity) {
    
    }
    
    @Override
    public void onStart(Activity activity) {
    
    }
    
    @Override
    public void onVisibilityChanged(Context context, boolean visible) {
    
    }
    
    @Override
    public void onResume(Activity activity) {
    
    }
    
    public void showPopup(Activity activity) {
        FileLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, (byte) 143, new byte[]{}));
        // A null activity is logged as an error, and nothing is shown.
        if (activity == null) {
            FileLogger.logError(TAG, StringDecoder.decode(new byte[]{},
                    (byte) 143, new byte[]{}));
            return;
        }
        LayoutInflater inflater = activity.getLayoutInflater();
        // A view is inflated on every call, but it only ends up on screen when a new window is
        // created below.
        View popupView = inflater.inflate(R.layout.popup_dialog, null);
        if (popupWindow == null) {
            // The close area and the retry button behave the same way: each dismisses the window
            // and clears the field.
            RelativeLayout closePopupWindow = popupView.findViewById(R.id.close_area);
            closePopupWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
            Button retry = popupView.findViewById(R.id.retry_button);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
        }
        // A dismissed popup is recreated even when the container already exists
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // A new overlay is added when none exists yet or when the stored one was created for a
        // different activity.
        if (container == null || container.getContext() != activity) {
            container = new RelativeLayout(activity);
            activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The window is focusable (the true argument when it was built), and taps outside it do
        // not dismiss it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
    }
    
    public void reportStatus() {
        FileLogger.logWarning(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}, (byte) 143));
    }
    
    @Override
    public void onPause(Activity activity) {
    
    }
    
    @Override
    public void onStop() {
    
    }
    
    @Override
    public void onLevel(int level) {
    
    }
    
    @Override
    public void onRestart(Activity activity) {
    
    }
    
    @Override
    public void onActivityResult(Activity activity,
                                 int requestCode,
                                 int resultCode,
                                 Intent data) {
    
    }
    
    @Override
    public void onPostCreate(Activity activity) {
    
    }
    
    @Override
    public void onPostResume(Activity activity) {
    
    }
    
    @Override
    public void onNewIntent(Activity activity) {
    
    }
    
    @Override
    public void onIntent(Activity activity, Intent intent) {
    
    }
    
    /**
     * Passes the context to the subclass's attachContext.
     */
    public void init(Context context, Activity activity) {
        attachContext(context);
    
    }
    
    /**
     * Support here means only that DeviceUtils reports a network connection for this context.
     */
    public boolean checkSupport(Context context) {
        return DeviceUtils.isNetworkConnected(context);
    }
}
