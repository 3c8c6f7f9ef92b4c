/*
 * Static helpers that build requests from a URL, an optional header map and a tag, and send them
 * through one shared client. buildRequest adds only headers, buildRequestWithHeaders also fills a
 * qmz4lw form from a parameter map, and buildBodyRequest attaches a raw string body. Every request
 * goes through newCall on the shared client. The blocking methods go through execute and throw
 * IOException when response.AiG8vpkPDbuZ_() is false; the callback methods go through enqueue. The
 * tag stored on each request is what cancelByTag later matches with equals.
 */
package garbeMex.cursConsoleData.firOv.http;

import crypto.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import renveRex.feaInitialize.xhmk3rp.bheqablfwc;
import renveRex.feaInitialize.xhmk3rp.g0qjqco;
import renveRex.feaInitialize.xhmk3rp.ghkenj;
import renveRex.feaInitialize.xhmk3rp.hrrisq;
import renveRex.feaInitialize.xhmk3rp.kwpvqyj;
import renveRex.feaInitialize.xhmk3rp.osqcbipi;
import renveRex.feaInitialize.xhmk3rp.pce31lnj;
import renveRex.feaInitialize.xhmk3rp.qdanpmh5;
import renveRex.feaInitialize.xhmk3rp.qmz4lw;
import renveRex.feaInitialize.xhmk3rp.znqkyaz;

public class HttpUtil {

    /**
     * Passed as the amount to both configuration calls on the client builder, so each of those
     * settings is 30 seconds.
     */
    private static final int TIMEOUT_SECONDS = 30;

    /**
     * Built once when the class loads and shared by every method here, so all requests get the
     * same settings, and cancelByTag can scan the call lists of this one client.
     */
    private static final ghkenj client;

    static {
        client = new bheqablfwc()
                .uEss(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .FUP5fTW5ndMi(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .FUP5fTW5ndMi();
    }

    private static osqcbipi buildRequestWithHeaders(String url, Map<String, String> headers,
                                                    Map<String, String> params, String tag) {
        // The cast picks the U1WtQ overload that takes Object, so the tag is stored separately
        // from the URL; cancelByTag later compares against this value.
        kwpvqyj builder = new kwpvqyj().U1WtQ(url).U1WtQ((Object) tag);

        // “头部参数”
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Each entry goes through the two-argument U1WtQ; a null map adds no headers.
                builder.U1WtQ(entry.getKey(), entry.getValue());
            }
        }

        // “参数（表单）”
        qmz4lw formParams = new qmz4lw();
        // A null or empty map still produces a form, which is attached at the end anyway.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // 空值按空字符串提交
                formParams.U1WtQ(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // The form is attached on every path, even when it holds no entries.
        builder.U1WtQ(formParams.U1WtQ());

        return builder.AiG8vpkPDbuZ_();
    }

    private static osqcbipi buildRequest(String url, Map<String, String> headers, String tag) {
        kwpvqyj builder = new kwpvqyj().U1WtQ(url).U1WtQ((Object) tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.U1WtQ(entry.getKey(), entry.getValue());
            }
        }
        return builder.AiG8vpkPDbuZ_();
    }

    /**
     * Every sending path, blocking or callback, goes through here, so all calls come from the one
     * shared client.
     */
    private static g0qjqco newCall(osqcbipi request) {
        return client.U1WtQ(request);
    }

    /**
     * Hands the callback to U1WtQ on the new call; the result reaches the callback rather than the
     * caller.
     */
    public static void enqueue(osqcbipi request, final hrrisq callback) {
        newCall(request).U1WtQ(callback);
    }

    public static void postAsync(String url,
                                 Map<String, String> headers,
                                 Map<String, String> params,
                                 String tag,
                                 final hrrisq callback) {
        osqcbipi request = buildRequestWithHeaders(url, headers, params, tag);
        enqueue(request, callback);
    }

    private static osqcbipi buildBodyRequest(String url,
                                             Map<String, String> headers,
                                             String body,
                                             String tag) {
        // The body string is wrapped by znqkyaz together with a qdanpmh5 value built from a
        // decoded constant, then URL and tag are set; headers follow as in buildRequest.
        kwpvqyj builder = new kwpvqyj()
                .U1WtQ(znqkyaz.U1WtQ(qdanpmh5.uEss(StringDecoder.decodeWithLeadingByte((byte) -9, new byte[]{}, new byte[]{})), body))
                .U1WtQ(url)
                .U1WtQ((Object) tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.U1WtQ(entry.getKey(), entry.getValue());
            }
        }
        return builder.AiG8vpkPDbuZ_();
    }

    // 取消排队中和执行中带有该标签的请求
    public static void cancelByTag(String tag) {
        // A null tag returns at once, so tag.equals below never runs on null, and requests sent
        // with a null tag can never be matched here.
        if (tag == null) {
            return;
        }
        // Both lists come from client.QGEEImlT9E5C() and are scanned in the same way; a null list
        // is skipped.
        List<g0qjqco> pending = client.QGEEImlT9E5C().hsG79YGnSvejL();
        if (pending != null) {
            for (g0qjqco call : pending) {
                // tag is on the left of equals, so a call whose stored value is null simply fails
                // to match; each match gets FUP5fTW5ndMi.
                if (tag.equals(call.U1WtQ().nmN0())) {
                    call.FUP5fTW5ndMi();
                }
            }
        }

        List<g0qjqco> running = client.QGEEImlT9E5C().nmN0();
        if (running != null) {
            for (g0qjqco call : running) {
                if (tag.equals(call.U1WtQ().nmN0())) {
                    call.FUP5fTW5ndMi();
                }
            }
        }
    }

    public static String postString(String url,
                                    Map<String, String> headers,
                                    String body,
                                    String tag) throws IOException {
        osqcbipi request = buildBodyRequest(url, headers, body, tag);
        pce31lnj response = execute(request);
        // On a false check, the IOException message is a decoded prefix followed by the response's
        // toString.
        if (!response.AiG8vpkPDbuZ_()) {
            throw new IOException(StringDecoder.decodeWithByte(new byte[]{}, (byte) -9, new byte[]{}) + response);
        }
        // Z7bHJb4n().feLh() turns the response body into the returned string.
        return response.Z7bHJb4n().feLh();
    }

    public static void postBodyAsync(String url,
                                     Map<String, String> headers,
                                     String body,
                                     String tag,
                                     final hrrisq callback) {
        osqcbipi request = buildBodyRequest(url, headers, body, tag);
        enqueue(request, callback);
    }

    public static void enqueueGet(String url,
                                  Map<String, String> headers,
                                  String tag,
                                  final hrrisq callback) {
        osqcbipi request = buildRequest(url, headers, tag);
        enqueue(request, callback);
    }

    public static String getString(String url,
                                   Map<String, String> headers,
                                   Map<String, String> formParams,
                                   String tag) throws IOException {
        // Shares the form-building path with postAsync, so formParams go into a qmz4lw form
        // exactly as they do there.
        osqcbipi request = buildRequestWithHeaders(url, headers, formParams, tag);
        pce31lnj response = execute(request);
        if (!response.AiG8vpkPDbuZ_()) {
            throw new IOException(StringDecoder.decodeWithByte(new byte[]{}, (byte) -9, new byte[]{}) + response);
        }
        return response.Z7bHJb4n().feLh();
    }

    public static InputStream getStream(String url, Map<String, String> headers, String tag)
            throws IOException {
        osqcbipi request = buildRequest(url, headers, tag);
        pce31lnj response = execute(request);
        if (!response.AiG8vpkPDbuZ_()) {
            throw new IOException(StringDecoder.decodeWithByte(new byte[]{}, (byte) -9, new byte[]{}) + response);
        }
        // Returns the body's stream from AiG8vpkPDbuZ_() without closing the response here.
        return response.Z7bHJb4n().AiG8vpkPDbuZ_();
    }

    public static String getText(String url, Map<String, String> headers, String tag)
            throws IOException {
        osqcbipi request = buildRequest(url, headers, tag);
        pce31lnj response = execute(request);
        if (!response.AiG8vpkPDbuZ_()) {
            throw new IOException(StringDecoder.decodeWithByte(new byte[]{}, (byte) -9, new byte[]{}) + response);
        }
        return response.Z7bHJb4n().feLh();
    }

    /**
     * The response from uEss is returned unchecked; the four blocking helpers above test
     * AiG8vpkPDbuZ_() themselves.
     */
    public static pce31lnj execute(osqcbipi request) throws IOException {
        return newCall(request).uEss();
    }
}
