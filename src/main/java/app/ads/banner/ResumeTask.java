/*
 * Runnable that, when run, has the loader schedule its next load through scheduleLoad2.
 */
package app.ads.banner;

// Планирование загрузки Ad
class ResumeTask implements Runnable {

    final BaseAdLoader loader;

    ResumeTask(BaseAdLoader loader){
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.scheduleLoad2();
    }
}
