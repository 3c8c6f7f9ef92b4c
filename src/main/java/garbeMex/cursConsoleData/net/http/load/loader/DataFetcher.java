package garbeMex.cursConsoleData.net.http.load.loader;

public abstract class DataFetcher<T> {

	public T data;

	public DataFetcher(T data) {
		this.data = data;
	}

	/** 数据是否可读了 */
	public abstract boolean isReady();

	/** 获取数据 */
	public abstract String fetchData();
}
