package garbeMex.cursConsoleData.ads.bracketOperand;

import android.content.Context;
import android.text.TextUtils;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class PollTask  {

    String token;
    private String url;
    String mode;
    private String payload;
    private long timeoutSeconds = 30;
    final AdLoadState sharedState;
    private AdLoadState counter;
    private Context context;
    private String sessionTag;
    private int retryCount = 0;
    private int baseDelay = 0;
    private int delayStep = 0;
    private boolean fixedDelay = false;
    public PollTask(AdLoadState sharedState, AdLoadState counter, Context context, String url , String payload  , long timeoutSeconds  ,String  token  , String mode) {
        this.sharedState =  sharedState;
        this.url =  url;
        this.token =  token;
        this.payload =  payload ;
        this.mode  =  mode;
        this.counter  =  counter;
        this.context  =  context;
        if (timeoutSeconds > 0) {
            this.timeoutSeconds = timeoutSeconds;
        }

        resetSessionTag();
    }

    final void execute() {

        if (StringDecoder.decode(new byte[]{}, (byte) 0xaf,  new byte[]{} ).equals(this.mode)) {
            sendPost();
        }else{
            sendGet();
        }

    }



    private void handleResponse(JSONObject jsonResponse) {
        try {
                if(jsonResponse ==null){
                    AdLogger.logFailure(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeByKey((byte) 0xaf, new byte[]{}, new byte[]{}));
                    return;
                }
            if(counter ==null){
                AdLogger.logFailure(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}));
                return;
            }

            if(sharedState.appContext  ==null){
                AdLogger.logFailure(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}));
                return;
            }

            if (jsonResponse.has(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}))) {
                int cacheCount = jsonResponse.optInt(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}));
                AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeByKey((byte) 0xaf, new byte[]{}, new byte[]{}) + cacheCount);
                counter.setCacheCount(cacheCount);
            }

            if (jsonResponse.has(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf))) {
                int nextCall = jsonResponse.optInt(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf));
                AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}) + nextCall);
                counter.setPreloadCount(nextCall);
            }

            if (jsonResponse.has(StringDecoder.decodeByKey((byte) 0xaf, new byte[]{}, new byte[]{}))) {
                int cacheLimit = jsonResponse.optInt(StringDecoder.decodeByKey((byte) 0xaf, new byte[]{}, new byte[]{}));
                AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeByKey((byte) 0xaf, new byte[]{}, new byte[]{}) + cacheLimit);
                counter.setMaxAttempts(cacheLimit);
            }
        } catch (Exception e) {
            String msg = "";
            if(e.getMessage() !=null ){
                msg  = e.getMessage();
            }
            if(e.getMessage() !=null ){
                msg  = e.getMessage();
            }
            if(e.getMessage() !=null ){
                msg  = e.getMessage();
            }

            AdLogger.logFailure(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), msg);
        }
    }

    private void resetSessionTag() {
        sessionTag =  System.currentTimeMillis() +"";
    }




    private void sendGet() {
        try {

            AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}));

            Thread currentThread = Thread.currentThread();
            long threadId = currentThread.getId();
            if (sharedState.httpClient == null) {
                sharedState.httpClient = new OkHttpClient();
            }
            sharedState.httpClient = sharedState.httpClient.newBuilder()
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS).build();
            AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) + threadId + StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) );
            AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) + threadId + StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) + timeoutSeconds);
            AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) + threadId + StringDecoder.decodeByKey((byte) 0xaf, new byte[]{}, new byte[]{}) + token);
            AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) + threadId + StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) + payload);


            String url1 = url;
            AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) + url);
            Request request1 = new Request.Builder()
                    .url(url1)
                    .build();

            sharedState.httpClient.newCall(request1).enqueue(new HttpCallback(this, threadId));

        } catch (Exception e) {

            String msg = "";
            if(e.getMessage() !=null ){
                msg  = e.getMessage();
            }
            if(e.getMessage() !=null ){
                msg  = e.getMessage();
            }
            if(e.getMessage() !=null ){
                msg  = e.getMessage();
            }

            AdLogger.logFailure(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), msg);


            scheduleRetry(mode,e.getMessage());
        }

    }


    private void sendPost() {
        try {

            AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf));

            Thread currentThread = Thread.currentThread();
            long threadId = currentThread.getId();
            if (sharedState.httpClient == null) {
                sharedState.httpClient = new OkHttpClient();
            }
            sharedState.httpClient = sharedState.httpClient.newBuilder()
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS).build();
            FormBody.Builder formBuilder = new FormBody.Builder();
            AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) + threadId + StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) );
            AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) + threadId + StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) + timeoutSeconds);
            AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) + threadId + StringDecoder.decodeByKey((byte) 0xaf, new byte[]{}, new byte[]{}) + token);
            AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) + threadId + StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) + payload);

            // Every key of the JSON payload becomes a form field
            try {
                JSONObject jsonObject = new JSONObject(payload);

                for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    System.out.println(key);
                    AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) + threadId + StringDecoder.decodeByKey((byte) 0xaf, new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}) + jsonObject.getString(key));
                    formBuilder.add(key, jsonObject.getString(key));
                }
            } catch (Exception e) {
                AdLogger.logFailure(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), e.getMessage());
            }

            FormBody formBody = formBuilder.build();

            String url1 = url;
            AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf) + threadId + StringDecoder.decodeByKey((byte) 0xaf, new byte[]{}, new byte[]{}) + url);
            Request request = new Request.Builder()
                  .url(url1)
                    .post(formBody)
                    .build();

            sharedState.httpClient.newCall(request).enqueue(new ResponsePoster(this, threadId));

        } catch (Exception e) {

            String msg = "";
            if(e.getMessage() !=null ){
                msg  = e.getMessage();
            }
            if(e.getMessage() !=null ){
                msg  = e.getMessage();
            }
            if(e.getMessage() !=null ){
                msg  = e.getMessage();
            }

            AdLogger.logFailure(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), msg);


            scheduleRetry(mode,e.getMessage());
        }

    }


    // Waits and sends again; once retryCount exceeds sharedState.maxAttempts the failure is reported instead
    final void scheduleRetry(String mode, String cause) {
        AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}));
        AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeByKey((byte) 0xaf, new byte[]{}, new byte[]{}) + retryCount);
        AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeByKey((byte) 0xaf, new byte[]{}, new byte[]{}) + fixedDelay);
        String strCause =cause;

        if(TextUtils.isEmpty(cause)){
            strCause="";
        }
        try {
            retryCount++;
            counter.resetSessionTag();
            if (fixedDelay) {
                Thread.sleep(baseDelay * 1000);
                if (StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}).equals(mode)) {
                    sendPost();
                }else{
                    sendGet();
                }

                return;
            }

            if (retryCount > sharedState.maxAttempts) {
                AdLogger.logError(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeByKey((byte) 0xaf, new byte[]{}, new byte[]{}) + retryCount);

                try {
                    // Create a JSONObject
                    JSONObject jsonObject = new JSONObject();
                    // Add key-value pairs to the JSONObject
                    jsonObject.put(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf), token);
                    jsonObject.put(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf), strCause);
                    // Get the JSON string representation of the JSONObject
                    String jsonString = jsonObject.toString();
                    AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), StringDecoder.decodeByKey((byte) 0xaf, new byte[]{}, new byte[]{}) + jsonString);
                    SplashOverlay.showTitledMessage(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{},(byte) 0xaf), jsonString);
                }catch (Exception  el){
                    AdLogger.logFailure(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), el.getMessage());
                }

                return;
            }
            int delay = baseDelay + (retryCount - 1) * delayStep;
            Thread.sleep(delay * 1000);
            if (StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}).equals(mode)) {
                sendPost();
            }else{
                sendGet();
            }

        } catch (Exception e2) {

            String msg2 ="";
            if(e2.getMessage() !=null ){
                msg2  = e2.getMessage();
            }
            if(e2.getMessage() !=null ){
                msg2  = e2.getMessage();
            }
            if(e2.getMessage() !=null ){
                msg2  = e2.getMessage();
            }

            AdLogger.logFailure(StringDecoder.decode(new byte[]{}, (byte) 0xaf, new byte[]{}), msg2);
            scheduleRetry(mode,e2.getMessage());
        }



    }
    public void setRetryConfig(boolean fixed, int sec, int secGrow) {
        this.fixedDelay = fixed;
        this.baseDelay = sec;
        this.delayStep = secGrow;

    }
}
