/*
 * Scores a plugin for ad type 2: the price and the base price of the returned PriceQuote each come
 * from their own pollBestScore(2) call.
 */
package garbeMex.natHand.exportDebPattern.tasks;

import ads.applovin.adapter.AdController;

import garbeMex.natHand.exportDebPattern.PriceQuote;
import garbeMex.natHand.exportDebPattern.ResultFactory;

/** Scores a plugin by its ready type-2 ad. */
class SlotTwoMapper extends ResultFactory {
    @Override
    public PriceQuote apply(AdController ad) {
        PriceQuote result = new PriceQuote();
        result.setPrice(ad.pollBestScore(2));
        result.setBasePrice(ad.pollBestScore(2));
        return result;
    }
}
