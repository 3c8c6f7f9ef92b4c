/*
 * Runnable that starts an ad load by calling loadAd on the loader it was given.
 */
package app.ads.banner;

// Запуск загрузки Ad
class InitTask implements Runnable {

    final BaseAdLoader loader;

    InitTask(BaseAdLoader loader){
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.loadAd();
    }
}
