/*
 * Collects the parts a FileLogger2 is built from through chained setters that each return the
 * builder: a Flattener2, a FileNameGenerator, a BackupStrategy2, a CleanStrategy and two strings.
 * build() fills any still-null part from DefaultsFactory and then passes the builder itself to
 * FileLogger2, so setters only take effect when called before build.
 */
package garbeMex.natHand.crypto;

import com.elvishew.xlog.flattener.Flattener;
import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.internal.DefaultsFactory;
import com.elvishew.xlog.internal.printer.file.backup.BackupStrategyWrapper;
import com.elvishew.xlog.internal.printer.file.backup.BackupUtil;
import com.elvishew.xlog.printer.file.backup.BackupStrategy;
import com.elvishew.xlog.printer.file.backup.BackupStrategy2;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

/**
 * 构建FileLogger2的builder
 *
 */
public class ClientBuilder {

    Flattener2 logger;

    FileNameGenerator cache;

    BackupStrategy2 client;

    CleanStrategy callFactory;

    String baseUrl;

    String name;

    /**
     * Only the name is set here; no default exists for it or for baseUrl.
     */
    public ClientBuilder(String name) {
        this.name = name;
    }

    /**
     * Only null fields are replaced, so values from setters are kept and a second build reuses the
     * same default instances.
     */
    private void initDefaults() {
        if (cache == null) {
            cache = DefaultsFactory.createFileNameGenerator();
        }
        if (client == null) {
            client = DefaultsFactory.createBackupStrategy();
        }
        if (callFactory == null) {
            callFactory = DefaultsFactory.createCleanStrategy();
        }
        if (logger == null) {
            logger = DefaultsFactory.createFlattener2();
        }
    }

    public ClientBuilder setCallFactory(CleanStrategy callFactory) {
        this.callFactory = callFactory;
        return this;
    }

    public ClientBuilder setCache(FileNameGenerator cache) {
        this.cache = cache;
        return this;
    }

    public ClientBuilder setLogger(Flattener2 logger) {
        this.logger = logger;
        return this;
    }

    public ClientBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * A plain BackupStrategy is wrapped in BackupStrategyWrapper so the field always holds a
     * BackupStrategy2; null fails instanceof and is wrapped too. The stored value is then passed
     * to BackupUtil.verifyBackupStrategy.
     */
    public ClientBuilder setClient(BackupStrategy client) {
        if (!(client instanceof BackupStrategy2)) {
        client = new BackupStrategyWrapper(client);
        }
        this.client = (BackupStrategy2) client;
        BackupUtil.verifyBackupStrategy(this.client);

        return this;
    }

    @Deprecated
    public ClientBuilder setCallback(final Flattener callback) {
        // The Flattener is adapted by a LogFormatAdapter made with this builder and replaces any
        // logger set before.
        setLogger(new LogFormatAdapter(this,callback));
        return this;
    }





    public FileLogger2 build() {
        initDefaults();
        return new FileLogger2(this);
    }


}
