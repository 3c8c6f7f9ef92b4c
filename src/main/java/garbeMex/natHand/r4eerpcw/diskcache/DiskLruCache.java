/*
 * Stores bitmaps as files under an app directory and tracks them in an access-ordered map from key
 * to file path, so the first map entry is the least recently used. Writes go through put, which
 * compresses the bitmap to a file, registers it with addEntry and then trims. Reads in getBitmap
 * and getBytes, and checks in containsKey, also adopt files already on disk that the map does not
 * yet hold. File names come from buildFilePath, which reads the static appContext set by a
 * constructor. The size limit and the context are static, so the most recently constructed
 * instance sets them for all instances.
 */
package garbeMex.natHand.r4eerpcw.diskcache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import garbeMex.natHand.crypto.FileLogger;
import garbeMex.natHand.crypto.FileUtils;

import crypto.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

@SuppressLint("NamingConventionWarning")
public final class DiskLruCache {
	
	//hash token salt
	private static final String CACHE_KEY_SALT = StringDecoder.decode(
			new byte[]{ }, 
			new byte[]{ }, (byte) -43);	
	
	private static final String LOG_TAG = StringDecoder.decode(
			new byte[]{ }, 
			new byte[]{ }, (byte) -43);
	
	/**
	 * Shared by all instances and set by each constructor; buildFilePath reads it, and while it is
	 * null every path gets a random prefix.
	 */
	static Context appContext;

	private static final int INITIAL_CAPACITY = 32;
	private static final float LOAD_FACTOR = 0.75f;
	private static final int BUFFER_SIZE = 8192;
	/**
	 * The top-level cache directory.
	 */
	private final File cacheDir;
	/**
	 * The maximum number of bytes that the cache should use to store its data.
	 */
	private static long maxSize;
	/**
	 * The compression format used when the Bitmap is saved to disk. Defaults
	 * to Bitmap.CompressFormat.PNG.
	 */
	private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
	/**
	 * The number of entries currently in the cache.
	 */
	private int entryCount = 0;
	/**
	 * The number of bytes currently used to store the values in this cache.
	 */
	private int totalSize = 0;
	/**
	 * The size of the buffer used for disk IO.
	 */
	private final int bufferSize = BUFFER_SIZE;
	/**
	 * The maximum number of entries evicted by a single trim.
	 */
	private static final int MAX_EVICTIONS_PER_TRIM = 4;

	private static final FilenameFilter CACHE_FILE_FILTER = new CacheFileFilter();
	private int compressQuality = 70;

	/**
	 * With access order (third argument true), get and put move a key to the end, so iteration
	 * starts at the least recently used entry; the wrapper's own lock is the mutex that put,
	 * getBytes and getBitmap hold.
	 */
	private final Map<String, String> lruEntries = Collections.synchronizedMap(new LinkedHashMap<String, String>(
			INITIAL_CAPACITY, LOAD_FACTOR, true));

	/**
	 * Digests the key and writes each byte as two lowercase hex digits, padding single digits, so
	 * byte 0x0A becomes "0a"; any exception is logged and an empty string is returned.
	 */
	public static String hashKey(String key) {
		try {
		    MessageDigest cryptoInstance = MessageDigest.getInstance(StringDecoder.decodeKeyFirst((byte) -43, new byte[]{ }, new byte[]{ }));
			cryptoInstance.update(key.getBytes());
			byte[] messageDigest = cryptoInstance.digest();
			StringBuilder keyBuffer = new StringBuilder();
			for (byte messageByte : messageDigest) {
				String messageByteHex = Integer.toHexString(0xFF & messageByte);
				if (messageByteHex.length() == 1)
					keyBuffer.append('0');
				keyBuffer.append(messageByteHex);
			}
			return keyBuffer.toString();
		} catch (Exception e) {
			FileLogger.error(LOG_TAG, e.getMessage());
		}
		return "";
	}

	/**
	 * Builds the file name prefix by hashing the salt joined with the package hash, then adds a
	 * fixed suffix; with no context, or when hashing yields an empty string, a random
	 * five-character UUID fragment is used instead, and it differs on every call.
	 */
	static String buildCacheKey(Context context, String salt) {
		if (null == context) {
			FileLogger.error(LOG_TAG, StringDecoder.decode(
					new byte[]{ }, 
					new byte[]{ }, (byte) -43));
			return UUID.randomUUID().toString().substring(0, 5);
		}
		
		String saltedKey = salt + getPackageHash(context);
		String cacheKey = hashKey(saltedKey);
		if (true == TextUtils.isEmpty(cacheKey))
			cacheKey = UUID.randomUUID().toString().substring(0, 5);
		
		return cacheKey + StringDecoder.decode(
				new byte[]{ }, 
				new byte[]{ }, (byte) -43);
	}

	public static String buildFilePath(File cacheDir, String fileName) {
		try {
			// The path is cacheDir, a separator, the cache key prefix, then the URL-encoded file
			// name with a fixed substring removed; an unsupported encoding yields null.
			String filePath = cacheDir.getAbsolutePath() + File.separator + buildCacheKey(appContext, CACHE_KEY_SALT)
					+ URLEncoder.encode(fileName.replace(StringDecoder.decodeKeyInMiddle(
							new byte[]{ }, 
							(byte) -43, new byte[]{ }), ""),
							StringDecoder.decode(
									new byte[]{ }, 
									new byte[]{ }, (byte) -43));
			return filePath;
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	public DiskLruCache(String cacheName, Context context) {
		// Sets the default limit to 16 * 1024 * 1024 = 16777216 bytes.
		this(cacheName, 16 * 1024 * 1024, context);
	}

	public static File getDiskCacheDir(Context context, String uniqueName) {
		// Uses the internal cache dir only when the storage state differs from the expected value
		// and external storage is removable; in every other case it uses the external cache dir.
		final String cachePath = !StringDecoder.decode(
				new byte[]{ }, 
				new byte[]{ }, (byte) -43).equals(Environment.getExternalStorageState()) && isExternalStorageRemovable() ? context.getCacheDir().getPath() : getExternalCacheDir(
						context).getPath();
		return new File(cachePath + File.separator + uniqueName);
	}

	/**
	 * Get the external app cache directory.
	 * 
	 * @param context
	 *            The context to use
	 * @return The external cache dir
	 */
	private static File getExternalCacheDir(Context context) {
		return context.getExternalCacheDir();
	}
	
	private static boolean isExternalStorageRemovable() {
		return Environment.isExternalStorageRemovable();
	}	

	private boolean writeBitmapToFile(Bitmap bitmap, String filename) throws IOException, FileNotFoundException {
		// A null bitmap writes nothing, and the stream is closed in finally even when compress
		// throws.
		if (null == bitmap)
			return false;
		BufferedOutputStream out = null;
		try {
			out = new BufferedOutputStream(new FileOutputStream(filename), bufferSize);
			return bitmap.compress(compressFormat, compressQuality, out);
		} finally {
			FileUtils.closeQuietly(out);
		}
	}
	
	public static String getPackageHash(Context context) {
		try {
			return hashKey(context.getPackageName());
		}
		catch(Exception e) {
			FileLogger.error(LOG_TAG, e.getMessage());
		}
		return "";
	}
	
	private void trimToSize() {
		int numRemovals = 0;
		// Evicts at most four entries per call and stops once there are no more than 8192 entries
		// and totalSize is within maxSize; for example, 21 MB of four 1 MB files over a 16 MB
		// limit still ends at 17 MB.
		while ((entryCount > 8192 || totalSize > maxSize) && numRemovals++ < MAX_EVICTIONS_PER_TRIM) {
			Map.Entry<String, String> toEvict = lruEntries.entrySet().iterator().next();
			File evictedFile = new File(toEvict.getValue());
			// The length is read before deletion because a deleted file reports zero length.
			long evictedSize = evictedFile.length();
			lruEntries.remove(toEvict.getKey());
			evictedFile.delete();
			entryCount = lruEntries.size();
			totalSize -= evictedSize;
		}
	}
	
	public void setCompressOptions(Bitmap.CompressFormat format, int quality) {
		compressFormat = format;
		compressQuality = quality;
	}	
	
	public boolean containsKey(String key) {
		// A file on disk that is not yet in the map is adopted, so containsKey can raise
		// entryCount and totalSize.
		if (true == lruEntries.containsKey(key))
			return true;
		String filePath = buildFilePath(cacheDir, key);
		if (true == new File(filePath).exists()) {
			addEntry(key, filePath);
			return true;
		}
		return false;
	}
	
	public void clear() {
		deleteFiles(cacheDir);
		lruEntries.clear();
		entryCount = 0;
		totalSize = 0;
	}
	
	public void put(String key, Bitmap bitmap) {
		// Holding the map's own mutex makes the absence check, the file write and the insertion a
		// single step against the other locked methods; an existing key is never overwritten, and
		// IO failures are ignored.
		synchronized (lruEntries) {
			// Only add this key if it doesn't already exist in the cache.
			if (lruEntries.get(key) == null) {
				try {
					String file = buildFilePath(cacheDir, key);
					if (true == writeBitmapToFile(bitmap, file)) {
						addEntry(key, file);
						trimToSize();
					}
				} catch (final IOException e) { }
			}
		}		
	}	
	
    public byte[] getBytes(String key) {
        synchronized (lruEntries) {
            byte[] bytes = null;
            // Looking up the key also marks it as recently used for trimming.
            String file = lruEntries.get(key);
            FileInputStream in = null;
            if(null != file) {
                try {
                    in = new FileInputStream(file);
                } catch(FileNotFoundException e) { }
                bytes = FileUtils.readBytes(in);
            } else {
            	String existingFile = buildFilePath(cacheDir, key);
                if (true == new File(existingFile).exists()) {
                	addEntry(key, existingFile);
                    try {
                        in = new FileInputStream(existingFile);
                    } catch (FileNotFoundException e) {
                    }
                    bytes = FileUtils.readBytes(in);
                }
            }
            // A single close covers both branches; in stays null when the key is unknown and no
            // file exists, and the result is then null.
            FileUtils.closeQuietly(in);
            return bytes;
        }
	}	
	
	
	public Bitmap getBitmap(String key) {
		synchronized (lruEntries) {
			Bitmap bitmap = null;
			String file = lruEntries.get(key);
			if (null != file)
				bitmap = BitmapFactory.decodeFile(file);
			else {
				String existingFile = buildFilePath(cacheDir, key);
				// As in getBytes, a file already on disk is registered before it is decoded.
				if (true == new File(existingFile).exists()) {
					addEntry(key, existingFile);
					return BitmapFactory.decodeFile(existingFile);
				}
			}
			return bitmap;
		}
	}	
	
	public DiskLruCache(String cacheName, long maxSize, Context context) {
		// The directory comes from FileUtils.getAppDir rather than getDiskCacheDir, and every new
		// instance overwrites the shared maxSize.
		cacheDir = FileUtils.getAppDir(cacheName);
		DiskLruCache.maxSize = maxSize;
		appContext = context;
	}	
	
	private static void deleteFiles(File cacheDir) {
		File[] files = cacheDir.listFiles(CACHE_FILE_FILTER);
		// listFiles returns null when the directory does not exist
		if (files == null)
			return;
		for (int i = 0; i < files.length; i++) {
			files[i].delete();
		}
	}
	
	public String getFilePath(String key) {
		return buildFilePath(cacheDir, key);
	}

	public static void clearCache(Context context, String uniqueName) {
		// Resolves the directory through getDiskCacheDir and deletes only files that pass
		// CACHE_FILE_FILTER; no instance's in-memory map is changed.
		deleteFiles(getDiskCacheDir(context, uniqueName));
	}

	private void addEntry(String key, String filePath) {
		lruEntries.put(key, filePath);
		// entryCount mirrors the map size, while totalSize adds the file's length, so registering
		// a 3000-byte file raises it by 3000.
		entryCount = lruEntries.size();
		totalSize += new File(filePath).length();
	}

}
