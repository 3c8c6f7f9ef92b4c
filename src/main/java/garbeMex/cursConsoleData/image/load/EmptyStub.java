/*
 * Empty package-private class with no members, state or behaviour.
 */
package garbeMex.cursConsoleData.image.load;

class EmptyStub {
}
