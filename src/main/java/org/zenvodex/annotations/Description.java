/*
 * Declares an annotation type whose single string element has no default.
 */
package org.zenvodex.annotations;

public @interface Description {
    String value();
}
