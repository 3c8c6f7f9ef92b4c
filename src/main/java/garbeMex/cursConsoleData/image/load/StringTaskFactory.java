package garbeMex.cursConsoleData.image.load;

import garbeMex.cursConsoleData.net.http.load.loader.BaseLoader;
import garbeMex.cursConsoleData.net.http.load.loader.DataFetcher;

/**
 * Loader that creates a NullResultTask for each string source.
 */
public class StringTaskFactory extends BaseLoader {

    @Override
    public DataFetcher<String> load(String url) throws Exception {
        return new NullResultTask(this, url);
    }
}
