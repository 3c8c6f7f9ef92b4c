/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package kotlin.streams.jdk8;

public final class Ro8WHEfxxDHKV65yfoD_2 {}
