/*
 * Empty final class with no fields or methods, only the implicit public constructor.
 */
package app.placeholder;

public final class StubTwo {
}
