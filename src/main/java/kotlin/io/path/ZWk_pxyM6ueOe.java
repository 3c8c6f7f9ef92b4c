/*
 * Declares an empty final class holding no state or behavior.
 */
package kotlin.io.path;

public final class ZWk_pxyM6ueOe {
}
