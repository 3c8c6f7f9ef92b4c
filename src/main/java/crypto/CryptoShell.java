/*
 * Declares an empty final class holding no state or behavior.
 */
package crypto;

public final class CryptoShell {
}
