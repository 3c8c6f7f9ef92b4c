/*
 * Runnable that, when run, attaches a child view to a parent view group, unless either is null or
 * the child already has a parent.
 */
package garbeMex.natHand.exportDebPattern;

import android.view.View;
import android.view.ViewGroup;

class AddViewTask implements Runnable {
	final ViewGroup parent;
	final View child;

	AddViewTask(ViewGroup parent, View child) {
		this.parent=parent;
		this.child=child;
	}

	@Override
	public void run() {
		// The getParent check avoids the IllegalStateException that addView throws for a view that
		// already has a parent.
		if(parent!=null&&this.child!=null&&this.child.getParent()==null) {
			this.parent.addView(this.child);
		}
	}
}
