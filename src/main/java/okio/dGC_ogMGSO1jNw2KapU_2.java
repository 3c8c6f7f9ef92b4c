/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package okio;

public final class dGC_ogMGSO1jNw2KapU_2 {}
