package garbeMex.natHand.exportDebPattern;

import ads.applovin.adapter.AdController;

/** Scores a plugin by its type-6 ad times a weight (a missing ad stays negative). */
class ScaledFactory extends ResultFactory {
    final float weight;

    ScaledFactory(float weight) {
        this.weight = weight;
    }

    @Override
    public PriceQuote apply(AdController ad) {
        PriceQuote quote = new PriceQuote();
        double score = ad.pollBestScore(6);
        quote.setBasePrice(score);
        quote.setPrice(score < 0 ? score : score * weight);
        return quote;
    }
}
