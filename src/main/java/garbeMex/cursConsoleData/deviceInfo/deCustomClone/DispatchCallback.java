/*
 * Runs on the main looper and passes each queued message's what code and payload to every listener
 * on the shared dispatcher, in list order.
 */
package garbeMex.cursConsoleData.deviceInfo.deCustomClone;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class DispatchCallback implements Handler.Callback {

    final EventDispatcher dispatcher;

    DispatchCallback(EventDispatcher emitter){
        this.dispatcher = emitter;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if(dispatcher.listeners != null && !dispatcher.listeners.isEmpty()){
            for(MessageListener listener : dispatcher.listeners){
                listener.onMessage(msg.what, msg.obj);
            }
        }
        // Returning false lets Handler fall through to its own handleMessage, which does nothing
        // extra here.
        return false;
    }
}
