/*
 * Builds the loader's endpoint and marks a load as started under it, then calls onLoaded. This
 * order means onLoaded only runs after the start has been recorded.
 */
package app.ads.banner;

// Отметка начала загрузки и обработка результата
class SaveAndRetryTask implements Runnable {

    final BaseAdLoader loader;

    SaveAndRetryTask(BaseAdLoader loader){
        this.loader = loader;
    }

    @Override
    public void run() {

        String className = loader.buildEndpoint();

        loader.markLoadStarted(className);
        loader.onLoaded();
    }
}
