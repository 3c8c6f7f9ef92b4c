package garbeMex.lib.logging.handler.file.naming;

import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

/** Names the log file after the session suffix that AdLogger keeps in prefs; the name never changes. */
public class FileNameSuffix implements FileNameGenerator {

    private final String suffix;

    public FileNameSuffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public boolean isFileNameChangeable() {
        return false;
    }

    @Override
    public String generateFileName(int logLevel, long timestamp) {
        return suffix;
    }
}
