/*
 * Keeps one process-wide dispatcher that queues integer-coded messages, each with an optional
 * payload, onto the main thread. There, DispatchCallback hands them to the registered listeners.
 * The constructor binds the Handler to the main looper, so dispatch can be called from any thread
 * and listeners still run on the main thread.
 */
package garbeMex.cursConsoleData.deviceInfo.deCustomClone;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
    private static final String TAG;
    /**
     * Stays null until the first addListener call, which is why DispatchCallback and
     * removeListener check for null before using it.
     */
    List<MessageListener> listeners;
    private Handler handler;

    public static EventDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean removeListener(MessageListener listener) {
        return listener != null && this.listeners != null && this.listeners.remove(listener);
    }

    static {
        TAG = "";
    }

    public void dispatch(int message, Object data) {
        if (this.handler != null) {
            Message msg = this.handler.obtainMessage();
            msg.what = message;
            msg.obj = data;
            this.handler.sendMessage(msg);
        } else {
            AdLogger.logError(TAG, StringDecoder.decode(new byte[]{}, (byte) 0x4, new byte[]{}));
        }
    }

    /**
     * Creates the list on first use, then returns false for null or an already-registered
     * listener, so each listener is notified at most once per message.
     */
    public boolean addListener(MessageListener listener){
        if(listeners==null){
            listeners = new ArrayList<MessageListener>();
        }
        if(null==listener){
            AdLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, (byte) 0x4, new byte[]{}));
            return false;
        }
        if(listeners.contains(listener)){
            return false;
        }else{
            return listeners.add(listener);
        }
    }

    EventDispatcher() {
        if (null == handler) {
            handler = new Handler(Looper.getMainLooper(), new DispatchCallback(this));
        }
    }
}
