/*
 * Cancels each call held in a prefOverDi's request map when run, without removing the entries.
 * prefOverDi.infoCoveFea posts this task to the UI thread.
 */
package renveRex.feaInitialize.softClie;

import java.util.Map;

import okhttp3.Call;

class FlushAllTask implements Runnable {
    final prefOverDi dispatcher;

    FlushAllTask(prefOverDi dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        for (Map.Entry<Integer, Call> entry : this.dispatcher.requests.entrySet()) {
            Call request = entry.getValue();
            if (request != null) request.cancel();
        }
    }
}
