/*
 * Declares an empty final class with no fields or methods.
 */
package app.indicator;

public final class IndicatorPlaceholder {
}
