/*
 * Shows and dismisses a full-screen popup over an activity, holding a centred spinner. `show`
 * builds the view tree on its first call (root layout, background layout, spinner image) and
 * reuses it on later calls. It fades the background in and then either rotates one asset image or
 * plays every file of an asset folder as frames, choosing by comparing `animationType` with a
 * string from `StringDecoder`. Positioning is deferred to a `PositionRunnable` posted on the
 * activity's content view. `hide` clears the animations and dismisses the popup unless the
 * activity is finishing.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.io.File;
import java.io.InputStream;

public class LoadingOverlay {

    /**
     * In rotate mode this is the path of one asset image; in frame mode it is an asset folder
     * whose files become frames.
     */
    private String assetPath;
    private String animationType;
    /**
     * Records the last visibility requested by `show` or `hide`; it is package-private, so other
     * classes in the package can read it.
     */
    boolean shown = true;
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    private Animation.AnimationListener animationListener;
    private ImageView spinnerView;
    private AnimationDrawable frameAnimation;
    /**
     * Created on the first `show`, wrapping `rootLayout`, and reused afterwards.
     */
    PopupWindow popupWindow;

    private Activity activity;

    private RelativeLayout rootLayout;

    private RelativeLayout backgroundLayout;

    public LoadingOverlay(Activity act, String path, String type) {
        assetPath = path;
        activity = act;
        animationType = type;
    }

    /**
     * The null checks create each animation only once, but their settings are reapplied on every
     * `show`. Both fades last 20 ms, and fill-after keeps the final alpha once they end.
     */
    private void initAnimations() {
        if (fadeInAnimation == null) fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setDuration(20L);
        fadeInAnimation.setInterpolator(new LinearInterpolator());

        if (fadeOutAnimation == null) fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(20L);
        fadeOutAnimation.setInterpolator(new LinearInterpolator());

        // `FadeListener` receives this overlay and is attached only to the fade-out.
        if (animationListener == null) animationListener = new FadeListener(this);
        fadeOutAnimation.setAnimationListener(animationListener);

    }

    public void hide() {
        shown = false;
        AdLogger.logMessage(StringDecoder.adListener((byte) -67, new byte[]{}, new byte[]{}),
                StringDecoder.encodedText02(new byte[]{}, (byte) -67, new byte[]{}));

        // Does nothing when the popup was never created or is already hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            AdLogger.logMessage(StringDecoder.adListener((byte) -67, new byte[]{}, new byte[]{}),
                    StringDecoder.adListener((byte) -67, new byte[]{}, new byte[]{}));
            // Dismissal is skipped while the activity is finishing. An exception from `dismiss` is
            // logged and swallowed.
            if (activity != null && !activity.isFinishing()) {
                AdLogger.logMessage(StringDecoder.adListener((byte) -67, new byte[]{}, new byte[]{}),
                        StringDecoder.encodedText02(new byte[]{}, (byte) -67, new byte[]{}));
                try {
                    clearAnimations();
                    popupWindow.dismiss();
                } catch (Exception e) {
                    AdLogger.logMessage(StringDecoder.adListener((byte) -67, new byte[]{}, new byte[]{}),
                            StringDecoder.adListener((byte) -67, new byte[]{}, new byte[]{}) + e.getMessage());
                }
            }
        }
    }

    /**
     * Stops the background fade and the spinner rotation.
     */
    public void clearAnimations() {
        if (backgroundLayout != null) backgroundLayout.clearAnimation();
        if (spinnerView != null) spinnerView.clearAnimation();
    }

    public boolean isShowing() {
        return (popupWindow != null && popupWindow.isShowing());
    }

    public void show() {
        shown = true;
        initAnimations();


        // Continues only with a non-null activity that is not finishing.
        if (this.activity != null) {
            if (activity == null || !activity.isFinishing()) {
                if (rootLayout == null) rootLayout = new RelativeLayout(this.activity);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                rootLayout.setLayoutParams(layoutParams);

                if (spinnerView == null) {
                    AdLogger.logMessage(StringDecoder.adListener((byte) -67, new byte[]{}, new byte[]{}),
                            StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -67));
                    spinnerView = new ImageView(this.activity);
                }

                float density = this.activity.getResources().getDisplayMetrics().density;
                // Rotate mode uses 80 dp and frame mode 160 dp; adding 0.5 rounds to the nearest
                // pixel. At density 2.0, that is 160 px or 320 px.
                int size = (int) (((StringDecoder.encodedText02(new byte[]{}, (byte) -67, new byte[]{}).equals(animationType)) ? 80 : 160) * density + 0.5f);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                spinnerView.setLayoutParams(lp);

                // In rotate mode, the spinner sits on a 180 dp square whose background is an asset
                // image. The spinner is added only once that image stream opens.
                if (StringDecoder.encodedText02(new byte[]{}, (byte) -67, new byte[]{}).equals(animationType)) {
                    if (backgroundLayout == null) {
                        try {
                            backgroundLayout = new RelativeLayout(activity);
                            size = (int) (180 * density + 0.5f);
                            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(size, size);
                            backgroundLayout.setLayoutParams(layoutParams1);
                            InputStream is = activity.getAssets().open(
                                    StringDecoder.encodedText02(new byte[]{}, (byte) -67, new byte[]{}));
                            if (is == null) AdLogger.logMessage(StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -67),
                                    StringDecoder.encodedText02(new byte[]{}, (byte) -67, new byte[]{}));
                            else {
                                Bitmap bm = BitmapFactory.decodeStream(is);
                                final BitmapDrawable backgroudBd = new BitmapDrawable(bm);
                                backgroundLayout.setBackground(backgroudBd);
                                // This rule goes onto the params object already given to
                                // `backgroundLayout`, so the centring still applies.
                                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                                rootLayout.addView(backgroundLayout);
                                backgroundLayout.addView(spinnerView);
                            }
                        } catch (Exception e) {
                            AdLogger.logMessage(StringDecoder.adListener((byte) -67, new byte[]{}, new byte[]{}),
                                    e.getMessage());
                        }
                    }
                } else {
                    // In frame mode, the background fills the root through the shared
                    // `MATCH_PARENT` params. The spinner is centred by its own rule.
                    if (backgroundLayout == null) {
                        backgroundLayout = new RelativeLayout(activity);
                        backgroundLayout.setLayoutParams(layoutParams);
                        rootLayout.addView(backgroundLayout);
                        backgroundLayout.addView(spinnerView);
                    }
                }

                if (popupWindow == null) popupWindow = new PopupWindow(rootLayout,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

                // Posting waits for the content view's message queue, so the runnable can place
                // the popup once the view is attached.
                View view = activity.getWindow().findViewById(android.R.id.content);
                if (view != null) view.post(new PositionRunnable(this, view));

                // The popup takes neither focus nor touch events, so input still reaches the
                // activity underneath.
                popupWindow.setFocusable(false);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setTouchable(false);

                // Reached in both modes with `backgroundLayout` set, because each branch above
                // creates it when it is null.
                backgroundLayout.startAnimation(fadeInAnimation);

                // One type rotates a single image; the other plays every image of the asset folder as frames.
                if (StringDecoder.encodedText02(new byte[]{}, (byte) -67, new byte[]{}).equals(animationType)) {
                    try {
                        InputStream is = activity.getAssets().open(assetPath);
                        Bitmap bm = BitmapFactory.decodeStream(is);
                        spinnerView.setImageBitmap(bm);
                        // Pivots on the image centre, with 900 ms per full turn (0.4 degrees per
                        // ms), repeating indefinitely.
                        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setDuration(900L);
                        rotateAnimation.setFillAfter(true);
                        rotateAnimation.setRepeatCount(Animation.INFINITE);
                        rotateAnimation.setRepeatMode(Animation.INFINITE);
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        spinnerView.startAnimation(rotateAnimation);
                    } catch (Exception ex) {
                        AdLogger.logMessage(StringDecoder.adListener((byte) -67, new byte[]{}, new byte[]{}),
                                StringDecoder.encodedText02(new byte[]{}, (byte) -67, new byte[]{}) + ex.getMessage());
                    }
                } else {
                    try {
                        // Frames are built only on the first `show`, in the order `list` returns
                        // the files. At 30 ms each, 20 files make a 600 ms cycle.
                        if (frameAnimation == null) {
                            frameAnimation = new AnimationDrawable();
                            String[] files = activity.getAssets().list(assetPath);
                            for (int i = 0; i < files.length; i++) {
                                Bitmap bm;
                                // Try-with-resources closes each frame's stream once it is
                                // decoded.
                                try (InputStream is = activity.getAssets().open(assetPath + File.separator + files[i])) {
                                    bm = BitmapFactory.decodeStream(is);
                                }
                                final BitmapDrawable ad = new BitmapDrawable(bm);
                                frameAnimation.addFrame(ad, 30);
                            }
                            frameAnimation.setOneShot(false);
                            spinnerView.setBackgroundDrawable(frameAnimation);
                        }
                        AdLogger.logMessage(StringDecoder.adListener((byte) -67, new byte[]{}, new byte[]{}),
                                StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -67));
                        // Runs on every `show`, restarting the looping frames even when they were
                        // already built.
                        frameAnimation.start();
                    } catch (Exception ex) {
                        AdLogger.logMessage(StringDecoder.adListener((byte) -67, new byte[]{}, new byte[]{}),
                                StringDecoder.encodedText02(new byte[]{}, (byte) -67, new byte[]{}) + ex.getMessage());
                    }
                }
            }
        }
    }
}
