/*
 * Forwards OkHttp results to a ResponseListener. A successful body is read in full, converted to
 * bytes with the platform default charset, and then re-decoded using a charset name supplied by
 * StringDecoder. Any failure or non-2xx response goes to onError.
 */
package garbeMex.natHand.http.client;

import crypto.StringDecoder;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ResponseCallbackQuaternary implements Callback {

    final ResponseListener listener;

    public ResponseCallbackQuaternary( final ResponseListener nLi ) { this.listener = nLi; }

    @Override
    public void onFailure( Call call, final IOException e ) {
        // -1 marks a failure with no HTTP response, which keeps it apart from real status codes.
        this.listener.onError( -1, e.getMessage() );
    }

    @Override
    public void onResponse( Call call, final Response response ) throws IOException {
        if ( true == response.isSuccessful() ) {
            final byte[] input = response.body().string().getBytes();
            final String decoded = new String( input, StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) 127) );
            this.listener.onSuccess(decoded);
        } else {
            this.listener.onError(response.code(), response.message());
        }
    }
}
