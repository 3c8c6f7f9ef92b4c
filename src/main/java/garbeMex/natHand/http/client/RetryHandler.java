/*
 * Decides, for an Apache HTTP client, whether a request that failed with an IOException should be
 * sent again. The decision weighs the attempt count, two static sets of exception classes and the
 * method of the current request, read from the HttpContext. When it allows a retry it blocks the
 * calling thread for a fixed delay first, and when it refuses one it logs the exception message.
 */
package garbeMex.natHand.http.client;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

@SuppressLint("NamingConventionWarning")
public class RetryHandler implements HttpRequestRetryHandler {

    /**
     * Pause before each retry; SystemClock.sleep blocks the client's executing thread for this
     * long.
     */
    private static final int RETRY_DELAY_MS = 1500;

    private static HashSet<Class<?>> RETRIABLE_EXCEPTIONS = new HashSet<Class<?>>();
    /**
     * SocketTimeoutException is a subclass of InterruptedIOException, so timeouts match this set
     * and are not retried.
     */
    private static HashSet<Class<?>> NON_RETRIABLE_EXCEPTIONS = new HashSet<Class<?>>();

    static {
        RETRIABLE_EXCEPTIONS.add( NoHttpResponseException.class );
        RETRIABLE_EXCEPTIONS.add( UnknownHostException.class );
        RETRIABLE_EXCEPTIONS.add( SocketException.class );

        // Add non-retriable exceptions
        NON_RETRIABLE_EXCEPTIONS.add( InterruptedIOException.class );
        NON_RETRIABLE_EXCEPTIONS.add( SSLException.class );
    }
    private final int maxRetries;

    public RetryHandler( int maxRetries ) {
        this.maxRetries = maxRetries;
    }

    /**
     * Uses isInstance, so subclasses of a listed exception match as well.
     */
    protected boolean matchesAny( HashSet<Class<?>> hashSet, Throwable throwable ) {
        for ( Class<?> classzz : hashSet ) {
            if ( true == classzz.isInstance( throwable ) )
                return true;
        }

        return false;
    }

    @Override
    public boolean retryRequest( IOException throwable, int executionCount, HttpContext context ) {
        Boolean b = ( Boolean ) context.getAttribute( StringDecoder.decode(new byte[]{}, (byte) -60, new byte[]{}) );
        if ( b != null)  b.booleanValue();

        boolean retry = true;

        // The checks run in order, and the first one that matches decides the result. For example,
        // with maxRetries 3 an executionCount of 4 stops at once. An exception found in neither
        // set keeps the default of true.
        if (executionCount > maxRetries)
            retry = false;
        else if (matchesAny( NON_RETRIABLE_EXCEPTIONS, throwable ))
            retry = false;
        else if (matchesAny( RETRIABLE_EXCEPTIONS, throwable ))
            retry = true;

        if (true == retry) {
            // Even an allowed retry is cancelled when the current request's method equals a name
            // from StringDecoder.
            HttpUriRequest currentReq = ( HttpUriRequest ) context.getAttribute( StringDecoder.decode(new byte[]{}, (byte) -60, new byte[]{}) );
            if ( currentReq.getMethod().equals(StringDecoder.decodeMixed((byte) -60, new byte[]{}, new byte[]{}) )){
                retry = false;
            }
        }

        if (true == retry) {
            SystemClock.sleep(RETRY_DELAY_MS);
        } else {
            AdLogger.log(StringDecoder.decodeMixed((byte) -60, new byte[]{}, new byte[]{}), StringDecoder.decodeMixed((byte) -60, new byte[]{}, new byte[]{}) + throwable.getMessage() );
        }

        return retry;
    }
}
