/*
 * Fluent builder that holds an ImageProcessor under retryPolicy and a BaseLoader under httpStack,
 * then passes itself to RequestConfig's constructor.
 */
package garbeMex.cursConsoleData.image.load;

import garbeMex.cursConsoleData.firOv.kq84t.ubvf5mqq.fxrqt.ImageProcessor;
import garbeMex.cursConsoleData.net.http.load.loader.BaseLoader;

public class RequestConfigBuilder {

    @SuppressWarnings("WeakerAccess")
    ImageProcessor retryPolicy;

    @SuppressWarnings("WeakerAccess")
    BaseLoader httpStack;

    public RequestConfigBuilder setRetryPolicy(ImageProcessor retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public RequestConfigBuilder setHttpStack(BaseLoader httpStack) {
        this.httpStack = httpStack;
        return this;
    }

    /**
     * Fields never set are still null when RequestConfig receives the builder.
     */
    public RequestConfig build() {
        return new RequestConfig(this);
    }
}
