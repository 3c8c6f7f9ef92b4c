/*
 * Maps an ad loader to its price, as a ZeroScoreFunction subclass.
 */
package garbeMex.natHand.exportDebPattern;

import app.ads.banner.BaseAdLoader;

class DoubleValueMapper extends ZeroScoreFunction {
	@Override
	public Double apply(BaseAdLoader adLoader) {
		return adLoader.getPrice();
	}
}
