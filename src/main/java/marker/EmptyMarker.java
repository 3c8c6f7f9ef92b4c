/*
 * Declares a final class with no fields or methods, so instances hold no state.
 */
package marker;

public final class EmptyMarker {
}
