/*
 * Runnable that, when run, asks the held AdController to close its ad.
 */
package ads.applovin.adapter;

class CloseTask implements Runnable {

    final AdController session;

    CloseTask(AdController session) {
        this.session = session;
    }

    @Override
    public void run() {

        session.closeAd();
    }
}
