/*
 * Empty package-private class that declares no fields, methods or constructors.
 */
package garbeMex.cursConsoleData.image.load;

class Placeholder {}
