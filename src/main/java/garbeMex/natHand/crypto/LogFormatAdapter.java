package garbeMex.natHand.crypto;

import garbeMex.lib.log.format.Callback2;
import garbeMex.lib.log.format.Formatter;

class LogFormatAdapter implements Formatter {
	final ClientBuilder owner;
	final Callback2 sink;

	LogFormatAdapter(ClientBuilder owner, Callback2 sink) {
		this.owner = owner;
		this.sink = sink;
	}

	@Override
	public CharSequence format(long time, int level, String tag, String message) {
		return sink.flatten(level, tag, message);
	}
}
