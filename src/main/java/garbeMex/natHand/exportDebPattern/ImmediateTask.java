package garbeMex.natHand.exportDebPattern;

import ads.applovin.adapter.RankedEntry;

import java.util.ArrayList;

/** compileParse.equDeferSymbol: reads the ranked plugin names when a ranked order is set. */
class ImmediateTask implements Runnable {
    @Override
    public void run() {
        if (deferOver.getDeferState() == DeferState.PENDING || deferOver.getDeferState() == DeferState.PRIORITIZED) {
            ArrayList<RankedEntry> list = deferOver.emptyPluginList();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).getName().hashCode();
            }
        }
    }
}
