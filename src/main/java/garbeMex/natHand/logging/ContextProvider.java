package garbeMex.natHand.logging;

import garbeMex.natHand.crypto.AdLogger;

/** The log facade's app context under the name FileUtils uses. */
public class ContextProvider extends AdLogger {
}
