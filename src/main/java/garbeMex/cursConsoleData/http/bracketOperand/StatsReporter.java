/*
 * Collects analytics events from the app and holds them in bounded in-memory queues until
 * reporting has started. Each accepted event is handed to a ReportTask configured with the
 * persisted send interval and retry count. startTracking must run first: it loads switches from
 * ConfigFacade, sends a start event, arms a repeating timer and, through FlushThread, eventually
 * calls markStarted, which sets started and replays the three queues on the main thread. Every
 * recording entry point funnels into sendEventDirect, recordEvent or recordTrackedEvent, which
 * check the shared started and initialized flags plus their own enable switches. Page resume and
 * pause calls keep a count of open pages so background time is removed from the session duration,
 * and device details are gathered once and cached for the reports.
 */
package garbeMex.cursConsoleData.http.bracketOperand;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import garbeMex.cursConsoleData.deviceInfo.PlaceholderValue;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.cursConsoleData.firOv.procPersistence.supExpEqua;
import garbeMex.cursConsoleData.deviceInfo.AppState;
import garbeMex.cursConsoleData.http.config.DefaultLists;
import garbeMex.natHand.prefs.SharedPrefHelper;
import garbeMex.natHand.prefs.ConfigFacade;
import garbeMex.natHand.logging.DeviceEnvironment;
import garbeMex.natHand.crypto.StringUtils;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

// Statistics event reporting manager
public class StatsReporter implements LifecycleCallback {

	/**
	 * When a queue already holds this many events, queueEvent drops the oldest entry before
	 * adding, so no queue grows past 300.
	 */
	private static final int MAX_PENDING_EVENTS = 300; // Maximum event queue size

	/**
	 * Lazily created by getInstance; the static helpers below all route to this one object.
	 */
	private static StatsReporter instance;

	private static final String TAG                          = StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{});

	/**
	 * Set once per process by the first startTracking call and sent as the key and value of the
	 * start event's extra pair.
	 */
	private static long firstStartTime = 0;
	private static long firstSessionTime = 0;
	/**
	 * Only written through setSessionAnchorTime, which returns the value it stored.
	 */
	static long sessionAnchorTime = 0;
	static long auxTimestamp = 0;
	// Timestamp counter
	static long eventCounter = 0;

	/**
	 * Filled by sendEventDirect while an event cannot go out yet; flushPendingEvents replays it
	 * through sendStoredEvent.
	 */
	private final List<PendingEvent> pendingEvents = new CopyOnWriteArrayList<>();
	/**
	 * Filled by recordEvent and replayed through the static sendEventStatic path, which ends in
	 * recordEvent again.
	 */
	private final List<PendingEvent> pendingDirectEvents = new CopyOnWriteArrayList<>();
	/**
	 * Filled by recordTrackedEvent and replayed through recordTrackedEvent itself.
	 */
	private final List<PendingEvent> pendingQueuedEvents   = new CopyOnWriteArrayList<>();

	/**
	 * Becomes true only in markStarted, after the flush thread runs; until then the send paths
	 * queue or drop events.
	 */
	boolean started = false;

	private final String appKey                               = "";
	private final int timeoutMs = 1000;
	private final int defaultSendInterval = 2;
	/**
	 * Delay passed to every ReportTask from the send paths; overwritten by loadConfig and
	 * persisted by setSendIntervalSeconds.
	 */
	int                     sendIntervalSeconds              = 2;

	/**
	 * Read only by sendEventDirect in a restricted environment: an event type passes if it is in
	 * this list or in blackList, so both lists admit events.
	 */
	List<String> whiteList    = new CopyOnWriteArrayList<>(Arrays.asList(DefaultLists.EVENT_WHITELIST));
	List<String> blackList           = new CopyOnWriteArrayList<>();

	private final int        defaultRetryLimit  = 2;
	/**
	 * Starts at 2 and is replaced by the stored value in loadConfig.
	 */
	int                      retryCount            = defaultRetryLimit;
	private final int defaultMaxRetries = 3;
	int                      maxRetries            = 3;
	/**
	 * Zero until startTracking sets it to 30 just before scheduleStartTimer, which gives a first
	 * delay of 30000 ms.
	 */
	private int startDelaySeconds = 0;

	OkHttpClient     httpClient   = null;

	/**
	 * Filled lazily from ConfigFacade by startTracking, queueEvent and collectDeviceInfo whenever
	 * it is still empty.
	 */
	private String userId = "";
	private int     attemptCount      = 0;
	private final int      defaultStartDelay                    = 30;
	private String pageName = "";
	private String lastPageName  = ""; // Name of previous page
	/**
	 * Number of pages currently resumed: onPageResumed adds one, onPagePaused subtracts one, and
	 * zero or less means no page is in front.
	 */
	private int openCount        = 0;
	private int activityCount = 0;

	/**
	 * Gates all three send paths; this is distinct from autoTrackingEnabled, which is what
	 * setSendEnabled changes.
	 */
	boolean   sendEnabled             = true;
	private boolean           timedEventsEnabled = false;
	private boolean           activityTrackingEnabled  = true;
	boolean   sendOnResume           = true;
	/**
	 * Read from config in loadConfig; sendEventDirect requires it in a restricted environment,
	 * separately from started.
	 */
	private boolean           startedFlag      = false;
	/**
	 * Set by requestInit so the package check in startTracking no longer stops initialization.
	 */
	private boolean forceInit = false;
	boolean   mainProcessOnly        = true;
	int pendingStartCount = 0;
	private final int batchSize = 3;
	private final int    batchThreshold			= 200;

	/**
	 * Set only after loadConfig, trackAppStart and scheduleStartTimer all return without throwing,
	 * so a failed attempt is retried on the next start call.
	 */
	private boolean initialized = false;

	/**
	 * Built on the first collectDeviceInfo call and returned as the same map afterwards, so its
	 * random and time values stay fixed for the process.
	 */
	private Map<String, String> deviceInfoCache = null; // Cached device information fields
	private String              cachedDeviceId  = "";
	private long installTime = 0;
	/**
	 * Set when the singleton is created; also becomes the install time on a run with no stored
	 * one.
	 */
	private long      sessionStartTime                = System.currentTimeMillis(); // Session start time
	private long       pausedDurationMs = 0; // Accumulated paused duration
	/**
	 * Initialized at construction, but the first resume skips it, so time before the first page is
	 * never counted as paused.
	 */
	private long               pauseStartTime          = System.currentTimeMillis(); // Paused start timestamp
	private boolean firstResume               = true;       // Whether it is the first Resume
	Context          appContext    = null;
	/**
	 * Matched by isWhitelisted together with untrustedPackages; a category in either list counts
	 * as a match.
	 */
	List<String> trustedPackages         = new CopyOnWriteArrayList<>(Arrays.asList(DefaultLists.TRUSTED_LIST));
	List<String>       untrustedPackages = new CopyOnWriteArrayList<>();
	boolean  collectEnabled         = true;

	private boolean   autoTrackingEnabled    = true;
	private boolean   pageTrackingEnabled    = false;

	private boolean debugEnabled         = false;
	private boolean      debugMode          = false;

	protected StatsReporter() {}

	/**
	 * Double-checked creation under the class lock, so concurrent first callers end up with a
	 * single reporter.
	 */
	public static StatsReporter getInstance() {
		if (instance == null) {
			synchronized (StatsReporter.class) {
				if (instance == null) {
					instance = new StatsReporter();
				}
			}
		}
		return instance;
	}

	/**
	 * Goes through recordSimpleEvent, so the event is queued or sent via sendEventDirect.
	 */
	public static void recordEventPair(String category, String action) {
		getInstance().recordSimpleEvent(category, action);
	}

	/**
	 * Each of the four static checks returns isWhitelisted only while its own switch is on; this
	 * one uses autoTrackingEnabled.
	 */
	public static boolean isWhitelistedStatic2(String category) {
		if( getInstance().isAutoTrackingEnabled() == false )
			return false;
		
		return getInstance().isWhitelisted(category);
	}
	
	/**
	 * Same membership test as isWhitelisted, gated by debugMode.
	 */
	public static boolean isTrustedStatic(String category) {
		if( getInstance().isDebugMode() == false )
			return false;
		
		return getInstance().isWhitelisted(category);
	}
	
	/**
	 * Static entry to the recordEvent path; the event also lands in pendingDirectEvents whenever
	 * queueEvent accepts it.
	 */
	public static boolean sendEventStatic(String eventType, String pageName, String pageTag, String actionName, long actionTime) {
		Logger.logVerbose(TAG,StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + eventType + StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + pageName);

		return getInstance().recordEventInternal(eventType, pageName, pageTag, actionName, actionTime);
	}

	/**
	 * Pre-increments the shared counter, so the first counted event of the process gets order
	 * value 1.
	 */
	public static boolean recordStaticEvent(String category, String action) {
		
		return sendEventStatic(category, action, "", "", ++eventCounter);
	}
	
	/**
	 * Tests the same two lists as isWhitelisted, and only while pageTrackingEnabled is on.
	 */
	public static boolean isBlacklisted(String category) {
		if( getInstance().isPageTrackingEnabled() == false )
			return false;
		
		return getInstance().isWhitelisted(category);
	}
	
	/**
	 * Gated by debugEnabled, unlike isTrustedStatic, which uses debugMode.
	 */
	public static boolean isWhitelistedStatic(String category) {
		if( getInstance().isDebugEnabled() == false )
			return false;
		
		return getInstance().isWhitelisted(category);
	}

	static long setSessionAnchorTime(long time) {
		sessionAnchorTime = time;
		return time;
	}
	
	public void setStarted(boolean started) {
		this.startedFlag = started;
	}
	
	/**
	 * Initialization runs once. The first times are recorded even for a null context, and the
	 * method then stops early for a null context, for an empty or reserved user id unless force is
	 * set, or for a matching package value unless forceInit is set.
	 */
	public void startTracking(Context appContext, boolean force) {
		// Both statics are written only while still zero, so later calls keep the first start time
		// and the session duration measured at that moment.
		if (firstStartTime == 0) firstStartTime = System.currentTimeMillis();
		if (firstSessionTime == 0) firstSessionTime = getSessionDuration();

		if (appContext == null) {
			Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) -114,new byte[] {}));
			return;
		}
		
		this.appContext = appContext;
		
		// Preload the user id; a blocked id skips init unless forced
		if (TextUtils.isEmpty(userId)) {
			userId = ConfigFacade.getString(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), "");
		}
		// isBlacklistedId also returns true for an empty id, so with force false initialization
		// waits until a non-reserved id is stored; start always passes false here.
		if (isBlacklistedId(userId) && !force) {
			Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114));
			return;
		}
		
		String packageValue = pareOp.fonPackageRank(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114), appContext);
		// forceInit, set by requestInit, lets initialization continue past this package check.
		if( StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114).equals(packageValue) && !forceInit ) {
			
			Logger.logWarn(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
			return ;
		}
		
		try {
			if( !initialized ) {
				// Config is loaded first so the switches are in place before the start event and
				// its flush; the delay is set before scheduleStartTimer reads it.
				loadConfig(appContext);
				trackAppStart(appContext);
				startDelaySeconds = 30;
				scheduleStartTimer(appContext);
				this.initialized = true;
			}
		} catch (Exception e) {
			Logger.logError(TAG, e.getMessage() != null ? e.getMessage() : "");
		}
	}
	
	public void setSendOnResume(boolean sendOnResume) {
		this.sendOnResume = sendOnResume;
	}

	/**
	 * Uses the context kept by startTracking, so it returns false until one has been kept.
	 */
	public boolean recordEventInternal(String eventType, String pageName, String pageTag, String actionName, long actionTime) {
		Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + eventType + StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + pageName);
		Context appContext = this.appContext;
		if (appContext == null) {
			Logger.logError(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
			return false;
		}
		return recordEvent(appContext, eventType, pageName, pageTag, actionName, actionTime);
	}

	public boolean recordInternalEvent(String eventType, String pageName) {
		// Pre-increments eventCounter so each call gets a fresh order value.
		return recordEventInternal(eventType, pageName, "", "", ++eventCounter);
	}

	/**
	 * Increments before the call, the same effect as the pre-increment used by the other helpers.
	 */
	public boolean recordSimpleEvent(String eventType, String pageName) {
		eventCounter++;
		return sendEventDirect(eventType, pageName, "", "", eventCounter);
	}

	/**
	 * Returns true only when a ReportTask was handed the event. A queued event returns false, as
	 * do events arriving before markStarted or initialization, and, in a restricted environment,
	 * events failing the switch or list checks.
	 */
	public boolean sendEventDirect(String eventType, String pageName, String pageTag, String actionName, long actionTime) {
		// queueEvent returns true when it stored the event for later; with an empty user id this
		// happens even after start, so such events wait for the next flush instead of being sent.
		if( queueEvent(eventType, pageName, actionTime, this.pendingEvents) ) {
			Logger.logInfo(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + eventType + StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + pageName);
			return false;
		}
		if( started == false ) {
			Logger.logInfo(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + eventType + StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + pageName);
			return false;
		}
		
		if( initialized == false ) {
			Logger.logWarn(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + eventType + StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + pageName);
			return false;
		}
		
		Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + eventType + StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + pageName);
		if (appContext == null) {
			Logger.logError(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
			return false;
		}
		if (TextUtils.isEmpty(eventType)) {
			Logger.logWarn(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114));
			return false;
		}
		// The list checks only apply when the environment is restricted
		if (!DeviceEnvironment.isUnrestricted(AppState.getActivity())) {
			// Local copy of the list reference so the null check and the lookup use the same list.
			List<String> whiteList = this.whiteList;
			if( whiteList == null ) {
				Logger.logError(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114));
				return false;
			}
			if( this.blackList == null ) {
				Logger.logError(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
				return false;
			}
			// Both the config-backed send switch and the stored started flag must be on; the
			// started field alone is not enough here.
			if (sendEnabled == false || startedFlag == false) {
				Logger.logWarn(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
				return false;
			}
			// Membership in either list admits the event; an event type in neither is dropped with
			// a verbose log.
			if( !(whiteList.contains(eventType) || this.blackList.contains(eventType)) ) {
				Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114));
				return false;
			}
		}
		
		try {
			String pluginName = StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114);
			
			// The event type travels as the action and the page name as the page, with the
			// configured interval and retry count; pageTag and actionName become the optional
			// extra pair.
			sendEventWithParams(appContext, pluginName, eventType, pageName, false, sendIntervalSeconds, retryCount, pageTag, actionName, actionTime);
		} catch( Exception ex ) {
			Logger.logError(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + (ex.getMessage() == null ? "" : ex.getMessage()));
			return false;
		}
		
		// Reaching here means a task was requested; sendEventWithParams logs and swallows its own
		// errors, so a failed task creation still returns true.
		return true;
	}

	// Queues the event while reporting is not yet possible; returns true if it was queued
	private boolean queueEvent(String eventType, String pageName, long actionTime, List<PendingEvent> eventQueue) {
		// Checks run in order: a non-empty id with reporting started is sent directly, a reserved
		// non-empty id is not queued, and an empty event type is rejected. An empty id always
		// reaches the queue step, whatever started is.
		Logger.logWarn(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + eventQueue.size());
		// Reloads the id from config each time it is still empty, so a value stored later is
		// picked up.
		if( TextUtils.isEmpty(userId) == true ) {
			userId = ConfigFacade.getString(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), "");
		}
		if( !TextUtils.isEmpty(userId) && started ) {
			Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
			return false;
		}
		if( isBlacklistedId(userId) && !TextUtils.isEmpty(userId) ) {
			Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
			return false;
		}
		if( TextUtils.isEmpty(eventType) )
			return false;
		
		// A null page is stored as an empty string, so a replayed event never carries a null page.
		if( pageName == null ) pageName = "";
		
		// Example: with 300 entries, index 0, the oldest, is removed and the new event becomes the
		// 300th.
		if( eventQueue.size() >= MAX_PENDING_EVENTS ) {
			
			Logger.logWarn(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114));
			eventQueue.remove(0);
		}

		PendingEvent event = new PendingEvent();
		event.setEventName( eventType );
		event.setMessage( pageName );
		// setContent receives the enqueue time and setMessage the page name; the getters are
		// crossed, so getContent returns the page and getPageName returns this time string.
		event.setContent(System.currentTimeMillis() + "");
		// The session duration at enqueue time, kept as text and passed in the actionName slot on
		// replay.
		event.setSessionId(getSessionDuration() + "");
		event.setTimestamp( actionTime );
		eventQueue.add(event);
		return true;
	}

	/**
	 * Replays a pendingEvents entry through sendEventDirect. The enqueue time and session duration
	 * fill the pageTag and actionName slots, so the task gets an extra pair; if the id is still
	 * empty the event goes back into pendingEvents.
	 */
	private void sendStoredEvent(PendingEvent event) {
		if( event == null ) {
			Logger.logError(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
			return;
		}
		sendEventDirect(event.getEventName(), event.getContent(), event.getPageName(), event.getSessionId(), event.timestamp);
		Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + event.getEventName() + StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + event.getContent());
	}

	/**
	 * Replays a pendingDirectEvents entry through the static recordEvent path, which puts it into
	 * pendingDirectEvents again whenever queueEvent accepts it.
	 */
	private static void sendDirectEvent(PendingEvent event) {
		if( event == null ) {
			Logger.logError(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
			return;
		}
		sendEventStatic(event.getEventName(), event.getContent(), event.getPageName(), event.getSessionId(), event.getTimestamp());
		Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + event.getEventName() + StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + event.getContent());
	}
	
	/**
	 * Replays a pendingQueuedEvents entry through recordTrackedEvent with the kept context, using
	 * the same field mapping as sendStoredEvent.
	 */
	private void sendQueuedEvent(PendingEvent event) {
		if( event == null ) {
			Logger.logError(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
			return;
		}
		recordTrackedEvent(appContext, event.getEventName(), event.getContent(), event.getPageName(), event.getSessionId(), event.getTimestamp());
		Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + event.getEventName() + StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + event.getContent());
	}
	
	/**
	 * Each queue is copied and cleared before replay, so events re-queued during replay wait for
	 * the next flush instead of looping. Separate try blocks keep a failure in one queue from
	 * skipping the others.
	 */
	final synchronized void flushPendingEvents() {
		try {
			List<PendingEvent> tmp = new ArrayList<>(pendingEvents);
			pendingEvents.clear();
			
			if( tmp.isEmpty() == false ) {
				// Posting to the main looper makes replay run on the main thread whatever thread
				// calls the flush.
				Handler handler = new Handler(Looper.getMainLooper());
				// Example: the fifth event (i = 4) runs 400 ms after posting, and a full queue of
				// 300 spreads over 29.9 seconds.
				for (int i = 0; i < tmp.size(); i++) {
					final PendingEvent event = tmp.get(i);
					// Each event is posted 100ms after the previous one
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							sendStoredEvent(event);
						}
					}, i * 100L);
				}
			}
		} catch (Exception ex) {
			Logger.logError(TAG, ex.getMessage());
		}
		
		// Same snapshot, clear and spacing for the queue filled by recordEvent.
		try {
			List<PendingEvent> tmp = new ArrayList<>(pendingDirectEvents);
			pendingDirectEvents.clear();
			
			if( tmp.isEmpty() == false ) {
				Handler handler = new Handler(Looper.getMainLooper());
				for (int i = 0; i < tmp.size(); i++) {
					final PendingEvent event = tmp.get(i);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							sendDirectEvent( event );
						}
					}, i * 100L);
				}
			}
		} catch (Exception ex) {
			Logger.logError(TAG, ex.getMessage());
		}
		
		// Same again for the queue filled by recordTrackedEvent.
		try {
			List<PendingEvent> tmp = new ArrayList<>(pendingQueuedEvents);
			pendingQueuedEvents.clear();
			
			if( tmp.isEmpty() == false ) {
				Handler handler = new Handler(Looper.getMainLooper());
				for (int i = 0; i < tmp.size(); i++) {
					final PendingEvent event = tmp.get(i);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							sendQueuedEvent( event );
						}
					}, i * 100L);
				}
			}
		} catch (Exception ex) {
			Logger.logError(TAG, ex.getMessage());
		}
	}

	/**
	 * Queues into pendingDirectEvents and ignores the result, so once started an accepted event is
	 * both queued and sent. Before markStarted it returns false after queueing; otherwise the
	 * event must pass initialization, a non-null context and type, and the activity tracking and
	 * send switches.
	 */
	public boolean recordEvent(Context context, String eventType, String pageName, String pageTag, String actionName, long actionTime) {
		Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + eventType + StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + pageName);
		queueEvent(eventType, pageName, actionTime, this.pendingDirectEvents);
		if( started == false ) {
			Logger.logInfo(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + eventType + StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + pageName);
			return false; 
		}
		if (initialized == false) {
			Logger.logWarn(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114));
			return false;
		}
		
		if (context == null) {
			
			Logger.logError(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
			return false;
		}
		if (eventType == null) {
			
			Logger.logError(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114));
			return false;
		}
		
		if (activityTrackingEnabled == false || sendEnabled == false) {
			
			Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
			return false;
		}
		
		try {
			// The page name is appended after a separator only when it is not empty; for example,
			// type "open" with an empty page stays "open".
			String message = joinPairWithSeparator(eventType, pageName);
			// The joined text is the action and the page is left empty, so ReportTask gets a
			// no-page constructor; pageTag and actionName become the extra pair when both are
			// non-empty.
			sendEventWithExtras(context, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), message, false, sendIntervalSeconds, retryCount, pageTag, actionName, actionTime);
		} catch (Exception e) {
			Logger.logError(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + (e.getMessage() == null ? "" : e.getMessage()));
			return false;
		}
		
		return true;
		
	}

	/**
	 * Three-argument form with a fresh order value and no extra pair.
	 */
	public boolean recordEvent(Context context, String eventType, String pageName) {
		return recordEvent(context, eventType, pageName, "", "", ++eventCounter);
	}

	/**
	 * Same shape as recordEvent, but it queues into pendingQueuedEvents, rejects a null page name
	 * and is gated by timedEventsEnabled instead of activityTrackingEnabled.
	 */
	public boolean recordTrackedEvent(Context context, String eventType, String pageName, String pageTag, String actionName, long actionTime) {
		Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + eventType + " " + pageName);
		queueEvent(eventType, pageName, actionTime, this.pendingQueuedEvents);
		if( started == false ) {
			Logger.logInfo(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + eventType + StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + pageName);
			return false; 
		}
		if (initialized == false) {
			Logger.logWarn(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
			return false;
		}
		
		if (context == null) {
			
			Logger.logError(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
			return false;
		}
		if (eventType == null) {
			
			Logger.logError(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114));
			return false;
		}
		// queueEvent replaced null only in its own parameter, so a null page still reaches this
		// check.
		if (pageName == null) {
			
			Logger.logError(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
			return false;
		}
		if (timedEventsEnabled == false || sendEnabled == false) {
			
			Logger.logWarn(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114));
			return false;
		}
		
		try {
			// Unlike joinPairWithSeparator, the separator is always added, so an empty page leaves
			// the type followed by the separator.
			String message = joinPair(eventType, pageName);
			sendEventWithExtras(context, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), message, false, sendIntervalSeconds, retryCount, pageTag, actionName, actionTime);
		} catch (Exception e) {
			Logger.logError(TAG, e.getMessage() == null ? "" : e.getMessage());
			return false;

		}
		
		return true;
	}

	public boolean startTrackingEvent(Context context, String eventType, String pageName) {
		eventCounter++;
		return recordTrackedEvent(context, eventType, pageName, "", "", eventCounter);
	}

	public boolean isRunningInMainProcess() { return  this.mainProcessOnly; }
	public boolean isDebugEnabled() { return this.debugEnabled; }

	public boolean isSendOnResume() {
		return sendOnResume;
	}

	/**
	 * True when no page is currently resumed, including when pauses have outnumbered resumes.
	 */
	public boolean isPageTrackingDisabled() {
		
		Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + openCount);
		return openCount <= 0;
	}

	public boolean isAutoTrackingEnabled() { return autoTrackingEnabled; }

	public boolean isCollectEnabled() {
		return collectEnabled;
	}

	public boolean isTimedEventsEnabled() {
		return timedEventsEnabled;
	}

	public boolean isActivityTrackingEnabled() { return  activityTrackingEnabled; }

	/**
	 * Checks trustedPackages, then untrustedPackages; a category in either returns true and one in
	 * neither returns false.
	 */
	public boolean isWhitelisted(String category) {
		if (trustedPackages.contains(category)) return true;
		if (untrustedPackages.contains(category)) return true;
		return false;
	}

	public void setTimedEventsEnabled(boolean timedEventsEnabled) {
		this.timedEventsEnabled = timedEventsEnabled;
	}

	/**
	 * Changes sendEnabled, the switch shared by all three send paths.
	 */
	public void setSendAllowed( boolean enabled ) {
		this.sendEnabled = enabled;
	}
	public boolean isSendAllowed() { return sendEnabled; }

	public void setDebugEnabled(boolean enabled) {
		this.debugEnabled = enabled;
	}
	
	public void setDebugMode( boolean debugMode ) {
		this.debugMode = debugMode;
	}
	
	/**
	 * Changes autoTrackingEnabled, which gates only isWhitelistedStatic2; it does not touch
	 * sendEnabled.
	 */
	public void setSendEnabled(boolean enabled) {
		this.autoTrackingEnabled = enabled;
	}

	public void setPageTrackingEnabled(boolean pageTrackingEnabled) {
		this.pageTrackingEnabled = pageTrackingEnabled;
	}

	public void setCollectEnabled(boolean enabled) {
		this.collectEnabled = enabled;
	}

	public void setActivityTrackingEnabled(boolean enabled) {
		this.activityTrackingEnabled = enabled;
	}

	public void setMainProcessOnly(boolean mainProcessOnly) {
		this.mainProcessOnly = mainProcessOnly;
	}
	
	public int getSendIntervalSeconds() {
		return sendIntervalSeconds;
	}
	public int getRetryCount() {
		return retryCount;
	}
	public int getMaxRetries() {
		return maxRetries;
	}
	public boolean isStarted() { return  startedFlag; }
	public boolean isDebugMode() { return  debugMode; }
	
	public boolean isPageTrackingEnabled() {
		return pageTrackingEnabled;
	}

	/**
	 * The field changes at once, but it is persisted to ConfigFacade only when a context has been
	 * kept; otherwise the value lasts for this process.
	 */
	public void setSendIntervalSeconds(int sendIntervalSeconds) {
		this.sendIntervalSeconds = sendIntervalSeconds;
		if (appContext == null) {
			Logger.logError(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
			return;
		}
		ConfigFacade.putInt(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), sendIntervalSeconds);
	}

	/**
	 * Read back through getMaxRetries; the send paths pass retryCount to ReportTask, not this
	 * value.
	 */
	public void setMaxRetries(int maxRetries) {
		this.maxRetries = maxRetries;
		if (appContext == null) {
			Logger.logError(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
			return;
		}
		ConfigFacade.putInt(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), maxRetries);
	}

	/**
	 * Passed as the retry argument of every ReportTask from the send paths; persisted the same way
	 * as the interval.
	 */
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
		if (appContext == null) {
			Logger.logError(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
			return;
		}
		ConfigFacade.putInt(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), retryCount);
	}

	final void incrementAttemptCount() {
		attemptCount++;
	}

	final int getAttemptCount() {
		return attemptCount;
	}

	/** Send statistics with optional extra parameters */
	private void sendEventWithParams(Context context, String eventName, String action, String pageName, boolean immediate, int delaySeconds, int retryCount, String paramKey, String paramValue, long orderCounter) {
		// Picks one of four ReportTask constructors by whether a page is given and whether both
		// extras are non-empty. Example: an empty page with key "k" and value "" selects the
		// constructor with neither page nor extras.
		try {
			// Both this and the singleton are passed to the task; they are the same object when
			// the reporter came from getInstance.
			StatsReporter instance = getInstance();
			ReportTask task;
			if (TextUtils.isEmpty(pageName)) {
				if (!TextUtils.isEmpty(paramKey) && !TextUtils.isEmpty(paramValue)) {
					task = new ReportTask(this, instance, context, eventName, action, paramKey, paramValue, orderCounter);
				} else {
					task = new ReportTask(this, instance, context, eventName, action, orderCounter);
				}
			} else {
				if (!TextUtils.isEmpty(paramKey) && !TextUtils.isEmpty(paramValue)) {
					task = new ReportTask(this, instance, context, eventName, pageName, action, paramKey, paramValue, orderCounter);
				} else {
					task = new ReportTask(this, instance, context, eventName, pageName, action, orderCounter);
				}
			}
			task.setRetryPolicy(immediate, delaySeconds, retryCount);
			task.start();
		} catch (Exception e) {
			// Errors are logged and not rethrown, so callers such as sendEventDirect still report
			// success.
			Logger.logError(TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) -114, new byte[]{}) + (e.getMessage() == null ? "" : e.getMessage()));
		}
	}

	// Send statistics without extra parameters
	private void sendEventDelegate(Context context, String eventName, String action, String pageName, boolean immediate, int delaySeconds, int retryCount, long orderCounter) {
		// Fills empty extras, which selects a no-extras ReportTask constructor.
		sendEventWithParams(context, eventName, action, pageName, immediate, delaySeconds, retryCount, "", "", orderCounter);
	}
	
	// Send statistics without extra parameters and without a page
	final void sendEventNoExtra(Context context, String eventName, String action, boolean immediate, int delaySeconds, int retryCount, long orderCounter) {
		// Used by sendEvent; passes an empty page, so the task gets neither page nor extras.
		sendEventDelegate(context, eventName, action, "", immediate, delaySeconds, retryCount, orderCounter);
	}
	
	// Send statistics with extra parameters
	final void sendEventWithExtras(Context context, String eventName, String action, boolean immediate, int delaySeconds, int retryCount, String paramKey, String paramValue, long orderCounter) {
		// Used by the start event and both context send paths; the page is always empty here.
		sendEventWithParams(context, eventName, action, "", immediate, delaySeconds, retryCount, paramKey, paramValue, orderCounter);
	}
	
	/**
	 * Starts tracking with the kept context. When none is kept the error is logged and start still
	 * runs, stopping at the null check in startTracking after the first times are recorded.
	 */
	@Override
	public void onLifecycleEvent() {
		Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
		
		if (appContext == null) {
			Logger.logError(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
		}
		start(appContext);
	}
	
	/**
	 * activityCount is kept apart from openCount and plays no part in session timing.
	 */
	public void onActivityStart(String activityName) {
		Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + activityName);
		activityCount++;
	}
	
	// Activity stopped
	public void onActivityStop(String activityName) {
		Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + activityName);
		activityCount--;
	}

	/**
	 * Only the step from no open page to one adds the background gap. Example: paused at 10000 ms
	 * and resumed at 15000 ms adds 5000 ms to pausedDurationMs; the first resume only clears
	 * firstResume.
	 */
	public void onPageResumed(String pageName) {
		Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + pageName);
		this.pageName = pageName;
		if (openCount <= 0) {
			if (firstResume) {
				firstResume = false;
			} else {
				// Time spent in the background is excluded from the session duration
				pausedDurationMs += System.currentTimeMillis() - pauseStartTime;
				Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + pausedDurationMs);
			}
		}
		openCount++;
	}

	public void onPagePaused(String pageName) {
		Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + pageName);
		lastPageName = pageName;
		// With several pages open, each pause rewrites pauseStartTime, so the last pause before
		// the count reaches zero marks where background time begins.
		if (openCount > 0) {
			pauseStartTime = System.currentTimeMillis();
			Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + pauseStartTime);
		}
		// Decrements even when no page is open, so unmatched pauses drive the count negative and
		// isPageTrackingDisabled stays true until enough resumes arrive.
		openCount--;
	}
	
	/**
	 * Falls back to a fixed name from StringDecoder when no page has resumed yet or the last page
	 * name was empty.
	 */
	final String getPageName() {
		String name = pageName;
		if( !TextUtils.isEmpty(pageName) )
			name = pageName;
		else
			name = StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{});
		return name;
	}
	final int getActivityCount() { return activityCount; }
	final int getOpenCount() {
		return openCount;
	}

	/**
	 * Returns null without a kept context; otherwise it returns the cached map from
	 * collectDeviceInfo.
	 */
	final Map<String, String> getDeviceInfo() {
		Context appContext = this.appContext;
		if (appContext == null) {
			Logger.logError(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114));
			return null;
		}
		return collectDeviceInfo(appContext);
	}
	
	/**
	 * Example: created at 0 ms and now at 60000 ms, with 5000 ms in the background, gives 55000
	 * ms; a negative result is clamped to 0.
	 */
	final long getSessionDuration()
	{
		long dur = System.currentTimeMillis() - sessionStartTime - pausedDurationMs;
		return Math.max(0, dur);
	}
	
	/**
	 * Holds one queued event; the getters are crossed, so getContent returns the page stored by
	 * setMessage and getPageName returns the time stored by setContent.
	 */
	private class PendingEvent {
		private String eventName;
		private String message;
		private String content;
		private String sessionId;
		private long   timestamp;

		public void setSessionId(String sessionId) {
			this.sessionId = sessionId;
		}

		public void setTimestamp(long timestamp) {
			this.timestamp = timestamp;
		}

		public String getSessionId() {
			return sessionId;
		}

		public String getPageName() {
			return content;
		}

		public String getEventName() {
			return eventName;
		}

		public String getContent() {
			return message;
		}

		public void setEventName(String eventName) {
			this.eventName = eventName;
		}

		public  void setMessage(String message) {
			this.message = message;
		}
		public long getTimestamp() {
			return timestamp;
		}
		public void setContent(String content) {
			this.content = content;
		}
	}

	/**
	 * Does nothing once initialized; otherwise it lifts the package check and goes through the
	 * normal start, which still needs a non-reserved user id.
	 */
	public void requestInit(Context context) {
		if( initialized ) return ;
		forceInit = true;
		start(context);
	}

	/**
	 * Always passes force false, so the user id check in startTracking applies.
	 */
	public void start(Context context) {
		startTracking(context, false);
	}

	private void setStartDelaySeconds(int delaySeconds) {
		this.startDelaySeconds = delaySeconds;
		Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + delaySeconds);
	}
	
	/**
	 * Builds a Handler on the calling thread's looper, so the caller needs one; the exception from
	 * a thread without one is caught and logged. DelayedSendTask calls back here through
	 * access$49100 to arm the timer again.
	 */
	private void scheduleStartTimer(Context context) {
		
		Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
		if (context == null) {
			
			Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
			return;
		}
		
		try {
			Handler handler = new Handler();
			// Example: the delay of 30 seconds is posted as 30000 ms.
			handler.postDelayed(new DelayedSendTask(this, context), startDelaySeconds * 1000);
		} catch (Exception ex) {
			Logger.logError(TAG, ex.getMessage() == null ? "" : ex.getMessage());
		}
	}

	/**
	 * FlushThread eventually calls markStarted through access$46700, which sets started and
	 * replays the queues.
	 */
	private void scheduleFlush(Context context) {
		Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
		if (context == null) {
			Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114));
			return;
		}
		new FlushThread(this, context).start();
	}

	/**
	 * Sends the start event directly, bypassing the started gate, then schedules the flush that
	 * lets queued events out.
	 */
	private void trackAppStart(Context context) {
		Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
		if (context == null) {
			Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
			return;
		}

		String deviceKey = resolveDeviceKey(context);
		String actionNameStart = StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{});
		String keyStart = "" + firstStartTime;
		String valueStart = "" + firstSessionTime;
		eventCounter++;
		// immediate is true, with a 2 second delay and a retry count of 0; the device key is the
		// action and the first start and session times form the extra pair.
		sendEventWithExtras(context, actionNameStart, deviceKey, true, 2, 0, keyStart, valueStart, eventCounter);

		// For this device key the flush is scheduled only on API level 29 or lower; on newer
		// levels this call schedules no flush.
		if (deviceKey.equals(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114))) {
			if (Build.VERSION.SDK_INT <= 29) {
				scheduleFlush(context);
			}
			return;
		}

		scheduleFlush(context);

	}

	/**
	 * Each value falls back to its default when missing. With the defaults, activity tracking,
	 * timed events and send on resume are off, while sending, collecting and auto tracking are on.
	 */
	private void loadConfig(Context context) {
		try {
			mainProcessOnly = ConfigFacade.getBoolean(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), true);
			// Default false, so in a restricted environment sendEventDirect drops events until the
			// stored flag or setStarted turns it on.
			startedFlag = ConfigFacade.getBoolean(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114), false);
			Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + startedFlag);
			sendEnabled = ConfigFacade.getBoolean(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114), true);
			Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + sendEnabled);
			timedEventsEnabled = ConfigFacade.getBoolean(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), false);
			Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + timedEventsEnabled);
			// Default false here, although the field starts true, so after loading recordEvent
			// rejects events until the stored switch is on.
			activityTrackingEnabled = ConfigFacade.getBoolean(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114), false);
			Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + activityTrackingEnabled);
			sendOnResume = ConfigFacade.getBoolean(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114), false);
			Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + sendOnResume);
			sendIntervalSeconds = ConfigFacade.getInt(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), 2);
			Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + sendIntervalSeconds);
			retryCount = ConfigFacade.getInt(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), 2);
			Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + retryCount);
			maxRetries = ConfigFacade.getInt(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), 3);
			Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + maxRetries);
			collectEnabled = ConfigFacade.getBoolean(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), true);
			autoTrackingEnabled = ConfigFacade.getBoolean(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), true);
			Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + autoTrackingEnabled);
			pageTrackingEnabled = ConfigFacade.getBoolean(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114), false);
			Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + pageTrackingEnabled);
			debugEnabled = ConfigFacade.getBoolean(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), false);
			Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + debugEnabled);
			debugMode = ConfigFacade.getBoolean(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), false);
			Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + debugMode);
		} catch (Exception e) {
			Logger.logError(TAG, e.getMessage() == null ? "" : e.getMessage());
		}
	}

	// Returns true for an empty or reserved user id
	private boolean isBlacklistedId(String id) {
		// Empty ids count as blocked, as do four reserved values compared case-insensitively; any
		// other id returns false.
		if (!TextUtils.isEmpty(id)
				&& !StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}).equalsIgnoreCase(id)
				&& !StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}).equalsIgnoreCase(id)
				&& !StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114).equalsIgnoreCase(id)
				&& !StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114).equalsIgnoreCase(id)) {
			return false;
		}
		Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
		return true;
	}

	/**
	 * Fetches the user id only when isMainProcess holds. Returns null when both that id and the
	 * Android id are empty, otherwise a fixed string rather than either id.
	 */
	final String resolveUserId(Context context) {
		
		String userId = "";
		if( isMainProcess(context) ) {
			Logger.logVerbose( TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) );
			userId = supExpEqua.getUserId( context );
			Logger.logVerbose( TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + userId );
		}
		
		String androidId = supExpEqua.getAndroidId( context );
		
		if( TextUtils.isEmpty(androidId) == true && TextUtils.isEmpty(userId) == true ) {
			return null;
		}
		
		return StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{});
	}
	
	/**
	 * Returns one fixed string when both the supExpEqua value and the channel are empty and
	 * another otherwise; trackAppStart compares the result to choose its flush rule.
	 */
	private String resolveDeviceKey(Context context) {
		String userId = supExpEqua.rawOperation();
		String source     = getChannel( context );
		if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(source)) return StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{});
		return StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114);
	}
	
	/**
	 * Takes the primary channel when isMainProcess holds and the default channel otherwise.
	 */
	final String getChannel(Context context) {
		String channel = "";
		
		if( isMainProcess(context) ) {
			channel = supExpEqua.getPrimaryChannel(context);
		} else {
			channel = supExpEqua.getDefaultChannel( context );
		}
		return channel;
	}

	/**
	 * True when pareOp reports a value equal to a fixed string; needs a non-null context because
	 * it calls getApplicationContext.
	 */
	private boolean isMainProcess(Context context) {
		String value = pareOp.fonPackageRank(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), context.getApplicationContext());
		if (StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114).equals(value)) {
			return true;
		}
		return false;
	}

	/**
	 * The first call builds and stores the map and later calls return that same map. Each lookup
	 * that can throw sits in its own try, so a failure stores fallback values and the rest still
	 * fill.
	 */
	private Map<String, String> collectDeviceInfo(Context context) {
		Map<String, String> cached = deviceInfoCache;
		if (cached != null) {
			return cached;
		}
		deviceInfoCache = new HashMap<>();
		String deviceId = supExpEqua.rawOperation();
		String packageName = context.getPackageName();
		String versionName = getVersionName(context.getApplicationContext());
		String model = Build.MODEL;
		String appPackageValue = pareOp.fonPackageRank(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), context.getApplicationContext());
		String osVersion = Build.VERSION.RELEASE;
		String country = context.getResources().getConfiguration().locale.getCountry();
		String packageValue = pareOp.fonPackageRank(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), context);
		deviceInfoCache.put(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), StringDecoder.decodeWithRandom((byte)-114,new byte[]{82},new byte[]{}));
		Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114));
		String storedFirst = ConfigFacade.getString(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), "");
		Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + storedFirst);
		deviceInfoCache.put(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), storedFirst);
		// Also loads userId into the field when it is still empty, which the send paths then see.
		if (TextUtils.isEmpty(userId)) {
			userId = ConfigFacade.getString(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), "");
		}
		Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + userId);
		deviceInfoCache.put(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), userId);
		String storedSecond = ConfigFacade.getString(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), "");
		Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + storedSecond);
		deviceInfoCache.put(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114), storedSecond);
		String storedThird = ConfigFacade.getString(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), "");
		Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + storedThird);
		deviceInfoCache.put(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), storedThird);
		Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + country);
		try {
			// A failed service lookup or cast is caught, and both size entries get fallback
			// values.
			WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
			DisplayMetrics metrics = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(metrics);
			int widthPixels = metrics.widthPixels;
			int heightPixels = metrics.heightPixels;
			// The larger and smaller sides are stored, so orientation does not change them: 1080 x
			// 2400 gives 2400 and 1080 either way.
			int max = Math.max(widthPixels, heightPixels);
			int min = Math.min(widthPixels, heightPixels);
			Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + max);
			Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + min);
			deviceInfoCache.put(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114), "" + max);
			deviceInfoCache.put(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), "" + min);
		} catch (Exception e) {
			Logger.logError(TAG, e.getMessage());
			deviceInfoCache.put(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114),
					StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
			deviceInfoCache.put(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}),
					StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
		}
		try {
			ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
			ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
			activityManager.getMemoryInfo(info);
			// Both the raw byte count and the StringUtils text are stored.
			String totalMemText = StringUtils.formatSize(info.totalMem);
			deviceInfoCache.put(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), "" + info.totalMem);
			deviceInfoCache.put(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), totalMemText);
			Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + totalMemText);
		} catch (Exception e) {
			Logger.logError(TAG, e.getMessage());
			deviceInfoCache.put(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}),
					StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
			deviceInfoCache.put(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}),
					StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
		}
		deviceInfoCache.put(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114), appPackageValue);
		deviceInfoCache.put(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}),
				StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114));
		deviceInfoCache.put(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), packageName);
		deviceInfoCache.put(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114), versionName);
		deviceInfoCache.put(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114),
				StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
		deviceInfoCache.put(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), osVersion);
		deviceInfoCache.put(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), model);
		deviceInfoCache.put(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), deviceId);
		deviceInfoCache.put(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), country);
		deviceInfoCache.put(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114), packageValue);
		deviceInfoCache.put(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), getSignatureHash(context));
		// A value that does not parse as an int leaves number at 0 for the checksum.
		String numberText = pareOp.fonPackageRank(StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}), context.getApplicationContext());
		int number = 0;
		try {
			number = Integer.valueOf(numberText);
		} catch (Exception e) {
			Logger.logError(TAG, e.getMessage() == null ? "" : e.getMessage());
		}
		int checksum = DeviceEnvironment.checksumMod(deviceId, number);
		Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + checksum);
		deviceInfoCache.put(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114), "" + checksum);
		int randomTen = pareOp.randomInt(10);
		Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + randomTen);
		deviceInfoCache.put(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), "" + randomTen);
		int randomHundred = pareOp.randomInt(100);
		Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + randomHundred);
		deviceInfoCache.put(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114), "" + randomHundred);
		// Session start and install time are fixed once cached, so later reports reuse them.
		String sessionStartText = "" + sessionStartTime;
		deviceInfoCache.put(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), sessionStartText);
		String installTimeText = "" + getInstallTime(context);
		deviceInfoCache.put(StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114), installTimeText);
		Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + deviceId);
		Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + installTimeText);
		Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + sessionStartText);
		return deviceInfoCache;
	}

	// Uses the stored install time, or stores the current session start as the install time
	private long getInstallTime(Context context) {
		Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
		try {
			// Checks the field first, then the stored value, so ConfigFacade is read only until a
			// positive value is known.
			if (installTime > 0L) {
				Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + installTime);
				return installTime;
			}
			installTime = ConfigFacade.getLong(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), 0L);
			if (installTime > 0L) {
				Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + installTime);
				return installTime;
			}
			// First run: the session start becomes the install time and is persisted, so later
			// processes read the same value back.
			installTime = sessionStartTime;
			ConfigFacade.putLong(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), installTime);
			Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + installTime);
		} catch (Exception e) {
			// On error the current field value, possibly 0, is returned.
			Logger.logError(TAG, e.getMessage() == null ? "" : e.getMessage());
		}
		return installTime;
	}

	/**
	 * Caches only a non-empty id; an empty or failing lookup returns "" and is tried again on the
	 * next call. Throwable is caught, so errors from PlaceholderValue also yield "".
	 */
	private String loadDeviceId(Context context) {
		Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114));
		if (!TextUtils.isEmpty(cachedDeviceId)) {
			return cachedDeviceId;
		}
		if (context == null) {
			Logger.logError(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
			return "";
		}
		try {
			String id = PlaceholderValue.getValue(context);
			if (TextUtils.isEmpty(id)) {
				Logger.logWarn(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + id);
				return "";
			}
			cachedDeviceId = id;
			return id;
		} catch (Throwable e) {
			Logger.logError(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
			return "";
		}
	}

	/**
	 * Looks in the store first; otherwise it reads Settings.Secure and stores a non-empty value,
	 * so later calls skip the system lookup. Any failure or empty value gives "".
	 */
	public String getSecureId(Context context) {
		try {
			String stored = readStoredValue(context, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
			if (!TextUtils.isEmpty(stored)) {
				return stored;
			}
			String value = Settings.Secure.getString(context.getContentResolver(),
					StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
			if (!TextUtils.isEmpty(value)) {
				storeValue(context, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}), value);
				return value;
			}
		} catch (Exception e) {
			Logger.logWarn(TAG, e.getMessage());
		}
		return "";
	}

	/**
	 * A missing package returns the default from StringDecoder, while an empty versionName returns
	 * "".
	 */
	public String getVersionName(Context context) {
		String versionName = StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{});
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			if (!TextUtils.isEmpty(versionName)) {
				return versionName;
			}
			return "";
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logError(TAG, e.getMessage() != null ? e.getMessage() : "");
		}
		return versionName;
	}

	/**
	 * Null when the store cannot be opened or holds no value for the key.
	 */
	private String readStoredValue(Context context, String key) {
		SharedPrefHelper store = ConfigFacade.openStore(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
		if (store == null) {
			return null;
		}
		return store.getString(key, null);
	}

	/**
	 * Skips the write without any log when the store cannot be opened.
	 */
	public void storeValue(Context context, String key, String value) {
		SharedPrefHelper store = ConfigFacade.openStore(StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}));
		if (store == null) {
			return;
		}
		store.putString(key, value);
	}

	// Reads a switch from the config and stores it
	private boolean applySwitch(String key, JSONObject config) {
		// Needs a kept context and a config object. Any value except one fixed string turns the
		// switch on, and the result is persisted under the same key as in the JSON.
		try {
			if (appContext == null) {
				Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
				return false;
			}
			if (config == null) {
				Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}));
				return false;
			}
			String value = config.optString(key);
			Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte)-114,new byte[]{},new byte[]{}) + key
					+ StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + value);
			boolean enabled = !StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}).equals(value);
			ConfigFacade.putBoolean(key, enabled);
			return enabled;
		} catch (Exception e) {
			Logger.logError(TAG, e.getMessage() == null ? "" : e.getMessage());
			return false;
		}
	}

	private String getSignatureHash(Context context) {
		String hash;
		try {
			// Flag 64 is PackageManager.GET_SIGNATURES; all signatures are joined in order before
			// hashing, and any failure, such as a null signatures array, yields a fixed string.
			Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
			StringBuilder builder = new StringBuilder();
			for (Signature signature : signatures) {
				builder.append(signature.toCharsString());
			}
			hash = pareOp.hashString(builder.toString());
			Logger.logInfo(TAG, hash);
		} catch (Exception e) {
			Logger.logError(TAG, e.getMessage());
			hash = StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{});
		}
		return hash;
	}

	/**
	 * Example: first "a" and second "" give "a"; a non-empty second is joined after a separator.
	 */
	private String joinPairWithSeparator(String first, String second) {
		return !TextUtils.isEmpty(second)
				? first + StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{},(byte)-114) + second : first;
	}

	/**
	 * Always inserts the separator, even when second is empty.
	 */
	private String joinPair(String first, String second) {
		return first + StringDecoder.decodeWithByte(new byte[]{},(byte)-114,new byte[]{}) + second;
	}

	// The flush step of FlushThread: reporting has started, the queued events go out
	static void access$46700(StatsReporter reporter, Context context) {
		reporter.markStarted(context);
	}

	// DelayedSendTask re-arms the heartbeat
	static void access$49100(StatsReporter reporter, Context context) {
		reporter.scheduleStartTimer(context);
	}

	/**
	 * Keeps the given context only when none is kept yet. started must be true before the flush so
	 * replayed events with a user id pass the queue gate and are sent.
	 */
	private void markStarted(Context context) {
		if (appContext == null) {
			appContext = context;
		}
		started = true;
		flushPendingEvents();
	}

	/**
	 * Adds no page and no extras, via sendEventNoExtra.
	 */
	final void sendEvent(Context context, String eventName, String action, boolean immediate, int delaySeconds, int retryCount, long orderCounter) { sendEventNoExtra(context, eventName, action, immediate, delaySeconds, retryCount, orderCounter); }

	// Names the callers use (the start, the SessionManager callers, the Tenjin tracker)
	public void initialize(Context context) { start(context); }
	/**
	 * Goes through requestInit, so it also sets forceInit before starting.
	 */
	public void trackSession(Context context) { requestInit(context); }
	/**
	 * trackEvent, sendEventWithContext and sendEventInternal all make the same three-argument
	 * recordEvent call.
	 */
	public boolean trackEvent(Context context, String eventType, String pageName) { return recordEvent(context, eventType, pageName); }
	public boolean sendEventWithContext(Context context, String eventType, String pageName) { return recordEvent(context, eventType, pageName); }
	public boolean sendEventInternal(Context context, String eventType, String pageName) { return recordEvent(context, eventType, pageName); }
	public void startPage(String pageName) { onPageResumed(pageName); }
	public void pauseActivity(String pageName) { onPagePaused(pageName); }
	public void enterEvent(String activityName) { onActivityStart(activityName); }
	public void exitEvent(String activityName) { onActivityStop(activityName); }
	public static boolean recordEvent(String category, String action) { return recordStaticEvent(category, action); }
	/**
	 * The key becomes the event type and the value the page name.
	 */
	public static boolean recordKeyValue(String key, String value) { return recordStaticEvent(key, value); }
	/**
	 * Gated by debugEnabled.
	 */
	public static boolean isRemoteAllowed(String category) { return isWhitelistedStatic(category); }
	/**
	 * Records an internal event with the key as type and the value as page; nothing is stored as a
	 * property.
	 */
	public void setUserProperty(String key, String value) { recordInternalEvent(key, value); }
	/**
	 * flush and onFinished both replay the three queues at once, even before markStarted; replayed
	 * events that queueEvent accepts again go back into their queues.
	 */
	public void flush() { flushPendingEvents(); }
	public void onFinished() { flushPendingEvents(); }
}
