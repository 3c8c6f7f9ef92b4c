/*
 * Builds wrap-content layout params, centred horizontally and pinned to the top or bottom of the
 * parent with the given margins. It stores them and the alignment in AdScheduler's static fields
 * and attaches every controller in deferOver.pluginsByName to the top layout with them.
 */
package garbeMex.natHand.exportDebPattern;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ads.applovin.adapter.AdController;

/** AdScheduler.openChannel: moves the banners to the margins, at the top or the bottom. */
class MarginUpdateTask implements Runnable {
    final int leftMargin;
    final int topMargin;
    final boolean alignTop;

    MarginUpdateTask(int leftMargin, int topMargin, boolean alignTop) {
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.alignTop = alignTop;
    }

    @Override
    public void run() {
        // Without a top layout nothing changes, and AdScheduler keeps its earlier params and flag.
        if (AdController.getTopLayout() == null)
            return;
        // New params on each run keep an earlier top or bottom rule from staying on beside the new
        // one.
        AdScheduler.layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AdScheduler.enabled = alignTop;
        // 14: CENTER_HORIZONTAL, 10: ALIGN_PARENT_TOP, 12: ALIGN_PARENT_BOTTOM
        AdScheduler.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        AdScheduler.layoutParams.addRule(alignTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        AdScheduler.layoutParams.leftMargin = leftMargin;
        AdScheduler.layoutParams.topMargin = topMargin;
        // Every controller gets the same params object, so a later change to
        // AdScheduler.layoutParams reaches all of them.
        for (AdController controller : deferOver.pluginsByName.values()) {
            controller.attachToContainer(AdController.getTopLayout(), AdScheduler.layoutParams);
        }
    }
}
