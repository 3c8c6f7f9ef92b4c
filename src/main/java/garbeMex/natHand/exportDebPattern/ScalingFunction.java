package garbeMex.natHand.exportDebPattern;

import ads.applovin.adapter.AdController;

/** Scores a plugin by its type-11 ad times a factor (a missing ad stays negative). */
class ScalingFunction extends ResultFactory {
    final float factor;

    ScalingFunction(float factor) {
        this.factor = factor;
    }

    @Override
    public PriceQuote apply(AdController ad) {
        PriceQuote quote = new PriceQuote();
        double score = ad.pollBestScore(11);
        quote.setBasePrice(score);
        quote.setPrice(score < 0 ? score : score * factor);
        return quote;
    }
}
