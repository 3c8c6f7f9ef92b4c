/*
 * Shows a full-screen PopupWindow over an activity's content that lets touches pass through, with
 * one of two loading visuals. If type matches a decoded string, it shows a single asset image
 * spinning inside a 180 dp square that has a bitmap background. Otherwise it plays a looping frame
 * animation built from every file in an asset folder. show builds the layouts, popup and
 * animations once and reuses them on later calls. The popup itself is shown later by a
 * PopupShowRunnable posted to the content view, and dismiss clears the animations and closes the
 * popup.
 */
package garbeMex.cursConsoleData.overlay.splash;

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

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import java.io.File;
import java.io.InputStream;

public class LoadingOverlay {
    private RelativeLayout contentLayout;
    private RelativeLayout rootLayout;
    PopupWindow popupWindow;
    private ImageView imageView;
    private Activity activity;
    private String assetPath;
    private String type;
    private AnimationDrawable frameAnimation;
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    /**
     * Set true by show and false by dismiss before any other check, so it records the last request
     * even when dismiss returns early. It is package-visible, like popupWindow, for the helper
     * classes that receive this instance.
     */
    boolean visible = true;

    public LoadingOverlay(Activity activity, String assetPath, String type) {
        this.assetPath = assetPath;
        this.activity = activity;
        this.type = type;
    }

    /**
     * Creates the fade animations once and reconfigures them on every show. Both are 20 ms and
     * linear, and fillAfter keeps their end alpha once they finish. The fade-out listener is
     * created once and attached to the fade-out animation.
     */
    private void setupAnimations() {
        // Fade-in animation
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0f, 1f);
        }
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setDuration(20);
        fadeInAnimation.setInterpolator(new LinearInterpolator());

        // Fade-out animation
        if (fadeOutAnimation == null) {
            fadeOutAnimation = new AlphaAnimation(1f, 0f);
        }

        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(20);
        fadeOutAnimation.setInterpolator(new LinearInterpolator());

        if (fadeOutListener == null) {
            fadeOutListener = new FadeOutListener(this);
        }
        fadeOutAnimation.setAnimationListener(fadeOutListener);
    }

    private Animation.AnimationListener fadeOutListener;

    public void dismiss() {
        visible = false;
        LogUtil.logDebug(StringDecoder.decodeWithByte(new byte[] {}, (byte) 57, new byte[] {}), StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 57));
        if (popupWindow != null && popupWindow.isShowing()) {
            LogUtil.logDebug(StringDecoder.decodeWithByte(new byte[] {}, (byte) 57, new byte[] {}), StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 57));
            // When the activity is gone or finishing, this returns without touching the popup;
            // visible has already been cleared.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            LogUtil.logDebug(StringDecoder.decodeWithByte(new byte[] {}, (byte) 57, new byte[] {}), StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 57));
            try {
                // Stops the rotation or fade on the views before the popup is dismissed.
                clearAnimations();
                popupWindow.dismiss();

            } catch (Exception e) {
                LogUtil.logDebug(StringDecoder.decodeWithByte(new byte[] {}, (byte) 57, new byte[] {}), StringDecoder.decodeWithRandom((byte) 57, new byte[] {}, new byte[] {}) + e.getMessage());
            }
        }
    }

    public void clearAnimations() {
        if (contentLayout != null) {
            contentLayout.clearAnimation();
        }
        if (imageView != null) {
            imageView.clearAnimation();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void show() {
        visible = true;
        setupAnimations();
        // In effect this checks that the activity is non-null and not finishing; otherwise show
        // only sets visible and prepares the fade animations.
        if (activity != null && (activity == null || !activity.isFinishing())) {
            if (rootLayout == null) {
                rootLayout = new RelativeLayout(activity);

            }
            RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rootLayout.setLayoutParams(rootLayoutParams);


            if (imageView == null) {
                LogUtil.logDebug(StringDecoder.decodeWithByte(new byte[] {}, (byte) 57, new byte[] {}), StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 57));
                imageView = new ImageView(activity);

            }


            float scale = activity.getResources().getDisplayMetrics().density;

            // The image is 80 dp in spinner mode and 160 dp otherwise. The +0.5 rounds to the
            // nearest pixel: at density 1.5, 160 dp gives 240.5, which becomes 240 px.
            int dimensionInDp = StringDecoder.decodeWithByte(new byte[] {}, (byte) 57, new byte[] {}).equals(type) ? 80 : 160;
            int dimensionInPixel = (int) (dimensionInDp * scale + 0.5f);

            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(dimensionInPixel,
                    dimensionInPixel);
            imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            imageView.setLayoutParams(imageViewParams);


            // Spinner mode nests the image inside a centred 180 dp square (for example, 360 px at
            // density 2.0) whose background is a bitmap read from a fixed asset.
            if (StringDecoder.decodeWithByte(new byte[] {}, (byte) 57, new byte[] {}).equals(type)) {
                if (contentLayout == null) {
                    try {
                        contentLayout = new RelativeLayout(activity);

                        int contentSizeDp = 180;
                        int contentSizeInPixel = (int) (scale * contentSizeDp + 0.5f);

                        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(contentSizeInPixel,
                                contentSizeInPixel);
                        contentLayout.setLayoutParams(contentLayoutParams);

                        InputStream ims = activity.getAssets().open(StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 57));
                        // AssetManager.open throws IOException for a missing asset instead of
                        // returning null, so a missing asset ends in the catch below.
                        if (null == ims) {
                            LogUtil.logDebug(StringDecoder.decodeWithByte(new byte[] {}, (byte) 57, new byte[] {}), StringDecoder.decodeWithByte(new byte[] {}, (byte) 57, new byte[] {}));
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeStream(ims);

                            BitmapDrawable bmpDrawable = new BitmapDrawable(bitmap);

                            contentLayout.setBackground(bmpDrawable);

                            // The rule is added to the same params object already set on
                            // contentLayout, so centring still applies.
                            contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            rootLayout.addView(contentLayout);
                            contentLayout.addView(imageView);


                        }


                    } catch (Exception e) {

                        LogUtil.logDebug(StringDecoder.decodeWithByte(new byte[] {}, (byte) 57, new byte[] {}), e.getMessage());
                    }
                }

            } else {
                // In frame mode the content layout fills the root, and the image is centred inside
                // it by its own params.
                if (contentLayout == null) {
                    contentLayout = new RelativeLayout(activity);
                    // Add contentLayout to rootLayout
                    contentLayout.setLayoutParams(rootLayoutParams);
                    rootLayout.addView(contentLayout);
                    contentLayout.addView(imageView);
                }
            }

            // The popup wraps rootLayout and is created only once, so later shows reuse the same
            // window and view tree.
            if (popupWindow == null) {
                popupWindow = new PopupWindow(rootLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }

            View parentView = activity.getWindow().findViewById(android.R.id.content);
            if (parentView != null) {
                // The popup is not shown inline; the runnable is queued on the content view's
                // message queue and displays it there.
                parentView.post(new PopupShowRunnable(this, parentView));

            }

            // Make outside touches pass-through
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            // A non-touchable, non-focusable popup lets all touches reach the activity underneath.
            popupWindow.setTouchable(false);

            contentLayout.startAnimation(fadeInAnimation);

            if (StringDecoder.decodeWithByte(new byte[] {}, (byte) 57, new byte[] {}).equals(type)) {
                try {
                    // In spinner mode assetPath names a single image file; in frame mode it names
                    // an asset folder.
                    Bitmap bitmap = BitmapFactory.decodeStream(activity.getAssets().open(assetPath));
                    imageView.setImageBitmap(bitmap);
                    // Each 900 ms turn pivots around the image centre. It repeats indefinitely
                    // with a linear interpolator, so the speed stays constant.
                    Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(900);
                    rotateAnimation.setFillAfter(true);
                    rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
                    rotateAnimation.setRepeatMode(Animation.INFINITE);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    imageView.startAnimation(rotateAnimation);

                } catch (Exception e) {
                    LogUtil.logDebug(StringDecoder.decodeWithByte(new byte[] {}, (byte) 57, new byte[] {}), StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 57) + e.getMessage());
                }
            } else {
                try {

                    // Frames are built only on the first show. Each file listed under assetPath
                    // becomes one 30 ms frame in listing order, so 20 files give a 600 ms loop. An
                    // empty folder yields an animation with no frames.
                    if (frameAnimation == null) {
                        frameAnimation = new AnimationDrawable();
                        String[] images = activity.getAssets().list(assetPath);
                        int duration = 30;

                        for (int i = 0; i < images.length; i++) {

                            Bitmap bitmap = BitmapFactory.decodeStream(activity.getAssets()
                                    .open(assetPath + File.separator + images[i]));

                            BitmapDrawable bmpDrawable = new BitmapDrawable(bitmap);

                            frameAnimation.addFrame(bmpDrawable, duration);

                        }

                        // setOneShot(false) makes the sequence loop, and it is shown as the image
                        // view's background rather than as its image.
                        frameAnimation.setOneShot(false);
                        imageView.setBackgroundDrawable(frameAnimation);

                    }
                    LogUtil.logDebug(StringDecoder.decodeWithByte(new byte[] {}, (byte) 57, new byte[] {}), StringDecoder.decodeWithByte(new byte[] {}, (byte) 57, new byte[] {}));
                    // start runs on every show, including when the frames were built on an earlier
                    // call.
                    frameAnimation.start();

                } catch (Exception e) {
                    LogUtil.logDebug(StringDecoder.decodeWithByte(new byte[] {}, (byte) 57, new byte[] {}), StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 57) + e.getMessage());
                }
            }
        }


    }
}
