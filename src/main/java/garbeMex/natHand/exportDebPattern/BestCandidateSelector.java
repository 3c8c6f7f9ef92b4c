/*
 * Scores every pair of adapter and chain step, but only for adapters in deferOver.pluginsByName
 * that are non-null and have requested a load. It then runs the highest-scoring step's consumer on
 * its adapter. Each pair with a non-negative score is added, with its weight, to a report stored
 * under reportKey through serverPair. The winner's weight goes under a key derived from reportKey.
 * The method returns true only when a winner was found and its consumer was run.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.natHand.logging.LogUtil;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import crypto.StringDecoder;

import ads.applovin.adapter.AdController;

public class BestCandidateSelector {
    private static final String logTag = StringDecoder.decrypt((byte) 47, new byte[]{}, new byte[]{});

    public static boolean selectBest(AdChainStep[] chain, String reportKey) {
        LogUtil.logInfo(logTag, StringDecoder.unscramble(new byte[]{}, (byte) 47, new byte[]{}));

        // Zero never wins even though it beats -1, because the check below also needs a score
        // above 0.0.
        double bestScore = -1.0d;
        AdController bestAdapter = null;
        AdChainStep bestStep = null;
        String scoreReport = "";

        for (AdController adapter : deferOver.pluginsByName.values()) {
            if (adapter != null && adapter.isLoadRequested()) {
                for (AdChainStep step : chain) {
                    // Score and weight come from two separate factory results for the same
                    // adapter. The winner's weight is taken from a third call further down.
                    double score = step.factory.apply(adapter).getScore();
                    double wt = step.factory.apply(adapter).getWeight();

                    LogUtil.logInfo(logTag, StringDecoder.decrypt((byte) 47, new byte[]{}, new byte[]{}) + adapter.getPlacementKey() + " "
                            + step.getName() + StringDecoder.unscramble(new byte[]{}, (byte) 47, new byte[]{}) + score);

                    // Negative scores are left out of both the report and the selection. Zero
                    // scores are reported but cannot win. For example, with scores 0, 0.4 and 0.7
                    // the report lists all three and 0.7 wins; with equal scores the first one
                    // seen wins, because the comparison is strict.
                    if (score < 0.0d) {
                        continue;
                    } else {
                        scoreReport += adapter.getPlacementKey();
                        scoreReport += StringDecoder.unscramble(new byte[]{}, (byte) 47, new byte[]{}) + step.getName()
                                + StringDecoder.unscramble(new byte[]{}, (byte) 47, new byte[]{}) + wt
                                + StringDecoder.unscramble(new byte[]{}, (byte) 47, new byte[]{});

                        if (score > bestScore && score > 0.0) {
                            bestScore = score;
                            bestAdapter = adapter;
                            bestStep = step;
                        }
                    }
                }
            }
        }

        // The report is stored even when nothing wins, in which case it may be empty.
        serverPair.deCustomClone(reportKey, scoreReport);

        if (bestAdapter == null || bestStep == null) {
            return false;
        }

        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 47) + bestScore
                + StringDecoder.decrypt((byte) 47, new byte[]{}, new byte[]{}) + bestAdapter.getPlacementKey() + " " + bestStep.getName());

        double bestWeight = bestStep.factory.apply(bestAdapter).getWeight();
        String weightReport = bestAdapter.getPlacementKey() + StringDecoder.decrypt((byte) 47, new byte[]{}, new byte[]{})
                + bestStep.getName() + StringDecoder.decrypt((byte) 47, new byte[]{}, new byte[]{}) + bestWeight;

        serverPair.deCustomClone(reportKey + StringDecoder.decrypt((byte) 47, new byte[]{}, new byte[]{}), weightReport);
        // The consumer runs only after both reports have been stored.
        bestStep.consumer.accept(bestAdapter);
        return true;
    }
}
