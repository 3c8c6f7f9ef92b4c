/*
 * When the mode is RANKED or PRIORITY, fetches items from deferOver.createEmptyItems() and reads
 * every item's label. In other modes, it does nothing.
 */
package garbeMex.natHand.exportDebPattern;

import java.util.ArrayList;

import app.ads.banner.ScoreItem;

    class PrefetchTask implements Runnable {
        @Override
        public void run() {
            if (deferOver.resolveMode() == SelectionMode.RANKED || deferOver.resolveMode() == SelectionMode.PRIORITY) {
                ArrayList<ScoreItem> list = deferOver.createEmptyItems();
                // فقط برچسب‌ها خوانده می‌شوند؛ نتیجه استفاده نمی‌شود
                for (int i = 0; i < list.size(); i++) {
                    // Calling hashCode on each label requires every label to be non-null, or this
                    // throws.
                    list.get(i).getLabel().hashCode();
                }
            }
        }
    }
