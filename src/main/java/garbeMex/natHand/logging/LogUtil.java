package garbeMex.natHand.logging;

import garbeMex.natHand.crypto.AdLogger;

/** The log facade under the name its callers use. */
public class LogUtil extends AdLogger {
}
