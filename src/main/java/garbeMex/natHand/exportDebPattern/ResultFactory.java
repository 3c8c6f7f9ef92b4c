package garbeMex.natHand.exportDebPattern;

import ads.applovin.adapter.AdController;

/** Scores a plugin for one AdChainStep. */
public abstract class ResultFactory {
    public abstract PriceQuote apply(AdController ad);
}
