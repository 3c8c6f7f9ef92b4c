/*
 * Static helpers that turn millisecond times and Date values into strings: elapsed time in whole
 * seconds, timestamps joining a pattern-formatted date with Date.toString, and formatting with a
 * caller-given pattern.
 */
package garbeMex.natHand.crypto;

import crypto.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化工具类。
 */
public class TimeUtils {

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private TimeUtils() {

	}

	/**
	 * 格式化指定开始时间与结束时间间隔。
	 *
	 * @param start 开始时间单位为毫秒。
	 * @param end   结束时间单位为毫秒。
	 * @return 格式化后的字符串。
	 */
	public static String formatElapsed(long start, long end) {
		// A negative interval returns a fixed decoded string instead of a negative count.
		if (start > end) {
			// 开始时间大于结束时间
			return StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -108);
		}
		return toSecondsString(end - start)
				+ StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -108);
	}

	public static String toDateString(Date date) {
		return date.toString();
	}

	public static String formatDateTime(Date date) {
		// A new SimpleDateFormat is built on each call, so no formatter is shared between threads.
		return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -108))
				.format(date);
	}

	public static String formatTimestamp(long time) {
		// Both parts come from the same millisecond value, joined and ended by decoded separators.
		return formatDateTime(toDate(time))
				+ StringDecoder.decodeSeedFirst((byte) -108, new byte[]{}, new byte[]{})
				+ toDateString(toDate(time))
				+ StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -108);
	}

	public static Date toDate(long milliSeconds) {
		return new Date(milliSeconds);
	}

	public static String toSecondsString(long milliSeconds) {
		// Integer division truncates: 1999 ms gives "1" and 999 ms gives "0".
		return String.valueOf(milliSeconds / 1000);
	}

	public static String formatDate(Date d, String format) {
		// An invalid pattern makes SimpleDateFormat throw IllegalArgumentException.
		return new SimpleDateFormat(format).format(d);
	}
}
