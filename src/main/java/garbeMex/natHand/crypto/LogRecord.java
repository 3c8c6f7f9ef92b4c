/*
 * Carries the timestamp, level, tag and message of one println call through the dispatch queue to
 * the writer.
 */
package garbeMex.natHand.crypto;

/**
 * 方便用于队列的日志消息项
 */
class LogRecord {
	long time;
	int level;
	String tag;
	String message;

	LogRecord(long time, int level, String tag, String message) {
		this.time = time;
		this.level = level;
		this.tag = tag;
		this.message = message;
	}
}
