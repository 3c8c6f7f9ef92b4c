package garbeMex.cursConsoleData.net.http;

import crypto.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import renveRex.feaInitialize.http.ClientBuilder;
import renveRex.feaInitialize.http.ClientBuilderImpl;
import renveRex.feaInitialize.http.ConnectionEntry;
import renveRex.feaInitialize.http.FormBuilder;
import renveRex.feaInitialize.http.HttpRequest;
import renveRex.feaInitialize.http.MediaType2;
import renveRex.feaInitialize.http.RequestBody2;
import renveRex.feaInitialize.http.RequestBuilder;
import renveRex.feaInitialize.http.Response2;
import renveRex.feaInitialize.http.ResponseCallback;

/**
 * Static helpers for synchronous and asynchronous HTTP requests on a shared client.
 */
public class HttpRequests {
    private static final int TIMEOUT_SECONDS = 30;

    /** Shared client instance with 30-second timeouts */
    private static final ClientBuilder client = new ClientBuilderImpl()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    /** Builds a form POST request */
    private static HttpRequest buildFormRequest(String url, Map<String, String> headers,
                                                 Map<String, String> params, String tag) {
        RequestBuilder builder = new RequestBuilder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        FormBuilder formBuilder = new FormBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue() == null ? "" : entry.getValue();
                formBuilder.add(entry.getKey(), value);
            }
        }
        return builder.post(formBuilder.build()).build();
    }

    /** Builds a request without a body, with tag */
    private static HttpRequest buildTaggedRequest(String url, Map<String, String> headers, String tag) {
        RequestBuilder builder = new RequestBuilder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /** Executes an async request with callback */
    public static void enqueue(HttpRequest request, ResponseCallback callback) {
        newCall(request).enqueue(callback);
    }

    /** Async POST with form parameters and tag */
    public static void postAsync(String url, Map<String, String> headers, Map<String, String> params,
                                  String tag, ResponseCallback callback) {
        enqueue(buildFormRequest(url, headers, params, tag), callback);
    }

    /** Creates a new call for the given request */
    private static ConnectionEntry newCall(HttpRequest request) {
        return client.newCall(request);
    }

    /** Builds a POST request with a string body */
    private static HttpRequest buildAuthorizedRequest(String url, Map<String, String> headers,
                                                       String body, String tag) {
        RequestBuilder builder = new RequestBuilder()
                .post(RequestBody2.create(MediaType2.parse(
                 StringDecoder.decode((byte) -126, new byte[]{},new byte[]{})),body))
                .url(url)
                .tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /** Cancels all pending and running calls matching the given tag */
    public static void cancelByTag(String tag) {
        if (tag == null) return;
        List<ConnectionEntry> running = client.dispatcher().runningCalls();
        if (running != null) {
            for (ConnectionEntry call : running) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
        List<ConnectionEntry> queued = client.dispatcher().queuedCalls();
        if (queued != null) {
            for (ConnectionEntry call : queued) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    /** Executes a POST request with form parameters and returns the response as a string */
    public static String executeForString(String url, Map<String, String> headers,
                                           Map<String, String> params, String tag) throws IOException {
        Response2 response = execute(buildFormRequest(url, headers, params, tag));
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decode(new byte[]{}, new byte[]{},(byte) -126) + response);
        }
        return response.body().string();
    }

    /** Executes a request without a body and returns the response as a byte stream */
    public static InputStream executeForStream(String url, Map<String, String> headers,
                                                String tag) throws IOException {
        Response2 response = execute(buildTaggedRequest(url, headers, tag));
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decode(new byte[]{}, new byte[]{},(byte) -126) + response);
        }
        return response.body().byteStream();
    }

    /** Executes a request without a body and returns the response body as text */
    public static String fetchText(String url, Map<String, String> headers, String tag) throws IOException {
        Response2 response = execute(buildTaggedRequest(url, headers, tag));
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decode(new byte[]{}, new byte[]{},(byte) -126) + response);
        }
        return response.body().string();
    }

    /** Executes a synchronous request and returns the response */
    public static Response2 execute(HttpRequest request) throws IOException {
        return newCall(request).execute();
    }

    /** Async request without body */
    public static void enqueueGet(String url, Map<String, String> headers, String tag, ResponseCallback callback) {
        enqueue(buildTaggedRequest(url, headers, tag), callback);
    }

    /** Async POST with string body */
    public static void postAsync(String url, Map<String, String> headers, String body,
                                  String tag, ResponseCallback callback) {
        enqueue(buildAuthorizedRequest(url, headers, body, tag), callback);
    }

    /** Synchronous POST with string body, returns response as string */
    public static String executeForString(String url, Map<String, String> headers, String body,
                                           String tag) throws IOException {
        Response2 response = execute(buildAuthorizedRequest(url, headers, body, tag));
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decode(new byte[]{}, new byte[]{},(byte) -126) + response);
        }
        return response.body().string();
    }
}
