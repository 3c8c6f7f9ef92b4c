/*
 * When the ConfigManager is ready, resets the shared cooldown counter. Otherwise it shows in the
 * current activity again and schedules the next check through scheduleDelayed, as long as the
 * counter is below the retry limit.
 */
package garbeMex.natHand.exportDebPattern;

/** ConfigManager.scheduleDelayed: while no plugin is ready, readies them again, up to the retry limit. */
class ReconnectTask implements Runnable {
    final ConfigManager owner;
    final long delayMillis;
    final long retryMillis;

    ReconnectTask(ConfigManager owner, long delayMillis, long retryMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
        this.retryMillis = retryMillis;
    }

    @Override
    public void run() {
        if (owner.isReady()) {
            ConfigManager.cooldownCount = 0;
        } else if (ConfigManager.cooldownCount++ < ConfigManager.getRetryLimit()) {
            owner.showIn(deferOver.currentActivity);
            owner.scheduleDelayed(delayMillis, retryMillis);
        }
    }
}
