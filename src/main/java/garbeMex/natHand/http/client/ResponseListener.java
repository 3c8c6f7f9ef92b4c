/*
 * Receives either the decoded response body or a status code with a message.
 */
package garbeMex.natHand.http.client;

public interface ResponseListener {
    public void onSuccess(String body);
    public void onError(int statusCode, String tag);

}
