package garbeMex.natHand.exportDebPattern;

import ads.applovin.adapter.AdController;

/** Scores a plugin by its ready ad of type 11 (the first step, shown by OverlayAdder). */
class ValueMapper extends ResultFactory {
    @Override
    public PriceQuote apply(AdController ad) {
        PriceQuote quote = new PriceQuote();
        quote.setPrice(ad.pollBestScore(11));
        quote.setBasePrice(ad.pollBestScore(11));
        return quote;
    }
}
