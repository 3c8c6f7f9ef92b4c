package renveRex.feaInitialize.softClie;

import java.util.Map;

import renveRex.feaInitialize.net.ConnectionEntry;

class FlushAllTask implements Runnable {
    final prefOverDi dispatcher;

    FlushAllTask(prefOverDi dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        for (Map.Entry<Integer, ConnectionEntry> entry : this.dispatcher.requests.entrySet()) {
            ConnectionEntry request = entry.getValue();
            if (request != null) request.cancel();
        }
    }
}
