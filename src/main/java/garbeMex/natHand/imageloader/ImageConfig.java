/*
 * Holds the mutable settings that the loader and fetcher read on each call: the listener, timeout,
 * placeholder, decode size, cache switches, cache directory and cache sizes.
 */
package garbeMex.natHand.imageloader;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import crypto.StringDecoder;

@SuppressLint("NamingConventionWarning")
public final class ImageConfig {
    public static final int UNLIMITED = Integer.MAX_VALUE;
    public ImageListener listener;//显示图片的listener
    //是否记录日志
    public final boolean logEnabled = true;
    /**
     * Connect timeout in milliseconds; the fetcher uses twice this value as the read timeout.
     */
    public int timeoutMillis = 5000;
    /**
    *在没有图片加载的时候显示的图片
    */
    public Bitmap placeholder;
    /**
    *加载完成后图片的宽度
    */
    public  int width = 300;

    /**
     * Decode target height, paired with width; both go to the decoder whenever bytes become a
     * bitmap.
     */
    public   int height = 290;
    /**
    *如果设置为true，就只是让一个progress图片占位
    */
    public  boolean useProgressPlaceholder = false;
    /**
    *是否将图片缓存到内存中
    */
    public boolean memoryCacheEnabled = true;
    /**
    *缓存目录
    */
    public String cacheDirectory = StringDecoder.decode(new byte[]{}, (byte) 65, new byte[]{});
    /**
    *磁盘缓存有效的
    */
    public  boolean diskCacheEnabled = true;
    /**
     * Byte budget given to the disk cache when a fetcher is built: 10*1024*1024 = 10,485,760.
     */
    public int diskCacheSize = 10*1024*1024;//10MB

    /**
    *内存缓存的k值
    */
    public int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory()/1024/8);

}
