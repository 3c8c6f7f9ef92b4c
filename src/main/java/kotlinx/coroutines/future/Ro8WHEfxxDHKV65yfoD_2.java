/*
 * Declares an empty final class with no fields or methods.
 */
package kotlinx.coroutines.future;

public final class Ro8WHEfxxDHKV65yfoD_2 {
}
