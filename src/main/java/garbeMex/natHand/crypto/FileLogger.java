package garbeMex.natHand.crypto;

/** The log facade under the name its callers use. */
public class FileLogger extends AdLogger {
}
