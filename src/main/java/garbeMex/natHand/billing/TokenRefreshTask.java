package garbeMex.natHand.billing;

import garbeMex.natHand.logging.Logger;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.auth.oauth2.OAuth2Credentials;

import crypto.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Task that obtains an OAuth2 access token.
 * 
 * Builds Google credentials from the given service account JSON, refreshes
 * the access token and passes its value to the callback.
 */
class TokenRefreshTask implements Runnable {
    // Reference to the billing manager that initiated the task
    final BillingManager manager;
    
    // Callback to receive the token refresh result
    final BillingCallback callback;
    
    // JSON string containing Google service account credentials
    final String serviceAccountJson;

    /**
     * Constructor for the token refresh task.
     *
     * @param manager The billing manager that initiated the task
     * @param serviceAccountJson JSON string containing Google service account credentials
     * @param callback Callback to receive the token refresh result
     */
    TokenRefreshTask(final BillingManager manager, final String serviceAccountJson, final BillingCallback callback) {
        this.manager = manager;
        this.serviceAccountJson = serviceAccountJson;
        this.callback = callback;
    }

    /**
     * Executes the token refresh task.
     * 
     * On success the token value is passed to the callback's onSuccess method;
     * on an I/O error the error message is passed to its onFail method.
     */
    @Override
    public void run() {
        try {
            // Create credentials from the service account JSON
            final OAuth2Credentials googleCredentials = GoogleCredentials
                    .fromStream(new ByteArrayInputStream(serviceAccountJson.getBytes()))
                    .createScoped(StringDecoder.decodeWithTrailingByte(new byte[]{},
                    new byte[]{},  (byte)10));
                    
            // Refresh the access token
            googleCredentials.refreshIfExpired();
            AccessToken token = googleCredentials.refreshAccessToken();
            
            // Return the token value to the callback
            callback.onSuccess(token.getTokenValue());
        } catch (IOException e) {
            // Log and report any errors that occur during token refresh
            String decodedData = StringDecoder.decodeWithRandom((byte) 10,
            new byte[]{},
            new byte[]{});
            Logger.logError(decodedData, e.getMessage());
            callback.onFail(e.getMessage());
        }
    }
}
