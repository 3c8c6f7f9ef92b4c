/*
 * Shows the ConfigManager's content once isReady is true and resets the shared attempt counter;
 * until then, it schedules another check through scheduleDelayedAction while the attempts stay
 * below the retry limit.
 */
package garbeMex.natHand.exportDebPattern;

/** ConfigManager.scheduleDelayedAction: shows once a plugin is ready, checking again up to the retry limit. */
class ScheduleTask implements Runnable {
    final ConfigManager owner;
    final long delayMillis;
    final long retryMillis;

    ScheduleTask(ConfigManager owner, long delayMillis, long retryMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
        this.retryMillis = retryMillis;
    }

    @Override
    public void run() {
        if (owner.isReady()) {
            ConfigManager.attemptCount = 0;
            owner.show();
        } else if (ConfigManager.attemptCount++ < ConfigManager.getRetryLimit()) {
            owner.scheduleDelayedAction(delayMillis, retryMillis);
        }
    }
}
