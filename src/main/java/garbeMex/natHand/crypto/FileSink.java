/*
 * Holds the single open log file for a FileLogger2: its name, File and buffered append writer.
 * open and close keep those three fields consistent, and write appends one flushed line per call.
 */
package garbeMex.natHand.crypto;

import crypto.StringDecoder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class FileSink {
	final FileLogger2 owner;
	private File file;
	private String fileName;
	private BufferedWriter writer;

	FileSink(FileLogger2 owner) {
		this.owner = owner;
	}

	/**
	 * Always returns true and always clears name, file and writer, even when closing the writer
	 * throws, so callers can reopen afterwards.
	 */
	boolean close() {
		if (writer != null) {
			try {
				writer.close();
			} catch (IOException e) {
				FileLogger.logError(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 47, new byte[]{}),
						e.getMessage());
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
		// Also false when the file was deleted while open, for example by the clean strategy,
		// which makes writeRecord reopen it.
		return (writer != null) && file.exists();
	}

	String getFileName() {
		return fileName;
	}

	boolean open(String fn) {
		// Name and file are set first so that a failed open is rolled back by close(), leaving all
		// three fields null.
		fileName = fn;
		file = new File(owner.folder, fn);
		if (!file.exists()) {
			try {
				File parent = file.getParentFile();
				if (!parent.exists()) {
					parent.mkdirs();
				}
				file.createNewFile();
			} catch (IOException e) {
				FileLogger.logError(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 47, new byte[]{}),
						e.getMessage());
				close();
				return false;
			}
		}

		try {
			// Append mode keeps earlier lines when the same name is opened again.
			writer = new BufferedWriter(new FileWriter(file, true));
		} catch (Exception e) {
			FileLogger.logError(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 47, new byte[]{}),
					e.getMessage());
			close();
			return false;
		}
		return true;
	}

	void write(String s) {
		try {
			writer.write(s);
			writer.newLine();
			// Flushing after every line puts each record on disk at once; an IOException is
			// swallowed and that line is lost.
			writer.flush();
		} catch (IOException e) {
		}
	}
}
