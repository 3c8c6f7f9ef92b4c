/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package okio;

public final class fM_2 {}
