package garbeMex.natHand.exportDebPattern;

/**
 * One candidate step for BestCandidateSelector: a name, a scorer that rates a plugin for the step,
 * and the consumer that runs the step on the plugin that wins.
 */
public class AdChainStep {
    public String name;
    public String label;
    public ResultFactory factory;
    public AdConsumer consumer;

    public String getName() {
        return name != null ? name : label;
    }
}
