/*
 * Holds a delay fixed when the task is created and passes it to the loader's scheduleRefresh each
 * time the task runs.
 */
package app.ads.banner;

// Планирование обновления с заданной задержкой
class TimedLoadTask implements Runnable {

    final BaseAdLoader loader;
    final long delayMillis;

    TimedLoadTask(BaseAdLoader loader, long delayMillis){
        this.loader = loader;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        loader.scheduleRefresh(delayMillis);
    }
}
