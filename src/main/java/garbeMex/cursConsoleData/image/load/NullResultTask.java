/*
 * Fetcher that StringTaskFactory creates for each url. isReady returns true at once and fetchData
 * returns null, so no data is produced.
 */
package garbeMex.cursConsoleData.image.load;

import garbeMex.cursConsoleData.net.http.load.loader.DataFetcher;

/**
 * Fetcher that is always ready and has no key.
 */
class NullResultTask extends DataFetcher {
    final StringTaskFactory owner;

    NullResultTask(StringTaskFactory owner, Object arg) {
        super(arg);
        this.owner = owner;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String fetchData() {
        return null;
    }
}
