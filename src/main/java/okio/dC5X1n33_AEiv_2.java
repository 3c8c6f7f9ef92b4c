/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package okio;

public final class dC5X1n33_AEiv_2 {}
