/*
 * Each instance is one thread per event, built by StatsReporter, which owns the shared HTTP
 * client, the device fields, the counters and maxRetries. setRetryPolicy must run before start(),
 * because run reads the policy fields; without it every retry waits zero seconds. run calls send,
 * which builds a form and POSTs it to REPORT_URL. A failure status or an exception goes to
 * scheduleRetry, which sleeps and calls send again on the same thread. The whole chain of attempts
 * therefore runs on this thread and ends either on success or when maxRetries is passed.
 */
package garbeMex.cursConsoleData.http.bracketOperand;

import android.content.Context;
import android.text.TextUtils;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends one stats event over HTTP on its own thread, with the device fields of the reporter, and
 * retries it as PollTask does: a fixed delay, or a delay that grows by a step per retry, until the
 * reporter's maxRetries is used up.
 */
class ReportTask extends Thread {

    /**
     * Both constants are decoded once, when the class loads.
     */
    private static final String TAG = StringDecoder.decodeWithByte(new byte[]{}, (byte) -114, new byte[]{});
    private static final String REPORT_URL = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -114);

    final StatsReporter owner;
    private final StatsReporter reporter;
    private final Context context;
    private final String eventName;
    private final String pageName;
    private final String action;
    private final String paramKey;
    private final String paramValue;
    private final long orderCounter;

    private boolean fixedDelay = false;
    private int baseDelay = 0;
    private int delayStep = 0;
    private int retryCount = 0;

    /**
     * The shorter constructors pass "" for the missing page or parameter, so send falls back to
     * the reporter's page name and adds no extra pair.
     */
    ReportTask(StatsReporter owner, StatsReporter reporter, Context context, String eventName, String action, long orderCounter) {
        this(owner, reporter, context, eventName, "", action, "", "", orderCounter);
    }

    ReportTask(StatsReporter owner, StatsReporter reporter, Context context, String eventName, String action, String paramKey, String paramValue, long orderCounter) {
        this(owner, reporter, context, eventName, "", action, paramKey, paramValue, orderCounter);
    }

    ReportTask(StatsReporter owner, StatsReporter reporter, Context context, String eventName, String pageName, String action, long orderCounter) {
        this(owner, reporter, context, eventName, pageName, action, "", "", orderCounter);
    }

    ReportTask(StatsReporter owner, StatsReporter reporter, Context context, String eventName, String pageName, String action, String paramKey, String paramValue, long orderCounter) {
        this.owner = owner;
        this.reporter = reporter;
        this.context = context;
        this.eventName = eventName;
        this.pageName = pageName;
        this.action = action;
        this.paramKey = paramKey;
        this.paramValue = paramValue;
        this.orderCounter = orderCounter;
    }

    /**
     * Seconds for the delays; baseDelay is the first wait, and delayStep is added once per later
     * retry unless fixedDelay is set.
     */
    final void setRetryPolicy(boolean fixedDelay, int baseDelay, int delayStep) {
        this.fixedDelay = fixedDelay;
        this.baseDelay = baseDelay;
        this.delayStep = delayStep;
    }

    @Override
    public void run() {
        send();
    }

    private void send() {
        try {
            // Counted on every attempt, retries included, and before the request is built.
            reporter.incrementAttemptCount();
            // Created by the first send that finds none and then reused by later tasks through the
            // reporter.
            if (reporter.httpClient == null) {
                reporter.httpClient = new OkHttpClient();
            }
            FormBody.Builder form = new FormBody.Builder();
            Map<String, String> deviceInfo = reporter.getDeviceInfo();
            if (deviceInfo != null) {
                for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
                    // Null values become "", so the form never receives a null value.
                    form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            String userId = reporter.resolveUserId(context);
            form.add(StringDecoder.decodeWithByte(new byte[]{}, (byte) -114, new byte[]{}), userId == null ? "" : userId);
            form.add(StringDecoder.decodeWithRandom((byte) -114, new byte[]{}, new byte[]{}), reporter.getChannel(context));
            form.add(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -114), eventName);
            form.add(StringDecoder.decodeWithByte(new byte[]{}, (byte) -114, new byte[]{}), action);
            // An empty or null pageName falls back to the reporter's current page name.
            form.add(StringDecoder.decodeWithRandom((byte) -114, new byte[]{}, new byte[]{}),
                    TextUtils.isEmpty(pageName) ? reporter.getPageName() : pageName);
            if (!TextUtils.isEmpty(paramKey)) {
                form.add(paramKey, paramValue);
            }
            form.add(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -114), "" + reporter.getActivityCount());
            form.add(StringDecoder.decodeWithByte(new byte[]{}, (byte) -114, new byte[]{}), "" + reporter.getOpenCount());
            form.add(StringDecoder.decodeWithRandom((byte) -114, new byte[]{}, new byte[]{}), "" + reporter.getSessionDuration());
            // Fixed when the task is built, so every retry of this event sends the same number.
            form.add(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -114), "" + orderCounter);
            Request request = new Request.Builder().url(REPORT_URL).post(form.build()).build();
            boolean successful;
            int code;
            // Try-with-resources closes the response; the status is copied out first so it can
            // decide on a retry after closing.
            try (Response response = reporter.httpClient.newCall(request).execute()) {
                Logger.logVerbose(TAG, eventName + " " + response.code());
                successful = response.isSuccessful();
                code = response.code();
            }
            // Any status outside 200..299 counts as a failure, and its code becomes the retry
            // cause.
            if (!successful) {
                scheduleRetry("" + code);
            }
        } catch (Exception e) {
            Logger.logWarn(TAG, e.getMessage() == null ? "" : e.getMessage());
            scheduleRetry(e.getMessage());
        }
    }

    // Waits and sends again; after maxRetries retries the event is dropped
    private void scheduleRetry(String cause) {
        // With maxRetries 3, failures one to three each retry and the fourth logs and drops the
        // event, giving four attempts in all.
        retryCount++;
        if (retryCount > reporter.maxRetries) {
            Logger.logError(TAG, eventName + " " + retryCount + " " + (cause == null ? "" : cause));
            return;
        }
        // With baseDelay 5 and delayStep 2, the waits are 5, 7 and 9 seconds; with fixedDelay set
        // they are 5, 5 and 5.
        int delay = fixedDelay ? baseDelay : baseDelay + (retryCount - 1) * delayStep;
        try {
            // Negative delays wait zero, and seconds are turned into milliseconds.
            Thread.sleep(Math.max(0, delay) * 1000L);
        } catch (InterruptedException e) {
            Logger.logWarn(TAG, e.getMessage() == null ? "" : e.getMessage());
            // An interrupt ends the retries without sending again.
            return;
        }
        // A recursive call, so stack depth grows by one per retry and is bounded by maxRetries.
        send();
    }
}
