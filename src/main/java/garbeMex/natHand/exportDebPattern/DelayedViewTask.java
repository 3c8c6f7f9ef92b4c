/*
 * When run, adds a child view to a parent, and does nothing if either one is null.
 */
package garbeMex.natHand.exportDebPattern;

import android.view.View;
import android.view.ViewGroup;

/** deferOver.postViewDelayed: adds the child view to the parent once. */
class DelayedViewTask implements Runnable {
    final ViewGroup parent;
    final View child;

    DelayedViewTask(ViewGroup parent, View child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void run() {
        // addView throws IllegalStateException for a view that already has a parent, so this check
        // also keeps a second run from adding the child again.
        if (parent != null && child != null && child.getParent() == null)
            parent.addView(child);
    }
}
