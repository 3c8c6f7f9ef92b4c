package garbeMex.natHand.exportDebPattern;

/** Shows the winner's type-6 ad (ShowAdConsumer). */
class WeightedStepConsumer extends ShowAdConsumer {
    WeightedStepConsumer(boolean logEnabled) {
        super(logEnabled);
    }
}
