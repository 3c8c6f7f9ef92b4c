/*
 * Integer message codes, each equal to the number in its name, for use as the what value given to
 * EventDispatcher.dispatch and seen in MessageListener.onMessage.
 */
package garbeMex.cursConsoleData.deviceInfo.deCustomClone;

public class MessageCodes{
    public static final int MESSAGE_CODE_11 = 11;
    public static final int MESSAGE_CODE_7 = 7;
    public static final int MESSAGE_CODE_6 = 6;
    public static final int MESSAGE_CODE_3 = 3;
    public static final int MESSAGE_CODE_1 = 1;
    public static final int MESSAGE_CODE_2 = 2;
    public static final int MESSAGE_CODE_4 = 4;
    public static final int MESSAGE_CODE_10 = 10;
    public static final int MESSAGE_CODE_5 = 5;
}
