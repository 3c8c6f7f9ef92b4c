package garbeMex.natHand.exportDebPattern;

/** Other name of mouseExitStack (its runnables reach the coordinator through it). */
class OverlayManager extends mouseExitStack {
}
