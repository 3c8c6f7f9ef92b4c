/*
 * Scores a manager by returning its start time, as a Double, unchanged.
 */
package garbeMex.natHand.exportDebPattern;

import app.ads.banner.core.AdManager;

    class RawValueFunction extends ZeroScoreFunction {
        @Override
        public Double apply(AdManager jy) {
            return jy.getStartTime();
        }
    }
