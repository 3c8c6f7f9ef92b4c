/*
 * Static helpers that turn millisecond timestamps and Dates into strings; formatTimestamp joins
 * formatDate and Date.toString of the same instant with decoded separators.
 */
package garbeMex.natHand.logging;

import crypto.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Time utilities. **/
public class TimeUtils {
	private TimeUtils() {
	}

	public static String formatDuration(long startTime, long endTime) {
		// When start is after end, a fixed decoded string is returned instead of a negative count.
		if (startTime > endTime) {
			return StringDecoder.decodeWithKeyLast(new byte[] {},
					new byte[] {}, (byte) 88);
		}
		return toSeconds((endTime - startTime)) + StringDecoder.decode(new byte[] {}, (byte) 88, new byte[] {});
	}

	public static String dateToString(Date date) {
		return date.toString();
	}

	public static String formatDate(Date date) {
		// A new SimpleDateFormat is made per call, because that class is not thread-safe.
		SimpleDateFormat timeFormat = new SimpleDateFormat(StringDecoder.decodeWithKeyLast(
				new byte[] {}, new byte[] {}, (byte) 88));
		return timeFormat.format(date);
	}

	public static String formatTimestamp(long timestamp) {
		return formatDate(toDate(timestamp))
				+ StringDecoder.decodeWithKeyLast(new byte[] {}, new byte[] {}, (byte) 88)
				+ dateToString(toDate(timestamp))
				+ StringDecoder.decode(new byte[] {}, (byte) 88, new byte[] {});
	}

	public static Date toDate(long timestamp) {
		return new Date(timestamp);
	}

	public static String toSeconds(long timestamp) {
		// Integer division truncates toward zero: 1999 gives "1" and -1500 gives "-1".
		return String.valueOf(timestamp / 1000);
	}

	public static String formatDatePattern(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
