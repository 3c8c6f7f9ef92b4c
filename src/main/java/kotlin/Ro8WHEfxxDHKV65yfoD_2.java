/*
 * Declares an empty final class with no fields or methods.
 */
package kotlin;

public final class Ro8WHEfxxDHKV65yfoD_2 {
}
