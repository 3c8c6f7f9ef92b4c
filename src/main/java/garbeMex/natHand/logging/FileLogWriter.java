/*
 * Appends text lines to one log file inside the owner's log directory. open resolves the name
 * against owner.logDir, creates missing parent directories and the file, then opens an appending
 * buffered writer. writeLine writes and flushes each entry. close releases the writer and clears
 * the name and file, so isOpen reports false afterwards. A failure while opening is logged and
 * resets the state through close.
 */
package garbeMex.natHand.logging;

import crypto.StringDecoder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class FileLogWriter {
    /**
     * Supplies the logDir that open resolves file names against.
     */
    final FileLogger owner;

    /**
     * Set only by a successful open and cleared by close.
     */
    private BufferedWriter writer;
    private String fileName;
    private File file;

    FileLogWriter(FileLogger owner) {
        this.owner = owner;
    }

    /**
     * Returns true even when closing the writer fails, because the fields are cleared either way
     * so a later open starts fresh.
     */
    boolean close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -95), e.getMessage());
            }
        }
        writer = null;
        fileName = null;
        file = null;
        return true;
    }

    File getFile() {
        return file;
    }

    boolean isOpen() {
        // Also false when the file was deleted after opening, even though the writer is still
        // held.
        return (writer != null) && file.exists();
    }

    String getFileName() {
        return fileName;
    }

    boolean open(String s) {
        fileName = s;
        // The name may include subdirectories, which are created below when missing.
        file = new File(owner.logDir, s);
        if (!file.exists()) {
            try {
                File fileDir = file.getParentFile();
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -95), e.getMessage());
                close();
                return false;
            }
        }
        try {
            // Append mode keeps earlier entries when an existing file is reopened.
            writer = new BufferedWriter(new FileWriter(file, true));
            return true;
        } catch (Exception e) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -95), e.getMessage());
            // Clears the name and file set above, so a failed open leaves nothing half set.
            close();
            return false;
        }
    }

    /**
     * Expects open to have returned true first. Flushing after every line hands each entry to the
     * file at once instead of waiting for the buffer to fill.
     */
    void writeLine(String s) {
        try {
            writer.write(s);
            writer.newLine();
            writer.flush();
        } catch (IOException e) {
            // write failures are ignored
        }
    }


}
