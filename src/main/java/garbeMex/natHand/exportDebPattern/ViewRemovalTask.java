/*
 * Holds a parent and a child view; when run, it removes the child from that parent, and does
 * nothing if either reference is null.
 */
package garbeMex.natHand.exportDebPattern;

import android.view.View;
import android.view.ViewGroup;

/** deferOver.removeViewDelayed: removes the child view from its parent. */
class ViewRemovalTask implements Runnable {
    final ViewGroup parent;
    final View child;

    ViewRemovalTask(ViewGroup parent, View child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void run() {
        if (parent != null && child != null)
            parent.removeView(child);
    }
}
