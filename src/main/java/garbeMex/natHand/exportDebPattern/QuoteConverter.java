/*
 * Turns an AdController into a PriceQuote whose price and base price both come from its ratio.
 * When the ConfigCache override is enabled, a controller whose ratio is exactly 0.0 and whose
 * short key matches the configured key gets price 9999.0, while its base price stays 0.0.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache;
import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import ads.applovin.adapter.AdController;

class QuoteConverter extends ItemFunction {
    @Override public PriceQuote apply(AdController p) {
        PriceQuote priceQuote = new PriceQuote();
        priceQuote.setPrice(p.getRatio());
        priceQuote.setBasePrice(p.getRatio());
        // The key compared below comes from the controller's error message.
        String getShortKey = AdController.shortKey(p.getErrorMessage());
        LogUtil.debug(StartupChecker.TAG, StringDecoder.decode(new byte[]{}, (byte)-1, new byte[]{}) + getShortKey);
        if (ConfigCache.isOverrideEnabled()) {
            // A zero ratio on the configured key is replaced by a fixed high price
            if (p.getRatio() == 0.0d && ConfigCache.getOverrideKey().equals(getShortKey)) {
                // Example: ratio 0.0 with a matching key gives getScore() 9999.0 and getWeight()
                // 0.0.
                priceQuote.setPrice(Double.valueOf(9999.0d));
            }
        }
        return priceQuote;
    }
}
