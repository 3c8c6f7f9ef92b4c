package garbeMex.cursConsoleData.net.http.load.loader;

public class StringLoader extends BaseLoader {

	@Override
	public DataFetcher<String> load(String model) throws Exception {
		return new DataFetcher<String>(model) {

			@Override
			public boolean isReady() {
				return true;
			}

			@Override
			public String fetchData() {
				return null;
			}
		};
	}
}
