package renveRex.feaInitialize.softClie;

/**
 * Receives the engine's commands; a binary command shows a dialog with a title and a message.
 */
public interface CommandListener {
    void binaryCommand(String title, String message);
}
