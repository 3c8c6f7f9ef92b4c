/*
 * Builds and returns, without throwing, a NoSuchFileException from a file, other file and reason.
 */
package kotlin.io.path;

import java.nio.file.NoSuchFileException;

public final class Npbv9NkT2pox {
    public static NoSuchFileException dGC_ogMGSO1jNw2KapU(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }
}
