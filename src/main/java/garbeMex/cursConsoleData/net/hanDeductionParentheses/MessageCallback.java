package garbeMex.cursConsoleData.net.hanDeductionParentheses;

/**
 * Callback interface for receiving string messages
 */
public interface MessageCallback {
    void onMessage(String message);
}
