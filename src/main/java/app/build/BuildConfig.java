package app.build;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.turf.warzone";
    public static final String FLAVOR = "google";
    public static final int VERSION_CODE = 9;
    public static final String VERSION_NAME = "1.2.8";
}
