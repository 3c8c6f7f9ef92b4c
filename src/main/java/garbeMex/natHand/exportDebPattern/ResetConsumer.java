package garbeMex.natHand.exportDebPattern;

/** The first step's consumer when OverlayAdder is off. */
class ResetConsumer extends ResetViewConsumer {
    ResetConsumer(boolean logEnabled) {
        super(logEnabled);
    }
}
