package garbeMex.natHand.resources.loader;

import android.content.Context;
import android.graphics.Bitmap;

import garbeMex.natHand.resources.loader.bitmap.BitmapDecoder;
import garbeMex.natHand.logging.CipherUtil;
import garbeMex.natHand.logging.FileUtils;
import garbeMex.natHand.logging.LogUtil;
import garbeMex.natHand.crypto.StringUtils;
import garbeMex.natHand.bitmapcache.BitmapDiskCache;

import crypto.StringDecoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Data fetcher that implements caching strategies.
 * 
 * This class implements DataFetcher with disk caching. It attempts to
 * retrieve images from the cache before falling back to file system or
 * network operations, improving performance for previously fetched resources.
 * 
 * Key features:
 * - Disk caching with configurable size and settings
 * - Support for both network and local file images
 * - Error handling and notification for failed operations
 * - Logging for debugging
 */
public class CachingDataFetcher implements DataFetcher {
    
    // Configuration options for the data fetcher
    private LoaderOptions options;
    
    // Disk cache for storing and retrieving image data
    private BitmapDiskCache diskCache;
    
    /**
     * Constructor initializes the caching data fetcher with the specified options.
     *
     * @param options Configuration options for the data fetcher
     * @param context Android context for file operations
     */
    public CachingDataFetcher(LoaderOptions options, Context context) {
        this.options = options;
        this.diskCache = new BitmapDiskCache(this.options.cacheDir,
                                       this.options.diskCacheSize,
                                       context);
    }
    
    /**
     * Downloads image data from a network URL and caches it.
     * 
     * This method creates an HTTP connection, downloads the data, and stores
     * it in the disk cache for future retrieval. It handles connection timeouts,
     * read timeouts, and error handling.
     *
     * @param url The URL of the image
     * @return The downloaded image data as a byte array, or null if download failed
     */
    private byte[] downloadFromNetwork(String url) {
        byte[] bytes = null;
        HttpURLConnection connection = null;
        try {
            // Create connection with configured timeouts
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(options.timeoutMillis);
            connection.setReadTimeout(options.timeoutMillis * 2);
            connection.setRequestMethod(StringDecoder.decodeWithRandom((byte) -32, new byte[]{}, new byte[]{}));
            connection.setDoInput(true);
            connection.connect();
            
            // Read the image data
            InputStream stream = connection.getInputStream();
            bytes = FileUtils.readBytes(stream);
            
            // Cache the downloaded image for future use
            saveToDiskCache(url, bytes);
            
            logDebug(url + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -32));
        } catch (Exception e) {
            // Notify error through listener
            notifyError(url, e);
        } finally {
            // Ensure connection is properly closed
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bytes;
    }
    
    /**
     * Logs debug information.
     *
     * @param message The message to log
     */
    private void logDebug(String message) {
        LogUtil.logInfo(message);
    }
    
    /**
     * Reads image data from a local file path.
     * 
     * This method opens the specified file, reads its contents, and caches
     * the data for future use to improve performance.
     *
     * @param filePath Local file system path to the image
     * @return The image data as a byte array, or null if file couldn't be read
     */
    private byte[] readFromFileSystem(String filePath) {
        byte[] bytes = null;
        InputStream stream = null;
        try {
            // Open and read the local file
            stream = new FileInputStream(filePath);
            bytes = FileUtils.readBytes(stream);
            
            // Cache the file data for future use
            saveToDiskCache(filePath, bytes);
            
            logDebug(filePath + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -32));
        } catch (FileNotFoundException e) {
            // Notify error through listener
            notifyError(filePath, e);
        } finally {
            // Ensure stream is properly closed
            FileUtils.closeQuietly(stream);
        }
        return bytes;
    }
    
    /**
     * Caches image data to disk if disk caching is enabled.
     * 
     * This method decodes the raw image bytes into a bitmap with the
     * configured dimensions and stores it in the disk cache using
     * the hashed URL as the key.
     *
     * @param url The URL or file path of the image (used to generate cache key)
     * @param bytes The raw image data to cache
     */
    private void saveToDiskCache(String url, byte[] bytes) {
        // Only save to cache if disk caching is enabled
        if (options.diskCacheEnabled) {
            // Decode bytes into bitmap for caching
            Bitmap bitmap = BitmapDecoder.decodeBytes(bytes, 0, bytes.length, 
                                                     options.width, options.height);
            // Generate a hash of the URL to use as cache key
            String key = CipherUtil.hashString(url);
            // Store the bitmap in the disk cache
            diskCache.put(key, bitmap);
        }
    }
    
    /**
     * Notifies registered listeners about load errors.
     * 
     * This allows applications to respond to loading failures,
     * such as by showing error indicators to users.
     *
     * @param url The URL or file path that failed to load
     * @param e The exception that occurred during loading
     */
    private void notifyError(String url, Exception e) {
        LoaderListener listener = options.listener;
        if (listener != null) {
            listener.onLoadError(url, e.getMessage());
        }
    }
    
    /**
     * Fetches byte data from the specified URL, using cache if available.
     * 
     * This version implements a multi-level lookup strategy:
     * 1. First checks the disk cache (if enabled)
     * 2. If not in cache, determines if it's a network URL or local file
     * 3. For network URLs, downloads from the internet
     * 4. For local paths, reads from the file system
     * 5. Caches any newly fetched data for future use
     *
     * @param url The URL or file path of the image to fetch
     * @return The image data as a byte array, or null if fetching failed
     */
    @Override
    public byte[] fetchBytes(String url) {
        // Skip processing for empty URLs
        if (StringUtils.isBlank(url)) {
            return null;
        }
        
        byte[] bytes = null;
        
        // First try to get from disk cache if enabled
        if (options.diskCacheEnabled) {
            String key = CipherUtil.hashString(url);
            bytes = diskCache.getBytes(key);
            if (bytes != null) {
                logDebug(url + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -32));
            }
        }
        
        // If not in cache, determine source type and fetch accordingly
        if (bytes == null) {
            boolean matchesPrefix = url.trim().toLowerCase(Locale.getDefault()).startsWith(StringDecoder.decodeWithByte(new byte[]{}, (byte) -32, new byte[]{}));
            
            if (matchesPrefix) {
                // Download from network
                bytes = downloadFromNetwork(url);
            } else {
                // Read from local file system
                bytes = readFromFileSystem(url);
            }
        }
        return bytes;
    }
    
    /**
     * Retrieves a bitmap from the disk cache if available.
     *
     * @param key The URL or string key for the bitmap to retrieve
     * @return The bitmap from disk cache, or null if not found
     */
    @Override
    public Bitmap getDiskBitmap(String key) {
        String cacheKey = CipherUtil.hashString(key);
        return diskCache.getBitmap(cacheKey);
    }
}
