/*
 * Declares an empty final class holding no state or behavior.
 */
package config;

public final class ConfigShell {
}
