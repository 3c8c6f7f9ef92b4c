/*
 * Holds compile-time constants describing a release, non-debug library build and its version name.
 */
package protolite.config;

public final class ProtoliteBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "firebase.com.protolitewrapper";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "18.0.1";
}
