/*
 * Runnable that, when run, adds the child view to the parent group, skipping the add if either is
 * null or the child already has a parent.
 */
package garbeMex.natHand.exportDebPattern;

import android.view.View;
import android.view.ViewGroup;

class DeferredViewAttach implements Runnable {
    final ViewGroup parentGroup;
    final View childView;
    DeferredViewAttach(ViewGroup parentGroup, View childView) {
        this.parentGroup = parentGroup;
        this.childView = childView;
    }

    @Override public void run() {
        if(parentGroup != null  && childView != null && childView.getParent() == null) {
            parentGroup.addView(childView);
        }
    }

}
