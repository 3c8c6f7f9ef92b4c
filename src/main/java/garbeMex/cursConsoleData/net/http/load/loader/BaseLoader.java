package garbeMex.cursConsoleData.net.http.load.loader;

public abstract class BaseLoader {

	/** 加载数据 */
	public abstract DataFetcher load(String model) throws Exception;
}
