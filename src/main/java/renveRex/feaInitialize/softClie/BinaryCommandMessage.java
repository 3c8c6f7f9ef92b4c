package renveRex.feaInitialize.softClie;

/**
 * The title and message of a dialog that DialogHandler shows.
 */
public class BinaryCommandMessage {
    public String title;
    public String message;

    public BinaryCommandMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
