/*
 * Counts app opens, level-ups, installs, purchases, ad views, sessions and clicks, hands each
 * count to ConfigFacade, and passes counts and milestone event names on to UserIdentityProvider
 * and serverPair. A single instance from getInstance loads the stored counts and reward flags in
 * init, then runs initRewards once, which checks the one-time open and level rewards and the
 * days-since-first-launch reward. onOpen and onLevelUp increment and pass on their counters on
 * every call, but only report milestones once init has succeeded; the other record methods never
 * check init. The static methods at the end forward names and values straight to serverPair
 * without touching instance state.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import garbeMex.cursConsoleData.deviceInfo.AppState;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.cursConsoleData.deviceInfo.analytics.UserIdentityProvider;
import garbeMex.natHand.prefs.ConfigFacade;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @ClassName EventTracker
 * @Description 总事件追踪器 - 创建app总事件
 *
 * 初始化时机：
 *  调用EventTracker.getInstance().init(context) 确保传入有效上下文
 * 使用前：
 *  调用各种recordXX()方法前，确保已经调用init()
*/
public class EventTracker {
    /**
     * Tag for every Logger.logVerbose call in this class; like the keys and event names below, its
     * text comes from StringDecoder when the class loads.
     */
    private static final String  LOG_TAG = 
    		StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {});
    
    // 存储键
    public static final String DAY_KEY = 
    		StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 0x2a);
    
    /**
     * init reads this key into openCount, and onOpen passes each new count back under it.
     */
    public static final String OPEN_KEY = 
    		StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 0x2a);
    
    public static final String LEVEL_KEY = 
    		StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {});
    
    public static final String AD_KEY = 
    		StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {});

    public static final String INSTALL_KEY = 
    		StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {});

    public static final String PURCHASE_KEY = 
    		StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {});
    
    public static final String AD_VIEW_KEY = 
    		StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 0x2a);
    
    public static final String CRASH_KEY = 
    		StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 0x2a);
    
    public static final String SESSION_KEY = 
    		StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 0x2a);

    /** 奖励相关 */
    public static final String OPEN_REWARD_FLAG_KEY = 
    		StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {});
    
    public static final String LEVEL_REWARD_FLAG_KEY = 
    		StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {});
    
    /**
     * The click count has no field: recordClick reads it from ConfigFacade under this key on each
     * call.
     */
    public static final String CLICK_KEY = 
    		StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {});
    
    // 事件
    public static final String DAY1_MSG = 
    		StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 0x2a);
    
    public static final String DAY2_MSG = 
    		StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {});
    
    public static final String DAY6_MSG = 
    		StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {});
    
    public static final String OPEN1_MSG = 
    		StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {});
    
    public static final String OPEN2_MSG = 
    		StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 0x2a);
    
    public static final String OPEN3_MSG = 
    		StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 0x2a);
    
    public static final String OPEN5_MSG = 
    		StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {});
    
    public static final String LEVEL5_MSG = 
    		StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {});
    
    public static final String LEVEL7_MSG = 
    		StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {});
    
    public static final String LEVEL10_MSG = 
    		StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 0x2a);
    
    /**
     * Reported by checkOpenReward only while openRewardSent is false; LEVEL_REWARD_MSG plays the
     * same part for checkLevelReward.
     */
    public static final String OPEN_REWARD_MSG = 
    		StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {});
    
    public static final String LEVEL_REWARD_MSG = 
    		StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {});

    // 计数器
    private int openCount = 0;
    /**
     * All counters start at 0 and only take stored values once init loads them.
     */
    private int level = 0;
    private int eventCount = 0;
    private int installCount = 0;
    private int purchaseCount = 0;
    private int adCount = 0;
    private int sessionCount = 0;
    
    // 状态标志
    private boolean initialized = false;
    /**
     * Separate from initialized: started keeps initRewards from running its three checks more than
     * once per instance.
     */
    private boolean started = false;
    /**
     * Loaded from OPEN_REWARD_FLAG_KEY in init and set to true once the open reward is reported,
     * so checkOpenReward fires only while it is false.
     */
    private boolean openRewardSent = false;
    private boolean levelRewardSent = false;
    
    // 存储弱引用
    private WeakReference<Context> contextRef;
    
    // 格式化
    private String formatDate(long timestamp) {
        // A new formatter is built on each call, using a pattern from StringDecoder and the
        // device's default locale, so no formatter instance is shared between callers.
        SimpleDateFormat sdf = new SimpleDateFormat(
        		StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {}), Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }
    
    private void reportOpenEvent(String event) {
        // Used for the milestone names from onOpen and onLevelUp and for both one-time rewards;
        // the daily rewards go through reportRewardEvent instead.
        UserIdentityProvider.notifyLabel(event);
    }
	    
    /**
    * 上报奖励事件
    *
    * @param event 奖励事件名称
    */
    private void reportRewardEvent(String event) {
        UserIdentityProvider.notifyName(event);
    }
    
    /**
     * 获取事件追踪器实例
     */
    public static EventTracker getInstance() {
        // The constructor is package-private, so callers outside the package get the tracker only
        // through this method.
        return InstanceHolder.instance;
    }
    
    /*
     * 保存的关键变量
     * DAY_KEY  已上报的按天奖励进度
     * OPEN_KEY 启动计数
     * LEVEL_KEY 段位等级
     * AD_KEY 上报总事件计数
     * INSTALL_KEY 应用安装计数
     * PURCHASE_KEY 充值购买计数
     * AD_VIEW_KEY 广告看完计数
     * CRASH_KEY 保存session运行计数
     * SESSION_KEY 读取session运行计数
     *
     * OPEN_REWARD_FLAG_KEY 启动奖励，上报一次就不再上报
     * LEVEL_REWARD_FLAG_KEY 段位奖励，上报一次就不再上报
     *
     * CLICK_KEY 点击次数
     */
    
    EventTracker() {
    	// 获取当前Activity并初始化
		    Activity current = AppState.getActivity();
		    // If no Activity is current when the instance is built, only a warning is logged, and
		    // the tracker stays uninitialized until a later init(context) call.
		    if (current != null) {
		        init(current);
		    } else {
		        Logger.logWarn(
		        		StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {}),
		        		StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 0x2a));
		    }
    }

    /**
     * 初始化事件追踪器
     */
    public void init(Context context) {
        // A second call or a null context logs and returns without reloading, so init never
        // overwrites counters that were already loaded.
        if (initialized || context == null) {
            Logger.logMessage(
            		StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {}));
            return;
        }
        
        // Only a weak reference is held so the tracker does not keep an Activity alive; onOpen and
        // onLevelUp check that this field is non-null, not that its referent still exists.
        contextRef = new WeakReference<>(context);
        
        // 加载存储的值
        openCount = ConfigFacade.getInt(OPEN_KEY, 0);
        level = ConfigFacade.getInt(LEVEL_KEY, 0);
        eventCount = ConfigFacade.getInt(AD_KEY, 0);
        installCount = ConfigFacade.getInt(INSTALL_KEY, 0);
        purchaseCount = ConfigFacade.getInt(PURCHASE_KEY, 0);
        adCount = ConfigFacade.getInt(AD_VIEW_KEY, 0);
        sessionCount = ConfigFacade.getInt(SESSION_KEY, 0);
        
        // 加载奖励状态
        openRewardSent = ConfigFacade.getBooleanOrDefault(OPEN_REWARD_FLAG_KEY, false);
        levelRewardSent = ConfigFacade.getBooleanOrDefault(LEVEL_REWARD_FLAG_KEY, false);
        
        // The counters must be loaded before initRewards runs, because the reward checks read them
        // directly.
        initialized = true;
        
        // 获取应用启动次数
        int launchCount = pareOp.getLaunchCount();

        
        // Logs the launch count, openCount, level and both reward flags, using a format string
        // from StringDecoder with Locale.CHINA.
        Logger.logVerbose(LOG_TAG, String.format(
        		Locale.CHINA, 
        		StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {}), 
                launchCount, openCount, level, openRewardSent, levelRewardSent
        ));
        
        // 初始化奖励
        initRewards();
    }
    
    private void initRewards() {
        // Because init also returns early once initialized, the daily check below runs at most
        // once per instance; onOpen and onLevelUp repeat only the open and level checks.
        if (started) return;
        started = true;
        
        checkOpenReward();
        checkLevelReward();
        checkDailyReward();
    }
    
    private void checkOpenReward() {
        int launchCount = pareOp.getLaunchCount();
        
        // 启动次数和打开次数都达到2次，且未上报过启动奖励事件
        if (!openRewardSent && launchCount >= 2 && openCount >= 2) {
            // Both pareOp's launch count and the local openCount must reach 2; for example,
            // launchCount 3 with openCount 1 waits until the next onOpen brings openCount to 2.
            // The flag is then set and passed as true under OPEN_REWARD_FLAG_KEY.
            reportOpenEvent(OPEN_REWARD_MSG);
            serverPair.deCustomClone(OPEN_REWARD_MSG, "");
            openRewardSent = true;
            ConfigFacade.getBooleanOrFalse(OPEN_REWARD_FLAG_KEY, true);
            Logger.logVerbose(LOG_TAG, OPEN_REWARD_MSG);
        }
    }
    
    private void checkLevelReward() {
        int launchCount = pareOp.getLaunchCount();
        
        // 启动次数达到2次且等级达到5，且未上报过段位奖励事件
        if (!levelRewardSent && launchCount >= 2 && level >= 5) {
            // Same pattern, gated on level 5: level 5 with launchCount 1 reports nothing yet and
            // is checked again on the next onLevelUp.
            reportOpenEvent(LEVEL_REWARD_MSG);
            serverPair.deCustomClone(LEVEL_REWARD_MSG, "");
            levelRewardSent = true;
            ConfigFacade.getBooleanOrFalse(LEVEL_REWARD_FLAG_KEY, true);
            Logger.logVerbose(LOG_TAG, LEVEL_REWARD_MSG);
        }
    }
    
    private void checkDailyReward() {
    	String day_key =  EventTracker.DAY_KEY;
        int dayCount = ConfigFacade.getInt(day_key, 0);
        long firstLaunch = pareOp.getFirstLaunchTime();
        long diff = System.currentTimeMillis() - firstLaunch;
        // Whole days by integer division: 36 hours is 129,600,000 / 86,400,000 = 1, so the day-1
        // branch runs; 47 hours still gives 1 and 48 hours gives 2. Days 0, 3 to 5 and 7 or more
        // report nothing.
        long daysSinceFirstLaunch = diff / (24 * 60 * 60 * 1000);
        
        // 第1天奖励
        if (daysSinceFirstLaunch == 1 && dayCount < 2) {
            // Each branch needs dayCount below the value it then passes under DAY_KEY (2, 3 or 7),
            // so a later day's branch can still fire after an earlier one: after day 1 passes 2,
            // the day-2 branch only needs dayCount < 3.
            reportRewardEvent(DAY1_MSG);
            serverPair.deCustomClone(DAY1_MSG, "");
            // 业务逻辑处理保存键 DAY_KEY
            ConfigFacade.hasInt(day_key, 2); // 确保不会重复触发
        }
        // 第2天奖励
        else if (daysSinceFirstLaunch == 2 && dayCount < 3) {
            reportRewardEvent(DAY2_MSG);
            serverPair.deCustomClone(DAY2_MSG, "");
            // 业务逻辑处理保存键 DAY_KEY
            ConfigFacade.hasInt(day_key, 3); // 确保不会重复触发
        }
        // 第6天奖励
        else if (daysSinceFirstLaunch == 6 && dayCount < 7) {
            reportRewardEvent(DAY6_MSG);
            serverPair.deCustomClone(DAY6_MSG, "");
            // 业务逻辑处理保存键 DAY_KEY
            ConfigFacade.hasInt(day_key, 7); // 确保不会重复触发
        }
    }
    
    /**
     * 记录应用安装
     */
    public void recordInstall() {
        Logger.logVerbose(LOG_TAG, StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 0x2a));
        installCount++;
        ConfigFacade.hasInt(INSTALL_KEY, installCount);
        // UserIdentityProvider receives the running total, not a delta.
        UserIdentityProvider.notifyCount(installCount);
    }
    
    /**
     * 记录页面打开
     */
    public void onOpen() {
        // The count is incremented and handed to ConfigFacade before the init check, so opens are
        // counted even while milestone reporting is skipped.
        openCount++;
        ConfigFacade.hasInt(OPEN_KEY, openCount);
        if (!initialized || contextRef == null) {
            Logger.logVerbose(LOG_TAG, StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {}));
            return;
        }
        
        // The reward check runs before the milestone mapping, so on the second open with a launch
        // count of at least 2, both OPEN_REWARD_MSG and OPEN2_MSG are reported.
        checkOpenReward();
        
        // 根据启动次数触发奖励事件
        String eventName = "";
        // Only exact counts 1, 2, 3 and 5 map to an event; openCount 4 or 6 just logs the count
        // and leaves eventName empty.
        if (openCount == 1) {
            eventName = OPEN1_MSG;
        } else if (openCount == 2) {
            eventName = OPEN2_MSG;
        } else if (openCount == 3) {
            eventName = OPEN3_MSG;
        } else if (openCount == 5) {
            eventName = OPEN5_MSG;
        } else {
            Logger.logVerbose(LOG_TAG, StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {}) + openCount);
        }
        
        // The empty-string check is what skips reporting for counts that map to no event.
        if (!TextUtils.isEmpty(eventName)) {
            reportOpenEvent(eventName);
            serverPair.deCustomClone(eventName, "");
        }
    }
    
    /**
     * 记录关卡提升
     *
     */
    public void onLevelUp() {
        level++;
        ConfigFacade.hasInt(LEVEL_KEY, level);
        // Unlike in onOpen, the new level also goes to notifyStatus before the init check, so it
        // is passed on even when milestones are skipped.
        UserIdentityProvider.notifyStatus(level);
        
        if (!initialized || contextRef == null) {
            Logger.logVerbose(LOG_TAG, StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {}));
            return;
        }
        checkLevelReward();
        
        // 根据关卡等级触发奖励事件
        String eventName = "";
        // Level 5 reports LEVEL5_MSG and, through checkLevelReward above, possibly
        // LEVEL_REWARD_MSG as well; levels such as 6 or 8 only log.
        switch (level) {
            case 5:
                eventName = LEVEL5_MSG;
                break;
            case 7:
                eventName = LEVEL7_MSG;
                break;
            case 10:
                eventName = LEVEL10_MSG;
                break;
            default:
                Logger.logVerbose(LOG_TAG, StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {}) + level);
        }
        
        if (!TextUtils.isEmpty(eventName)) {
            reportOpenEvent(eventName);
            serverPair.deCustomClone(eventName, "");
        }
    }
    
    /**
     * 记录通用事件 -  广告
     */
    public void recordEvent() {
        Logger.logVerbose(LOG_TAG, StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {}));
        // This counter goes under AD_KEY; the completed-ad-view count in recordAdView uses
        // AD_VIEW_KEY.
        eventCount++;
        ConfigFacade.hasInt(AD_KEY, eventCount);
        Logger.logVerbose(LOG_TAG, StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {}));
        
        // 触发总事件
        UserIdentityProvider.notifyPublished(eventCount);
    }
    
    /**
     * 记录付款事件
     */
    public void recordPurchase() {
        Logger.logVerbose(LOG_TAG, StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {}));
        purchaseCount++;
        Logger.logVerbose(LOG_TAG, StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {}) + purchaseCount);
        ConfigFacade.hasInt(PURCHASE_KEY, purchaseCount);
        // The purchase total goes to notifyLevel, while the actual level goes to notifyStatus in
        // onLevelUp.
        UserIdentityProvider.notifyLevel(purchaseCount);
    }
    
    /**
     * 记录广告观看完成
     */
    public void recordAdView() {
        Logger.logVerbose(LOG_TAG, StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {}));
        adCount++;
        ConfigFacade.hasInt(AD_VIEW_KEY, adCount);
        UserIdentityProvider.notifyPulse(adCount);
    }
    
    /**
     * 记录会话事件
     */
    public void recordSession() {
        Logger.logVerbose(LOG_TAG, StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {}));
        sessionCount++;

        ConfigFacade.hasInt(CRASH_KEY, sessionCount);
        UserIdentityProvider.notifyTick(sessionCount);
        // Every session also counts as an open, so recordSession advances openCount and can
        // trigger the open milestones and the open reward.
        onOpen();
    }
    
    /**
     * 记录用户点击事件
     *
     * @param type 点击类型
     */
    public void recordClick(String type) {
        Logger.logVerbose(LOG_TAG, StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {}) + type);
        
        // An empty or null type returns right after the log, so neither the text event nor the
        // click count changes.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        UserIdentityProvider.notifyTextEvent(type);
        
        // 点击次数，用于上报点击事件
        String clickKey = CLICK_KEY;
        // The stored count plus one; a missing value reads as 0 and becomes 1.
        int clickCount = ConfigFacade.getInt(clickKey, 0) + 1;
        Logger.logVerbose(LOG_TAG, StringDecoder.decodeWithRandom((byte) 0x2a, new byte[] {}, new byte[] {}) + clickCount);
        ConfigFacade.hasInt(clickKey, clickCount);
        
        // 根据点击次数上报不同事件
        switch (clickCount) {
            // Only the first three clicks send an option event; from the fourth on, no case
            // matches and only the count advances.
            case 1:
                UserIdentityProvider.notifyOption(
                		StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 0x2a)
                    );
                break;
            case 2:
                UserIdentityProvider.notifyOption(
                		StringDecoder.decodeWithByte(new byte[] {}, (byte) 0x2a, new byte[] {})
                );

                break;
            case 3:
                UserIdentityProvider.notifyOption(
                		StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 0x2a)
                );

                break;
        }
    }
    // Static names the billing side calls: the values go out through the event bridge.
    public static void recordValue(String name, String value) {
        // Static, so it works without getInstance or init and changes no counter or flag.
        serverPair.deCustomClone(name, value);
    }

    /**
     * Behaves exactly like recordValue under another name.
     */
    public static void putValue(String name, String value) { recordValue(name, value); }

    /** The ad loop's name for counting a shown ad. */
    public void recordDismiss() { recordEvent(); }

    public static void trackEvent(String category, String action, String label, Double value, String extras) {
        // Forwards all five arguments unchanged, including a null value, with no counter or flag
        // update.
        serverPair.trackEvent(category, action, label, value, extras);
    }
}
