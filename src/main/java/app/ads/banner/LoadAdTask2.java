/*
 * Runnable that only calls the manager's onDetached when run.
 */
package app.ads.banner;

class LoadAdTask2 implements Runnable {

    final AdManager manager;

    LoadAdTask2( AdManager adManager ) {
        manager = adManager;
    }

    @Override
    public void run() {
        manager.onDetached();
    }

}
