/*
 * Holds two settings copied from a RequestConfigBuilder when it is built: an ImageProcessor kept
 * as retryPolicy and the BaseLoader used as the HTTP stack.
 */
package garbeMex.cursConsoleData.image.load;

import garbeMex.cursConsoleData.firOv.kq84t.ubvf5mqq.fxrqt.ImageProcessor;
import garbeMex.cursConsoleData.net.http.load.loader.BaseLoader;

/** Per-request settings built by RequestConfigBuilder. */
public class RequestConfig {

    final ImageProcessor retryPolicy;

    final BaseLoader httpStack;

    RequestConfig(RequestConfigBuilder builder) {
        this.retryPolicy = builder.retryPolicy;
        this.httpStack = builder.httpStack;
    }
}
