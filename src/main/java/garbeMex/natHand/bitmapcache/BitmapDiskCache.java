package garbeMex.natHand.bitmapcache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import garbeMex.natHand.crypto.FileUtils;
import garbeMex.natHand.logging.Logger;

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

/**
 * Implements the LRU Cache for Bitmap files in the local storage
 */
@SuppressLint("NamingConventionWarning")
public final class BitmapDiskCache {
	private static long maxSize;
	private int quality = 70;
	private static final String SEED = StringDecoder.decodeKeyFirst((byte) 0x8a, new byte[]{}, new byte[]{});
	private static final String LOG_TAG = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0x8a, new byte[]{});
	private static final FilenameFilter CACHE_FILE_FILTER = new CacheFileFilter();
	private static final int BUFFER_SIZE = 8 * 1024; 

	private static final int MAX_EVICTIONS_PER_PASS = 4;

	private static final int INITIAL_CAPACITY = 32;

	private static final float LOAD_FACTOR = 0.75f;
	private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
	private int entryCount = 0;
	private int currentSize = 0;
	private final int bufferSize = 8 * 1024; 

	private final File cacheDir;
	private final Map<String, String> entries = Collections.synchronizedMap(new LinkedHashMap<String, String>(INITIAL_CAPACITY, LOAD_FACTOR, true));
	static Context appContext;

	/**
	 * Instantiates a new instance of the cache for a particular sub-directory on the file system
	 * 
	 * @param cacheName			Directory where to place the cache for this instance
	 * @param context			The context to retrieve access infrastructure
	 */
	public BitmapDiskCache(String cacheName, Context context) {
		this(cacheName, 16 * 1024 * 1024, context);
	}

	/**
	 * Creates a hex encoded digest of a string
	 * 
	 * @return The hex encoded digest, or an empty string on failure
	 */
	public static String digestHex(String s) {
		try {
			MessageDigest digest = MessageDigest.getInstance(StringDecoder.decodeKeyFirst((byte) 0x8a, new byte[]{}, new byte[]{}));
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuilder hexString = new StringBuilder();
			for (byte aMessageDigest : messageDigest) {
				String h = Integer.toHexString(0xFF & aMessageDigest);
				if (h.length() == 1) {
					hexString.append('0');
				}
				hexString.append(h);
			}
			return hexString.toString();
		} catch (Exception e) {
			Logger.logError(LOG_TAG, e.getMessage());
		}
		return "";
		
	}

	/**
	 * Builds a key based on a Uri and a package name. This key will be used as a file name.
	 * 
	 * @param uri		The Uri to use
	 * @return	A key for the URL and the current package name
	 */
	static String buildKey(Context context, String uri) {
		if (context == null) {
			Logger.logError(LOG_TAG, StringDecoder.decodeKeyFirst((byte) 0x8a, new byte[]{}, new byte[]{}));
			return UUID.randomUUID().toString().substring(0, 5); 
		}
		String hash = digestHex(uri + packageHash(context));
		return (TextUtils.isEmpty(hash) ? UUID.randomUUID().toString().substring(0, 5) : hash) + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0x8a) ; 
	}
	
	/**
	 * Builds the path for a received file
	 * 
	 * @param directory		The directory
	 * @param url			The URL which is used to create the fileName
	 * @return Returns the path (which my be the path of a file which is existing or which will be created)
	 */
	public static String buildFilePath(File directory, String url) {
		String path = null;
		try {
			StringBuilder sb = new StringBuilder();
			path = sb.append(directory.getAbsolutePath()).append(File.separator).append(buildKey(appContext, SEED)).append(URLEncoder.encode(url.replace(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0x8a), ""), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0x8a))).toString();
		} catch (UnsupportedEncodingException e) {}
		
		return path; 
	}

	/**
	 * Gets the app cache directory on the file system
	 * 
	 * @param context		The context to retrieve access infrastructure
	 * @param cache			The sub-directory 
	 * @return The cache directory
	 */
	public static File getDiskCacheDir(Context context, String cache) {
		final String cachePath = 
				!Environment.getExternalStorageState().equals(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0x8a, new byte[]{})) 
				&& isExternalStorageRemovable()  ? context.getCacheDir().getPath() : externalCacheDir(context).getPath();
		return new File(cachePath + File.separator + cache);
	}
	
	/**
	 * Gets the app cache directory on the file system
	 * 
	 * @param context		The context to retrieve access infrastructure
	 * @return The cache directory
	 */
	private static File externalCacheDir(Context context) {
		return context.getExternalCacheDir();
	}
	
	/**
	 * Check if external storage is built-in or removable.
	 * 
	 * @return True if external storage is removable (like an SD card), false otherwise.
	 */
	private static boolean isExternalStorageRemovable() {
		return Environment.isExternalStorageRemovable();
	}
	
	/**
	 * Instantiates a new instance of the cache for a particular sub-directory on the file system
	 * 
	 * @param cacheName			Directory where to place the cache for this instance
	 * @param maxSize			Max size in bytes
	 * @param context			The context to retrieve access infrastructure
	 */
	public BitmapDiskCache(String cacheName, long maxSize, Context context) {
		this.cacheDir = FileUtils.getAppDir(cacheName);
		BitmapDiskCache.maxSize = maxSize;
		appContext = context; 
	}

	
	/**
	 * Writes a bitmap to a file
	 * 
	 * @param bitmap				Bitmap to write
	 * @param fileName				File name where to write the bitmap 
	 * @return Succes (true or false)
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	private boolean writeBitmap(Bitmap bitmap, String fileName) throws IOException,	FileNotFoundException {
		if (bitmap == null)
			return false; 
	
		boolean success = false;
		BufferedOutputStream os = null; 
		
		try {
			os = new BufferedOutputStream(new FileOutputStream(fileName), BUFFER_SIZE);			
			success = bitmap.compress(compressFormat, quality, os);
		} finally {
			FileUtils.closeQuietly(os);
		}
		return success;
	}
	
	/**
	 * Creates a hash for the package name (should be the same on each install)
	 * 
	 * @param context		The context to use (gets package name)
	 * @return The hash
	 */
	public static String packageHash(Context context) {
		try {
			return digestHex(context.getPackageName());
		} catch (Exception e) {
			Logger.logError(LOG_TAG, e.getMessage());
		}
		return "";
	}

	/**
	 * Removes up to MAX_EVICTIONS_PER_PASS eldest cache entries while the cache exceeds its limits
	 */
	private void trimToSize() {
		int i = 0;
		while (i++ < MAX_EVICTIONS_PER_PASS && (this.entryCount > BUFFER_SIZE || this.currentSize > maxSize)) {
			Map.Entry<String, String> eldestEntry = entries.entrySet().iterator().next();  
			File eldestFile = new File(eldestEntry.getValue());
			long eldestFileSize = eldestFile.length();
			entries.remove(eldestEntry.getKey());
			eldestFile.delete();
			this.entryCount = entries.size();
			this.currentSize = (int) (this.currentSize - eldestFileSize);
		}
	}
	
	/**
	 * Sets the compression format and the quality value for the cache to use
	 * 
	 * @param format			The compression format (only PNG should be used)
	 * @param quality			The quality value (0..100)
	 */
	public void setCompression(Bitmap.CompressFormat format, int quality) {
		this.compressFormat = format;
		this.quality = quality;
	}
	
	/**
	 * Checks if the cache contains a cache for an URL
	 * 
	 * @param url				The url identifying the bitmap to check
	 * @return 	True if a cache for the URL exists
	 */
	public boolean containsKey(String url) {
		boolean containsKey = false;
		if (true == entries.containsKey(url)) {
			containsKey = true;
		} else {
			final String existingFile = buildFilePath(cacheDir, url);
			if (true == new File(existingFile).exists()) {
				recordEntry(url, existingFile);
				containsKey = true;
			}
		}
		return containsKey;
	}

	/**
	 * Clears all cached files in the cache directory
	 */
	public void clear() {
		deleteFiles(cacheDir);
		entries.clear();
		entryCount = 0;
		currentSize = 0;
	}
	
	/**
	 * Deletes all files from a cache directory
	 * @param cacheDir Directory to clear 
	 */
	private static void deleteFiles(File cacheDir) {
		File[] files = cacheDir.listFiles(CACHE_FILE_FILTER);
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			files[i].delete();
		}
	}

	/**
	 * Puts a bitmap into a cache file
	 * 
	 * @param url			The URL to locate the cached file (key)
	 * @param data			The bitmap data to put
	 */
	public void put(String url, Bitmap data) {
		synchronized (entries) {
			// Skip if an entry for this url already exists
			if (entries.get(url) != null) {
				return;
			}

			try {
				String filePath = buildFilePath(cacheDir, url);
				if (true == writeBitmap(data, filePath)) {
					recordEntry(url, filePath);
					trimToSize();
				}
			} catch (IOException e) {}
		}
	}



	/**
	 * Gets the content of the cached file associated with the given url (uri).
	 * 
	 * @param url		The key for the URL
	 * @return	The file content, or null if no cache entry for the given url is found
	 */
	public byte[] getBytes(String url) {
		synchronized (entries) {
			byte[] bytes = null;
			FileInputStream fis = null;
			final String filePath = entries.get(url);
			if (filePath != null) {
				try {
					fis = new FileInputStream(filePath);
				} catch (FileNotFoundException e) {
				}
				bytes = FileUtils.readBytes(fis);
			} else {
				final String existingFile = buildFilePath(cacheDir, url);
				if (true == new File(existingFile).exists()) {
					recordEntry(url, existingFile);
					try {
						fis = new FileInputStream(existingFile);
					} catch (FileNotFoundException e) {
					}
					bytes = FileUtils.readBytes(fis);
				}
			}
			FileUtils.closeQuietly(fis);
			return bytes;
		}
	}

	/**
	 * Gets the bitmap for the cache entry associated with the given URL.
	 * No data will be cached in memory. A file found on disk is registered as a cache entry.
	 * 
	 * @param url		The key for the URL
	 * @return	 Bitmap (if a cache entry for the given url is found. null if otherwise
	 */
	public Bitmap getBitmap(String url) {
		synchronized (entries) {
			final String filePath = entries.get(url);
			if (null == filePath ) {
				final String existingFile = buildFilePath(cacheDir, url);
				if (true == new File(existingFile).exists()) {
					recordEntry(url, existingFile);
					return BitmapFactory.decodeFile(existingFile);
				}
				return null;
			}
			return BitmapFactory.decodeFile(filePath);
		}
	}

	/**
	 * Builds a file path for a certain URL, which is part of the identification on the file system
	 * 
	 * @param url		The url (or key) which is encoded as part of the file path
	 * @return	The file path
	 */
	public String getFilePath(String url) {
		return buildFilePath(cacheDir, url);
		
	}

	/**
	 * Clears all cached files in the cache directory
	 * @param context Context to do the clearing
	 * @param cacheName Name of the directory which is cleared
	 */
	public static void clearCache(Context context, String cacheName) {
		deleteFiles(getDiskCacheDir(context, cacheName));
	}

	/**
	 * Used as internal registry for handling the file entries
	 * For internal usage only.
	 * 
	 * @param url		The key to reference the cache file
	 * @param filePath	The file name used for this cache entry.
	 */
	private void recordEntry(String url, String filePath) {
		entries.put(url, filePath);
		this.entryCount = entries.size();
		this.currentSize = (int) (this.currentSize + new File(filePath).length());

	}
}
