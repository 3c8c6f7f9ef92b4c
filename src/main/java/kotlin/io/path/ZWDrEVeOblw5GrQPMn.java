/*
 * Builds and returns, without throwing, a FileSystemException naming the given file.
 */
package kotlin.io.path;

import java.nio.file.FileSystemException;

public final class ZWDrEVeOblw5GrQPMn {
    public static FileSystemException dGC_ogMGSO1jNw2KapU(String file) {
        return new FileSystemException(file);
    }
}
