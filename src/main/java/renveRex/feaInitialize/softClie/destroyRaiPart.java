/*
 * Turns the engine's video calls into handler messages. Each public static sends a message code,
 * the video index, one int argument and an optional object. The instance methods then act on the
 * VideoView stored under that index. Indexes come from a counter that is never reset, so each
 * video keeps its own number for the process. Missing indexes are ignored, so calls for removed or
 * unknown videos do nothing. Each construction replaces the static handler and current instance,
 * so the latest screen's helper receives every later call.
 */
package renveRex.feaInitialize.softClie;

import android.graphics.Rect;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The engine's video helper. The native engine calls the public statics; they reach the videos
 * on the UI thread through {@link PartHandler}. A video's events go back to the engine on the GL
 * thread.
 */
public class destroyRaiPart implements VideoView.StateListener {
    static PartHandler handler;
    static destroyRaiPart current;
    /**
     * The counter is static and survives a new helper, so indexes are not reused after the screen
     * is rebuilt.
     */
    private static int nextIndex = 0;
    final callbackEquivalentSplitter activity;
    final FrameLayout layout;
    final SparseArray<VideoView> videos = new SparseArray<>();

    public destroyRaiPart(callbackEquivalentSplitter activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
        handler = new PartHandler(this);
        current = this;
    }

    /**
     * The index goes in arg1 and the extra int in arg2, for example the milliseconds for a seek or
     * 1 or 0 for a switch.
     */
    private static void send(int what, int index, int arg2, Object obj) {
        Message msg = handler.obtainMessage(what, index, arg2, obj);
        handler.sendMessage(msg);
    }

    /**
     * The index is returned before the view exists. Later calls for it are sent to the same
     * handler, which handles its messages in order, so they come after the create.
     */
    public static int createVideoWidget() {
        int index = nextIndex++;
        send(0, index, 0, null);
        return index;
    }

    public static void removeVideoWidget(int index) {
        send(1, index, 0, null);
    }

    public static void setVideoUrl(int index, int type, String url) {
        send(2, index, type, url);
    }

    public static void setVideoRect(int index, int left, int top, int width, int height) {
        // A Rect carries the four ints to the UI thread in one object.
        send(3, index, 0, new Rect(left, top, width, height));
    }

    public static void startVideo(int index) {
        send(4, index, 0, null);
    }

    public static void hideVideo(int index) {
        send(5, index, 0, null);
    }

    public static void pauseVideo(int index) {
        send(6, index, 0, null);
    }

    public static void resumeVideo(int index) {
        send(7, index, 0, null);
    }

    public static void seekVideoTo(int index, int msec) {
        send(8, index, msec, null);
    }

    public static void setVideoVisible(int index, boolean visible) {
        send(9, index, visible ? 1 : 0, null);
    }

    public static void restartVideo(int index) {
        send(10, index, 0, null);
    }

    public static void setVideoKeepRatioEnabled(int index, boolean enabled) {
        send(11, index, enabled ? 1 : 0, null);
    }

    public static void setFullScreenEnabled(int index, boolean enabled, int width, int height) {
        // Only the width and height in this Rect matter for full screen.
        send(12, index, enabled ? 1 : 0, new Rect(0, 0, width, height));
    }

    /**
     * Code 1000 stands apart from the per-video codes 0 to 12, and its index is unused.
     */
    public static void removeAllVideos() {
        send(1000, 0, 0, null);
    }

    void create(int index) {
        VideoView view = new VideoView(activity, index);
        view.listener = this;
        videos.put(index, view);
        // A new view wraps its content until the engine gives its bounds.
        layout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    void destroy(int index) {
        VideoView view = videos.get(index);
        if (view != null) {
            // Releasing first frees the player and reports event 2 before the view leaves the
            // layout.
            view.release();
            videos.remove(index);
            layout.removeView(view);
        }
    }

    void load(int index, int type, String path) {
        VideoView view = videos.get(index);
        if (view != null) {
            view.setVideoPath(path);
        }
    }

    void setBounds(int index, int left, int top, int width, int height) {
        VideoView view = videos.get(index);
        if (view != null) {
            // Position comes from the margins, so the layout itself must place children at its top
            // left.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.leftMargin = left;
            params.topMargin = top;
            view.setLayoutParams(params);
        }
    }

    void show(int index) {
        VideoView view = videos.get(index);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.start();
        }
    }

    void hide(int index) {
        VideoView view = videos.get(index);
        if (view != null) {
            // Pausing before hiding keeps a video from going on playing out of sight.
            view.pause();
            view.setVisibility(View.INVISIBLE);
        }
    }

    void pause(int index) {
        VideoView view = videos.get(index);
        if (view != null) {
            view.pause();
        }
    }

    void resume(int index) {
        VideoView view = videos.get(index);
        if (view != null) {
            view.start();
        }
    }

    void setOption(int index, int msec) {
        VideoView view = videos.get(index);
        if (view != null) {
            view.seekTo(msec);
        }
    }

    void setActive(int index, boolean visible) {
        VideoView view = videos.get(index);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    void reload(int index) {
        VideoView view = videos.get(index);
        if (view != null) {
            // Seeking to 0 only works once the video is prepared. Before that, the start alone
            // sets the wanted state, and playback begins wherever the player starts.
            view.seekTo(0);
            view.start();
        }
    }

    void setEnabled(int index, boolean keepRatio) {
        VideoView view = videos.get(index);
        if (view != null) {
            view.keepRatio = keepRatio;
        }
    }

    void setSize(int index, boolean fullScreen, int width, int height) {
        VideoView view = videos.get(index);
        if (view != null) {
            view.fullScreen = fullScreen;
            // Turning full screen off only clears the flag, so the view keeps its full-screen size
            // until setBounds runs again.
            if (fullScreen) {
                view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            }
        }
    }

    void clearAll() {
        // The loop walks backwards because destroy removes each key. Going forwards would shift
        // the entries and skip every second one, so with keys 3 and 7 only key 3 would be
        // destroyed.
        for (int i = videos.size() - 1; i >= 0; i--) {
            destroy(videos.keyAt(i));
        }
    }

    @Override
    public void notifyState(int playerId, int event) {
        // Called by VideoView on the UI thread. The event is wrapped in a task so the native
        // callback runs where activity.post sends it.
        activity.post(new VideoEventTask(playerId, event));
    }

    static class VideoEventTask implements Runnable {
        final int index;
        final int event;

        VideoEventTask(int index, int event) {
            this.index = index;
            this.event = event;
        }

        @Override
        public void run() {
            onVideoEvent(index, event);
        }
    }

    static native void onVideoEvent(int index, int event);
}
