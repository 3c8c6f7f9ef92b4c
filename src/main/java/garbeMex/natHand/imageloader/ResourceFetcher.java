/*
 * Supplies image bytes for a URL or a path. It tries the disk cache first, keyed by the MD5 of the
 * URL. On a miss it downloads over HttpURLConnection when the trimmed, lower-cased string starts
 * with a decoded prefix, and otherwise reads the string as a local file. A successful download or
 * file read decodes the bytes at the configured size and stores that bitmap in the disk cache,
 * while caught failures go to the config's listener.
 */
package garbeMex.natHand.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import garbeMex.natHand.library.imageloader.bitmap.BitmapDecoder;
import garbeMex.natHand.crypto.StringUtils;
import garbeMex.natHand.crypto.FileLogger;
import garbeMex.natHand.crypto.CryptoUtils;
import garbeMex.natHand.crypto.FileUtils;
import garbeMex.natHand.r4eerpcw.diskcache.DiskLruCache;

import crypto.StringDecoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class ResourceFetcher implements ImageFetcher {

    /**
     * Same object as the loader's config until setConfig replaces it, so setter changes on the
     * loader are seen here.
     */
    private ImageConfig config;
    private DiskLruCache diskCache;

    public ResourceFetcher(ImageConfig conf,Context context){
        this.config = conf;
            // Directory and size are read once here; later config changes to them do not reach
            // this cache.
            diskCache = new DiskLruCache(config.cacheDirectory,
                    config.diskCacheSize,context);
    }
    @Override
    public byte[] fetchBytes(String url) {
        // Blank input returns null before any lookup.
        if(true == StringUtils.isBlank(url))
                return null;
         byte[] bytes = null;
         // Bytes found on disk skip both the network and file paths.
         if(true == config.diskCacheEnabled){
             bytes = diskCache.getBytes(CryptoUtils.md5(url));
             if(null != bytes){
                 logAccess(url + StringDecoder.decode(new byte[]{}, (byte) -64, new byte[]{}));
             }
         }
        if(null == bytes){
            // Trimming and lower-casing apply only to this test; the untrimmed string is what gets
            // downloaded or opened.
            if(true == url.trim().toLowerCase(Locale.getDefault()).startsWith(StringDecoder.decode(new byte[]{}, (byte) -64, new byte[]{}))){
                bytes = downloadBytes(url);
            }else{
                bytes = readFileBytes(url);
            }
        }
         return bytes;
    }

    @Override
    public Bitmap fetchBitmap(String url) {
        // Returns the cached bitmap only; a miss is not fetched.
        return diskCache.getBitmap(CryptoUtils.md5(url));
    }//从缓存中取得图片


    /**
     * Any exception, such as a bad URL or a timeout, goes to notifyError and the connection is
     * closed in finally. If reading succeeds but storing then fails, the bytes read are still
     * returned even though onError was called.
     */
    private byte[] downloadBytes(String url){
        HttpURLConnection con = null;
        byte[] bytes = null;

        try {
            URL addr = new URL(url);
            con = (HttpURLConnection) addr.openConnection();
            // Example: with the default 5000, connecting waits up to 5000 ms and reading up to
            // 10000 ms.
            con.setConnectTimeout(config.timeoutMillis);
            //连接超时的最大时间
            con.setReadTimeout(config.timeoutMillis*2);
            //读取超时的最大时间为超时的两倍
            con.setRequestMethod(StringDecoder.decode(new byte[]{}, (byte) -64, new byte[]{}));
            con.setDoInput(true);//true表示可读
            con.connect();
            bytes = FileUtils.readBytes(con.getInputStream());
            // Stored before logging, so a decode or store failure skips the log line.
            storeDecoded(url, bytes);
            logAccess(url + StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -64));
        } catch (Exception e) {
            notifyError(url,e);
        } finally {
            if (null != con) con.disconnect();
        }
        return bytes;
    }
    /**
     * Only a missing file is caught and reported; closeQuietly runs in finally even when the open
     * failed and stream is still null.
     */
    private byte[] readFileBytes(String path){
        byte[] bytes = null;
        FileInputStream stream = null;
        try{
            stream = new FileInputStream(path);
            bytes = FileUtils.readBytes(stream);
            storeDecoded(path, bytes);
            logAccess(path + StringDecoder.decodeTrailingKey(new byte[]{},
                    new byte[]{}, (byte) -64));
        }catch(FileNotFoundException e){
            notifyError(path,e);
        }finally{
            FileUtils.closeQuietly(stream);
        }
        return bytes;
    }

    /**
     * 把解码后的图片存储到磁盘缓存
     */
    private void storeDecoded(String url,byte[] bytes){
        // Stores the bitmap decoded at the config width and height rather than the raw bytes.
        if(true == config.diskCacheEnabled){
            Bitmap bitmap = BitmapDecoder.decode(bytes,0,bytes.length,
                    config.width,config.height);
            diskCache.put(CryptoUtils.md5(url), bitmap);
        }
    }

    //如果记录日志信息是"true"的话，就通过FileLogger的方法记录日志信息
    private void logAccess(String url){
        if(true == config.logEnabled){
            FileLogger.logInfo(url);
        }
    }

    /**
     * Passes only the exception's message; a listener that does not override onError ignores it.
     */
    private void notifyError(String url,Exception e){
        ImageListener listener = config.listener;
        if(null != listener){
            listener.onError(url,e.getMessage());
        }
    }
}
