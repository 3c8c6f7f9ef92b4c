/*
 * Declares an element-less annotation, itself tagged with a Java-identifier pattern.
 */
package org.zenvodex.annotations;

@Pattern2("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {
    
}
