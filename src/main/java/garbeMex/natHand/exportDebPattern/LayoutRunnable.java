/*
 * Carries a layout request (position, animation flag, right and bottom edges, duration and delay)
 * and forwards it to OverlayManager.controller when run.
 */
package garbeMex.natHand.exportDebPattern;

class LayoutRunnable implements Runnable {
	final int left;
	final int top;

	final boolean animate;
	final int right;
	final int bottom;
	final int duration;
	final int delay;

	LayoutRunnable(int left, int top, boolean animate, int right, int bottom, int duration, int delay) {
		this.left=left;
		this.top=top;
		this.animate=animate;
		this.right=right;
		this.bottom=bottom;
		this.duration=duration;
		this.delay=delay;
	}

	@Override
	public void run() {
		// Right and bottom are each passed one lower, so 100 and 50 arrive as 99 and 49.
		OverlayManager.controller.applyLayout(this.left, this.top, this.animate, (right -1), (bottom -1), duration, delay);
	}
}
