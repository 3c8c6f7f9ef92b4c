package garbeMex.natHand.crypto;

import garbeMex.sdk.core.storage.disk.cache.Cache;
import garbeMex.sdk.core.log.Callback2;
import garbeMex.sdk.core.log.Logger;
import garbeMex.sdk.core.locator.ServiceLocator;

import com.netkit.core.http.api.client.BaseClient;
import com.netkit.core.http.api.client.Client;
import com.netkit.core.http.api.call.CallFactory;
import com.netkit.core.support.adapter.client.impl.ClientHooks;
import com.netkit.core.support.adapter.client.impl.ClientWrapper;

/**
 * 构建FileLogger2的builder
 *
 */
public class ClientBuilder {

    Logger logger;

    Cache cache;

    BaseClient client;

    CallFactory callFactory;

    String baseUrl;

    String name;

    public ClientBuilder(String name) {
        this.name = name;
    }

    private void initDefaults() {
        if (cache == null) {
            cache = ServiceLocator.getCache();
        }
        if (client == null) {
            client = ServiceLocator.getClient();
        }
        if (callFactory == null) {
            callFactory = ServiceLocator.getCallFactory();
        }
        if (logger == null) {
            logger = ServiceLocator.getLogger();
        }
    }

    public ClientBuilder setCallFactory(CallFactory callFactory) {
        this.callFactory = callFactory;
        return this;
    }

    public ClientBuilder setCache(Cache cache) {
        this.cache = cache;
        return this;
    }

    public ClientBuilder setLogger(Logger logger) {
        this.logger = logger;
        return this;
    }

    public ClientBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public ClientBuilder setClient(Client client) {
        if (!(client instanceof BaseClient)) {
        client = new ClientWrapper(client);
        }
        this.client = (BaseClient) client;
        ClientHooks.onClientSet(this.client);

        return this;
    }

    @Deprecated
    public ClientBuilder setCallback(final Callback2 callback) {
        setClient(new LogFormatAdapter(this,callback));
        return this;
    }





    public FileLogger2 build() {
        initDefaults();
        return new FileLogger2(this);
    }


}
