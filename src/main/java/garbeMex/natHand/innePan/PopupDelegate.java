/*
 * Concrete popup that is reached as a shared instance through PopupDelegateHolder. Its show method
 * never displays anything: it logs a warning and at once reports failure to the callback. Every
 * other override is empty, so the inherited showPopup is the only member here that puts a window
 * on screen.
 */
package garbeMex.natHand.innePan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

public class PopupDelegate extends PopupBase {
    private static final String TAG2 = "garbeMex.natHand.innePan.ewgpdbzt4r";
    
    /**
     * Returns the holder's shared instance, which is created when PopupDelegateHolder is first
     * loaded.
     */
    public static PopupDelegate getInstance() {
        return PopupDelegateHolder.INSTANCE;
    }
    
    @Override
    public void attachContext(Context context) {
    
    }
    
    @Override
    public void onResume(Activity activity) {
    
    }
    
    @Override
    public void show(Activity activity, PopupCallback callback) {
        FileLogger.logWarning(TAG2, StringDecoder.decode(new byte[]{}, (byte) -53, new byte[]{}));
        // A null callback is allowed; the false result is then simply not delivered.
        if (callback != null) {
            callback.onResult(false);
        }
    }
    
    @Override
    public void dismiss(Activity activity) {
    
    }
    
    public void reset() {
    
    }
    
    /**
     * Logs under this class's own tag instead of the base tag.
     */
    @Override
    public void reportStatus() {
        FileLogger.logWarning(TAG2, StringDecoder.decode(new byte[]{},
                new byte[]{}, (byte) -53));
    }
    
    @Override
    public void onVisibilityChanged(Context context, boolean visible) {
    
    }
    
    @Override
    public void onActivity(Activity activity) {
    
    }
    
    @Override
    public void onNewIntent(Activity activity) {
    
    }
    
    @Override
    public void onLevel(int level) {
    
    }
    
    @Override
    public void onRestart(Activity activity) {
    
    }
    
    @Override
    public void onStop() {
    
    }
    
    @Override
    public void onPostCreate(Activity activity) {
    
    }
    
    @Override
    public void onActivityResult(Activity activity,
                                 int requestCode,
                                 int resultCode,
                                 Intent data) {
    
    }
}
