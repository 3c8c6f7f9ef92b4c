/*
 * Receives the asynchronous result of one HTTP call made by RetryingHttpSender and logs each
 * outcome with the request id. Transport failures and responses with a non-success status code are
 * handed back to the owner's scheduleRetry, along with the owner's httpMethod. The body is read
 * and logged before the status check, so a successful response only produces verbose logs and is
 * not passed back to the owner.
 */
package garbeMex.cursConsoleData.http.bracketOperand;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HttpResponseCallback implements Callback {

    /**
     * The sender that issued the request; every failure path reads its httpMethod and calls its
     * scheduleRetry.
     */
    final RetryingHttpSender owner;
    /**
     * Added to every log line, so lines from calls that overlap in time can be told apart.
     */
    final long requestId;

    HttpResponseCallback(RetryingHttpSender p, long id) {
        owner = p;
        requestId = id;
    }

    /**
     * On a transport-level failure, logs the exception message (an empty string if null), then the
     * call, then asks the owner to retry.
     */
    @Override
    public void onFailure(final Call call, IOException e) {
        Logger.logWarn(StringDecoder.decode(new byte[]{}, (byte) 47, new byte[]{}),
                StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 47)
                + requestId + StringDecoder.decode(new byte[]{}, (byte) 47, new byte[]{})
                + (e.getMessage() == null ? "" : e.getMessage()));
        Logger.logWarn(StringDecoder.decode(new byte[]{}, (byte) 47, new byte[]{}),
                StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 47)
                + requestId + StringDecoder.decode(new byte[]{}, (byte) 47, new byte[]{})
                + call.toString());
        // The reason is passed unguarded, so it may be null here even though the log line above
        // replaced null with an empty string.
        owner.scheduleRetry(owner.httpMethod, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body into memory and consumes it, so the body cannot be read
        // again after this line.
        String responseData = response.body().string();
        Logger.logVerbose(StringDecoder.decode(new byte[]{}, (byte) 47, new byte[]{}),
                StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 47)
                + requestId + StringDecoder.decode(new byte[]{}, (byte) 47, new byte[]{})
                + response.code());
        Logger.logVerbose(StringDecoder.decode(new byte[]{}, (byte) 47, new byte[]{}),
                StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 47)
                + requestId + StringDecoder.decode(new byte[]{}, (byte) 47, new byte[]{})
                + response.message());
        Logger.logVerbose(StringDecoder.decode(new byte[]{}, (byte) 47, new byte[]{}),
                StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 47)
                + requestId + StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 47)
                + responseData);
        // isSuccessful is true only for codes 200 to 299; any other code is logged as an error and
        // the retry reason is a prefix with the numeric code appended, for example 503.
        if (!response.isSuccessful()) {
            Logger.logError(StringDecoder.decode(new byte[]{}, (byte) 47, new byte[]{}),
                    StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 47)
                    + requestId + StringDecoder.decode(new byte[]{}, (byte) 47, new byte[]{})
                    + response.code());
            owner.scheduleRetry(owner.httpMethod,
                    StringDecoder.decode(new byte[]{}, (byte) 47, new byte[]{}) + response.code());
        }
    }
}
