/*
 * Obtains an OAuth access token from credentials JSON on whatever thread runs it. It reports the
 * token string, or the error message, through the callback. The credentials are scoped with a
 * decoded list of scopes before they are refreshed.
 */
package garbeMex.natHand.billing;

import garbeMex.natHand.crypto.FileLogger;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.auth.oauth2.OAuth2Credentials;

import crypto.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;

class TokenFetchTask implements Runnable {
    final BillingManager owner;
    final String json;
    final TokenCallback callback;

    TokenFetchTask(BillingManager owner, String json, TokenCallback callback) {
        this.owner = owner;
        this.json = json;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // getBytes uses the platform default charset to turn the JSON text into the stream the
            // credentials are read from.
            OAuth2Credentials credentials = GoogleCredentials.fromStream(new ByteArrayInputStream(json.getBytes()))
                    .createScoped(StringDecoder.decodeList(new byte[]{}, new byte[]{}, (byte) 1));
            credentials.refreshIfExpired();
            AccessToken token = credentials.refreshAccessToken();
            callback.onSuccess(token.getTokenValue());
        } catch (IOException e) {
            FileLogger.error(StringDecoder.decode(new byte[]{}, (byte) 1, new byte[]{}), e.getMessage());
            callback.onFail(e.getMessage());
        }
    }
}
