/*
 * Loads images into views through one shared instance. The display overloads decide whether a
 * progress bar stands in for the view, and then loadInto checks the memory cache, keyed by the MD5
 * of the URL. On a hit it applies the cached bitmap at once; on a miss it shows the configured
 * placeholder and starts a BitmapLoadTask. loadBitmap reads memory first, then the fetcher's
 * bytes, decodes them at the configured size and caches the result. Settings live in a static
 * config shared by every caller, so the overloads that take a size, placeholder or flag set it,
 * call through, and then restore the old value.
 */
package garbeMex.natHand.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import garbeMex.natHand.library.imageloader.bitmap.BitmapDecoder;
import garbeMex.natHand.library.imageloader.bitmap.BitmapTransformer;
import garbeMex.natHand.library.imageloader.bitmap.MemoryCache;
import garbeMex.natHand.crypto.FileLogger;
import garbeMex.natHand.crypto.CryptoUtils;

import crypto.StringDecoder;

import java.util.HashSet;
import java.util.Set;

/**
*图片加载类
*/
public class ImageLoader {

    /**
     * Created lazily; getInstance is synchronized so concurrent first calls build only one
     * instance.
     */
    private static ImageLoader instance;
    /**
     * Context kept from the first getInstance call; setConfig reuses it to rebuild the fetcher.
     */
    private static Context appContext;

    private ImageFetcher fetcher;
    private MemoryCache memoryCache;

    /**
     * Static and public, so a change made through any setter is seen by every caller and by any
     * code that reads ImageLoader.config directly.
     */
    public static ImageConfig config;
    Set<BitmapLoadTask> pendingTasks;

    /**
     * Builds the fetcher and the memory cache from the given config; the cache capacity comes from
     * config.memoryCacheSize.
     */
    private ImageLoader(ImageConfig configV,Context context){
        ImageLoader.config = configV;
        fetcher = new ResourceFetcher(configV,context);
        memoryCache = new MemoryCache(ImageLoader.config.memoryCacheSize);
        pendingTasks = new HashSet<BitmapLoadTask>();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public synchronized static ImageLoader getInstance(Context context){
        if(null == instance){
            instance = new ImageLoader(new ImageConfig(),context);
            appContext = context;
        }
        return instance;
    }

    /**
    *传进一个图片控件和URL，图片加载类会下载图片并显示到imageView上面，如果缓存里已经有图片了就直接加载进来。
    */
    public void display(View view , String url){
        if(true == ImageLoader.config.useProgressPlaceholder){
            showPlaceholder(view, url);
        } else {
            loadInto(view, url);
        }
    }

    /**
    *传入一个ImageView 和一个URL，和是否显示加载控件，加载图片
    */
    public void display(View view , String url,boolean needPlaceholder){
        // The shared flag is set for the duration of the call because loadInto reads it when
        // deciding whether to remove the placeholder; the old value is restored afterwards.
        final boolean tmp = ImageLoader.config.useProgressPlaceholder;
        ImageLoader.config.useProgressPlaceholder = needPlaceholder;
        if(true == needPlaceholder){
            showPlaceholder(view, url);
        } else {
            loadInto(view, url);
        }
        ImageLoader.config.useProgressPlaceholder = tmp;
    }

    /**
    *传入一个ImageView和一个URL，然后加载时带显示的图片
    */
    public void display(View view , String url,Bitmap placeholder){
        // Swaps in the given placeholder only for this call; loadInto shows it while a task loads.
        Bitmap tmp = ImageLoader.config.placeholder;
        ImageLoader.config.placeholder = placeholder;
        display(view,url);
        ImageLoader.config.placeholder = tmp;
    }

    /**
    *将ImageView显示指定的大小
    */
    public void display(View view , String url,int width,int height){
        // Example: with the default 300x290 and a call for 100x100, the shared size is 100x100
        // during display and 300x290 again afterwards.
        int tmp_width  = ImageLoader.config.width;
        int tmp_height = ImageLoader.config.height;
        ImageLoader.config.width = width;
        ImageLoader.config.height = height;
        display(view,url);
        ImageLoader.config.width = tmp_width;
        ImageLoader.config.height = tmp_height;
    }

      /**
      *显示一个Bitmap图片
      */
    public void display(ImageView imageView,Bitmap bitmap)
    {
        imageView.setImageBitmap(bitmap);
    }


    /**
     * Passes roundPixels and the bitmap to BitmapTransformer and shows the returned bitmap; the
     * transform runs on every call.
     */
    public void display(ImageView imageView,Bitmap bitmap,int roundPixels){
        imageView.setImageBitmap(BitmapTransformer.transform(roundPixels,bitmap));
    }

    /**
     * Puts a ProgressBar tagged with the URL at the view's position in its parent and hides the
     * view, then loads; the tag is how removePlaceholder finds the bar later.
     */
    private void showPlaceholder(View view , String url){
        final View progress = new ProgressBar(view.getContext());
        try{
            final ViewGroup parent = (ViewGroup) view.getParent();
            // A view tagged with this URL is already in the parent, so no second bar is added.
            if(null != parent.findViewWithTag(url)){
                loadInto(view,url);
                return;
            }
            // Finding the view's index lets the bar take its slot; addView at i shifts the view
            // one place to the right.
            for(int i = 0 ;
                i <parent.getChildCount();
                i ++
            )
            {
                if(true == view.equals(parent.getChildAt(i))){
                    parent.addView(progress,i);
                    break;
                }
            }
            progress.setTag(url);
            // GONE rather than INVISIBLE, so the view takes no space while the bar is shown.
            view.setVisibility(View.GONE);
        }
        catch(ClassCastException e)
        {
            //如果不是在一个ViewGroup里就直接加载
        }
            // Also reached when the cast fails, so a view outside a ViewGroup still loads.
            loadInto(view,url);
    }

    /**
     * Does nothing unless placeholderShown is true; otherwise it removes the URL-tagged bar and
     * makes the view visible again.
     */
    final void removePlaceholder(View view , String url, boolean placeholderShown) {
        if (true == placeholderShown) {
            try {
                final ViewGroup parent = (ViewGroup) view.getParent();
                final View progress = parent.findViewWithTag(url);
                // a view loading the same url holds its tag too
                if (progress instanceof ProgressBar) {
                    parent.removeView(progress);
                }
            } catch (ClassCastException e) {
                // no need to remove placeholder
            } finally {
                // In finally so the view reappears even when the parent is not a ViewGroup.
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An ImageView gets the bitmap as its content; any other view gets it as a background
     * drawable.
     */
    final void applyBitmap(View view , Bitmap bitmap){
        if(view instanceof  ImageView){
            ((ImageView) view).setImageBitmap(bitmap);
        }else{
            view.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }
    final void notifyLoaded(View view){
        ImageListener listener = config.listener;
        if(null != listener){
            listener.onLoaded(view);
        }
    }

    private void notifyStart(View view ){
        ImageListener listener = config.listener;
        if(null != listener){
            listener.onLoading(view);
        }
    }
    final void logAccess(String url){
        if(true == ImageLoader.config.logEnabled){
            FileLogger.logInfo(url);
        }
    }
    /**
     * On a hit, the cached bitmap is shown, the listener is told, the access is logged and the
     * placeholder is removed, all before returning. On a miss, config.placeholder is shown and the
     * work goes to a task.
     */
    private void loadInto(View view , String url){
        notifyStart(view);
        // Keys are the MD5 of the URL, the same key form that cacheBitmap and getFromMemory use.
        Bitmap bitmap = memoryCache.get(CryptoUtils.md5(url));
        if(null != bitmap){
            applyBitmap(view,bitmap);
            notifyLoaded(view);
            logAccess(StringDecoder.decode(new byte[]{}, (byte) -65, new byte[]{}) + url);
            removePlaceholder(view,url,ImageLoader.config.useProgressPlaceholder);
        }else{
            applyBitmap(view, ImageLoader.config.placeholder);
            BitmapLoadTask task = new BitmapLoadTask(this,view,url);
            // Registered before execute so cancelAll can reach it.
            pendingTasks.add(task);
            task.execute();
        }
    }
    /**
     * Cancels with interruption allowed, then empties the set.
     */
    public void cancelAll()
    {
        for(BitmapLoadTask task : pendingTasks)
        {
            task.cancel(true);
        }
        pendingTasks.clear();
    }
    public void cacheBitmap(String url,Bitmap bitmap)
    {
        memoryCache.put(CryptoUtils.md5(url), bitmap);
    }
    public Bitmap getFromMemory(String url)
    {
        return memoryCache.get(CryptoUtils.md5(url));
    }
    /**
     * Replaces the shared config and rebuilds the fetcher and memory cache from it, so bitmaps
     * held in the old memory cache are dropped; the context comes from the first getInstance call.
     */
    public void setConfig(ImageConfig configV)
    {
        ImageLoader.config = configV;
        fetcher = new ResourceFetcher(configV,appContext);
        memoryCache = new MemoryCache(configV.memoryCacheSize);
    }
    public void setSize(int width,int height)
    {
        ImageLoader.config.width = width;
        ImageLoader.config.height = height;
    }
    public void setPlaceholder(Bitmap bitmap){
        ImageLoader.config.placeholder = bitmap;
    }
    /**
     * Builds a new cache, so everything cached before is lost.
     */
    public void setMemoryCacheSize(int memoryCacheSize){
        ImageLoader.config.memoryCacheSize = memoryCacheSize;
        memoryCache = new MemoryCache(memoryCacheSize);
    }
    /**
     * Only decides whether loadBitmap stores results; lookups still read the existing cache.
     */
    public void setMemoryCacheEnabled(boolean memoryCacheEnabled){
        ImageLoader.config.memoryCacheEnabled = memoryCacheEnabled;
    }
    public void setDiskCacheEnabled(boolean diskCacheEnabled){
        ImageLoader.config.diskCacheEnabled = diskCacheEnabled;
    }
    /**
     * The disk cache takes its directory when the fetcher is built, so a new directory takes
     * effect at the next setConfig.
     */
    public void setCacheDirectory(String dir){
        ImageLoader.config.cacheDirectory = dir;
    }
    /**
     * Replaces the fetcher used by loadBitmap, loadScaled and getStoredBitmap; a later setConfig
     * builds a new ResourceFetcher over it.
     */
    public void setFetcher(ImageFetcher fetcher){
        this.fetcher = fetcher;
    }
    /**
    *根据URL从磁盘缓存中获得Bitmap图片对象
    */
    public Bitmap getStoredBitmap(String url)
    {
        // With ResourceFetcher this reads the disk cache only; nothing is downloaded.
        return this.fetcher.fetchBitmap(url);
    }
    /**
     * On a memory miss, the fetcher supplies bytes from the disk cache, the network or a file, and
     * these are decoded at the config width and height. Returns null when no bytes come back or
     * decoding gives null.
     */
    public Bitmap loadBitmap(String url)
    {
        Bitmap bitmap = getFromMemory(url);
        if(null == bitmap)
        {
            byte[] bytes = fetcher.fetchBytes(url);
            if(null != bytes)
            {
                bitmap = BitmapDecoder.decode(bytes, 0, bytes.length, ImageLoader.config.width, ImageLoader.config.height);
            }
            // Caches only a non-null result, and only while memory caching is enabled.
            if(null != bitmap && true == ImageLoader.config.memoryCacheEnabled)
            {
                cacheBitmap(url, bitmap);
                logAccess(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -65) + url);
            }
        }
        return bitmap;
    }
    /**
     * Decodes at the given size and neither reads nor fills the memory cache, so each call fetches
     * and decodes again.
     */
    public Bitmap loadScaled(String url,int width,int height)
    {
        byte[] bytes = fetcher.fetchBytes(url);
        Bitmap bitmap = null;
        if(null != bytes)
        {
            bitmap = BitmapDecoder.decode(bytes, 0, bytes.length, width, height);
        }
        return bitmap;
    }

    /**
     * Same lookup as getFromMemory.
     */
    public Bitmap getBitmap(String url) {
        return getFromMemory(url);
    }

    /**
     * Same store as cacheBitmap.
     */
    public void putBitmap(String url, Bitmap bitmap) {
        cacheBitmap(url, bitmap);
    }
}
