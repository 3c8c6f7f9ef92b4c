/*
 * Builds an Android splash screen as a RelativeLayout and attaches it to the overlay root that
 * SplashOverlayManager supplies. load() reads configuration through ConfigFacade and pareOp. When
 * mode equals splashMode, it lays out a background, logo, two-part title, progress track, progress
 * bar and percentage text, each placed from a JSON element that parseElement scales to the screen.
 * Otherwise it centers a loading image that cycles frames read from assetDir. Progress moves
 * through addProgress, a handler-posted tick task and progressAnimator. startProgress drives
 * progress to 100 and calls finish(), whose reset() cancels the animators, stops the frames,
 * removes pending callbacks and empties the overlay. load() must run before startProgress, because
 * startProgress uses the elements, barImage, handler and animator that load() prepares.
 */
package garbeMex.cursConsoleData.overlay.splash;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garbeMex.cursConsoleData.orientation.conLite.slFrac;
import garbeMex.cursConsoleData.share.featureQuaSymbol.ElementLayout;
import garbeMex.cursConsoleData.firOv.cache.ParamStore;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.cursConsoleData.deviceInfo.SplashOverlayManager;
import garbeMex.natHand.resources.loader.ImageLoader;
import garbeMex.natHand.resources.loader.util.BitmapDecoder;
import garbeMex.natHand.prefs.ConfigFacade;
import garbeMex.natHand.crypto.StringUtils;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

/** 启动页动画控制器 */
public class AnimatedSplash {

    /**
     * Compared with mode in load() to choose between the fully configured layout and the simple
     * centered loading image; being static, the value is shared by every instance.
     */
    private static String splashMode = StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {});// 启动画页类型
    /**
     * elements is sized from this array's length, while load() and startProgress read element
     * slots 0 through 4.
     */
    private static final String[] itemSlots = {}; // 启动页元素槽位
    /**
     * Static flag shared across instances and only ever assigned true after class initialisation;
     * while it is false, load() skips every loadImage call and may build the full-screen frame
     * animation.
     */
    private static boolean useFallback = false;
    /**
     * Set true near the start of load(), before the activity check, and back to false by reset().
     */
    private boolean loaded; // 是否加载过启动页
    /**
     * Wrapper around barImage that progressAnimator animates through a named property.
     */
    private ProgressBarTarget progressTarget; // 进度包装对象
    /**
     * Looping title animator; reset() cancels and nulls it so the next load() builds a fresh one.
     */
    private ValueAnimator dotsAnimator; // 点动画
    String typingText; // 标题文字
    private int screenWidth; // 屏幕宽度
    private int screenHeight; // 屏幕高度
    /**
     * Built once from the files in assetDir and then reused; reset() only stops it, so a later
     * load() restarts the same drawable.
     */
    private AnimationDrawable assetFrames; // 帧动画
    private AlphaAnimation fadeIn; // 渐显
    private AlphaAnimation fadeOut; // 渐隐
    /**
     * Created once and attached to fadeOut only.
     */
    private Animation.AnimationListener fadeListener; // 渐变监听
    TextView percentText; // 布局：百分比
    private RelativeLayout overlayLayout; // 弹窗根布局
    private RelativeLayout rootLayout; // 启动页根布局
    ImageView backgroundImage; // 布局：整个背景
    private RelativeLayout backgroundLayout; // 帧动画的黑色背景布局
    /**
     * Full-screen frame animation that load() builds from drawable resources named in
     * configuration.
     */
    AnimationDrawable frameAnimation; // 帧动画
    private ImageView loadingImage; // 正在加载图片
    ImageView frameImage; // 帧动画图片
    private String message = StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}); // 标题
    /**
     * Length in ms of one dots cycle; a configured value overrides it, and a configured 0 restores
     * 400.
     */
    private int dotDuration = 400; // 点持续时间
    ImageView logoImage; // logo图片
    JSONObject config; // 配置文件
    /**
     * load() sets this true and finish() sets it false; load() attaches rootLayout to the overlay
     * only while it is true.
     */
    private boolean pending = true; // 是否挂起
    /**
     * Created lazily by load() and nulled by reset(), so scheduleTick does nothing between a reset
     * and the next load.
     */
    Handler handler; // 轮询任务的Handler
    TextView titleText; // 标题
    /**
     * Duration of each progressAnimator run, applied when animateProgress creates the animator.
     */
    int progressDurationMs = 250; // 进度条持续时间
    ImageView barImage; // 进度条图片
    private String assetDir ; // 帧图片所在的assets目录
    /**
     * Progress value captured by startProgress just before it jumps to 100, used as the
     * animation's start point.
     */
    int lastProgress = 0; // 上次进度
    /**
     * Percentage from 0 to 100; addProgress caps its random steps at 99, so only startProgress
     * sets 100.
     */
    int progress = 0; // 当前进度
    private String mode; // 启动页模式
    /**
     * Upper bound of the random step addProgress adds, giving steps from 0 to 5 inclusive.
     */
    private int maxJitter = 5; // 最大抖动值
    /**
     * parseElement overwrites this with the screen-width to reference-width ratio; scale(int)
     * applies it to text sizes.
     */
    private double scale = 1.0; // 比例尺度
    Activity activity; // 上下文
    /**
     * Scaled layout per slot: 0 logo, 1 title, 2 progress track, 3 progress bar, 4 percentage
     * text; reset() does not clear it.
     */
    ElementLayout[] elements = new ElementLayout[itemSlots.length]; // 动画元素。包括所有添加的图片，文字等
    private static final String logTag = StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {});
    /**
     * Runnable that scheduleTick posts to handler; reset() and startProgress remove it.
     */
    Runnable tickTask = new ProgressPollTask(this); // 轮询任务
    /**
     * Created lazily by animateProgress only when barImage exists, and cancelled and nulled by
     * reset().
     */
    ObjectAnimator progressAnimator; // 进度条动画

    /**
     * Only stores its arguments; nothing is built until load() runs.
     */
    public AnimatedSplash(Activity context, String dir, String modeName) {
        assetDir = dir;
        activity = context;
        mode = modeName;
    }

    /** 完成加载启动页 */
    final void finish() {
        // pending is cleared before reset() tears down the views and animators, so the finished
        // state is recorded first.
        pending = false;
        Logger.logVerbose(logTag,StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}));
        reset();// 重置所有变量
    }

    /** 是否已经加载过启动页 */
    public boolean isLoaded() {
        return loaded;
    }

    /** 获取启动页布局 */
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /** 获取弹窗层布局 */
    public RelativeLayout getOverlayLayout() {
        // Null until load() fetches the overlay root from SplashOverlayManager.
        return overlayLayout;
    }

    /** 根据比例尺度，计算出适配的大小 */
    private float scale(int value) {
        // Multiplies by the ratio parseElement last stored; for example, with scale 0.5 a size of
        // 40 becomes 20.0f pixels.
        return (float) (scale * value);
    }

    /** 调用轮询任务 */
    private void scheduleTick() {
        // Does nothing before load() creates the handler or after reset() nulls it.
        if (this.handler != null) {this.handler.post(tickTask);}
    }

    /** 更新屏幕大小 */
    private void updateScreenSize() {
        // Reads the reported size, then swaps width and height if their relation disagrees with
        // the current orientation.
        screenWidth = slFrac.getScreenWidth();
        screenHeight = slFrac.getScreenHeight();
        // 若宽高关系与当前横竖屏状态不符，则对调宽高
        if ((screenWidth >= screenHeight) != slFrac.isLandscape()) {
            screenWidth = slFrac.getScreenHeight();
            screenHeight = slFrac.getScreenWidth();
        }
    }

    // 准备过渡动画
    private void prepareFadeAnimations() {
        // Each animation object is created once but reconfigured on every call, as a 20 ms linear
        // fade that keeps its end state.
        if (fadeIn == null) {fadeIn = new AlphaAnimation(0.0f, 1.0f);}
        fadeIn.setFillAfter(true); // 动画结束后保持最终状态
        fadeIn.setDuration(20);
        fadeIn.setInterpolator(new LinearInterpolator()); // 设置匀速插值器
        if (fadeOut == null) {fadeOut = new AlphaAnimation(1.0f, 0.0f);}
        fadeOut.setFillAfter(true);// 动画结束后保持最终状态
        fadeOut.setDuration(20);
        fadeOut.setInterpolator(new LinearInterpolator());
        if (fadeListener == null) {fadeListener = new FadeOutListener(this);}

        // Only fadeOut notifies fadeListener; fadeIn has no listener.
        fadeOut.setAnimationListener(fadeListener);
    }

    /** 重置所有变量 */
    public void reset() {
        // 清空所有动画对象
        if (rootLayout != null) {rootLayout.clearAnimation();}

        if (loadingImage != null) {loadingImage.clearAnimation();}

        if (dotsAnimator != null) {
            dotsAnimator.cancel();
            dotsAnimator = null;
        }

        // assetFrames is stopped but kept, so a later load() can restart it without decoding the
        // assets again.
        if (assetFrames != null) {assetFrames.stop();}

        if (frameAnimation != null) {frameAnimation.stop();}

        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        if (handler != null) {
            // Pending ticks must be removed while the handler is still referenced; once it is
            // nulled they can no longer be cancelled here.
            handler.removeCallbacks(tickTask);
            handler = null;
        }

        // Removes rootLayout and any full-screen frame layer that load() added, and marks the
        // splash as not loaded.
        if (overlayLayout != null) {overlayLayout.removeAllViews();}
        loaded = false;
    }

    /** 将进度推进到100并完成加载 */
    public void startProgress() {
        try {
            // The old value is kept so the animation can start from the bar width currently shown.
            lastProgress = progress;
            progress = 100;// 直接设置动画最后一帧的进度
            // Finishes at once when no bar animator exists or progress was already 100; for
            // example, lastProgress 100 equals progress 100.
            if ((progressAnimator == null) || (lastProgress == progress)) {// 若没有进度条动画或进度已满，则直接完成加载
                // 设置进度
                if (handler != null) {
                    handler.removeCallbacks(tickTask);
                }
                if (percentText != null) {
                    percentText.setText(progress + StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}));
                }

                // Snaps the bar to the full element width because no animation will run.
                if (elements[3] != null) {
                    barImage.getLayoutParams().width = elements[3].width;
                    barImage.requestLayout();
                }
                Logger.logVerbose(logTag,StringDecoder.decodeWithRandom((byte) -62,
                        new byte[] {}, new byte[] {}));

                this.finish();
            } else {
                // Polling stops first so a tick cannot overwrite progress while the final
                // animation plays.
                if (handler != null) {handler.removeCallbacks(tickTask);}

                Logger.logVerbose(logTag,StringDecoder.decodeWithByte(new byte[] {}, (byte) -62,new byte[] {})
                        + lastProgress + StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62)
                        + progress);
                // 从上次进度对应的宽度开始，播放进度条到满宽度的动画
                ElementLayout e = elements[3];
                // Without a bar element there is no width to animate to, so the splash finishes
                // directly.
                if (e == null) {
                    Logger.logWarn(logTag,StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62));
                    this.finish();
                    return;
                }
                // Starts from the width matching lastProgress; for example, a width of 600 and
                // lastProgress 40 animate from 240 to 600.
                progressAnimator.setIntValues(new int[] {(int) (e.width / 100.0D * lastProgress), e.width});
                progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
                progressAnimator.start();
            }
        } catch (Exception e) {
            // Any failure while finishing still ends the splash, so the overlay is not left up.
            Logger.logError(logTag,e.getMessage());
            this.finish();
        }
    }

    /** 加载启动页 */
    public void load() {
        // mPath falls back to "" when unset; useFallback is set only when it is non-empty and
        // matches none of the four decoded values, ignoring case.
        String mPath = ConfigFacade.getString(StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}),"");
        String configJson = pareOp.fonPackageRank(StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}));
        if (!TextUtils.isEmpty(mPath) &&
                (!StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}).equalsIgnoreCase(mPath)) &&
                !StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62).equalsIgnoreCase(mPath)
                && (!StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62).equalsIgnoreCase(mPath)
                && (!StringDecoder.decodeWithRandom((byte) -62,
                new byte[] {},
                new byte[] {}).equalsIgnoreCase(mPath)))) {
            useFallback = true;
        }
        // A configJson value that differs from the decoded value also sets useFallback.
        if (!StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62).equalsIgnoreCase(configJson)) {
            useFallback = true;
        }

        // loaded is set before the activity check, so isLoaded() reports true even when nothing is
        // built.
        loaded = true;
        ParamStore.put(StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}),
                StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}));

        // Screen size must be current before parseElement scales element sizes against it.
        updateScreenSize();
        pending = true;
        prepareFadeAnimations();
        // 若当前窗口为空则跳过加载
        if ((activity != null) && ((activity == null) || (!activity.isFinishing()))) {
            if (rootLayout == null) {rootLayout = new RelativeLayout(activity);}

            // rootLayout is reused across loads, so its previous children are removed first.
            rootLayout.removeAllViews();
            if (handler == null) {handler = new Handler();}

            if (splashMode.equals(mode)) {
                try {
                    // 初始化整个启动页的背景图
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                    rootLayout.setLayoutParams(layoutParams);
                    rootLayout.setBackgroundColor(-1);

                    layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                    backgroundImage = new ImageView(activity);
                    backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP); // 设置静态图片为中心填充原则
                    // 从配置中读取背景图片；若未配置背景图片，则使用背景颜色
                    String ImgPath = pareOp.fonPackageRank(StringDecoder.decodeWithRandom((byte) -62,
                            new byte[] {}, new byte[] {}), activity);
                    // With no background image configured, a configured color is used instead,
                    // falling back to a decoded default when the lookup returns null.
                    if (TextUtils.isEmpty(ImgPath)) {
                        String dataJson = pareOp.fonPackageRank(StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}),activity);
                        if (dataJson == null) {dataJson = StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {});}
                        // Color.parseColor throws on an unparseable color; the outer catch then
                        // logs it and skips every remaining element of this layout.
                        backgroundImage.setBackgroundColor(Color.parseColor(dataJson));
                    } else {
                        Logger.logVerbose(logTag,StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62) + ImgPath);
                        // The image is fetched and handed to ImageDrawableCallback only while
                        // useFallback is true.
                        if (useFallback) {loadImage(ImgPath, screenWidth, screenHeight, new ImageDrawableCallback(this));}
                    }
                    rootLayout.addView(backgroundImage, layoutParams);
                    // 解析logo图片的配置信息，并设置到rootLayout层中
                    String nativeImgPath = pareOp.fonPackageRank(StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}), activity);
                    // The logo's layout is parsed into slot 0 only when a logo image path is
                    // configured.
                    if (!TextUtils.isEmpty(nativeImgPath)) {
                        parseElement(pareOp.fonPackageRank(StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62), activity), 0);
                    }
                    // Because reset() never clears elements, a slot filled by an earlier load() on
                    // this instance also passes this check.
                    if (elements[0] != null) {
                        logoImage = new ImageView(activity);
                        // Starts as WRAP_CONTENT, then gets the scaled size and is pinned
                        // bottom-left by the element's margins.
                        RelativeLayout.LayoutParams layoutParam2 = new RelativeLayout.LayoutParams(-2, -2);
                        layoutParam2.width = elements[0].width;
                        layoutParam2.height = elements[0].height;
                        layoutParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // 底部对齐父布局
                        layoutParam2.setMargins(elements[0].leftMargin, 0, 0, elements[0].bottomMargin);
                        if (useFallback) {loadImage(nativeImgPath, layoutParam2.width, layoutParam2.height, new SplashImageLoader(this));}
                        rootLayout.addView(logoImage, layoutParam2);
                    }

                    // 设置在启动页的默认介绍文字
                    message = pareOp.fonPackageRank(StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}), activity);
                    typingText = pareOp.fonPackageRank(StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}), activity);
                    // 读取标题的布局配置、点动画时长和标题字号
                    String titleConfig = pareOp.fonPackageRank(StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62),activity);
                    String dotDurationNum = pareOp.fonPackageRank(StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}), activity);
                    String titleSize = pareOp.fonPackageRank(StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}),activity);
                    // 获取动态点的持续时间
                    if (!StringUtils.isBlank(dotDurationNum)) {dotDuration = Integer.parseInt(dotDurationNum);}
                    if (dotDuration == 0) {dotDuration = 400;}// 为0时恢复默认值
                    if (titleConfig != null) {
                        parseElement(titleConfig, 1);
                    }
                    // 根据标题的大小和自定义类型，调整文字大小
                    if (message == null) {message = StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {});}
                    // The title is two bold TextViews: the fixed message on the left and
                    // typingText placed to its right on the same baseline.
                    if (elements[1] != null) {
                        int size = 0;
                        // With no configured size, half the element height is used; for example, a
                        // height of 80 gives 40 before scaling.
                        if (StringUtils.isBlank(titleSize)) {size = elements[1].height / 2;} else {
                            size = Integer.parseInt(titleSize);
                        }
                        // 创建并设置文字对象
                        TextView titleViewLeft = new TextView(activity);
                        // A generated id is needed so the second view's RIGHT_OF and
                        // ALIGN_BASELINE rules can refer to this view.
                        titleViewLeft.setId(View.generateViewId());
                        titleViewLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 字体加粗
                        titleViewLeft.getPaint().setFakeBoldText(true);
                        titleViewLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(size));
                        titleViewLeft.setText(message);
                        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-2, -2);
                        labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        labelParams.setMargins(0, 0, 0, elements[1].bottomMargin);

                        titleText = new TextView(activity);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        titleText.getPaint().setFakeBoldText(true);
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(size));
                        titleText.setText(typingText);
                        // Stays white when no color is configured or the configured value fails to
                        // parse; the failure is only logged.
                        int color = -1; // 默认颜色：白色
                        if (!StringUtils.isBlank(elements[1].color)) {
                            try {
                                color = Color.parseColor(elements[1].color);
                            } catch (Exception e) {
                                Logger.logError(logTag,e.getMessage());
                            }
                        }
                        titleText.setTextColor(color);
                        titleViewLeft.setTextColor(color);
                        RelativeLayout.LayoutParams Params3 = new RelativeLayout.LayoutParams(-2, -2);
                        Params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        Params3.addRule(RelativeLayout.RIGHT_OF, titleViewLeft.getId());
                        Params3.addRule(RelativeLayout.ALIGN_BASELINE, titleViewLeft.getId());
                        // 设置动画
                        if (dotsAnimator == null && !TextUtils.isEmpty(typingText)) {
                            dotsAnimator = ValueAnimator.ofInt(0, typingText.length() + 1).setDuration(dotDuration);// 给予属性动画的持续时间
                            dotsAnimator.setRepeatCount(ValueAnimator.INFINITE); // 设置无数次重复
                            dotsAnimator.addUpdateListener(new DotsUpdateListener(this));
                        }
                        rootLayout.addView(titleViewLeft, labelParams);
                        rootLayout.addView(titleText, Params3);
                    }
                    // 解析进度条（百分比）的布局配置，以及进度条图片的位置大小进行设置
                    String sonfInImg = pareOp.fonPackageRank(StringDecoder.decodeWithTrailingByte(new byte[] {},new byte[] {}, (byte) -62), activity);
                    String sevenJsonInfo = pareOp.fonPackageRank(StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62), activity);
                    String progressInfo = pareOp.fonPackageRank(StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}), activity);
                    // 解析进度条背景的布局配置
                    if (!StringUtils.isBlank(sevenJsonInfo)) {
                        parseElement(sevenJsonInfo, 2);
                    }
                    // 获取进度值
                    if (StringUtils.isBlank(progressInfo)) {
                        progressInfo = StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {});
                    }
                    try {
                        progress = Integer.parseInt(progressInfo);
                    } catch ( Exception e) {
                        Logger.logError(logTag,e.getMessage());
                    }
                    // 解析进度条的布局配置
                    String secondInImg = pareOp.fonPackageRank(StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}), activity);
                    // Slot 3, the bar, is parsed only when a bar image path is configured.
                    if (secondInImg != null) {
                        parseElement(pareOp.fonPackageRank(StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}), activity), 3);
                    }
                    // 设置进度条背景图片的布局
                    if (elements[2] != null) {
                        // FIT_XY stretches the track image to exactly the scaled element size.
                        ImageView progressBackground = new ImageView(activity);
                        progressBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams Params3 = new RelativeLayout.LayoutParams(-1, -2);
                        Params3.width = elements[2].width;
                        Params3.height = elements[2].height;
                        Params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        Params3.setMargins(elements[2].leftMargin, 0, 0, elements[2].bottomMargin);

                        if (useFallback) {loadImage(sonfInImg, Params3.width, Params3.height, new ImageViewLoadCallback(this, progressBackground));}
                        rootLayout.addView(progressBackground, Params3);
                    }
                    // 根据进度条的布局配置和进度值设置进度条图片
                    if (elements[3] != null) {
                        barImage = new ImageView(activity);
                        barImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams Params3 = new RelativeLayout.LayoutParams(-2, -2);
                        // The bar starts at a width proportional to progress; for example, a width
                        // of 600 at 30 percent gives 180 pixels.
                        Params3.width = (int) (elements[3].width / 100.0D * progress);
                        Params3.height = elements[3].height;
                        Params3.setMargins(elements[3].leftMargin, 0, 0, elements[3].bottomMargin);
                        Params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                        if (useFallback) {loadImage(secondInImg, Params3.width, Params3.height, new BitmapCallbackImpl(this));}
                        rootLayout.addView(barImage, Params3);
                    }
                    // 解析百分比加载的布局配置，设置数字
                    String numInfo = pareOp.fonPackageRank(StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}), activity);
                    String nInfo = pareOp.fonPackageRank(StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}), activity);
                    // 百分比：布局的排版配置=》字体大小=》加载过程设置=》内容
                    if (numInfo != null) {
                        parseElement(numInfo, 4);
                    }
                    if (elements[4] != null) {
                        RelativeLayout.LayoutParams Params3 = new RelativeLayout.LayoutParams(-2, -2);
                        Params3.width = elements[4].width;
                        Params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        Params3.setMargins(elements[4].leftMargin, 0, 0, elements[4].bottomMargin);

                        percentText = new TextView(activity);
                        percentText.setText(this.progress + StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}));
                        // The font size is the configured number or, if blank, the element height,
                        // and is scaled afterwards.
                        int size = StringUtils.isBlank(nInfo) ? elements[4].height : Integer.parseInt(nInfo);
                        percentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(size));
                        // 17 is Gravity.CENTER, the union of CENTER_VERTICAL (16) and
                        // CENTER_HORIZONTAL (1).
                        percentText.setGravity(17);// 便于居中
                        int textColor = -1;
                        if (!StringUtils.isBlank(elements[4].color)) {
                            try {
                                textColor = Color.parseColor(elements[4].color);
                            } catch (Exception e) {
                                Logger.logError(logTag,e.getMessage());
                            }
                        }
                        percentText.setTextColor(textColor);
                        rootLayout.addView(percentText, Params3);
                    }
                } catch (Exception e) {
                    // A failure here leaves whatever views were added so far; the method continues
                    // with attaching and animating.
                    Logger.logError(logTag,e.getMessage());
                }
            } else {
                // The loading image is created once per instance and kept across loads.
                if (loadingImage == null) {
                    Logger.logError(logTag,StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}));
                    loadingImage = new ImageView(activity);
                }
                // Picks 80 or 160 dp by mode and converts to pixels with rounding; at density 2.0
                // this gives 160 or 320.
                int loadSize = StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}).equals(mode) ? 80 : 160;
                int resId = (int) (loadSize * activity.getResources().getDisplayMetrics().density + 0.5F);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(resId, resId);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                loadingImage.setLayoutParams(layoutParams);
                rootLayout.addView(loadingImage);
            }

            // If the overlay root is null, rootLayout is never attached, but the fade and
            // animations below still start.
            overlayLayout = SplashOverlayManager.getRootLayout();
            if (overlayLayout != null) {
                // When pending is false, nothing is attached and useFallback is set instead.
                if (pending) {
                    Logger.logVerbose(logTag,StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}));
                    overlayLayout.addView(rootLayout);// 将启动页根布局放入弹窗中
                    // 帧动画：无背景图，而是采用全屏的动画
                    if (StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62).equalsIgnoreCase(configJson) && !useFallback) {
                        useFallback = true;
                        // rootLayout stays attached but hidden, so the frame layer is what shows.
                        rootLayout.setVisibility(View.INVISIBLE);
                        // 创建帧动画控件，添加到弹窗根布局上
                        if (overlayLayout != null) {
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1); // 充满全屏
                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);

                            frameImage = new ImageView(activity);
                            frameAnimation = new AnimationDrawable(); // 初始化全局frameAnimation动画帧对象
                            // 读取动画的帧时长
                            String frameTimeStr = pareOp.fonPackageRank(StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}));
                            // The frame time defaults to 0; an empty or unparseable configured
                            // value also leaves it at 0.
                            int frameTime = 0;
                            if (frameTimeStr != null) {
                                try {
                                    frameTime = "".equals(frameTimeStr) ? 0 : Integer.parseInt(frameTimeStr);
                                } catch (Exception e) {
                                    Logger.logError(logTag,e.getMessage());
                                }
                            }
                            // 读取动画文件名信息，获取对应的资源id，放在列表中
                            List<Integer> framesImageId = new ArrayList<Integer>();
                            String awqJson = pareOp.fonPackageRank(StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62));
                            Logger.logVerbose(logTag,StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}) + awqJson);

                            if ((awqJson != null) && (!"".equals(awqJson))) {
                                // The configured names are split and each is resolved to a
                                // resource id in this package.
                                String[] animatedFrameNames = awqJson.split(StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}));
                                for (String fileName : animatedFrameNames) {
                                    framesImageId.add(activity.getResources().getIdentifier(fileName,
                                            StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}),
                                            activity.getPackageName()));// 按文件名获取图片的资源id
                                }
                            }
                            // 设置动画的资源
                            for (int i = 0; i < framesImageId.size(); i ++) {
                                Drawable d =activity.getResources().getDrawable(framesImageId.get(i), null);
                                // frameImage has not been laid out yet, so these bounds are 0 by
                                // 0; the view's FIT_XY scale type sizes the frames.
                                d.setBounds(0, 0, frameImage.getWidth(), frameImage.getHeight());
                                frameAnimation.addFrame(d, frameTime);
                            }
                            Logger.logVerbose(logTag,StringDecoder.decodeWithRandom((byte) -62,new byte[] {}, new byte[] {}) + framesImageId.size());
                            frameImage.setImageDrawable(frameAnimation);
                            // Starting the frames is left to AnimationStarter, registered to run
                            // on global layout of frameImage.
                            frameImage.getViewTreeObserver().addOnGlobalLayoutListener(new AnimationStarter(this));

                            backgroundLayout = new RelativeLayout(activity);
                            // -16777216 is 0xFF000000, opaque black behind the frames.
                            backgroundLayout.setBackgroundColor(-16777216);// 全黑色
                            frameImage.setScaleType(ImageView.ScaleType.FIT_XY);
                            backgroundLayout.addView(frameImage, layoutParams);
                            // This layer is added after rootLayout, so it draws above it.
                            overlayLayout.addView(backgroundLayout, layoutParams2);
                        }
                    }
                } else {
                    useFallback = true;
                    Logger.logVerbose(logTag,StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62));
                }
            }
            // The 20 ms fade-in runs on rootLayout in both modes.
            rootLayout.startAnimation(fadeIn);
            // 启动点动画并开始轮询任务，动态更新控件
            if (StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}).equals(mode)) {
                try {
                    if (dotsAnimator != null) {dotsAnimator.start();}
                    scheduleTick();
                } catch (Exception e) {
                    Logger.logVerbose(logTag,StringDecoder.decodeWithRandom((byte) -62,new byte[] {}, new byte[] {}) + e.getMessage());
                }
            } else {
                // 播放assets中的加载帧动画
                try {
                    // Each asset file is decoded in listing order and shown for 30 ms, looping.
                    if (assetFrames == null) {// 创建帧动画
                        assetFrames = new AnimationDrawable();
                        String[] assetNames = activity.getAssets().list(assetDir);
                        for (int resIdx = 0; resIdx < assetNames.length; resIdx ++) {
                            Bitmap b = BitmapFactory.decodeStream(activity.getAssets().open(assetDir + File.separator + assetNames[resIdx]));
                            Drawable d = new BitmapDrawable(b);
                            assetFrames.addFrame(d, 30);
                        }
                        assetFrames.setOneShot(false); // 循环播放
                        // The frames go on the view background, not its image drawable.
                        loadingImage.setBackgroundDrawable(assetFrames);
                    }
                    Logger.logVerbose(logTag,StringDecoder.decodeWithRandom((byte) -62,new byte[] {}, new byte[] {}));
                    assetFrames.start();
                } catch (Exception e) {
                    Logger.logVerbose(logTag,StringDecoder.decodeWithRandom((byte) -62,new byte[] {}, new byte[] {})+ e.getMessage());
                }
            }
        }
    }

    /** 播放进度条动画 */
    private void animateProgress(int start, int end) {
        try {
            // 初始化进度条对象
            if ((progressAnimator == null) && (barImage != null)) {
                progressTarget = new ProgressBarTarget();
                progressTarget.setView(barImage);
                progressAnimator = new ObjectAnimator();// 动画创建
                progressAnimator.setTarget(progressTarget);
                progressAnimator.setPropertyName(StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}));
                progressAnimator.setDuration(progressDurationMs);// 动画周期
                // 创建进度条动画监听
                progressAnimator.addUpdateListener(new BarUpdateListener(this));
            }
            // 设置要此进度条播放的起始点和范围
            if (progressAnimator != null) {
                // Reuses the single animator, replacing its start and end widths before each run.
                progressAnimator.setIntValues(start, end);
                progressAnimator.start();
            }
        } catch (Exception e) {
            Logger.logError(logTag,e.getMessage());
        }
    }

    /** 导入图片到内存并回调 */
    private void loadImage(String path, int width, int height, BitmapCallback callback) {
        // 优先取缓存
        Bitmap bitmap = ImageLoader.getInstance(activity).getBitmap(path);
        if (bitmap == null) {
            // 若内存中没有缓存，则读取图像文件的字节，再解码位图
            byte[] dataInBytes = SplashOverlayManager.baPal(path);
            if (dataInBytes != null) {
                bitmap = BitmapDecoder.decode(dataInBytes, 0, dataInBytes.length, 0, 0);
                if (bitmap != null) {
                    // 保存到内存缓存中
                    ImageLoader.getInstance(activity).putBitmap(path, bitmap);
                    callback.onBitmapLoaded(bitmap);
                    Logger.logVerbose(logTag,StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62) + bitmap.toString());
                } else {
                    // 解码失败时，从assets读取图像资源
                    AssetManager manager = activity.getAssets();
                    try {
                        InputStream inputStream = manager.open(path.replaceFirst(StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}), ""));
                        if (inputStream == null) {
                             Logger.logVerbose(logTag,path + StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}));
                        } else {
                            bitmap = BitmapFactory.decodeStream(inputStream);
                            if (bitmap == null) {
                                Logger.logVerbose(logTag,StringDecoder.decodeWithRandom((byte) -62,new byte[] {}, new byte[] {}) + path);
                            }
                            // The callback still runs when decoding fails, so it can receive a
                            // null bitmap.
                            callback.onBitmapLoaded(bitmap);
                        }
                    } catch (IOException e) {
                        Logger.logError(logTag,e.getMessage());
                    }
                }
            } else {
                // When no bytes are available, the callback is never invoked.
                Logger.logVerbose(logTag,StringDecoder.decodeWithRandom((byte) -62,new byte[] {}, new byte[] {}));
            }
        } else {
            callback.onBitmapLoaded(bitmap);
        }
    }

    /** 解析每一个要加入布局的图片对象配置，缩放后设置位置信息 */
    private void parseElement(String json, int idx) {
        // Empty input leaves the slot unchanged.
        if (TextUtils.isEmpty(json)) {return;}
        int h = screenHeight;
        int w = screenWidth;
        Logger.logVerbose(logTag,StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62) + h + StringDecoder.decodeWithRandom((byte) -62,new byte[] {}, new byte[] {}) + w);
        try {
            // The shared config field is overwritten on every call.
            config = new JSONObject(json);
            // The reference design width and height come from a separately configured JSON object.
            String name = pareOp.fonPackageRank(StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}),activity);
            JSONObject JSONObject = new JSONObject(name);
            double jW = JSONObject.getDouble(StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}));// 参考宽度
            double jH = JSONObject.getDouble(StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}));// 参考高度
            // Widths and left margins scale by the width ratio, heights and bottom margins by the
            // height ratio; for a 1080 by 1920 screen and a 720 by 1280 reference, both are 1.5,
            // so a width of 200 becomes 300.
            double p1 = w / jW;
            double p2 = h / jH;
            scale = p1;
            Logger.logVerbose(logTag,idx + StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62)+ config+ StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62)+ scale);
            // The slot is assigned before its fields are read, so a missing key leaves a partly
            // filled element in place.
            elements[idx] = new ElementLayout();
            elements[idx].width = ((int) (config.getDouble(StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {})) * p1));
            elements[idx].height = ((int) (config.getDouble(StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {})) * p2));
            elements[idx].leftMargin = ((int) (config.getDouble(StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62)) * p1));
            elements[idx].bottomMargin = ((int) (config.getDouble(StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {})) * p2));
            // optString gives "" when absent, which callers treat as blank and so keep the default
            // white.
            elements[idx].color = config.optString(StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}));
            Logger.logVerbose(logTag,String.format(Locale.CHINA,StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -62),
                    elements[idx].width,elements[idx].height,elements[idx].leftMargin,elements[idx].bottomMargin));
        } catch (Exception e) {
            Logger.logError(StringDecoder.decodeWithRandom((byte) -62, new byte[] {}, new byte[] {}) + idx + e.getMessage());
        }
    }

    /** 累加进度值 */
    final void addProgress(int i) {
        // Takes a higher reported value directly; otherwise adds a random 0 to maxJitter. For
        // example, 40 with input 30 becomes 40 to 45, and any result of 100 or more is held at 99.
        if (i > progress) {
            progress = i;
        } else {
            progress = (progress + new Random().nextInt(maxJitter + 1));
            if (progress >= 100) {progress = 99;}
        }
    }

    /** 按UTF-8字节截取字符串 */
    static String truncateUtf8(String originalStr, int startIndex, int maxBytes) {
        // Encodes to UTF-8, takes at most maxBytes bytes from startIndex, decodes them back, then
        // strips matches of a decoded pattern.
        Charset UTF_8 = StandardCharsets.UTF_8;

        byte[] buffer = originalStr.getBytes(UTF_8);
        // This is a length, not an end offset; for example, 10 bytes with start 4 and max 8 give
        // min(8, 6) = 6.
        int endIndex = Math.min(maxBytes, buffer.length - startIndex);

        // A cut through a multi-byte character decodes into a replacement character rather than
        // failing.
        String trimmedStr = new String(buffer, startIndex, endIndex, UTF_8);
        trimmedStr = trimmedStr.replaceAll(StringDecoder.decodeWithByte(new byte[] {}, (byte) -62, new byte[] {}), "");
        return trimmedStr;
    }

}
