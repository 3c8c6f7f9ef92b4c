/*
 * Builds the loader's endpoint string and records a first load under it, then tells the loader the
 * load is complete. The endpoint is built first because markFirstLoad needs it.
 */
package app.ads.banner;

// Отметка загрузки Ad и уведомление о завершении
class LoadAndNotifyTask implements Runnable {

    final BaseAdLoader loader;

    LoadAndNotifyTask(BaseAdLoader loader){
        this.loader = loader;
    }

    @Override
    public void run() {
        String className = loader.buildEndpoint();

        loader.markFirstLoad(className);

        loader.notifyLoadComplete();
    }
}
