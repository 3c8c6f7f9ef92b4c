package garbeMex.natHand.resources.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import garbeMex.natHand.resources.loader.bitmap.BitmapDecoder;
import garbeMex.natHand.resources.loader.bitmap.BitmapTransforms;
import garbeMex.natHand.resources.loader.bitmap.MemoryCache;
import garbeMex.natHand.logging.CipherUtil;
import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import java.util.HashSet;
import java.util.Set;

/**
 * Main class for loading and displaying images.
 * This class handles image loading from various sources (network, file system),
 * caching (memory and disk), and displaying images in views.
 *
 */
public class ImageLoader {
    // Singleton instance of ImageLoader
    private static ImageLoader instance;

    // Configuration options for the image loader
    public static LoaderOptions options;

    // Application context for accessing resources and system services
    private static Context appContext;

    // Data fetcher for retrieving image data from various sources
    private DataFetcher fetcher;

    // Memory cache for storing bitmaps in RAM
    private MemoryCache memoryCache;

    // Set of currently active image loading tasks
    Set<BitmapLoadTask> activeTasks;

    /**
     * Private constructor to enforce singleton pattern.
     *
     * @param options Configuration options for the loader
     * @param context Application context
     */
    private ImageLoader(LoaderOptions options, Context context) {
        this.options = options;
        this.fetcher = new CachingDataFetcher(options, context);
        this.memoryCache = new MemoryCache(this.options.memoryCacheSize);
        this.activeTasks = new HashSet<BitmapLoadTask>();
    }
    
    /**
     * Shows a loading placeholder in the target view.
     * This creates a ProgressBar in the view's parent container to indicate loading.
     *
     * @param targetView The view where the image will be displayed
     * @param imageUrl The URL of the image being loaded
     */
    private void showLoadingPlaceholder(View targetView, String imageUrl) {
        ProgressBar progressBar = new ProgressBar(targetView.getContext());
        try {
            ViewGroup parent = (ViewGroup) targetView.getParent();
            
            // Don't show placeholder if one is already in place for this URL, but still load the image
            if (parent.findViewWithTag(imageUrl) != null) {
                loadImage(targetView, imageUrl);
                return;
            }
            
            // Find the target view's position in the parent and add placeholder there
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (targetView.equals(parent.getChildAt(i))) {
                    parent.addView(progressBar, i);
                    break;
                }
            }
            
            // Tag the placeholder with the image URL for later identification
            progressBar.setTag(imageUrl);
            
            // Hide the target view while loading
            targetView.setVisibility(View.GONE);
        } catch (ClassCastException e) {
            // Ignore if parent isn't a ViewGroup
        }
        
        // Start loading the actual image
        loadImage(targetView, imageUrl);
    }

    /**
     * Notifies the listener that loading is complete for a view.
     *
     * @param targetView The view for which loading is complete
     */
    final void notifyLoadFinished(View targetView) {
        LoaderListener listener = options.listener;
        if (listener != null) {
            listener.onLoadFinished(targetView);
        }
    }

    /**
     * Gets the singleton instance of ImageLoader.
     * Creates a new instance if one doesn't exist.
     *
     * @param context Application context
     * @return The ImageLoader instance
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(new LoaderOptions(), context);
            appContext = context;
        }
        return instance;
    }
    
    /**
     * Removes the loading placeholder from a view.
     * Called when the actual image has been loaded and is ready to be displayed.
     *
     * @param targetView The view where the image will be displayed
     * @param imageUrl The URL of the image being loaded
     * @param placeholderShown Whether placeholders were enabled when the load started
     */
    final void removePlaceholder(View targetView, String imageUrl, boolean placeholderShown) {
        // Only proceed if placeholders were enabled
        if (!placeholderShown) {
            return;
        }
        
        try {
            ViewGroup parent = (ViewGroup) targetView.getParent();
            // Find the placeholder with the matching URL tag; a view loading the same URL holds that tag too
            View placeholder = parent.findViewWithTag(imageUrl);
            if (placeholder instanceof ProgressBar) {
                parent.removeView(placeholder);
            }
        } catch (ClassCastException e) {
            // Ignore if parent isn't a ViewGroup
        } finally {
            // Make the target view visible again
            targetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets a bitmap as the content of a view.
     * Works with both ImageView and other view types.
     *
     * @param targetView The view to display the bitmap in
     * @param bitmap The bitmap to display
     */
    final void showBitmap(View targetView, Bitmap bitmap) {
        if (targetView instanceof ImageView) {
            // For ImageView, set the image bitmap directly
            ((ImageView) targetView).setImageBitmap(bitmap);
        } else {
            // For other views, wrap the bitmap in a BitmapDrawable
            targetView.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }

    /**
     * Notifies the listener that loading has started for a view.
     *
     * @param targetView The view for which loading has started
     */
    private void notifyLoadStarted(View targetView) {
        LoaderListener listener = options.listener;
        if (listener != null) {
            listener.onLoadStarted(targetView);
        }
    }

    /**
     * Logs a debug message.
     *
     * @param message The message to log
     */
    final void logDebug(String message) {
        LogUtil.logInfo(message);
    }

    /**
     * Loads an image into the specified view.
     * First checks memory cache, then loads from disk or network if needed.
     *
     * @param targetView The view to display the image in
     * @param imageUrl The URL or file path of the image to load
     */
    private void loadImage(View targetView, String imageUrl) {
        notifyLoadStarted(targetView);
        // Generate a hash key for the image URL (for cache lookup)
        String key = CipherUtil.hashString(imageUrl);
        // Try to get the bitmap from memory cache first
        Bitmap bitmap = memoryCache.getBitmap(key);

        if (bitmap != null) {
            // Bitmap found in cache, display it immediately
            showBitmap(targetView, bitmap);
            notifyLoadFinished(targetView);
            logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 105) + imageUrl);
            removePlaceholder(targetView, imageUrl, options.placeholderEnabled);
        } else {
            // Bitmap not in cache, need to load it
            // Show placeholder in the target view while loading
            showBitmap(targetView, options.placeholderBitmap);
            // Create and execute a task to load the bitmap in the background
            BitmapLoadTask task = new BitmapLoadTask(this, targetView, imageUrl);
            activeTasks.add(task);
            task.execute();
        }
    }

    /**
     * Sets the placeholder bitmap to display while images are loading.
     *
     * @param bitmap The placeholder bitmap
     */
    public void setPlaceholderBitmap(Bitmap bitmap) {
        options.placeholderBitmap = bitmap;
    }

    /**
     * Sets the directory for disk caching.
     *
     * @param dir The directory path
     */
    public void setCacheDir(String dir) {
        options.cacheDir = dir;
    }

    /**
     * Enables or disables memory caching.
     *
     * @param enabled True to enable memory caching, false to disable
     */
    public void setMemoryCacheEnabled(boolean enabled) {
        options.memoryCacheEnabled = enabled;
    }

    /**
     * Retrieves a bitmap from the memory cache.
     *
     * @param imageUrl The URL or file path of the image
     * @return The cached bitmap or null if not found
     */
    public Bitmap getFromMemory(String imageUrl) {
        String key = CipherUtil.hashString(imageUrl);
        Bitmap bitmap = memoryCache.getBitmap(key);
        return bitmap;
    }

    /**
     * Displays a bitmap in an ImageView.
     *
     * @param targetView The ImageView to display the bitmap in
     * @param bitmap The bitmap to display
     */
    public void setImage(ImageView targetView, Bitmap bitmap) {
        targetView.setImageBitmap(bitmap);
    }

    /**
     * Cancels all active image loading tasks.
     * Useful when navigating away from a screen or application.
     */
    public void cancelAll() {
        for (BitmapLoadTask task : activeTasks) {
            task.cancel(true);
        }
        activeTasks.clear();
    }

    /**
     * Sets the size of the memory cache.
     *
     * @param size The new cache size
     */
    public void setMemoryCacheSize(int size) {
        options.memoryCacheSize = size;
    }

    /**
     * Sets a custom data fetcher for retrieving image data.
     *
     * @param fetcher The data fetcher to use
     */
    public void setFetcher(DataFetcher fetcher) {
        this.fetcher = fetcher;
    }

    /**
     * Loads a bitmap from memory cache or source.
     * Unlike loadImage(), this doesn't display the bitmap in a view.
     *
     * @param imageUrl The URL or file path of the image
     * @return The loaded bitmap or null if loading failed
     */
    public Bitmap loadBitmap(String imageUrl) {
        // Check memory cache first
        Bitmap bitmap = getFromMemory(imageUrl);

        if (bitmap == null) {
            // Not in cache, load from source
            byte[] bytes = fetcher.fetchBytes(imageUrl);
            if (bytes != null) {
                // Decode bytes to bitmap with configured dimensions
                bitmap = BitmapDecoder.decodeBytes(bytes, 0, bytes.length, options.width, options.height);
            }

            // Add to memory cache if enabled
            if (bitmap != null && options.memoryCacheEnabled) {
                putInMemory(imageUrl, bitmap);
                logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) 105, new byte[]{}) + imageUrl);
            }
        }

        return bitmap;
    }

    /**
     * Decodes bitmap data fetched from a source.
     *
     * @param imageUrl The URL or file path of the image
     * @param requestWidth The width to decode the bitmap to
     * @param requestHeight The height to decode the bitmap to
     * @return The decoded bitmap or null if decoding failed
     */
    public Bitmap decodeFromFetcher(String imageUrl, int requestWidth, int requestHeight) {
        byte[] bytes = fetcher.fetchBytes(imageUrl);
        if (bytes != null) {
            return BitmapDecoder.decodeBytes(bytes, 0, bytes.length, requestWidth, requestHeight);
        }
        return null;
    }

    /**
     * Sets the options for the image loader.
     *
     * @param options The new options
     */
    public void setOptions(LoaderOptions options) {
        this.options = options;
    }

    /**
     * Sets the default image dimensions for loading.
     *
     * @param width The default width
     * @param height The default height
     */
    public void setSize(int width, int height) {
        options.width = width;
        options.height = height;
    }

    /**
     * Gets a bitmap from the disk cache.
     *
     * @param imageUrl The URL or file path of the image
     * @return The cached bitmap or null if not found
     */
    public Bitmap getDiskBitmap(String imageUrl) {
        return fetcher.getDiskBitmap(imageUrl);
    }

    /**
     * Enables or disables disk caching.
     *
     * @param enabled True to enable disk caching, false to disable
     */
    public void setDiskCacheEnabled(boolean enabled) {
        options.diskCacheEnabled = enabled;
    }

    /**
     * Adds a bitmap to the memory cache.
     *
     * @param imageUrl The URL or file path of the image
     * @param bitmap The bitmap to cache
     */
    public void putInMemory(String imageUrl, Bitmap bitmap) {
        String key = CipherUtil.hashString(imageUrl);
        memoryCache.put(key, bitmap);
    }

    /**
     * Displays a transformed bitmap in an ImageView.
     * Applies the specified transformation to the bitmap before displaying it.
     *
     * @param targetView The ImageView to display the bitmap in
     * @param bitmap The bitmap to transform and display
     * @param transform The transformation type to apply (see BitmapTransforms for options)
     */
    public void setImageTransformed(ImageView targetView, Bitmap bitmap, int transform) {
        // Apply the transformation before setting the image
        Bitmap transformedBitmap = BitmapTransforms.applyTransform(transform, bitmap);
        targetView.setImageBitmap(transformedBitmap);
    }

    /**
     * Loads an image into the specified view with the default placeholder setting.
     *
     * @param targetView The view to display the image in
     * @param imageUrl The URL or file path of the image
     */
    public void load(View targetView, String imageUrl) {
        if (options.placeholderEnabled) {
            showLoadingPlaceholder(targetView, imageUrl);
        } else {
            loadImage(targetView, imageUrl);
        }
    }

    /**
     * Loads an image into the specified view with custom placeholder setting.
     *
     * @param targetView The view to display the image in
     * @param imageUrl The URL or file path of the image
     * @param usePlaceholder Whether to use a placeholder during loading
     */
    public void load(View targetView, String imageUrl, boolean usePlaceholder) {
        boolean originalPlaceholderEnabled = options.placeholderEnabled;
        options.placeholderEnabled = usePlaceholder;

        if (options.placeholderEnabled) {
            showLoadingPlaceholder(targetView, imageUrl);
        } else {
            loadImage(targetView, imageUrl);
        }

        // Restore original setting
        options.placeholderEnabled = originalPlaceholderEnabled;
    }

    /**
     * Loads an image into the specified view with custom dimensions.
     *
     * @param targetView The view to display the image in
     * @param imageUrl The URL or file path of the image
     * @param width The desired width of the loaded image
     * @param height The desired height of the loaded image
     */
    public void loadWithSize(View targetView, String imageUrl, int width, int height) {
        int originalWidth = options.width;
        int originalHeight = options.height;

        options.width = width;
        options.height = height;

        load(targetView, imageUrl);

        // Restore original dimensions
        options.width = originalWidth;
        options.height = originalHeight;
    }

    /**
     * Loads an image into the specified view with a custom placeholder.
     *
     * @param targetView The view to display the image in
     * @param imageUrl The URL or file path of the image
     * @param placeholderBitmap The custom placeholder bitmap to use
     */
    public void loadWithPlaceholder(View targetView, String imageUrl, Bitmap placeholderBitmap) {
        Bitmap originalPlaceholder = options.placeholderBitmap;

        options.placeholderBitmap = placeholderBitmap;

        load(targetView, imageUrl);

        // Restore original placeholder
        options.placeholderBitmap = originalPlaceholder;
    }
}
