package garbeMex.natHand.exportDebPattern;

import ads.applovin.adapter.AdController;

/** Runs an AdChainStep on the plugin that won the selection. */
public abstract class AdConsumer {
    public abstract void accept(AdController ad);
}
