package app.ads.banner;

/**
 * Runnable that calls {@link BaseAdLoader#onHidden2()}.
 */
class TaskRunner implements Runnable {

    final BaseAdLoader loader;

    /**
     * @param adLoader ad loader instance
     */
    TaskRunner(BaseAdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override
    public void run() {
        loader.onHidden2();
    }
}
