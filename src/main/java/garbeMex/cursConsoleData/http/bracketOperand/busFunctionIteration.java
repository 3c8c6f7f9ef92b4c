/*
 * Lazily created singleton that turns category, action, label and value events into
 * RetryingHttpSender requests. It also holds tuning values (level, batch size, interval), which
 * loadSettings reads from ConfigFacade with defaults 2, 2 and 3. The static send and
 * dispatchDefault differ only in the tracking key they pass. Both go through dispatch, which needs
 * a live, non-finishing Activity from AppState, parses the value to a long and calls startTask on
 * the singleton. The setters update the field first and reach ConfigFacade only when context is
 * non-null.
 */
package garbeMex.cursConsoleData.http.bracketOperand;

import android.app.Activity;
import android.content.Context;

import garbeMex.cursConsoleData.http.AppState;
import garbeMex.cursConsoleData.http.events.EventTypes;
import garbeMex.natHand.prefs.ConfigFacade;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class busFunctionIteration {

	/**
	 * dispatch passes this as startTask's delaySec argument and passes 0 as maxRetries.
	 */
	private static final int RETRY_LIMIT = 2;
	
	//Logging tag
	private static final String TAG = StringDecoder.decodeWithRandom((byte) -71, new byte[]{}, new byte[]{});
	
	//配置参数
	private final int delayMillis = 1000;
	
	
	private int level = 2;
	private List<String> whitelist = new ArrayList<String>(Arrays.asList(EventTypes.DEFAULT_EVENT));
	private List<String> pending = new ArrayList<String>();
	private final int minCount = 2;
	private int batchSize = 2;
	private final int threshold = 3;
	int interval = 3;
	private int sentCount = 0;
	
	/**
	 * Null until assigned. getCache, readFlag and the three persisting setters check it before
	 * going further.
	 */
	Context context;
	OkHttpClient client = null;
	private int eventCount = 0;
	private final int maxAgeSec = 30;
	
	private String appId = "";
	private String sessionId = "";
	
	private int failCount = 0;
	
	private int pendingCount = 0;
	
	private boolean enabled = true;
	
	private boolean logEnabled = false;
	private boolean debugEnabled = true;
	private boolean trackingEnabled = true;
	private boolean offline = false;
	private boolean paused = false;
	private boolean active = true;
	private int errorCount = 0;
	private final int maxRetries = 3;
	private final int queueLimit = 200;
	
	private boolean sending = false;
	private Map<String, String> cache = null;
	private final static String fallbackKey = StringDecoder.decodeWithByte(new byte[]{}, (byte) -71, new byte[]{});
	private final static String defaultKey = StringDecoder.decodeWithRandom((byte) -71, new byte[]{}, new byte[]{});
	private String lastUrl = "";
	private long lastSendTime = 0;
	
	private long startTime = System.currentTimeMillis();
	private long lastFlushTime = 0;
	private long lastCheckTime = System.currentTimeMillis();

    private boolean ready = true;
	
	/**
	 * Assigned once, by getInstance, while holding the class lock.
	 */
	private static busFunctionIteration instance;
	
	private busFunctionIteration() {
		// use getInstance instead
	}
	
	/**
	 * Returns null when context is missing; otherwise returns the lazily created map from
	 * loadCache.
	 */
	private Map<String, String> getCache() {
		if (context == null) {
			Logger.logError(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -71));
			return null;
		}
		return loadCache(context);
	}
	
	/**
	 * configureBackoff must run before dispatchRequest so the request uses those settings. Any
	 * exception is logged and swallowed, so callers never learn that a send failed.
	 */
	private void startTask(Context context, busFunctionIteration disp, String category, String el, long epv, String page, String trackingId, boolean ni, int delaySec, int maxRetries) {	
		try {		
			RetryingHttpSender task = new RetryingHttpSender(this, disp, context, category, el, epv, page, trackingId);
			
			task.configureBackoff(ni, delaySec, maxRetries);
			task.dispatchRequest();
		} catch (Exception e) {
			Logger.logError(TAG, StringDecoder.decodeWithRandom((byte) -71, new byte[]{}, new byte[]{}) + (e.getMessage() == null ? "" : e.getMessage()));
		}
	}
	
	final void incrementEventCount() {
		eventCount++;
	}
	
	/**
	 * The first call creates an empty HashMap and later calls return that same instance; nothing
	 * adds entries here.
	 */
	private Map<String, String> loadCache(Context context) {		
		if (cache != null) {
			return cache;
		}
		
		cache = new HashMap<String, String>();
		
		return cache;
	}
	
	/**
	 * Each getInt falls back to its default. A thrown exception abandons the remaining reads, so a
	 * failure while reading batchSize leaves interval at its current value.
	 */
	private void loadSettings(Context context) {
		try {			
			level = ConfigFacade.getInt(StringDecoder.decodeWithByte(new byte[]{}, (byte) -71, new byte[]{}), 2);
			Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte) -71, new byte[]{}, new byte[]{}) + level);			
			
			batchSize = ConfigFacade.getInt(StringDecoder.decodeWithRandom((byte) -71, new byte[]{}, new byte[]{}), 2);
			Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -71) + batchSize);		

			
			interval = ConfigFacade.getInt(StringDecoder.decodeWithByte(new byte[]{}, (byte) -71, new byte[]{}), 3);
			Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte) -71, new byte[]{}, new byte[]{}) + interval);		
						
		} catch (Exception e) {
			Logger.logError(TAG, e.getMessage() == null ? "" : e.getMessage());
		}
	}
		
	/**
	 * Returns true unless dispatch throws. It is still true when dispatch returned early because
	 * no usable Activity exists.
	 */
	public static boolean dispatchDefault(String category, String act, String label) {
		Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -71));
		boolean result = false;
		
		try {
			dispatch(category,  act,  label,  "", defaultKey);
			result = true;
		} catch (Exception e) {
			Logger.logError(TAG, e.getMessage());			
		}
		
		return result;

	}

	/**
	 * The second check inside the lock stops two threads that both saw null from each creating an
	 * instance.
	 */
	public static busFunctionIteration getInstance() {
		if (instance == null) { // Single Checked (1st)
			synchronized(busFunctionIteration.class) {
				if (instance == null){ // Double checked (2nd)
					instance = new busFunctionIteration();
				}
			}
		}
		return instance;
	}
	
    /**
     * Same as dispatchDefault except that it forwards the caller's value and uses fallbackKey as
     * the tracking id.
     */
    public static boolean send(String category, String act,  String label, String value) {
		Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte) -71, new byte[]{}, new byte[]{}));
		boolean result = false;

		try {
			dispatch(category,  act,  label, value, fallbackKey);
			result = true;
		} catch (Exception e) {
			Logger.logError(TAG, e.getMessage());
		}

		return result;
	}
	
    private static void dispatch(String category, String act, String label, String value, String trackingId){
    	Activity activity = AppState.getActivity();
    	
    	Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) -71, new byte[]{}));
    	
    	// Without a live Activity there is no Context for the sender, so the event is dropped
    	// silently.
    	if (activity == null || activity.isFinishing()) {
			Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) -71, new byte[]{}));
			return;
    	}

    	long intVal = 0;
    	
		try {
			// A malformed or null value, such as "abc", is logged and leaves intVal at 0; the
			// event is still sent.
			intVal = Long.parseLong(value);
		} catch (Exception e) {	// if the value is improperly formatted, error in the log
			Logger.logError(TAG, e.getMessage());
		}
		
		busFunctionIteration g = busFunctionIteration.getInstance();
		
		// Argument order matters: act becomes the sender's el, label becomes page, and the parsed
		// value becomes epv.
		g.startTask(activity, g,  category, act, intVal, label, trackingId, false, RETRY_LIMIT, 0);
    }
    
    /**
     * Returns false when context or json is null, or on any exception. optString yields an empty
     * string for a missing key. The result is true unless the read value equals one fixed decoded
     * string.
     */
    private boolean readFlag(String flag, JSONObject json) {
    	String jsonResult;
    	boolean result = false;
    	
		try {
			if (context == null) {
				Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) -71, new byte[]{}));
	        	return result;
			}
			
			if (json == null) {
				Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) -71, new byte[]{}));
	        	return result;
			}
	        
	        jsonResult = json.optString(flag);    		
    		
    		Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -71) + flag + StringDecoder.decodeWithByte(new byte[]{}, (byte) -71, new byte[]{}) + jsonResult);
    		
    		result = !StringDecoder.decodeWithByte(new byte[]{}, (byte) -71, new byte[]{}).equals(jsonResult);
    		
    		// The return value of this call is not used; the method returns the comparison result
    		// computed above.
    		ConfigFacade.getBooleanOrFalse(flag, result);
    		
		} catch (Exception e) {
			Logger.logError(TAG, e.getMessage() == null ? "" : e.getMessage());
			return false;
		}
	    
		return result;
    }
    
    
    /**
     * The field changes even when context is null; only the ConfigFacade call is skipped.
     */
    public void setLevel(int level) {
    	this.level = level;

		if (context == null) {
			Logger.logError(TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) -71, new byte[]{}));
			return;
		}
		
		
		ConfigFacade.hasInt(StringDecoder.decodeWithByte(new byte[]{}, (byte) -71, new byte[]{}), level);
    }
 
    public void setDebugEnabled(boolean debugEnabled) {
    	this.trackingEnabled = debugEnabled;
    }
    
    /**
     * Same pattern as setLevel: the field always changes, and the ConfigFacade call needs a
     * context.
     */
    public void setInterval(int dispatchInterval) {
    	this.interval = dispatchInterval;
    	
		if (context == null) {
			Logger.logError(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -71));
			return;
		}
		
		ConfigFacade.hasInt(StringDecoder.decodeWithByte(new byte[]{}, (byte) -71, new byte[]{}), dispatchInterval);
    }
    

    public int getBatchSize() {
        return batchSize;
    }
    
    public void setLogEnabled(boolean enabled) {
    	this.debugEnabled = enabled;
    }
	
    /**
     * Same pattern as setLevel, keyed by the string that loadSettings uses for batchSize.
     */
    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
		
		if (context == null) {
			Logger.logError(TAG, StringDecoder.decodeWithRandom((byte) -71, new byte[]{}, new byte[]{}));
			return;
		}
		
		ConfigFacade.hasInt(StringDecoder.decodeWithRandom((byte) -71, new byte[]{}, new byte[]{}), batchSize);
    }
	
    public int getInterval() {
    	return interval;
    }
    
    /**
     * A plain flag with no ConfigFacade call, unlike setLevel, setInterval and setBatchSize.
     */
    public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
    
    public boolean isEnabled() {
    	return this.enabled;
    }
}
