/*
 * Cancels the OkHttp call stored in owner.requests under targetId, removes that entry, and then
 * lets the owner drain its queue.
 */
package renveRex.feaInitialize.softClie;

import java.util.Map;

import okhttp3.Call;

class EntryRemovalTask implements Runnable {
    final prefOverDi owner;
    final int targetId;

    EntryRemovalTask(prefOverDi manager, int i) {
        this.owner = manager;
        this.targetId = i;
    }

    @Override
    public void run() {
        for (Map.Entry entry : owner.requests.entrySet()) {
            Object key = entry.getKey();
            Call connectionEntry = (Call) entry.getValue();
            // Keys are matched by parsing their string form. The method returns right after
            // remove, so the loop never goes on over the map it just changed.
            if (connectionEntry != null && Integer.parseInt(key.toString()) == targetId) {
                connectionEntry.cancel();
                owner.requests.remove(Integer.valueOf(targetId));
                owner.drainQueue();
                return;
            }
        }
    }
}
