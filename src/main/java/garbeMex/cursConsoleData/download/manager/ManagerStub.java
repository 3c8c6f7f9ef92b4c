/*
 * Declares an empty package-private class with no members.
 */
package garbeMex.cursConsoleData.download.manager;

class ManagerStub {
}
