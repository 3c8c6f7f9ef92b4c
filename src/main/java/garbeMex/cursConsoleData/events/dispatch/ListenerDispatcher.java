/*
 * Fans out analytics callbacks from a single static registry to every registered
 * AnalyticsListener. Listeners are added by string key through addListener, and each on* method
 * walks the whole registry, invoking the matching callback on each non-null listener in turn. A
 * listener that throws an Exception is logged together with its key and skipped, so the remaining
 * listeners still receive the call. All state lives in one static map shared by every caller, and
 * no instance is ever needed.
 */
package garbeMex.cursConsoleData.events.dispatch;

import android.app.Activity;
import android.text.TextUtils;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class ListenerDispatcher {

    /**
     * Keyed registry of listeners. Because it is a HashMap, dispatch order follows hash order
     * rather than registration order. Registering again under an existing key replaces the earlier
     * listener instead of adding a second one.
     */
    private static HashMap<String,AnalyticsListener> listeners  = new HashMap<>();

    private static final String TAG = StringDecoder.decodeWithByte(new byte[]{},(byte)95,new byte[]{});


    public static void onScreen(final String screen){
        // The raw Map.Entry forces the cast below. Calling addListener with a new key from inside
        // a callback changes the map structurally during this iteration. The iterator's next step
        // then throws ConcurrentModificationException, which escapes because it is raised outside
        // the per-listener try.
        for(Map.Entry e : listeners.entrySet() ){
            AnalyticsListener al = (AnalyticsListener) e.getValue();
            if( al != null ) {
                // The try wraps only this one callback, so a listener that throws an Exception
                // stops only its own delivery; Errors are not caught and end the whole loop.
                try {
                    al.onScreen(screen);
                }catch (Exception ex ){
                    // Appending the entry key to the decoded message identifies in the log which
                    // registered listener failed.
                    Logger.error(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)95,new byte[]{}) + e.getKey(),ex);
                }
            }
        }
    }
    public static void onPause(final Activity activity){
        for(Map.Entry e : listeners.entrySet() ){
            AnalyticsListener al = (AnalyticsListener) e.getValue();
            if( al != null ) {
               try {
                   al.onPause(activity);
               }catch( Exception ex ){
                   Logger.error(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)95) + e.getKey(),ex);
               }
            }
        }
    }
    public static void onInit(final Activity activity){
        for(Map.Entry e : listeners.entrySet() ){
            AnalyticsListener al = (AnalyticsListener) e.getValue();
            if( al != null ) {
                try {
                    al.onInit(activity);
                }catch( Exception ex ){
                    Logger.error(TAG,StringDecoder.decodeWithRandom((byte)95,new byte[]{},new byte[]{}) + e.getKey(),ex);
                }
            }
        }
    }
    /**
     * Registers a listener under key. An empty or null key, or a null listener, is logged and
     * ignored, so the map never gains a null value through this method.
     */
    public static void addListener(final String key,final AnalyticsListener listener){
        if( TextUtils.isEmpty(key) || listener == null ) {
            Logger.error(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)95,new byte[]{}));
            return;
        }
        // Put overwrites any listener already stored under the same key, and the previous one
        // stops receiving callbacks.
        listeners.put(key, listener);
    }
    public static void onScreenName(final String name){
        for(Map.Entry e : listeners.entrySet() ){
            AnalyticsListener al = (AnalyticsListener) e.getValue();
            if( al != null ) {
                try {
                    al.onScreenName(name);
                }catch( Exception ex ){
                    Logger.error(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)95,new byte[]{}) + e.getKey(),ex);
                }
            }
        }
    }
    /**
     * Forwards the key and value unchanged to every listener, one after another on the caller's
     * thread, so a slow listener delays all that follow it.
     */
    public static void onValue(final String key,final long value){
        for(Map.Entry e : listeners.entrySet() ){
            AnalyticsListener al = (AnalyticsListener) e.getValue();
            if( al != null ) {
                try {
                    al.onValue(key, value);
                }catch( Exception ex ) {
                    Logger.error(TAG,StringDecoder.decodeWithRandom((byte)95,new byte[]{},new byte[]{}) + e.getKey(),ex);
                }
            }
        }
    }
    public static void onTrackScreen(final String screen){
        for(Map.Entry e : listeners.entrySet() ){
            AnalyticsListener al = (AnalyticsListener) e.getValue();
            if( al != null ) {
                try {
                    al.onTrackScreen(screen);
                }catch( Exception ex ) {
                     Logger.error(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)95) + e.getKey(),ex);
                }
            }
        }
    }
    public static void onEvent(final String category,final String action){
        for(Map.Entry e : listeners.entrySet() ){
            AnalyticsListener al = (AnalyticsListener) e.getValue();
            if( al != null) {
                try {
                    al.onEvent(category, action);
                }catch( Exception ex ){
                    Logger.error(TAG,StringDecoder.decodeWithRandom((byte)95,new byte[]{},new byte[]{}) + e.getKey(),ex);
                }
            }
        }
    }
    public static void onResume(final Activity activity){
        for(Map.Entry e : listeners.entrySet() ){
            AnalyticsListener al = (AnalyticsListener) e.getValue();
            if( al != null ) {
               try {
                   al.onResume(activity);
               }catch( Exception ex ) {
                    Logger.error(TAG,StringDecoder.decodeWithRandom((byte)95,new byte[]{}, new byte[]{})+e.getKey(),ex);
               }
            }
        }
    }
    public static void onError(final String message,final String error){
        for(Map.Entry e : listeners.entrySet() ){
            AnalyticsListener al = (AnalyticsListener) e.getValue();
            if( al != null ) {
               try {
                   al.onError(message, error);
               }catch( Exception ex ) {
                   Logger.error(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)95) + e.getKey(),ex);
               }
            }
        }
    }
    public static void onStop(final Activity activity ){
        for(Map.Entry e : listeners.entrySet() ){
            AnalyticsListener al = (AnalyticsListener) e.getValue();
            if( al != null ) {
                try {
                    al.onStop(activity);
                }catch( Exception ex ) {
                    Logger.error(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)95)+e.getKey(),ex);
                }
            }
        }
    }
    /**
     * Same per-listener isolation as the other methods; count is passed through without any range
     * check, so zero or negative values reach listeners as given.
     */
    public static void onCount(final String name,final int count ){
        for(Map.Entry e : listeners.entrySet() ){
            AnalyticsListener al = (AnalyticsListener) e.getValue();
            if( al != null ) {
                try {
                    al.onCount(name, count);
                }catch( Exception ex ) {
                    Logger.error(TAG,StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)95)+e.getKey(),ex);
                }
            }
        }
    }
    /**
     * Mirrors onEvent but invokes onDesignEvent. A call to one does not trigger the other, so
     * callers pick which callback the listeners receive.
     */
    public static void onDesignEvent(final String category,final String action){
        for(Map.Entry e : listeners.entrySet() ){
            AnalyticsListener al = (AnalyticsListener) e.getValue();
            if( al != null) {
                try {
                    al.onDesignEvent(category, action);
                }catch( Exception ex ){
                    Logger.error(TAG,StringDecoder.decodeWithRandom((byte)95,new byte[]{},new byte[]{})+e.getKey(),ex);
                }
            }
        }
    }
}
