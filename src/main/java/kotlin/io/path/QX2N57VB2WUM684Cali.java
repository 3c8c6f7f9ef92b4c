/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package kotlin.io.path;

public final class QX2N57VB2WUM684Cali {}
