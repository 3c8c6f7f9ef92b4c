package garbeMex.natHand.exportDebPattern;

/** compileParse.inOve: five seconds after a resume, takes the current activity again. */
class DelayedTask extends ActivityCapture {
}
