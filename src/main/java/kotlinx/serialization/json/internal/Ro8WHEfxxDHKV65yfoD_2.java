/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package kotlinx.serialization.json.internal;

public final class Ro8WHEfxxDHKV65yfoD_2 {}
