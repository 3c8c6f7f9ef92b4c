/*
 * Scores a manager as getBestScore(6) multiplied by a fixed factor.
 */
package garbeMex.natHand.exportDebPattern;

import app.ads.banner.core.AdManager;

class ScaledValueFunction extends ZeroScoreFunction {
        final float factor;

        ScaledValueFunction(float f) {
            super();
            this.factor = f;
        }

        @Override
        public Double apply(AdManager jy) {
            // A negative score is returned unscaled, keeping its value. For example, -1.0 stays
            // -1.0, while 2.0 with factor 0.5 becomes 1.0.
            if (jy.getBestScore(6) < 0.0d) {
                return jy.getBestScore(6);
            }
            return jy.getBestScore(6) * this.factor;
        }
    }
