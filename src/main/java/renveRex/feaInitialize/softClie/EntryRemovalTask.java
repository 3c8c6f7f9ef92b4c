package renveRex.feaInitialize.softClie;

import java.util.Map;

import renveRex.feaInitialize.connection.ConnectionEntry;

class EntryRemovalTask implements Runnable {
    final RequestManager owner;
    final int targetId;

    EntryRemovalTask(RequestManager manager, int i) {
        this.owner = manager;
        this.targetId = i;
    }

    @Override
    public void run() {
        for (Map.Entry entry : owner.requests.entrySet()) {
            Object key = entry.getKey();
            ConnectionEntry connectionEntry = (ConnectionEntry) entry.getValue();
            if (connectionEntry != null && Integer.parseInt(key.toString()) == targetId) {
                connectionEntry.close();
                owner.requests.remove(Integer.valueOf(targetId));
                owner.drainQueue();
                return;
            }
        }
    }
}
