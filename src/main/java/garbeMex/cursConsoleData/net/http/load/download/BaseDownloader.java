package garbeMex.cursConsoleData.net.http.load.download;

import garbeMex.cursConsoleData.image.load.NetworkRequest;
import garbeMex.cursConsoleData.media.net.image.callback.ByteCountListener;

import java.io.IOException;

/**
 * Desc: 类描述: 请求的处理基类
 * 
 */
public abstract class BaseDownloader {

	/** 执行请求 */
	public abstract String download(NetworkRequest dataFetcher, ByteCountListener pl) throws IOException;

	/** 取消指定请求 */
	public abstract void clearCache(NetworkRequest dataFetcher);

}
