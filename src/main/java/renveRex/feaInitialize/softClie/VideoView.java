/*
 * Holds one media player on a surface and keeps two states: currentState is where the player is,
 * and targetState is where the engine wants it. Calls that arrive too early are acted on later.
 * For example, start() while preparing only sets targetState, and onPrepared then plays. Every
 * state change is reported through StateListener with the helper's player id. The surface may come
 * before or after the player, so both openVideo and surfaceCreated attach the display.
 */
package renveRex.feaInitialize.softClie;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * One video of the engine's video helper: a surface with its media player. {@code currentState}
 * and {@code targetState} hold the player's current and wanted states (-1 after an error).
 */
class VideoView extends SurfaceView implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /** The helper is told of a video's events: 0 playing, 1 paused, 2 stopped, 3 completed or failed. */
    interface StateListener {
        void notifyState(int playerId, int event);
    }

    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;

    /**
     * The surface callbacks set surfaceHolder, and it is null whenever no surface exists.
     */
    final String tag = VideoView.class.getSimpleName();
    final Context context;
    final int playerId;
    MediaPlayer mediaPlayer;
    SurfaceHolder surfaceHolder;
    MediaPlayer.OnErrorListener errorListener;
    StateListener listener;
    int currentState = STATE_IDLE;
    int targetState = STATE_IDLE;
    String path;
    boolean keepRatio;
    boolean fullScreen;

    VideoView(Context context, int playerId) {
        super(context);
        this.context = context;
        this.playerId = playerId;
        // The callback registration lets this view learn when its surface is created and
        // destroyed.
        getHolder().addCallback(this);
    }

    void setVideoPath(String path) {
        this.path = path;
        openVideo();
    }

    /**
     * Each new path releases the old player first, so changing a video reports event 2 for the old
     * one before the new one starts preparing.
     */
    private void openVideo() {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(new MediaErrorHandler(this));
        // With no surface yet, surfaceCreated attaches the display later.
        if (surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException e) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            notifyListener(3);
        }
    }

    void start() {
        if (mediaPlayer != null && (currentState == STATE_PREPARED || currentState == STATE_PAUSED)) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            notifyListener(0);
        }
        // targetState is set even when the player is not ready yet, so onPrepared can start
        // playback later.
        targetState = STATE_PLAYING;
    }

    void pause() {
        if (mediaPlayer != null && currentState == STATE_PLAYING) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
            notifyListener(1);
        }
        targetState = STATE_PAUSED;
    }

    void seekTo(int msec) {
        // The check lets PREPARED, PLAYING and PAUSED (2 to 4) through, and keeps ERROR (-1), IDLE
        // and PREPARING out.
        if (mediaPlayer != null && currentState >= STATE_PREPARED) {
            mediaPlayer.seekTo(msec);
        }
    }

    void release() {
        // Event 2 is sent only when a player existed, so a second release stays silent.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            notifyListener(2);
        }
    }

    private void notifyListener(int event) {
        if (listener != null) {
            listener.notifyState(playerId, event);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        currentState = STATE_PREPARED;
        if (targetState == STATE_PLAYING) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // After completion the player counts as prepared again, so a later start() replays it.
        currentState = STATE_PREPARED;
        targetState = STATE_PREPARED;
        notifyListener(3);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        // pause() also sets targetState to paused, so a prepare that finishes later will not start
        // playback.
        pause();
    }
}
