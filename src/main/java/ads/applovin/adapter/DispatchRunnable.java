/*
 * Decides whether a failed load reported by a StateChangeTask is retried through the controller's
 * scheduleRetry or only logged, by checking ConfigCache switches against the task's code.
 */
package ads.applovin.adapter;

import garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache;
import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

class DispatchRunnable implements Runnable {

    final StateChangeTask task;

    DispatchRunnable(StateChangeTask t) {
        task = t;
    }

    @Override
    public void run() {
        // Codes excluded by the current settings are only logged, the rest are retried
        boolean processed = false;
        // Codes 0, 8 and 10 are skipped when the common-code switch is on or the controller forces
        // loading, even if the other switches are off.
        if (ConfigCache.skipsRetryForCommonCodes() || task.controller.forceLoad) {
            int c = task.code;
            if (c == 0 || c == 8 || c == 10) {
                processed = true;
            }
        }
        if (!processed) {
            if (ConfigCache.skipsRetryForCodeOne() && task.code == 1) {
                processed = true;
            }
            else if (ConfigCache.skipsRetryForCodeEleven() && task.code == 11) {
                processed = true;
            }
            else if (ConfigCache.skipsRetryForAllowedCodes() && AdController.isAllowedCode(task.code)) {
                processed = true;
            }
        }

        // Example: with the three-to-five switch on, code 4 falls through to the log while code 6
        // is retried; with it off, every code not skipped above is retried.
        if (!processed) {
            if (!ConfigCache.skipsRetryForCodesThreeToFive()) {
                task.controller.scheduleRetry(task.slotId, task.code, task.retries, task.tag, task.detail);
                // Returning here keeps a retried code from also being logged.
                return;
            }
            int c = task.code;
            if (c != 3 && c != 4 && c != 5) {
                task.controller.scheduleRetry(task.slotId, task.code, task.retries, task.tag, task.detail);
                return;
            }
        }
        LogUtil.logVerbose(
            StringDecoder.decodeWithRandom((byte)61, new byte[]{}, new byte[]{}),
            StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte)61)
        );
    }
}
