/*
 * Declares a package-private class with no fields, methods or constructors.
 */
package garbeMex.pixelEnFlush.overflowEquality;

class EmptyHolder {}
