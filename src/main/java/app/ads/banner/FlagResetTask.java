/*
 * Clears the throttle's loaded flag and only then runs the wrapped task, so the task already sees
 * the throttle as not loaded.
 */
package app.ads.banner;

// Сброс флага загрузки и выполнение задачи
class FlagResetTask implements Runnable {

    final RequestThrottle throttle;
    final Runnable task;

    FlagResetTask(RequestThrottle throttle, Runnable task){
        this.throttle = throttle;
        this.task = task;
    }

    @Override
    public void run() {
        throttle.loaded = false;
        task.run();
    }
}
