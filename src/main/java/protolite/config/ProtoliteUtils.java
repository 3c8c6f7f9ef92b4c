/*
 * A non-instantiable final class whose only constructor is private and empty.
 */
package protolite.config;

public final class ProtoliteUtils {

    private ProtoliteUtils() {
    }
}
