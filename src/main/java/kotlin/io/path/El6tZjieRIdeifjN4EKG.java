/*
 * Declares an empty final class holding no state or behavior.
 */
package kotlin.io.path;

public final class El6tZjieRIdeifjN4EKG {
}
