/*
 * Shares one dispatcher that posts messages from any thread to a Handler on the main looper, and
 * keeps a listener list with no duplicates. The Handler sends each message to a DispatcherCallback
 * built with this dispatcher, so delivery runs on the main thread.
 */
package garbeMex.cursConsoleData.firOv.deCustomClone;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class MessageDispatcher {
    private static final String TAG;

    static {
        TAG = "";
    }

    private Handler handler;
    List<MessageListener> listeners;

    public static MessageDispatcher getInstance() {
        return DispatcherHolder.INSTANCE;
    }

    MessageDispatcher() {
        if(handler == null){
            // The field is always null at this point, so each construction binds a new main-thread
            // Handler.
            handler = new Handler(Looper.getMainLooper(), new DispatcherCallback(this));
        }
    }

    public boolean addListener(MessageListener listener){

        if(listeners == null){
            // The list is created even when the listener turns out to be null.
            listeners = new ArrayList<>();
        }

        if(listener == null){
            Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -19));
            return false;
        }

        // contains uses equals, so an equal listener counts as already registered and the call
        // returns false.
        if(listeners.contains(listener)){
            return false;
        }

        return listeners.add(listener);
    }

    public boolean removeListener(MessageListener listener){

        if(listener == null){
            return false;
        }

        if(listeners == null){
            return false;
        }

        return listeners.remove(listener);
    }

    public void postMessage(int what, Object obj){
        if(handler != null) {
            // obtainMessage takes a pooled Message that already targets this handler.
            Message msg = handler.obtainMessage();
            msg.what = what;
            msg.obj = obj;
            handler.sendMessage(msg);
        }else{
            Logger.logError(TAG, StringDecoder.decodeWithRandom((byte) -19, new byte[]{}, new byte[]{}));
        }
    }

}
