/*
 * Runnable that asks the loader to send its report when executed.
 */
package app.ads.banner;

// Отправка отчёта
class ReportTask implements Runnable {

    final BaseAdLoader loader;

    ReportTask(BaseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.sendReport();
    }
}
