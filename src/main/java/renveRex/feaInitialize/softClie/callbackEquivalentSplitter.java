/*
 * Android activity that hosts a GL render view and passes lifecycle events on to a task scheduler,
 * the GL renderer, a splash overlay and several static helpers. onCreate accepts only the
 * task-root instance and publishes it through a static field. It queues startup work and calls
 * setupViews, which builds the outer layouts at once but hands creation of the GL view, renderer
 * and overlays to a scheduled task. Pause, resume and focus changes run the engine work directly
 * when the scheduler queue is empty and otherwise enqueue it as a scheduler task. Runnables given
 * to execute or post go to the GL thread's event queue and are dropped while no GL view exists.
 */
package renveRex.feaInitialize.softClie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import garbeMex.cursConsoleData.ads.bracketOperand.SessionTracker;
import garbeMex.cursConsoleData.deviceInfo.Completable;
import garbeMex.cursConsoleData.deviceInfo.SessionStore;
import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.cursConsoleData.deviceInfo.TaskExecutor;
import garbeMex.cursConsoleData.firOv.taskrunner.TaskScheduler;
import garbeMex.natHand.crypto.FileLogger;
import garbeMex.natHand.crypto.StringUtils;

import com.google.android.gms.ads.internal.util.yQIb9m3M0_2;

import crypto.StringDecoder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as its own CommandListener through binaryCommand and as its own TaskExecutor through
 * execute, so helpers can reach the message handler and the GL thread through the one activity
 * object.
 */
public abstract class callbackEquivalentSplitter extends Activity implements CommandListener, TaskExecutor {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -8);
    /**
     * Set in onCreate only for the task-root activity and read by scheduleUpdate, getContext and
     * the deferred view setup; onDestroy does not clear it.
     */
    static callbackEquivalentSplitter instance = null;
    /**
     * Only written through setSessionTime.
     */
    private static long sessionTime = 0xA6L;
    /**
     * When the task-root activity is destroyed, onDestroy cancels and nulls both this timer and
     * timerTask.
     */
    private static Timer timer;
    private static TimerTask timerTask;
    GlRenderView glView = null;
    /**
     * Read by createGlView, which treats index 3 as the alpha size, so it must be non-null with at
     * least four entries before the deferred view setup runs.
     */
    int[] eglConfig = null;
    /**
     * Receives the messages built by binaryCommand and must be non-null whenever that method is
     * called.
     */
    DialogHandler messageHandler = null;
    SessionHandle sessionManager = null;
    ServiceHelper serviceHelper = null;
    private ReadyGate eventListener;
    /**
     * Written by onWindowFocusChanged before resumeRendering reads it.
     */
    private boolean hasWindowFocus = false;
    private InputPanel overlayPanel = null;
    private boolean immersiveDisabled = false;
    /**
     * Lets onFirstResume be queued at most once, and only if the first resumeRendering call
     * happens without window focus.
     */
    private boolean firstResume = true;
    protected HintEditText overlayView;
    protected RelativeLayout overlayLayout = null;
    protected RelativeLayout uiLayout = null;
    protected ContainerLayout rootView = null;
    protected ContainerLayout contentView = null;
    protected Renderer renderer = null;

    public static synchronized void bordNamespace() {
    }

    /**
     * Stores the new value and returns that same value.
     */
    static long setSessionTime(long j) {
        sessionTime = j;
        return j;
    }

    /**
     * Trace: a first call without focus queues renderer.onFirstResume on the GL thread and clears
     * firstResume, and a later call with focus resumes bitSeGl and the GL view. If the first call
     * already has focus, the flag is cleared in the focused branch and onFirstResume is never
     * queued.
     */
    final void resumeRendering() {
        String str = logTag;
        FileLogger.logWarning(str, StringDecoder.decodeWithLeadingKey((byte) -8, new byte[]{}, new byte[]{}));
        if (this.hasWindowFocus) {
            FileLogger.logWarning(str, StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -8, new byte[]{}));
            this.firstResume = false;
            applyImmersiveFlags();
            bitSeGl.resumeAll();
            GlRenderView glRenderView = this.glView;
            if (glRenderView != null) {
                glRenderView.onResume();
            }
        }
        // First resume without focus: let the renderer start on the GL thread
        if (this.firstResume && !this.hasWindowFocus) {
            // The flag is cleared before the task is queued, so a repeated call cannot queue it a
            // second time.
            this.firstResume = false;
            FileLogger.logWarning(str, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -8));
            execute(new Runnable() {
                @Override
                public void run() {
                    callbackEquivalentSplitter.this.renderer.onFirstResume();
                }
            });
        }
    }

    /**
     * Returns false when Build.PRODUCT is null. Otherwise it returns true on an exact match with
     * the first decoded name, or when the product contains either of the other two.
     */
    private static boolean isEmulatorDevice() {
        String product = Build.PRODUCT;
        return product != null && (product.equals(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -8)) || product.contains(StringDecoder.decodeWithLeadingKey((byte) -8, new byte[]{}, new byte[]{})) || product.contains(StringDecoder.decodeWithLeadingKey((byte) -8, new byte[]{}, new byte[]{})));
    }

    public static synchronized void randomMost() {
    }

    public static synchronized void prepare() {
    }

    /**
     * Works through the static instance, so before a task-root onCreate it only logs a failure.
     * Afterwards it posts a FrameDelayRunnable carrying f to the UI thread.
     */
    public static void scheduleUpdate(float f) {
        callbackEquivalentSplitter instance2 = instance;
        if (instance2 == null) {
            FileLogger.logFailure(logTag, StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -8, new byte[]{}));
        } else {
            instance2.runOnUiThread(new FrameDelayRunnable(f));
        }
    }

    /**
     * Returns null until a task-root activity has run onCreate.
     */
    public static Context getContext() {
        return instance;
    }

    public void setEventListener(ReadyGate readyGate) {
        this.eventListener = readyGate;
    }

    @Override
    public void binaryCommand(String str, String str2) {
        Message message = new Message();
        message.what = 1;
        message.obj = new BinaryCommandMessage(str, str2);
        this.messageHandler.sendMessage(message);
    }

    /**
     * Builds rootView and contentView at once, then enqueues the rest of the view tree with
     * TaskScheduler. The splash completion callback starts the scheduler if it is not already
     * running.
     */
    public void setupViews() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.rootView = new ContainerLayout(this);
        this.rootView.setLayoutParams(layoutParams);
        this.serviceHelper = new ServiceHelper(this.rootView);
        new destroyRaiPart(this, this.rootView);
        ContainerLayout contentView2 = this.contentView = new ContainerLayout(this);
        // Index 0 puts contentView beneath any other children of rootView.
        this.rootView.addView(contentView2, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TaskScheduler.enqueueWithFlags(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The input view is added invisible and before the GL view, and the GL view is
                // later told about it through attachInputView.
                callbackEquivalentSplitter.this.overlayView = new HintEditText(callbackEquivalentSplitter.instance);
                callbackEquivalentSplitter.this.overlayView.setLayoutParams(layoutParams);
                callbackEquivalentSplitter.this.overlayView.setVisibility(View.INVISIBLE);
                callbackEquivalentSplitter.this.contentView.addView(callbackEquivalentSplitter.this.overlayView);
                callbackEquivalentSplitter callback_equivalent_splitter = callbackEquivalentSplitter.this;
                // createGlView reads eglConfig here, so that array has to be set before this task
                // runs.
                callback_equivalent_splitter.glView = callback_equivalent_splitter.createGlView();
                callbackEquivalentSplitter.this.contentView.addView(callbackEquivalentSplitter.this.glView);
                // The renderer is created and attached before anything can reach it through
                // execute, because resumeRendering calls renderer.onFirstResume from a GL-thread
                // task.
                callbackEquivalentSplitter.this.renderer = new Renderer();
                callbackEquivalentSplitter.this.glView.attachRenderer(callbackEquivalentSplitter.this.renderer);
                callbackEquivalentSplitter.this.glView.attachInputView(callbackEquivalentSplitter.this.overlayView);
                ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                callbackEquivalentSplitter.this.overlayLayout = new RelativeLayout(callbackEquivalentSplitter.instance);
                callbackEquivalentSplitter.this.uiLayout = new RelativeLayout(callbackEquivalentSplitter.instance);
                // SplashOverlay is handed uiLayout, which is added after overlayLayout and so is
                // drawn above it.
                SplashOverlay.setRootLayout(callbackEquivalentSplitter.this.uiLayout);
                callbackEquivalentSplitter.this.overlayLayout.setLayoutParams(layoutParams2);
                callbackEquivalentSplitter.this.uiLayout.setLayoutParams(layoutParams2);
                callbackEquivalentSplitter callback_equivalent_splitter2 = callbackEquivalentSplitter.this;
                callback_equivalent_splitter2.overlayPanel = new InputPanel(callbackEquivalentSplitter.instance, callback_equivalent_splitter2.overlayLayout);
                callbackEquivalentSplitter.this.contentView.addView(callbackEquivalentSplitter.instance.overlayLayout);
                callbackEquivalentSplitter.this.contentView.addView(callbackEquivalentSplitter.instance.uiLayout);
            }
        }, 30, true, true);
        SplashOverlay.showSplashWithListener(this.rootView, new Completable() {
            @Override
            public void perform() {
                if (!TaskScheduler.getInstance().isRunning()) {
                    TaskScheduler.getInstance().start();
                }
            }
        });
        // rootView becomes the content view at once, while its GL and overlay children arrive
        // later from the scheduled task.
        setContentView(this.rootView);
    }

    /**
     * Builds the view from eglConfig, and turns off a feature on it when a decoded string equals
     * the SessionStore value looked up by another decoded key.
     */
    public GlRenderView createGlView() {
        FileLogger.logWarning(logTag, StringDecoder.decodeWithLeadingKey((byte) -8, new byte[]{}, new byte[]{}));
        GlRenderView glRenderView = new GlRenderView(this);
        // A non-zero alpha size asks for a translucent surface
        if (this.eglConfig[3] > 0) {
            glRenderView.getHolder().setFormat(-3);
        }
        glRenderView.setEGLConfigChooser(new ConfigChooser(this.eglConfig));
        if (StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -8, new byte[]{}).equals(SessionStore.fonPackageRank(StringDecoder.decodeWithLeadingKey((byte) -8, new byte[]{}, new byte[]{})))) {
            glRenderView.setFeatureEnabled(false);
        }
        return glRenderView;
    }

    @Override
    public void execute(Runnable r) {
        GlRenderView glRenderView = this.glView;
        if (glRenderView != null) {
            glRenderView.queueEvent(r);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        FileLogger.logWarning(logTag, StringDecoder.decodeWithLeadingKey((byte) -8, new byte[]{}, new byte[]{}) + requestCode + StringDecoder.decodeWithLeadingKey((byte) -8, new byte[]{}, new byte[]{}) + resultCode);
        for (PreferenceManager.OnActivityResultListener onActivityResult : bitSeGl.getActivityResultListeners()) {
            onActivityResult.onActivityResult(requestCode, resultCode, intent);
        }
        SplashOverlay.onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Display cutout mode on API 28+
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            yQIb9m3M0_2.dGC_ogMGSO1jNw2KapU(attributes, 2);
            getWindow().setAttributes(attributes);
        }
        // An activity that is not the root of its task finishes and returns before touching
        // instance, so a second launch cannot replace the static instance or build another view
        // tree.
        if (!isTaskRoot()) {
            finish();
            FileLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -8));
            return;
        }
        instance = this;
        SplashOverlay.setActivity(this);
        applyImmersiveFlags();
        SessionTracker.getInstance().sendEventWithContext(getApplicationContext(), StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -8, new byte[]{}), StringDecoder.decodeWithLeadingKey((byte) -8, new byte[]{}, new byte[]{}));
        SplashOverlay.setCallback(instance);
        SplashOverlay.onCreate(instance, bundle);
        SessionTracker.getInstance().sendEventWithContext(getApplicationContext(), StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -8, new byte[]{}), StringDecoder.decodeWithLeadingKey((byte) -8, new byte[]{}, new byte[]{}));
        // The startup task is queued before setupViews queues its own view-building task.
        TaskScheduler.enqueue(new StartupRunnable(this), 20, true);
        setupViews();
        // ADJUST_RESIZE resizes the window when the soft keyboard opens, and the volume keys are
        // bound to the music stream.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileLogger.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -8));
        // Cleanup runs only for the task root, matching onCreate, which initialises only that
        // instance.
        if (isTaskRoot()) {
            deduCommunication.restFlEfficient();
            SplashOverlay.onActivityDestroyed(this);
            TaskScheduler.getInstance().reset();
            Timer timer2 = timer;
            if (timer2 != null) {
                timer2.cancel();
                timer = null;
            }
            TimerTask timerTask2 = timerTask;
            if (timerTask2 != null) {
                timerTask2.cancel();
                timerTask = null;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        String str = logTag;
        FileLogger.logWarning(str, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -8));
        // The scheduler is paused first. An empty queue lets pauseEngine run at once; otherwise
        // pauseEngine is handed to the scheduler as a task instead of running here.
        TaskScheduler.getInstance().pause();
        if (TaskScheduler.isQueueEmpty()) {
            FileLogger.logWarning(str, StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -8, new byte[]{}));
            pauseEngine();
            return;
        }
        FileLogger.logWarning(str, StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -8, new byte[]{}));
        TaskScheduler.enqueue(new Runnable() {
            @Override
            public void run() {
                callbackEquivalentSplitter.this.pauseEngine();
            }
        }, 1000, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String str = logTag;
        FileLogger.logWarning(str, StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -8, new byte[]{}));
        // Mirrors onPause: the scheduler resumes, then resumeEngine runs directly only when the
        // queue is empty, and otherwise an EngineResumeTask is enqueued.
        TaskScheduler.getInstance().resume();
        if (TaskScheduler.isQueueEmpty()) {
            FileLogger.logWarning(str, StringDecoder.decodeWithLeadingKey((byte) -8, new byte[]{}, new byte[]{}));
            resumeEngine();
            return;
        }
        FileLogger.logWarning(str, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -8));
        TaskScheduler.enqueueWithFlags(new EngineResumeTask(this), 70, false, true);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        FileLogger.logInfo(logTag, StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -8, new byte[]{}) + z);
        super.onWindowFocusChanged(z);
        // The focus flag is stored before resumeRendering or the queued focus task can read it.
        this.hasWindowFocus = z;
        if (TaskScheduler.isQueueEmpty()) {
            resumeRendering();
        } else {
            TaskScheduler.enqueueWithFlags(new WindowFocusTask(this), 90, false, true);
        }
    }

    public GlRenderView getGlView() {
        return this.glView;
    }

    public void setFullscreenMode(boolean z) {
        runOnUiThread(new FullscreenTask(this, z));
    }

    protected void pauseEngine() {
        // Order: helper cleanup, bitSeGl pause, GL view pause, then SplashOverlay; the GL view
        // step is skipped while no view exists.
        FileLogger.logWarning(logTag, StringDecoder.decodeWithLeadingKey((byte) -8, new byte[]{}, new byte[]{}));
        reSetterHand.cleanupStuff(this);
        bitSeGl.pause(this);
        bitSeGl.pauseAll();
        GlRenderView glRenderView = this.glView;
        if (glRenderView != null) {
            glRenderView.onPause();
        }
        SplashOverlay.onActivityPaused(this);
    }

    protected void resumeEngine() {
        // After the helpers are reinitialised, resumeRendering resumes the GL view only if the
        // window already has focus; without focus, the later focus change resumes it.
        FileLogger.logWarning(logTag, StringDecoder.decodeWithLeadingKey((byte) -8, new byte[]{}, new byte[]{}));
        reSetterHand.reinitialize(this);
        bitSeGl.resume(this);
        applyImmersiveFlags();
        resumeRendering();
        SplashOverlay.onActivityResumed(this);
    }

    /**
     * When true, applyImmersiveFlags does nothing until this is called with false.
     */
    public void setImmersiveDisabled(boolean z) {
        this.immersiveDisabled = z;
    }

    /**
     * Takes the library name from a double SessionStore lookup keyed by a decoded prefix plus the
     * package name. If that name is null or empty, it uses a meta-data entry. Any Exception is
     * logged instead of thrown.
     */
    protected void loadNativeLibrary() {
        try {
            SessionTracker.getInstance().sendEventWithContext(getApplicationContext(), StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -8, new byte[]{}), StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -8, new byte[]{}));
            String fonPackageRank = SessionStore.fonPackageRank(SessionStore.fonPackageRank(StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -8, new byte[]{}) + getPackageName()));
            // Falls back to the library name from the manifest meta-data
            System.loadLibrary(StringUtils.isNullOrEmpty(fonPackageRank) ? getPackageManager().getApplicationInfo(getPackageName(), 128).metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -8)) : fonPackageRank);
            SessionTracker.getInstance().sendEventWithContext(getApplicationContext(), StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -8, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -8));
        } catch (Exception e) {
            FileLogger.logFailure(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -8), e.getMessage());
        }
        bitSeGl.setNativeLoaded(true);
    }

    /**
     * Called from onCreate, resumeEngine, resumeRendering and onEditFinished, so the system UI
     * flags are applied again after the system clears them. A NullPointerException from the window
     * is logged rather than allowed to crash.
     */
    protected void applyImmersiveFlags() {
        if (!this.immersiveDisabled) {
            try {
                // Immersive sticky fullscreen with hidden navigation
                getWindow().getDecorView().setSystemUiVisibility(5894);
            } catch (NullPointerException e) {
                FileLogger.logThrowable(logTag, StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -8, new byte[]{}), e);
            }
        }
    }

    static native int[] refaEsca();

    /** Runs the task on the GL thread. */
    public void post(Runnable r) {
        execute(r);
    }

    /** The view that holds the keyboard input while no edit box has it. */
    public GlRenderView getInputHost() {
        return getGlView();
    }

    /**
     * Closing the soft keyboard can bring back the system bars, so the immersive flags are applied
     * again.
     */
    public void onEditFinished() {
        applyImmersiveFlags();
    }
}
