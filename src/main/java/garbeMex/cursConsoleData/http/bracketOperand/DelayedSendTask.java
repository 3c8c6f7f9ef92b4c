/*
 * Runnable that, when run, sends one event for the current page through its StatsReporter owner,
 * but only if the owner is started and its sendEnabled flag is set. The event uses the owner's
 * page name, send interval and retry count, and StatsReporter's static eventCounter, which is
 * raised just before each send. After the attempt, whether it was sent, skipped or failed, it
 * always hands the owner and context to StatsReporter.access$49100.
 */
package garbeMex.cursConsoleData.http.bracketOperand;

import android.content.Context;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class DelayedSendTask implements Runnable {

    final StatsReporter owner;
    final Context context;

    DelayedSendTask(StatsReporter reporter, Context context) {
        owner = reporter;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // If either condition fails, nothing is logged or sent, yet the trailing call below
            // still runs.
            if (owner.isStarted() && owner.sendEnabled) {
                if (!owner.isPageTrackingDisabled()) {
                    Logger.logVerbose(StringDecoder.decodeWithByte(new byte[]{}, (byte) -121, new byte[]{}), StringDecoder.decodeWithRandom((byte) -121, new byte[]{}, new byte[]{}));
                    String eventCategory = owner.getPageName();
                    String eventAction = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -121);
                    StatsReporter.eventCounter++;
                    

                    owner.sendEvent(context, eventAction, eventCategory, false, owner.sendIntervalSeconds, owner.retryCount, StatsReporter.eventCounter);
                } else {
                    Logger.logVerbose(StringDecoder.decodeWithByte(new byte[]{}, (byte) -121, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -121));
                }
            }
        } catch (Exception e) {
            Logger.logError(StringDecoder.decodeWithByte(new byte[]{}, (byte) -121, new byte[]{}), e.getMessage() == null ? "" : e.getMessage());
        }
        // This sits outside the try, so it runs after every outcome, including a caught exception.
        StatsReporter.access$49100(owner, context);
    }

}
