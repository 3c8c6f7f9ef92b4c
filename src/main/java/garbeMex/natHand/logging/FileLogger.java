/*
 * Writes log records to files in one directory. log stamps each record and queues it on a
 * LogQueueWorker, and writeRecord then writes it to a file. writeRecord asks the rotation policy
 * which file to use, and deletes the files the filter accepts before it opens a new one. It also
 * trims files once the size quota is exceeded, then formats the record and writes it encrypted.
 * The FileLogWriter and LogQueueWorker both get this instance in the constructor, and the
 * encryption key is fixed there for all later writes.
 */
package garbeMex.natHand.logging;

import garbeMex.logkit.core.writer.file.policy.RotationPolicy;
import garbeMex.logkit.core.writer.LogWriter;
import garbeMex.logkit.core.format.LogFormatter;
import garbeMex.logkit.core.global.GlobalLogger;

import com.logstore.core.cleanup.file.impl.strategy.FileCleaner;
import com.logstore.core.limit.file.size.SizeLimit;
import com.logstore.core.limit.file.filter.FileFilter;

import crypto.StringDecoder;

import java.io.File;

/**
 * The file logger which can log to limited-size, rotated, encrypted log files with maximum total
 * size.
 */
public class FileLogger implements LogWriter {
    private static final boolean enabled = true;

    private static final String tag = StringDecoder.decode(new byte[]{},
            (byte) -54, new byte[]{});

    private final RotationPolicy rotationPolicy; // rotation policy

    private final SizeLimit quota; // size limiter

    private final FileFilter filter; // file filter

    private LogFormatter formatter; // log formatter

    private String logPrefix = new String();  // key the log lines are encrypted with

    /** The file log writer. */
    private FileLogWriter fileWriter;

    /** The worker the records are queued to. */
    private volatile LogQueueWorker worker;

    final String logDir;  // log directory

    FileLogger(LogConfig config) {
        this.logDir = config.logDir;
        this.rotationPolicy = config.rotationPolicy;
        this.quota = config.quota;
        this.filter = config.filter;
        this.formatter = config.formatter;

        // The key is the hash of config.keySeed placed between two decoded strings, and every
        // writeRecord call encrypts with it.
        this.logPrefix = CipherUtil.hashString(StringDecoder.decodeWithKeyLast(new byte[]{},
                new byte[]{}, (byte) -54)
                + config.keySeed
                + StringDecoder.decodeWithKeyLast(new byte[]{}, new byte[]{}, (byte) -54));

        fileWriter = new FileLogWriter(this);
        worker = new LogQueueWorker(this);

        // Creates the directory only if it is missing; an existing one is left as is.
        createLogDir();
    }

    // delete the log files the filter accepts
    private void deleteOldFiles() {
        File dir = new File(logDir);
        File candidates[] = dir.listFiles();
        // listFiles gives null when the directory is missing or cannot be read, and then nothing
        // is deleted.
        if (null == candidates) {
            return;
        }
        for (File candidate : candidates) {
            if (filter.accept(candidate)) {
                candidate.delete();
            }
        }
    }

    private void createLogDir() {
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @Override
    public void log(int priority, String tag, String msg) {
        long now = System.currentTimeMillis();

        // The worker starts on the first call, or again after it has stopped; the timestamp is
        // taken before queueing, so it records call time, not write time.
        if (!worker.isRunning()) {
            worker.start3();
        }
        worker.enqueue(new LogRecord(now, priority, tag, msg));
    }

    final void writeRecord(long timestamp, int level, String tag, String message) {
        String fileName = fileWriter.getFileName();

        boolean closed = !fileWriter.isOpen();

        // A new file is looked up only when no name is set yet, the writer is closed, or the
        // policy asks to rotate.
        if (fileName == null || closed || rotationPolicy.shouldRotate()) {
            // check rotation policy
            String newFileName = rotationPolicy.fileNameFor(level, System.currentTimeMillis());
            // A null or blank name drops the record with a warning.
            if (newFileName != null && newFileName.trim().length() != 0) {
                // The file is reopened only when the name changes or the writer is closed; if the
                // policy rotates but returns the same name, writing continues in the open file.
                if (!newFileName.equals(fileName) || closed) {
                    fileWriter.close();
                    deleteOldFiles();
                    // Old files are deleted while the writer is closed and before the new file
                    // opens; if open fails, the record is dropped.
                    if (!fileWriter.open(newFileName)) {
                        return;
                    }
                    fileName = newFileName;
                }
            } else {
                GlobalLogger.getInstance().warn(
                        StringDecoder.decodeWithKeyFirst((byte) -54, new byte[]{}, new byte[]{})
                                + message);
                return;
            }
        }

        File logFile = fileWriter.getFile();
        // quota reached
        if (quota.isExceeded(logFile)) {
            fileWriter.close();
            FileCleaner.clean(logFile, quota);
            if (!fileWriter.open(fileName)) {
                return;
            }
        }

        final String logMsg = formatter.format(timestamp, level, tag, message).toString();
        if (enabled) {
            // a line that cannot be encrypted is not written
            final String encryptedMsg;
            try {
                // Any exception from encryption drops this line without a log.
                encryptedMsg = AesCrypto2.encrypt(logPrefix, logMsg);
            } catch (Exception e) {
                return;
            }
            fileWriter.writeLine(encryptedMsg);
        }
    }
}
