/*
 * Declares an empty final class with no fields or methods.
 */
package crypto;

public final class CryptoStub {
}
