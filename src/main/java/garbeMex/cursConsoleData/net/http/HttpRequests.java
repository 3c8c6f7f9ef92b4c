package garbeMex.cursConsoleData.net.http;

import crypto.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Static helpers for synchronous and asynchronous HTTP requests on a shared client.
 */
public class HttpRequests {
    private static final int TIMEOUT_SECONDS = 30;

    /** Shared client instance with 30-second timeouts */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    /** Builds a form POST request */
    private static Request buildFormRequest(String url, Map<String, String> headers,
                                                 Map<String, String> params, String tag) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue() == null ? "" : entry.getValue();
                formBuilder.add(entry.getKey(), value);
            }
        }
        return builder.post(formBuilder.build()).build();
    }

    /** Builds a request without a body, with tag */
    private static Request buildTaggedRequest(String url, Map<String, String> headers, String tag) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /** Executes an async request with callback */
    public static void enqueue(Request request, Callback callback) {
        newCall(request).enqueue(callback);
    }

    /** Async POST with form parameters and tag */
    public static void postAsync(String url, Map<String, String> headers, Map<String, String> params,
                                  String tag, Callback callback) {
        enqueue(buildFormRequest(url, headers, params, tag), callback);
    }

    /** Creates a new call for the given request */
    private static Call newCall(Request request) {
        return client.newCall(request);
    }

    /** Builds a POST request with a string body */
    private static Request buildAuthorizedRequest(String url, Map<String, String> headers,
                                                       String body, String tag) {
        Request.Builder builder = new Request.Builder()
                .post(RequestBody.create(MediaType.parse(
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
        List<Call> running = client.dispatcher().runningCalls();
        if (running != null) {
            for (Call call : running) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
        List<Call> queued = client.dispatcher().queuedCalls();
        if (queued != null) {
            for (Call call : queued) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    /** Executes a POST request with form parameters and returns the response as a string */
    public static String executeForString(String url, Map<String, String> headers,
                                           Map<String, String> params, String tag) throws IOException {
        Response response = execute(buildFormRequest(url, headers, params, tag));
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decode(new byte[]{}, new byte[]{},(byte) -126) + response);
        }
        return response.body().string();
    }

    /** Executes a request without a body and returns the response as a byte stream */
    public static InputStream executeForStream(String url, Map<String, String> headers,
                                                String tag) throws IOException {
        Response response = execute(buildTaggedRequest(url, headers, tag));
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decode(new byte[]{}, new byte[]{},(byte) -126) + response);
        }
        return response.body().byteStream();
    }

    /** Executes a request without a body and returns the response body as text */
    public static String fetchText(String url, Map<String, String> headers, String tag) throws IOException {
        Response response = execute(buildTaggedRequest(url, headers, tag));
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decode(new byte[]{}, new byte[]{},(byte) -126) + response);
        }
        return response.body().string();
    }

    /** Executes a synchronous request and returns the response */
    public static Response execute(Request request) throws IOException {
        return newCall(request).execute();
    }

    /** Async request without body */
    public static void enqueueGet(String url, Map<String, String> headers, String tag, Callback callback) {
        enqueue(buildTaggedRequest(url, headers, tag), callback);
    }

    /** Async POST with string body */
    public static void postAsync(String url, Map<String, String> headers, String body,
                                  String tag, Callback callback) {
        enqueue(buildAuthorizedRequest(url, headers, body, tag), callback);
    }

    /** Synchronous POST with string body, returns response as string */
    public static String executeForString(String url, Map<String, String> headers, String body,
                                           String tag) throws IOException {
        Response response = execute(buildAuthorizedRequest(url, headers, body, tag));
        if (!response.isSuccessful()) {
            throw new IOException(StringDecoder.decode(new byte[]{}, new byte[]{},(byte) -126) + response);
        }
        return response.body().string();
    }
}
