/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package okio;

public final class naRe_gyy5umfGu2_2 {}
