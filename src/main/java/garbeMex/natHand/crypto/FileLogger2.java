/*
 * Appends log records to files in one folder as an xlog Printer, encrypting each line. println
 * stamps the time and hands a LogRecord to a dispatch thread, starting that thread on demand.
 * writeRecord does the file work: it takes the file name from the roll policy, reopens the
 * FileSink when the name changes or the file is closed, deletes files the clean strategy selects,
 * passes the file to the backup strategy, then flattens and writes the line. FileSink resolves
 * paths through its owner's folder field.
 */
package garbeMex.natHand.crypto;

import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.internal.Platform;
import com.elvishew.xlog.internal.printer.file.backup.BackupUtil;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.backup.BackupStrategy2;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

import crypto.StringDecoder;

import java.io.File;

public class FileLogger2 implements Printer {
	private static final boolean enabled = true;
	private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -101);
	/**
	 * Replaced in the constructor; it is the key passed to CipherUtil.encrypt for every written
	 * line.
	 */
	private String key = "";
	final String folder; // 文件夹
	private final FileNameGenerator rollPolicy; // 日志文件Roll策略
	private final BackupStrategy2 archiver; // 打包器
	private final CleanStrategy fileFilter;
	private Flattener2 formatter;

	private FileSink fileSink;
	private volatile LogDispatchThread dispatchThread;

	FileLogger2(ClientBuilder builder) {
		this.folder = builder.name;
		this.rollPolicy = builder.cache;
		this.archiver = builder.client;
		this.fileFilter = builder.callFactory;
		this.formatter = builder.logger;

		// The key is the CryptoUtils.md5 digest of builder.baseUrl placed between two
		// StringDecoder results.
		key = CryptoUtils.md5(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) -101, new byte[]{})
				+ builder.baseUrl
				+ StringDecoder.decodeSeedFirst((byte) -101, new byte[]{}, new byte[]{}));

		// Both helpers keep this logger as owner; folder is already assigned above, which FileSink
		// needs to build file paths.
		fileSink = new FileSink(this);
		dispatchThread = new LogDispatchThread(this);
		// FileSink.open also creates missing parent directories, so a folder removed later is
		// recreated when the next file is opened.
		ensureFolder();
	}

	// 根据清理策略清理日志文件
	private void cleanFiles() {
		File dir = new File(folder);
		File[] files = dir.listFiles();
		// listFiles returns null when the folder is missing or is not a directory, leaving nothing
		// to clean.
		if (files == null) {
			return;
		}
		// 遍历所有文件
		for (File file : files) {
			// The result of delete is ignored; a file that cannot be removed is offered to the
			// strategy again on the next file switch.
			if (fileFilter.shouldClean(file)) {
				// 如果需要的话就删除日志文件
				file.delete();
			}
		}
	}

	// 确保文件夹存在
	private void ensureFolder() {
		File file = new File(folder);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	@Override
	public void println(int level, String tag, String message) {
		long timestamp = System.currentTimeMillis();
		// The thread is started lazily on the first record, and again whenever isRunning reports
		// false.
		if (!dispatchThread.isRunning()) {
			// 如果日志记录线程没启动则启动
			dispatchThread.start3();
		}
		// The timestamp is taken at call time, so waiting in the queue does not shift the recorded
		// time.
		dispatchThread.enqueue(new LogRecord(timestamp, level, tag, message));
	}

	/**
	 * 写入一条日志记录。
	 */
	final void writeRecord(long timestamp, int level, String tag, String message) {
		String fn = fileSink.getFileName();
		// Captured before any close below, because close() clears the sink's name and this flag
		// must still force a reopen.
		boolean closed = !fileSink.isOpen();
		// 没有文件名、Writer已关闭或Roll策略要求时，重新生成文件名
		if (fn == null || closed || rollPolicy.isFileNameChangeable()) {
			fn = rollPolicy.generateFileName(level, System.currentTimeMillis());
			// 得到了有效的日志文件名称
			if (fn != null && fn.trim().length() != 0) {
				// 文件名变化或Writer关闭时重新打开文件
				if (!fn.equals(fileSink.getFileName()) || closed) {
					fileSink.close();
					// Cleaning runs only on a switch or reopen, not once per record.
					cleanFiles();
					if (!fileSink.open(fn)) {
						// 如果打开失败则返回
						return;
					}
				}
			} else {
				// 没有有效的文件名，不写入文件
				Platform.get().error(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -101)
						+ message);
				// An empty or blank name drops the record after reporting it, with its message,
				// through the platform error output.
				return;
			}
		}

		// 归档处理
		File file = fileSink.getFile();
		// file is kept in a local because close() clears the sink's reference; after BackupUtil
		// handles it, the same name is opened again.
		if (archiver.shouldBackup(file)) {
			fileSink.close();
			BackupUtil.backup(file, archiver);
			if (!fileSink.open(fn)) {
				return;
			}
		}
		// 真实写入
		String s = formatter.flatten(timestamp, level, tag, message).toString();
		try {
			// Any encryption failure falls back to writing the flattened line as plain text, so a
			// cipher error does not drop the record.
			fileSink.write(CipherUtil.encrypt(key, s));
		} catch (Exception e) {
			fileSink.write(s);
		}
	}
}
