/*
 * Sets the visibility of AdController's shared top layout: VISIBLE when built with true, and GONE
 * (taking no space) when built with false.
 */
package garbeMex.natHand.exportDebPattern;

import android.view.View;
import android.widget.RelativeLayout;

import ads.applovin.adapter.AdController;

/** AdScheduler.queueImage: shows (true) or hides (false) the banner layout. */
class ShutdownTask implements Runnable {
    final boolean visible;

    ShutdownTask(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void run() {
        RelativeLayout layout = AdController.getTopLayout();
        // Does nothing while getTopLayout returns null, so the task can run before the layout
        // exists.
        if (layout != null)
            layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
