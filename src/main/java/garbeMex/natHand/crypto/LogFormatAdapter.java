/*
 * Lets a time-less xlog Flattener serve where a Flattener2 is required: flatten drops the
 * timestamp and passes level, tag and message to the wrapped flattener.
 */
package garbeMex.natHand.crypto;

import com.elvishew.xlog.flattener.Flattener;
import com.elvishew.xlog.flattener.Flattener2;

class LogFormatAdapter implements Flattener2 {
	final ClientBuilder owner;
	final Flattener sink;

	LogFormatAdapter(ClientBuilder owner, Flattener sink) {
		this.owner = owner;
		this.sink = sink;
	}

	@Override
	public CharSequence flatten(long time, int level, String tag, String message) {
		return sink.flatten(level, tag, message);
	}
}
